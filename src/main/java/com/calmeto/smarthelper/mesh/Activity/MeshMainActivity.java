/*
 * Shows every node of the stored mesh network in a four-column grid and lets the user switch
 * lights on or off and open per-device screens. Startup runs initView, initData and initListener
 * in that order: the adapter must exist before listeners are attached to it, and initData starts
 * the mesh service, marks all nodes offline and subscribes to mesh events. onResume starts
 * auto-connect, and performed reacts to login, disconnect, firmware-distribution and composition
 * events, redrawing the grid through refreshUI. mDevices and the adapter share the node list held
 * by MeshInfo, and mHandler carries the delayed time broadcast that a disconnect cancels.
 */
package com.calmeto.smarthelper.mesh.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calmeto.smarthelper.R;
import com.calmeto.smarthelper.base.BaseApplication;
import com.calmeto.smarthelper.mesh.adapter.OnlineDeviceListAdapter;
import com.calmeto.smarthelper.mesh.base.BaseMeshActivity;
import com.calmeto.smarthelper.mesh.base.SharedPreferenceHelper;
import com.calmeto.smarthelper.mesh.model.AppSettings;
import com.calmeto.smarthelper.mesh.model.CertCacheService;
import com.calmeto.smarthelper.mesh.model.FUCache;
import com.calmeto.smarthelper.mesh.model.FUCacheService;
import com.calmeto.smarthelper.mesh.model.MeshInfo;
import com.calmeto.smarthelper.mesh.model.NodeInfo;
import com.calmeto.smarthelper.mesh.model.NodeStatusChangedEvent;
import com.calmeto.smarthelper.mesh.model.OnlineState;
import com.calmeto.smarthelper.mesh.model.UnitConvert;
import com.telink.ble.mesh.core.MeshUtils;
import com.telink.ble.mesh.core.message.NotificationMessage;
import com.telink.ble.mesh.core.message.config.CompositionDataStatusMessage;
import com.telink.ble.mesh.core.message.firmwaredistribution.DistributionPhase;
import com.telink.ble.mesh.core.message.firmwaredistribution.FDCancelMessage;
import com.telink.ble.mesh.core.message.firmwaredistribution.FDStatusMessage;
import com.telink.ble.mesh.core.message.firmwareupdate.DistributionStatus;
import com.telink.ble.mesh.core.message.generic.OnOffGetMessage;
import com.telink.ble.mesh.core.message.generic.OnOffSetMessage;
import com.telink.ble.mesh.core.message.time.TimeSetMessage;
import com.telink.ble.mesh.foundation.Event;
import com.telink.ble.mesh.foundation.EventListener;
import com.telink.ble.mesh.foundation.MeshConfiguration;
import com.telink.ble.mesh.foundation.MeshService;
import com.telink.ble.mesh.foundation.event.MeshEvent;
import com.telink.ble.mesh.foundation.event.StatusNotificationEvent;
import com.telink.ble.mesh.foundation.parameter.AutoConnectParameters;
import com.telink.ble.mesh.util.Arrays;
import com.telink.ble.mesh.util.MeshLogger;

import java.util.List;

public class MeshMainActivity extends BaseMeshActivity implements EventListener<String> {
    /**
     * Main-thread handler for delayed sends; removing its callbacks on disconnect also drops a
     * time message still waiting to go out.
     */
    private Handler mHandler = new Handler();
    /**
     * Refers to the MeshInfo node list itself, not a copy, so state changes made elsewhere to
     * those nodes show up on the next adapter reset.
     */
    private List<NodeInfo> mDevices;
    private OnlineDeviceListAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_mesh);

        initView();
        initData();
        initListener();
    }

    //声明 3个按钮点击响应函数
    private void initListener() {
        findViewById(R.id.tv_on).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The count of online nodes is read when the button is tapped, not cached, so it
                // follows the current network state.
                int onlineCount = BaseApplication.getInstance().getMeshInfo().getOnlineCountInAll();
                // 0xFFFF is the Bluetooth mesh all-nodes address, so every node is told to switch
                // on. With online status disabled the flag argument is true and the last argument
                // is the online count (e.g. 5 online nodes gives 5); with it enabled they become
                // false and 0.
                OnOffSetMessage message = OnOffSetMessage.getSimple(0xFFFF,
                        BaseApplication.getInstance().getMeshInfo().getDefaultAppKeyIndex(),
                        1, !AppSettings.ONLINE_STATUS_ENABLE, AppSettings.ONLINE_STATUS_ENABLE ? 0 : onlineCount);
                MeshService.getInstance().sendMeshMessage(message);
            }
        });

        findViewById(R.id.tv_off).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int onlineCount = BaseApplication.getInstance().getMeshInfo().getOnlineCountInAll();
                // Same broadcast as the on button but with value 0, switching every node off.
                OnOffSetMessage message = OnOffSetMessage.getSimple(0xFFFF,
                        BaseApplication.getInstance().getMeshInfo().getDefaultAppKeyIndex(),
                        0, !AppSettings.ONLINE_STATUS_ENABLE, AppSettings.ONLINE_STATUS_ENABLE ? 0 : onlineCount);
                MeshService.getInstance().sendMeshMessage(message);
            }
        });

        mAdapter.setOnItemClickListener((item) -> {
            // Offline nodes are ignored, so taps on them send nothing.
            if (mDevices.get(item).isOffline()) return;

            // Toggles the node: a node reported OFF is sent 1, any other online state (such as ON)
            // is sent 0.
            int state = mDevices.get(item).getOnlineState() == OnlineState.OFF ? 1 : 0;
            // Addressed to the tapped node alone, so with online status disabled the last argument
            // is 1 rather than the network-wide online count.
            OnOffSetMessage message = OnOffSetMessage.getSimple(
                    mDevices.get(item).meshAddress,
                    BaseApplication.getInstance().getMeshInfo().getDefaultAppKeyIndex(),
                    state, !AppSettings.ONLINE_STATUS_ENABLE, AppSettings.ONLINE_STATUS_ENABLE ? 0 : 1);
            MeshService.getInstance().sendMeshMessage(message);
        });

        mAdapter.setOnItemLongClickListener((item) -> {

            // Looks the node up again by its mesh address instead of using the grid entry, and
            // stops with a toast if no such node is found.
            NodeInfo node = BaseApplication.getInstance().getMeshInfo().getDeviceByMeshAddress(mDevices.get(item).meshAddress);
            if (node == null) {
                toastMsg("device info null!");
                return false;
            }
            MeshLogger.d("deviceKey: " + Arrays.bytesToHexString(node.deviceKey));
            Intent intent;
            //PID == 769 为红外遥控面板
            if (node.bound) {
                if (node.compositionData.pid == 769) {
                    intent = new Intent(MeshMainActivity.this, RemoteControlSettingActivity.class);
                } else {
                    intent = new Intent(MeshMainActivity.this, DeviceSettingActivity.class);
                }

            } else {
                intent = new Intent(MeshMainActivity.this, KeyBindActivity.class);
            }
            // Every target screen receives only the mesh address and finds the node from it.
            intent.putExtra("deviceAddress", node.meshAddress);
            startActivity(intent);
            return false;
        });
    }

    private void initView() {
        initTitle();
        RecyclerView rvOnlineDevices = findViewById(R.id.rv_online_devices);
        // The adapter is built on the same list reference, so resetDevices later only needs to
        // redraw.
        mDevices = BaseApplication.getInstance().getMeshInfo().nodes;
        mAdapter = new OnlineDeviceListAdapter(this, mDevices);
        rvOnlineDevices.setLayoutManager(new GridLayoutManager(this, 4));
        rvOnlineDevices.setAdapter(mAdapter);
    }

    private void initTitle() {
        Toolbar mToolbar = findViewById(R.id.title_bar);
        mToolbar.inflateMenu(R.menu.device_tab);
        setTitle(getString(R.string.mes_Device));//mes 设备
        mToolbar.getMenu().findItem(R.id.item_add).setVisible(true);
        mToolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                // Only the add item reacts; it opens provisioning of a new device.
                if (item.getItemId() == R.id.item_add) {
                    Intent intent = new Intent(MeshMainActivity.this, DeviceProvisionActivity.class);
                    startActivity(intent);
                }
                return false;
            }
        });
        enableBackNav(true);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unsubscribes this activity from all the event types it registered and then clears the
        // mesh service.
        BaseApplication.getInstance().removeEventListener(this);
        MeshService.getInstance().clear();
    }

    private void initData() {
        BaseApplication.getInstance().addEventListener(MeshEvent.EVENT_TYPE_AUTO_CONNECT_LOGIN, this);//添加自动登录Event事件监听器
        BaseApplication.getInstance().addEventListener(MeshEvent.EVENT_TYPE_DISCONNECTED, this);
        BaseApplication.getInstance().addEventListener(MeshEvent.EVENT_TYPE_MESH_EMPTY, this);
        BaseApplication.getInstance().addEventListener(FDStatusMessage.class.getName(), this);

        /*create mesh network*/
        startMeshService();

        /*reset state*/
        resetNodeState();

        /*load confirmation data and ota firmware information*/
        FUCacheService.getInstance().load(this);
        CertCacheService.getInstance().load(this);

        BaseApplication.getInstance().addEventListener(MeshEvent.EVENT_TYPE_DISCONNECTED, this);
        BaseApplication.getInstance().addEventListener(MeshEvent.EVENT_TYPE_AUTO_CONNECT_LOGIN, this);
        BaseApplication.getInstance().addEventListener("com.telink.sig.mesh.EVENT_TYPE_MESH_RESET", this);//添加网络重置Event事件监听器
        BaseApplication.getInstance().addEventListener(NodeStatusChangedEvent.EVENT_TYPE_NODE_STATUS_CHANGED, this);
        BaseApplication.getInstance().addEventListener(CompositionDataStatusMessage.class.getName(), this);//获取节点组成数据事件
    }

    private void startMeshService() {
        /*启动并绑定MeshService*/
        MeshService.getInstance().init(this, BaseApplication.getInstance());
        // The configuration is taken from the stored MeshInfo, so the service runs the network
        // that the grid lists.
        MeshConfiguration configuration = BaseApplication.getInstance().getMeshInfo().convertToConfiguration();

        /*绑定后，初始化mesh网络设置*/
        MeshService.getInstance().setupMeshNetwork(configuration);

        /*检测蓝牙状态*/
        MeshService.getInstance().checkBluetoothState();
        // Applies the extended-bearer mode saved in shared preferences.
        MeshService.getInstance().resetExtendBearerMode(SharedPreferenceHelper.getExtendBearerMode(this));
    }

    private void resetNodeState() {
        MeshInfo meshInfo = BaseApplication.getInstance().getMeshInfo();
        // reset 节点状态.
        if (meshInfo.nodes == null) return;
        for (NodeInfo n : meshInfo.nodes) {
            n.setOnlineState(OnlineState.OFFLINE);
            // Sets temp to 0 and then lum to that same 0.
            n.lum = (n.temp = 0);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Connecting is restarted on each resume and the grid is redrawn from the current list.
        autoConnect();
        mAdapter.resetDevices(mDevices);
    }

    /**
     * 自动重连
     */
    private void autoConnect() {
        MeshInfo meshInfo = BaseApplication.getInstance().getMeshInfo();
        // With no nodes there is nothing to reach, so the service is only put into idle.
        if (meshInfo.nodes.size() == 0) {
            MeshService.getInstance().idle(true);
        } else {
            NodeInfo connectDevice = meshInfo.getDeviceByMeshAddress(MeshService.getInstance().getDirectConnectedNodeAddress());
            // When the directly connected node has product id 769 the service is idled first and
            // then auto-connect still starts; for other nodes it starts straight away.
            if (connectDevice != null && connectDevice.compositionData != null && connectDevice.compositionData.pid == 769) {
                MeshService.getInstance().idle(true);
            }
            MeshService.getInstance().autoConnect(new AutoConnectParameters());
        }
    }

    @Override
    public void performed(Event<String> event) {
        // The base activity handles the event first, then this class branches on its type string.
        super.performed(event);
        if (event.getType().equals(MeshEvent.EVENT_TYPE_MESH_EMPTY)) {
            MeshLogger.log(TAG + "#EVENT_TYPE_MESH_EMPTY");
        } else if (event.getType().equals(MeshEvent.EVENT_TYPE_AUTO_CONNECT_LOGIN)) {
            // Reads from the service whether nodes report online status themselves and stores it
            // in AppSettings, where the on/off senders read it.
            AppSettings.ONLINE_STATUS_ENABLE = MeshService.getInstance().getOnlineStatus();
            if (!AppSettings.ONLINE_STATUS_ENABLE) {
                MeshService.getInstance().getOnlineStatus();
                int onlineCount = BaseApplication.getInstance().getMeshInfo().getOnlineCountInAll();
                // Without online status, a get to all nodes asks each to report its state, with
                // the current online count as the last argument.
                OnOffGetMessage message = OnOffGetMessage.getSimple(0xFFFF, BaseApplication.getInstance().getMeshInfo().getDefaultAppKeyIndex(), onlineCount);
                MeshService.getInstance().sendMeshMessage(message);
            } else {
                MeshLogger.log("online status enabled");
            }

            // The time broadcast is queued 1.5 s later and the grid redrawn at once.
            sendTimeStatus();
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {

                }
            }, 3000);
            refreshUI();
        } else if (event.getType().equals(MeshEvent.EVENT_TYPE_DISCONNECTED)) {
            // Drops everything queued on mHandler, including a pending time message, before
            // redrawing.
            mHandler.removeCallbacksAndMessages(null);
            refreshUI();
        } else if (event.getType().equals(FDStatusMessage.class.getName())) {
            //check if is current firmware update flag
            StatusNotificationEvent notificationEvent = (StatusNotificationEvent) event;
            NotificationMessage notificationMessage = notificationEvent.getNotificationMessage();
            // Only statuses from the distributor recorded in the firmware-update cache are acted
            // on; with no cache, or a different source, the event is ignored.
            int src = notificationMessage.getSrc();
            FUCache cache = FUCacheService.getInstance().get();
            if (cache != null && cache.distAddress == src) {
                FDStatusMessage statusMessage = (FDStatusMessage) notificationMessage.getStatusMessage();
                MeshLogger.d("FDStatus in main : " + statusMessage.toString());
                // Only success statuses are handled: idle phase ends the update and clears the
                // cache, and the canceling phase sends a cancel to the distributor. Other phases
                // and failure codes do nothing.
                if (statusMessage.status == DistributionStatus.SUCCESS.code) {
                    if (statusMessage.distPhase == DistributionPhase.IDLE.value) {
                        MeshLogger.d("clear meshOTA state");

                        // OTA update finished，clear firmware update cache.
                        FUCacheService.getInstance().clear(this);
                    } else if (statusMessage.distPhase == DistributionPhase.CANCELING_UPDATE.value) {
                        //send cancel cmd when distribution is canceling
                        FDCancelMessage cancelMessage = FDCancelMessage.getSimple(cache.distAddress, 0);
                        MeshService.getInstance().sendMeshMessage(cancelMessage);
                    }
                }
            }
        } else if (event.getType().equals(MeshEvent.EVENT_TYPE_DISCONNECTED)
                || event.getType().equals("com.telink.sig.mesh.EVENT_TYPE_MESH_RESET") ||
                event.getType().equals(NodeStatusChangedEvent.EVENT_TYPE_NODE_STATUS_CHANGED) ||
                event.getType().equals(MeshEvent.EVENT_TYPE_AUTO_CONNECT_LOGIN)) {
            // Node list changes and mesh reset lead here to redraw the grid; a disconnect and a
            // login are taken by the branches above, which redraw it too.
            refreshUI();
        } else if (event.getType().equals(CompositionDataStatusMessage.class.getName())) {

            // The event is cast to a status notification to reach the composition data, which is
            // only logged.
            CompositionDataStatusMessage compositionDataStatus = (CompositionDataStatusMessage) ((StatusNotificationEvent) event).getNotificationMessage().getStatusMessage();
            MeshLogger.d("cps status page: " + compositionDataStatus.getPage());
            MeshLogger.d("cps status: " + compositionDataStatus.getCompositionData().toString());
        }
    }

    private void refreshUI() {
        // Re-reads the node list reference from MeshInfo, then posts the adapter reset with
        // runOnUiThread so the adapter is touched only on the UI thread.
        mDevices = BaseApplication.getInstance().getMeshInfo().nodes;
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mAdapter.resetDevices(mDevices);
            }
        });
    }

    //发送时间戳
    public void sendTimeStatus() {
        // Waits 1.5 s, then sends the current TAI time and local zone offset to all nodes (0xFFFF)
        // unacknowledged; a disconnect before then cancels it.
        mHandler.postDelayed(() -> {
            long timestamp = MeshUtils.getTaiTime();//TAI 时间
            int zoneOffset = UnitConvert.getZoneOffset();
            TimeSetMessage timeSetMessage = TimeSetMessage.getSimple(0xFFFF,
                    BaseApplication.getInstance().getMeshInfo().getDefaultAppKeyIndex(),
                    timestamp, zoneOffset, 1);
            timeSetMessage.setAck(false);
            MeshService.getInstance().sendMeshMessage(timeSetMessage);
        }, 1500);
    }

}
