/*
 * Shows the Wi-Fi networks a collector reports over the bound ModbusTCPService and returns the
 * tapped network's name to the caller. A query first asks for the device version (stamp 0x05) and
 * caches its level in the static deviceVersion. It then sends the list request (stamp 0x31),
 * unless the version blocks it or a confirm dialog comes first. Replies, timeouts and failures all
 * arrive as messages on reqHandler. The handler retries through the shared reqVerCount, parses the
 * list and either fills the adapter or shows the empty layout. The static requestWifiListFlag
 * throttles refreshes while a frame is outstanding, and resetSetting clears both counters.
 */
package com.calmeto.wifi.activity;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calmeto.wifi.R;
import com.calmeto.wifi.adapter.WiFiListAdapter;
import com.calmeto.wifi.bean.WifiListBean;
import com.calmeto.wifi.collector.DefaultResponseHandler;
import com.calmeto.wifi.modbus.wrapper.LinkGetDeviceDataReq;
import com.calmeto.wifi.service.ModbusTCPService;
import com.calmeto.wifi.util.CommonDialog;
import com.calmeto.wifi.util.L;
import com.calmeto.wifi.util.Utils;
import com.xiasuhuei321.loadingdialog.view.LoadingDialog;
import com.yiyatech.utils.DialogUtil;
import com.yiyatech.utils.ext.ToastUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

/**
 * wifi 列表展示页
 */
public class WiFiListActivity extends AnimateBaseActivity {

    /**
     * Tag used for every log line in this class.
     */
    public static String TAG = "WiFiListActivity";
    /**
     * Static, so its value is shared by every instance of this screen. It is set only after
     * writeFrame accepts a frame and is cleared on the first line of every reqHandler message.
     */
    private static boolean requestWifiListFlag;     // 扫描WiFi标志位
    /**
     * Set from Utils.checkCollectorVerLevel in reqHandler and put back to -1 in onResume.
     */
    private static int deviceVersion = -1;          // -1：未查询；0：版本过低，无法查询此WiFi列表；2：版本较低，提示后查询；其他：可以查询此WiFi列表

    private WiFiListActivity mContext;
    private ImageView tvFinish;
    private TextView tvCurrentBle;
    private RecyclerView mRecyclerView;
    private WiFiListAdapter wiFiListAdapter;

    private TextView tvRefresh;
    private ConstraintLayout clNoDataLayout;    // 无数据界面的布局
    private String storedSSID;          // 从上个界面带过来的 当前已连接SSID
    private CommonDialog tipsDialog;
    private LoadingDialog ld;

    /**
     * Replaced, not refilled, by each list reply; showWifiListDialog then hands the new list to
     * the adapter through setWiFiScanResult.
     */
    private List<WifiListBean> wifiList = new ArrayList<>();

    /**
     * Used both as the what codes given to DefaultResponseHandler and as the branch keys in
     * reqHandler.
     */
    private int RESULT_QUERY_COLLECTOR_MSG = 1011;  // 查询采集器版本号
    private int RESULT_QUERY_WIFI_LIST = 1012;  // 查询WiFi列表

    private ModbusTCPService modbusTCPService;
    private ServiceConnection mServiceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // 连接上服务后的对象处理
            ModbusTCPService.LocalBinder localBinder = (ModbusTCPService.LocalBinder) service;  // 注意这里是Service的内部类
            // Once the binder arrives, the first query starts here. Refreshes before that point
            // only show the loader and reset the counters, because modbusTCPService is still null.
            modbusTCPService = localBinder.getService();

            if (modbusTCPService != null) {
                queryWifiListFromCollector();
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
        }
    };

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_wifi_list);
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        mContext = this;

        /***
         * 获取上个界面的参数，这里是当前连接的SSID
         */
        Bundle bundle = getIntent().getExtras();
        // Throws NullPointerException if the activity was started without extras.
        Objects.requireNonNull(bundle);
        if (bundle != null) {
            String ssid = bundle.getString("com.calmeto.wifi.activity.WiFiConfigActivity.EXTRA_SSID");
            storedSSID = Utils.trimSSIDQuato(ssid);      // 去掉SSID的引号
        }
        Intent serviceIntent = new Intent(this, ModbusTCPService.class);
        // BIND_AUTO_CREATE creates the service if it is not running; the binding is released in
        // onDestroy.
        bindService(serviceIntent, mServiceConnection, Context.BIND_AUTO_CREATE);

        ld = new LoadingDialog(mContext);
        ld.setInterceptBack(false);
        ld.setShowTime(2000);

        tvFinish = findViewById(R.id.finish);
        tvCurrentBle = findViewById(R.id.tv_current_ble);
        mRecyclerView = findViewById(R.id.recycler_router_list);
        clNoDataLayout = findViewById(R.id.cl_no_data_layout);
        tvRefresh = findViewById(R.id.tv_refresh);
    }

    @Override
    protected void initData() {
        tvCurrentBle.setText(storedSSID);

        // 初始化数据
        onRefreshDataClick();
    }

    @Override
    protected void initListeners() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // The adapter starts with the initial empty wifiList instance.
        wiFiListAdapter = new WiFiListAdapter(wifiList);
        // 绑定 Adapter
        mRecyclerView.setAdapter(wiFiListAdapter);


        wiFiListAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Guards against a click arriving before any list has been loaded.
            if (wifiList.size() > 0) {
                String wifiName = wifiList.get(position).wifiName;
                wiFiListAdapter.danSelect(view.findViewById(R.id.iv_green_nike));

                // The chosen name goes back under "wifi_name" with RESULT_OK, and the screen
                // closes.
                Intent intent = new Intent().putExtra("wifi_name", wifiName);
                setResult(RESULT_OK, intent);
                finish();
            }
        });

        tvFinish.setOnClickListener(v -> finish());

        // 点击刷新WiFi列表
        tvRefresh.setOnClickListener(v -> {
            ld.setLoadingText(getString(R.string.loading_loading)).show();
            onRefreshDataClick();
        });
    }

    /***
     * 点击刷新WiFi列表
     * 请求进行中时不重复发送，发送前重置标志位
     */
    private void onRefreshDataClick() {
        // While a frame is outstanding the flag stays true, so taps before the reply or timeout do
        // nothing.
        if (requestWifiListFlag) {
            return;      // 节流阀
        }

        ld.setLoadingText(getString(R.string.loading_loading)).show();
        // Zeroing reqVerCount gives each manual refresh the full retry budget.
        resetSetting();

        // Once the service is bound, a refresh passes the version check like the first query.
        if (modbusTCPService != null) {
            queryWifiListFromCollector();
        }
    }

    /**
     * 查询此设备是否查询WiFi列表
     */
    private void queryWifiListFromCollector() {
        ld.setLoadingText(getString(R.string.loading_loading)).show();
        // With an unknown version the version query goes first, and its reply re-enters this
        // method from reqHandler.
        if (deviceVersion == -1) {
            getDeviceVersion();
        } else if (deviceVersion == 0) {
            showErrorDialog(R.string.link_query_wifi_list_ver_low_input_by_user, false);
        } else if (deviceVersion == 2) {
            // Created once and then reused. Confirming sends the list request; cancelling only
            // dismisses.
            if (tipsDialog == null) {
                String tips = getString(R.string.link_query_wifi_list_succ_with_low_ver_tips);
                tipsDialog = new CommonDialog(this, R.style.CommonDialog, tips, (dialog, confirm) -> {
                    if (confirm) {
                        sendRequestOrder();
                    }
                    DialogUtil.dismissDialog(tipsDialog);
                });
            }
            DialogUtil.showDialog(tipsDialog);
        } else {
            // Any level other than -1, 0 or 2 goes straight to the list request.
            sendRequestOrder();
        }
    }

    /***
     * 通过TCP Modbus协议 获取桥接模组的版本号
     */
    private void getDeviceVersion() {
        ld.setLoadingText(getString(R.string.loading_loading)).show();
        if (modbusTCPService != null) {
            // The reply to this stamp is read as the version string in reqHandler's
            // RESULT_QUERY_COLLECTOR_MSG branch.
            byte[] stamp = new byte[]{0x05};
            LinkGetDeviceDataReq req = new LinkGetDeviceDataReq(stamp);
            // Failures come back under the same what (arg1 1 = timeout), where reqHandler retries.
            boolean sendOrderResult = modbusTCPService.writeFrame(req,
                    new DefaultResponseHandler(RESULT_QUERY_COLLECTOR_MSG, RESULT_QUERY_COLLECTOR_MSG, reqHandler));

            L.e(TAG, String.format("getDeviceVersion 发送查询数采器版本，当前查询次数:%s," +
                    " send result:%s", reqVerCount, sendOrderResult));

            // A rejected send leaves requestWifiListFlag false, so the user can refresh again at
            // once.
            if (!sendOrderResult) {
                showToast(R.string.link_collector_result_tip_error_status, false);
                ld.setFailedText(getString(R.string.loading_fail)).loadFailed();
                ld.close();
            } else {
                // The flag is set only when the frame was accepted, so a failed send never blocks
                // later refreshes.
                requestWifiListFlag = true;
            }
        }
    }

    /***
     * 通过TCP Modbus协议 发送查询WiFi列表指令（49）
     */
    private void sendRequestOrder() {
        ld.setLoadingText(getString(R.string.loading_loading)).show();
        if (modbusTCPService != null) {
            // 0x31 is the 49 named in the javadoc; the reply is handled in the
            // RESULT_QUERY_WIFI_LIST branch.
            byte[] stamp = new byte[]{0x31};
            LinkGetDeviceDataReq req = new LinkGetDeviceDataReq(stamp);
            // Failures come back under the same what (arg1 1 = timeout), where reqHandler retries.
            boolean sendOrderResult = modbusTCPService.writeFrame(req,
                    new DefaultResponseHandler(RESULT_QUERY_WIFI_LIST, RESULT_QUERY_WIFI_LIST, reqHandler));

            L.d(TAG, String.format("sendRequestOrder 发送查询WiFi列表，当前查询次数:%s," +
                    " send result:%s", reqVerCount, sendOrderResult));

            if (!sendOrderResult) {
                showToast(R.string.link_collector_result_tip_error_status, false);
                ld.setFailedText(getString(R.string.loading_fail)).loadFailed();
                ld.close();
            } else {
                requestWifiListFlag = true;
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Because deviceVersion is static, a level from an earlier visit would otherwise be
        // reused. Resetting it forces a fresh version check on the next query.
        deviceVersion = -1;
    }

    /***
     * 发送查询指令后，代码处理 结果集回调
     */
    private static final int SEND_REQUEST_COUNT = 2;    // 查询次数请求
    private static final int RESULT_FAILED = 3;
    private int reqVerCount = 0;                        // 查询次数
    private Handler reqHandler = new Handler(msg -> {
        // Every message, timeouts included, first reopens refreshing. A retry below sets the flag
        // again when its send is accepted.
        requestWifiListFlag = false;

        if (msg == null) {
            L.d(TAG, " tips ,成功，msg为null：requestWifiListFlag：" + requestWifiListFlag);
            return false;
        }
        L.e(TAG, String.format("router setting request call back , result:" +
                "msg.what:%s,errCode:%s，reqVerCount：%s", msg.what, msg.arg1, reqVerCount));

        if (msg.what == RESULT_QUERY_COLLECTOR_MSG) {           // 说明是发送查询数采器版本指令的result
            // 返回超时
            if (msg.arg1 == 1) {
                if (reqVerCount < SEND_REQUEST_COUNT) {
                    L.d(TAG, "   发送查询ver返回超时，发送次数：" + reqVerCount + ",重新请求ver数据");

                    reqVerCount++;
                    getDeviceVersion();
                } else {
                    // Giving up resets the counters so the next manual refresh starts fresh.
                    resetSetting();
                    L.d(TAG, "   发送查询ver返回超时，发送次数：" + reqVerCount);

                    showToast(R.string.link_collector_result_tip_timeout, true);
                    ld.setFailedText(getString(R.string.loading_fail)).loadFailed();
                    ld.close();
                }

                L.d(TAG, " tips ,成功：requestWifiListFlag：" + requestWifiListFlag);
                return false;
            }

            // 收到数采器版本返回值
            if (msg.obj != null) {
                String ver = msg.obj.toString();
                String verCode = null;
                try {
                    // Takes the text after the last colon, so "ver:1.2" gives "1.2". With no
                    // colon, lastIndexOf returns -1 and the whole string is used, trimmed.
                    verCode = ver.substring(ver.lastIndexOf(":") + 1).trim();
                } catch (Exception e) {
                    e.printStackTrace();
                }

                deviceVersion = Utils.checkCollectorVerLevel(verCode);

                L.e(TAG, String.format("tips ,成功：requestWifiListFlag=%s, " +
                        "deviceVersion=%s, collectorVersion=%s", requestWifiListFlag, deviceVersion, ver));
                // Positive levels, including 2 for the confirm dialog, go back through
                // queryWifiListFromCollector. Zero or negative levels show the low-version dialog.
                if (deviceVersion > 0) {
                    queryWifiListFromCollector();
                } else {
                    showErrorDialog(R.string.link_query_wifi_list_ver_low_input_by_user,
                            false); // 版本低，不让查询WiFi列表
                }
            } else {
                // 查询版本返回失败则再查询，次数用完后提示失败
                if (reqVerCount < SEND_REQUEST_COUNT) {
                    reqVerCount++;
                    getDeviceVersion();
                } else {
                    if (requestWifiListFlag) {
                        requestWifiListFlag = false;
                        showErrorDialog(R.string.link_query_wifi_list_ver_low_input_by_user, false);
                    } else {
                        showToast(R.string.link_collector_result_tip_error_status, true);
                    }
                }
                // The loader shows failure and closes even when a retry was just sent.
                ld.setFailedText(getString(R.string.loading_fail)).loadFailed();
                ld.close();
            }
        } else if (msg.what == RESULT_QUERY_WIFI_LIST) {     // 说明是发送查询Wifi列表的协议返回值
            // 返回超时
            if (msg.arg1 == 1) {
                // A list timeout uses the same shared retry counter as the version query.
                if (reqVerCount < SEND_REQUEST_COUNT) {
                    reqVerCount++;
                    sendRequestOrder();
                } else {
                    showErrorDialog(R.string.link_query_wifi_list_callback_empty, false);
                    resetSetting();
                    ld.setFailedText(getString(R.string.loading_fail)).loadFailed();
                    ld.close();
                }
                return false;
            }
            // 收到返回值，此时应该有Wifi列表  49
            if (msg.obj != null) {
                String rawWiFiListStr = msg.obj.toString();
                if (wifiList != null) wifiList.clear();
                // Returns null when nothing could be parsed, which selects the empty-layout path
                // below.
                wifiList = getWifiListFromString(rawWiFiListStr);
                if (wifiList == null) {
                    L.d(TAG, "刷新列表成功，列表为空");
                    showErrorDialog(R.string.link_query_wifi_list_callback_empty, false);
                    mRecyclerView.setVisibility(View.GONE);
                    clNoDataLayout.setVisibility(View.VISIBLE);
                    // The refresh button text changes between rescan and refresh to match which
                    // layout is showing.
                    tvRefresh.setText(mContext.getString(R.string.rescan_wifi));
                } else {
                    // 显示列表
                    L.d(TAG, "刷新列表成功，显示WiFi列表");
                    showToast(R.string.link_wifi_list_refresh_succ, true);

                    mRecyclerView.setVisibility(View.VISIBLE);
                    clNoDataLayout.setVisibility(View.GONE);
                    tvRefresh.setText(mContext.getString(R.string.refresh_list));
                    // Pushes the newly parsed list into the adapter and hides the keyboard.
                    showWifiListDialog(true);
                }

                // Success resets the counters so the next refresh gets the full retry budget.
                resetSetting();
                ld.setSuccessText(getString(R.string.loading_success)).loadSuccess();
                ld.close();
            } else {
                // 未查询到列表数据，则继续发请求，次数用完后提示扫描不到
                if (reqVerCount < SEND_REQUEST_COUNT) {
                    L.d(TAG, "未查询到列表数据，重新发起请求");

                    reqVerCount++;
                    sendRequestOrder();
                } else {
                    L.d(TAG, "未查询到列表数据，提示用户  未扫描到周边WiFi信号");
                    showErrorDialog(R.string.link_query_wifi_list_callback_empty, false);
                    resetSetting();
                }
                ld.setFailedText(getString(R.string.loading_fail)).loadFailed();
                ld.close();
            }
        } else {    // 各种执行状态枚举中的异常状态
            requestWifiListFlag = false;
            // 返回超时
            if (msg.arg1 == 1) {
                showToast(R.string.link_collector_result_tip_timeout, true);
                return false;
            }
            // 版本较低时提示手动输入，否则提示忙碌
            if (deviceVersion == 2) {
                showErrorDialog(R.string.link_query_wifi_list_ver_low_input_by_user, false);
            } else {
                showToast(R.string.link_collector_result_tip_busy, true);
            }
            ld.setFailedText(getString(R.string.loading_fail)).loadFailed();
            ld.close();
        }
        return false;
    });

    /***
     * 提示Toast
     *
     * @param msgId
     * @param shortToast
     */
    private void showToast(int msgId, boolean shortToast) {
        // true picks the short toast duration, false the long one.
        if (shortToast) {
            ToastUtils.showToastSHORT(mContext, getString(msgId));
        } else {
            ToastUtils.showToastLONG(mContext, getString(msgId));
        }
    }

    /***
     * 显示SSID列表
     */
    private void showWifiListDialog(boolean clear) {
        // The adapter normally already exists from initListeners. In that case clear=true replaces
        // its data with the current wifiList.
        if (wiFiListAdapter == null) {
            wiFiListAdapter = new WiFiListAdapter(wifiList);
        } else {
            if (clear) wiFiListAdapter.setWiFiScanResult(wifiList);
        }

        closeKeyboard(mContext);
    }

    /**
     * 提示错误弹框
     */
    private void showErrorDialog(int msgId, boolean resend) {
        runOnUiThread(() -> {
            // Runs on the UI thread because reqHandler callers may not. If any tipsDialog is
            // showing, including the version confirm dialog, the new message is dropped.
            if (tipsDialog != null && tipsDialog.isShowing()) {
                return;
            }

            try {
                // Replaces the tipsDialog field. Every caller in this file passes resend false, so
                // confirming only dismisses.
                tipsDialog = new CommonDialog(this, R.style.CommonDialog, getString(msgId),
                        false, (dialog, confirm) -> {
                    if (confirm) {
                        if (resend) {
                            sendRequestOrder();
                        }
                    }

                    tipsDialog.dismiss();
                });
                tipsDialog.show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    /***
     * 解析WiFi列表，格式为 ...dat:[名称,rssi],[名称,rssi]...
     *
     * @param wifiListStr
     * @return
     */
    private static List<WifiListBean> getWifiListFromString(String wifiListStr) {
        // Null or empty input yields null, which callers treat as no networks.
        if (wifiListStr == null || wifiListStr.length() <= 0) {
            return null;
        }

        try {
            // Drops everything up to and including "dat: " plus the last character. E.g. "x,
            // dat: [A,-50],[B,-70]" becomes "[A,-50],[B,-70". Without "dat: ", indexOf gives -1
            // and the cut starts at index 4. If the cut throws, the string is parsed unchanged.
            wifiListStr = wifiListStr.substring(wifiListStr.indexOf("dat: ") + 5, wifiListStr.length() - 1);
        } catch (Exception e) {
            e.printStackTrace();
        }

        List<WifiListBean> wifiList = new ArrayList<>();
        String[] list;
        try {
            // "[A,-50],[B,-70" splits into "[A,-50" and "[B,-70"; the next step strips the
            // brackets from each piece.
            list = wifiListStr.split("],");
        } catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }

        for (String ssid : list) {
            ssid = ssid.replace("[", "").replace("]", "");

            try {       // 名称,rssi
                WifiListBean wifiBean = new WifiListBean();
                // Splitting at the last comma keeps commas inside names: "My,Net,-60" gives name
                // "My,Net" and level "-60". A piece with no comma throws at substring(0, -1) and
                // is skipped.
                int ssidLastIndex = ssid.lastIndexOf(",");
                wifiBean.wifiName = ssid.substring(0, ssidLastIndex);
                wifiBean.wifiLevel = ssid.substring(ssidLastIndex + 1);
                wifiList.add(wifiBean);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        if (wifiList.size() > 0) {
            // Orders entries by WifiListBean's natural ordering.
            Collections.sort(wifiList); // wifi 排序

            return wifiList;
        } else {
            // An input where every piece failed to parse also returns null.
            return null;
        }
    }

    /***
     * 重置参数
     */
    private void resetSetting() {
        L.d(TAG, "resetSetting重置参数");
        // Clears both the retry counter and the throttle flag together.
        reqVerCount = 0;
        requestWifiListFlag = false;
    }

    @Override
    public void onPause() {
        super.onPause();

        // 界面退出，结束发送
        reqHandler.removeMessages(RESULT_QUERY_WIFI_LIST);
    }

    public static void closeKeyboard(Activity activity) {
        if (activity == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) (activity
                .getSystemService(Context.INPUT_METHOD_SERVICE));
        if (imm != null) {
            // Uses the decor view's window token, so it works without knowing which view has
            // focus.
            imm.hideSoftInputFromWindow(activity.getWindow().getDecorView().getWindowToken(), 0);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the bindService in initViews; closing the loader keeps it from outliving the
        // window.
        unbindService(mServiceConnection);
        ld.close();
    }

    @Override
    public void onWifiChange(String currentSSID) {
        // Without the SSID passed in from the previous screen there is nothing to compare against.
        if (storedSSID == null) {
            L.e("get current ssid failed");
            return;
        }

        // Back on the stored network, any open connect dialog is dismissed. A different, non-empty
        // SSID reopens it through the inherited initConnectDialog; an empty SSID is ignored.
        if (storedSSID.equals(currentSSID)) {
            if (mConnectDialog != null && mConnectDialog.isShowing()) {
                mConnectDialog.dismiss();
            }
        } else {
            L.e("onWifiChange: the old ssid is:" + storedSSID + ",current ssid :" + currentSSID);
            if (TextUtils.isEmpty(currentSSID)) {
                return;
            }
            initConnectDialog(mContext);
        }
    }
}
