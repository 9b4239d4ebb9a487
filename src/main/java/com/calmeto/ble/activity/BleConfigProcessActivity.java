/*
 * Runs one Wi-Fi setup attempt over BLE. onCreate starts a 30 s countdown and writes a join
 * command, built from the intent's router name and password, to a single characteristic. When the
 * last packet is written, a one-second interval sends the first read of the same characteristic. A
 * reply containing "---" is read again each second through the Handler; any other reply ends the
 * attempt with the success screen or a failure toast. The callbacks share the countdown, the two
 * read counters and both Disposables, and onDispose stops both intervals wherever the attempt
 * ends.
 */
package com.calmeto.ble.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.clj.fastble.BleManager;
import com.clj.fastble.callback.BleReadCallback;
import com.clj.fastble.callback.BleWriteCallback;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.exception.BleException;
import com.calmeto.ble.R;
import com.calmeto.ble.util.BinaryConversionUtils;
import com.calmeto.wifi.bean.MessageEvent;
import com.yiyatech.utils.ext.ToastUtils;
import com.yiyatech.utils.newAdd.SystemUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Sends the router name and password to the device over one BLE characteristic, then polls that
 * characteristic for the result. The screen closes on success, on failure, on timeout, or when
 * the Bluetooth link drops.
 */
public class BleConfigProcessActivity extends AppCompatActivity {
    public static String TAG = "BleConfigProcessActivity";
    /**
     * Holds the most recently created instance; set in onCreate, cleared in onDestroy.
     */
    public static BleConfigProcessActivity mContext;
    /**
     * Taken from the intent's "bleDevice" extra. Every write and read goes to it, and it is passed
     * on to the next screen.
     */
    private BleDevice bleDevice;
    /**
     * The command is written to this characteristic and the reply is read back from it, both
     * inside the service below.
     */
    private String rw_uuid_chara = "53300001-0023-4BD4-BBD5-A6920E4C5653";
    private String rw_uuid_service = "53300000-0023-4BD4-BBD5-A6920E4C5653";

    @BindView(R.id.tv_current_wifi)
    TextView currentBle;
    @BindView(R.id.iv_configured_image)
    ImageView ivConfiguredImage;
    @BindView(R.id.tv_hint)
    TextView tvHint;

    /**
     * Filled from the intent in onCreate. getStringExtra gives null when an extra is missing, and
     * string concatenation then puts the text "null" into the command.
     */
    private String routerInput = "";
    private String pwdInput = "";
    /**
     * Interval started after the last packet is written. Its tick with count 1 sends the first
     * read.
     */
    private Disposable disposable;
    /**
     * The 30 s countdown from setTimer. onDispose disposes it together with the interval above.
     */
    private Disposable mTimerDisposable;
    /** Runs the delayed re-reads; emptied in onDestroy. */
    private final Handler handler = new Handler();

    /**
     * ButterKnife binding and EventBus registration happen before anything that touches the views
     * or can receive an event. mContext is set before the timer and the write start, because their
     * callbacks use it for toasts.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ble_config_process);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        mContext = this;
        bleDevice = getIntent().getParcelableExtra("bleDevice");
        routerInput = getIntent().getStringExtra("routerInput");
        pwdInput = getIntent().getStringExtra("pwdInput");
        if (bleDevice != null) currentBle.setText(bleDevice.getName());
        // The countdown starts before the write, so the 30 s limit also covers a write that never
        // calls back.
        setTimer();
        setUpNet();
    }
    /**
     * Sends the command as bytes in the platform default charset, which is UTF-8 on Android.
     * readCount is zeroed first, so re-reads for this command get their full budget of 20, and
     * onReadFailure sees the first read as not yet re-read.
     */
    private void wirte(String command) {
        Log.i(TAG, "wirte: 走了" + command);
        readCount=0;
        BleManager.getInstance().write(bleDevice, rw_uuid_service, rw_uuid_chara, command.getBytes(), new BleWriteCallback() {
            @Override
            public void onWriteSuccess(int current, int total, byte[] justWrite) {
                // A long command goes out in 20-byte packets with one callback each; the timer
                // starts after the last one.
                if (current < total) return;
                // The interval is created on the UI thread and delivers its ticks on the main
                // thread. Tick 0 comes at once and tick 1 about a second later; only tick 1 sends
                // a read.
                runOnUiThread(() -> {
                    disposable = Observable.interval(0, 1, TimeUnit.SECONDS)
                            .subscribeOn(Schedulers.newThread())
                            .take(5)
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(count -> {
                                Log.i(TAG, "ble_message "+count);
                                if (count>=5){
                                    onDispose();
                                    finish();
                                    Log.i(TAG, "onWriteSuccess: "+disposable.isDisposed());
                                }
                                if (count == 1){
                                    read();
                                }
                            });
                });
            }

            @Override
            public void onWriteFailure(BleException exception) {
                // A failed write stops both intervals, shows the config-failure toast and closes
                // the screen without retrying.
                runOnUiThread(() -> {
                    Log.i(TAG, "onWriteFailure: 发送数据到设备失败");
                    onDispose();
                    ToastUtils.showToastSHORT(BleConfigProcessActivity.this, getString(R.string.config_fail));
                    finish();
                });
            }
        });
    }
    private int readFailures = 0;
    /**
     * Counts the re-reads made after "---" replies. It is zeroed in wirte and capped at 20 by the
     * delayed retry.
     */
    private int readCount = 0;
    /**
     * Reads the characteristic once and acts on the decoded reply. The write interval calls it
     * first, and the Handler calls it again after each "---" reply.
     */
    private void read() {
        BleManager.getInstance().read(
                bleDevice,
                rw_uuid_service,
                rw_uuid_chara,
                new BleReadCallback() {
                    @Override
                    public void onReadSuccess(byte[] data) {
                        runOnUiThread(()->{
                            Log.i(TAG, "onReadSuccess: 读特征值数据成功");
                        });
                        // The raw bytes become a hex string, and that string is decoded back to
                        // text, which the checks below match by substring.
                        String decode = BinaryConversionUtils.decode(BinaryConversionUtils.byte2hex(data));
                        Log.i(TAG, "onReadSuccess: " + decode);
                        // Any successful read stops both the interval and the 30 s countdown. From
                        // here on, only readCount limits the wait.
                        onDispose();
                        if (decode.contains("---")){
                            // Trace: readCount goes 1, 2, … 20, with one read each second. When
                            // the 20th re-read also answers "---", readCount reaches 21, the
                            // timeout toast shows and the screen closes, about 21 s after the
                            // first reply.
                            handler.postDelayed(() -> {
                                Log.d("Jiajun", "onReadSuccess: "+readCount);
                                readCount++;
                                if (readCount <= 20){
                                    read();
                                }else {
                                    ToastUtils.showToastSHORT(mContext, mContext.getString(R.string.timeout));
                                    finish();
                                }

                            }, 1000);
                            // Returning here stops a "---" reply from being judged as success or
                            // failure below.
                            return;
                        }
                        Log.i(TAG, "onReadSuccess:+16进制串 " + decode);
                        // Only a reply containing "AT+WFLKAP:W000" leads to the success screen. Any
                        // other, such as "AT+WFLKAP:W002", is a failure and closes the screen.
                        if (decode.contains("AT+WFLKAP:W000")) {
                            Log.i(TAG, "onReadSuccess: 完成"+decode);
                            intoSuccessActivity();
                        } else {
                            ToastUtils.showToastSHORT(mContext, mContext.getString(R.string.config_fail));
                            finish();
                        }
                    }

                    @Override
                    public void onReadFailure(BleException exception) {
                        runOnUiThread(()->{
                            Log.i(TAG, "onReadFailure: 读特征值数据失败");
                            // The toast shows once the counter is already 5, so from the sixth
                            // failure on, or at once when a re-read after "---" fails, since the
                            // 30 s timer is gone by then. The screen then closes. The counter is
                            // never reset.
                            if (readFailures >= 5 || readCount > 0){
                                onDispose();
                                ToastUtils.showToastSHORT(mContext, mContext.getString(R.string.config_fail));
                                finish();
                            }
                            readFailures++;
                        });
                    }
                });
    }


    /**
     * Passes the device to the success screen and finishes this one, so it is not left in the back
     * stack.
     */
    private void intoSuccessActivity() {
        Intent intent = new Intent(mContext, NetworkConfigSuccessActivity.class);
        intent.putExtra("bleDevice",bleDevice);
        startActivity(intent);
        finish();
    }

    /**
     * Passes the device to the diagnosis screen under the same "bleDevice" key and finishes this
     * screen.
     */
    private void intoDiagnosisActivity() {
        Intent intent = new Intent(mContext, BleDiagnosisActivity.class);
        intent.putExtra("bleDevice",bleDevice);
        startActivity(intent);
        finish();
    }

    /**
     * Finishes the scan screen through its static reference, then the choose and config screens
     * and this one.
     */
    private void finishAllActivity(){
        SystemUtils.setActivityFinish(BleScanActivity.mContext);
        intoBleScanActivity();
    }

    /**
     * Finishes the choose and config screens through their static references, which are passed as
     * they stand, then this screen.
     */
    private void intoBleScanActivity() {
        SystemUtils.setActivityFinish(BleChooseActivity.mContext);
        SystemUtils.setActivityFinish(BleConfigActivity.mContext);
        finish();
    }

    /**
     * The close button only finishes the screen. Finishing runs onPause and onDestroy, which stop
     * the intervals and drop any pending re-read.
     */
    @OnClick({R.id.finish})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.finish) {
            finish();
        }
    }
    /**
     * Example: router "Home" and password "pass1234" give the command
     * "AT+WFLKAP=Home,AES,WPA2_PSK,pass1234".
     */
    public void setUpNet(){
        wirte("AT+WFLKAP="+routerInput+",AES,WPA2_PSK,"+pwdInput);
    }

    /**
     * Ticks every second, starting at count 0. secondsLeft = 30 - count reaches 0 on count 30,
     * about 30 s after onCreate; the timeout toast then shows, both intervals stop and the screen
     * closes.
     */
    private void setTimer() {
        mTimerDisposable = Observable.interval(0, 1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(count -> {
                    //最长时间30S,到了关闭页面
                    secondsLeft = 30 - count;
                    if (secondsLeft == 0){
                        ToastUtils.showToastSHORT(mContext,mContext.getString(R.string.link_collector_result_tip_timeout));
                        onDispose();
                        finish();
                    }
                    tvHint.setText(mContext.getString(R.string.need_about) + "30" + mContext.getString(R.string.time_please_wait));
                });
    }
    /**
     * Rewritten on every countdown tick.
     */
    private long secondsLeft = 0;

    /**
     * Leaving the foreground stops both intervals and cancels any toast on screen. onResume is not
     * overridden, so the intervals stay stopped after a pause.
     */
    @Override
    protected void onPause() {
        onDispose();
        ToastUtils.cancelToast();
        super.onPause();
    }

    /**
     * Runs on the main thread. If the link drops while the success screen is absent or finishing,
     * the setup screens and this one close. If the success screen is live, this screen stays open.
     * Exceptions are printed, not rethrown.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent event) {
        if ("ble_disconnected".equals(event.getMessage())) {
            try {
                if (NetworkConfigSuccessActivity.mContext == null || NetworkConfigSuccessActivity.mContext.isFinishing()){
                    intoBleScanActivity();
                }
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }

    /**
     * Disposing a Disposable that is already disposed has no effect, so every exit path calls this
     * without checks.
     */
    private void onDispose() {
        if (disposable != null) disposable.dispose();
        if (mTimerDisposable != null) mTimerDisposable.dispose();
    }

    @Override
    protected void onDestroy() {
        onDispose();
        EventBus.getDefault().unregister(this);
        // Drops the read callback kept for this characteristic and the re-reads still due, so
        // neither can reach the destroyed screen.
        BleManager.getInstance().removeReadCallback(bleDevice, rw_uuid_chara);
        handler.removeCallbacksAndMessages(null);
        // Cleared only when it still points here, so a newer instance's reference stays in place.
        if (mContext == this) mContext = null;
        super.onDestroy();
    }

}
