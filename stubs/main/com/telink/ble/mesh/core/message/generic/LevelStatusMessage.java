// Stand-in of the Telink SIG-mesh SDK (not served): Generic Level Status (signed 16-bit levels).
package com.telink.ble.mesh.core.message.generic;

import com.telink.ble.mesh.core.message.StatusMessage;

public class LevelStatusMessage extends StatusMessage {
    private final int presentLevel;
    private final int targetLevel;
    private final boolean isComplete;

    public LevelStatusMessage(int presentLevel, int targetLevel, boolean isComplete) {
        this.presentLevel = presentLevel;
        this.targetLevel = targetLevel;
        this.isComplete = isComplete;
    }

    public int getPresentLevel() {
        return presentLevel;
    }

    public int getTargetLevel() {
        return targetLevel;
    }

    public boolean isComplete() {
        return isComplete;
    }
}
