/*
 * Adds no fields: the device and raw byte array go to DevDataUrtu, and the serial number comes
 * from getSerialNumberGeneral. findDeviceStatus always returns null.
 */
package com.calmeto.dev.urtu;

import com.calmeto.dev.core.DevStatus;

/**
 * 通用型平台
 * 与逆变器进行业务数据的交互和管理
 *  contact protocol：交逆变器与数采之间的通讯协议：modbus-rtu
 *  protocol：与逆变器进行业务数据的交互和管理（solar）
 */
public class DevDataUrtu099A extends DevDataUrtu {
    public DevDataUrtu099A(DevUrtu devUrtu, byte[] urtuData) {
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
