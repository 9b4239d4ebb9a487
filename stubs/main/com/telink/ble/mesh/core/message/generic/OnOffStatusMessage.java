// Stand-in of the Telink SIG-mesh SDK (not served): Generic OnOff Status (present, optional
// target and remaining time).
package com.telink.ble.mesh.core.message.generic;

import com.telink.ble.mesh.core.message.StatusMessage;

public class OnOffStatusMessage extends StatusMessage {
    private final byte presentOnOff;
    private final byte targetOnOff;
    private final boolean isComplete;

    public OnOffStatusMessage(byte presentOnOff, byte targetOnOff, boolean isComplete) {
        this.presentOnOff = presentOnOff;
        this.targetOnOff = targetOnOff;
        this.isComplete = isComplete;
    }

    public byte getPresentOnOff() {
        return presentOnOff;
    }

    public byte getTargetOnOff() {
        return targetOnOff;
    }

    public boolean isComplete() {
        return isComplete;
    }
}
