package com.calmeto.wifi.service;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.text.TextUtils;

import com.calmeto.wifi.collector.Collector;
import com.calmeto.wifi.collector.DefaultResponseHandler;
import com.calmeto.wifi.modbus.ModBusMsg;
import com.calmeto.wifi.util.L;
import com.calmeto.wifi.util.Utils;

/**
 * Holds the TCP link to the collector whose hotspot the phone is on. The screens bind it, tell it
 * the hotspot (initCollector) and exchange frames through writeFrame; the DTU screens write and
 * read AT lines on the same link through getCollector().
 */
public class ModbusTCPService extends Service {

    private static final String TAG = "ModbusTCPService";
    private static final String UNKNOWN_SSID = "unknown ssid";
    /** The port of the collector's TCP server on its hotspot. */
    public static final int PORT = 8899;

    private final IBinder mBinder = new LocalBinder();
    private Collector collector;

    public class LocalBinder extends Binder {
        public ModbusTCPService getService() {
            return ModbusTCPService.this;
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return mBinder;
    }

    /**
     * Links to the collector at serverIp (the DHCP server of its hotspot). The same hotspot and
     * address keep the link there is; another one replaces it; no SSID, an unknown SSID or no
     * address drops it.
     */
    public synchronized void initCollector(String ssid, String phoneIp, String serverIp) {
        String name = Utils.trimSSIDQuato(ssid);
        if (collector != null && collector.isSame(name, serverIp)) {
            return;
        }
        closeCollector();
        if (TextUtils.isEmpty(name) || name.contains(UNKNOWN_SSID) || TextUtils.isEmpty(serverIp)
                || "0.0.0.0".equals(serverIp)) {
            L.e(TAG, "no collector hotspot: " + ssid + " " + serverIp);
            return;
        }
        collector = new Collector(name, phoneIp, serverIp, PORT);
    }

    /**
     * -2 no collector set, -1 not linked (connecting or lost), 1 linked, 0 linked and ready (the
     * collector answered the heartbeat).
     */
    public synchronized int isCollectorConnection() {
        if (collector == null) {
            return -2;
        }
        if (!collector.isConnected()) {
            return -1;
        }
        return collector.isReady() ? 0 : 1;
    }

    public synchronized boolean isConnected() {
        return collector != null && collector.isConnected();
    }

    /**
     * Sends the request with a fresh tid; the reply (matched by tid) or the failure goes to the
     * handler. False when there is no link, and then nothing is sent.
     */
    public synchronized boolean writeFrame(ModBusMsg request, DefaultResponseHandler handler) {
        return collector != null && collector.write(request, handler);
    }

    public synchronized Collector getCollector() {
        return collector;
    }

    private void closeCollector() {
        if (collector != null) {
            collector.close();
            collector = null;
        }
    }

    @Override
    public synchronized void onDestroy() {
        super.onDestroy();
        closeCollector();
    }
}
