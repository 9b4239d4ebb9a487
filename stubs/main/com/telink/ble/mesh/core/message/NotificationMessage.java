// Stand-in of the Telink SIG-mesh SDK (not served): a received access message: source,
// destination, opcode and its decoded status.
package com.telink.ble.mesh.core.message;

public class NotificationMessage {
    private final int src;
    private final int dst;
    private final int opcode;
    private final StatusMessage statusMessage;

    public NotificationMessage(int src, int dst, int opcode, StatusMessage statusMessage) {
        this.src = src;
        this.dst = dst;
        this.opcode = opcode;
        this.statusMessage = statusMessage;
    }

    public int getSrc() {
        return src;
    }

    public int getDst() {
        return dst;
    }

    public int getOpcode() {
        return opcode;
    }

    public StatusMessage getStatusMessage() {
        return statusMessage;
    }
}
