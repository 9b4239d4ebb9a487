package com.calmeto.wifi.bean;

/**
 * One router of the collector's Wi-Fi scan: its SSID and signal strength (RSSI in dBm as text,
 * e.g. "-60"). Sorts strongest signal first; an unreadable level sorts last.
 */
public class WifiListBean implements Comparable<WifiListBean> {

    public String wifiName;
    public String wifiLevel;

    public int getRssi() {
        try {
            return Integer.parseInt(wifiLevel.trim());
        } catch (Exception e) {
            return Integer.MIN_VALUE;
        }
    }

    @Override
    public int compareTo(WifiListBean other) {
        return Integer.compare(other.getRssi(), getRssi());
    }
}
