/*
 * Forwards both constructor arguments to DevDataUrtu without checks. getSerialNumber and
 * findDeviceStatus each return null, so this subclass does not read the raw bytes.
 */
package com.calmeto.dev.urtu;

import com.calmeto.dev.core.DevStatus;

/**
 * 与空开（断路器）进行业务数据的交互和管理
 *  contact protocol：交逆变器与数采之间的通讯协议：aa run-0052-rtu
 *  protocol：与逆变器进行业务数据的交互和管理（arevtu）
 */
public class DevDataUrtu0x050A extends DevDataUrtu {
    public DevDataUrtu0x050A(DevUrtu devUrtu, byte[] urtuData) {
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
