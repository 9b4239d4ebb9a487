/*
 * Wraps the FastBle manager in one app-wide helper: setScanRule initialises and configures the
 * manager, startScan forwards scan events to the caller's callback, notifyMessage subscribes to
 * the device's notify characteristic and republishes each packet on the default EventBus, and
 * cancelLink stops scanning, disconnects and destroys the manager. setScanRule is the only init
 * call here, so it must run before scanning or notifying, and again after cancelLink.
 */
package com.calmeto.ble.util;

import android.app.Application;
import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.util.Log;

import com.clj.fastble.BleManager;
import com.clj.fastble.callback.BleNotifyCallback;
import com.clj.fastble.callback.BleScanCallback;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.data.BleScanState;
import com.clj.fastble.exception.BleException;
import com.calmeto.smarthelper.listener.BleStartScanCallBack;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class BleUtils {
    private String TAG = "BleUtils";
    /**
     * Holder idiom: the JVM creates the instance lazily and once, on the first getInstance call,
     * without explicit locking.
     */
    private static class SingletonHolder {
        private static final BleUtils instance = new BleUtils();
    }

    public static final BleUtils getInstance() {
        return SingletonHolder.instance;
    }

    /**
     * The notify and write characteristics share this service; only SERVICE_UUID and NOTIFY_UUID
     * are used in this class.
     */
    public  static final String SERVICE_UUID = "53300000-0023-4BD4-BBD5-A6920E4C5653"; //服务
    public  static final String WRITE_UUID = "53300001-0023-4BD4-BBD5-A6920E4C5653";
    public  static final String NOTIFY_UUID = "53300005-0023-4BD4-BBD5-A6920E4C5653";


    public void setScanRule(Application application, int reConnectCount, long reConnectInterval) {
        BleManager.getInstance().init(application);

        BleManager.getInstance()
                .enableLog(true)
                .setReConnectCount(reConnectCount, reConnectInterval)
                .setConnectOverTime(6000)
                .setOperateTimeout(3000);
    }

    /**
     * Scans with the manager's scan rule and hands every result on to the caller.
     */
    public void startScan(BleStartScanCallBack callBack) {
        BleManager.getInstance().scan(new BleScanCallback() {
            @Override
            public void onScanStarted(boolean success) {
                callBack.onScanStarted(success);
            }

            @Override
            public void onScanning(BleDevice bleDevice) {
                callBack.onScanning(bleDevice);
            }

            @Override
            public void onScanFinished(List<BleDevice> scanResultList) {
                callBack.onScanFinished(scanResultList);
            }
        });
    }

    public void notifyMessage(BleDevice bleDevice){
        BleManager.getInstance().notify(
                bleDevice,
                SERVICE_UUID,
                NOTIFY_UUID,
                new BleNotifyCallback() {
                    @Override
                    public void onNotifySuccess() {
                        Log.e(TAG, "onNotifySuccess: 打开成功" );
                    }

                    @Override
                    public void onNotifyFailure(BleException exception) {
                        Log.e(TAG, "onNotifyFailure: 打开失败" );
                    }

                    @Override
                    public void onCharacteristicChanged(byte[] data) {
                        // Each packet is turned into a hex string, then decoded to text; both the
                        // text and the raw bytes are posted, so subscribers pick by event type,
                        // String or byte[].
                        String res = BinaryConversionUtils.decode(BinaryConversionUtils.byte2hex(data));
                        Log.e(TAG, "opeNotify: decode == "+res );
                        EventBus.getDefault().post(res);
                        EventBus.getDefault().post(data);
                    }
                });
    }

    public String getSSID(Context context) {
        String ssid = "";
        WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        if (wifiManager == null) return ssid;
        WifiInfo wifiInfo = wifiManager.getConnectionInfo();
        if (wifiInfo == null) return ssid;
        ssid = wifiInfo.getSSID();
        // Quoted names are unwrapped, so Home in quotes gives Home; an unquoted value or a bare
        // pair of quotes yields the empty string.
        if (ssid.length() > 2 && ssid.charAt(0) == '"' && ssid.charAt(ssid.length() - 1) == '"') {
            return ssid.substring(1, ssid.length() - 1);
        }
        return "";
    }

    public void cancelLink(){

        // Scanning is cancelled only when active, before all links are closed and the manager is
        // torn down.
        if (BleManager.getInstance().getScanSate() == BleScanState.STATE_SCANNING) {
            BleManager.getInstance().cancelScan();
        }

        BleManager.getInstance().disconnectAllDevice();
        BleManager.getInstance().destroy();
    }

}
