// Stand-in of the Telink SIG-mesh SDK (not served): a node whose models get the app key; the
// service fills in its composition data.
package com.telink.ble.mesh.entity;

public class BindingDevice {
    public final int meshAddress;
    public final byte[] deviceUUID;
    public final int appKeyIndex;
    public CompositionData compositionData;

    public BindingDevice(int meshAddress, byte[] deviceUUID, int appKeyIndex) {
        this.meshAddress = meshAddress;
        this.deviceUUID = deviceUUID;
        this.appKeyIndex = appKeyIndex;
    }
}
