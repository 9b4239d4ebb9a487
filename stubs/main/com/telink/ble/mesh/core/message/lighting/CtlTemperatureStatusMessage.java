// Stand-in of the Telink SIG-mesh SDK (not served): Light CTL Temperature Status (kelvin).
package com.telink.ble.mesh.core.message.lighting;

import com.telink.ble.mesh.core.message.StatusMessage;

public class CtlTemperatureStatusMessage extends StatusMessage {
    private final int presentTemperature;
    private final int targetTemperature;
    private final boolean isComplete;

    public CtlTemperatureStatusMessage(int presentTemperature, int targetTemperature, boolean isComplete) {
        this.presentTemperature = presentTemperature;
        this.targetTemperature = targetTemperature;
        this.isComplete = isComplete;
    }

    public int getPresentTemperature() {
        return presentTemperature;
    }

    public int getTargetTemperature() {
        return targetTemperature;
    }

    public boolean isComplete() {
        return isComplete;
    }
}
