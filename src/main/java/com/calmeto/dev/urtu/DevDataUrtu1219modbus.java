/*
 * Forwards construction to DevDataUrtu, and findDeviceStatus delegates to findDeviceStatusGeneral.
 * getSerialNumber returns null, so only status comes from the shared logic.
 */
package com.calmeto.dev.urtu;

import com.calmeto.dev.core.DevStatus;

/**
 * Modbus-DTU协议
 */
public class DevDataUrtu1219modbus extends DevDataUrtu {

    public DevDataUrtu1219modbus(DevUrtu devUrtu, byte[] urtuData) {
        super(devUrtu, urtuData);
    }

    @Override
    public String getSerialNumber() {
        return null;
    }

    @Override
    public DevStatus findDeviceStatus() {
        return findDeviceStatusGeneral();
    }
}
