/*
 * Shows a list of NodeInfo as tiles. Each tile gets an icon that IconGenerator picks from the
 * node's product id and online state, and its mesh address as four hex digits. resetDevices swaps
 * in a whole new list and redraws every tile. Clicks and long clicks are forwarded by adapter
 * position to optional listeners.
 */
package com.calmeto.smarthelper.mesh.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.calmeto.smarthelper.databinding.ItemOnlineDeviceBinding;
import com.calmeto.smarthelper.mesh.model.NodeInfo;
import com.calmeto.smarthelper.utils.IconGenerator;

import java.util.List;

/**
 * Grid of the mesh nodes: an icon for the product and state, and the node address.
 */
public class OnlineDeviceListAdapter extends RecyclerView.Adapter<OnlineDeviceListAdapter.ViewHolder> {

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    /**
     * Its return value becomes the long-click result: true consumes the press.
     */
    public interface OnItemLongClickListener {
        boolean onLongClick(int position);
    }

    private final Context mContext;
    private List<NodeInfo> mDevices;
    private OnItemClickListener onItemClickListener;
    private OnItemLongClickListener onItemLongClickListener;

    public OnlineDeviceListAdapter(Context context, List<NodeInfo> devices) {
        this.mContext = context;
        this.mDevices = devices;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener onItemLongClickListener) {
        this.onItemLongClickListener = onItemLongClickListener;
    }

    /**
     * Replaces the list reference and redraws everything; null is accepted because getItemCount
     * treats it as empty.
     */
    public void resetDevices(List<NodeInfo> devices) {
        this.mDevices = devices;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(ItemOnlineDeviceBinding.inflate(LayoutInflater.from(mContext), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        NodeInfo node = mDevices.get(position);
        // Nodes without composition data use pid 0 for the icon lookup.
        int pid = node.compositionData == null ? 0 : node.compositionData.pid;
        holder.binding.imgIcon.setImageResource(IconGenerator.getIcon(pid, node.getOnlineState()));
        // Example: address 0x1A shows as "001A".
        holder.binding.tvName.setText(String.format("%04X", node.meshAddress));
        holder.itemView.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(holder.getAdapterPosition());
            }
        });
        // With no listener this returns false, so the long press is not consumed and the view's
        // click can still fire on release.
        holder.itemView.setOnLongClickListener(v ->
                onItemLongClickListener != null && onItemLongClickListener.onLongClick(holder.getAdapterPosition()));
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero tiles.
        return mDevices == null ? 0 : mDevices.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ItemOnlineDeviceBinding binding;

        ViewHolder(ItemOnlineDeviceBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
