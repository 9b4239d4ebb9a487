/*
 * Turns two system Wi-Fi broadcasts into one callback carrying the current SSID or null. A
 * network-state change reports the SSID on CONNECTED and null on DISCONNECTED, and ignores every
 * other state. A Wi-Fi-state change reports null only when Wi-Fi becomes disabled. Without a
 * listener, every broadcast is ignored.
 */
package com.calmeto.wifi.broadcastreceiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import com.calmeto.wifi.util.Utils;

/**
 * Tells the listener the SSID (without quotes) the phone is on whenever the Wi-Fi network state
 * changes: the SSID once connected, null while disconnected or when Wi-Fi is switched off.
 */
public class WifiBroadcastReceiver extends BroadcastReceiver {

    private static final String UNKNOWN_SSID = "<unknown ssid>";

    private final WifiChangeListener mListener;

    public interface WifiChangeListener {
        void onWifiChange(String ssid);
    }

    public WifiBroadcastReceiver(WifiChangeListener listener) {
        mListener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (mListener == null) {
            return;
        }
        String action = intent.getAction();
        if (WifiManager.NETWORK_STATE_CHANGED_ACTION.equals(action)) {
            // The extra can be missing. A null NetworkInfo produces no callback at all.
            NetworkInfo networkInfo = intent.getParcelableExtra(WifiManager.EXTRA_NETWORK_INFO);
            if (networkInfo != null && networkInfo.getState() == NetworkInfo.State.CONNECTED) {
                mListener.onWifiChange(currentSSID(context));
            } else if (networkInfo != null && networkInfo.getState() == NetworkInfo.State.DISCONNECTED) {
                mListener.onWifiChange(null);
            }
        } else if (WifiManager.WIFI_STATE_CHANGED_ACTION.equals(action)) {
            // A missing state extra falls back to UNKNOWN, which reports nothing, just as enabling
            // or enabling-in-progress do.
            int state = intent.getIntExtra(WifiManager.EXTRA_WIFI_STATE, WifiManager.WIFI_STATE_UNKNOWN);
            if (state == WifiManager.WIFI_STATE_DISABLED) {
                mListener.onWifiChange(null);
            }
        }
    }

    private static String currentSSID(Context context) {
        WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        WifiInfo info = wifiManager == null ? null : wifiManager.getConnectionInfo();
        // A missing manager, no connection info, a null SSID or the system's unknown-SSID
        // placeholder all give null, the same as having no connection.
        if (info == null || info.getSSID() == null || info.getSSID().contains(UNKNOWN_SSID)) {
            return null;
        }
        // WifiInfo wraps a readable SSID in double quotes, and the listener receives the bare
        // name.
        return Utils.trimSSIDQuato(info.getSSID());
    }
}
