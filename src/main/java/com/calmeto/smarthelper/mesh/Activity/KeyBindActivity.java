/*
 * Shows one provisioned node's address, MAC and UUID, and on a tap asks the mesh service to bind
 * the network's default app key to it. The tap disables the button, idles the service and starts
 * binding; the outcome returns as a bind-success or bind-fail event through performed. Success
 * marks the node bound, stores the composition data the binding reported, saves the mesh info and
 * closes the screen. Failure re-enables the button for another try. Listeners are added in
 * onCreate and removed in onDestroy.
 */
package com.calmeto.smarthelper.mesh.Activity;

import android.os.Bundle;
import android.view.View;

import com.calmeto.smarthelper.R;
import com.calmeto.smarthelper.base.BaseApplication;
import com.calmeto.smarthelper.databinding.ActivityKeyBindBinding;
import com.calmeto.smarthelper.mesh.base.BaseMeshActivity;
import com.calmeto.smarthelper.mesh.model.MeshInfo;
import com.calmeto.smarthelper.mesh.model.NodeInfo;
import com.telink.ble.mesh.entity.BindingDevice;
import com.telink.ble.mesh.foundation.Event;
import com.telink.ble.mesh.foundation.MeshService;
import com.telink.ble.mesh.foundation.event.BindingEvent;
import com.telink.ble.mesh.foundation.parameter.BindingParameters;
import com.telink.ble.mesh.util.Arrays;

/**
 * Binds the default app key to a node that was provisioned but not bound (extra "deviceAddress").
 */
public class KeyBindActivity extends BaseMeshActivity {

    private ActivityKeyBindBinding binding;
    private NodeInfo targetDevice;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityKeyBindBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setTitle(getString(R.string.mesh_key_bind));
        enableBackNav(true);
        // The kick-out control is hidden here; this screen only binds.
        binding.tvKickOut.setVisibility(View.GONE);

        // -1 is the fallback for a missing extra; a null lookup closes the screen before anything
        // else is set up.
        int address = getIntent().getIntExtra("deviceAddress", -1);
        targetDevice = BaseApplication.getInstance().getMeshInfo().getDeviceByMeshAddress(address);
        if (targetDevice == null) {
            toastMsg("device info null!");
            finish();
            return;
        }
        // Example: mesh address 3 prints as "0003", followed by the MAC on the next line and the
        // UUID as hex on the last.
        binding.tvDeviceInfo.setText(String.format("%s: %04X\n%s\nUUID: %s", getString(R.string.mesh_address),
                targetDevice.meshAddress, targetDevice.macAddress, Arrays.bytesToHexString(targetDevice.deviceUUID)));

        // Both result listeners are registered before the button can start a binding, so no
        // outcome can arrive unheard.
        BaseApplication.getInstance().addEventListener(BindingEvent.EVENT_TYPE_BIND_SUCCESS, this);
        BaseApplication.getInstance().addEventListener(BindingEvent.EVENT_TYPE_BIND_FAIL, this);
        binding.tvBind.setOnClickListener(v -> {
            // Disabling stops a second startBinding while one is running; only the fail branch
            // turns the button back on.
            binding.tvBind.setEnabled(false);
            binding.tvProgress.setText(R.string.mesh_key_binding);
            // The service is idled before startBinding is called.
            MeshService.getInstance().idle(true);
            // The binding target uses the node's stored address and UUID together with the mesh
            // info's default app key index.
            BindingDevice bindingDevice = new BindingDevice(targetDevice.meshAddress, targetDevice.deviceUUID,
                    BaseApplication.getInstance().getMeshInfo().getDefaultAppKeyIndex());
            MeshService.getInstance().startBinding(new BindingParameters(bindingDevice));
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        BaseApplication.getInstance().removeEventListener(this);
    }

    @Override
    public void performed(Event<String> event) {
        super.performed(event);
        if (event.getType().equals(BindingEvent.EVENT_TYPE_BIND_SUCCESS)) {
            MeshInfo meshInfo = BaseApplication.getInstance().getMeshInfo();
            // The in-memory node is updated before saveOrUpdate, so the persisted mesh info
            // carries the bound flag and composition data.
            targetDevice.bound = true;
            targetDevice.compositionData = ((BindingEvent) event).getBindingDevice().compositionData;
            meshInfo.saveOrUpdate(this);
            binding.tvProgress.setText(R.string.mesh_key_bind_success);
            finish();
        } else if (event.getType().equals(BindingEvent.EVENT_TYPE_BIND_FAIL)) {
            // The node stays unbound; the text reports the failure and the re-enabled button
            // allows a retry.
            binding.tvProgress.setText(R.string.mesh_key_bind_fail);
            binding.tvBind.setEnabled(true);
        }
    }
}
