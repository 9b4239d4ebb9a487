/*
 * Built from a device and its raw byte data, both passed to DevDataUrtu. The serial number and
 * status overrides return null and read nothing from the bytes.
 */
package com.calmeto.dev.urtu;

import com.calmeto.dev.core.DevStatus;

/**
 * 联通卡计费平台
 * 与SIM卡进行业务数据的交互和管理
 *  contact protocol：交逆变器与数采之间的通讯协议：modbus-rtu
 *  protocol：与SIM进行业务数据的交互和管理（simcardfee）
 */
public class DevDataUrtu09A1 extends DevDataUrtu {
    public DevDataUrtu09A1(DevUrtu devUrtu, byte[] urtuData) {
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
