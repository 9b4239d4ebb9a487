/*
 * Passes its constructor arguments through to DevDataUrtu and adds no fields. The getSerialNumber
 * and findDeviceStatus overrides return null for every instance.
 */
package com.calmeto.dev.urtu;

import com.calmeto.dev.core.DevStatus;

/**
 * 通用平台
 * protocol：与逆变器进行业务数据的交互和管理（rtu01）
 */
public class DevDataUrtuRedx0720_01 extends DevDataUrtu {

    public DevDataUrtuRedx0720_01(DevUrtu devUrtu, byte[] urtuData) {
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
