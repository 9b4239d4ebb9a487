/*
 * Drives the screen shown while a collector is configured with the Wi-Fi name and password taken
 * from the launching intent. Once ModbusTCPService binds, it writes three set requests in a chain
 * (code 41 with the SSID, 43 with the password, 29 with "1"), each sent only after the previous
 * reply reports status 0, and a final status 0 opens NetworkConfigSuccessActivity. Replies come
 * back as Messages posted by DefaultResponseHandler to one of three Handlers, chosen by the what
 * codes given when each frame is written. Alongside, a 2-second polling runnable, a 30-second
 * RxJava countdown and a Wi-Fi state receiver watch the link and close this screen and
 * WiFiConfigActivity when it drops or time runs out.
 */
package com.calmeto.wifi.activity;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.calmeto.wifi.R;
import com.calmeto.wifi.R2;
import com.calmeto.wifi.collector.DefaultResponseHandler;
import com.calmeto.wifi.misc.Net;
import com.calmeto.wifi.modbus.QueryCollectorRsp;
import com.calmeto.wifi.modbus.SetCollectorRsp;
import com.calmeto.wifi.modbus.wrapper.LinkGetDeviceDataReq;
import com.calmeto.wifi.modbus.wrapper.LinkSetCollectorReq;
import com.calmeto.wifi.service.ModbusTCPService;
import com.calmeto.wifi.util.L;
import com.calmeto.wifi.util.ProtocolUtils;
import com.calmeto.wifi.util.WiFiAdmin;
import com.yiyatech.utils.ext.ToastUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public class WiFiConfigProcessActivity extends AppCompatActivity {

    private static final String TAG = "WiFiConfigProcessActivity";
    /**
     * Set in onCreate and used as the Context for toasts and strings inside callbacks; being
     * static, it points at the most recently created instance.
     */
    public static WiFiConfigProcessActivity mContext;
    /**
     * Only cleared when a reboot query cannot be written, and otherwise just logged.
     */
    private static boolean initLoadingFlag = false;
    private static int deviceVersion = -1;
    @BindView(R2.id.back)
    ImageView back;
    @BindView(R2.id.tv_wifi_hint)
    TextView tvWifiHint;
    @BindView(R2.id.currentWiFi)
    TextView currentWiFi;
    @BindView(R2.id.iv_config_image)
    ImageView ivConfigImage;
    private WiFiAdmin mWiFiAdmin;
    private ModbusTCPService modbusTCPService;
    private NetworkInfo.State previousState = NetworkInfo.State.UNKNOWN;
    /**
     * Raw SSID as reported by WifiInfo, possibly still quoted; null after an unknown SSID. The
     * receiver compares old and new values to detect a network switch.
     */
    private String mCurrentSSID = null;
    private String ssid;
    private String pwd;
    /**
     * Set only when the countdown reaches zero; after that a connecting status (-1) in the polling
     * run closes the screen.
     */
    private boolean isTimeout = false;
    /**
     * What codes for set-chain replies routed to mHandler; RESULT_FAILED is the failure code for
     * every request here except the protocol query.
     */
    private static final int RESULT_PWD_SET = 0;
    private static final int RESULT_REBOOT = 1;
    private static final int RESULT_SUCCESS = 2;
    private static final int RESULT_FAILED = 3;
    /**
     * Success what code for the reboot query, whose replies reach reqHandler.
     */
    private int RESULT_QUERY_IS_REBOOT = 1013;
    private int RESULT_QUERY_NETWORKING_STUETS = 1014;
    public static final String KEY_SSID = "com.calmeto.wifi.activity.WiFiConfigActivity.SSID";
    public static final String KEY_PWD = "com.calmeto.wifi.activity.WiFiConfigActivity.PWD";
    public static final String KEY_PWD_AGAIN = "com.calmeto.wifi.activity.WiFiConfigActivity.PWD_AGAIN";

    private String currentSSID;
    private String currentPwd = "12345678";
    private String currentPwdAgain = "12345678";
    private static final String UNKNOWN_SSID = "unknown ssid";


    /**
     * Stores the last trimmed SSID and both password fields under the KEY_ constants.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(KEY_SSID, currentSSID);
        outState.putString(KEY_PWD, currentPwd);
        outState.putString(KEY_PWD_AGAIN, currentPwdAgain);
    }


    /**
     * Called by the receiver with the SSID after trimSSIDQuato, so currentSSID holds the trimmed
     * form while mCurrentSSID keeps the raw one.
     */
    public void storeSSID(String ssid) {
        L.e("set current store ssid:" + ssid);
        this.currentSSID = ssid;
    }

    private int collectorStatus = -2;  // -2 未设置  -1  未连接  0 连接正常
    private final static int STATUS_CONNECTING = -1;
    private final static int STATUS_CONNECTION_OK = 0;

    /**
     * Polling interval in milliseconds for initProtoRunnable, also its first delay;
     * setConnectState rewrites it to the same 2000 on each run.
     */
    private int STATUS_REFRESH_TIME = 2000;
    /**
     * Extra attempts for the reboot query: with reqVerCount starting at 0 a timed-out query is
     * resent at counts 1 and 2, then the third timeout resets instead of sending.
     */
    private static final int SEND_REQUEST_COUNT = 2;

    /**
     * Cleared once a reboot-query reply carries a response object.
     */
    private boolean isQueryIsReboot = true;

    /**
     * Passed unchanged as extras to the success screen.
     */
    private boolean isOne = false, isTwo = false, isThree = false;

    /**
     * Retry counter shared by the reboot query (limit SEND_REQUEST_COUNT) and the set chain in
     * handleFailed (limit 3); initData resets it when a non-empty SSID is found.
     */
    private int reqVerCount = 0;
    // 查询是否重启数采器的回调，成功或超时都会收到
    private Handler reqHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg == null) {
                Log.d(TAG, "msg为null");
                return false;
            }
            L.e(TAG, String.format("router setting request call back , result:msg.what:%s,errCode:%s，reqVerCount：%s", msg.what, msg.arg1, reqVerCount));

            if (msg.what == RESULT_QUERY_IS_REBOOT) {
                // arg1 1 is treated as a timeout: the query is resent while retries remain, then
                // only the counter is reset and nothing more is sent.
                if (msg.arg1 == 1) {
                    if (reqVerCount < SEND_REQUEST_COUNT) {
                        L.d(TAG, "   发送查询ver返回超时，发送次数：" + reqVerCount + ",重新请求ver数据");
                        reqVerCount++;
                        queryIsRebootDevice();
                    } else {
                        resetSetting(); // 重置参数
                        L.d(TAG, "   发送查询ver返回超时，发送次数：" + reqVerCount);
                    }
                } else {
                    if (msg.obj != null) {
                        QueryCollectorRsp queryCollectorRsp = (QueryCollectorRsp) msg.obj;
                        // A non-zero code restarts the set chain through sendConnectRequest; code
                        // 0 ends the query with no further request.
                        byte mCode = queryCollectorRsp.code;

                        L.e(TAG, String.format("tips ,IS_REBOOT 成功：collectorVer=%s", queryCollectorRsp));
                        L.e(TAG, String.format("tips ,IS_REBOOT 成功：mCode=%s", mCode));

                        isQueryIsReboot = false;
                        if (mCode != 0) {  // 需要重启数采器
                            sendConnectRequest();
                        }

                    } else {
                        // A reply without a response object is retried like a timeout, but on
                        // exhaustion a toast is shown and the counter is left as it is.
                        if (reqVerCount < SEND_REQUEST_COUNT) {
                            reqVerCount++;
                            queryIsRebootDevice();
                        } else {
                            ToastUtils.showToastSHORT(mContext, getString(R.string.collector_acquisition_failure));
                        }
                    }
                }
            } else {
                // Any other what code here is the failure code; arg1 1 closes the screen with a
                // network-failure toast, other values are only logged.
                if (msg.arg1 == 1) {
                    ToastUtils.showToastSHORT(mContext, getString(R.string.network_fail)); // 网络异常
                    finish();
                } else {
                    L.d(TAG, " tips ,failed***：initLoadingFlag:" + initLoadingFlag + ",deviceVersion:" + deviceVersion);
                }
            }
            return false;
        }
    });

    /**
     * Handles the protocol query sent by getDeviceMsg: what 2, the second code given to
     * DefaultResponseHandler there, sends the query again, and what 101 carries the reply text.
     */
    Handler handler = new Handler(msg -> {

        switch (msg.what) {
            case 2:
                getDeviceMsg();
                break;
            case 101:
                // The text is cut after the last colon and one more character, split on '#', and
                // the first comma field of each piece becomes a name. For example "x:
                // 0942,1.05#0230,2" gives desc "0942,1.05#0230,2" and names ["0942", "0230"].
                String reply = msg.obj.toString();
                String desc = reply.substring(reply.lastIndexOf(":") + 2);
                String version = null;
                try {
                    // The version starts one character before the first '.', so in the example
                    // index 6 minus 1 gives "1.05#0230,2"; text without a '.' makes substring(-2)
                    // throw, which is caught and leaves version null.
                    version = desc.substring(desc.indexOf('.') - 1);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                String[] strArr = desc.split("#");
                // One slot per '#' piece; String.split drops trailing empty pieces, and empty
                // pieces in between leave their slot null.
                String[] names = new String[strArr.length];
                if (null != version) {
                    collectorVersion = version;
                }
                L.e("本地版：" + desc + ",数采器版本：" + version);
                for (int i = 0; i < strArr.length; i++) {
                    if (!TextUtils.isEmpty(strArr[i])) {
                        String[] arr = strArr[i].split(",");
                        names[i] = arr[0];
                    }
                }

                // At least two pieces are needed to pick a protocol file; the first name selects
                // it, with "0230" mapped to "0942.json", so the example yields "0942.json". A
                // single piece leaves protocolName unchanged.
                if (names.length > 1) {
                    if (names[0].equals("0230")) {
                        ProtocolUtils.protocolName = "0942.json";
                    } else {
                        ProtocolUtils.protocolName = names[0] + ".json";
                    }
                    if (ProtocolUtils.protocolName != null) {
                        ProtocolUtils.isLoadProtocolSucc = true;
                    }
                }
                break;
        }

        L.i("test》》》》：" + ProtocolUtils.protocolName);
        return false;
    });

    /**
     * Static; set from protocol replies and reset to null on every connected Wi-Fi broadcast.
     */
    public static String collectorVersion;

    private ServiceConnection mServiceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            modbusTCPService = ((ModbusTCPService.LocalBinder) service)
                    .getService();
            // Binding alone starts the set chain: the first request goes out as soon as the
            // service object is available.
            if (modbusTCPService != null) {
                sendConnectRequest();
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {

        }
    };

    private BroadcastReceiver mWiFiStateChangedReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Only the Wi-Fi STATE_CHANGE action is handled; its networkInfo extra decides whether
            // the screen stays open.
            if ("android.net.wifi.STATE_CHANGE".equals(intent.getAction())) {
                // 网络状态发生变化了
                Parcelable parcelable = intent
                        .getParcelableExtra("networkInfo");
                if (parcelable != null) {
                    NetworkInfo networkInfo = (NetworkInfo) parcelable;
                    NetworkInfo.State state = networkInfo.getState();
                    Log.d("wifi state >>", state.toString());
                    WifiInfo wifiInfo = mWiFiAdmin.getCurrentInfo();
                    boolean isConnected = state == NetworkInfo.State.CONNECTED;
                    // WIFI断开
                    if (!isConnected) {
                        exitActivity();
                    } else {
                        if (wifiInfo != null) {
                            // The previous SSID is kept so a change of network can be detected
                            // below.
                            String tmpSSID = mCurrentSSID;
                            mCurrentSSID = wifiInfo.getSSID();
                            // SSID 为 "<unknown ssid>" 时视为未设置
                            if (!TextUtils.isEmpty(mCurrentSSID)
                                    && mCurrentSSID.contains(UNKNOWN_SSID)) {
                                // Forces status -2, which the next poll either overwrites from the
                                // service or, with no service, treats as not set and closes the
                                // screen.
                                collectorStatus = -2;
                                mCurrentSSID = null;
                            }
                            // 监测到网路切换了
                            if (tmpSSID != null
                                    && !tmpSSID.equals(mCurrentSSID)) {
                                // Clearing the cached protocol lets getDeviceMsg query again on
                                // the new network.
                                ProtocolUtils.isLoadProtocolSucc = false;
                                ProtocolUtils.protocolName = null;
                            }
                            storeSSID(mWiFiAdmin.trimSSIDQuato(mCurrentSSID));
                            // Both addresses are converted with Net.ip2StrReverseOrder only for
                            // the log line below.
                            int ipAddress = wifiInfo.getIpAddress();
                            String newIPString = Net.ip2StrReverseOrder(ipAddress);
                            int serviceIp = mWiFiAdmin.getServerIpAddress();
                            String serviceIpString = Net.ip2StrReverseOrder(serviceIp);
                            collectorVersion = null;
                            L.e("本机IP地址:" + ipAddress + "   str:" + newIPString + "---serviceIp:" + serviceIp + ">>>str:" + serviceIpString);
                        }
                        previousState = state;
                        currentWiFi.setText(mWiFiAdmin.trimSSIDQuato(mCurrentSSID));
                    }
                }
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wifi_config_process);
        ButterKnife.bind(this);
        mContext = this;
        //received data
        ssid = getIntent().getStringExtra("wifi_name");
        pwd = getIntent().getStringExtra("wifi_pwd");
        final Intent intent = new Intent(this, ModbusTCPService.class);

        // bindService is asynchronous; the first request is sent from onServiceConnected, not
        // here.
        bindService(intent, mServiceConnection, BIND_AUTO_CREATE);
        // WiFiAdmin must exist before initData, which reads the current connection through it and
        // registers the receiver that uses it.
        mWiFiAdmin = new WiFiAdmin(this, "WIFI");
        initData();
        // The first poll runs after 2000 ms and then reposts itself until onDestroy removes it.
        handler.postDelayed(initProtoRunnable, STATUS_REFRESH_TIME);
        setTimer();
        Glide.with(mContext)
                .asGif()
                .load(R.mipmap.config_process)
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(ivConfigImage);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    /**
     * Requests protocol data (code 0x0E) only while the collector reports status 0 and no protocol
     * is loaded; a what 2 failure calls this method again, so retries go on until one of those
     * conditions stops holding.
     */
    private void getDeviceMsg() {
        if (collectorStatus == STATUS_CONNECTION_OK) {
            if (modbusTCPService == null) {
                modbusTCPService = getService();
            }
            if (modbusTCPService != null && !ProtocolUtils.isLoadProtocolSucc) {
                byte[] codes = {0x0E};
                LinkGetDeviceDataReq linkGetDeviceDataReq = new LinkGetDeviceDataReq(codes);
                L.e("");
                boolean resultWriteFrame = modbusTCPService.writeFrame(linkGetDeviceDataReq,
                        new DefaultResponseHandler(101, 2, handler));
                L.e("查询设备协议》》》》》》" + resultWriteFrame);
            }
        }

    }

    /**
     * Fills the SSID label from the current connection and registers the Wi-Fi receiver, paired
     * with unregisterReceiver in onDestroy.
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
                mCurrentSSID = ssid;
                // A found SSID resets the shared retry counter.
                reqVerCount = 0;
            }
        }

        registerReceiver(mWiFiStateChangedReceiver,
                WiFiAdmin.getWifiIntentFilter());

    }

    /**
     * 发起是否要重启数采器的查询
     */
    private void queryIsRebootDevice() {
        L.d(TAG, "   queryIsRebootDevice 发起是否要重启数采器，当前查询次数：" + reqVerCount);
        // Without a bound service nothing is sent and no reply arrives, so the retry loop in
        // reqHandler stops.
        if (modbusTCPService != null) {
            byte[] codes = {0x1E};
            LinkGetDeviceDataReq linkGetDeviceDataReq = new LinkGetDeviceDataReq(codes);
            // Replies arrive at reqHandler under RESULT_QUERY_IS_REBOOT, failures under
            // RESULT_FAILED.
            boolean resultWriteFrame = modbusTCPService.writeFrame(linkGetDeviceDataReq,
                    new DefaultResponseHandler(RESULT_QUERY_IS_REBOOT, RESULT_FAILED, reqHandler));
            L.e(TAG, String.format("发送查询是否要重启数采器，当前查询次数:%s, send result:%s", reqVerCount, resultWriteFrame));
            // A failed write only clears initLoadingFlag; no retry is scheduled here.
            if (!resultWriteFrame) {
                Log.d(TAG, "是否要重启数采器失败");
                initLoadingFlag = false;
            }
        }
    }


    /**
     * 重置参数
     */
    private void resetSetting() {
        L.d(TAG, "resetSetting重置参数");
        // Only the retry counter is reset; nothing is resent.
        reqVerCount = 0;
    }

    /**
     * Hands the raw current SSID and the three flags to the success screen and closes this one,
     * which leads to the onDestroy cleanup.
     */
    private void intoSuccessActivity() {
        Intent intent = new Intent(this, NetworkConfigSuccessActivity.class);
        intent.putExtra("wifi_name", mCurrentSSID);
        intent.putExtra("isOne", isOne);
        intent.putExtra("isTwo", isTwo);
        intent.putExtra("isThree", isThree);
        startActivity(intent);
        finish();
    }

    Runnable initProtoRunnable = new Runnable() {
        @Override
        public void run() {
            L.d(String.format("the current status（-1，未连接到数采器，0：已就绪，1：已连接）:" +
                    "%s ，刷新时间间隔：%s", collectorStatus, STATUS_REFRESH_TIME));
            if (modbusTCPService == null) {
                modbusTCPService = getService();
            }
            // Collector status is checked before the socket link; either may close the screen, and
            // the runnable still reposts itself until onDestroy removes it.
            setConnectState() ;
            setConnect();
            handler.postDelayed(this, STATUS_REFRESH_TIME);
        }
    };

    /**
     * Copies the service's collector status, then acts on it: -1 after the countdown ends calls
     * exitActivity, -2 calls finishActivity, and 0 or other values do nothing. For example, status
     * -1 at 15 seconds keeps waiting, while -1 after 30 seconds closes both screens.
     */
    private void setConnectState() {
        if (modbusTCPService != null) {
            collectorStatus = modbusTCPService.isCollectorConnection();
        }
        STATUS_REFRESH_TIME = 2000;
        switch (collectorStatus) {
            case STATUS_CONNECTING:
                if (isTimeout) {
                    exitActivity();
                }
                break;
            case -2:
                finishActivity();
                break;
        }
        L.e("连接状态》》：collectorStatus：" + collectorStatus);
    }

    /**
     * A bound service whose link reports not connected closes both screens on any poll.
     */
    private void setConnect() {
        if (modbusTCPService != null) {
            if (!modbusTCPService.isConnected()) {
                exitActivity();
            }
        }
    }

    /**
     * Returns the cached field that onServiceConnected sets.
     */
    public ModbusTCPService getService() {
        return modbusTCPService;
    }

    /**
     * First step of the set chain: code 41 with the intent's SSID, reply to mHandler as
     * RESULT_PWD_SET. Called on binding, after a non-zero reboot-query code and on resends from
     * handleFailed.
     */
    private void sendConnectRequest() {
        Log.e(TAG, String.format("ssid=%s", ssid));
        if (modbusTCPService != null) {
            LinkSetCollectorReq linkSetCollectorReq = new LinkSetCollectorReq(
                    (byte) 41, ssid);
            modbusTCPService.writeFrame(linkSetCollectorReq,
                    new DefaultResponseHandler(RESULT_PWD_SET, RESULT_FAILED, mHandler));
        }
    }

    /**
     * Dispatches set-chain replies by what code; each success handler writes the next step with
     * the next code, so replies arrive in the order PWD_SET, REBOOT, SUCCESS.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case RESULT_PWD_SET:
                    handlePwdResult(msg);
                    break;
                case RESULT_REBOOT:
                    handleRebootResult(msg);
                    break;
                case RESULT_SUCCESS:
                    handleSuccess(msg);
                    break;
                case RESULT_FAILED:
                    handleFailed(msg);
                    break;
            }
        }
    };

    private void handlePwdResult(Message msg) {
        Log.e("debug", "ssid handleResult=" + msg.toString());
        if (msg.arg1 == 0) {// 修改ssid是否成功
            SetCollectorRsp res = null;
            try {
                res = (SetCollectorRsp) msg.obj;
            } catch (Exception e) {
                e.printStackTrace();
            }

            // A missing or mistyped response object counts as status -1 and takes the failure
            // branch.
            byte mCode = res != null ? res.status : -1;
            if (mCode == 0) {//修改ssid成功
                if (modbusTCPService != null) {
                    LinkSetCollectorReq linkSetCollectorReq = new LinkSetCollectorReq(
                            (byte) 43, pwd);
                    boolean resultWriteFrame = modbusTCPService.writeFrame(
                            linkSetCollectorReq, new DefaultResponseHandler(
                                    RESULT_REBOOT, RESULT_FAILED, mHandler));
                    // If the frame with code 43 and the password cannot be written, both screens
                    // close.
                    if (!resultWriteFrame) {
                        exitActivity();
                    }
                }
            } else {
                ToastUtils.showToastSHORT(mContext, getString(R.string.link_network_set_resp_tip_failed));
                finish();
            }
        }
    }

    protected void handleRebootResult(Message msg) {
        Log.e(TAG, "pwd handleResult=" + msg.toString());
        if (msg.arg1 == 0) {
            byte mCode = ((SetCollectorRsp) msg.obj).status;
            // Status 0 sends code 29 with "1"; a non-zero status or arg1 stops the chain without a
            // message, leaving the countdown to end the screen.
            if (mCode == 0) {
                if (modbusTCPService != null) {
                    LinkSetCollectorReq linkSetCollectorReq = new LinkSetCollectorReq(
                            (byte) 29, String.valueOf(1));
                    boolean resultWriteFrame = modbusTCPService.writeFrame(
                            linkSetCollectorReq, new DefaultResponseHandler(
                                    RESULT_SUCCESS, RESULT_FAILED, mHandler));
                    if (!resultWriteFrame) {
                        ToastUtils.showToastSHORT(mContext, mContext.getString(R.string.failed));
                    }
                }
            }
        }
    }

    private void handleSuccess(Message msg) {
        Log.e(TAG, "reboot handleResult=" + msg.toString());
        if (msg.arg1 == 0) {
            SetCollectorRsp res = (SetCollectorRsp) msg.obj;
            // Status 0 from the last step is the only path to the success screen.
            if (res.status == 0) {
                intoSuccessActivity();
            } else {
                ToastUtils.showToastSHORT(mContext, getString(R.string.link_network_set_resp_tip_failed));
                finish();
            }
        }
    }

    /**
     * arg1 1 (timeout) and 3 (busy) restart the chain from the SSID step; arg1 2 or any other
     * value sends nothing. Starting from reqVerCount 0, timeouts resend at counts 1, 2 and 3, and
     * the fourth failure resets the counter to 0 without sending.
     */
    private void handleFailed(Message msg) {
        String tip = "";
        boolean isResend = false;
        switch (msg.arg1) {
            case 1: // 超时
                tip = getString(R.string.link_collector_result_tip_timeout);
                isResend = true;
                break;
            case 3: // 设备忙
                tip = getString(R.string.link_collector_result_tip_busy);
                isResend = true;
                break;
            case 2: // 状态错误
                tip = getString(R.string.link_collector_result_tip_error_status);
                break;
        }

        if (isResend) {
            if (reqVerCount < 3) {
                reqVerCount += 1;
                sendConnectRequest();
                return;
            }
            reqVerCount = 0;
        }
    }

    /**
     * Closes both this screen and WiFiConfigActivity through its static mContext, when set.
     */
    public void exitActivity() {
        //设备连接失败，重新输入配置
        ToastUtils.showToastSHORT(mContext, getString(R.string.device_fail));
        if (WiFiConfigActivity.mContext != null) WiFiConfigActivity.mContext.finish();
        finish();
    }

    /**
     * Same closing path as exitActivity but with the network-failure toast; used for status -2 and
     * when the countdown reaches zero.
     */
    public void finishActivity() {
        //网络连接失败，重新输入配置
        ToastUtils.showToastSHORT(mContext, getString(R.string.network_fail));
        if (WiFiConfigActivity.mContext != null) WiFiConfigActivity.mContext.finish();
        finish();
    }

    /**
     * Stops the polling runnable and the countdown so neither fires after onDestroy.
     */
    private void setRemoveCallbacks() {
        if (null != handler && null != initProtoRunnable) {
            handler.removeCallbacks(initProtoRunnable);
        }
        if (null != mTimerDisposable) {
            mTimerDisposable.dispose();
        }
    }

    /**
     * Subscription of the 30-second countdown; disposed at zero or in onDestroy.
     */
    private Disposable mTimerDisposable;

    private void setTimer() {
        mTimerDisposable = Observable.interval(0, 1, TimeUnit.SECONDS).subscribeOn(Schedulers.newThread()) //线程调度
                .observeOn(AndroidSchedulers.mainThread()).subscribe(along -> { //回调
            // interval emits 0, 1, 2 and so on each second starting at once, so countTime runs
            // from 30 down to 0: at along 10 (countTime 20) the link is checked once, and at along
            // 30 the timeout flag is set and the screen closes.
            long countTime = 30 - along;
            if (countTime == 20) {
                boolean isConnected = modbusTCPService.isConnected();
                if (!isConnected) {
                    // 第一个退出并提示连接失败的界面
                    exitActivity();
                }
            }
            if (countTime == 0) {
                isTimeout = true;
                // Disposing here stops further ticks, so the label update below is the last one.
                mTimerDisposable.dispose();
                // 第二个退出并提示请重新配网的界面
                finishActivity();
            }
            tvWifiHint.setText(mContext.getString(R.string.need_about) + countTime + mContext.getString(R.string.time_please_wait));
        });
    }

    @Override
    protected void onDestroy() {
        // Undoes each registration made in onCreate: the service binding, the polling runnable and
        // countdown, and the Wi-Fi receiver.
        super.onDestroy();
        unbindService(mServiceConnection);
        setRemoveCallbacks();
        unregisterReceiver(mWiFiStateChangedReceiver);
    }


}
