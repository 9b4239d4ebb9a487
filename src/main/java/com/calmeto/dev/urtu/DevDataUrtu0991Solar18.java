/*
 * Passes the device and raw bytes up to DevDataUrtu and reads the serial number through the
 * inherited getSerialNumberGeneral. findDeviceStatus returns null, so status must be handled as
 * absent.
 */
package com.calmeto.dev.urtu;

import com.calmeto.dev.core.DevStatus;

/**
 * 通用型平台
 * 与逆变器进行业务数据的交互和管理
 *  contact protocol：交逆变器与数采之间的通讯协议：modbus-rtu
 *  protocol：与逆变器进行业务数据的交互和管理（solar18）
 */
public class DevDataUrtu0991Solar18 extends DevDataUrtu{

    public DevDataUrtu0991Solar18(DevUrtu devUrtu, byte[] urtuData) {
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
