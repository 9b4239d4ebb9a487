// Stand-in of the Telink SIG-mesh SDK (not served): firmware distribution phases.
package com.telink.ble.mesh.core.message.firmwaredistribution;

public enum DistributionPhase {
    IDLE(0),
    TRANSFER_ACTIVE(1),
    TRANSFER_SUCCESS(2),
    APPLYING_UPDATE(3),
    COMPLETED(4),
    FAILED(5),
    CANCELING_UPDATE(6),
    TRANSFER_SUSPENDED(7);

    public final int value;

    DistributionPhase(int value) {
        this.value = value;
    }
}
