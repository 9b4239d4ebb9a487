// Replacement of FastBle (com.clj.fastble, not served): how long BleManager.scan runs.
package com.clj.fastble.scan;

/**
 * This stub keeps only the scan time, while FastBle's config also filters by service, name and
 * MAC.
 */
public class BleScanRuleConfig {

    public static final long DEFAULT_SCAN_TIME = 10000;

    private long mScanTimeOut = DEFAULT_SCAN_TIME;

    public long getScanTimeOut() {
        return mScanTimeOut;
    }

    public static class Builder {

        private long mTimeOut = DEFAULT_SCAN_TIME;

        public Builder setScanTimeOut(long timeOut) {
            this.mTimeOut = timeOut;
            return this;
        }

        public BleScanRuleConfig build() {
            BleScanRuleConfig config = new BleScanRuleConfig();
            config.mScanTimeOut = mTimeOut;
            return config;
        }
    }
}
