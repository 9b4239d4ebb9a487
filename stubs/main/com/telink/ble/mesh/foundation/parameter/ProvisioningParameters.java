// Stand-in of the Telink SIG-mesh SDK (not served): provision one device.
package com.telink.ble.mesh.foundation.parameter;

import com.telink.ble.mesh.entity.ProvisioningDevice;

public class ProvisioningParameters {
    public final ProvisioningDevice provisioningDevice;

    public ProvisioningParameters(ProvisioningDevice provisioningDevice) {
        this.provisioningDevice = provisioningDevice;
    }
}
