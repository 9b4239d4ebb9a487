/*
 * Hands the device and its raw bytes to DevDataUrtu. getSerialNumber and findDeviceStatus both
 * return null, so callers must accept null.
 */
package com.calmeto.dev.urtu;

import com.calmeto.dev.core.DevStatus;

/**
 * 功率计
 */
public class DevDataUrtu0982 extends DevDataUrtu{
    public DevDataUrtu0982(DevUrtu devUrtu, byte[] urtuData) {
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
