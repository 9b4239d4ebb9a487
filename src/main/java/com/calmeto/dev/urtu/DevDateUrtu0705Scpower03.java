/*
 * Passes the device and raw byte array to DevDataUrtu. getSerialNumber and findDeviceStatus both
 * return null and read nothing from the payload.
 */
package com.calmeto.dev.urtu;

import com.calmeto.dev.core.DevStatus;

/**
 * 综合监控
 */
public class DevDateUrtu0705Scpower03 extends DevDataUrtu {


    public DevDateUrtu0705Scpower03(DevUrtu devUrtu, byte[] urtuData) {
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
