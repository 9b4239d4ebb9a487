/*
 * For the node named by the fragment argument, this screen draws an on/off switch, the address, a
 * brightness seek bar with its label, and a colour preview from the node's lum and temp. The
 * switch, the +/- buttons and releasing the seek bar each send a generic OnOff or Lightness Set
 * message through the mesh service with the default app key. The views other than the touched
 * control are redrawn from the node only when a node-status-changed event for this address
 * arrives. The listener is added in onCreateView and removed in onDestroyView.
 */
package com.calmeto.smarthelper.mesh.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.calmeto.smarthelper.R;
import com.calmeto.smarthelper.base.BaseApplication;
import com.calmeto.smarthelper.databinding.FragmentDeviceControlBinding;
import com.calmeto.smarthelper.mesh.model.AppSettings;
import com.calmeto.smarthelper.mesh.model.NodeInfo;
import com.calmeto.smarthelper.mesh.model.NodeStatusChangedEvent;
import com.calmeto.smarthelper.mesh.model.OnlineState;
import com.telink.ble.mesh.core.message.generic.OnOffSetMessage;
import com.telink.ble.mesh.core.message.lighting.LightnessSetMessage;
import com.telink.ble.mesh.foundation.Event;
import com.telink.ble.mesh.foundation.EventListener;
import com.telink.ble.mesh.foundation.MeshService;

/**
 * Switches one light (argument "deviceAddress") on and off and sets its brightness; shows the
 * state it reports.
 */
public class DeviceControlFragment extends Fragment implements EventListener<String> {

    /**
     * Brightness change, in percent, per tap of + or -.
     */
    private static final int LUM_STEP = 10;

    private FragmentDeviceControlBinding binding;
    private NodeInfo deviceInfo;

    public static DeviceControlFragment newInstance(int deviceAddress) {
        DeviceControlFragment fragment = new DeviceControlFragment();
        Bundle args = new Bundle();
        args.putInt("deviceAddress", deviceAddress);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentDeviceControlBinding.inflate(inflater, container, false);
        // No null check: the hosting screen finishes before building its pager when the node is
        // missing.
        deviceInfo = BaseApplication.getInstance().getMeshInfo().getDeviceByMeshAddress(requireArguments().getInt("deviceAddress"));

        // isChecked already reflects the toggle caused by this click, so a checked switch sends 1
        // and an unchecked one sends 0.
        binding.switchEle.setOnClickListener(v -> sendOnOff(binding.switchEle.isChecked() ? 1 : 0));
        // The new value is clamped to 0..100 and based on the last reported lum, e.g. 95 gives 100
        // and, on minus, 5 gives 0.
        binding.ivLumAdd.setOnClickListener(v -> sendLum(Math.min(100, deviceInfo.lum + LUM_STEP)));
        binding.ivLumMinus.setOnClickListener(v -> sendLum(Math.max(0, deviceInfo.lum - LUM_STEP)));
        binding.sbBrightness.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only user drags update the label here; refreshUI sets the label itself when it
                // moves the bar.
                if (fromUser) {
                    binding.tvLum.setText(getString(R.string.mesh_lum, progress));
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Sends once when the finger lifts rather than on every progress step.
                sendLum(seekBar.getProgress());
            }
        });
        BaseApplication.getInstance().addEventListener(NodeStatusChangedEvent.EVENT_TYPE_NODE_STATUS_CHANGED, this);
        refreshUI();
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        BaseApplication.getInstance().removeEventListener(this);
    }

    private void sendOnOff(int onOff) {
        // The last two arguments follow AppSettings.ONLINE_STATUS_ENABLE: true gives false and 0,
        // false gives true and 1.
        OnOffSetMessage message = OnOffSetMessage.getSimple(deviceInfo.meshAddress,
                BaseApplication.getInstance().getMeshInfo().getDefaultAppKeyIndex(),
                onOff, !AppSettings.ONLINE_STATUS_ENABLE, AppSettings.ONLINE_STATUS_ENABLE ? 0 : 1);
        MeshService.getInstance().sendMeshMessage(message);
    }

    /**
     * lum 0..100 goes out as lightness 0..65535
     */
    private void sendLum(int lum) {
        // Integer math: 50 becomes 3276750 / 100 = 32767, 100 becomes 65535, and 0 stays 0; the
        // largest product, 6553500, fits in an int.
        LightnessSetMessage message = LightnessSetMessage.getSimple(deviceInfo.meshAddress,
                BaseApplication.getInstance().getMeshInfo().getDefaultAppKeyIndex(),
                lum * 65535 / 100, !AppSettings.ONLINE_STATUS_ENABLE, AppSettings.ONLINE_STATUS_ENABLE ? 0 : 1);
        MeshService.getInstance().sendMeshMessage(message);
    }

    private void refreshUI() {
        // The switch shows on only when the online state is exactly OnlineState.ON.
        boolean on = deviceInfo.getOnlineState() == OnlineState.ON;
        binding.switchEle.setChecked(on);
        binding.tvEle.setText(String.format("%04X", deviceInfo.meshAddress));
        binding.sbBrightness.setProgress(deviceInfo.lum);
        binding.tvLum.setText(getString(R.string.mesh_lum, deviceInfo.lum));
        // When the light is not ON the preview gets brightness 0 but keeps the node's temperature.
        binding.cpsColor.setColor(on ? deviceInfo.lum : 0, deviceInfo.temp);
    }

    @Override
    public void performed(Event<String> event) {
        // The cast holds because node-status-changed is the only event type this fragment
        // registers for.
        NodeInfo node = ((NodeStatusChangedEvent) event).getNodeInfo();
        // The binding check and the address match drop events that arrive without a view or that
        // are for other nodes.
        if (binding != null && node.meshAddress == deviceInfo.meshAddress) {
            requireActivity().runOnUiThread(this::refreshUI);
        }
    }
}
