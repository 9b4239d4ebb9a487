/*
 * Forwards the device and raw bytes to DevDataUrtu, and getSerialNumber delegates to the inherited
 * getSerialNumberGeneral. findDeviceStatus returns null, so no DevStatus is derived here.
 */
package com.calmeto.dev.urtu;

import com.calmeto.dev.core.DevStatus;

/**
 * 路测仪平台-路测仪设备
 * 与路测仪进行业务数据的交互和管理
 * contact protocol：交逆变器与数采之间的通讯协议：modbus-rtu
 * protocol：与设器进行业务数据的交互和管理（roadtester02）
 */
public class DevDataUrtu0B02 extends DevDataUrtu{
    public DevDataUrtu0B02(DevUrtu devUrtu, byte[] urtuData) {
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
