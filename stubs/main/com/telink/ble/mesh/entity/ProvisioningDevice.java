// Stand-in of the Telink SIG-mesh SDK (not served): a device being provisioned; the service fills
// in the element count and the device key.
package com.telink.ble.mesh.entity;

public class ProvisioningDevice {
    public final byte[] deviceUUID;
    public final int unicastAddress;
    public int elementCount;
    public byte[] deviceKey;

    public ProvisioningDevice(byte[] deviceUUID, int unicastAddress) {
        this.deviceUUID = deviceUUID;
        this.unicastAddress = unicastAddress;
    }
}
