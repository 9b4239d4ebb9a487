package com.calmeto.wifi.util;

/**
 * Request codes shared by the Wi-Fi provisioning screens.
 */
public class ConstantData {

    /**
     * WiFiConfigActivity -> WiFiListActivity: pick a router from the collector's scan list.
     */
    public static final int SELECT_WIFI_LIST = 100001;

    private ConstantData() {
    }
}
