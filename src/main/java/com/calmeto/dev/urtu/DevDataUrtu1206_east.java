/*
 * Passes the device and its raw byte payload to DevDataUrtu and derives nothing itself.
 * getSerialNumber and findDeviceStatus both return null to callers.
 */
package com.calmeto.dev.urtu;

import com.calmeto.dev.core.DevStatus;

/**
 * 断路器
 * 与空开（断路器）进行业务数据的交互和管理
 *  contact protocol：交逆变器与数采之间的通讯协议：controlgo-rtu
 *  protocol：与逆变器进行业务数据的交互和管理（controlgo1206）
 */
public class DevDataUrtu1206_east extends DevDataUrtu{
    public DevDataUrtu1206_east(DevUrtu devUrtu, byte[] urtuData) {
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
