/*
 * Receives the stages of a BLE connection as FastBle types: start, failure with its exception,
 * success and disconnection with device, GATT and status.
 */
package com.calmeto.smarthelper.listener;

import android.bluetooth.BluetoothGatt;

import com.clj.fastble.data.BleDevice;
import com.clj.fastble.exception.BleException;

public interface BleConnectionCallback {
    void onStartConnect();

    void onConnectionFail(BleException exception);

    void onConnectSuccess(BleDevice bleDevice, BluetoothGatt gatt, int status);

    void onDisConnected(boolean isActiveDisConnected, BleDevice device, BluetoothGatt gatt, int status);
}
