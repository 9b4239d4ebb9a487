/*
 * Delegates construction to DevDataUrtu and serial-number lookup to getSerialNumberGeneral. It
 * derives no device status here: findDeviceStatus returns null.
 */
package com.calmeto.dev.urtu;

import com.calmeto.dev.core.DevStatus;

/**
 * 通用平台
 * contact protocol：与逆变器进行业务数据的交互和管理（solar09）
 */
public class DevDataUrtu0996Solar_09 extends DevDataUrtu{
    public DevDataUrtu0996Solar_09(DevUrtu devUrtu, byte[] urtuData) {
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
