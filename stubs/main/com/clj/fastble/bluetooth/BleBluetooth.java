// Replacement of FastBle (com.clj.fastble, not served): one GATT link to one device, over android.bluetooth.
// All results reach the callers on the main thread.
package com.clj.fastble.bluetooth;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import com.clj.fastble.BleManager;
import com.clj.fastble.callback.BleGattCallback;
import com.clj.fastble.callback.BleMtuChangedCallback;
import com.clj.fastble.callback.BleNotifyCallback;
import com.clj.fastble.callback.BleReadCallback;
import com.clj.fastble.callback.BleWriteCallback;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.exception.BleException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public class BleBluetooth {

    /** Client characteristic configuration descriptor, written to switch notifications on. */
    private static final UUID CCCD = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");
    /** FastBle splits a write into packets of this size. */
    private static final int PACKET_SIZE = 20;

    private enum State {CONNECTING, CONNECTED, DISCONNECTED}

    private final BleManager manager;
    private final BleDevice bleDevice;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private BluetoothGatt bluetoothGatt;
    private BleGattCallback bleGattCallback;
    private BleMtuChangedCallback mtuCallback;
    private final Map<String, BleNotifyCallback> notifyCallbacks = new HashMap<>();
    private final Set<String> pendingNotify = new HashSet<>();
    private final Map<String, BleReadCallback> readCallbacks = new HashMap<>();
    private State state = State.DISCONNECTED;
    private boolean isActiveDisconnect;
    private int connectRetry;

    private BleWriteCallback writeCallback;
    private BluetoothGattCharacteristic writeCharacteristic;
    private final List<byte[]> packets = new ArrayList<>();
    private int packetIndex;

    private final Runnable connectTimeout = new Runnable() {
        @Override
        public void run() {
            // On a connect timeout, FastBle also disconnects and refreshes the device's GATT cache
            // before closing, while this stub only closes the GATT.
            closeGatt();
            state = State.DISCONNECTED;
            if (bleGattCallback != null) {
                bleGattCallback.onConnectFail(bleDevice, timeout());
            }
        }
    };

    public BleBluetooth(BleManager manager, BleDevice bleDevice) {
        this.manager = manager;
        this.bleDevice = bleDevice;
    }

    public BleDevice getDevice() {
        return bleDevice;
    }

    public synchronized BluetoothGatt getBluetoothGatt() {
        return bluetoothGatt;
    }

    public synchronized boolean isConnected() {
        return state == State.CONNECTED;
    }

    public synchronized BluetoothGatt connect(Context context, BleGattCallback callback) {
        bleGattCallback = callback;
        isActiveDisconnect = false;
        state = State.CONNECTING;
        callback.onStartConnect();
        BluetoothDevice device = bleDevice.getDevice();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            bluetoothGatt = device.connectGatt(context, false, coreGattCallback, BluetoothDevice.TRANSPORT_LE);
        } else {
            bluetoothGatt = device.connectGatt(context, false, coreGattCallback);
        }
        if (bluetoothGatt == null) {
            state = State.DISCONNECTED;
            callback.onConnectFail(bleDevice, other("GATT connect exception occurred!"));
            return null;
        }
        handler.postDelayed(connectTimeout, manager.getConnectOverTime());
        return bluetoothGatt;
    }

    /** Disconnect asked by the app: onDisConnected then reports isActiveDisConnected = true. */
    public synchronized void disconnect() {
        isActiveDisconnect = true;
        if (bluetoothGatt != null) {
            bluetoothGatt.disconnect();
        }
    }

    /** Drops the link without reporting anything any more. */
    public synchronized void destroy() {
        state = State.DISCONNECTED;
        bleGattCallback = null;
        mtuCallback = null;
        writeCallback = null;
        notifyCallbacks.clear();
        readCallbacks.clear();
        handler.removeCallbacksAndMessages(null);
        if (bluetoothGatt != null) {
            bluetoothGatt.disconnect();
        }
        closeGatt();
    }

    private void closeGatt() {
        if (bluetoothGatt != null) {
            bluetoothGatt.close();
        }
    }

    private BluetoothGattCharacteristic characteristic(String uuidService, String uuidCharacteristic) {
        if (bluetoothGatt == null || uuidService == null || uuidCharacteristic == null) {
            return null;
        }
        BluetoothGattService service = bluetoothGatt.getService(UUID.fromString(uuidService));
        return service == null ? null : service.getCharacteristic(UUID.fromString(uuidCharacteristic));
    }

    public synchronized void setMtu(int mtu, BleMtuChangedCallback callback) {
        if (mtu > 512) {
            callback.onSetMTUFailure(other("requiredMtu should lower than 512 !"));
            return;
        }
        if (mtu < 23) {
            callback.onSetMTUFailure(other("requiredMtu should higher than 23 !"));
            return;
        }
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP || bluetoothGatt == null) {
            callback.onSetMTUFailure(other("API level lower than 21"));
            return;
        }
        mtuCallback = callback;
        handler.postDelayed(mtuTimeout, manager.getOperateTimeout());
        if (!bluetoothGatt.requestMtu(mtu)) {
            handler.removeCallbacks(mtuTimeout);
            mtuCallback = null;
            callback.onSetMTUFailure(other("gatt requestMtu fail"));
        }
    }

    private final Runnable mtuTimeout = new Runnable() {
        @Override
        public void run() {
            BleMtuChangedCallback callback = mtuCallback;
            mtuCallback = null;
            if (callback != null) {
                callback.onSetMTUFailure(timeout());
            }
        }
    };

    /**
     * Writes data; with split, in packets of 20 bytes, each one after the device acknowledged
     * the one before. onWriteSuccess comes once per packet.
     */
    public synchronized void write(String uuidService, String uuidWrite, byte[] data, boolean split, BleWriteCallback callback) {
        if (data == null || data.length == 0) {
            callback.onWriteFailure(other("the data to be written is empty"));
            return;
        }
        BluetoothGattCharacteristic characteristic = characteristic(uuidService, uuidWrite);
        if (characteristic == null || (characteristic.getProperties()
                & (BluetoothGattCharacteristic.PROPERTY_WRITE | BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE)) == 0) {
            callback.onWriteFailure(other("this characteristic not support write!"));
            return;
        }
        packets.clear();
        if (split && data.length > PACKET_SIZE) {
            for (int start = 0; start < data.length; start += PACKET_SIZE) {
                byte[] packet = new byte[Math.min(PACKET_SIZE, data.length - start)];
                System.arraycopy(data, start, packet, 0, packet.length);
                packets.add(packet);
            }
        } else {
            packets.add(data.clone());
        }
        packetIndex = 0;
        writeCallback = callback;
        writeCharacteristic = characteristic;
        writePacket();
    }

    private void writePacket() {
        BleWriteCallback callback = writeCallback;
        handler.postDelayed(writeTimeout, manager.getOperateTimeout());
        writeCharacteristic.setValue(packets.get(packetIndex));
        if (!bluetoothGatt.writeCharacteristic(writeCharacteristic) && callback == writeCallback) {
            handler.removeCallbacks(writeTimeout);
            writeCallback = null;
            callback.onWriteFailure(other("gatt writeCharacteristic fail"));
        }
    }

    private final Runnable writeTimeout = new Runnable() {
        @Override
        public void run() {
            BleWriteCallback callback = writeCallback;
            writeCallback = null;
            if (callback != null) {
                callback.onWriteFailure(timeout());
            }
        }
    };

    private synchronized void onPacketWritten(BluetoothGattCharacteristic characteristic, int status) {
        BleWriteCallback callback = writeCallback;
        if (callback == null || writeCharacteristic == null
                || !writeCharacteristic.getUuid().equals(characteristic.getUuid())) {
            return;
        }
        handler.removeCallbacks(writeTimeout);
        if (status != BluetoothGatt.GATT_SUCCESS) {
            writeCallback = null;
            callback.onWriteFailure(gatt(status));
            return;
        }
        int current = packetIndex + 1;
        callback.onWriteSuccess(current, packets.size(), packets.get(packetIndex));
        if (current < packets.size() && callback == writeCallback) {
            packetIndex = current;
            writePacket();
        } else if (callback == writeCallback) {
            writeCallback = null;
        }
    }

    /**
     * This stub sets no timeout, unlike FastBle, which fails a read with a timeout after the
     * operate timeout, so here a read the device never answers reports nothing.
     */
    public synchronized void read(String uuidService, String uuidRead, BleReadCallback callback) {
        BluetoothGattCharacteristic characteristic = characteristic(uuidService, uuidRead);
        if (characteristic == null || (characteristic.getProperties() & BluetoothGattCharacteristic.PROPERTY_READ) == 0) {
            callback.onReadFailure(other("this characteristic not support read!"));
            return;
        }
        readCallbacks.put(uuidRead, callback);
        if (!bluetoothGatt.readCharacteristic(characteristic)) {
            callback.onReadFailure(other("gatt readCharacteristic fail"));
        }
    }

    public synchronized void removeReadCallback(String uuidRead) {
        readCallbacks.remove(uuidRead);
    }

    /**
     * As with read, FastBle fails a notify with a timeout after the operate timeout, while this
     * stub waits for onDescriptorWrite with no limit.
     */
    public synchronized void notify(String uuidService, String uuidNotify, BleNotifyCallback callback) {
        BluetoothGattCharacteristic characteristic = characteristic(uuidService, uuidNotify);
        if (characteristic == null || (characteristic.getProperties() & BluetoothGattCharacteristic.PROPERTY_NOTIFY) == 0) {
            callback.onNotifyFailure(other("this characteristic not support notify!"));
            return;
        }
        notifyCallbacks.put(uuidNotify, callback);
        if (!bluetoothGatt.setCharacteristicNotification(characteristic, true)) {
            callback.onNotifyFailure(other("gatt setCharacteristicNotification fail"));
            return;
        }
        BluetoothGattDescriptor descriptor = characteristic.getDescriptor(CCCD);
        if (descriptor == null) {
            callback.onNotifyFailure(other("descriptor equals null"));
            return;
        }
        pendingNotify.add(uuidNotify);
        descriptor.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
        if (!bluetoothGatt.writeDescriptor(descriptor)) {
            pendingNotify.remove(uuidNotify);
            callback.onNotifyFailure(other("gatt writeDescriptor fail"));
        }
    }

    private synchronized void onNotifyEnabled(BluetoothGattDescriptor descriptor, int status) {
        String uuid = descriptor.getCharacteristic().getUuid().toString();
        for (String key : new ArrayList<>(pendingNotify)) {
            BleNotifyCallback callback = notifyCallbacks.get(key);
            if (key.equalsIgnoreCase(uuid)) {
                pendingNotify.remove(key);
                if (callback == null) {
                    continue;
                }
                if (status == BluetoothGatt.GATT_SUCCESS) {
                    callback.onNotifySuccess();
                } else {
                    callback.onNotifyFailure(gatt(status));
                }
            }
        }
    }

    private synchronized void onChanged(UUID uuid, byte[] value) {
        for (Map.Entry<String, BleNotifyCallback> entry : new ArrayList<>(notifyCallbacks.entrySet())) {
            if (entry.getKey().equalsIgnoreCase(uuid.toString())) {
                entry.getValue().onCharacteristicChanged(value);
            }
        }
    }

    private synchronized void onRead(UUID uuid, byte[] value, int status) {
        for (Map.Entry<String, BleReadCallback> entry : new ArrayList<>(readCallbacks.entrySet())) {
            if (entry.getKey().equalsIgnoreCase(uuid.toString())) {
                if (status == BluetoothGatt.GATT_SUCCESS) {
                    entry.getValue().onReadSuccess(value);
                } else {
                    entry.getValue().onReadFailure(gatt(status));
                }
            }
        }
    }

    private synchronized void onStateChange(BluetoothGatt gatt, int status, int newState) {
        if (gatt != bluetoothGatt) {
            return;
        }
        if (newState == BluetoothProfile.STATE_CONNECTED && state == State.CONNECTING) {
            handler.removeCallbacks(connectTimeout);
            if (!gatt.discoverServices()) {
                failConnect(status);
            }
        } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
            if (state == State.CONNECTING) {
                handler.removeCallbacks(connectTimeout);
                closeGatt();
                if (!isActiveDisconnect && connectRetry < manager.getReConnectCount()) {
                    connectRetry++;
                    final BleGattCallback callback = bleGattCallback;
                    handler.postDelayed(() -> connect(manager.getContext(), callback), manager.getReConnectInterval());
                } else {
                    failConnect(status);
                }
            } else if (state == State.CONNECTED) {
                state = State.DISCONNECTED;
                closeGatt();
                manager.removeConnected(this);
                BleGattCallback callback = bleGattCallback;
                writeCallback = null;
                mtuCallback = null;
                notifyCallbacks.clear();
                readCallbacks.clear();
                if (callback != null) {
                    callback.onDisConnected(isActiveDisconnect, bleDevice, gatt, status);
                }
            }
        }
    }

    private void failConnect(int status) {
        state = State.DISCONNECTED;
        closeGatt();
        if (bleGattCallback != null) {
            bleGattCallback.onConnectFail(bleDevice, gatt(status));
        }
    }

    private synchronized void onDiscovered(BluetoothGatt gatt, int status) {
        if (gatt != bluetoothGatt || state != State.CONNECTING) {
            return;
        }
        if (status == BluetoothGatt.GATT_SUCCESS) {
            state = State.CONNECTED;
            connectRetry = 0;
            manager.addConnected(this);
            if (bleGattCallback != null) {
                bleGattCallback.onConnectSuccess(bleDevice, gatt, status);
            }
        } else {
            gatt.disconnect();
            failConnect(status);
        }
    }

    private synchronized void onMtu(int mtu, int status) {
        handler.removeCallbacks(mtuTimeout);
        BleMtuChangedCallback callback = mtuCallback;
        mtuCallback = null;
        if (callback == null) {
            return;
        }
        if (status == BluetoothGatt.GATT_SUCCESS) {
            callback.onMtuChanged(mtu);
        } else {
            callback.onSetMTUFailure(gatt(status));
        }
    }

    /** Every event of the platform is handed on to the main thread. */
    private final BluetoothGattCallback coreGattCallback = new BluetoothGattCallback() {
        @Override
        public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
            handler.post(() -> onStateChange(gatt, status, newState));
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt gatt, int status) {
            handler.post(() -> onDiscovered(gatt, status));
        }

        @Override
        public void onMtuChanged(BluetoothGatt gatt, int mtu, int status) {
            handler.post(() -> onMtu(mtu, status));
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
            handler.post(() -> onPacketWritten(characteristic, status));
        }

        @Override
        public void onCharacteristicRead(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
            byte[] value = characteristic.getValue();
            handler.post(() -> onRead(characteristic.getUuid(), value, status));
        }

        @Override
        public void onCharacteristicRead(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, byte[] value, int status) {
            handler.post(() -> onRead(characteristic.getUuid(), value, status));
        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
            byte[] value = characteristic.getValue();
            handler.post(() -> onChanged(characteristic.getUuid(), value));
        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, byte[] value) {
            handler.post(() -> onChanged(characteristic.getUuid(), value));
        }

        @Override
        public void onDescriptorWrite(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
            handler.post(() -> onNotifyEnabled(descriptor, status));
        }
    };

    private static BleException timeout() {
        return new BleException(BleException.ERROR_CODE_TIMEOUT, "Timeout Exception Occurred!");
    }

    private static BleException gatt(int status) {
        return new BleException(BleException.ERROR_CODE_GATT, "Gatt Exception Occurred! status " + status);
    }

    private static BleException other(String description) {
        return new BleException(BleException.ERROR_CODE_OTHER, description);
    }
}
