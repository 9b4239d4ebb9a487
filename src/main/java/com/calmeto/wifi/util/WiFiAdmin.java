package com.calmeto.wifi.util;

import android.content.Context;
import android.content.IntentFilter;
import android.net.DhcpInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

/**
 * The phone's Wi-Fi state as the provisioning screens need it: the current connection, the DHCP
 * server's address (the collector, when the phone is on its hotspot) and the broadcasts that tell
 * of Wi-Fi changes.
 */
public class WiFiAdmin {

    private final WifiManager mWifiManager;
    private final String mTag;

    public WiFiAdmin(Context context, String tag) {
        mWifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        mTag = tag;
    }

    /**
     * The current Wi-Fi connection as WifiManager reports it, or null when Wi-Fi is off. While
     * on no network its SSID is "<unknown ssid>", which the screens check themselves.
     */
    public WifiInfo getCurrentInfo() {
        if (mWifiManager == null || !mWifiManager.isWifiEnabled()) {
            L.d(mTag, "wifi disabled");
            return null;
        }
        WifiInfo info = mWifiManager.getConnectionInfo();
        if (info == null) {
            L.d(mTag, "no wifi connection info");
        }
        return info;
    }

    /**
     * The DHCP server's IPv4 address (an int in network order as WifiManager gives it), 0 if
     * unknown.
     */
    public int getServerIpAddress() {
        if (mWifiManager == null) {
            return 0;
        }
        DhcpInfo dhcpInfo = mWifiManager.getDhcpInfo();
        return dhcpInfo == null ? 0 : dhcpInfo.serverAddress;
    }

    public String trimSSIDQuato(String ssid) {
        return Utils.trimSSIDQuato(ssid);
    }

    /**
     * Network connected/disconnected and Wi-Fi on/off broadcasts.
     */
    public static IntentFilter getWifiIntentFilter() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
        filter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
        return filter;
    }
}
