/*
 * Keeps no state of its own: the constructor forwards the device and raw bytes to DevDataUrtu.
 * Both the serial number and the device status come from the inherited general helpers.
 */
package com.calmeto.dev.urtu;

import com.calmeto.dev.core.DevStatus;

/**
 * 通运流平台
 * 与逆变器进行业务数据的交互和管理
 *  contact protocol：交逆变器与数采之间的通讯协议：modbus-rtu
 *  protocol：与逆变器进行业务数据的交互和管理（modbus-rtu）
 */
public class DevDataUrtu0986 extends DevDataUrtu{

    public DevDataUrtu0986(DevUrtu devUrtu, byte[] urtuData) {
        super(devUrtu, urtuData);
    }

    @Override
    public String getSerialNumber() {
        return getSerialNumberGeneral();
    }

    @Override
    public DevStatus findDeviceStatus() {
        return findDeviceStatusGeneral();
    }
}
