/*
 * Builds the home tab as four grids of tools. Each Tools object keeps an item list and a matching
 * Intent list. initTools gives a grid four columns and an adapter whose click starts the Intent at
 * the clicked position. All the Intents are created once, in onCreateView, with the fragment's
 * context.
 */
package com.calmeto.smarthelper.ui.fragment.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calmeto.smarthelper.R;
import com.calmeto.smarthelper.adapter.HomeUtilsAdapter;
import com.calmeto.smarthelper.ble.BleScanActivity;
import com.calmeto.smarthelper.databinding.FragmentHomeBinding;
import com.calmeto.smarthelper.mesh.Activity.MeshMainActivity;
import com.calmeto.smarthelper.testLog.LogsActivity;
import com.calmeto.smarthelper.wifi.FrontPageWiFi2Activity;
import com.calmeto.wifi.activity.FrontPageWiFiActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Home tab: the tools in four lists (provisioning, configuration, test, diagnosis); a tap opens the tool.
 */
public class HomeFragment extends Fragment {

    private FragmentHomeBinding binding;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToParent is false because the fragment machinery adds the returned root to the
        // container.
        binding = FragmentHomeBinding.inflate(inflater, container, false);
        binding.titleBar.titleText.setText(R.string.app_name);

        // 配网工具
        Tools peiwang = new Tools();
        // This is com.calmeto.ble.activity.BleScanActivity, a different class from the imported
        // com.calmeto.smarthelper.ble.BleScanActivity that the configuration and test rows open.
        peiwang.add(R.mipmap.icon_ble_distribution_network, getString(R.string.ble_provisioning), new Intent(getContext(), com.calmeto.ble.activity.BleScanActivity.class));
        peiwang.add(R.mipmap.icon_wifi_distribution_network, getString(R.string.wifi_provisioning), new Intent(getContext(), FrontPageWiFiActivity.class));
        initTools(binding.pwRecyclerView, peiwang);

        // 配置工具
        Tools peizhi = new Tools();
        // Opens the same scan screen as device simulation, with EXTRA_OPEN_DTU_SETTING set to
        // true.
        peizhi.add(R.mipmap.icon_ble_dtu_setting, getString(R.string.home_ble_dtu_settings),
                new Intent(getContext(), BleScanActivity.class).putExtra(BleScanActivity.EXTRA_OPEN_DTU_SETTING, true));
        peizhi.add(R.mipmap.icon_wifi_dtu_setting, getString(R.string.wifi_dtu_setting), new Intent(getContext(), FrontPageWiFi2Activity.class));
        initTools(binding.pzRecyclerView, peizhi);

        // 测试工具
        Tools ceshi = new Tools();
        // The same scan activity as the DTU setting row, but without the extra.
        ceshi.add(R.mipmap.icon_device_simulation, getString(R.string.home_device_simulation), new Intent(getContext(), BleScanActivity.class));
        ceshi.add(R.mipmap.icon_mesh, getString(R.string.mesh_control), new Intent(getContext(), MeshMainActivity.class));
        initTools(binding.csRecyclerView, ceshi);

        // 诊断工具
        Tools zhenduan = new Tools();
        zhenduan.add(R.mipmap.icon_logs, getString(R.string.LogsTitle), new Intent(getContext(), LogsActivity.class));
        initTools(binding.zdRecyclerView, zhenduan);
        return binding.getRoot();
    }

    private void initTools(RecyclerView recyclerView, Tools tools) {
        // Four columns, so a two-tool list fills half a row and a fifth tool would start a second
        // row.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 4));
        HomeUtilsAdapter adapter = new HomeUtilsAdapter(getContext(), tools.items);
        // position indexes targets directly, which works only because add appends to both lists in
        // the same order.
        adapter.setOnItemClickListener((v, viewName, position) -> startActivity(tools.targets.get(position)));
        recyclerView.setAdapter(adapter);
    }

    /**
     * The items of one list and the screen each one opens.
     */
    private static class Tools {
        /**
         * Parallel lists: items[i] is shown, and targets[i] is started when it is tapped.
         */
        final List<HomeUtilsBean> items = new ArrayList<>();
        final List<Intent> targets = new ArrayList<>();

        /**
         * Appending the item and its Intent together keeps the two lists the same length and
         * order.
         */
        void add(int image, String content, Intent target) {
            items.add(new HomeUtilsBean(image, content));
            targets.add(target);
        }
    }
}
