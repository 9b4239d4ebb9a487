/*
 * Looks up a node by the intent's address and shows it as a remote-control panel. The title
 * carries its hex address, a label shows online or offline, and a two-tab pager holds its element
 * list and the shared settings fragment. The online label is read once in onCreate; no event
 * listener is registered here, so it does not change while the screen is open.
 */
package com.calmeto.smarthelper.mesh.Activity;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.calmeto.smarthelper.R;
import com.calmeto.smarthelper.base.BaseApplication;
import com.calmeto.smarthelper.databinding.ActivityRmtCtrlSettingBinding;
import com.calmeto.smarthelper.mesh.adapter.SettingPagerAdapter;
import com.calmeto.smarthelper.mesh.base.BaseMeshActivity;
import com.calmeto.smarthelper.mesh.fragment.DeviceSettingFragment;
import com.calmeto.smarthelper.mesh.fragment.RemoteControlFragment;
import com.calmeto.smarthelper.mesh.model.NodeInfo;

/**
 * A remote control panel (pid 0x0301, extra "deviceAddress"): its elements tab and the settings
 * tab (removal); the panel's online state on top.
 */
public class RemoteControlSettingActivity extends BaseMeshActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityRmtCtrlSettingBinding binding = ActivityRmtCtrlSettingBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        enableBackNav(true);

        // -1 is the fallback for a missing extra; a null lookup closes the screen before the pager
        // is built.
        int address = getIntent().getIntExtra("deviceAddress", -1);
        NodeInfo deviceInfo = BaseApplication.getInstance().getMeshInfo().getDeviceByMeshAddress(address);
        if (deviceInfo == null) {
            toastMsg("device info null!");
            finish();
            return;
        }
        setTitle(String.format("%s %04X", getString(R.string.mesh_remote), address));
        // Read once from the node; it is not refreshed later.
        binding.tvOlSt.setText(deviceInfo.isOffline() ? R.string.mesh_offline : R.string.mesh_online);
        Fragment[] fragments = {RemoteControlFragment.newInstance(address), DeviceSettingFragment.newInstance(address)};
        String[] titles = {getString(R.string.mesh_tab_elements), getString(R.string.mesh_tab_settings)};
        // Tab labels come from getPageTitle, so the titles order must match the fragments order.
        binding.vpSetting.setAdapter(new SettingPagerAdapter(getSupportFragmentManager(), fragments, titles));
        binding.tabDeviceSetting.setupWithViewPager(binding.vpSetting);
    }
}
