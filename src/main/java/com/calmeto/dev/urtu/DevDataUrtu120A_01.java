/*
 * Defers to DevDataUrtu for everything except the two overrides: the serial number comes from
 * getSerialNumberGeneral. findDeviceStatus returns null, so callers must treat status as missing.
 */
package com.calmeto.dev.urtu;

import com.calmeto.dev.core.DevStatus;

/**
 * 通用型平台
 * 与逆变器进行业务数据的交互和管理
 *  contact protocol：交逆变器与数采之间的通讯协议：modbus-120A-01-rtu
 *  protocol：与逆变器进行业务数据的交互和管理（solar）
 */
public class DevDataUrtu120A_01 extends DevDataUrtu{
    public DevDataUrtu120A_01(DevUrtu devUrtu, byte[] urtuData) {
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
