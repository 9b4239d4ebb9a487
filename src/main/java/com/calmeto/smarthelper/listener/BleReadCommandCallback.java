/*
 * Delivers a read reply as hex text for a topic, or that topic's timeout.
 */
package com.calmeto.smarthelper.listener;

public interface BleReadCommandCallback {
    void onDataSuc(String hexString, String topic);

    void onDataTimeout(String topic);
}
