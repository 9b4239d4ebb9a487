/*
 * Hands the device and raw byte data to DevDataUrtu, and serial numbers come from the inherited
 * getSerialNumberGeneral. findDeviceStatus returns null, so status is never derived here.
 */
package com.calmeto.dev.urtu;

import com.calmeto.dev.core.DevStatus;

/**
 * 与逆变器进行业务数据的交互和管理
 *  contact protocol：交逆变器与数采之间的通讯协议：modbus-rtu
 *  protocol：与逆变器进行业务数据的交互和管理（solar10）
 */
public class DevDataUrtuSalor10 extends DevDataUrtu {

    public DevDataUrtuSalor10(DevUrtu devUrtu, byte[] urtuData) {
        super(devUrtu, urtuData);
    }

    @Override
    public String getSerialNumber() {
        return getSerialNumberGeneral();
    }

    @Override
    public DevStatus findDeviceStatus() {
        return null;
    }
}
