/*
 * Holds no state beyond what DevDataUrtu takes from the constructor. Unlike some sibling
 * subclasses it does not call getSerialNumberGeneral, and it returns null for both queries.
 */
package com.calmeto.dev.urtu;

import com.calmeto.dev.core.DevStatus;

/**
 * 通用型平台
 * 与逆变器进行业务数据的交互和管理
 *  contact protocol：交逆变器与数采之间的通讯协议：modbus-08-01-rtu
 *  protocol：与逆变器进行业务数据的交互和管理（solar）
 */
public class DevDataUrtu0C08_01 extends DevDataUrtu {
    public DevDataUrtu0C08_01(DevUrtu devUrtu, byte[] urtuData) {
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
