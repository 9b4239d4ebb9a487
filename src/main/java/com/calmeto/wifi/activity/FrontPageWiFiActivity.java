/*
 * Front screen of the Wi-Fi setup flow: it gets location permission, binds ModbusTCPService,
 * watches Wi-Fi network state and asks the connected collector which protocol it uses. Only once
 * permission is granted does init bind the service and register the receiver. onServiceConnected
 * then calls initService for the network already joined, and the receiver calls initCollector
 * again each time the state newly becomes CONNECTED. The Next button reads the collector status
 * from the service. For status 0 it sends a protocol query whose reply reaches the Handler, which
 * stores the protocol file name in ProtocolUtils and the version in collectorVersion; the receiver
 * clears the protocol when the SSID changes, so a new network leads to a fresh query.
 */
package com.calmeto.wifi.activity;

import android.Manifest;
import android.app.Activity;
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
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calmeto.wifi.R;
import com.calmeto.wifi.collector.DefaultResponseHandler;
import com.calmeto.wifi.misc.Net;
import com.calmeto.wifi.modbus.wrapper.LinkGetDeviceDataReq;
import com.calmeto.wifi.service.ModbusTCPService;
import com.calmeto.wifi.util.L;
import com.calmeto.wifi.util.ProtocolUtils;
import com.calmeto.wifi.util.Utils;
import com.calmeto.wifi.util.WiFiAdmin;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;

import java.util.List;

public class FrontPageWiFiActivity extends AppCompatActivity {
    private static final String TAG = "FrontPageWiFiActivity";
    /**
     * An SSID containing this text counts as no network: the SSID is dropped and collectorStatus
     * goes back to -2.
     */
    private static final String UNKNOWN_SSID = "unknown ssid";
    /**
     * Holds the latest instance until it is destroyed. The permission callbacks and dialogs use it
     * as their context.
     */
    public static FrontPageWiFiActivity mContext;
    @BindView(R.id.finish)
    ImageView finish;
    @BindView(R.id.help)
    ImageView help;
    @BindView(R.id.next_step)
    TextView nextStep;

    private ModbusTCPService modbusTCPService;

    private WiFiAdmin mWiFiAdmin;
    /**
     * Kept across broadcasts so initCollector runs only on the change into CONNECTED, not on
     * repeated CONNECTED events.
     */
    private NetworkInfo.State previousState = NetworkInfo.State.UNKNOWN;
    private WifiInfo currentInfo;
    /**
     * Static and shared across instances; the 101 reply sets it, and each network-state broadcast
     * that has Wi-Fi info clears it.
     */
    public static String collectorVersion;
    private String mCurrentSSID = null;

    public final int REQUEST_GPS_CODE = 1000002;

    /**
     * Set by init. onDestroy unregisters the receiver and unbinds the service only when this is
     * true, since neither happened otherwise.
     */
    private boolean isPermission;

    /**
     * -2 is both the start value and the reset value for an unknown SSID. Both -2 and -1 make Next
     * show an error dialog, and only 0 lets getDeviceMsg send its query.
     */
    private int collectorStatus = -2;

    private BroadcastReceiver mWiFiStateChangedReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (WifiManager.NETWORK_STATE_CHANGED_ACTION.equals(action)) {
                // Broadcasts without NetworkInfo are ignored and leave previousState unchanged.
                Parcelable parcelableExtra = intent.getParcelableExtra(WifiManager.EXTRA_NETWORK_INFO);
                if (parcelableExtra != null) {
                    NetworkInfo networkInfo = (NetworkInfo) parcelableExtra;
                    NetworkInfo.State state = networkInfo.getState();
                    Log.d("wifi state >>", state.toString());
                    //这里区别是否有在连接wifi
                    String newIPString = null;
                    String serverIpString = null;
                    currentInfo = mWiFiAdmin.getCurrentInfo();
                    if (currentInfo != null) {
                        String lastSSID = mCurrentSSID;
                        mCurrentSSID = currentInfo.getSSID();
                        if (!TextUtils.isEmpty(mCurrentSSID) && mCurrentSSID.contains(UNKNOWN_SSID)) {
                            collectorStatus = -2;
                            mCurrentSSID = null;
                        }
                        // Leaving a named network clears the loaded protocol, also when the new
                        // SSID is null because it was unknown. When lastSSID is null, nothing is
                        // cleared.
                        if (lastSSID != null && !lastSSID.equals(mCurrentSSID)) {
                            ProtocolUtils.isLoadProtocolSucc = false;
                            ProtocolUtils.protocolName = null;
                        }

                        int ipAddr = currentInfo.getIpAddress();
                        newIPString = Net.ip2StrReverseOrder(ipAddr);

                        int serverIp = mWiFiAdmin.getServerIpAddress();
                        serverIpString = Net.ip2StrReverseOrder(serverIp);

                        // Cleared on each broadcast that has Wi-Fi info; a later 101 reply sets it
                        // again.
                        collectorVersion = null;

                        L.e("本机IP地址:" + ipAddr + "   str:" + newIPString + "---serviceIp:" + serverIp + ">>>str:" + serverIpString);
                    }

                    // newIPString stays null when getCurrentInfo returned null, so no collector
                    // init happens here without Wi-Fi info. An unbound service also skips this
                    // step, and initService covers that case once the binding completes.
                    if (state == NetworkInfo.State.CONNECTED) {
                        ModbusTCPService service = getService();
                        if (service != null && previousState != NetworkInfo.State.CONNECTED) {
                            if (newIPString != null) {
                                service.initCollector(mCurrentSSID, newIPString, serverIpString);
                            }
                        }
                    }
                    // Updated for every state, so a drop to DISCONNECTED and back lets the next
                    // CONNECTED start the collector again.
                    previousState = state;
                }
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_front_page_wifi);
        ButterKnife.bind(this);
        mContext = this;
        requestPermission();
    }

    /**
     * Check mode is turned off before asking. If fine location is missing, a dialog that cannot be
     * cancelled explains why; confirming requests fine and coarse location, and init runs from
     * onGranted. Declining only shows a toast, so init never runs and this instance neither binds
     * the service nor registers the receiver.
     */
    private void requestPermission() {
        XXPermissions.setCheckMode(false);
        if (!XXPermissions.isGranted(mContext, Permission.ACCESS_FINE_LOCATION)) {
            new AlertDialog.Builder(this)
                    .setTitle("提示")
                    .setMessage("为了能让您使用完整的Wi-Fi配置功能，需要您允许访问您的大致和精确位置权限")
                    .setPositiveButton("确定", (dialog, which) -> {
                        XXPermissions.with(mContext)
                                .permission(Permission.ACCESS_FINE_LOCATION)
                                .permission(Permission.ACCESS_COARSE_LOCATION)
                                .request(new OnPermissionCallback() {

                                    @Override
                                    public void onGranted(List<String> permissions, boolean allGranted) {
                                        init();
                                    }

                                    @Override
                                    public void onDenied(List<String> permissions, boolean doNotAskAgain) {
                                        // When the user has blocked further prompts, the app's
                                        // permission settings page opens as well; the failure
                                        // toast appears in both cases.
                                        if (doNotAskAgain) {
                                            Toast.makeText(mContext, "权限被拒绝, 请在设置中开启，以使用完整功能", Toast.LENGTH_SHORT).show();
                                            // 直接跳转到应用权限界面
                                            XXPermissions.startPermissionActivity(mContext);
                                        }
                                        Toast.makeText(mContext, "权限获取失败", Toast.LENGTH_SHORT).show();

                                    }
                                });
                    })
                    .setNegativeButton("拒绝", (dialog, which) -> {
                        Toast.makeText(mContext, "权限被拒绝", Toast.LENGTH_SHORT).show();
                    })
                    .setCancelable(false)
                    .show();
        } else {
            init();
        }

    }

    /**
     * Requests both location permissions through the AndroidX result API when fine location is
     * missing. Either a fine or a coarse grant runs init. Granting neither shows a dialog that
     * either finishes the activity or opens location settings with REQUEST_GPS_CODE.
     */
    private void setPermissions() {
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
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
                                .setNegativeButton(getString(R.string.wifi_dialog_06), (dialog, which) -> {
                                    finish();
                                })
                                .setPositiveButton(getString(R.string.go_to_setting), (dialog, which) -> {
                                    startActivityForResult(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), REQUEST_GPS_CODE);
                                })
                                .setCancelable(false)
                                .show();
                    }
                }).launch(new String[]{
                        Manifest.permission.ACCESS_COARSE_LOCATION,
                        Manifest.permission.ACCESS_FINE_LOCATION
                });
            }

        } else {
            init();
        }
    }

    /**
     * Binding completes asynchronously. initService, reached from onServiceConnected, reads the
     * mWiFiAdmin that is set just below.
     */
    private void init() {
        isPermission = true;
        bindService(new Intent(this, ModbusTCPService.class), mServiceConnection, Context.BIND_AUTO_CREATE);
        mWiFiAdmin = new WiFiAdmin(this, "WIFI");
        registerReceiver(mWiFiStateChangedReceiver, WiFiAdmin.getWifiIntentFilter());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored; only an OK result for REQUEST_GPS_CODE runs
        // init again.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        if (requestCode == REQUEST_GPS_CODE) {
            init();
        }
    }

    /**
     * Starts the collector for the network already joined when the service connects, since the
     * receiver acts only on a later change into CONNECTED. With no current Wi-Fi info it returns
     * and leaves the start to the receiver. It stores the SSID as the baseline for the receiver's
     * change check; an unknown SSID is not filtered out here.
     */
    public void initService(ModbusTCPService modbusTCPService) {
        WifiInfo currentInfo = mWiFiAdmin.getCurrentInfo();
        if (currentInfo == null) {
            Log.d("FrontPageWiFiActivity", "current no wifi connected");
            return;
        } else {
            String newIPString = Net.ip2StrReverseOrder(currentInfo.getIpAddress());
            String serverIpString = Net.ip2StrReverseOrder(mWiFiAdmin.getServerIpAddress());
            String sidStr = currentInfo.getSSID();
            mCurrentSSID = sidStr;
            if (modbusTCPService != null) {
                L.e("service WiFi信息：ssidStr(数采器wifi名称):" + sidStr + ",newIPString（手机连接wifi分配到的ip地址）:" + newIPString + ",serverIpString:" + serverIpString);
                modbusTCPService.initCollector(sidStr, newIPString, serverIpString);
            }
        }

    }

    public ModbusTCPService getService() {
        return this.modbusTCPService;
    }

    private ServiceConnection mServiceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
            // The cast holds only for the in-process LocalBinder of ModbusTCPService.
            ModbusTCPService.LocalBinder binder = (ModbusTCPService.LocalBinder) iBinder;
            modbusTCPService = binder.getService();
            if (modbusTCPService != null) {
                initService(modbusTCPService);
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName componentName) {
        }
    };

    /**
     * 获取设备型号
     */
    Handler handler = new Handler(msg -> {
        String desc = null;
        // For 101, the text after the last ':' plus one more character is parsed. For example,
        // "reply: 0230,ab#1.2" gives "0230,ab#1.2", which splits on '#' into "0230,ab" and "1.2".
        // The type is then "0230", so protocolName becomes "0942.json".
        if (msg.what == 101) {
            desc = msg.obj.toString();
            desc = desc.substring(desc.lastIndexOf(":") + 2);
            String version = null;
            try {
                // The version starts one character before the first '.', so "0230,ab#1.2" gives
                // "1.2". With no '.', substring(-2) throws, version stays null and collectorVersion
                // is left as it was.
                version = desc.substring(desc.indexOf('.') - 1);
            } catch (Exception e) {
                e.printStackTrace();
            }

            String[] strArr = desc.split("#");
            int len = strArr.length;
            // An empty '#' field leaves its slot null, and the type check below relies on that for
            // the first field.
            String[] deviceType = new String[len];

            if (version != null) {
                collectorVersion = version;
            }
            L.e("本地版：" + desc + ",数采器版本：" + version);
            for (int i = 0; i < strArr.length; i++) {
                if (!TextUtils.isEmpty(strArr[i])) {
                    String[] arr = strArr[i].split(",");
                    deviceType[i] = arr[0];
                }
            }
            // A protocol is chosen only when the reply has at least two '#' fields and the first
            // is not empty. The type is the first field up to ','. Type "0230" maps to
            // "0942.json", and any other type such as "0912" maps to "0912.json".
            if (len > 1 && deviceType[0] != null) {
                String protocolType = deviceType[0];
                if (protocolType.equals("0230")) {
                    ProtocolUtils.protocolName = "0942.json";
                } else {
                    ProtocolUtils.protocolName = deviceType[0] + ".json";
                }
                if (ProtocolUtils.protocolName != null) {
                    ProtocolUtils.isLoadProtocolSucc = true;
                }
            }
        } else if (msg.what == 2) {
            getDeviceMsg();
        }
        L.i("test》》》》：" + ProtocolUtils.protocolName);
        // Returning false lets Handler.handleMessage run too; it is not overridden, so nothing
        // more happens.
        return false;
    });

    @OnClick({R.id.finish, R.id.help, R.id.next_step})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.finish) { // Handle back press
            finish();
        } else if (view.getId() == R.id.help) {
            startActivity(new Intent(this, WiFiHelpPageActivity.class));
        } else if (view.getId() == R.id.next_step) {
            if (modbusTCPService != null) {
                collectorStatus = modbusTCPService.isCollectorConnection();
            }
            // Without a bound service the last status stays, -2 at first, so Next shows the error
            // dialog.
            if (collectorStatus == -2 || collectorStatus == -1) {
                Utils.showErrorDialog(mContext);
            } else {
                // The query is only sent here; the next screen opens at once without waiting for
                // the reply.
                getDeviceMsg();
                startActivity(new Intent(this, WiFiConfigActivity.class));
            }
        }
    }

    private void getDeviceMsg() {
        // The query goes out only for status 0 and only while no protocol is loaded. Once a reply
        // sets isLoadProtocolSucc, the command is not sent again until an SSID change clears it.
        if (collectorStatus != 0) {
            return;
        }
        if (modbusTCPService == null) {
            modbusTCPService = getService();
        }
        if (modbusTCPService != null && !ProtocolUtils.isLoadProtocolSucc) {
            LinkGetDeviceDataReq data = new LinkGetDeviceDataReq(new byte[]{14});//协议查询
            L.e("");
            //发送查询设备协议指令
            L.e("查询设备协议》》》》》》" + modbusTCPService.writeFrame(data, new DefaultResponseHandler(101, 2, handler)));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cleared only if it still points here, so a newer instance created before this one is
        // destroyed keeps its reference.
        if (mContext == this) {
            mContext = null;
        }
         // The receiver and the service binding exist only after init, which isPermission records.
         if (mWiFiStateChangedReceiver != null && isPermission) {
            unregisterReceiver(mWiFiStateChangedReceiver);
            unbindService(mServiceConnection);
        }
    }
}
