/*
 * Application subclass that owns the app's single in-memory MeshInfo and keeps its node states in
 * step with mesh traffic. onCreate loads the mesh from storage, or creates and saves a new one,
 * before the log call that prints it, and starts a background looper whose handler other code can
 * fetch. Callbacks inherited from MeshApplication route events here: a disconnect marks every node
 * offline, status notifications and online-status reports update on/off, lum and temp on matching
 * nodes, and network info updates persist the new sequence number and IV index. A node change is
 * announced by dispatching a NodeStatusChangedEvent, at most one per incoming event.
 */
package com.calmeto.smarthelper.base;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;

import androidx.multidex.MultiDex;

import com.selrivia.datalibrary.LoginInfo;
import com.calmeto.smarthelper.mesh.base.SharedPreferenceHelper;
import com.calmeto.smarthelper.mesh.model.AppSettings;
import com.calmeto.smarthelper.mesh.model.MeshInfo;
import com.calmeto.smarthelper.mesh.model.NodeInfo;
import com.calmeto.smarthelper.mesh.model.NodeStatusChangedEvent;
import com.calmeto.smarthelper.mesh.model.OnlineState;
import com.calmeto.smarthelper.mesh.model.UnitConvert;
import com.telink.ble.mesh.core.message.MeshSigModel;
import com.telink.ble.mesh.core.message.NotificationMessage;
import com.telink.ble.mesh.core.message.StatusMessage;
import com.telink.ble.mesh.core.message.generic.LevelStatusMessage;
import com.telink.ble.mesh.core.message.generic.OnOffStatusMessage;
import com.telink.ble.mesh.core.message.lighting.CtlStatusMessage;
import com.telink.ble.mesh.core.message.lighting.CtlTemperatureStatusMessage;
import com.telink.ble.mesh.core.message.lighting.LightnessStatusMessage;
import com.telink.ble.mesh.entity.OnlineStatusInfo;
import com.telink.ble.mesh.foundation.event.MeshEvent;
import com.telink.ble.mesh.foundation.event.NetworkInfoUpdateEvent;
import com.telink.ble.mesh.foundation.event.OnlineStatusEvent;
import com.telink.ble.mesh.foundation.event.StatusNotificationEvent;
import com.telink.ble.mesh.util.FileSystem;
import com.telink.ble.mesh.util.MeshLogger;
import com.tencent.bugly.crashreport.CrashReport;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;

public class BaseApplication extends MeshApplication {

    private final String TAG = "Telink-APP";

    /**
     * Read and written through getLoginInfo and setLoginInfo; volatile so a value set on one
     * thread is seen by reads on any other.
     */
    public volatile LoginInfo loginInfo;


    /**
     * Both statics are set to this in onCreate, so the static accessors return null until the
     * application has been created.
     */
    private static BaseApplication mThis;
    public static BaseApplication mApplication;

    public static int test = 0;

    /**
     * Set once by initMesh and replaced by setupMesh; the event handlers below read and change its
     * nodes list in place.
     */
    private MeshInfo meshInfo;
    /**
     * Handler bound to the background "offline check thread", so work posted through
     * getOfflineCheckHandler runs off the main thread.
     */
    private Handler mOfflineCheckHandler;

    @Override
    public void onCreate() {
        super.onCreate();
        mApplication = this;
        mThis = this;

        // The thread is started before getLooper is called, because getLooper only yields a looper
        // for a thread that is alive.
        HandlerThread offlineCheckThread = new HandlerThread("offline check thread");
        offlineCheckThread.start();
        mOfflineCheckHandler = new Handler(offlineCheckThread.getLooper());

        // Must run before the log call below, which dereferences meshInfo.
        initMesh();

        // switch the log on
        MeshLogger.enableRecord(SharedPreferenceHelper.isLogEnable(this));
        MeshLogger.d(meshInfo.toString());
        closePErrorDialog();
    }


    //        提供获取到application的方法
    public static BaseApplication getFrameApplication() {
        return mApplication;
    }

    public static BaseApplication getInstance() {
        return mThis;
    }


    public static void initBugly() {
        CrashReport.initCrashReport(getFrameApplicationContext(), "YOUR_BUGLY_APP_ID", true);
    }

    /**
     * 提供上下文的方法
     */
    public static Context getFrameApplicationContext() {
        // Requires onCreate to have run, since mApplication is null until then.
        return mApplication.getApplicationContext();
    }


    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Installed in attachBaseContext so classes in secondary dex files can be loaded before
        // onCreate runs.
        MultiDex.install(this);
    }

    public LoginInfo getLoginInfo() {
        return loginInfo;
    }

    public void setLoginInfo(LoginInfo loginInfo) {
        this.loginInfo = loginInfo;
    }


    /**
     * Returns at once on API 27 and lower; on newer levels it fetches the current ActivityThread
     * by reflection and sets its mHiddenApiWarningShown field to true, so the platform treats its
     * hidden-API warning as already shown. Any reflection failure is printed and ignored.
     */
    private void closePErrorDialog() {

        //使用hidden_api 关闭P的弹框
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.O_MR1) {
            return;
        }

        try {
            Class clazz = Class.forName("android.content.pm.PackageParser$Package");
            Constructor declaredConstructor = clazz.getDeclaredConstructor(String.class);
            declaredConstructor.setAccessible(true);
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            Class cls = Class.forName("android.app.ActivityThread");
            Method declaredMethod = cls.getDeclaredMethod("currentActivityThread");
            declaredMethod.setAccessible(true);
            Object activityThread = declaredMethod.invoke(null);
            Field mHiddenApiWarningShown = cls.getDeclaredField("mHiddenApiWarningShown");
            mHiddenApiWarningShown.setAccessible(true);
            mHiddenApiWarningShown.setBoolean(activityThread, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public Handler getOfflineCheckHandler() {
        return mOfflineCheckHandler;
    }

//    ====================================== Mesh Logic ============================================


    private void initMesh() {
        // A null result means no mesh is stored; the new mesh is written at once so the next
        // launch reads it back. Otherwise the stored object is cast to MeshInfo.
        Object mesh = FileSystem.readAsObject(this, MeshInfo.FILE_NAME);
        if (mesh == null) {
            meshInfo = MeshInfo.createNewMesh(this);
            meshInfo.saveOrUpdate(this);
        } else {
            meshInfo = (MeshInfo) mesh;
        }
    }

    /**
     * 配置网络
     */
    public void setupMesh(MeshInfo meshInfo) {
        // Logs the mesh being replaced, then swaps in the new one and announces the swap with a
        // mesh reset MeshEvent.
        MeshLogger.d("setup mesh info: " + this.meshInfo.toString());
        this.meshInfo = meshInfo;
        dispatchEvent(new MeshEvent(this, "com.telink.sig.mesh.EVENT_TYPE_MESH_RESET", "mesh reset"));
    }


    public MeshInfo getMeshInfo() {
        return meshInfo;
    }

    @Override
    protected void onMeshEvent(MeshEvent event) {
        // Only disconnects are handled: the global ONLINE_STATUS_ENABLE flag is cleared and every
        // node is set OFFLINE, without dispatching a NodeStatusChangedEvent; other event types are
        // ignored.
        String type = event.getType();
        if (MeshEvent.EVENT_TYPE_DISCONNECTED.equals(type)) {
            AppSettings.ONLINE_STATUS_ENABLE = false;
            for (NodeInfo nodeInfo : meshInfo.nodes) {
                nodeInfo.setOnlineState(OnlineState.OFFLINE);
            }
        }
    }

    @Override
    protected void onStatusNotificationEvent(StatusNotificationEvent statusNotificationEvent) {

        // The branch is chosen by the status message's class, and each branch uses the target
        // value when the message reports a complete transition and the present value otherwise.
        // node keeps the last node whose state changed, and only that node is announced at the
        // end.
        NotificationMessage notificationMessage = statusNotificationEvent.getNotificationMessage();
        StatusMessage statusMessage = notificationMessage.getStatusMessage();
        if (statusMessage == null) {
            return;
        }
        NodeInfo node = null;
        if (notificationMessage.getStatusMessage() instanceof OnOffStatusMessage) {
            OnOffStatusMessage onOffStatusMessage = (OnOffStatusMessage) statusMessage;
            // The node is matched by the notification's source address; its state is set even when
            // unchanged, but it is recorded as changed only when the state differs, and the scan
            // stops at the first match.
            byte onOff = onOffStatusMessage.isComplete() ? onOffStatusMessage.getTargetOnOff() : onOffStatusMessage.getPresentOnOff();
            for (NodeInfo n : meshInfo.nodes) {
                if (n.meshAddress == notificationMessage.getSrc()) {
                    if (n.getOnlineState().st != onOff) {
                        node = n;
                    }
                    n.setOnlineState(OnlineState.getBySt(onOff));
                    break;
                }
            }
        } else if (notificationMessage.getStatusMessage() instanceof LevelStatusMessage) {
            LevelStatusMessage levelStatusMessage = (LevelStatusMessage) statusMessage;
            int src = notificationMessage.getSrc();

            // The level is converted to a lum value by UnitConvert.level2lum after narrowing to
            // short.
            int lum = UnitConvert.level2lum((short) (levelStatusMessage.isComplete() ? levelStatusMessage.getTargetLevel() : levelStatusMessage.getPresentLevel()));

            boolean modified;
            // Unlike the other branches, this one scans every node without stopping, matching the
            // source against the element address of the lightness server model or of the CTL
            // temperature server model; nodes without compositionData are skipped. For a
            // temperature match the converted value is stored straight into temp.
            for (NodeInfo n : meshInfo.nodes) {
                modified = false;
                if (n.compositionData == null) {
                    continue;
                }

                if (n.getTargetEleAdr(MeshSigModel.SIG_MD_LIGHTNESS_S.modelId) == src) {
                    modified = onLumStatus(n, lum);
                } else if (n.getTargetEleAdr(MeshSigModel.SIG_MD_LIGHT_CTL_TEMP_S.modelId) == src) {
                    if (n.temp != lum) {
                        n.temp = lum;
                        modified = true;
                    }
                }
                if (modified) {
                    node = n;
                }
            }
        } else if (notificationMessage.getStatusMessage() instanceof CtlStatusMessage) {
            CtlStatusMessage ctlStatusMessage = (CtlStatusMessage) statusMessage;
            MeshLogger.d("ctl : " + ctlStatusMessage.toString());
            int src = notificationMessage.getSrc();

            for (NodeInfo n : meshInfo.nodes) {
                if (n.meshAddress != src) continue;
                // Lightness and temperature are applied separately, and a change in either marks
                // the node as changed.
                boolean modified = onLumStatus(n, UnitConvert.lightness2lum(ctlStatusMessage.isComplete() ? ctlStatusMessage.getTargetLightness() : ctlStatusMessage.getPresentLightness()));
                if (modified) {
                    node = n;
                }
                modified = onTempStatus(n, UnitConvert.tempToTemp100(ctlStatusMessage.isComplete() ? ctlStatusMessage.getTargetTemperature() : ctlStatusMessage.getPresentTemperature()));
                if (modified) {
                    node = n;
                }
                break;
            }
        } else if (notificationMessage.getStatusMessage() instanceof LightnessStatusMessage) {
            LightnessStatusMessage lightnessStatusMessage = (LightnessStatusMessage) statusMessage;
            int src = notificationMessage.getSrc();
            for (NodeInfo n : meshInfo.nodes) {
                if (n.meshAddress != src) continue;
                if (onLumStatus(n, UnitConvert.lightness2lum(lightnessStatusMessage.isComplete()
                        ? lightnessStatusMessage.getTargetLightness() : lightnessStatusMessage.getPresentLightness()))) {
                    node = n;
                }
                break;
            }
        } else if (notificationMessage.getStatusMessage() instanceof CtlTemperatureStatusMessage) {
            CtlTemperatureStatusMessage ctlTemperatureStatusMessage = (CtlTemperatureStatusMessage) statusMessage;
            int src = notificationMessage.getSrc();
            for (NodeInfo n : meshInfo.nodes) {
                if (n.meshAddress != src) continue;
                if (onTempStatus(n, UnitConvert.tempToTemp100(ctlTemperatureStatusMessage.isComplete()
                        ? ctlTemperatureStatusMessage.getTargetTemperature() : ctlTemperatureStatusMessage.getPresentTemperature()))) {
                    node = n;
                }
                break;
            }
        }
        if (node != null) {
            onNodeInfoStatusChanged(node);
        }
    }

    /**
     * update the node's on/off state and lum
     *
     * @return true if the on/off state or the brightness changes, otherwise false
     */
    private boolean onLumStatus(NodeInfo n, int lum) {
        boolean modified = false;
        // Any lum above zero counts as on: lum 0 gives state 0, lum 40 gives 1. Example: a node at
        // state 1, lum 40 that receives lum 0 ends at state 0, lum 0 and the method returns true.
        int onOffSt = lum > 0 ? 1 : 0;
        if (n.getOnlineState().st != onOffSt) {
            modified = true;
        }
        n.setOnlineState(OnlineState.getBySt(onOffSt));
        if (n.lum != lum) {
            n.lum = lum;
            modified = true;
        }
        return modified;
    }

    /**
     * update the node's color temperature
     *
     * @return If the color temperature changes, true is returned, otherwise false
     */
    private boolean onTempStatus(NodeInfo n, int temp100) {
        boolean modified = false;
        if (n.temp != temp100) {
            n.temp = temp100;
            modified = true;
        }
        return modified;
    }

    private void onNodeInfoStatusChanged(NodeInfo node) {
        // Dispatched through the application so any listener for EVENT_TYPE_NODE_STATUS_CHANGED
        // receives the changed node.
        NodeStatusChangedEvent nodeStatusChangedEvent = new NodeStatusChangedEvent(this, NodeStatusChangedEvent.EVENT_TYPE_NODE_STATUS_CHANGED, node);
        dispatchEvent(nodeStatusChangedEvent);
    }

    @Override
    protected void onOnlineStatusEvent(OnlineStatusEvent onlineStatusEvent) {
        // 接受返回的亮度、色温、online 状态

        List<OnlineStatusInfo> infoList = onlineStatusEvent.getOnlineStatusInfoList();
        // Nothing is done without a status list or a loaded mesh.
        if (infoList == null || meshInfo == null) return;
        NodeInfo node = null; // status should be update

        for (OnlineStatusInfo statusInfo : infoList) {

            // A null status, or one shorter than 3 bytes, stops the scan of all remaining entries;
            // changes found in earlier entries are still announced below.
            if (statusInfo.status == null)
                break;

            if (statusInfo.status.length < 3)
                break;

            NodeInfo nodeInfo = meshInfo.getDeviceByMeshAddress(statusInfo.address);
            if (nodeInfo == null) continue;
            // sn 0 gives state -1; otherwise status[0] decides on (1) or off (0), and the same
            // byte is the lum and status[1] the temp. Example: sn 5 with status {50, 20, ...}
            // gives state 1, lum 50, temp 20.
            int onOffState = statusInfo.sn == 0 ? -1 : (statusInfo.status[0] == 0 ? 0 : 1);
            if (nodeInfo.getOnlineState().st != onOffState) {
                node = nodeInfo;
            }
            nodeInfo.setOnlineState(OnlineState.getBySt(onOffState));
            if (nodeInfo.lum != statusInfo.status[0]) {
                nodeInfo.lum = statusInfo.status[0];
                node = nodeInfo;
            }
            if (nodeInfo.temp != statusInfo.status[1]) {
                nodeInfo.temp = statusInfo.status[1];
                node = nodeInfo;
            }

        }

        // Only the last changed node among all entries gets an event, even when several entries
        // changed nodes.
        if (node != null) {
            onNodeInfoStatusChanged(node);
        }
    }

    @Override
    protected void onNetworkInfoUpdate(NetworkInfoUpdateEvent networkInfoUpdateEvent) {
        // Sequence numbers are printed as 6 hex digits and IV indexes as 8.
        MeshLogger.d(String.format("mesh info update from local sequenceNumber-%06X ivIndex-%08X to sequenceNumber-%06X ivIndex-%08X",
                meshInfo.sequenceNumber,
                meshInfo.ivIndex,
                networkInfoUpdateEvent.getSequenceNumber(),
                networkInfoUpdateEvent.getIvIndex()
        ));
        // The local values are overwritten with the event's values and saved, so a restart resumes
        // from them.
        meshInfo.ivIndex = networkInfoUpdateEvent.getIvIndex();
        meshInfo.sequenceNumber = networkInfoUpdateEvent.getSequenceNumber();
        meshInfo.saveOrUpdate(this);
    }
}
