// Stand-in of the Telink SIG-mesh SDK's MeshService (not served): a simulated mesh network. It
// scans, provisions and binds the devices of SimulatedMesh, connects to one node of the stored
// network as proxy, delivers sent messages to the nodes they address and hands their status
// answers and the connection events to the application's EventHandler on the main thread.
package com.telink.ble.mesh.foundation;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.telink.ble.mesh.core.message.MeshMessage;
import com.telink.ble.mesh.core.message.NotificationMessage;
import com.telink.ble.mesh.core.networking.ExtendBearerMode;
import com.telink.ble.mesh.entity.AdvertisingDevice;
import com.telink.ble.mesh.entity.BindingDevice;
import com.telink.ble.mesh.entity.ProvisioningDevice;
import com.telink.ble.mesh.foundation.event.BindingEvent;
import com.telink.ble.mesh.foundation.event.MeshEvent;
import com.telink.ble.mesh.foundation.event.NetworkInfoUpdateEvent;
import com.telink.ble.mesh.foundation.event.ProvisioningEvent;
import com.telink.ble.mesh.foundation.event.ScanEvent;
import com.telink.ble.mesh.foundation.event.StatusNotificationEvent;
import com.telink.ble.mesh.foundation.parameter.AutoConnectParameters;
import com.telink.ble.mesh.foundation.parameter.BindingParameters;
import com.telink.ble.mesh.foundation.parameter.ProvisioningParameters;
import com.telink.ble.mesh.foundation.parameter.ScanParameters;
import com.telink.ble.mesh.simulation.SimulatedDevice;
import com.telink.ble.mesh.simulation.SimulatedMesh;
import com.telink.ble.mesh.util.MeshLogger;

import java.util.List;

public class MeshService {
    /** time one provisioning or key binding takes */
    private static final long ACTION_DURATION = 1000;
    /** time between a scan start and the first advertising reports */
    private static final long SCAN_REPORT_DELAY = 300;

    private static final MeshService INSTANCE = new MeshService();

    private final Handler handler = new Handler(Looper.getMainLooper());
    private EventHandler eventHandler;
    private MeshConfiguration configuration;
    private ExtendBearerMode extendBearerMode = ExtendBearerMode.NONE;
    private SimulatedDevice directDevice;
    private AutoConnectParameters autoConnectParameters;
    private final Runnable autoConnectTask = this::tryAutoConnect;

    public static MeshService getInstance() {
        return INSTANCE;
    }

    public void init(Context context, EventHandler eventHandler) {
        this.eventHandler = eventHandler;
    }

    public void setupMeshNetwork(MeshConfiguration configuration) {
        this.configuration = configuration;
    }

    /** logs whether the phone's Bluetooth is usable */
    public void checkBluetoothState() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        MeshLogger.d("bluetooth state: " + (adapter != null && adapter.isEnabled() ? "enabled" : "disabled"));
    }

    public void resetExtendBearerMode(ExtendBearerMode extendBearerMode) {
        this.extendBearerMode = extendBearerMode;
        MeshLogger.d("extend bearer mode: " + extendBearerMode);
    }

    /**
     * Stops auto connect, scan and pending actions; with disconnect the proxy link is dropped too.
     */
    public void idle(boolean disconnect) {
        autoConnectParameters = null;
        handler.removeCallbacksAndMessages(null);
        if (disconnect && directDevice != null) {
            directDevice = null;
            postEvent(new MeshEvent(this, MeshEvent.EVENT_TYPE_DISCONNECTED, "disconnected"));
        }
    }

    /** stops everything and forgets the handler (the screen that owned the service is gone) */
    public void clear() {
        idle(false);
        directDevice = null;
        eventHandler = null;
    }

    /**
     * Keeps looking for a node of the network in range and logs in through it. Nothing happens
     * when already connected.
     */
    public void autoConnect(AutoConnectParameters parameters) {
        autoConnectParameters = parameters;
        if (directDevice != null) {
            return;
        }
        handler.removeCallbacks(autoConnectTask);
        handler.post(autoConnectTask);
    }

    private void tryAutoConnect() {
        if (autoConnectParameters == null || configuration == null || directDevice != null) {
            return;
        }
        for (SimulatedDevice device : SimulatedMesh.getDevices()) {
            if (device.isInRange() && device.isProxy() && device.belongsTo(configuration.networkKey)) {
                directDevice = device;
                MeshLogger.d(String.format("login to node %04X", device.getUnicastAddress()));
                dispatch(new MeshEvent(this, MeshEvent.EVENT_TYPE_AUTO_CONNECT_LOGIN, "auto connect login"));
                return;
            }
        }
        handler.postDelayed(autoConnectTask, autoConnectParameters.retryIntervalMillis);
    }

    public int getDirectConnectedNodeAddress() {
        return directDevice == null ? 0 : directDevice.getUnicastAddress();
    }

    /** whether the proxy node reports online status by itself: the simulated nodes do not */
    public boolean getOnlineStatus() {
        return false;
    }

    /**
     * Sends through the proxy; every node of the network in range that the destination addresses
     * gets it. Returns false without a proxy link.
     */
    public boolean sendMeshMessage(MeshMessage meshMessage) {
        if (directDevice == null || configuration == null) {
            MeshLogger.d("send mesh message fail: not connected");
            return false;
        }
        configuration.sequenceNumber++;
        postEvent(new NetworkInfoUpdateEvent(this, NetworkInfoUpdateEvent.EVENT_TYPE_NETWORKD_INFO_UPDATE,
                configuration.sequenceNumber, configuration.ivIndex));
        int dst = meshMessage.getDestinationAddress();
        boolean groupOrAll = dst >= 0xC000;
        for (SimulatedDevice device : SimulatedMesh.getDevices()) {
            if (!device.isInRange() || !device.belongsTo(configuration.networkKey)) {
                continue;
            }
            if (!groupOrAll && !device.hasElementAddress(dst)) {
                continue;
            }
            boolean wasDirect = device == directDevice;
            List<NotificationMessage> answers = device.receive(meshMessage);
            for (NotificationMessage answer : answers) {
                postEvent(new StatusNotificationEvent(this, answer.getStatusMessage().getClass().getName(), answer));
            }
            // a node that was reset leaves the network and drops the link if it was the proxy
            if (wasDirect && !device.belongsTo(configuration.networkKey)) {
                directDevice = null;
                postEvent(new MeshEvent(this, MeshEvent.EVENT_TYPE_DISCONNECTED, "proxy node reset"));
                if (autoConnectParameters != null) {
                    handler.postDelayed(autoConnectTask, autoConnectParameters.retryIntervalMillis);
                }
            }
        }
        return true;
    }

    /** reports each unprovisioned device in range, then the end of the scan */
    public void startScan(ScanParameters parameters) {
        handler.postDelayed(() -> {
            for (SimulatedDevice device : SimulatedMesh.getDevices()) {
                if (device.isInRange() && !device.isProvisioned()) {
                    dispatch(new ScanEvent(this, ScanEvent.EVENT_TYPE_DEVICE_FOUND,
                            new AdvertisingDevice(device.macAddress, device.deviceUUID, -50)));
                }
            }
        }, SCAN_REPORT_DELAY);
        handler.postDelayed(() -> dispatch(new ScanEvent(this, ScanEvent.EVENT_TYPE_SCAN_TIMEOUT, null)),
                parameters.scanTimeout);
    }

    /** gives the device the network key and its address; the device key comes back in the event */
    public void startProvisioning(ProvisioningParameters parameters) {
        ProvisioningDevice provisioningDevice = parameters.provisioningDevice;
        handler.postDelayed(() -> {
            SimulatedDevice device = SimulatedMesh.findByUUID(provisioningDevice.deviceUUID);
            if (device == null || !device.isInRange() || device.isProvisioned() || configuration == null) {
                dispatch(new ProvisioningEvent(this, ProvisioningEvent.EVENT_TYPE_PROVISION_FAIL, provisioningDevice));
                return;
            }
            provisioningDevice.deviceKey = device.provision(configuration.networkKey, provisioningDevice.unicastAddress);
            provisioningDevice.elementCount = device.elementCount;
            dispatch(new ProvisioningEvent(this, ProvisioningEvent.EVENT_TYPE_PROVISION_SUCCESS, provisioningDevice));
        }, ACTION_DURATION);
    }

    /** reads the node's composition data and binds the app key to it */
    public void startBinding(BindingParameters parameters) {
        BindingDevice bindingDevice = parameters.bindingDevice;
        handler.postDelayed(() -> {
            SimulatedDevice device = SimulatedMesh.findByUUID(bindingDevice.deviceUUID);
            byte[] appKey = configuration == null ? null : configuration.appKeyMap.get(bindingDevice.appKeyIndex);
            if (device == null || !device.isInRange() || appKey == null
                    || !device.belongsTo(configuration.networkKey) || device.getUnicastAddress() != bindingDevice.meshAddress) {
                dispatch(new BindingEvent(this, BindingEvent.EVENT_TYPE_BIND_FAIL, bindingDevice));
                return;
            }
            device.bindAppKey(bindingDevice.appKeyIndex, appKey);
            bindingDevice.compositionData = device.getCompositionData();
            dispatch(new BindingEvent(this, BindingEvent.EVENT_TYPE_BIND_SUCCESS, bindingDevice));
        }, ACTION_DURATION);
    }

    private void postEvent(Event<String> event) {
        handler.post(() -> dispatch(event));
    }

    private void dispatch(Event<String> event) {
        if (eventHandler != null) {
            eventHandler.onEventHandle(event);
        }
    }
}
