/*
 * Passes the device and raw byte array to DevDataUrtu. Both getSerialNumber and findDeviceStatus
 * return null, and nothing is read from the data.
 */
package com.calmeto.dev.urtu;

import com.calmeto.dev.core.DevStatus;

/**
 * modbus-rtu/02-09A
 */
public class DevDataUrtuModbus029ASzjpyg extends DevDataUrtu {

    public DevDataUrtuModbus029ASzjpyg(DevUrtu devUrtu, byte[] urtuData) {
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
