/*
 * Forwards construction to DevDataUrtu and delegates the serial number to getSerialNumberGeneral.
 * findDeviceStatus returns null and so yields no DevStatus.
 */
package com.calmeto.dev.urtu;

import com.calmeto.dev.core.DevStatus;

/**
 * 水泵
 *  protocol：与数采进行数据业务交互（salor14）
 */
public class DevDateUrtu0F01Salor14 extends DevDataUrtu {
    public DevDateUrtu0F01Salor14(DevUrtu devUrtu, byte[] urtuData) {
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
