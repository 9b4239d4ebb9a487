/*
 * Looks up the node named by the intent's address, then builds a two-page tab pager for it: a
 * control fragment and a settings fragment. It also keeps an offline banner in step with the
 * node's state. It registers for node-status-changed and disconnected events in onCreate and
 * unregisters in onDestroy. Every event of either type makes performed re-read the node's offline
 * flag on the UI thread, without looking at which event it was.
 */
package com.calmeto.smarthelper.mesh.Activity;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.calmeto.smarthelper.R;
import com.calmeto.smarthelper.base.BaseApplication;
import com.calmeto.smarthelper.databinding.ActivityDeviceSettingBinding;
import com.calmeto.smarthelper.mesh.adapter.SettingPagerAdapter;
import com.calmeto.smarthelper.mesh.base.BaseMeshActivity;
import com.calmeto.smarthelper.mesh.fragment.DeviceControlFragment;
import com.calmeto.smarthelper.mesh.fragment.DeviceSettingFragment;
import com.calmeto.smarthelper.mesh.model.NodeInfo;
import com.calmeto.smarthelper.mesh.model.NodeStatusChangedEvent;
import com.telink.ble.mesh.foundation.Event;
import com.telink.ble.mesh.foundation.event.MeshEvent;

/**
 * A bound node (extra "deviceAddress"): control tab and settings tab (removal); a bar shows when
 * the node is offline.
 */
public class DeviceSettingActivity extends BaseMeshActivity {

    private ActivityDeviceSettingBinding binding;
    private NodeInfo deviceInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityDeviceSettingBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        enableBackNav(true);

        // -1 is the fallback when the extra is absent; when no node is found the method returns
        // before any listener is registered or refreshOfflineState can dereference deviceInfo.
        int address = getIntent().getIntExtra("deviceAddress", -1);
        deviceInfo = BaseApplication.getInstance().getMeshInfo().getDeviceByMeshAddress(address);
        if (deviceInfo == null) {
            toastMsg("device info null!");
            finish();
            return;
        }
        // The address is printed as four uppercase hex digits, e.g. address 2 gives "0002".
        setTitle(String.format("%s %04X", getString(R.string.mesh_node), address));
        Fragment[] fragments = {DeviceControlFragment.newInstance(address), DeviceSettingFragment.newInstance(address)};
        String[] titles = {getString(R.string.mesh_tab_control), getString(R.string.mesh_tab_settings)};
        // setupWithViewPager takes the tab labels from the adapter's getPageTitle, so titles must
        // stay in the same order as fragments.
        binding.vpSetting.setAdapter(new SettingPagerAdapter(getSupportFragmentManager(), fragments, titles));
        binding.tabDeviceSetting.setupWithViewPager(binding.vpSetting);

        // Both event types land in performed; registration has to come after the null check
        // because the handler reads deviceInfo.
        BaseApplication.getInstance().addEventListener(NodeStatusChangedEvent.EVENT_TYPE_NODE_STATUS_CHANGED, this);
        BaseApplication.getInstance().addEventListener(MeshEvent.EVENT_TYPE_DISCONNECTED, this);
        // Draws the banner once so it is correct before the first event arrives.
        refreshOfflineState();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters the activity so no further events reach a destroyed screen and its binding.
        BaseApplication.getInstance().removeEventListener(this);
    }

    private void refreshOfflineState() {
        binding.llOffline.setVisibility(deviceInfo.isOffline() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void performed(Event<String> event) {
        super.performed(event);
        // Hops to the UI thread so the visibility change happens there, whatever thread delivered
        // the event.
        runOnUiThread(this::refreshOfflineState);
    }
}
