/*
 * Acts as a pass-through DevDataUrtu subclass: the constructor forwards the device and raw byte
 * array. getSerialNumber and findDeviceStatus both return null to every caller.
 */
package com.calmeto.dev.urtu;

import com.calmeto.dev.core.DevStatus;

/**
 * 储能设备
 * 与数采进行业务数据的交互和管理
 * contact protocol：交逆变器与数采之间的通讯协议：modbus-rtu
 * protocol：与设备进行业务数据的交互和管理（litto pro）
 */
public class DevDataUrtu0A02LittoPro extends DevDataUrtu{
    public DevDataUrtu0A02LittoPro(DevUrtu devUrtu, byte[] urtuData) {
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
