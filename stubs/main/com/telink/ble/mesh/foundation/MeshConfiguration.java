// Stand-in of the Telink SIG-mesh SDK (not served): the network the service works on (keys, IV
// index, sequence number, the phone's address).
package com.telink.ble.mesh.foundation;

import android.util.SparseArray;

public class MeshConfiguration {
    public int netKeyIndex;
    public byte[] networkKey;
    /** app key index to app key */
    public SparseArray<byte[]> appKeyMap;
    public int ivIndex;
    public int sequenceNumber;
    public int localAddress;
}
