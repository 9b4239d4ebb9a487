/*
 * Forwards the device and raw bytes to DevDataUrtu unchanged. getSerialNumber and findDeviceStatus
 * return null, so any caller must handle a missing serial number and status.
 */
package com.calmeto.dev.urtu;

import com.calmeto.dev.core.DevStatus;

/**
 * 与设备进行业务数据的交互和管理
 *  contact protocol：交逆变器与数采之间的通讯协议：kehua-rtu
 *  protocol：与设备进行业务数据的交互和管理（kehua01）
 */
public class DevDataUrtu1215kehua_01 extends DevDataUrtu {

    public DevDataUrtu1215kehua_01(DevUrtu devUrtu, byte[] urtuData) {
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
