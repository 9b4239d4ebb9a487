/*
 * Runs the Wi-Fi setup entry screen that links the phone to a data collector over Modbus TCP. Once
 * location permission is granted, init binds ModbusTCPService and registers a Wi-Fi state
 * receiver. The service-connected callback and each new CONNECTED broadcast hand the current SSID,
 * phone IP and server IP to the service's initCollector. The static ProtocolUtils flags are
 * shared: they are cleared when the SSID changes, and set by the handler when a collector reply
 * names a protocol file. The next-step button lets the user continue only after the service
 * reports a collector status other than -2 or -1.
 */
package com.calmeto.smarthelper.wifi;

import android.Manifest;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Parcelable;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calmeto.smarthelper.R;
import com.calmeto.wifi.activity.WiFiHelpPageActivity;
import com.calmeto.wifi.collector.DefaultResponseHandler;
import com.calmeto.wifi.misc.Net;
import com.calmeto.wifi.modbus.wrapper.LinkGetDeviceDataReq;
import com.calmeto.wifi.service.ModbusTCPService;
import com.calmeto.wifi.util.L;
import com.calmeto.wifi.util.ProtocolUtils;
import com.calmeto.wifi.util.Utils;
import com.calmeto.wifi.util.WiFiAdmin;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;

import java.util.List;

/**
 * 首页wifi配置
 */
public class FrontPageWiFi2Activity extends AppCompatActivity {

    /**
     * Matched by substring, so any SSID that contains this text is treated as having no usable
     * network name.
     */
    private static final String UNKNOWN_SSID = "unknown ssid";

    /**
     * Holds the last broadcast state so that initCollector runs only on a transition into
     * CONNECTED, not on every repeated CONNECTED broadcast.
     */
    private NetworkInfo.State previousState = NetworkInfo.State.UNKNOWN;
    private ModbusTCPService modbusTCPService;
    private WiFiAdmin mWiFiAdmin;
    private WifiInfo currentInfo;
    private String mCurrentSSID = null;
    /**
     * Static reference to the running activity; the permission callbacks and error dialogs use it
     * as their Context.
     */
    public static FrontPageWiFi2Activity mContext;
    /**
     * Set from the version text in a message 101 reply and cleared on every Wi-Fi state broadcast,
     * so it only reflects the current connection.
     */
    public static String collectorVersion;//采集器版本

    public final int REQUEST_GPS_CODE = 1000002;
    public final int REQUEST_WIFI_CODE = 1000003;
    public boolean isReset = false;
    /**
     * Starts at -2, which the next-step check rejects, and stays there until the service reports a
     * status; getDeviceMsg only sends a request when it is 0.
     */
    private int collectorStatus = -2;
    private static final String TAG = "FrontPageWiFiActivity";
    @BindView(R.id.finish)
    ImageView finish;
    @BindView(R.id.help)
    ImageView help;
    @BindView(R.id.next_step)
    TextView nextStep;
    /**
     * Becomes true only in init, so onDestroy unregisters and unbinds only after a registration
     * and a bind have happened.
     */
    private boolean isPermission;

    /**
     * MODBUS服务接口
     */
    private ServiceConnection mServiceConnection = new ServiceConnection() {

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // The binder is cast to the service's LocalBinder, which only works because the
            // service runs in this process.
            modbusTCPService = ((ModbusTCPService.LocalBinder) service).getService();
            if (modbusTCPService != null) {
                // Sets up the collector right away for a network that was already connected before
                // any broadcast arrived.
                initService(modbusTCPService);
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {

        }

    };

    private BroadcastReceiver mWiFiStateChangedReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (WifiManager.NETWORK_STATE_CHANGED_ACTION.equals(intent.getAction())) {
                Parcelable parcelableExtra = intent
                        .getParcelableExtra(WifiManager.EXTRA_NETWORK_INFO);
                if (parcelableExtra != null) {
                    NetworkInfo networkInfo = (NetworkInfo) parcelableExtra;
                    NetworkInfo.State state = networkInfo.getState();

                    Log.d("wifi state >>", state.toString());

                    String newIPString = null;
                    String serverIpString = null;
                    // The SSID and addresses are read again from WiFiAdmin on each broadcast, even
                    // when the new state is not CONNECTED.
                    currentInfo = mWiFiAdmin.getCurrentInfo();
                    if (currentInfo != null) {
                        String currentSSID = mCurrentSSID;// 纪录的上次WiFi名称
                        // 更新当前的WiFi名称
                        mCurrentSSID = currentInfo.getSSID();

                        // A placeholder SSID is nulled, and the collector status goes back to its
                        // rejected initial value, so the user cannot go on without a real network
                        // name.
                        if (!TextUtils.isEmpty(mCurrentSSID) && mCurrentSSID.contains(UNKNOWN_SSID)) {
                            collectorStatus = -2;
                            mCurrentSSID = null;
                        }

                        // A switch away from an earlier, known SSID invalidates the protocol
                        // chosen for the old collector, so it has to be matched again; the first
                        // broadcast, where the old SSID is null, does not reset anything.
                        if (currentSSID != null && !currentSSID.equals(mCurrentSSID)) {// 协议重新匹配
                            ProtocolUtils.isLoadProtocolSucc = false;
                            ProtocolUtils.protocolName = null;
                        }
                        int ipAddress = currentInfo.getIpAddress();
                        newIPString = Net.ip2StrReverseOrder(ipAddress);

                        int serverIpAddress = mWiFiAdmin.getServerIpAddress();
                        serverIpString = Net.ip2StrReverseOrder(serverIpAddress);
                        collectorVersion = null;//重新连接采集器清空版本
                        L.e("本机IP地址:" + ipAddress + "   str:" + newIPString +
                                "---serviceIp:" + serverIpAddress + ">>>str:" + serverIpString);

                    }

                    if (state.equals(NetworkInfo.State.CONNECTED)) {
                        ModbusTCPService mbs = getService();

                        // All three conditions are needed: the service is bound, this is a new
                        // transition into CONNECTED, and WiFiAdmin supplied an IP.
                        if (mbs != null && (previousState != NetworkInfo.State.CONNECTED) && (newIPString != null)) {
                            mbs.initCollector(mCurrentSSID, newIPString, serverIpString);
                        }
                    }

                    previousState = state;
                }
            }
        }

    };

    // 获取采集器和设备信息
    Handler handler = new Handler(msg -> {
        // Case 101 parses a collector reply, and case 2 asks the device for its protocol;
        // returning false leaves the message to the Handler's own handleMessage as well.
        switch (msg.what) {
            case 101:
                String xmlString = msg.obj.toString();
                // Skips the last colon and the one character after it. For example, "x:
                // 0230,A#1.05" gives version "0230,A#1.05".
                String version = xmlString.substring(xmlString.lastIndexOf(":") + 2);
                String str = null;
                try {
                    // Takes the text from one character before the first dot, so "0230,A#1.05"
                    // gives "1.05". With no dot, the index is -2, the substring throws, and str
                    // stays null.
                    str = version.substring(version.indexOf('.') - 1);//获取采集器版本
                } catch (Exception e) {
                    e.printStackTrace();
                }
                String[] split = version.split("#");//截串
                String[] strs = new String[split.length];

                if (str != null) {
                    collectorVersion = str;
                }
                L.e("本地版：" + version + ",数采器版本：" + str);

                // Keeps the part before the first comma in each non-empty '#' segment, so the
                // example gives ["0230", "1.05"]; empty segments leave null entries.
                for (int i = 0; i < split.length; i++) {
                    if (!TextUtils.isEmpty(split[i])) {
                        strs[i] = split[i].split(",")[0];
                    }
                }

                // 加载对应协议文件
                if (strs.length > 1) {
                    // A protocol is chosen only when the reply has at least two segments. The
                    // first code names the JSON file ("1234" gives "1234.json"), except "0230",
                    // which maps to "0942.json".
                    if (strs[0].equals("0230")) {//0230使用0942.json协议
                        ProtocolUtils.protocolName = "0942.json";
                    } else {
                        ProtocolUtils.protocolName = strs[0] + ".json";
                    }

                    if (ProtocolUtils.protocolName != null) {
                        ProtocolUtils.isLoadProtocolSucc = true;
                    }
                }
                break;
            case 2:
                // 查询设备协议
                getDeviceMsg();
                break;
        }
        L.i("test》》》》：" + ProtocolUtils.protocolName);
        return false;
    });


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_front_page_wifi);
        ButterKnife.bind(this);
        mContext = this;
        requestPermission();
    }

    /**
     * 申请权限
     */
    private void requestPermission() {
        // If fine location is already granted, this goes straight to init. Otherwise an
        // explanatory dialog is shown, and its confirm button requests fine and coarse location
        // together.
        XXPermissions.setCheckMode(false);
        if (!XXPermissions.isGranted(mContext,"android.permission.ACCESS_FINE_LOCATION")) {
            new AlertDialog.Builder(this)
                    .setTitle("提示")
                    .setMessage("为了能让您使用完整的Wi-Fi配置功能，需要您允许访问您的大致和精确位置权限")
                    .setPositiveButton("确定", (dialog, which) -> {
                        XXPermissions.with(mContext)
                                .permission("android.permission.ACCESS_FINE_LOCATION")
                                .permission("android.permission.ACCESS_COARSE_LOCATION")
                                .request(new OnPermissionCallback() {
                                    @Override
                                    public void onGranted(List<String> permissions, boolean allGranted) {
                                        // init runs on any grant, even when allGranted is false,
                                        // for example when only coarse location is allowed.
                                        init();
                                    }

                                    @Override
                                    public void onDenied(List<String> permissions, boolean doNotAskAgain) {
                                        // When the user chose not to be asked again, the settings
                                        // page is opened. The failure toast is shown in every
                                        // denial case.
                                        if (doNotAskAgain) {
                                            Toast.makeText(mContext, "权限被拒绝, 请在设置中开启，以使用完整功能", Toast.LENGTH_SHORT).show();
                                            XXPermissions.startPermissionActivity(mContext);
                                        }
                                        Toast.makeText(mContext, "权限获取失败", Toast.LENGTH_SHORT).show();
                                    }
                                })
                        ;
                    })
                    .setNegativeButton("拒绝", (dialog, which) -> {
                        // Declining leaves the screen without init, so no service is bound, no
                        // receiver is registered, and next step keeps showing the error dialog.
                        Toast.makeText(mContext, "权限被拒绝", Toast.LENGTH_SHORT).show();
                    })
                    .setCancelable(false)
                    .show()
            ;
        } else {
            init();
        }
    }

    private void setPermissions() {
        if (ActivityCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            // Asks for coarse and fine location on API 24 and above. Either grant leads to init. A
            // full denial offers to finish the screen or to open location settings under
            // REQUEST_GPS_CODE, whose OK result onActivityResult turns into init.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(), result -> {
                    Boolean fineLocationGranted = result.getOrDefault(
                            Manifest.permission.ACCESS_FINE_LOCATION, false);
                    Boolean coarseLocationGranted = result.getOrDefault(
                            Manifest.permission.ACCESS_COARSE_LOCATION, false);
                    if (fineLocationGranted != null && fineLocationGranted) {
                        // Precise location access granted.
                        init();
                    } else if (coarseLocationGranted != null && coarseLocationGranted) {
                        // Only approximate location access granted.
                        init();
                    } else {
                        // No location access granted.
                        new AlertDialog.Builder(this)
                                .setTitle(getString(R.string.ti_shi))
                                .setMessage(getString(R.string.phone_request_dingwei))
                                .setNegativeButton(getString(R.string.wifi_dialog_06), (dialog, i) -> finish())
                                .setPositiveButton(getString(R.string.go_to_setting), (dialog1, i) -> startActivityForResult(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), REQUEST_GPS_CODE))
                                .setCancelable(false)
                                .show();
                    }

                }).launch(new String[]{Manifest.permission.ACCESS_COARSE_LOCATION,
                        Manifest.permission.ACCESS_FINE_LOCATION});
            }
        } else {
            init();
        }
    }

    /**
     * mWiFiAdmin is created before the receiver is registered because onReceive uses it. It is
     * also ready before the asynchronous onServiceConnected calls initService.
     */
    final void init() {
        isPermission = true;
        bindService(new Intent(this, ModbusTCPService.class), mServiceConnection, Context.BIND_AUTO_CREATE);
        mWiFiAdmin = new WiFiAdmin(this, "WIFI");
        registerReceiver(mWiFiStateChangedReceiver, WiFiAdmin.getWifiIntentFilter());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is handled. A GPS-settings return runs init, and a return from
        // WifiSettingActivity sets isReset, which makes every later next-step press show the error
        // dialog.
        switch (resultCode) {
            case RESULT_OK:
                switch (requestCode) {
                    case REQUEST_GPS_CODE:
                        init();
                        break;
                    case REQUEST_WIFI_CODE:
                        isReset = true;
                        break;
                }
                break;
        }
    }

    /**
     * Reads the live Wi-Fi info and records its SSID as mCurrentSSID, so the receiver's next SSID
     * comparison starts from this network. Nothing is sent when no Wi-Fi is connected.
     */
    public void initService(ModbusTCPService modbusTCPService) {
        WifiInfo currentInfo = mWiFiAdmin.getCurrentInfo();
        if (currentInfo == null) {
            Log.d(TAG, "current no wifi connected");
        } else {
            String ipString = Net.ip2StrReverseOrder(currentInfo.getIpAddress());
            String serviceIpString = Net.ip2StrReverseOrder(mWiFiAdmin.getServerIpAddress());

            String ssidString = currentInfo.getSSID();

            mCurrentSSID = ssidString;

            if (modbusTCPService != null) {
                L.e("service WiFi信息：assidStr(数采器wifi名称):" + ssidString + ",newIPString（手机连接wifi分配到的ip地址）:" + ipString + ",serverIpString:" + serviceIpString);
                modbusTCPService.initCollector(ssidString, ipString, serviceIpString);
            }
        }
    }

    public ModbusTCPService getService() {
        return modbusTCPService;
    }

    private void getDeviceMsg() {
        // Sends the device query only when the collector status is 0 and no protocol has been
        // loaded yet. The response handler is built with the same two codes this handler switches
        // on.
        if (collectorStatus != 0) return;
        if (modbusTCPService == null) {
            modbusTCPService = getService();
        }
        if (modbusTCPService != null) {
            //组包
            if (!ProtocolUtils.isLoadProtocolSucc) {//未加载对应协议
                byte[] devAddr = {(byte) 0x0e};
                LinkGetDeviceDataReq linkGetDeviceDataReq = new LinkGetDeviceDataReq(devAddr);
                L.e("");
                L.e("查询设备协议》》》》》》" + modbusTCPService.writeFrame(linkGetDeviceDataReq, new DefaultResponseHandler(101, 2, handler)));
            }
        }
    }

    @OnClick({R.id.finish, R.id.help, R.id.next_step})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.finish) {
            finish();
        } else if (view.getId() == R.id.help) {
            startActivity(new Intent(this, WiFiHelpPageActivity.class));
        } else if (view.getId() == R.id.next_step) {
            // Without a bound service, the previous status is kept; on a fresh screen that is -2,
            // so the error dialog is shown.
            if (modbusTCPService != null)
                collectorStatus = modbusTCPService.isCollectorConnection();

            if (collectorStatus != -2 && collectorStatus != -1) {
                if (isReset) {
                    Utils.showErrorDialog(mContext);
                } else {
                    Intent intent = new Intent(this, WifiSettingActivity.class);
                    // Passes the live SSID to the settings screen, and starts it for a result so
                    // that a return with RESULT_OK marks the collector as reset.
                    intent.putExtra("wifi_name", mWiFiAdmin.getCurrentInfo().getSSID());
                    startActivityForResult(intent, REQUEST_WIFI_CODE);
                }
            } else {
                Utils.showErrorDialog(mContext);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering a receiver that was never registered throws IllegalArgumentException, so
        // isPermission guards the call; the service is bound in the same init.
        if (mWiFiStateChangedReceiver != null && isPermission) {
            FrontPageWiFi2Activity.this.unregisterReceiver(mWiFiStateChangedReceiver);
            unbindService(mServiceConnection);
        }
    }

}
