/*
 * Forwards the device and raw byte payload to DevDataUrtu unchanged. It produces neither a serial
 * number nor a device status; both return null.
 */
package com.calmeto.dev.urtu;

import com.calmeto.dev.core.DevStatus;

/**
 * 通运平台类型，对应的业务类型协议_电表
 * 与电表进行业务数据的交互和管理
 */
public class DevDataUrtu098E extends DevDataUrtu{
    public DevDataUrtu098E(DevUrtu devUrtu, byte[] urtuData) {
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
