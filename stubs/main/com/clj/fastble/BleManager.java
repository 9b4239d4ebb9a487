// Replacement of FastBle (com.clj.fastble, not served): the app's entry to BLE, over android.bluetooth
// (LE scan, GATT connect, MTU, write split into 20-byte packets, read, notify). Results come on the main thread.
package com.clj.fastble;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothManager;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.clj.fastble.bluetooth.BleBluetooth;
import com.clj.fastble.callback.BleGattCallback;
import com.clj.fastble.callback.BleMtuChangedCallback;
import com.clj.fastble.callback.BleNotifyCallback;
import com.clj.fastble.callback.BleReadCallback;
import com.clj.fastble.callback.BleScanCallback;
import com.clj.fastble.callback.BleWriteCallback;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.data.BleScanState;
import com.clj.fastble.exception.BleException;
import com.clj.fastble.scan.BleScanRuleConfig;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * A process-wide singleton (lazy holder) that keeps the Application and BluetoothManager from
 * init, and the timing settings that BleBluetooth links read back through the getters. Scanning
 * runs here: platform results are posted to the main looper, a device whose MAC is already listed
 * is dropped, and a delayed stopScan ends the scan and posts the collected list. Connections are
 * BleBluetooth objects kept by MAC in connected; a new link for the same MAC destroys the old one.
 * Each read, write, notify and MTU call is passed to the link for that MAC, or fails at once when
 * there is none.
 */
public class BleManager {

    private static final String TAG = "FastBle";

    private static class Holder {
        private static final BleManager INSTANCE = new BleManager();
    }

    public static BleManager getInstance() {
        return Holder.INSTANCE;
    }

    private Application context;
    private BluetoothManager bluetoothManager;
    private boolean enableLog;
    private int reConnectCount = 0;
    private long reConnectInterval = 5000;
    private long connectOverTime = 10000;
    private int operateTimeout = 5000;
    private BleScanRuleConfig scanRuleConfig = new BleScanRuleConfig();

    /** Connected links by MAC address. */
    private final Map<String, BleBluetooth> connected = new LinkedHashMap<>();

    private final Handler handler = new Handler(Looper.getMainLooper());
    private volatile BleScanState scanState = BleScanState.STATE_IDLE;
    private ScanCallback platformScanCallback;
    private BleScanCallback scanCallback;
    private final List<BleDevice> scanResults = new ArrayList<>();
    private final Runnable scanTimeout = this::stopScan;

    public void init(Application app) {
        if (app != null && app != context) {
            context = app;
            bluetoothManager = (BluetoothManager) app.getSystemService(Context.BLUETOOTH_SERVICE);
        }
    }

    public Context getContext() {
        return context;
    }

    public BluetoothManager getBluetoothManager() {
        return bluetoothManager;
    }

    public BleManager enableLog(boolean enable) {
        enableLog = enable;
        return this;
    }

    public BleManager setReConnectCount(int count, long interval) {
        reConnectCount = Math.min(count, 10);
        reConnectInterval = Math.max(interval, 0);
        return this;
    }

    public BleManager setConnectOverTime(long time) {
        connectOverTime = time <= 0 ? 100 : time;
        return this;
    }

    public BleManager setOperateTimeout(int timeout) {
        operateTimeout = timeout;
        return this;
    }

    public int getReConnectCount() {
        return reConnectCount;
    }

    public long getReConnectInterval() {
        return reConnectInterval;
    }

    public long getConnectOverTime() {
        return connectOverTime;
    }

    public int getOperateTimeout() {
        return operateTimeout;
    }

    public void initScanRule(BleScanRuleConfig config) {
        scanRuleConfig = config;
    }

    private BluetoothAdapter adapter() {
        return context == null ? null : BluetoothAdapter.getDefaultAdapter();
    }

    private boolean isBlueEnable() {
        BluetoothAdapter bluetoothAdapter = adapter();
        return bluetoothAdapter != null && bluetoothAdapter.isEnabled();
    }

    private void log(String msg) {
        if (enableLog) {
            Log.i(TAG, msg);
        }
    }

    // ---------------------------------------------------------------- scan

    /**
     * LE scan for the time of the scan rule (10 s unless set): every device once through
     * onScanning, then all of them through onScanFinished.
     */
    public void scan(BleScanCallback callback) {
        if (!isBlueEnable() || scanState != BleScanState.STATE_IDLE) {
            log("scan not started: Bluetooth off or a scan is running");
            callback.onScanStarted(false);
            return;
        }
        BluetoothLeScanner scanner = adapter().getBluetoothLeScanner();
        if (scanner == null) {
            callback.onScanStarted(false);
            return;
        }
        synchronized (scanResults) {
            scanResults.clear();
        }
        scanCallback = callback;
        scanState = BleScanState.STATE_SCANNING;
        platformScanCallback = new ScanCallback() {
            @Override
            public void onScanResult(int callbackType, ScanResult result) {
                byte[] record = result.getScanRecord() != null ? result.getScanRecord().getBytes() : null;
                BleDevice bleDevice = new BleDevice(result.getDevice(), result.getRssi(), record, result.getTimestampNanos());
                handler.post(() -> onFound(this, bleDevice));
            }

            @Override
            public void onScanFailed(int errorCode) {
                log("scan failed " + errorCode);
            }
        };
        // No filter is passed and the scan rule's service UUIDs, names and MAC are never read
        // here, so every advertiser is reported, unlike FastBle, which applies those filters; only
        // the rule's scan time is used.
        scanner.startScan(null, new ScanSettings.Builder().build(), platformScanCallback);
        callback.onScanStarted(true);
        handler.postDelayed(scanTimeout, scanRuleConfig.getScanTimeOut());
    }

    private void onFound(ScanCallback from, BleDevice bleDevice) {
        BleScanCallback callback = scanCallback;
        if (from != platformScanCallback || callback == null) {
            return;
        }
        synchronized (scanResults) {
            for (BleDevice known : scanResults) {
                if (known.getMac().equals(bleDevice.getMac())) {
                    return;
                }
            }
            scanResults.add(bleDevice);
        }
        callback.onScanning(bleDevice);
    }

    private void stopScan() {
        handler.removeCallbacks(scanTimeout);
        BleScanCallback callback = scanCallback;
        ScanCallback platformCallback = platformScanCallback;
        scanCallback = null;
        platformScanCallback = null;
        scanState = BleScanState.STATE_IDLE;
        BluetoothAdapter bluetoothAdapter = adapter();
        if (platformCallback != null && bluetoothAdapter != null && bluetoothAdapter.getBluetoothLeScanner() != null) {
            try {
                bluetoothAdapter.getBluetoothLeScanner().stopScan(platformCallback);
            } catch (IllegalStateException e) {
                log("stopScan: " + e);
            }
        }
        if (callback != null) {
            List<BleDevice> found;
            synchronized (scanResults) {
                found = new ArrayList<>(scanResults);
            }
            handler.post(() -> callback.onScanFinished(found));
        }
    }

    /** Stops the scan at once; onScanFinished follows on the main thread. */
    public void cancelScan() {
        stopScan();
    }

    public BleScanState getScanSate() {
        return scanState;
    }

    // ---------------------------------------------------------------- connection

    public BluetoothGatt connect(BleDevice bleDevice, BleGattCallback callback) {
        if (!isBlueEnable()) {
            callback.onConnectFail(bleDevice, new BleException(BleException.ERROR_CODE_OTHER, "Bluetooth not enable!"));
            return null;
        }
        if (bleDevice == null || bleDevice.getDevice() == null) {
            callback.onConnectFail(bleDevice, new BleException(BleException.ERROR_CODE_OTHER, "Not Found Device Exception Occurred!"));
            return null;
        }
        return new BleBluetooth(this, bleDevice).connect(context, callback);
    }

    public void addConnected(BleBluetooth bleBluetooth) {
        synchronized (connected) {
            BleBluetooth old = connected.put(bleBluetooth.getDevice().getMac(), bleBluetooth);
            if (old != null && old != bleBluetooth) {
                old.destroy();
            }
        }
    }

    public void removeConnected(BleBluetooth bleBluetooth) {
        synchronized (connected) {
            if (connected.get(bleBluetooth.getDevice().getMac()) == bleBluetooth) {
                connected.remove(bleBluetooth.getDevice().getMac());
            }
        }
    }

    private BleBluetooth link(BleDevice bleDevice) {
        if (bleDevice == null || bleDevice.getMac() == null) {
            return null;
        }
        synchronized (connected) {
            return connected.get(bleDevice.getMac());
        }
    }

    public boolean isConnected(BleDevice bleDevice) {
        BleBluetooth link = link(bleDevice);
        return link != null && link.isConnected();
    }

    public List<BleDevice> getAllConnectedDevice() {
        List<BleDevice> list = new ArrayList<>();
        synchronized (connected) {
            for (BleBluetooth link : connected.values()) {
                if (link.isConnected()) {
                    list.add(link.getDevice());
                }
            }
        }
        return list;
    }

    public BluetoothGatt getBluetoothGatt(BleDevice bleDevice) {
        BleBluetooth link = link(bleDevice);
        return link != null ? link.getBluetoothGatt() : null;
    }

    public void disconnect(BleDevice bleDevice) {
        BleBluetooth link = link(bleDevice);
        if (link != null) {
            link.disconnect();
        }
    }

    public void disconnectAllDevice() {
        List<BleBluetooth> links;
        synchronized (connected) {
            links = new ArrayList<>(connected.values());
        }
        for (BleBluetooth link : links) {
            link.disconnect();
        }
    }

    /** Drops every link at once, without any more callbacks. */
    public void destroy() {
        List<BleBluetooth> links;
        synchronized (connected) {
            links = new ArrayList<>(connected.values());
            connected.clear();
        }
        for (BleBluetooth link : links) {
            link.destroy();
        }
    }

    // ---------------------------------------------------------------- operations

    public void setMtu(BleDevice bleDevice, int mtu, BleMtuChangedCallback callback) {
        BleBluetooth link = link(bleDevice);
        if (link == null) {
            callback.onSetMTUFailure(notConnected());
        } else {
            link.setMtu(mtu, callback);
        }
    }

    /** Writes in 20-byte packets when data is longer. */
    public void write(BleDevice bleDevice, String uuidService, String uuidWrite, byte[] data, BleWriteCallback callback) {
        write(bleDevice, uuidService, uuidWrite, data, true, callback);
    }

    public void write(BleDevice bleDevice, String uuidService, String uuidWrite, byte[] data, boolean split, BleWriteCallback callback) {
        BleBluetooth link = link(bleDevice);
        if (link == null) {
            callback.onWriteFailure(notConnected());
        } else {
            link.write(uuidService, uuidWrite, data, split, callback);
        }
    }

    public void read(BleDevice bleDevice, String uuidService, String uuidRead, BleReadCallback callback) {
        BleBluetooth link = link(bleDevice);
        if (link == null) {
            callback.onReadFailure(notConnected());
        } else {
            link.read(uuidService, uuidRead, callback);
        }
    }

    public void removeReadCallback(BleDevice bleDevice, String uuidRead) {
        BleBluetooth link = link(bleDevice);
        if (link != null) {
            link.removeReadCallback(uuidRead);
        }
    }

    public void notify(BleDevice bleDevice, String uuidService, String uuidNotify, BleNotifyCallback callback) {
        BleBluetooth link = link(bleDevice);
        if (link == null) {
            callback.onNotifyFailure(notConnected());
        } else {
            link.notify(uuidService, uuidNotify, callback);
        }
    }

    private static BleException notConnected() {
        return new BleException(BleException.ERROR_CODE_OTHER, "This device not connect!");
    }
}
