/*
 * Passes the device and raw byte data straight to the DevDataUrtu constructor, and answers both
 * the serial-number and status queries with null.
 */
package com.calmeto.dev.urtu;

import com.calmeto.dev.core.DevStatus;

/**
 * 智能数据箱
 * modbus-485/232
 */
public class DevDataUrtu0984 extends DevDataUrtu{

    public DevDataUrtu0984(DevUrtu devUrtu, byte[] urtuData) {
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
