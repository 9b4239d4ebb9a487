/*
 * Forwards the device and raw bytes to DevDataUrtu. The overrides below return null for both the
 * serial number and the device status.
 */
package com.calmeto.dev.urtu;

import com.calmeto.dev.core.DevStatus;

public class DevDataUrtuModbus0x0704Yfne extends DevDataUrtu {

    public DevDataUrtuModbus0x0704Yfne(DevUrtu devUrtu, byte[] urtuData) {
        super(devUrtu, urtuData);
    }

    @Override
    public String getSerialNumber() {
        return null;
    }

    @Override
    public DevStatus findDeviceStatus() {
        return null;
    }
}
