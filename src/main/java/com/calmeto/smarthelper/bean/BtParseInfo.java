package com.calmeto.smarthelper.bean;

import com.clj.fastble.data.BleDevice;

/**
 * One row of the BLE device list.
 */
public class BtParseInfo {

    private BleDevice bleDevice;

    public BtParseInfo(BleDevice bleDevice) {
        this.bleDevice = bleDevice;
    }

    public BleDevice getBleDevice() {
        return bleDevice;
    }
}
