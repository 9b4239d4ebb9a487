/*
 * Relies on DevDataUrtu for its state: the serial number is delegated to getSerialNumberGeneral,
 * and findDeviceStatus yields null rather than a DevStatus.
 */
package com.calmeto.dev.urtu;

import com.calmeto.dev.core.DevStatus;

/**
 * 通用平台
 * contact protocol：交逆变器与数采之间的通讯协议（modbus-rtu）
 * protocol：与逆变器进行业务数据的交互和管理（solar19）
 */
public class DevDataUrtu0992Solar19 extends DevDataUrtu{
    public DevDataUrtu0992Solar19(DevUrtu devUrtu, byte[] urtuData) {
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
