/*
 * Shows a network diagnosis as three link stages, each drawn from one boolean flag. The flags come
 * from the intent first and are later replaced by a device reply. The re-diagnosis button and the
 * restart link in the advice text both write a command to one BLE characteristic. The write
 * callback starts a shared interval that reads the reply a second later; the parsed reply either
 * opens the success screen or sets the flags and redraws through setView. setView and the
 * disconnect event both leave the screen when the link is down, and onDispose closes the loading
 * dialog whenever a wait ends.
 */
package com.calmeto.ble.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.UnderlineSpan;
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
import com.xiasuhuei321.loadingdialog.view.LoadingDialog;
import com.yiyatech.utils.LanguageUtil;
import com.yiyatech.utils.newAdd.SystemUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BleDiagnosisActivity extends AppCompatActivity {

    @BindView(R.id.ble_name)
    TextView currentBle;
    /**
     * Static reference to the live instance. It is set in onCreate and cleared in onDestroy only
     * if it still points here.
     */
    public static BleDiagnosisActivity mContext;
    private BleDevice bleDevice;
    @BindView(R.id.device_bt_collector)
    ImageView deviceBtCollector;
    @BindView(R.id.collector_bt_router)
    ImageView collectorBtRouter;
    @BindView(R.id.router_bt_cloud)
    ImageView routerBtCloud;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.diagnosis_result)
    TextView diagnosisResult;
    @BindView(R.id.tv_diagnosis_advice)
    TextView tvDiagnosisAdvice;
    /**
     * One characteristic carries both the commands and the replies.
     */
    private String rw_uuid_chara = "53300001-0023-4BD4-BBD5-A6920E4C5653";
    private String rw_uuid_service = "53300000-0023-4BD4-BBD5-A6920E4C5653";
    private static final String TAG = "BleDiagnosisActivity";
    /**
     * Stage flags, in order: device to collector, collector to router, router to cloud. True draws
     * five_by_five and false draws zero_by_zero.
     */
    private boolean isOne = false;
    private boolean isTwo = false;
    private boolean isThree = false;

    /**
     * The wait started by a write callback. read checks whether it is still live to decide whether
     * to keep re-reading.
     */
    private Disposable disposable;

    /**
     * Shown by the two command methods and closed in onDispose.
     */
    private LoadingDialog ld;

    /**
     * Flags default to false when the intent lacks them. setView runs at once and may close the
     * screen if the device is no longer connected.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ble_diagnosis);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        mContext = this;
        ld = new LoadingDialog(this);
        ld.setInterceptBack(false);
        ld.setShowTime(1000);
        bleDevice = getIntent().getParcelableExtra("bleDevice");
        isOne = getIntent().getBooleanExtra("isOne", false);
        isTwo = getIntent().getBooleanExtra("isTwo", false);
        isThree = getIntent().getBooleanExtra("isThree", false);
        if (bleDevice != null) currentBle.setText(bleDevice.getName());
        setView();
    }



    /**
     * Redraws everything from the current flags, so every result path ends here after setting
     * them.
     */
    private void setView() {
        // With no link, if the success screen is live, only this screen closes. If it is missing
        // or finishing, the device is disconnected and the setup screens close too. The return
        // keeps the drawing code from running on a closing screen.
        if (!BleManager.getInstance().isConnected(bleDevice)){
            if (NetworkConfigSuccessActivity.mContext != null){
                if (!NetworkConfigSuccessActivity.mContext.isFinishing()){
                    this.finish();
                    return;
                }
                intoBleScanActivity();
            }else {
                intoBleScanActivity();
            }
            return;
        }
        if (!isOne){
            deviceBtCollector.setImageResource(R.mipmap.zero_by_zero);
        }else {
            deviceBtCollector.setImageResource(R.mipmap.five_by_five);
        }
        if (!isTwo){
            collectorBtRouter.setImageResource(R.mipmap.zero_by_zero);
        }else {
            collectorBtRouter.setImageResource(R.mipmap.five_by_five);
        }
        if (!isThree){
            routerBtCloud.setImageResource(R.mipmap.zero_by_zero);
        }else {
            routerBtCloud.setImageResource(R.mipmap.five_by_five);
        }
        // Trace: isOne false, isTwo true, isThree true gives the success title and the clickable
        // restart advice. Every other combination gets the failure title. Only the two mixed cases
        // of isTwo and isThree set a result and advice; the rest leave those texts as they were.
        if (!isOne && isTwo && isThree){
            tvTitle.setText(getString(R.string.network_success_title));
            diagnosisResult.setText(getString(R.string.device_bt_collector));
            toSetRestartClick(getString(R.string.diagnosis_collector_router4));
        }else {
            tvTitle.setText(getString(R.string.networking_failure));
            if (!isTwo && isThree){
                diagnosisResult.setText(getString(R.string.collector_bt_router));
                String router = String.format(getResources().getString(R.string.diagnosis_collector_router1));
                tvDiagnosisAdvice.setText(router);
            }else if (isTwo && !isThree){
                diagnosisResult.setText(getString(R.string.router_bt_cloud));
                String cloud = String.format(getResources().getString(R.string.diagnosis_collector_router2));
                tvDiagnosisAdvice.setText(cloud);
            }
        }
    }

    /**
     * Makes the part of the advice text between the click marker and the closing bracket
     * clickable. The text must contain the marker pair for the current language, or setSpan throws
     * on the negative end index.
     */
    private void toSetRestartClick(String restart){
        SpannableStringBuilder spannable = new SpannableStringBuilder();
        spannable.append(restart);
        int pos1,pos2;
        if (LanguageUtil.checkLanguageZh()){
             // The added offsets equal the marker lengths, 5 and 20 characters, so the span starts
             // just after the marker. Example: in "...(Click Me to quickly restart)." the span
             // covers " restart".
             pos1 = restart.indexOf("（点我快速") + 5;
             pos2 = restart.indexOf("）。");
        }else{
             pos1 = restart.indexOf("(Click Me to quickly") + 20;
             pos2 = restart.indexOf(").");
        }

        spannable.setSpan(new RestartClickableSpan(), pos1, pos2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // This span only sets the colour and turns underlining off, over the same range as the
        // clickable span.
        spannable.setSpan(new UnderlineSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(Color.parseColor("#5B8FF9"));
                ds.setUnderlineText(false);
            }
        }, pos1, pos2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        tvDiagnosisAdvice.setText(spannable);
        // Without LinkMovementMethod the TextView would not pass taps on to the ClickableSpan.
        tvDiagnosisAdvice.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Nothing compares current with total here, so a command sent in several packets starts the
     * wait anew on each packet callback.
     */
    private void wirte(String command) {
        BleManager.getInstance().write(bleDevice, rw_uuid_service, rw_uuid_chara, command.getBytes(), new BleWriteCallback() {
            @Override
            public void onWriteSuccess(int current, int total, byte[] justWrite) {
                runOnUiThread(() -> {
                    Log.i(TAG, "onWriteSuccess: 发送数据到设备成功");
                    // This interval has no take(). The read goes out on tick 1. On tick 5 the
                    // interval is disposed and the view is redrawn from the current flags, giving
                    // a 5 s wait. A wait still running from an earlier command is ended first.
                    if (disposable != null) disposable.dispose();
                    disposable = Observable.interval(0, 1, TimeUnit.SECONDS)
                            .subscribeOn(Schedulers.newThread())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(count -> {
                                if (count >=5 ){
                                    onDispose();
                                    setView();
                                }
                                if (count == 1){
                                    read();
                                }
                            });
                });
            }

            @Override
            public void onWriteFailure(BleException exception) {
                // A failed write counts as all three stages down: the flags are cleared, the
                // dialog closes and the view is redrawn.
                runOnUiThread(() -> {
                    Log.i(TAG, "onWriteFailure: 发送数据到设备失败");
                    onDispose();
                    isOne=false;isTwo=false;isThree=false;
                    setView();
                });
            }
        });
    }

    /**
     * Reads the characteristic once. The reply either triggers another read, opens the success
     * screen, or sets the flags and redraws.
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
                        // The bytes go to hex and back to text before the substring checks.
                        String decode = BinaryConversionUtils.decode(BinaryConversionUtils.byte2hex(data));
                        runOnUiThread(()->{
                            Log.i(TAG, "onReadSuccess: decode="+decode);
                        });
                        // Not ready yet; the read is repeated a second later while the 5 s wait
                        // runs.
                        if (decode.contains("---")){
                            // Re-reads run on the main looper and stop once the wait is disposed,
                            // either at tick 5 or by onDispose elsewhere.
                            if (disposable != null && !disposable.isDisposed()) new Handler(Looper.getMainLooper()).postDelayed(() -> read(), 1000);
                            return;
                        }

                        // Example: "AT+INTPARA:48,1,0,0" gives deviceToCollector "1", collectorToRouter
                        // "0" and routerToCloud "0", so every stage passes and the success screen
                        // opens. The first field passes on "1", the other two on "0". The reply
                        // needs at least three commas, or the substring calls throw.
                        if (decode.contains("AT+INTPARA:48")){
                            String statusFields = null;
                            String deviceToCollector = null;
                            String rest = null;
                            String collectorToRouter = null;
                            try {
                                // Trace: "AT+INTPARA:48,1,0,0" leaves "1,0,0" here. "1" is then
                                // cut off, "0,0" remains in rest, and rest splits into "0" and
                                // "0".
                                statusFields = decode.substring(decode.indexOf(",") + 1).trim();
                            }catch (Exception e){
                                e.printStackTrace();
                            }
                            deviceToCollector = statusFields.substring(0, statusFields.indexOf(",")).trim();
                            rest = statusFields.substring(statusFields.indexOf(",") + 1).trim();
                            collectorToRouter = rest.substring(0, rest.indexOf(",")).trim();
                            String routerToCloud = rest.substring(rest.indexOf(",") + 1).trim();
                            // The reply is complete, so the wait and the dialog end before the
                            // screen changes.
                            onDispose();
                            Log.i(TAG, "剪切 : trim=" + deviceToCollector+"   trim1="+rest+
                                    "   trim2="+collectorToRouter+"   trim3="+routerToCloud);
                            // The flags are set from this reply alone. A failing field leaves
                            // the later flags false.
                            isOne=false;isTwo=false;isThree=false;
                            if ("1".equals(deviceToCollector)){
                                isOne = true;
                                if ("0".equals(collectorToRouter)){
                                    isTwo = true;
                                    if ("0".equals(routerToCloud)){
                                        isThree = true;
                                        // The success screen opens only when all three stages
                                        // pass, and setView is not called on that path.
                                        intoSuccessActivity();
                                    }else {
                                        setView();
                                    }
                                }else {
                                    setView();
                                }
                            }else {
                                setView();
                            }
                        }else {
                            // Any other reply ends the wait and redraws with the flags unchanged.
                            // The reply to the restart command ends up here unless it contains
                            // "AT+INTPARA:48".
                            onDispose();
                            setView();
                        }
                    }

                    @Override
                    public void onReadFailure(BleException exception) {
                        // A failed read clears all flags, the same as a failed write.
                        runOnUiThread(()->{
                            Log.i(TAG, "onReadFailure: 读特征值数据失败");
                            onDispose();
                            isOne=false;isTwo=false;isThree=false;
                            setView();
                        });
                    }
                });
    }


    /**
     * Re-link closes the success screen and this one. Re-diagnosis queries the device again.
     */
    @OnClick({R.id.finish, R.id.tv_re_link, R.id.tv_re_diagnosis})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.finish) {
            finish();
        } else if (view.getId() == R.id.tv_re_link) {
            onBackToChoose();
        } else if (view.getId() == R.id.tv_re_diagnosis) {
            checkWifiBle();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    /**
     * Passes the device name, and this class's tag under "isActivity", then finishes this screen.
     */
    private void intoSuccessActivity() {
        Intent intent = new Intent(this, BleSuccessActivity.class);
        intent.putExtra("ble_name", bleDevice.getName());
        intent.putExtra("isActivity",TAG);
        startActivity(intent);
        finish();
    }

    /**
     * Disconnects every device before finishing the choose and config screens and this one.
     */
    private void intoBleScanActivity() {
        BleManager.getInstance().disconnectAllDevice();
        SystemUtils.setActivityFinish(BleChooseActivity.mContext);
        SystemUtils.setActivityFinish(BleConfigActivity.mContext);
        finish();
    }

    /**
     * Finishes the success screen through its static reference, then this one.
     */
    public void onBackToChoose() {
        SystemUtils.setActivityFinish(NetworkConfigSuccessActivity.mContext);
        finish();
    }

    /**
     * 重新诊断：显示加载框并向设备查询诊断参数
     */
    public void checkWifiBle() {
        ld.setLoadingText(getString(R.string.loading_loading)).show();
        // The reply to this query is expected to contain "AT+INTPARA:48", which read parses.
        wirte("AT+INTPARA48?");
    }

    /**
     * 显示加载框并向设备发送重启指令
     */
    public void restartDeviceInstruction() {
        ld.setLoadingText(getString(R.string.loading_loading)).show();
        // The reply goes through the same read path as the diagnosis query.
        wirte("AT+INTPARA=29,1");
    }

    /**
     * Every end of a wait passes through here, so it also closes the loading dialog. Disposing
     * twice has no effect.
     */
    private void onDispose() {
        if (disposable != null) disposable.dispose();
        if (ld != null) ld.close();
    }

    /**
     * Runs on the main thread. If the link drops while the success screen is absent or finishing,
     * the device is disconnected and the setup screens close with this one. Otherwise the screen
     * stays.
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

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Ends any running wait and closes the dialog. Unregistering afterwards stops events from
        // reaching the destroyed screen.
        onDispose();
        EventBus.getDefault().unregister(this);
        if (mContext == this) mContext = null;
    }



    /**
     * A non-static inner class, so a tap on the span can call restartDeviceInstruction on the
     * enclosing screen.
     */
    private class RestartClickableSpan extends ClickableSpan {
        @Override
        public void onClick(View widget) {
            restartDeviceInstruction();
        }
    }
}
