// Stand-in of the Telink SIG-mesh SDK (not served): an unprovisioned device heard in a scan.
package com.telink.ble.mesh.entity;

public class AdvertisingDevice {
    public final String macAddress;
    public final byte[] deviceUUID;
    public final int rssi;

    public AdvertisingDevice(String macAddress, byte[] deviceUUID, int rssi) {
        this.macAddress = macAddress;
        this.deviceUUID = deviceUUID;
        this.rssi = rssi;
    }
}
