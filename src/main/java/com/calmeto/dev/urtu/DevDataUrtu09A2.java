/*
 * Forwards the device and raw data to DevDataUrtu. Because getSerialNumber and findDeviceStatus
 * return null, callers get no identifier and no DevStatus from this subclass.
 */
package com.calmeto.dev.urtu;

import com.calmeto.dev.core.DevStatus;

/**
 * 分路器平台
 * 与分路器数据进行业务数据的交互和管理
 *  contact protocol：交逆变器与数采之间的通讯协议：modbus-rtu
 *  protocol：与设备器进行业务数据的交互和管理（branch02）
 */
public class DevDataUrtu09A2 extends DevDataUrtu {
    public DevDataUrtu09A2(DevUrtu devUrtu, byte[] urtuData) {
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
