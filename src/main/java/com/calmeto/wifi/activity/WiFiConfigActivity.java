/*
 * Shows which Wi-Fi network the phone is on, checks a bound ModbusTCPService every two seconds,
 * and closes itself when the collector link drops. The user can pick or type a router name and
 * password, which are checked and passed to WiFiConfigProcessActivity. Collector queries go out
 * through the service's writeFrame. Replies come back as Messages to one of two Handlers:
 * reqHandler handles the version and networking-status replies, and handler handles the protocol
 * reply. The networking-status reply opens either a success page or a diagnosis page. onCreate
 * binds the service, registers the Wi-Fi receiver and starts polling, and onDestroy undoes all
 * three.
 */
package com.calmeto.wifi.activity;

import android.Manifest;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.Parcelable;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calmeto.wifi.R;
import com.calmeto.wifi.bean.WifiListBean;
import com.calmeto.wifi.collector.DefaultResponseHandler;
import com.calmeto.wifi.misc.Net;
import com.calmeto.wifi.modbus.wrapper.LinkGetDeviceDataReq;
import com.calmeto.wifi.service.ModbusTCPService;
import com.calmeto.wifi.util.CommonDialog;
import com.calmeto.wifi.util.ConstantData;
import com.calmeto.wifi.util.L;
import com.calmeto.wifi.util.ProtocolUtils;
import com.calmeto.wifi.util.Utils;
import com.calmeto.wifi.util.WiFiAdmin;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.yiyatech.utils.ext.RegularNewUtils;
import com.yiyatech.utils.ext.ToastUtils;
import com.yiyatech.utils.ext.ViewUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Pattern;

public class WiFiConfigActivity extends AppCompatActivity {
    @BindView(R.id.finish)
    ImageView back;
    private static final String TAG = "WiFiConfigActivity";
    private static final int RESULT_SSID_SET = 0;//set SSID
    private static final int RESULT_PWD_SET = 1;//set password
    private static final int RESULT_REBOOT = 2;// reboot
    /**
     * Given to DefaultResponseHandler as the failure code for the version query; reqHandler has no
     * branch for this value, so such a message only clears requestWifiListFlag.
     */
    private static final int RESULT_FAILED = 3;// 数采器没反应
    public static final String EXTRA_SSID = "com.calmeto.wifi.activity.WiFiConfigActivity.EXTRA_SSID";
    /**
     * These keys name the typed SSID, both passwords and the scan-result map in the Bundle that
     * onSaveInstanceState fills.
     */
    public static final String KEY_SSID = "com.calmeto.wifi.activity.WiFiConfigActivity.SSID";
    public static final String KEY_WIFI_RESULT = "com.calmeto.wifi.activity.WiFiConfigActivity.WIFI_RESULT";
    public static final String KEY_PWD = "com.calmeto.wifi.activity.WiFiConfigActivity.PWD";
    public static final String KEY_PWD_AGAIN = "com.calmeto.wifi.activity.WiFiConfigActivity.PWD_AGAIN";
    public static final String PERMISSION_WIFI_STATE = Manifest.permission.ACCESS_WIFI_STATE;
    public static final String PERMISSION_LOCATION = Manifest.permission.ACCESS_FINE_LOCATION;
    public static final String PERMISSION_LOCATION_COARSE = Manifest.permission.ACCESS_COARSE_LOCATION;
    /**
     * Static handle to the running page, set in onCreate and used as the Context for toasts inside
     * the receiver and the Handler callbacks.
     */
    public static WiFiConfigActivity mContext;
    private RxPermissions rxPermissions;
    private static final String UNKNOWN_SSID = "unknown ssid";
    private SharedPreferences sharedPreferences;
    /**
     * Cleared whenever the receiver sees a connected network, and set again from the collector
     * version found in a protocol reply in handler.
     */
    public static String collectorVersion;


    /**
     * Stores the four state fields under the KEY_ constants so a recreated page can read them back
     * from the Bundle.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(KEY_SSID, currentSSID);
        outState.putString(KEY_PWD, currentPwd);
        outState.putString(KEY_PWD_AGAIN, currentPwdAgain);
        outState.putSerializable(KEY_WIFI_RESULT, currentWifiResult);
    }

    /**
     * Keeps the SSID in currentSSID, which onSaveInstanceState saves; the receiver and initService
     * call it, and both pass the result of trimSSIDQuato.
     */
    public void storeSSID(String ssid) {
        L.e("set current store ssid:" + ssid);
        this.currentSSID = ssid;
    }

    // 查询版本
    private static final int SEND_REQUEST_COUNT = 2;
    private static final int REQUEST_WIFI_LIST_TIME_OUT = 11 * 1000;  //毫秒
    public static final String ACTION_WIFI_CHIANGE_BROADCAST = "com.eb.link.action";
    private NetworkInfo.State previousState = NetworkInfo.State.UNKNOWN;
    /**
     * Holds the SSID as WifiInfo reports it. initService and the receiver set it, and it becomes
     * null when the reported name contains UNKNOWN_SSID. It is passed to the list page and to the
     * result pages.
     */
    private String mCurrentSSID = null;
    private ModbusTCPService modbusTCPService;
    /**
     * When true, initService neither stores the SSID nor starts the collector; it starts out
     * false.
     */
    private boolean isPageHidden;
    private boolean isCanQueryWifiByPhone = false;


    @BindView(R.id.tv_current_wifi)
    TextView currentWiFi;
    @BindView(R.id.tv_confirm)
    TextView confirm;
    @BindView(R.id.iv_browse_wifi)
    ImageView browseWiFi;
    @BindView(R.id.et_router_input)
    EditText routerInput;
    @BindView(R.id.et_pwd_input)
    EditText pwdInput;
    @BindView(R.id.cb_pwd_visi)
    CheckBox pwdVisi;
    @BindView(R.id.tv_hint)
    TextView tvHint;
    /**
     * Message what codes: 1011 and 1014 choose the reply branch in reqHandler; 1012 is not sent by
     * any request in this class.
     */
    private int RESULT_QUERY_COLLECTOR_MSG = 1011;  //查询数采器信息
    private int RESULT_QUERY_WIFI_LIST = 1012; //查询WiFi列表
    private int RESULT_QUERY_NETWORKING_STUETS = 1014;  //查询数采器联网状态
    private HashMap<String, String> currentWifiResult;
    private String currentSSID;
    private String pwd, ssid;
    private WiFiAdmin mWiFiAdmin;
    private String currentPwd = "12345678";
    private String currentPwdAgain = "12345678";
    /**
     * Stays -1 until a version reply arrives, then holds Utils.checkCollectorVerLevel of the
     * parsed version text.
     */
    private static int deviceVersion = -1;
    /**
     * Starts at -2. The poll copies it from isCollectorConnection: 0 and 1 keep the page open, and
     * -1 and -2 close it. getDeviceMsg sends only when it is 0.
     */
    private int collectorStatus = -2;

    // Wi-fi列表信息
    private List<HashMap<String, String>> mWiFiScanResult = new ArrayList<>();
    public static final int REQUEST_WIFI_LIST_CODE = 1024;
    private List<WifiListBean> wifiList = new ArrayList<>();
    private boolean isChecked = false;
    private CommonDialog gpsDialog = null;

    private static final int REQUEST_GPS_SETTING = 101;

    /**
     * Poll period in milliseconds for initProtoRunnable; setConnectState writes 2000 back on every
     * check.
     */
    private int STATUS_REFRESH_TIME = 2 * 1000;
    private static boolean initLoadingFlag = false;
    /**
     * Set true once a version query has been written, and cleared by resetSetting and at the start
     * of every reqHandler message.
     */
    private static boolean requestWifiListFlag = false;
    /**
     * Results of the three network checks in the status reply; they are forwarded to
     * WiFiDiagnosisActivity.
     */
    private boolean isOne = false;
    private boolean isTwo = false;
    private boolean isThree = false;

    /**
     * Handles replies to the version query (1011) and the networking-status query (1014). arg1
     * equal to 1 marks a timeout. Both queries retry through the shared reqVerCount and give up
     * through resetSetting.
     */
    private Handler reqHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            requestWifiListFlag = false;
            if (msg == null) {
                Log.d(TAG, "msg为null");
                return false;
            }
            L.e(TAG, String.format("router setting request call back , result:msg.what:%s,errCode:%s，reqVerCount：%s", msg.what, msg.arg1, reqVerCount));
            if (msg.what == RESULT_QUERY_COLLECTOR_MSG) {
                // 获取版本号响应
                if (msg.arg1 == 1) { // error
                    // Starting from 0, the first failure raises reqVerCount to 1 and sends again,
                    // and the second raises it to 2 and sends again. The third failure fails the 2
                    // < 2 test and resets, so at most three frames go out.
                    if (reqVerCount < SEND_REQUEST_COUNT) {
                        L.d(TAG, "   发送查询ver返回超时，发送次数：" + reqVerCount + ",重新请求ver数据");
                        //重新请求版本
                        reqVerCount++;
                        getDeviceVersion();
                    } else {
                        resetSetting();
                        L.d(TAG, "   发送查询ver返回超时，发送次数：" + reqVerCount);
                    }
                    L.d(TAG, " tips ,成功：requestWifiListFlag：" + requestWifiListFlag);
                    return false;
                } else {
                    // The version is the text after the last colon. For example "ver: 1.2" gives
                    // "1.2"; with no colon, lastIndexOf is -1 and the whole string is kept.
                    if (msg.obj != null) {
                        //返回数据
                        String msgInfo = msg.obj.toString();
                        String ver = null;
                        try {
                            ver = msgInfo.substring(msgInfo.lastIndexOf(":") + 1).trim();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        deviceVersion = Utils.checkCollectorVerLevel(ver);
                    } else {
                        // A reply with no payload counts as a failed attempt and uses the same
                        // retry budget as a timeout.
                        if (reqVerCount < SEND_REQUEST_COUNT) {
                            //重新请求
                            reqVerCount++;
                            getDeviceVersion();
                        } else {
                            //超时
                            if (requestWifiListFlag) {
                                requestWifiListFlag = false;
                                Toast.makeText(mContext, "采集器版本不支持", Toast.LENGTH_SHORT).show();
                            } else {
                                Toast.makeText(mContext, "采集器获取失败", Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                }
            } else if (msg.what == RESULT_QUERY_NETWORKING_STUETS) {
                L.e(TAG, String.format("tips ,成功：联网状态 进来了=%s", deviceVersion));
                // reqVerCount is shared with the version query, so this retry count continues from
                // whatever value that query left.
                if (msg.arg1 == 1) { // error
                    if (reqVerCount < SEND_REQUEST_COUNT) {
                        L.d(TAG, "   查询数采器联网状态，发送次数：" + reqVerCount + ",重新请求ver数据");
                        reqVerCount++;
                        queryNetworkingStuetsDevice();
                    } else {
                        resetSetting();
                        L.d(TAG, "   查询数采器联网状态，发送次数：" + reqVerCount);
                    }
                    return false;
                } else {
                    if (msg.obj != null) {
                        //返回数据
                        String msgInfo = msg.obj.toString();
                        String ver = null;
                        try {
                            ver = msgInfo.substring(msgInfo.lastIndexOf(":") + 1).trim();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        L.e(TAG, String.format("tips ,NETWORKING_STUETS 成功：ver=%s", ver));

                        // The reply must hold at least three comma-separated fields after the
                        // last colon. For example "...: 1,0,0" gives deviceToCollector "1",
                        // collectorToRouter "0" and routerToCloud "0", which opens the success page. A
                        // reply with fewer than two commas (first and last comma the same) is not read.
                        if (ver != null && ver.indexOf(",") != ver.lastIndexOf(",")) {
                            String deviceToCollector = ver.substring(0, ver.indexOf(",")).trim();
                            String rest = ver.substring(ver.indexOf(",") + 1).trim();

                            String collectorToRouter = rest.substring(0, rest.indexOf(",")).trim();
                            // Everything after the second comma is kept, so "1,0,0,5" gives
                            // routerToCloud "0,5", which fails the "0" test below.
                            String routerToCloud = rest.substring(rest.indexOf(",") + 1).trim();

                            L.e(TAG, String.format("tips ,NETWORKING_STUETS 成功：trim=%s", deviceToCollector));
                            L.e(TAG, String.format("tips ,NETWORKING_STUETS 成功：trim1=%s", collectorToRouter));
                            L.e(TAG, String.format("tips ,NETWORKING_STUETS 成功：trim3=%s", routerToCloud));

                            // Each reply sets the flags afresh, so a check that failed this time
                            // is not taken as passed from an earlier query.
                            isOne = isTwo = isThree = false;
                            if ("1".equals(deviceToCollector)) {
                                isOne = true;
                            }
                            if ("0".equals(collectorToRouter)) {
                                isTwo = true;
                            }
                            if ("0".equals(routerToCloud)) {
                                isThree = true;
                            }

                            // The success page needs all three checks to pass: the first field
                            // equal to "1", and the second and third equal to "0". Any other
                            // combination goes to the diagnosis page with the three flags.
                            if (isOne && isTwo && isThree) {
                                Intent intent = new Intent(WiFiConfigActivity.this, WiFiSuccessActivity.class);
                                intent.putExtra("wifi_name", Utils.trimSSIDQuato(mCurrentSSID));
                                startActivity(intent);
                            } else {
                                // 诊断
                                Intent intent = new Intent(WiFiConfigActivity.this, WiFiDiagnosisActivity.class);
                                intent.putExtra("wifi_name", Utils.trimSSIDQuato(mCurrentSSID));
                                intent.putExtra("isOne", isOne);
                                intent.putExtra("isTwo", isTwo);
                                intent.putExtra("isThree", isThree);
                                startActivity(intent);
                            }
                        }
                    }
                }
            }
            return false;
        }
    });
    /**
     * Reacts only to NETWORK_STATE_CHANGED_ACTION. Any state other than CONNECTED shows
     * device_fail and closes the page. A connected state refreshes the stored SSID and the shown
     * SSID.
     */
    private BroadcastReceiver mWiFiStateChangedReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            final String action = intent.getAction();

            if (WifiManager.NETWORK_STATE_CHANGED_ACTION.equals(action)) {
                final Parcelable parcelableExtra = intent.getParcelableExtra("networkInfo");
                if (parcelableExtra != null) {
                    final NetworkInfo networkInfo = (NetworkInfo) parcelableExtra;
                    NetworkInfo.State state = networkInfo.getState();
                    Log.d("wifi state >>", state.toString());
                    WifiInfo wifiInfo = mWiFiAdmin.getCurrentInfo();
                    boolean connected = state == NetworkInfo.State.CONNECTED;
                    if (!connected) {
                        ToastUtils.showToastSHORT(mContext, getString(R.string.device_fail));
                        WiFiConfigActivity.this.finish();
                    } else {
                        //连接可以
                        if (wifiInfo != null) {
                            String oldSSID = mCurrentSSID;
                            mCurrentSSID = wifiInfo.getSSID();
                            // WifiManager reports a name containing "unknown ssid" when it cannot
                            // report the real one, so that name is treated as no network and the
                            // collector status goes back to -2.
                            if (!TextUtils.isEmpty(mCurrentSSID) && mCurrentSSID.contains(UNKNOWN_SSID)) {
                                collectorStatus = -2;
                                mCurrentSSID = null;
                            }
                            // Moving from one known SSID to another drops the cached protocol, so
                            // getDeviceMsg sends its query again because isLoadProtocolSucc is
                            // false.
                            if (oldSSID != null && !oldSSID.equals(mCurrentSSID)) {
                                ProtocolUtils.isLoadProtocolSucc = false;
                                ProtocolUtils.protocolName = null;
                            }
                            storeSSID(mWiFiAdmin.trimSSIDQuato(mCurrentSSID));

                            // The phone and server addresses are converted here only for the log
                            // line.
                            int ipAddr = wifiInfo.getIpAddress();
                            String newIPString = Net.ip2StrReverseOrder(ipAddr);
                            int serviceIp = mWiFiAdmin.getServerIpAddress();
                            String serviceIpString = Net.ip2StrReverseOrder(serviceIp);
                            collectorVersion = null;
                            L.e("本机IP地址:" + ipAddr + "   str:" + newIPString + "---serviceIp:"
                                    + serviceIp + ">>>str:" + serviceIpString);
                        }
                        previousState = state;
                        currentWiFi.setText(mWiFiAdmin.trimSSIDQuato(mCurrentSSID));
                    }
                }
            }
        }
    };

    /**
     * onServiceConnected passes the service to initService as soon as the bind completes;
     * disconnection does nothing, so the field keeps its last reference.
     */
    private ServiceConnection mServiceConnection = new ServiceConnection() {
        @Override
        public void onServiceDisconnected(ComponentName name) {
        }

        @Override
        public void onServiceConnected(ComponentName name, IBinder serv) {
            modbusTCPService = ((ModbusTCPService.LocalBinder) serv).getService();
            if (modbusTCPService != null) {
                initService(modbusTCPService);
            }
        }
    };


    /**
     * bindService returns before the service connects, so initService runs later from the
     * connection callback. The first status check runs after STATUS_REFRESH_TIME, 2000 ms.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wifi_config);
        //使用ButterKnife框架，框架灵活使用可参考网络资料，这里不在赘述
        ButterKnife.bind(this);
        mContext = this;
        rxPermissions = new RxPermissions(this);
        bindService(new Intent(this, ModbusTCPService.class),
                mServiceConnection, Service.BIND_AUTO_CREATE);

        // Has to be created before initData, which reads the current Wi-Fi through it and
        // registers the receiver that also uses it.
        mWiFiAdmin = new WiFiAdmin(this, "WIFI");

        initData();
        handler.postDelayed(initProtoRunnable, STATUS_REFRESH_TIME);

        back.setOnClickListener(v -> {
            finish();
        });
    }

    /**
     * Retry counter shared by the version query and the networking-status query; resetSetting sets
     * it back to 0 after the last failed try.
     */
    private int reqVerCount = 0;

    /**
     * 获取设备版本
     */
    private void getDeviceVersion() {
        boolean send;
        // Without a bound service nothing is sent and no reply message arrives, so the retry chain
        // in reqHandler ends here.
        if (modbusTCPService != null) {
            LinkGetDeviceDataReq getDeviceDataReq = new LinkGetDeviceDataReq(new byte[]{5});
            send = modbusTCPService.writeFrame(getDeviceDataReq,
                    new DefaultResponseHandler(RESULT_QUERY_COLLECTOR_MSG,
                            RESULT_FAILED, reqHandler));

            L.e(TAG, String.format("发送查询数采器版本，当前查询次数:%s, send result:%s", reqVerCount, send));

            // When writeFrame reports the frame was not sent, requestWifiListFlag is left as it
            // was.
            if (!send) {
                Log.d(TAG, "查询Wi-Fi列表失败");
                initLoadingFlag = false;
            } else {
                requestWifiListFlag = true;
            }
        }
    }

    /**
     * 初始化参数
     */
    private void resetSetting() {
        // Ends a retry chain: the next query starts again with the full SEND_REQUEST_COUNT budget.
        L.d(TAG, "resetSetting重置参数");
        reqVerCount = 0;
        requestWifiListFlag = false;
    }

    /**
     * This reposts itself every STATUS_REFRESH_TIME ms. onCreate starts it, and the return from
     * the Wi-Fi list page starts it again after setRemoveCallbacks stopped it.
     */
    Runnable initProtoRunnable = new Runnable() {
        @Override
        public void run() {
            L.d(String.format("the current status（-1，未连接到数采器，0：已就绪，1：已连接）:%s ，刷新时间间隔：%s",
                    collectorStatus, STATUS_REFRESH_TIME));

            if (modbusTCPService == null) {
                modbusTCPService = getService();
            }

            // The status check runs first and then the socket check, and either one may finish the
            // page. The repost below still happens, and the loop ends only when setRemoveCallbacks
            // runs.
            setConnectState();

            setConnect();

            // Reposting from inside run keeps exactly one pending copy, as long as it is started
            // only once through postDelayed.
            handler.postDelayed(this, STATUS_REFRESH_TIME);
        }
    };


    private void setConnectState() {
        if (modbusTCPService != null) {
            // A status of 0 or 1 keeps the page open; -1 or -2 shows device_fail and finishes.
            // Other values are ignored.
            collectorStatus = modbusTCPService.isCollectorConnection();

            STATUS_REFRESH_TIME = 2 * 1000;  //2秒刷新一次采集器状态

            switch (collectorStatus) {
                case 0:  //数采器已就绪
                case 1:  //数采器已连接
                    break;
                case -1: //数采器未连接
                case -2:
                    ToastUtils.showToastSHORT(mContext, getString(R.string.device_fail));
                    WiFiConfigActivity.this.finish();
                    break;
                default:
                    break;
            }
        }
    }

    private void setConnect() {
        // This second check covers the case where the collector status is fine but the service
        // reports no connection, and it ends the page in the same way.
        if (modbusTCPService != null && !modbusTCPService.isConnected()) {
            ToastUtils.showToastSHORT(mContext, getString(R.string.device_fail));
            WiFiConfigActivity.this.finish();
        }

    }


    /**
     * 连接成功数据初始化工作
     */
    public void initService(ModbusTCPService modbusTCPService) {

        // With no current WifiInfo this only logs. Otherwise it records the raw SSID and gives the
        // service the SSID, the phone's IP string and the server IP string to start the collector
        // session.
        WifiInfo wifiInfo = mWiFiAdmin.getCurrentInfo();
        String newIPString;
        String serviceIpString = null, ssidStr = null;

        if (wifiInfo == null) {
            Log.d(TAG, "current no wifi connected");
        } else {
            int ipAddr = wifiInfo.getIpAddress();
            newIPString = Net.ip2StrReverseOrder(ipAddr);
            int serviceIp = mWiFiAdmin.getServerIpAddress();
            serviceIpString = Net.ip2StrReverseOrder(serviceIp);
            ssidStr = wifiInfo.getSSID();
            mCurrentSSID = ssidStr;
            if (modbusTCPService != null && !isPageHidden) {
                storeSSID(mWiFiAdmin.trimSSIDQuato(ssidStr));
                L.e("service WiFi信息：ssidStr(数采器wifi名称):" + ssidStr
                        + ",newIPString（手机连接wifi分配到的ip地址）:" + newIPString + ",serverIpString:" + serviceIpString);
                modbusTCPService.initCollector(ssidStr, newIPString, serviceIpString);
            }
        }

    }


    public ModbusTCPService getService() {
        return modbusTCPService;
    }

    /*
        查询设备协议
    */
    private void getDeviceMsg() {
        // Sends only when the collector is ready (status 0) and no protocol is loaded yet. A
        // failed reply arrives in handler as what 2, which calls this method again, so it keeps
        // asking while those conditions hold.
        if (collectorStatus == 0) {
            boolean send;
            if (modbusTCPService == null) {
                modbusTCPService = getService();
            }
            if (modbusTCPService != null && !ProtocolUtils.isLoadProtocolSucc) {
                LinkGetDeviceDataReq getDeviceDataReq = new LinkGetDeviceDataReq(new byte[]{14});
                L.e("");
                send = modbusTCPService.writeFrame(getDeviceDataReq,
                        new DefaultResponseHandler(101, 2, handler));
                L.e("查询设备协议》》》》》》" + send);
            }
        }
    }

    /**
     * Case 101 parses the protocol reply and reads msg.obj without a null check. Case 2 repeats
     * the protocol query.
     */
    Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case 101:  //查到设备协议
                    String ver = msg.obj.toString();
                    String collectorVer = null;
                    // The +2 skips the colon and one following space. Every '#'-separated segment
                    // is read up to its first comma. For example "...: 0230,1#0000,2" gives
                    // deviceType[0] "0230", which is mapped to "0942.json".
                    String prot = ver.substring(ver.lastIndexOf(":") + 2);
                    try {
                        String version = ver.substring(ver.lastIndexOf(":") + 2);
                        // This keeps one character before the first dot, so "ab 1.2.3" gives
                        // "1.2.3". With no dot, the index is -2 and substring throws, which leaves
                        // collectorVer null.
                        collectorVer = version.substring(version.indexOf('.') - 1);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    if (prot != null) {
                        String[] strings = prot.split("#");
                        // deviceType matches strings index for index; an empty segment leaves its
                        // slot null.
                        String[] deviceType = new String[strings.length];
                        if (collectorVer != null) {
                            collectorVersion = collectorVer;
                        }
                        L.e("本地版：" + prot + ",数采器版本：" + collectorVer);
                        for (int i = 0; i < strings.length; i++) {
                            if (!TextUtils.isEmpty(strings[i])) {
                                String[] string = strings[i].split(",");
                                deviceType[i] = string[0];
                            }
                        }

                        // A reply with a single segment, or an empty first one, sets no protocol
                        // name and leaves isLoadProtocolSucc false, so getDeviceMsg will ask again.
                        if (strings.length > 1 && deviceType[0] != null) {
                            if (deviceType[0].equals("0230")) {
                                ProtocolUtils.protocolName = "0942.json";
                            } else {
                                ProtocolUtils.protocolName = deviceType[0] + ".json";
                            }
                            // Both branches above set protocolName, so the loaded flag is always
                            // set once a first device type is found.
                            if (ProtocolUtils.protocolName != null) {
                                ProtocolUtils.isLoadProtocolSucc = true;
                            }
                        }
                    }
                    break;
                case 2:
                    getDeviceMsg();
                    break;
            }
            // This log runs for every message, including the failure code 2.
            L.i("test》》》》：" + ProtocolUtils.protocolName);
            return false;
        }
    });


    /**
     * Fills the current-network label, showing an empty label when there is no WifiInfo or no
     * SSID, then registers the Wi-Fi receiver; onDestroy unregisters it.
     */
    private void initData() {
        WifiInfo wifiInfo = mWiFiAdmin.getCurrentInfo();
        if (wifiInfo == null) {
            currentWiFi.setText("");

        } else {
            String ssid = wifiInfo.getSSID();
            if (TextUtils.isEmpty(ssid)) {
                currentWiFi.setText("");
            } else {
                currentWiFi.setText(mWiFiAdmin.trimSSIDQuato(ssid));
            }
        }
        registerReceiver(mWiFiStateChangedReceiver, WiFiAdmin.getWifiIntentFilter());
    }

    /**
     * One handler serves six views: the list browser, confirm, password visibility, the two system
     * Wi-Fi shortcuts and network diagnosis.
     */
    @OnClick({R.id.iv_browse_wifi, R.id.tv_confirm, R.id.cb_pwd_visi, R.id.iv_replace_logo,
            R.id.tv_change_wifi, R.id.tv_network_diagnosis})
    public void onViewClicked(View view) {
        //点击进WiFiListActivity
        if (view.getId() == R.id.iv_browse_wifi) {
            Intent intent = new Intent(this, WiFiListActivity.class);
            intent.putExtra(EXTRA_SSID, mCurrentSSID);
            startActivityForResult(intent, ConstantData.SELECT_WIFI_LIST);
            // Polling stops while the list page is open, so a status check cannot finish this page
            // in the background; onActivityResult starts it again.
            setRemoveCallbacks();
        } else if (view.getId() == R.id.tv_confirm) {
            // Both fields must be non-empty, and the trimmed password must have at least 8
            // characters. For example "  1234567 " trims to 7 characters and is refused.
            if (TextUtils.isEmpty(routerInput.getText()) || TextUtils.isEmpty(pwdInput.getText())) {
                ToastUtils.showToastSHORT(mContext, mContext.getString(R.string.router_name_and_pwd_cannot_empty));
            } else if (pwdInput.getText().toString().trim().length() < 8) {
                ToastUtils.showToastSHORT(mContext, mContext.getString(R.string.router_pwd_cannot_smaller_char));

            } else {
                // The first pattern accepts any single-line name without a backslash, ~, %, @ or
                // #, and every name the three alphanumeric patterns match also passes it. So
                // "Home_5G" passes and "Home@Net" is refused.
                if (Pattern.matches("^((?![\\\\~\\\\%\\\\@\\\\#]).)*$", ViewUtils.getContent(routerInput))
                        || Pattern.matches("^[A-Za-z0-9]{1,30}$", ViewUtils.getContent(routerInput))
                        || Pattern.matches("^[A-Za-z]{1,30}$", ViewUtils.getContent(routerInput))
                        || Pattern.matches("^[0-9]{1,30}$", ViewUtils.getContent(routerInput))) {

                    if (RegularNewUtils.isChz(ViewUtils.getContent(routerInput))) {
                        Toast.makeText(mContext, R.string.wifi_error1, Toast.LENGTH_SHORT).show();
                    } else {
                        // The SSID and password are forwarded untrimmed, although the length rule
                        // above measured the trimmed password.
                        ssid = routerInput.getText().toString();
                        pwd = pwdInput.getText().toString();
                        Intent intent = new Intent(mContext, WiFiConfigProcessActivity.class);
                        intent.putExtra("wifi_name", ssid);
                        intent.putExtra("wifi_pwd", pwd);
                        startActivity(intent);
                    }
                } else {
                    Toast.makeText(mContext, getString(R.string.wifi_error1), Toast.LENGTH_SHORT).show();
                }
            }
        } else if (view.getId() == R.id.cb_pwd_visi) {
            // A checked box shows the password as plain text and an unchecked box masks it. The
            // cursor is then put after the last character.
            if (pwdVisi.isChecked()) {
                pwdInput.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            } else {
                pwdInput.setTransformationMethod(PasswordTransformationMethod.getInstance());
            }
            pwdInput.setSelection(pwdInput.getText().length());
        } else if (view.getId() == R.id.iv_replace_logo || view.getId() == R.id.tv_change_wifi) {
            //进系统WIFI列表
            Intent wifiIntent = new Intent();
            // Opens the system Wi-Fi picker by action string; this page gets no result back from
            // it.
            wifiIntent.setAction("android.net.wifi.PICK_WIFI_NETWORK");
            startActivity(wifiIntent);
        } else if (view.getId() == R.id.tv_network_diagnosis) {
            // Sends the networking-status query; its reply is handled in the 1014 branch of
            // reqHandler, which opens the success or diagnosis page.
            queryNetworkingStuetsDevice();
        }
    }

    /**
     * 查询联网状态
     */
    private void queryNetworkingStuetsDevice() {
        // reqVerCount is not reset here, so a diagnosis tap uses whatever retry budget the counter
        // has left.
        boolean send;
        L.d(TAG, "   sendRequestOrder 发起获取重启数采器，当前查询次数：" + reqVerCount);

        if (modbusTCPService != null) {
            LinkGetDeviceDataReq getDeviceDataReq = new LinkGetDeviceDataReq(new byte[]{48});
            // Failures come back under the same what (arg1 1 = timeout), where reqHandler retries.
            send = modbusTCPService.writeFrame(getDeviceDataReq,
                    new DefaultResponseHandler(RESULT_QUERY_NETWORKING_STUETS,
                            RESULT_QUERY_NETWORKING_STUETS, reqHandler));

            L.e(TAG, String.format("发送查询数采器版本，当前查询次数:%s, send result:%s", reqVerCount, send));

            if (!send) {
                Log.d(TAG, "查询Wi-Fi列表失败");
                initLoadingFlag = false;
            }
        }
    }

    /**
     * Cancels only initProtoRunnable's pending posts on handler; protocol replies queued on the
     * same handler still run.
     */
    private void setRemoveCallbacks() {
        if (handler != null && initProtoRunnable != null) {
            handler.removeCallbacks(initProtoRunnable);
        }
    }


    /**
     * Undoes what onCreate set up: unbinds the service, stops the polling loop so it cannot fire
     * after the page is gone, and unregisters the receiver.
     */
    @Override
    protected void onDestroy() {

        super.onDestroy();
        unbindService(mServiceConnection);

        setRemoveCallbacks();

        unregisterReceiver(mWiFiStateChangedReceiver);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Polling starts again for every return from the list page, including a cancelled one,
        // because this comes before the RESULT_OK check.
        if (requestCode == ConstantData.SELECT_WIFI_LIST) {
            handler.postDelayed(initProtoRunnable, STATUS_REFRESH_TIME);
        }
        if (resultCode != RESULT_OK) {
            return;
        }

        // Only request code SELECT_WIFI_LIST is handled. Its result must carry "wifi_name", which
        // fills the router field.
        if (requestCode == ConstantData.SELECT_WIFI_LIST) {
            String wifiName = intent.getStringExtra("wifi_name");
            routerInput.setText(wifiName);
        }
    }


}
