// Stand-in of the Telink SIG-mesh SDK (not served): one node's entry in an online-status report.
package com.telink.ble.mesh.entity;

public class OnlineStatusInfo {
    public int address;
    public byte sn;
    public byte[] status;
}
