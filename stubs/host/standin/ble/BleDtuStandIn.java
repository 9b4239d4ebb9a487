// Stand-in of the BLE radio around the DTUs / collectors (no real devices here): it advertises the
// BleDtuDevice list through Robolectric's ShadowBluetoothLeScanner, takes the GATT links the app opens
// (ShadowBluetoothDevice / ShadowBluetoothGatt), offers service 53300000 and passes writes, reads and
// notifications between the app and the devices. Used by tests and by the start command.
package standin.ble;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.os.Handler;
import android.os.Looper;

import org.robolectric.shadows.ShadowBluetoothGatt;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * Simulates BLE collectors for Robolectric. It grants the app's Bluetooth and location permissions
 * and switches the default adapter on. Each added device gets a single scan result and a GATT
 * connection interceptor; when the app connects, attach() offers one service and wraps the app's
 * callback in a Link. Link passes platform events on to the app and joins written packets into one
 * command, handing it to device.take() after a short packet or after a 30 ms gap following a full
 * 20-byte packet. Replies then go out 50 ms apart as notifications on every subscribed
 * characteristic. Connects, replies and drops are posted to a main-looper Handler, so they happen
 * only as the test's main-looper clock advances.
 */
public class BleDtuStandIn {

    public static final UUID SERVICE = UUID.fromString("53300000-0023-4BD4-BBD5-A6920E4C5653");
    public static final UUID READ_WRITE = UUID.fromString("53300001-0023-4BD4-BBD5-A6920E4C5653");
    public static final UUID NOTIFY = UUID.fromString("53300005-0023-4BD4-BBD5-A6920E4C5653");
    private static final UUID CCCD = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");
    /** A device takes a command as whole once no packet followed for this long. */
    private static final long COMMAND_GAP_MS = 30;
    /** Packet size of the app's split writes. */
    private static final int SPLIT_PACKET = 20;
    /** Time a device needs to answer. */
    private static final long ANSWER_MS = 50;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<BleDtuDevice> devices = new ArrayList<>();
    private final BluetoothAdapter adapter;

    /**
     * Bluetooth on, the app's Bluetooth and location permissions granted.
     */
    public BleDtuStandIn(Application app) {
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT,
                Manifest.permission.BLUETOOTH_ADVERTISE, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        adapter = BluetoothAdapter.getDefaultAdapter();
        shadowOf(adapter).setEnabled(true);
    }

    /**
     * The usual bench: two DTUs with valid PNs (one named by its PN, one carrying it in the
     * advertisement) and one device of another kind.
     */
    public static BleDtuStandIn startDefault(Application app) {
        BleDtuStandIn standIn = new BleDtuStandIn(app);
        standIn.add(new BleDtuDevice("A1234567890123", "C8:47:8C:00:00:01", null));
        standIn.add(new BleDtuDevice("DTU-PRO", "C8:47:8C:00:00:02", "B12345678901234567"));
        standIn.add(new BleDtuDevice("Headset 7", "C8:47:8C:00:00:03", null));
        for (BleDtuDevice device : standIn.devices) {
            device.addRouter("Office", "office-pass");
            device.addRouter("Workshop", "workshop-pass");
        }
        return standIn;
    }

    public BleDtuDevice device(String name) {
        for (BleDtuDevice device : devices) {
            if (device.name.equals(name)) {
                return device;
            }
        }
        return null;
    }

    public List<BleDtuDevice> devices() {
        return new ArrayList<>(devices);
    }

    /** The device starts advertising and accepting links. */
    public void add(final BleDtuDevice device) {
        devices.add(device);
        BluetoothDevice bluetoothDevice = adapter.getRemoteDevice(device.mac);
        shadowOf(bluetoothDevice).setName(device.name);
        shadowOf(bluetoothDevice).setGattConnectionInterceptor(gatt -> attach(device, gatt));
        byte[] record = advertisement(device);
        // Every scan result has a fixed RSSI of -55 and one timestamp taken when the device is
        // added, unlike a real radio, where both change with each advertisement received.
        shadowOf(adapter.getBluetoothLeScanner()).addScanResult(
                new ScanResult(bluetoothDevice, ScanRecord.parseFromBytes(record), -55, System.nanoTime()));
    }

    /** Flags, complete local name and, with a PN, manufacturer data: company 0xFFFF + the PN in ASCII. */
    private static byte[] advertisement(BleDtuDevice device) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(2);
        out.write(0x01);
        out.write(0x06);
        byte[] name = device.name.getBytes(StandardCharsets.UTF_8);
        out.write(name.length + 1);
        out.write(0x09);
        out.write(name, 0, name.length);
        if (device.advertisedPn != null) {
            byte[] pn = device.advertisedPn.getBytes(StandardCharsets.US_ASCII);
            out.write(pn.length + 3);
            out.write(0xFF);
            out.write(0xFF);
            out.write(0xFF);
            out.write(pn, 0, pn.length);
        }
        return out.toByteArray();
    }

    /** The device drops the link, as when it reboots or goes out of range. */
    public void dropLinks(BleDtuDevice device) {
        BluetoothDevice bluetoothDevice = adapter.getRemoteDevice(device.mac);
        for (BluetoothGatt gatt : shadowOf(bluetoothDevice).getBluetoothGatts()) {
            ShadowBluetoothGatt shadowGatt = shadowOf(gatt);
            if (shadowGatt.isConnected() && shadowGatt.getGattCallback() != null) {
                shadowGatt.getGattCallback().onConnectionStateChange(gatt, BluetoothGatt.GATT_SUCCESS, BluetoothProfile.STATE_DISCONNECTED);
            }
        }
    }

    private void attach(BleDtuDevice device, BluetoothGatt gatt) {
        ShadowBluetoothGatt shadowGatt = shadowOf(gatt);
        BluetoothGattService service = new BluetoothGattService(SERVICE, BluetoothGattService.SERVICE_TYPE_PRIMARY);
        BluetoothGattCharacteristic readWrite = new BluetoothGattCharacteristic(READ_WRITE,
                BluetoothGattCharacteristic.PROPERTY_READ | BluetoothGattCharacteristic.PROPERTY_WRITE
                        | BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE | BluetoothGattCharacteristic.PROPERTY_NOTIFY,
                BluetoothGattCharacteristic.PERMISSION_READ | BluetoothGattCharacteristic.PERMISSION_WRITE);
        BluetoothGattCharacteristic notify = new BluetoothGattCharacteristic(NOTIFY,
                BluetoothGattCharacteristic.PROPERTY_NOTIFY | BluetoothGattCharacteristic.PROPERTY_READ,
                BluetoothGattCharacteristic.PERMISSION_READ);
        readWrite.addDescriptor(new BluetoothGattDescriptor(CCCD,
                BluetoothGattDescriptor.PERMISSION_READ | BluetoothGattDescriptor.PERMISSION_WRITE));
        notify.addDescriptor(new BluetoothGattDescriptor(CCCD,
                BluetoothGattDescriptor.PERMISSION_READ | BluetoothGattDescriptor.PERMISSION_WRITE));
        service.addCharacteristic(readWrite);
        service.addCharacteristic(notify);
        shadowGatt.addDiscoverableService(service);
        shadowGatt.allowCharacteristicNotification(readWrite);
        shadowGatt.allowCharacteristicNotification(notify);
        shadowGatt.setGattCallback(new Link(device, gatt, shadowGatt.getGattCallback()));
        if (device.connectable) {
            handler.post(gatt::connect);
        } else {
            handler.postDelayed(() -> shadowGatt.getGattCallback().onConnectionStateChange(gatt, 133, BluetoothProfile.STATE_DISCONNECTED), 100);
        }
    }

    /** One link: hands every platform event on to the app and lets the device see writes and reads. */
    private class Link extends BluetoothGattCallback {
        private final BleDtuDevice device;
        private final BluetoothGatt gatt;
        private final BluetoothGattCallback app;
        private final List<BluetoothGattCharacteristic> subscribed = new ArrayList<>();
        private final ByteArrayOutputStream command = new ByteArrayOutputStream();
        private final Runnable endOfCommand = this::endOfCommand;

        Link(BleDtuDevice device, BluetoothGatt gatt, BluetoothGattCallback app) {
            this.device = device;
            this.gatt = gatt;
            this.app = app;
        }

        @Override
        public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
            app.onConnectionStateChange(gatt, status, newState);
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt gatt, int status) {
            app.onServicesDiscovered(gatt, status);
        }

        @Override
        public void onMtuChanged(BluetoothGatt gatt, int mtu, int status) {
            app.onMtuChanged(gatt, mtu, status);
        }

        @Override
        public void onDescriptorWrite(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
            synchronized (subscribed) {
                subscribed.remove(descriptor.getCharacteristic());
                if (java.util.Arrays.equals(descriptor.getValue(), BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE)) {
                    subscribed.add(descriptor.getCharacteristic());
                }
            }
            app.onDescriptorWrite(gatt, descriptor, status);
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
            byte[] packet = characteristic.getValue();
            synchronized (command) {
                command.write(packet, 0, packet.length);
            }
            handler.removeCallbacks(endOfCommand);
            // A split write sends full packets but the last; a full packet may have more to come.
            if (packet.length == SPLIT_PACKET) {
                handler.postDelayed(endOfCommand, COMMAND_GAP_MS);
            } else {
                endOfCommand();
            }
            app.onCharacteristicWrite(gatt, characteristic, status);
        }

        @Override
        public void onCharacteristicRead(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
            // Either characteristic answers a read with the same device.read() value, and the
            // platform-supplied value is ignored, unlike real GATT, where each characteristic
            // keeps its own value.
            byte[] value = device.read();
            characteristic.setValue(value);
            app.onCharacteristicRead(gatt, characteristic, status);
        }

        @Override
        public void onCharacteristicRead(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, byte[] ignored, int status) {
            byte[] value = device.read();
            characteristic.setValue(value);
            app.onCharacteristicRead(gatt, characteristic, value, status);
        }

        private void endOfCommand() {
            String text;
            synchronized (command) {
                text = new String(command.toByteArray(), StandardCharsets.UTF_8);
                command.reset();
            }
            final List<String> replies = device.take(text);
            if (text.startsWith("AT+RESET=S") && !replies.isEmpty() && replies.get(0).endsWith("W000")) {
                handler.postDelayed(() -> dropLinks(device), 500);
            }
            long delay = ANSWER_MS;
            for (final String reply : replies) {
                handler.postDelayed(() -> send(reply), delay);
                delay += ANSWER_MS;
            }
        }

        private void send(String reply) {
            if (!shadowOf(gatt).isConnected()) {
                return;
            }
            byte[] value = reply.getBytes(StandardCharsets.UTF_8);
            List<BluetoothGattCharacteristic> targets;
            synchronized (subscribed) {
                targets = new ArrayList<>(subscribed);
            }
            for (BluetoothGattCharacteristic characteristic : targets) {
                characteristic.setValue(value);
                app.onCharacteristicChanged(gatt, characteristic, value);
            }
        }
    }
}
