/*
 * Forwards the device and raw bytes to DevDataUrtu and delegates both queries to shared logic:
 * getSerialNumberGeneral for the serial number and findDeviceStatusGeneral for the DevStatus.
 */
package com.calmeto.dev.urtu;

import com.calmeto.dev.core.DevStatus;

/**
 * 与逆变器进行业务数据的交互和管理
 *  contact protocol：交逆变器与数采之间的通讯协议：tianyuan
 *  protocol：与逆变器进行业务数据的交互和管理（tianyuan）
 */
public class DevDataUrtuTianYuan extends DevDataUrtu {

    public DevDataUrtuTianYuan(DevUrtu devUrtu, byte[] urtuData) {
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
