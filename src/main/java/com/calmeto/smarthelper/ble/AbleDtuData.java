/*
 * One eagerly created holder for the DTU screen's device and UUIDs; all three stay null until set.
 */
package com.calmeto.smarthelper.ble;

import com.clj.fastble.data.BleDevice;

/**
 * The device and UUIDs of the open DTU settings screen, shared with its tabs.
 */
public class AbleDtuData {

    /**
     * Created when the class loads, so getInstance needs no locking.
     */
    private static final AbleDtuData instance = new AbleDtuData();

    private BleDevice bleDevice;
    private String rw_uuid_chara;
    private String rw_uuid_service;

    public static AbleDtuData getInstance() {
        return instance;
    }

    public BleDevice getBleDevice() {
        return bleDevice;
    }

    public void setBleDevice(BleDevice bleDevice) {
        this.bleDevice = bleDevice;
    }

    public String getRw_uuid_chara() {
        return rw_uuid_chara;
    }

    public void setRw_uuid_chara(String rw_uuid_chara) {
        this.rw_uuid_chara = rw_uuid_chara;
    }

    public String getRw_uuid_service() {
        return rw_uuid_service;
    }

    public void setRw_uuid_service(String rw_uuid_service) {
        this.rw_uuid_service = rw_uuid_service;
    }
}
