// Stand-in of the Telink SIG-mesh SDK (not served): Light CTL Status (lightness and temperature).
package com.telink.ble.mesh.core.message.lighting;

import com.telink.ble.mesh.core.message.StatusMessage;

public class CtlStatusMessage extends StatusMessage {
    private final int presentLightness;
    private final int presentTemperature;
    private final int targetLightness;
    private final int targetTemperature;
    private final boolean isComplete;

    public CtlStatusMessage(int presentLightness, int presentTemperature, int targetLightness, int targetTemperature, boolean isComplete) {
        this.presentLightness = presentLightness;
        this.presentTemperature = presentTemperature;
        this.targetLightness = targetLightness;
        this.targetTemperature = targetTemperature;
        this.isComplete = isComplete;
    }

    public int getPresentLightness() {
        return presentLightness;
    }

    public int getPresentTemperature() {
        return presentTemperature;
    }

    public int getTargetLightness() {
        return targetLightness;
    }

    public int getTargetTemperature() {
        return targetTemperature;
    }

    public boolean isComplete() {
        return isComplete;
    }

    @Override
    public String toString() {
        return "CtlStatusMessage{presentLightness=" + presentLightness + ", presentTemperature=" + presentTemperature
                + ", targetLightness=" + targetLightness + ", targetTemperature=" + targetTemperature
                + ", isComplete=" + isComplete + '}';
    }
}
