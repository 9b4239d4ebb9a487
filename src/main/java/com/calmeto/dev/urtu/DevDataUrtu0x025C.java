/*
 * Passes the device and raw byte data up to DevDataUrtu. It computes neither a serial number nor a
 * device status, and both overrides return null to their callers.
 */
package com.calmeto.dev.urtu;

import com.calmeto.dev.core.DevStatus;

/**
 * 与逆变器进行业务数据的交互和管理
 *  contact protocol：交逆变器与数采之间的通讯协议：aa run-0035-rtu
 *  protocol：与逆变器进行业务数据的交互和管理（e-mooring）
 */
public class DevDataUrtu0x025C  extends DevDataUrtu{
    public DevDataUrtu0x025C(DevUrtu devUrtu, byte[] urtuData) {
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
