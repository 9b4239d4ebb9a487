/*
 * Shows the Wi-Fi name passed in, binds to ModbusTCPService and starts a 30-second countdown. When
 * the countdown ends it opens the system Wi-Fi settings and unlocks the diagnosis button. A
 * diagnosis tap sends a status query through the service. reqHandler receives the reply and parses
 * three comma-separated values into the isOne, isTwo and isThree flags, which start from the
 * intent extras and can only turn true. The flags then pick WiFiSuccessActivity (all three true)
 * or WiFiDiagnosisActivity, and this screen finishes either way. The static mContext gives other
 * screens this instance and is cleared in onDestroy.
 */
package com.calmeto.wifi.activity;

import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.provider.Settings;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.LayoutInflaterCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calmeto.wifi.R;
import com.calmeto.wifi.collector.DefaultResponseHandler;
import com.calmeto.wifi.modbus.wrapper.LinkGetDeviceDataReq;
import com.calmeto.wifi.service.ModbusTCPService;
import com.calmeto.wifi.util.L;
import com.calmeto.wifi.util.Utils;
import com.qmuiteam.qmui.skin.QMUISkinLayoutInflaterFactory;
import com.qmuiteam.qmui.skin.QMUISkinManager;
import com.yiyatech.utils.ext.ToastUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public class NetworkConfigSuccessActivity extends AppCompatActivity {
    private static final String TAG = "NetworkConfigSuccessActivity";

    private static final String UNKNOWN_SSID = "unknown ssid";
    /**
     * Set in onCreate and also used as the toast context; onDestroy clears it only while it still
     * points at this instance, so destroying an older instance cannot wipe a newer one.
     */
    public static NetworkConfigSuccessActivity mContext;
    @BindView(R.id.tv_current_wifi)
    TextView currentBle;
    private String mCurrentSSID = null;
    /**
     * Passed to DefaultResponseHandler as the failure code; the handler compares msg.arg1 with it
     * whenever msg.what is not the query code.
     */
    private static final int RESULT_FAILED = 0x03;

    /**
     * Passed as the success code; replies to the status query arrive with msg.what equal to this
     * value.
     */
    private int RESULT_QUERY_NETWORKING_STUETS = 1014;
    private static int deviceVersion = -1;
    private static final int SEND_REQUEST_COUNT = 2;
    /**
     * Counts resends: with SEND_REQUEST_COUNT 2, resends happen while it is 0 and 1, so at most
     * two follow the first query; nothing shown resets it.
     */
    private int reqVerCount = 0;
    String wifiName;
    private QMUISkinManager skinManager;
    private int STATUS_REFRESH_TIME = 2 * 1000;
    private Disposable mTimerDisposable;
    /**
     * Seconds left in the countdown, 30 minus the tick number.
     */
    private int time;
    /**
     * Link-status flags seeded from the intent extras and handed on to the diagnosis screen;
     * replies only ever set them to true.
     */
    private boolean isOne = false;

    private boolean isTwo = false;
    private boolean isThree = false;
    /**
     * True until the countdown reaches zero; while true, the diagnosis button shows a wait hint
     * instead of querying.
     */
    private boolean isReboot = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = LayoutInflater.from(this);
        // The skin factory goes on the inflater before super.onCreate, because AppCompat installs
        // its own factory there and a LayoutInflater accepts only one Factory2.
        LayoutInflaterCompat.setFactory2(layoutInflater, new QMUISkinLayoutInflaterFactory(this, layoutInflater));
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_network_config_success);
        // Must follow setContentView so currentBle and the click handlers find their views.
        ButterKnife.bind(this);
        mContext = this;
        skinManager = QMUISkinManager.defaultInstance(this);
        // Binding is asynchronous; modbusTCPService stays null until onServiceConnected, and until
        // then a query sends nothing.
        bindService(new Intent(NetworkConfigSuccessActivity.this, ModbusTCPService.class), mServiceConnection,
                Service.BIND_AUTO_CREATE);
        wifiName = getIntent().getStringExtra("wifi_name");
        mCurrentSSID = wifiName;
        isOne = getIntent().getBooleanExtra("isOne", false);
        isTwo = getIntent().getBooleanExtra("isTwo", false);
        isThree = getIntent().getBooleanExtra("isThree", false);
        currentBle.setText(wifiName);
        setTimer();
    }

    /**
     * Built during construction on the main thread, so messages are handled there; returning false
     * passes them on to the Handler's own handleMessage as well.
     */
    private Handler reqHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg == null) {
                Log.d(TAG, "msg为null");
                return false;
            }
            if (msg.what == RESULT_QUERY_NETWORKING_STUETS) {
                L.e(TAG, String.format("tips ,成功：联网状态 进来了=%s", deviceVersion));

                // A message with arg1 equal to 1 triggers a resend of the query rather than a
                // parse.
                if (msg.arg1 == 1) {
                    if (reqVerCount < SEND_REQUEST_COUNT) {
                        L.d(TAG, "   查询数采器联网状态，发送次数：" + reqVerCount + ",重新请求ver数据");
                        reqVerCount++;
                        queryNetworkingStuetsDevice();
                    } else {
                        L.d(TAG, "   查询数采器联网状态，发送次数：" + reqVerCount);
                    }
                    return false;
                }

                if (msg.obj != null) {
                    String response = msg.obj.toString();
                    String ver = null;
                    try {
                        // Keeps the text after the last ':'; "state: 1,0,0" gives "1,0,0", and
                        // with no ':' lastIndexOf returns -1, so the whole string is kept.
                        ver = response.substring(response.lastIndexOf(":") + 1).trim();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    L.e(TAG, String.format("tips ,NETWORKING_STUETS 成功：ver=%s", ver));

                    // A reply with fewer than two commas (first and last comma the same) is not
                    // read.
                    if (ver == null || ver.indexOf(",") == ver.lastIndexOf(",")) {
                        return false;
                    }
                    // the part after the last ':' holds three comma-separated status values
                    String deviceToCollector = ver.substring(0, ver.indexOf(",")).trim();
                    // With "1, 0, 0" the values are "1", "0" and "0". With "1,0,0,5", routerToCloud
                    // becomes "0,5", so it does not count as "0".
                    String rest = ver.substring(ver.indexOf(",") + 1).trim();
                    // The check above guarantees at least two commas in ver, so rest still holds a
                    // comma and indexOf cannot return -1 here.
                    String collectorToRouter = rest.substring(0, rest.indexOf(",")).trim();
                    String routerToCloud = rest.substring(rest.indexOf(",") + 1).trim();


                    L.e(TAG, String.format("tips ,NETWORKING_STUETS 成功：trim=%s", deviceToCollector));
                    L.e(TAG, String.format("tips ,NETWORKING_STUETS 成功：trim1=%s", collectorToRouter));
                    L.e(TAG, String.format("tips ,NETWORKING_STUETS 成功：trim3=%s", routerToCloud));
                    // Each test only sets a flag, so a flag already true from the extras or an
                    // earlier reply stays true even if this reply disagrees.
                    if ("1".equals(deviceToCollector)) {
                        isOne = true;
                    }
                    if ("0".equals(collectorToRouter)) {
                        isTwo = true;
                    }
                    if ("0".equals(routerToCloud)) {
                        isThree = true;
                    }
                    // Both branches finish this screen; the diagnosis branch first hands over the
                    // current flags.
                    if (isOne && isTwo && isThree) {
                        Intent intent = new Intent(NetworkConfigSuccessActivity.this, WiFiSuccessActivity.class);
                        intent.putExtra("wifi_name", Utils.trimSSIDQuato(mCurrentSSID));
                        startActivity(intent);
                        finish();
                    } else {
                        intoDiagnosis();
                        finish();
                    }
                }

            } else {
                // For any other message code, only arg1 equal to RESULT_FAILED acts: it shows the
                // failure toast and closes; other codes are ignored.
                if (msg.arg1 == RESULT_FAILED) {
                    ToastUtils.showToastSHORT(mContext, getString(R.string.network_fail));
                    finish();
                }
            }
            return false;
        }
    });

    /**
     * Writes one frame with payload byte 0x30. The reply comes back through DefaultResponseHandler
     * to reqHandler with the two codes above. If writeFrame returns false, the diagnosis screen
     * opens but this one stays open. Nothing is sent while the service is unbound.
     */
    private void queryNetworkingStuetsDevice() {
        L.d(TAG, "   sendRequestOrder 发起获取重启数采器，当前查询次数：" + reqVerCount);
        if (modbusTCPService != null) {
            LinkGetDeviceDataReq getDeviceDataReq = new LinkGetDeviceDataReq(new byte[]{0x30});
            boolean send = modbusTCPService.writeFrame(getDeviceDataReq, new DefaultResponseHandler(RESULT_QUERY_NETWORKING_STUETS, RESULT_FAILED, reqHandler));

            L.e(TAG, String.format("发送查询数采器版本，当前查询次数:%s, send result:%s", reqVerCount, send));
            if (!send) {
                Log.d(TAG, "查询联网状态失败");
                intoDiagnosis();
            }
        }
    }

    /**
     * Does not finish this activity; the handler callers call finish() themselves.
     */
    public void intoDiagnosis() {
        Intent intent = new Intent(NetworkConfigSuccessActivity.this, WiFiDiagnosisActivity.class);
        intent.putExtra("wifi_name", Utils.trimSSIDQuato(mCurrentSSID));
        intent.putExtra("isOne", isOne);
        intent.putExtra("isTwo", isTwo);
        intent.putExtra("isThree", isThree);
        startActivity(intent);
    }

    //配网成功\网络诊断
    @OnClick({R.id.tv_confirm, R.id.finish, R.id.tv_network_diagnosis})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.tv_confirm) {
            finishAllActivity();
        } else if (view.getId() == R.id.finish) {
            finish();
        } else if (view.getId() == R.id.tv_network_diagnosis) {
            // Queries are blocked until the countdown has run out.
            if (isReboot) {
                ToastUtils.showToastSHORT(mContext, String.format(getString(R.string.device_restarted_wait_hint)));
            } else {
                queryNetworkingStuetsDevice();
            }
        }
    }

    private void setTimer() {
        // The first tick comes at once with aLong 0, so time runs 30, 29, … and reaches 0 on the
        // tick about 30 s later. Ticks are produced on a new thread, but the subscriber runs on
        // the main thread.
        mTimerDisposable = Observable.interval(0, 1, TimeUnit.SECONDS).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(aLong -> {
                    time = (int) (30 - aLong);
                    if (time == 0) {
                        isReboot = false;
                        Intent intent = new Intent(Settings.ACTION_WIFI_SETTINGS);
                        startActivity(intent);
                        // Already assigned when this runs: onCreate finishes on the main thread
                        // before any observed tick is delivered there.
                        mTimerDisposable.dispose();
                    }
                });
    }



    /**
     * Finishes the earlier screens of the flow that are set (a screen not opened leaves its static
     * reference null), then this one.
     */
    private void finishAllActivity() {
        if (FrontPageWiFiActivity.mContext != null) FrontPageWiFiActivity.mContext.finish();
        if (WiFiConfigActivity.mContext != null) WiFiConfigActivity.mContext.finish();
        if (WiFiConfigProcessActivity.mContext != null) WiFiConfigProcessActivity.mContext.finish();
        finish();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registered in onStart and unregistered in onStop, so the skin is applied only while the
        // screen is visible.
        if (skinManager != null) {
            skinManager.register(this);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (skinManager != null) {
            skinManager.unRegister(this);
        }
    }

    private ModbusTCPService modbusTCPService;
    private ServiceConnection mServiceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // The cast to LocalBinder holds only when the service runs in this process.
            modbusTCPService = ((ModbusTCPService.LocalBinder) service).getService();
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mContext == this) {
            mContext = null;
        }
        // Stops the countdown if the screen closes first, so the Wi-Fi settings screen is not
        // opened afterwards.
        if (mTimerDisposable != null) {
            mTimerDisposable.dispose();
        }
        // Pairs with the bindService call in onCreate.
        unbindService(mServiceConnection);
    }
}
