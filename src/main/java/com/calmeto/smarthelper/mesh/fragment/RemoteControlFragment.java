/*
 * Lists the elements of one node's composition data in a RecyclerView, one text row per element.
 * Each row carries the element's 1-based index, its address and its SIG model ids in hex.
 * ElementAdapter reads the node's composition data on every count and bind, so the node must have
 * non-null composition data. Element addresses are taken as the node's address plus the element's
 * index.
 */
package com.calmeto.smarthelper.mesh.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calmeto.smarthelper.R;
import com.calmeto.smarthelper.base.BaseApplication;
import com.calmeto.smarthelper.databinding.FragmentRemoteControlBinding;
import com.calmeto.smarthelper.mesh.model.NodeInfo;
import com.telink.ble.mesh.entity.CompositionData;

/**
 * The elements of a remote control panel: one row per key element with its address and models.
 */
public class RemoteControlFragment extends Fragment {

    public static RemoteControlFragment newInstance(int deviceAddress) {
        RemoteControlFragment fragment = new RemoteControlFragment();
        Bundle args = new Bundle();
        args.putInt("deviceAddress", deviceAddress);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        FragmentRemoteControlBinding binding = FragmentRemoteControlBinding.inflate(inflater, container, false);
        // No null check: the hosting screen finishes before building its pager when the node is
        // missing.
        NodeInfo deviceInfo = BaseApplication.getInstance().getMeshInfo().getDeviceByMeshAddress(requireArguments().getInt("deviceAddress"));
        binding.rvRmtEle.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter keeps the NodeInfo itself and reads its elements on each bind and count.
        binding.rvRmtEle.setAdapter(new ElementAdapter(deviceInfo));
        return binding.getRoot();
    }

    private class ElementAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private final NodeInfo deviceInfo;

        ElementAdapter(NodeInfo deviceInfo) {
            this.deviceInfo = deviceInfo;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // item_mesh_element's root must be a TextView, because onBindViewHolder casts itemView
            // to one.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_mesh_element, parent, false);
            // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass wraps the view.
            return new RecyclerView.ViewHolder(view) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            // The row position is the element's index in compositionData.elements.
            CompositionData.Element element = deviceInfo.compositionData.elements.get(position);
            // The format string receives position + 1 and meshAddress + position: the element at
            // position 1 of node 0x0010 gets index 2 and address 0x0011.
            StringBuilder models = new StringBuilder();
            for (int modelId : element.sigModels) {
                // Each model id is appended as a space and four hex digits, e.g. 0x1000 and 0x1300
                // give " 1000 1300".
                models.append(String.format(" %04X", modelId));
            }
            ((TextView) holder.itemView).setText(getString(R.string.mesh_element_info, position + 1,
                    deviceInfo.meshAddress + position, models.toString()));
        }

        @Override
        public int getItemCount() {
            // One row per element in the node's composition data.
            return deviceInfo.compositionData.elements.size();
        }
    }
}
