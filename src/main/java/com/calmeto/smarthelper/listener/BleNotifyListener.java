/*
 * Receives raw bytes from characteristic notifications, plus whether subscribing succeeded.
 */
package com.calmeto.smarthelper.listener;

public interface BleNotifyListener {
    void onCharacteristicChanged(byte[] data);

    void notifySuccess();

    void notifyFailure();
}
