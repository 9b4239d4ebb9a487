/*
 * Follows a scan: whether it started, then each device as found, then the full result list.
 */
package com.calmeto.smarthelper.listener;

import com.clj.fastble.data.BleDevice;

import java.util.List;

public interface BleStartScanCallBack {
   public void onScanStarted(boolean success);

    public void onScanning(BleDevice result);

    public void onScanFinished(List<BleDevice> scanResultList);
}
