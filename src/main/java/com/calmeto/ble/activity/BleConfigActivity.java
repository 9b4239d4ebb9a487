/*
 * Lets the user enter a router name and password for a connected BLE device and hands them to
 * BleConfigProcessActivity. It also runs a network check that writes a query string to the
 * device's characteristic and opens a success or diagnosis screen depending on the reply. onCreate
 * binds the views, registers with EventBus and passes the device to BleUtils, and every click goes
 * through onViewClicked. The diagnosis button sets isCheckWifi and calls checkWifiBle, which shows
 * the loading dialog and calls wirte. Replies come in as String events to onEvent(String), which
 * splits three status fields into isOne, isTwo and isThree. The write timer in disposable and the
 * dialog in ld are shared state, stopped together by onDispose.
 */
package com.calmeto.ble.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.clj.fastble.BleManager;
import com.clj.fastble.callback.BleNotifyCallback;
import com.clj.fastble.callback.BleWriteCallback;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.exception.BleException;
import com.calmeto.ble.R;
import com.calmeto.ble.R2;
import com.calmeto.ble.util.BinaryConversionUtils;
import com.calmeto.ble.util.BleUtils;
import com.calmeto.wifi.bean.MessageEvent;
import com.xiasuhuei321.loadingdialog.view.LoadingDialog;
import com.yiyatech.utils.ext.RegularNewUtils;
import com.yiyatech.utils.ext.ToastUtils;
import com.yiyatech.utils.ext.ViewUtils;
import com.yiyatech.utils.newAdd.SystemUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BleConfigActivity extends AppCompatActivity {

    @BindView(R2.id.tv_confirm)
    TextView confirm;
    @BindView(R2.id.et_router_input)
    EditText routerInput;
    @BindView(R2.id.et_pwd_input)
    EditText pwdInput;
    @BindView(R2.id.iv_wifi_list)
    ImageView wifiList;
    @BindView(R2.id.tv_current_ble)
    TextView currentBle;
    @BindView(R2.id.const_blocker)
    ConstraintLayout blocker;
    @BindView(R2.id.tv_blocker_current_ble)
    TextView blockerBle;

    @BindView(R2.id.cb_pwd_visi)
    CheckBox pwdVisi;

    /**
     * Receives the result of WiFiListActivity; it is registered in onCreate because
     * registerForActivityResult has to be called before the activity is started.
     */
    private ActivityResultLauncher<Intent> launcher;
    /**
     * Static handle to the live instance, used for toasts and string lookups; onDestroy clears it
     * only while it still points at this instance, so destroying an older instance does not wipe a
     * newer one.
     */
    public static BleConfigActivity mContext;
    public static String TAG = "BleConfigActivity";
    private BleDevice bleDevice;
    /**
     * Characteristic and service UUIDs passed to every BleManager write and notify call here; the
     * characteristic is addressed inside this service.
     */
    private String rw_uuid_chara = "53300001-0023-4BD4-BBD5-A6920E4C5653";
    private String rw_uuid_service = "53300000-0023-4BD4-BBD5-A6920E4C5653";
    /**
     * Boxed tick count from the latest write timer; it stays null until the first tick after a
     * successful write.
     */
    private Long lastTick;
    /**
     * Timer started after each successful write; a later write replaces the reference, and
     * onDispose only disposes the one held at that moment.
     */
    private Disposable disposable;
    /**
     * Loading dialog opened by checkWifiBle and closed by onDispose or by onEvent(String).
     */
    private LoadingDialog ld;

    //验证是否调通网络诊断。
    private boolean isOne = false;
    /**
     * The three flags hold the three status fields of the last parsed reply and are sent as extras
     * to BleDiagnosisActivity; each parse resets all three to false before filling them.
     */
    private boolean isTwo = false;
    private boolean isThree = false;
    private boolean isCheckWifi = false; // 是否由网络诊断按钮触发检查

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ble_config);
        // Binding has to come after setContentView, because the binding looks the views up in the
        // window's decor view.
        ButterKnife.bind(this);
        //注册断开连接事件
        EventBus.getDefault().register(this);

        mContext = this;
        ld = new LoadingDialog(this);
        ld.setInterceptBack(false);
        ld.setShowTime(1000);
        // The device comes from the launching intent and may be null; in that case both name
        // labels are set to empty text.
        bleDevice = getIntent().getParcelableExtra("bleDevice");
        if (bleDevice != null) {
            currentBle.setText(bleDevice.getName());
            blockerBle.setText(bleDevice.getName());
        } else {
            currentBle.setText("");
            blockerBle.setText("");
        }
        // Hands the device to BleUtils.notifyMessage before any query is written; onEvent(String)
        // is where the query replies are read in this class.
        BleUtils.getInstance().notifyMessage(bleDevice);

        // Only a non-empty wifi_name extra replaces the router field, so a cancelled result or a
        // missing extra keeps the typed text; the cursor then moves to the end of the chosen name.
        launcher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            if (result.getData()!=null && !TextUtils.isEmpty(result.getData().getStringExtra("wifi_name"))){
                routerInput.setText(result.getData().getStringExtra("wifi_name"));
                routerInput.setSelection(ViewUtils.getContent(routerInput).length());
            }
        });
        routerInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Warns only when the text is non-empty and matches none of the four patterns. The
                // first pattern accepts any text without a backslash, ~, %, @ or #, so Home_5G
                // passes silently while home@net fails all four and shows wifi_error. The text is
                // only flagged, never changed.
                if (!Pattern.matches("^((?![\\\\~\\\\%\\\\@\\\\#]).)*$", ViewUtils.getContent(BleConfigActivity.this.routerInput)) &&
                        !Pattern.matches("^[A-Za-z0-9]{1,30}$", ViewUtils.getContent(BleConfigActivity.this.routerInput)) &&
                        !Pattern.matches("^[A-Za-z]{1,30}$", ViewUtils.getContent(BleConfigActivity.this.routerInput)) &&
                        !Pattern.matches("^[0-9]{1,30}$", ViewUtils.getContent(BleConfigActivity.this.routerInput)) &&
                        !TextUtils.isEmpty(s)){
                    ToastUtils.showToastSHORT(mContext, mContext.getString(R.string.wifi_error));
                }
            }
        });
    }

    /**
     * Starts a network check by showing the loading dialog and writing the query. The dialog is
     * closed by the write timer, by a write failure or by the next String event.
     */
    public void checkWifiBle() {
        ld.setLoadingText(getString(R.string.loading_loading)).show();
        String msg = "AT+INTPARA48?";
        wirte(msg);
    }

    /**
     * Sends msg as the bytes from String.getBytes, which uses the platform default charset. Both
     * callbacks move to the UI thread because they touch the timer, the dialog and toasts.
     */
    private void wirte(String msg) {
        Log.i(TAG, "wirte: 走了");
        BleManager.getInstance().write(
                bleDevice,
                rw_uuid_service,
                rw_uuid_chara,
                msg.getBytes(),
                new BleWriteCallback() {
                    @Override
                    //发送数据到设备成功
                    public void onWriteSuccess(final int current, final int total, final byte[] justWrite) {
                        BleConfigActivity.this.runOnUiThread(() -> {
                            // Ticks at 0, 1 and 2 seconds. At tick 2 the timer and the loading
                            // dialog are stopped, so take(5) is never reached. lastTick keeps the
                            // last tick, and read() uses it to stop retrying.
                            disposable = Observable.interval(0, 1, TimeUnit.SECONDS) //每隔一秒新增一条数据
                                    .subscribeOn(Schedulers.newThread())
                                    .take(5) //最多取5次
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(aLong -> {
                                        lastTick = aLong;
                                        // Tick 2 comes about two seconds after the write
                                        // succeeded; the dialog closes then even if no reply has
                                        // arrived.
                                        if (aLong >= 2) {
                                            onDispose();
                                            Log.i(TAG, "onWriteSuccess: " + disposable.isDisposed());
                                        }
                                    });
                        });
                    }

                    @Override
                    public void onWriteFailure(BleException exception) {
                        // On write failure the timer and dialog are stopped, and
                        // BleDiagnosisActivity opens with the flags left by the last parsed reply,
                        // or all false if none was parsed yet.
                        BleConfigActivity.this.runOnUiThread(() -> {
                            Log.i(TAG, "onWriteFailure: 发送数据到设备失败");
                            onDispose();
                            ToastUtils.showToastSHORT(BleConfigActivity.this, getString(R.string.config_fail));
                            intoDiagnosisActivity();
                        });

                    }
                });
    }

    private void read() {
        BleManager.getInstance().notify(
                bleDevice,
                rw_uuid_service,
                rw_uuid_chara, new BleNotifyCallback() {
                    @Override
                    public void onNotifySuccess() {

                    }

                    @Override
                    public void onNotifyFailure(BleException exception) {
                        BleConfigActivity.this.runOnUiThread(() -> {
                            Log.i(TAG, "onWriteFailure: onReadFailure");
                            onDispose();
                            ToastUtils.showToastSHORT(mContext, mContext.getString(R.string.config_fail));
                            intoDiagnosisActivity();
                        });
                    }

                    @Override
                    public void onCharacteristicChanged(byte[] data) {
                        BleConfigActivity.this.runOnUiThread(() -> {
                            Log.i(TAG, "onReadSuccess: 读特征值数据成功");
                        });
                        String decode = BinaryConversionUtils.decode(BinaryConversionUtils.byte2hex(data));
                        Log.i(TAG, "onReadSuccess: " + decode);
                        if (decode.contains("---")) {
                            if (lastTick == 2) {
                                onDispose();
                                ToastUtils.showToastSHORT(mContext, mContext.getString(R.string.config_fail));
                                intoDiagnosisActivity();
                                return;
                            }
                            read();
                            Log.i(TAG, "onReadSuccess:+IIIIIIII: " + decode);
                        } else {
                            Log.i(TAG, "onReadSuccess:+16进制串 " + decode);
                            // The reply is comma separated after the tag. For
                            // "AT+INTPARA:48,1,0,0", deviceToCollector is "1", collectorToRouter is "0"
                            // and routerToCloud is "0", which is the success case.
                            if (decode.contains("AT+INTPARA:48")) {
                                String statusFields = null;
                                try {
                                    statusFields = decode
                                            .substring(decode.indexOf(",") + 1)
                                            .trim();
                                } catch (Exception ex) {
                                    ex.printStackTrace();
                                }
                                String deviceToCollector = statusFields.substring(0,
                                        statusFields.indexOf(",")).trim();
                                String rest = statusFields.substring(
                                        statusFields.indexOf(",") + 1).trim();
                                String collectorToRouter = rest.substring(0,
                                        rest.indexOf(",")).trim();
                                String routerToCloud = rest.substring(
                                        rest.indexOf(",") + 1).trim();
                                Log.i(TAG, "剪切 : trim=" + deviceToCollector + "   trim1="
                                        + rest + "   trim2=" + collectorToRouter
                                        + "   trim3=" + routerToCloud);
                                // The checks are nested, so a flag is set only if every earlier
                                // field passed. The flags sent to the diagnosis screen show how
                                // far this reply's check got.
                                isOne = false; isTwo = false; isThree = false;
                                if ("1".equals(deviceToCollector)) {
                                    isOne = true;
                                    if ("0".equals(collectorToRouter)) {
                                        isTwo = true;
                                        if ("0".equals(routerToCloud)) {
                                            //网络诊断成功
                                            isThree = true;
                                            onDispose();
                                            intoSuccessActivity();
                                            return;
                                        }
                                    }
                                }
                                onDispose();
                                intoDiagnosisActivity();
                            } else {
                                onDispose();
                                checkWifiBle();
                            }
                        }
                    }
                });
    }

    /**
     * One handler for all seven bound click ids, branching on the view id. Each branch that talks
     * to the device first checks the connection and closes this screen if it is gone.
     */
    @OnClick({R2.id.iv_wifi_list, R2.id.tv_confirm, R2.id.cb_pwd_visi, R2.id.finish,R2.id.iv_replace_logo, R2.id.tv_change_wifi,R2.id.tv_network_diagnosis})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.iv_wifi_list) {
            //跳转Wifi列表页面
            if (!BleManager.getInstance().isConnected(bleDevice)){
                finish();
                return;
            }
            // The chosen network comes back through launcher, which fills the router field.
            Intent intent = new Intent(this, WiFiListActivity.class);
            intent.putExtra("bleDevice", bleDevice);
            launcher.launch(intent);
        } else if (view.getId() == R.id.tv_confirm) {
            if (!BleManager.getInstance().isConnected(bleDevice)){
                finish();
                return;
            }
            // Both fields must be non-empty; TextUtils.isEmpty only checks length, so an entry of
            // spaces counts as filled.
            if (TextUtils.isEmpty(routerInput.getText()) || TextUtils.isEmpty(pwdInput.getText())) {
                ToastUtils.showToastSHORT(mContext, mContext.getString(R.string.error_empty_router_input));
            } else {
                // Uses the same four-pattern rule as the text watcher, but here a failure blocks
                // the submit instead of only warning.
                if (!Pattern.matches("^((?![\\\\~\\\\%\\\\@\\\\#]).)*$", ViewUtils.getContent(routerInput)) &&
                        !Pattern.matches("^[A-Za-z0-9]{1,30}$", ViewUtils.getContent(routerInput)) &&
                        !Pattern.matches("^[A-Za-z]{1,30}$", ViewUtils.getContent(routerInput)) &&
                        !Pattern.matches("^[0-9]{1,30}$", ViewUtils.getContent(routerInput))){
                    ToastUtils.showToastSHORT(mContext, mContext.getString(R.string.wifi_error));
                    return;
                }
                // A name for which RegularNewUtils.isChz returns true is also rejected with
                // wifi_error.
                if (RegularNewUtils.isChz(ViewUtils.getContent(routerInput))) {
                    ToastUtils.showToastSHORT(mContext, mContext.getString(R.string.wifi_error));
                } else {
                    // Valid input hands the device, router name and password to
                    // BleConfigProcessActivity; this screen is not finished and stays underneath.
                    Intent intent = new Intent(this, BleConfigProcessActivity.class);
                    intent.putExtra("bleDevice", bleDevice);
                    intent.putExtra("routerInput", ViewUtils.getContent(routerInput));
                    intent.putExtra("pwdInput", ViewUtils.getContent(pwdInput));
                    startActivity(intent);
                }
            }
        } else if (view.getId() == R.id.cb_pwd_visi) {
            //密码可视化切换
            if (pwdVisi.isChecked()) {
                // Checked shows the password as plain text and unchecked masks it; afterwards the
                // selection is put back at the end of the text.
                pwdInput.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            } else {
                pwdInput.setTransformationMethod(PasswordTransformationMethod.getInstance());
            }
            pwdInput.setSelection(ViewUtils.getContent(pwdInput).length());
        } else if (view.getId() == R.id.finish || view.getId()== R.id.iv_replace_logo||view.getId()==R.id.tv_change_wifi) {
            // Back, logo and change-wifi all just close this screen.
            finish();
        } else if (view.getId() == R.id.tv_network_diagnosis) {
            if (!BleManager.getInstance().isConnected(bleDevice)){
                finish();
                return;
            } else {
                // Only this path sets isCheckWifi, so String events that arrive without a pending
                // diagnosis only close the dialog.
                isCheckWifi = true;
                checkWifiBle();
            }
        }
    }

    /**
     * The success screen gets the device name and an isActivity marker naming this screen as the
     * caller; bleDevice has to be non-null here.
     */
    private void intoSuccessActivity() {
        Intent intent=new Intent(mContext,BleSuccessActivity.class);
        intent.putExtra("ble_name", bleDevice.getName());
        intent.putExtra("isActivity", "BleConfigActivity");
        startActivity(intent);
    }

    /**
     * Sends the flags as they stand at call time. Parsed replies fill them just before this call,
     * while the failure paths send earlier values.
     */
    private void intoDiagnosisActivity() {
        Intent intent = new Intent(this, BleDiagnosisActivity.class);
        intent.putExtra("bleDevice", bleDevice);
        intent.putExtra("isOne", isOne);
        intent.putExtra("isTwo", isTwo);
        intent.putExtra("isThree", isThree);
        startActivity(intent);
    }

    /**
     * Disconnects every BLE device, asks SystemUtils to finish the choose and diagnosis screens
     * through their static handles, then finishes this screen; no new activity is started.
     */
    private void intoBleScanActivity() {
        BleManager.getInstance().disconnectAllDevice();
        SystemUtils.setActivityFinish(BleChooseActivity.mContext);
        SystemUtils.setActivityFinish(BleDiagnosisActivity.mContext);
        finish();
    }

    /**
     * Stops the write timer and closes the loading dialog, null-checking each. Calling it again
     * does no harm, because disposing an already disposed RxJava Disposable does nothing.
     */
    private void onDispose() {
        if (disposable != null) {
            disposable.dispose();
        }
        if (ld != null) {
            ld.close();
        }
    }

    /**
     * Runs on the main thread and reacts only to ble_disconnected. Teardown happens only when
     * NetworkConfigSuccessActivity has no live, non-finishing instance; while it does, a
     * disconnect changes nothing here. Exceptions during teardown are caught and logged.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent messageEvent) {
        String action = messageEvent.getMessage();
        if ("ble_disconnected".equals(action)) {
            try {
                if (NetworkConfigSuccessActivity.mContext == null ||
                        NetworkConfigSuccessActivity.mContext.isFinishing()) {
                    intoBleScanActivity();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Disposes the timer and closes the dialog so neither outlives the activity, and
        // unregisters to match the EventBus register in onCreate.
        super.onDestroy();
        onDispose();
        //取消注册
        EventBus.getDefault().unregister(this);
        if (mContext == this) mContext = null;
    }

    /**
     * Receives every String posted on the bus. It closes the loading dialog first, whatever the
     * text is, and parses only while a diagnosis request is pending.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(String decode) {
        Log.e(TAG, "onCharacteristicChanged: " + "decode=" + decode);
        if (ld != null) {
            ld.close();
        }
        if (!isCheckWifi){
            return;
        }

        // Text without the tag leaves isCheckWifi set, so a later tagged reply is still handled.
        if (decode.contains("AT+INTPARA:48")) {
            String statusFields = null;
            try {
                statusFields = decode
                        .substring(decode.indexOf(",") + 1)
                        .trim();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            // For "AT+INTPARA:48,1,0,1" the split at the first comma gives statusFields "1,0,1".
            // That yields deviceToCollector "1", rest "0,1", collectorToRouter "0" and
            // routerToCloud "1".
            String deviceToCollector = statusFields.substring(0,
                    statusFields.indexOf(",")).trim();
            String rest = statusFields.substring(
                    statusFields.indexOf(",") + 1).trim();
            String collectorToRouter = rest.substring(0,
                    rest.indexOf(",")).trim();
            String routerToCloud = rest.substring(
                    rest.indexOf(",") + 1).trim();
            Log.e(TAG, "剪切 : trim=" + deviceToCollector + "   trim1="
                    + rest + "   trim2=" + collectorToRouter
                    + "   trim3=" + routerToCloud);
            // Unlike read(), each field sets its flag on its own, from this reply alone. Success
            // still needs all three flags true.
            isOne = false; isTwo = false; isThree = false;
            // Example: fields 1,0,1 set isOne and isTwo but not isThree, so the diagnosis screen
            // opens; fields 0,0,0 leave isOne false while isTwo and isThree are true.
            if ("1".equals(deviceToCollector)) {
                isOne = true;
            }
            if ("0".equals(collectorToRouter)) {
                isTwo = true;
            }
            if ("0".equals(routerToCloud)) {
                //网络诊断成功
                isThree = true;
            }
            // Both outcomes clear isCheckWifi, so one diagnosis click leads to at most one screen
            // change.
            if (isOne && isTwo && isThree) {
                isCheckWifi = false;
                intoSuccessActivity();
            } else {
                isCheckWifi = false;
                intoDiagnosisActivity();
            }
        }
    }
}
