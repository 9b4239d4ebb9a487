package com.calmeto.smarthelper.ble;

import com.clj.fastble.data.BleDevice;

/**
 * The connected device and the UUIDs to use, as DtuSettingActivity hands them to its tabs.
 */
public class BleBean {
    public BleDevice bleDevice;
    public String rw_uuid_chara;
    public String rw_uuid_service;
}
