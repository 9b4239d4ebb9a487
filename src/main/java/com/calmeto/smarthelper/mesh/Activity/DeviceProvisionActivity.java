/*
 * Lists the unprovisioned devices found by the scan, once per UUID, and adds them to the stored
 * mesh network one at a time. startProvision gives the device the next address and starts
 * provisioning. Success records the node, saves the network and starts binding the default app
 * key. A provisioning failure or the end of binding goes to onActionDone, which frees the slot
 * and, in add-all mode, starts the next idle device. The results arrive as events through the
 * listeners registered in onCreate, which onDestroy removes again. processingDevice is what keeps
 * it to one job.
 */
package com.calmeto.smarthelper.mesh.Activity;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.calmeto.smarthelper.R;
import com.calmeto.smarthelper.base.BaseApplication;
import com.calmeto.smarthelper.databinding.ActivityDeviceProvisionBinding;
import com.calmeto.smarthelper.mesh.adapter.DeviceProvisionListAdapter;
import com.calmeto.smarthelper.mesh.base.BaseMeshActivity;
import com.calmeto.smarthelper.mesh.model.MeshInfo;
import com.calmeto.smarthelper.mesh.model.NetworkingDevice;
import com.calmeto.smarthelper.mesh.model.NodeInfo;
import com.telink.ble.mesh.entity.AdvertisingDevice;
import com.telink.ble.mesh.entity.BindingDevice;
import com.telink.ble.mesh.entity.ProvisioningDevice;
import com.telink.ble.mesh.foundation.Event;
import com.telink.ble.mesh.foundation.MeshService;
import com.telink.ble.mesh.foundation.event.BindingEvent;
import com.telink.ble.mesh.foundation.event.ProvisioningEvent;
import com.telink.ble.mesh.foundation.event.ScanEvent;
import com.telink.ble.mesh.foundation.parameter.BindingParameters;
import com.telink.ble.mesh.foundation.parameter.ProvisioningParameters;
import com.telink.ble.mesh.foundation.parameter.ScanParameters;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Finds unprovisioned devices, provisions them into the stored network (next free address) and
 * binds the default app key; one device at a time.
 */
public class DeviceProvisionActivity extends BaseMeshActivity {

    private ActivityDeviceProvisionBinding binding;
    /**
     * Filled in the order devices are found, and never shrunk here.
     */
    private final List<NetworkingDevice> devices = new ArrayList<>();
    private DeviceProvisionListAdapter mAdapter;
    /** the device being provisioned or bound, null when idle */
    private NetworkingDevice processingDevice;
    /** "add all": go on with the next idle device after each one */
    private boolean addAll = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityDeviceProvisionBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setTitle(getString(R.string.mesh_device_provision));
        enableBackNav(true);
        binding.btnRemoteScan.setVisibility(View.GONE);
        binding.tvLog.setVisibility(View.GONE);

        mAdapter = new DeviceProvisionListAdapter(this, devices);
        // A tap is ignored while another device is being provisioned or bound.
        mAdapter.setOnAddClickListener(position -> {
            if (processingDevice == null) {
                startProvision(devices.get(position));
            }
        });
        binding.rvDevices.setLayoutManager(new LinearLayoutManager(this));
        binding.rvDevices.setAdapter(mAdapter);
        binding.btnAddAll.setOnClickListener(v -> {
            // The flag is set even when a job is running; onActionDone then starts the next idle
            // device once that job ends.
            addAll = true;
            if (processingDevice == null) {
                provisionNext();
            }
        });

        // Each type is registered separately, but onDestroy removes this listener from all of them
        // with one call.
        BaseApplication.getInstance().addEventListener(ScanEvent.EVENT_TYPE_DEVICE_FOUND, this);
        BaseApplication.getInstance().addEventListener(ProvisioningEvent.EVENT_TYPE_PROVISION_SUCCESS, this);
        BaseApplication.getInstance().addEventListener(ProvisioningEvent.EVENT_TYPE_PROVISION_FAIL, this);
        BaseApplication.getInstance().addEventListener(BindingEvent.EVENT_TYPE_BIND_SUCCESS, this);
        BaseApplication.getInstance().addEventListener(BindingEvent.EVENT_TYPE_BIND_FAIL, this);

        // provisioning uses the radio alone: the proxy link is dropped while this screen is open
        MeshService.getInstance().idle(true);
        // The scan runs while the screen is open; each device it finds arrives as a DEVICE_FOUND
        // event.
        MeshService.getInstance().startScan(ScanParameters.getDefault());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        BaseApplication.getInstance().removeEventListener(this);
    }

    private void provisionNext() {
        // Takes the first IDLE device in list order; once none is left, add-all mode ends, so
        // devices found later are not provisioned automatically.
        for (NetworkingDevice device : devices) {
            if (device.state == NetworkingDevice.State.IDLE) {
                startProvision(device);
                return;
            }
        }
        addAll = false;
    }

    private void startProvision(NetworkingDevice device) {
        processingDevice = device;
        device.state = NetworkingDevice.State.PROVISIONING;
        // The index is only read here. It is advanced only on success, so after a failure the next
        // device tries the same address.
        int address = BaseApplication.getInstance().getMeshInfo().provisionIndex;
        ProvisioningDevice provisioningDevice = new ProvisioningDevice(device.advertisingDevice.deviceUUID, address);
        MeshService.getInstance().startProvisioning(new ProvisioningParameters(provisioningDevice));
        mAdapter.notifyDataSetChanged();
    }

    /**
     * processingDevice still holds the device, so its MAC can be copied and the node attached to
     * it.
     */
    private void onProvisionSuccess(ProvisioningDevice provisioningDevice) {
        MeshInfo meshInfo = BaseApplication.getInstance().getMeshInfo();
        NodeInfo nodeInfo = new NodeInfo();
        nodeInfo.meshAddress = provisioningDevice.unicastAddress;
        nodeInfo.deviceUUID = provisioningDevice.deviceUUID;
        nodeInfo.macAddress = processingDevice.advertisingDevice.macAddress;
        nodeInfo.elementCnt = provisioningDevice.elementCount;
        nodeInfo.deviceKey = provisioningDevice.deviceKey;
        meshInfo.nodes.add(nodeInfo);
        // The element count is passed so the next address is set past this node, and saving
        // happens after that, so the stored network holds the new node and the new index together.
        meshInfo.increaseProvisionIndex(provisioningDevice.elementCount);
        meshInfo.saveOrUpdate(this);

        processingDevice.nodeInfo = nodeInfo;
        // processingDevice stays set, so the bind result events are not dropped by the check in
        // performed.
        processingDevice.state = NetworkingDevice.State.BINDING;
        BindingDevice bindingDevice = new BindingDevice(nodeInfo.meshAddress, nodeInfo.deviceUUID, meshInfo.getDefaultAppKeyIndex());
        MeshService.getInstance().startBinding(new BindingParameters(bindingDevice));
    }

    private void onBindSuccess(BindingDevice bindingDevice) {
        NodeInfo nodeInfo = processingDevice.nodeInfo;
        nodeInfo.bound = true;
        nodeInfo.compositionData = bindingDevice.compositionData;
        // Saved again so the stored node also records that it is bound and its composition data.
        BaseApplication.getInstance().getMeshInfo().saveOrUpdate(this);
        processingDevice.state = NetworkingDevice.State.BIND_SUCCESS;
    }

    private void onActionDone() {
        // Cleared before provisionNext, so the tap and "add all" handlers see the screen as idle
        // when nothing else starts.
        processingDevice = null;
        mAdapter.notifyDataSetChanged();
        if (addAll) {
            provisionNext();
        }
    }

    @Override
    public void performed(Event<String> event) {
        // The base class sees each event before this screen's own handling.
        super.performed(event);
        String type = event.getType();
        if (type.equals(ScanEvent.EVENT_TYPE_DEVICE_FOUND)) {
            AdvertisingDevice advertisingDevice = ((ScanEvent) event).getAdvertisingDevice();
            for (NetworkingDevice device : devices) {
                // UUIDs are byte arrays, so they are compared by content; a device that is found
                // again is ignored.
                if (Arrays.equals(device.advertisingDevice.deviceUUID, advertisingDevice.deviceUUID)) {
                    return;
                }
            }
            devices.add(new NetworkingDevice(advertisingDevice));
            mAdapter.notifyDataSetChanged();
        } else if (processingDevice == null) {
            // Provisioning or binding events that come in while no job runs are ignored.
            return;
        } else if (type.equals(ProvisioningEvent.EVENT_TYPE_PROVISION_SUCCESS)) {
            onProvisionSuccess(((ProvisioningEvent) event).getProvisioningDevice());
            // No onActionDone here, since the same device goes on to binding and the job ends only
            // when binding does.
            mAdapter.notifyDataSetChanged();
        } else if (type.equals(ProvisioningEvent.EVENT_TYPE_PROVISION_FAIL)) {
            // The address index is left unchanged, so the failed attempt uses up no address.
            processingDevice.state = NetworkingDevice.State.PROVISION_FAIL;
            onActionDone();
        } else if (type.equals(BindingEvent.EVENT_TYPE_BIND_SUCCESS)) {
            onBindSuccess(((BindingEvent) event).getBindingDevice());
            onActionDone();
        } else if (type.equals(BindingEvent.EVENT_TYPE_BIND_FAIL)) {
            // the node stays in the network unbound; a long-press on it opens the key binding
            processingDevice.state = NetworkingDevice.State.BIND_FAIL;
            onActionDone();
        }
    }
}
