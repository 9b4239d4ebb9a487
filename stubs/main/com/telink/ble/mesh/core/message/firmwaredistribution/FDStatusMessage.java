// Stand-in of the Telink SIG-mesh SDK (not served): Firmware Distribution Status (status code and phase).
package com.telink.ble.mesh.core.message.firmwaredistribution;

import com.telink.ble.mesh.core.message.StatusMessage;

public class FDStatusMessage extends StatusMessage {
    public int status;
    public int distPhase;

    public FDStatusMessage(int status, int distPhase) {
        this.status = status;
        this.distPhase = distPhase;
    }

    @Override
    public String toString() {
        return "FDStatusMessage{status=" + status + ", distPhase=" + distPhase + '}';
    }
}
