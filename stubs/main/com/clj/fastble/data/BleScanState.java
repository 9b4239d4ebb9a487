// Replacement of FastBle (com.clj.fastble, not served): scanner state of BleManager.
package com.clj.fastble.data;

public enum BleScanState {
    STATE_IDLE,
    STATE_SCANNING
}
