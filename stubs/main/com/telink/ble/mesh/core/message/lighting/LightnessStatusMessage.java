// Stand-in of the Telink SIG-mesh SDK (not served): Light Lightness Status (0..65535).
package com.telink.ble.mesh.core.message.lighting;

import com.telink.ble.mesh.core.message.StatusMessage;

public class LightnessStatusMessage extends StatusMessage {
    private final int presentLightness;
    private final int targetLightness;
    private final boolean isComplete;

    public LightnessStatusMessage(int presentLightness, int targetLightness, boolean isComplete) {
        this.presentLightness = presentLightness;
        this.targetLightness = targetLightness;
        this.isComplete = isComplete;
    }

    public int getPresentLightness() {
        return presentLightness;
    }

    public int getTargetLightness() {
        return targetLightness;
    }

    public boolean isComplete() {
        return isComplete;
    }
}
