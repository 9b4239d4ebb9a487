/*
 * Stores nothing beyond what DevDataUrtu keeps from the constructor arguments. getSerialNumber and
 * findDeviceStatus return null, so any caller reading either value must handle null.
 */
package com.calmeto.dev.urtu;

import com.calmeto.dev.core.DevStatus;

/**
 * 数采
 * 与智能数据箱数据交互：
 * 1、智能数据箱获取ip地址和端口：进入修改页面
 * 2、下发命令：获取版本号、修改ip地址&端口、恢复默认值、重启
 */
public class DevDataUrtu098F extends DevDataUrtu {
    public DevDataUrtu098F(DevUrtu devUrtu, byte[] urtuData) {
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
