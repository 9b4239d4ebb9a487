/*
 * A single hook, with no arguments or result, for starting a scan.
 */
package com.calmeto.smarthelper.listener;

public interface BleScanListener {
    public void startScan();
}
