/*
 * Forwards its constructor arguments to DevDataUrtu, and getSerialNumber reuses the shared
 * getSerialNumberGeneral routine. findDeviceStatus returns null instead of calling
 * findDeviceStatusGeneral.
 */
package com.calmeto.dev.urtu;

import com.calmeto.dev.core.DevStatus;

/**
 * 通用平台
 * 与逆变器进行业务数据的交互和管理
 *  contact protocol：交逆变器与数采之间的通讯协议：modbus-rtu
 *  protocol：与逆变器进行业务数据的交互和管理（solar）
 */
public class DevDataUrtu0994Solar extends DevDataUrtu{
    public DevDataUrtu0994Solar(DevUrtu devUrtu, byte[] urtuData) {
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
