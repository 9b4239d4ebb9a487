package com.calmeto.smarthelper.bean;

import com.clj.fastble.data.BleDevice;

import java.nio.charset.StandardCharsets;

/**
 * A device found by the BLE scan, with the name and PN shown in the list. The PN can come from the
 * advertisement: the manufacturer-specific data (AD type 0xFF) holds a 2-byte company id and then
 * the PN in ASCII.
 */
public class BleSdkBtParseInfo {

    private String localName;
    private String localPN;
    private BleDevice bleDevice;

    public BleSdkBtParseInfo() {
    }

    /**
     * Reads the advertisement's AD structures (length, type, data). Throws on a record whose
     * lengths run past its end.
     */
    public BleSdkBtParseInfo(byte[] scanRecord) {
        int i = 0;
        while (i < scanRecord.length && scanRecord[i] != 0) {
            int length = scanRecord[i] & 0xFF;
            int type = scanRecord[i + 1] & 0xFF;
            if (i + 1 + length > scanRecord.length) {
                throw new IllegalArgumentException("broken scan record at " + i);
            }
            if (type == 0x08 || type == 0x09) {
                localName = new String(scanRecord, i + 2, length - 1, StandardCharsets.UTF_8);
            } else if (type == 0xFF && length > 3) {
                localPN = new String(scanRecord, i + 4, length - 3, StandardCharsets.US_ASCII).trim();
            }
            i += length + 1;
        }
    }

    public String getLocalName() {
        return localName;
    }

    public void setLocalName(String localName) {
        this.localName = localName;
    }

    public String getLocalPN() {
        return localPN;
    }

    public void setLocalPN(String localPN) {
        this.localPN = localPN;
    }

    public BleDevice getBleDevice() {
        return bleDevice;
    }

    public void setBleDevice(BleDevice bleDevice) {
        this.bleDevice = bleDevice;
    }
}
