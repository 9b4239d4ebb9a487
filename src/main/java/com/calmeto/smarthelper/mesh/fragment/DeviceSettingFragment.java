/*
 * Shows one node's MAC, mesh address and UUID, hides the configuration rows of the shared layout
 * and offers a kick-out button. Kick-out sends a NodeResetMessage to the node, removes it from the
 * mesh info, saves, and finishes the host activity, in that order and without waiting for a reply.
 */
package com.calmeto.smarthelper.mesh.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.calmeto.smarthelper.R;
import com.calmeto.smarthelper.base.BaseApplication;
import com.calmeto.smarthelper.databinding.FragmentDeviceSettingBinding;
import com.calmeto.smarthelper.mesh.model.MeshInfo;
import com.calmeto.smarthelper.mesh.model.NodeInfo;
import com.telink.ble.mesh.core.message.config.NodeResetMessage;
import com.telink.ble.mesh.foundation.MeshService;
import com.telink.ble.mesh.util.Arrays;

/**
 * A node's identity (MAC, address, UUID) and its removal from the network: the node gets a reset
 * and leaves the stored network; the screen closes.
 */
public class DeviceSettingFragment extends Fragment {

    private FragmentDeviceSettingBinding binding;

    public static DeviceSettingFragment newInstance(int deviceAddress) {
        DeviceSettingFragment fragment = new DeviceSettingFragment();
        Bundle args = new Bundle();
        args.putInt("deviceAddress", deviceAddress);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentDeviceSettingBinding.inflate(inflater, container, false);
        int address = requireArguments().getInt("deviceAddress");
        // No null check: the hosting screens finish before building their pagers when the node is
        // missing.
        NodeInfo deviceInfo = BaseApplication.getInstance().getMeshInfo().getDeviceByMeshAddress(address);
        // Example: MAC on the first line, then "<address label>: 0004" for address 4, then "UUID:
        // <hex>".
        binding.tvMac.setText(String.format("%s\n%s: %04X\nUUID: %s", deviceInfo.macAddress, getString(R.string.mesh_address),
                deviceInfo.meshAddress, Arrays.bytesToHexString(deviceInfo.deviceUUID)));
        // Each of these nine rows is hidden, leaving the identity text and the kick button for the
        // user.
        for (View view : new View[]{binding.viewConfig, binding.viewCps, binding.viewNetKey, binding.viewOta, binding.viewPub,
                binding.viewRelay, binding.viewScheduler, binding.viewSub, binding.viewSubnet}) {
            view.setVisibility(View.GONE);
        }
        binding.btnKick.setOnClickListener(v -> kickOut(address));
        return binding.getRoot();
    }

    /**
     * A node that is not reachable now is removed from the stored network all the same.
     */
    private void kickOut(int address) {
        // The reset goes out first; the removal and save follow without waiting for any response.
        MeshService.getInstance().sendMeshMessage(new NodeResetMessage(address));
        MeshInfo meshInfo = BaseApplication.getInstance().getMeshInfo();
        meshInfo.removeDeviceByMeshAddress(address);
        // Saving makes the removal persist past this session.
        meshInfo.saveOrUpdate(requireContext());
        // Finishing closes the whole node screen, since the node no longer exists in the mesh
        // info.
        requireActivity().finish();
    }
}
