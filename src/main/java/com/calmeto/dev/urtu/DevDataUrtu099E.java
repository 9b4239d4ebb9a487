/*
 * Hands the device and raw bytes to DevDataUrtu. Both overridden queries, getSerialNumber and
 * findDeviceStatus, return null, so this class takes no serial number or status from the payload.
 */
package com.calmeto.dev.urtu;

import com.calmeto.dev.core.DevStatus;

/**
 * 电表
 * 与电表进行业务数据的交互和管理
 *  contact protocol：交逆变器与数采之间的通讯协议：modbus-rtu
 *  protocol：与电表进行业务数据的交互和管理（eymeterold）
 */
public class DevDataUrtu099E extends DevDataUrtu{
    public DevDataUrtu099E(DevUrtu devUrtu, byte[] urtuData) {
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
