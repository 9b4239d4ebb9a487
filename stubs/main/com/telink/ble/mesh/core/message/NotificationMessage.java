// Stand-in of the Telink SIG-mesh SDK (not served): a received access message: its source
// address and its decoded status.
package com.telink.ble.mesh.core.message;

public class NotificationMessage {
    private final int src;
    private final StatusMessage statusMessage;

    public NotificationMessage(int src, StatusMessage statusMessage) {
        this.src = src;
        this.statusMessage = statusMessage;
    }

    public int getSrc() {
        return src;
    }

    public StatusMessage getStatusMessage() {
        return statusMessage;
    }
}
