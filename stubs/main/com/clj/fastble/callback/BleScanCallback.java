// Replacement of FastBle (com.clj.fastble, not served): results of BleManager.scan.
package com.clj.fastble.callback;

import com.clj.fastble.data.BleDevice;

import java.util.List;

public abstract class BleScanCallback {

    public abstract void onScanStarted(boolean success);

    /**
     * Every device found, each once per scan, on the main thread.
     */
    public abstract void onScanning(BleDevice bleDevice);

    /**
     * All devices found, when the scan time is over or the scan is cancelled.
     */
    public abstract void onScanFinished(List<BleDevice> scanResultList);
}
