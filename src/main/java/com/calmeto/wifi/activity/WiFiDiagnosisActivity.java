/*
 * Shows the result of a three-link network check (device to collector, collector to router, router
 * to cloud) as one icon per link, plus a title, a result line and advice text. The starting link
 * states come from intent extras and are drawn by setView in onCreate, which also binds
 * ModbusTCPService; once that is connected, initService hands the current Wi-Fi SSID and addresses
 * to the service's initCollector. Tapping re-diagnose sends a query frame through the service, and
 * reqHandler retries failures and parses the three-field reply, then either opens
 * WiFiSuccessActivity or redraws through setView. A Wi-Fi broadcast receiver registered in
 * onResume keeps the shown SSID current and starts the collector again when the phone reconnects.
 */
package com.calmeto.wifi.activity;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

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
import com.calmeto.wifi.util.WiFiAdmin;
import com.xiasuhuei321.loadingdialog.view.LoadingDialog;

public class WiFiDiagnosisActivity extends AppCompatActivity {

    private WiFiAdmin mWiFiAdmin;
    private String rw_uuid_chara = "53300001-0023-4BD4-BBD5-A6920E4C5653";
    private String rw_uuid_service = "53300000-0023-4BD4-BBD5-A6920E4C5653";

    /**
     * Starts at UNKNOWN so that the first CONNECTED broadcast counts as a transition and triggers
     * initCollector.
     */
    private NetworkInfo.State previousState = NetworkInfo.State.UNKNOWN;
    /**
     * Raw SSID as reported by WifiInfo, possibly still quoted; it becomes null when the reported
     * SSID contains UNKNOWN_SSID. Its change between broadcasts decides whether the loaded
     * protocol is cleared.
     */
    private String mCurrentSSID = null;
    /**
     * SSID after trimSSIDQuato, written only through storeSSID.
     */
    private String currentSSID;

    private ModbusTCPService modbusTCPService;
    private final static String TAG = "WiFiDiagnosisActivity";

    /**
     * Static reference to the live instance, set in onCreate; onResume and onDestroy register and
     * unregister the receiver through it.
     */
    public static WiFiDiagnosisActivity mContext;
    private static final int RESULT_SSID_SET = 0;
    private static final int RESULT_PWD_SET = 1;
    private static final int RESULT_REBOOT = 2;
    private static final int RESULT_FAILED = 3;
    private static final String UNKNOWN_SSID = "unknown ssid";
    /**
     * Number of extra query attempts after a failed reply; with 2, the query is sent at most three
     * times in a row.
     */
    private static final int SEND_REQUEST_COUNT = 2;
    private int reqVerCount = 0;

    private Long MaLong;


    @BindView(R.id.tv_current_wifi)
    TextView currentWifi;
    @BindView(R.id.tv_diagnosis_result)
    TextView diagnosisResult;
    @BindView(R.id.iv_device_bt_collector)
    ImageView deviceBtCollector;
    @BindView(R.id.iv_collector_bt_router)
    ImageView collectorBtRouter;
    @BindView(R.id.iv_router_bt_cloud)
    ImageView routerBtCloud;
    @BindView(R.id.tv_diagnosis_advice)
    TextView tvDiagnosisAdvice;
    @BindView(R.id.tv_main_title)
    TextView tvMainTitle;

    /**
     * -2 is the value restored when the broadcast reports an unknown SSID.
     */
    private int collectorStatus = -2;
    private int STATUS_REFRESH_TIME = 2000;
    /**
     * The msg.what value that reqHandler treats as the networking-status reply; it is handed to
     * DefaultResponseHandler with each query.
     */
    private int RESULT_QUERY_NETWORKING_STUETS = 1014;
    private LoadingDialog loadingDialog;

    private String wifiName = "";

    /**
     * Link flags, where true means that link is healthy. They start from the isOne, isTwo and
     * isThree extras (false when absent), and each parsed reply overwrites them.
     */
    private boolean isOne = false;
    private boolean isTwo = false;
    private boolean isThree = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wifi_diagnosis_new);
        ButterKnife.bind(this);
        mContext = this;
        loadingDialog = new LoadingDialog(this);
        // Null when the extra is missing, in which case the TextView keeps its layout text.
        wifiName = getIntent().getStringExtra("wifi_name");
        isOne = getIntent().getBooleanExtra("isOne", false);
        isTwo = getIntent().getBooleanExtra("isTwo", false);
        isThree = getIntent().getBooleanExtra("isThree", false);
        Intent intent = new Intent(WiFiDiagnosisActivity.this, ModbusTCPService.class);
        // The service reference arrives later in mServiceConnection, so getService and
        // queryNetworkingStuetsDevice can see null until then.
        bindService(intent, mServiceConnection, BIND_AUTO_CREATE);

        mWiFiAdmin = new WiFiAdmin(this, "WIFI");
        setView();
        if (wifiName != null) {
            currentWifi.setText(wifiName);
        }

    }

    /**
     * 根据三段链路状态刷新图标和诊断结果
     */
    private void setView() {
        // Each link icon shows five_by_five when its flag is true and zero_by_zero otherwise.
        if (!isOne) {
            deviceBtCollector.setImageResource(R.mipmap.zero_by_zero);
        } else {
            deviceBtCollector.setImageResource(R.mipmap.five_by_five);
        }

        if (!isTwo) {
            collectorBtRouter.setImageResource(R.mipmap.zero_by_zero);
        } else {
            collectorBtRouter.setImageResource(R.mipmap.five_by_five);
        }

        if (!isThree) {
            routerBtCloud.setImageResource(R.mipmap.zero_by_zero);
        } else {
            routerBtCloud.setImageResource(R.mipmap.five_by_five);
        }
        // The failure title appears whenever isOne is true or either later link is down, so the
        // success branch runs only for isOne false with isTwo and isThree true. Inside, only the
        // two single-failure cases set the result and advice text. For example, isTwo and isThree
        // both false leaves the previous texts in place.
        if (isOne || !isTwo || !isThree) {
            tvMainTitle.setText(getString(R.string.networking_failure));
            if (!isTwo && isThree) {
                diagnosisResult.setText(getString(R.string.collector_bt_router));
                // String.format with no arguments still reads the resource as a format pattern, so
                // a literal percent sign in it must be written as %%.
                String string = String.format(getResources().getString(R.string.diagnosis_collector_router1));
                tvDiagnosisAdvice.setText(string);
            } else if (isTwo && !isThree) {
                diagnosisResult.setText(getString(R.string.router_bt_cloud));
                String string = String.format(getResources().getString(R.string.diagnosis_collector_router2));
                tvDiagnosisAdvice.setText(string);
            }
        } else {
            tvMainTitle.setText(getString(R.string.network_success_title));
            diagnosisResult.setText(getString(R.string.device_bt_collector));
            String string = getString(R.string.diagnosis_collector_router4);
            toSetRestartClick(string);
        }

    }

    /**
     * Wraps the advice in a SpannableStringBuilder and gives the TextView LinkMovementMethod,
     * which lets any ClickableSpan in the text react to taps.
     */
    private void toSetRestartClick(String string) {
        SpannableStringBuilder spannableBuilder = new SpannableStringBuilder();
        spannableBuilder.append(string);
        tvDiagnosisAdvice.setText(spannableBuilder);
        tvDiagnosisAdvice.setMovementMethod(LinkMovementMethod.getInstance());
    }


    /**
     * Only shows the loading dialog; no frame is sent here.
     */
    public void restartDeviceInstruction() {
        loadingDialog.setLoadingText(getString(R.string.loading_loading)).show();
    }

    /**
     * Tapping text that carries this span calls restartDeviceInstruction.
     */
    private class RestartClickableSpan extends ClickableSpan {
        @Override
        public void onClick(View v) {
            restartDeviceInstruction();
        }
    }

    /**
     * 发送查询采集器联网状态指令
     */
    private void queryNetworkingStuetsDevice() {
        // Sends a one-byte '0' payload wrapped in LinkGetDeviceDataReq, and the reply reaches
        // reqHandler through DefaultResponseHandler with RESULT_QUERY_NETWORKING_STUETS and
        // RESULT_FAILED as its codes. Nothing happens while the service is unbound, and the dialog
        // opens only when writeFrame reports the frame as sent.
        L.d(TAG, "   sendRequestOrder 发起获取重启数采器，当前查询次数：" + reqVerCount);
        if (modbusTCPService != null) {
            byte[] byteContent = new byte[]{'0'};
            LinkGetDeviceDataReq wrapper = new LinkGetDeviceDataReq(byteContent);
            boolean send = modbusTCPService.writeFrame(wrapper,
                    new DefaultResponseHandler(RESULT_QUERY_NETWORKING_STUETS, RESULT_FAILED, reqHandler));
            L.e(TAG, String.format("发送查询数采器版本，当前查询次数:%s, send result:%s", reqVerCount, send));
            if (!send) {
                Log.d(TAG, "查询Wi-Fi列表失败");
            } else {
                loadingDialog.setLoadingText(getString(R.string.loading_loading)).show();
            }
        }
    }

    //检测当前连接的Wi-Fi，service不为null时初始化采集器
    public void initService(ModbusTCPService modbusTCPService) {
        // With no connected Wi-Fi this only logs. Otherwise the raw SSID goes to mCurrentSSID and,
        // when a service is present, the trimmed SSID is stored while initCollector gets the raw
        // SSID, the phone's IP and the server IP, both formatted by Net.ip2StrReverseOrder.
        WifiInfo info = mWiFiAdmin.getCurrentInfo();
        if (info == null) {
            Log.d(TAG, "current no wifi connected");
        } else {
            String newIPString = Net.ip2StrReverseOrder(info.getIpAddress());
            int serverIp = mWiFiAdmin.getServerIpAddress();
            String serverIpString = Net.ip2StrReverseOrder(serverIp);
            String ssidStr = info.getSSID();
            mCurrentSSID = ssidStr;

            if (modbusTCPService != null) {
                storeSSID(mWiFiAdmin.trimSSIDQuato(ssidStr));
                L.e("service WiFi信息：ssidStr(数采器wifi名称):" + ssidStr + ",newIPString（手机连接wifi分配到的ip地址）:" + newIPString + ",serverIpString:" + serverIpString);
                modbusTCPService.initCollector(ssidStr, newIPString, serverIpString);
            }
        }
    }

    public void storeSSID(String ssid) {
        L.e("set current store ssid:" + ssid);
        this.currentSSID = ssid;
    }

    private ServiceConnection mServiceConnection = new ServiceConnection() {

        @Override
        public void onServiceConnected(ComponentName componentName, IBinder service) {
            // Casts the binder to ModbusTCPService.LocalBinder to get the service object;
            // initService then starts the collector on the current Wi-Fi.
            modbusTCPService = ((ModbusTCPService.LocalBinder) service).getService();
            if (modbusTCPService != null) {
                initService(modbusTCPService);
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName componentName) {

        }
    };

    /**
     * Returns null before onServiceConnected has run.
     */
    public ModbusTCPService getService() {
        return modbusTCPService;
    }

    private void resetSetting() {
        L.d(TAG, "resetSetting重置参数");
        // Resetting the counter gives the next query a fresh set of retries.
        reqVerCount = 0;
    }

    private Handler reqHandler = new Handler(new Handler.Callback() {

        @Override
        public boolean handleMessage(Message msg) {
            if (msg == null) {
                Log.d(TAG, "msg为null");
                return false;
            }

            L.e(TAG, String.format("router setting request call back , result:msg.what:%s,errCode:%s，reqVerCount：%s", msg.what, msg.arg1, reqVerCount));
            if (msg.what == RESULT_QUERY_NETWORKING_STUETS) {
                // arg1 == 1 marks a failed attempt. Traced: reqVerCount goes from 0 to 1 and the
                // query is resent, then from 1 to 2 and resent again, and at 2 the counter resets
                // to 0 and retrying stops.
                if (msg.arg1 == 1) {
                    if (reqVerCount < SEND_REQUEST_COUNT) {
                        L.d(TAG, "   查询数采器联网状态，发送次数：" + reqVerCount + ",重新请求ver数据");
                        reqVerCount++;
                        queryNetworkingStuetsDevice();
                        return false;
                    } else {
                        //超时
                        resetSetting();
                    }
                    L.d(TAG, "   查询数采器联网状态，发送次数：" + reqVerCount);
                    return false;
                }
                // obj carries the reply text; a null obj without the failure flag is handled as a
                // failed read, with a toast.
                if (msg.obj != null) {
                    //联网状态成功，读取完数据，关闭进度条
                    loadingDialog.setSuccessText(getString(R.string.loading_success))
                            .loadSuccess();
                    loadingDialog.close();
                    String response = msg.obj.toString();
                    String ver = null;
                    //分割数据，只保留最后一个冒号后面的数据
                    try {
                        // Keeps the text after the last colon, so "status: 1,0,0" gives "1,0,0";
                        // with no colon lastIndexOf returns -1 and the whole reply is kept.
                        int index = response.lastIndexOf(":");
                        ver = response.substring(index + 1).trim();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    L.e(TAG, String.format("tips ,NETWORKING_STUETS 成功：ver=%s", ver));
                    // A reply with fewer than two commas (first and last comma the same) is not
                    // read.
                    if (ver == null || ver.indexOf(",") == ver.lastIndexOf(",")) {
                        return false;
                    }
                    //分割数据
                    String deviceToCollector = ver.substring(0, (ver.indexOf(","))).trim();
                    // Splitting "1,0,0" gives deviceToCollector "1", collectorToRouter "0" and
                    // routerToCloud "0". Anything after a third comma stays in routerToCloud, so
                    // "1,0,0,5" leaves "0,5", which does not count as healthy.
                    ver = ver.substring(ver.indexOf(",") + 1).trim();
                    String collectorToRouter = ver.substring(0, (ver.indexOf(","))).trim();
                    ver = ver.substring(ver.indexOf(",") + 1).trim();
                    String routerToCloud = ver;
                    L.e(TAG, String.format("tips ,NETWORKING_STUETS 成功：trim=%s", deviceToCollector));
                    L.e(TAG, String.format("tips ,NETWORKING_STUETS 成功：trim1=%s", collectorToRouter));
                    L.e(TAG, String.format("tips ,NETWORKING_STUETS 成功：trim3=%s", routerToCloud));
                    // The first field means healthy when "1" and the other two when "0"; "1,0,0"
                    // sets all three flags. Each response sets them afresh, so a link that failed
                    // again shows as failed.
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
                    // All three links healthy: the success page, as for the same reply on the
                    // screens that open this one; setView is for the other results.
                    if (isOne && isTwo && isThree) {
                        // Passes wifi_name on and finishes this screen, so Back does not return to
                        // it.
                        Intent intent = new Intent(WiFiDiagnosisActivity.this, WiFiSuccessActivity.class);
                        intent.putExtra("wifi_name", wifiName);
                        startActivity(intent);
                        finish();
                    } else {
                        setView();
                    }


                } else {
                    loadingDialog.setFailedText(getString(R.string.loading_fail))
                            .loadFailed();
                    loadingDialog.close();
                    showToast(R.string.collector_acquisition_failure);
                }
            } else {
                // Any other message code with arg1 set to 1 is shown as a timeout; other codes
                // without that flag are ignored.
                if (msg.arg1 == 1) {
                    loadingDialog.setFailedText(getString(R.string.loading_fail))
                            .loadFailed();
                    loadingDialog.close();
                    //查询超时
                    showToast(R.string.link_collector_result_tip_timeout);
                }
            }

            return false;
        }
    });


    private void showToast(int id) {
        Toast.makeText(this, id, Toast.LENGTH_LONG).show();
    }

    /**
     * 监听手机Wi-Fi状态
     */
    private BroadcastReceiver mWiFiStateChangedReceiver = new BroadcastReceiver() {
        @SuppressWarnings("deprecation")
        @Override
        public void onReceive(Context context, Intent intent) {
            //得到当前的连接网络信息
            NetworkInfo netInfo;
            NetworkInfo.State wifiState;
            // 网络状态的变化
            if (WifiManager.NETWORK_STATE_CHANGED_ACTION.equals(intent.getAction())) {
                // Only NETWORK_STATE_CHANGED_ACTION is handled; any other action from the filter
                // has no effect.
                netInfo = intent.getParcelableExtra(WifiManager.EXTRA_NETWORK_INFO);
                if (netInfo != null) {
                    wifiState = netInfo.getState();//得到网络连接信息
                    Log.d("wifi state >>", wifiState.toString());
                    String ipAddress = null;
                    int signalLevel = -1;
                    String serverIpString = null;
                    WifiInfo currentInfo = mWiFiAdmin.getCurrentInfo();
                    if (currentInfo != null) {
                        String oldSSID = mCurrentSSID;
                        mCurrentSSID = currentInfo.getSSID();
                        // An SSID containing UNKNOWN_SSID counts as no network, so mCurrentSSID
                        // becomes null and collectorStatus returns to -2.
                        if (!TextUtils.isEmpty(mCurrentSSID) && mCurrentSSID.contains(UNKNOWN_SSID)) {
                            collectorStatus = -2;
                            mCurrentSSID = null;
                        }
                        // Moving to a different SSID clears the loaded protocol so it is not
                        // reused for another device. A null oldSSID, as on the first event, clears
                        // nothing.
                        if (oldSSID != null && !oldSSID.equals(mCurrentSSID)) {
                            // 切换到其他设备自动清除协议
                            ProtocolUtils.isLoadProtocolSucc = false;
                            ProtocolUtils.protocolName = null;
                        }
                        storeSSID(mWiFiAdmin.trimSSIDQuato(mCurrentSSID));

                        int newAddressInt = currentInfo.getIpAddress();
                        ipAddress = Net.ip2StrReverseOrder(newAddressInt);
                        //getServerIpAddress
                        int serverIp = mWiFiAdmin.getServerIpAddress();
                        serverIpString = Net.ip2StrReverseOrder(serverIp);
                        L.e("本机IP地址:" + newAddressInt + "   str:" + ipAddress +
                                "---serviceIp:" + serverIp + ">>>str:" + serverIpString);

                        signalLevel = currentInfo.getRssi();
                    }

                    if (wifiState == NetworkInfo.State.CONNECTED) {

                        ModbusTCPService service = getService();
                        if (service != null) {
                            // initCollector runs only on a transition into CONNECTED with a known
                            // IP, such as CONNECTING to CONNECTED, and not on a repeated CONNECTED
                            // broadcast. It receives the raw mCurrentSSID.
                            if (previousState != NetworkInfo.State.CONNECTED && ipAddress != null) {
                                service.initCollector(mCurrentSSID, ipAddress, serverIpString);
                            }
                        }
                        if (signalLevel != -1) {
                            int amount = WifiManager.calculateSignalLevel(signalLevel, 4); //将其分成多少
                        }
                    }

                    // Recorded after the check, so the next broadcast compares against this state.
                    previousState = wifiState;
                    // Runs even when currentInfo was null, and then shows the last known SSID.
                    currentWifi.setText(mWiFiAdmin.trimSSIDQuato(mCurrentSSID));
                }
            }
        }
    };

    //发起，注册，广播接收者
    @Override
    public void onResume() {
        super.onResume();
        // Registers with WiFiAdmin.getWifiIntentFilter through the static mContext, which onCreate
        // set to this instance.
        mContext.registerReceiver(mWiFiStateChangedReceiver,
                WiFiAdmin.getWifiIntentFilter());
        L.e("result >>>: 连接设备界面的 onResume()执行了");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the binding made in onCreate.
        unbindService(mServiceConnection);
        mContext.unregisterReceiver(mWiFiStateChangedReceiver);
    }


    @OnClick({R.id.tv_re_link, R.id.tv_re_diagnosis, R.id.finish})
    public void onViewClicked(View view) {
        int viewId = view.getId();
        if (view.getId() == R.id.finish) {
            finish();
        } else if (viewId == R.id.tv_re_link) {
            // Re-link also closes the WiFiConfigProcessActivity instance held in that class's
            // static mContext, when one is set, before closing this screen.
            if (WiFiConfigProcessActivity.mContext != null) {
                WiFiConfigProcessActivity.mContext.finish();
            }
            finish();
        } else if (viewId == R.id.tv_re_diagnosis) {
            // Re-diagnose sends a new status query, and its outcome arrives in reqHandler.
            queryNetworkingStuetsDevice();
        }
    }
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }
}
