/*
 * Reports a write as hex text with a success flag, or a failure with its topic and exception.
 */
package com.calmeto.smarthelper.listener;

import com.clj.fastble.exception.BleException;

public interface BleWriteCommandCallback {
    void onWriteSuc(String hexString, boolean isSuccess);

    void onWriteFail(String topic, BleException exception);
}
