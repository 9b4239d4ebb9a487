// Stand-in of the Telink SIG-mesh SDK (not served): result codes of firmware distribution messages.
package com.telink.ble.mesh.core.message.firmwareupdate;

public enum DistributionStatus {
    SUCCESS(0x00),
    INSUFFICIENT_RESOURCES(0x01),
    WRONG_PHASE(0x02),
    INTERNAL_ERROR(0x03);

    public final int code;

    DistributionStatus(int code) {
        this.code = code;
    }
}
