/*
 * Hands the device and raw data to DevDataUrtu. Both the serial-number and status overrides return
 * null, so nothing is parsed from the payload at this level.
 */
package com.calmeto.dev.urtu;

import com.calmeto.dev.core.DevStatus;

/**
 * 与逆变器进行业务数据的交互和管理
 *  contact protocol：交逆变器与数采之间的通讯协议：advantech-rtu
 *  protocol：与逆变器进行业务数据的交互和管理（advantech)
 */
public class DevDataUrtu1210 extends DevDataUrtu{
    public DevDataUrtu1210(DevUrtu devUrtu, byte[] urtuData) {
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
