/*
 * Renders each NetworkingDevice from the list passed to the constructor. The list reference is
 * kept, so changes the caller makes to it appear after the caller notifies the adapter. Each row
 * shows MAC and UUID, plus the mesh address once nodeInfo is set, and a state label picked by enum
 * ordinal. A spinner shows while provisioning or binding, and an add button shows only in IDLE.
 * Add taps report the row's position to an optional listener.
 */
package com.calmeto.smarthelper.mesh.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.calmeto.smarthelper.R;
import com.calmeto.smarthelper.databinding.ItemDeviceProvisionBinding;
import com.calmeto.smarthelper.mesh.model.NetworkingDevice;
import com.telink.ble.mesh.util.Arrays;

import java.util.List;

/**
 * The devices found by the provisioning scan: address, UUID, state, and an add button while idle.
 */
public class DeviceProvisionListAdapter extends RecyclerView.Adapter<DeviceProvisionListAdapter.ViewHolder> {

    /**
     * Receives the row's adapter position at the moment of the tap.
     */
    public interface OnAddClickListener {
        void onAdd(int position);
    }

    private final Context mContext;
    private final List<NetworkingDevice> mDevices;
    private OnAddClickListener onAddClickListener;

    public DeviceProvisionListAdapter(Context context, List<NetworkingDevice> devices) {
        this.mContext = context;
        this.mDevices = devices;
    }

    public void setOnAddClickListener(OnAddClickListener onAddClickListener) {
        this.onAddClickListener = onAddClickListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(ItemDeviceProvisionBinding.inflate(LayoutInflater.from(mContext), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        NetworkingDevice device = mDevices.get(position);
        // Example row: "<MAC>\nUUID: <hex>", then "\n<address label>: 0005" when a node with
        // address 5 is attached.
        String info = device.advertisingDevice.macAddress + "\nUUID: " + Arrays.bytesToHexString(device.advertisingDevice.deviceUUID);
        if (device.nodeInfo != null) {
            info += String.format("\n%s: %04X", mContext.getString(R.string.mesh_address), device.nodeInfo.meshAddress);
        }
        holder.binding.tvDeviceInfo.setText(info);
        // mesh_networking_states must hold one entry per State constant in declaration order; a
        // shorter array throws ArrayIndexOutOfBoundsException for the later states.
        holder.binding.tvState.setText(mContext.getResources().getStringArray(R.array.mesh_networking_states)[device.state.ordinal()]);
        boolean busy = device.state == NetworkingDevice.State.PROVISIONING || device.state == NetworkingDevice.State.BINDING;
        holder.binding.pbProvision.setVisibility(busy ? View.VISIBLE : View.GONE);
        holder.binding.btnAdd.setVisibility(device.state == NetworkingDevice.State.IDLE ? View.VISIBLE : View.GONE);
        holder.binding.btnAdd.setOnClickListener(v -> {
            if (onAddClickListener != null) {
                // The position is read at click time, so it stays correct after rows move;
                // RecyclerView returns NO_POSITION (-1) for a row that is being removed.
                onAddClickListener.onAdd(holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        // Unlike OnlineDeviceListAdapter there is no null guard, so the list passed in must not be
        // null.
        return mDevices.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ItemDeviceProvisionBinding binding;

        ViewHolder(ItemDeviceProvisionBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
