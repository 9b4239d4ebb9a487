/*
 * After network setup, shows the device name and, when asked, checks whether the BLE device's
 * Wi-Fi link works, then opens the success screen or the diagnosis screen. Commands go out through
 * wirte, and a successful write starts a one-second RxJava tick counter that limits how long the
 * loading dialog waits. For commands other than the check query, wirte also schedules read; the
 * check reply instead arrives as a String event in onEvent. onDispose ends the counter and the
 * dialog on each outcome. The confirm button finishes the other setup screens through their static
 * mContext fields.
 */
package com.calmeto.ble.activity;

import android.bluetooth.BluetoothGatt;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.LayoutInflaterCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.clj.fastble.BleManager;
import com.clj.fastble.callback.BleGattCallback;
import com.clj.fastble.callback.BleMtuChangedCallback;
import com.clj.fastble.callback.BleReadCallback;
import com.clj.fastble.callback.BleWriteCallback;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.exception.BleException;
import com.calmeto.ble.R;
import com.calmeto.ble.util.BinaryConversionUtils;
import com.calmeto.ble.util.BleUtils;
import com.qmuiteam.qmui.skin.QMUISkinLayoutInflaterFactory;
import com.qmuiteam.qmui.skin.QMUISkinManager;
import com.xiasuhuei321.loadingdialog.view.LoadingDialog;
import com.yiyatech.utils.ext.ToastUtils;
import com.yiyatech.utils.newAdd.SystemUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NetworkConfigSuccessActivity extends AppCompatActivity {

    public static String TAG = "NetworkConfigSuccessActivity";

    @BindView(R.id.tv_current_wifi)
    TextView currentBle;

    /**
     * Static so other screens can reach and finish this instance; set in onCreate and cleared in
     * onDestroy.
     */
    public static NetworkConfigSuccessActivity mContext;

    /**
     * Target of every BleManager call here; it is null when the launching intent lacks the
     * "bleDevice" extra, and then the name label keeps its layout text.
     */
    private BleDevice bleDevice;

    /**
     * Commands are written to and replies read from this same characteristic in this service.
     */
    private String rw_uuid_chara = "53300001-0023-4BD4-BBD5-A6920E4C5653";
    private String rw_uuid_service = "53300000-0023-4BD4-BBD5-A6920E4C5653";

    private ScheduledExecutorService scheduledExecutorService;

    private Disposable disposable;

    /**
     * Index of the latest tick from the counter that wirte starts; read treats 2 as the end of the
     * waiting time.
     */
    private Long lastTick;

    /**
     * Set from the latest check reply alone, and handed to the diagnosis screen.
     */
    private boolean isOne = false;
    private boolean isTwo = false;
    private boolean isThree = false;

    /**
     * Set only by the diagnosis button; onEvent ignores every event while it is false and clears
     * it after handling a check reply.
     */
    private boolean isCheckWifi = false;

    private QMUISkinManager skinManager;

    /**
     * Shown by checkWifiBle; closed by onDispose, or by onEvent when any event arrives.
     */
    private LoadingDialog ld;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The skin factory must be installed before super.onCreate, because a LayoutInflater
        // accepts only one factory and AppCompat would install its own first.
        LayoutInflater inflater = LayoutInflater.from(this);
        LayoutInflaterCompat.setFactory2(inflater, new QMUISkinLayoutInflaterFactory(this, inflater));
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_network_config_success);
        ButterKnife.bind(this);
        // Registration lets onEvent receive String events; onDestroy unregisters.
        EventBus.getDefault().register(this);
        mContext = this;

        skinManager = QMUISkinManager.defaultInstance(this);

        //实例化对象
        ld = new LoadingDialog(this);
        //设置点击返回按钮时是否可关闭Dialog
        ld.setInterceptBack(false);
        //设置显示的停留时间
        ld.setShowTime(1000);

        Intent intent = getIntent();
        bleDevice = intent.getParcelableExtra("bleDevice");

        if (bleDevice != null) {
            currentBle.setText(bleDevice.getName());
        }

        // Single thread for delayed reads, so they run off the main thread; shut down in onDestroy.
        scheduledExecutorService = Executors.newScheduledThreadPool(1);
    }

    /**
     * 查询当前wifi版本号
     */
    public void queryDeviceVersionNumber() {
        // The reply is handled by the AT+FWVER branch of read, which may send the restart command.
        String str = "AT+FWVER?";
        wirte(str);
    }

    /**
     * 检查wifi蓝牙
     */
    public void checkWifiBle() {
        ld.setLoadingText(getString(R.string.loading_loading)).show();
        // wirte schedules no read for this query, so its reply is expected through onEvent.
        String str = "AT+INTPARA48?";
        wirte(str);
    }

    /**
     * 重启设备
     */
    public void restartDeviceInstruction() {
        // Sent from read when the reported firmware version falls in the ranges checked there.
        String str = "AT+INTPARA=29,1";
        wirte(str);
    }

    /**
     * Sends the command's bytes in the platform default charset. Only success starts the tick
     * counter, so a failed write shows a toast and goes to diagnosis without waiting.
     */
    private void wirte(String str) {
        Log.i(TAG, "wirte: 走了 str=" + str);
        BleManager.getInstance().write(
                bleDevice,
                rw_uuid_service,
                rw_uuid_chara,
                str.getBytes(),
                new BleWriteCallback() {
                    @Override
                    public void onWriteSuccess(int current, int total, byte[] justWrite) {
                        runOnUiThread(() -> {
                            // Tick 0 fires at once, 1 after a second and 2 after two seconds;
                            // disposing at tick 2 ends the wait after about two seconds, before
                            // take(5) is reached. The Disposable is kept so that onDispose can
                            // cancel it from any path.
                            disposable = Observable.interval( 0L,1, TimeUnit.SECONDS )
                                    .subscribeOn(Schedulers.newThread())
                                    .take( 5 ) //指定展示的时间
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe( tick -> {
                                        lastTick = tick;
                                        Log.i( TAG, "wifi_message "+tick );

                                        if(tick >= 2) {
                                            onDispose();
                                            Log.i( TAG, "onWriteSuccess: "+disposable.isDisposed());
                                        }

                                        // At tick 1 a single read is scheduled 500 ms later on the
                                        // executor's one thread, so the device gets about 1.5 s
                                        // after the write to reply.
                                        if (tick == 1 && !str.contains("AT+INTPARA48?")) {
                                            scheduledExecutorService.schedule(() -> {
                                                read();
                                            }, 500, TimeUnit.MILLISECONDS);
                                        }
                                    } );

                        });
                    }

                    @Override
                    public void onWriteFailure(BleException exception) {
                        runOnUiThread(() -> {
                            Log.i(TAG, "onWriteFailure: 发送数据到设备失败" + exception);
                            onDispose();
                            ToastUtils.showToastSHORT(NetworkConfigSuccessActivity.this,getString(R.string.config_fail));
                            // intoDiagnosisActivity does nothing if the device is no longer
                            // connected, so in that case only the toast is seen.
                            intoDiagnosisActivity();
                        });
                    }
                });
    }

    /**
     * Reads the shared characteristic once, turns the bytes into text by way of a hex string, and
     * acts on the reply's content; it can call itself again and can send a further command.
     */
    private void read() {

        BleManager.getInstance().read(
                bleDevice,
                rw_uuid_service,
                rw_uuid_chara,
                new BleReadCallback() {

                    @Override
                    public void onReadSuccess(byte[] data) {
                        runOnUiThread(() -> {
                            Log.i(TAG, "onReadSuccess: 读特征值数据成功");
                        });

                        String hexString = BinaryConversionUtils.byte2hex(data);
                        String decode = BinaryConversionUtils.decode(hexString);
                        Log.i(TAG, "onReadSuccess: " + decode);

                        // A reply containing "---" triggers an immediate new read, and this
                        // repeats until lastTick has reached 2, when the check is reported as
                        // failed.
                        if (decode.contains("---")) {
                            if (lastTick == 2) {
                                onDispose();
                                ToastUtils.showToastSHORT(mContext,mContext.getString(R.string.config_fail));
                                intoDiagnosisActivity();
                            } else {
                                read();
                                Log.i(TAG, "onReadSuccess:+IIIIIIII: " + decode);
                            }
                        } else {
                            Log.i(TAG, "onReadSuccess:+16进制串 " + decode);
                            // Any other reply ends the wait before it is parsed.
                            onDispose();
                            String trim = null;
                            String trim1 = null;
                            String trim2 = null;
                            String trim3 = null;
                            /*
                             * 以 AT+INTPARA48?
                             * 回复：AT+INTPARA:48,1,0,0 + enter
                             * */
                            if (decode.contains("AT+INTPARA:48")) {
                                try {
                                    // Worked example: "AT+INTPARA:48,1,0,0" leaves "1,0,0" after
                                    // the first comma, so trim1 = "1", trim3 = "0" and the last
                                    // trim = "0", which leads to the success screen.
                                    trim = decode.substring(decode.indexOf(",") + 1).trim();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                trim1 = trim.substring(0, trim.indexOf(",")).trim();
                                trim2 = trim.substring(trim.indexOf(",") + 1).trim();
                                trim3 = trim2.substring(0, trim2.indexOf(",")).trim();
                                trim = trim2.substring(trim2.indexOf(",") + 1).trim();
                                Log.i(TAG, "剪切 : trim=" + trim1 + "   trim1=" + trim2 + "   trim2=" + trim3 + "   trim3=" + trim);

                                // Success needs the fields to be 1, 0 and 0 in that order.
                                // Checking stops at the first mismatch, so later flags stay false.
                                isOne = false; isTwo = false; isThree = false;
                                if ("1".equals(trim1)) {
                                    isOne = true;
                                    if ("0".equals(trim3)) {
                                        isTwo = true;
                                        if ("0".equals(trim)) {
                                            isThree = true;
                                            intoSuccessActivity();
                                        } else {
                                            intoDiagnosisActivity();
                                        }
                                    } else {
                                        intoDiagnosisActivity();
                                    }
                                } else {
                                    intoDiagnosisActivity();
                                }
                            } else if (decode.contains("AT+FWVER:")) {
                                try {
                                    // Worked example: "AT+FWVER:7.3.12" leaves "7.3.12" after the
                                    // last colon, so trim1 = "7" (major), trim2 = "3.12" and trim3
                                    // = "3" (minor).
                                    trim = decode.substring(decode.lastIndexOf(":") + 1).trim();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                trim1 = trim.substring(0, trim.indexOf(".")).trim();
                                trim2 = trim.substring(trim.indexOf(".") + 1).trim();
                                trim3 = trim2.substring(0, trim2.indexOf(".")).trim();

                                Log.i(TAG, "剪切 : trim=" + trim1 + "   trim1=" + trim2 + "   trim2=" + trim3);

                                // Restart when the major is 7 and the minor is 1 to 9, or for any
                                // major when the minor is 51 to 59: 7.3.12 and 2.55.0 restart,
                                // 7.10.0 does not.
                                if ((Integer.parseInt(trim1) == 7 && (Integer.parseInt(trim3) >= 1 && Integer.parseInt(trim3) <= 9)) ||
                                        (Integer.parseInt(trim3) >= 51 && Integer.parseInt(trim3) <= 59)) {
                                    restartDeviceInstruction();
                                }

                            } else {
                                // A reply of neither kind only ends the wait, 300 ms later.
                                new Handler().postDelayed(() -> {
                                    onDispose();
                                }, 300);
                            }

                        }
                    }

                    @Override
                    public void onReadFailure(BleException exception) {
                        runOnUiThread(() -> {
                            Log.i(TAG, "onReadFailure: 读特征值数据失败" + exception);
                            onDispose();
                            ToastUtils.showToastSHORT(mContext,mContext.getString(R.string.config_fail));
                            intoDiagnosisActivity();
                        });
                    }
                });
    }


    /**
     * Reconnect path for the diagnosis button; after reconnecting it does not start the check, so
     * the user has to press again.
     */
    private void connect(final BleDevice bleDevice) {
        BleManager.getInstance().connect( bleDevice, new BleGattCallback() {
            @Override
            public void onStartConnect() {

            }

            @Override
            public void onConnectFail(BleDevice bleDevice, BleException exception) {
                // A failed connection is closed and the wait ended, with no retry.
                BleManager.getInstance().disconnect( bleDevice );

                onDispose();
            }

            @Override
            public void onConnectSuccess(BleDevice bleDevice, BluetoothGatt gatt, int status) {
                /*连接成功展示*/
                BleUtils.getInstance().notifyMessage(bleDevice);
                // Requests an MTU of 247; only a successful change ends the wait and refreshes the
                // name, and a failure is only logged.
                BleManager.getInstance().setMtu(bleDevice, 247, new BleMtuChangedCallback() {
                    @Override
                    public void onSetMTUFailure(BleException exception) {
                        Log.e(TAG, "onSetMTUFailure  exception=" + exception.toString());
                    }

                    @Override
                    public void onMtuChanged(int mtu) {
                        Log.e(TAG, "onMtuChanged  mtu=" + mtu);
                        onDispose();
                        currentBle.setText( bleDevice.getName());
                    }
                });


            }

            @Override
            public void onDisConnected(boolean isActiveDisConnected, BleDevice device, BluetoothGatt gatt, int status) {
                // Ends any wait on disconnection; later checks see the dropped link through
                // isConnected.
                runOnUiThread( () -> {
                    Log.i( TAG, "onDisConnected: 设备断开连接" +isActiveDisConnected);
                    onDispose();
                } );
            }
        } );
    }

    /**
     * confirm closes the whole setup flow, finish closes only this screen, and network diagnosis
     * checks the link, or reconnects if it has dropped.
     */
    @OnClick({R.id.finish,R.id.tv_confirm,R.id.tv_network_diagnosis})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.tv_confirm) {
            finishAllActivity();
        } else if (view.getId() == R.id.finish) {
            finish();
        } else if(view.getId() == R.id.tv_network_diagnosis){
            if(BleManager.getInstance().isConnected(bleDevice)){
                isCheckWifi = true;
                checkWifiBle();
            } else {
                // The reconnect starts one second after the toast is shown.
                ToastUtils.showToastSHORT( mContext,mContext.getString( R.string.device_restarted_wait_hint_2 ) );
                new Handler().postDelayed(
                        ()->{
                    connect( bleDevice );
            }, 1000);
            }
        }
    }

    private void intoSuccessActivity() {
        // Returns without opening anything while disconnected, so a reply that arrives after the
        // link drops does not open a screen.
        if (!BleManager.getInstance().isConnected( bleDevice )) return;
        Intent iSuccess = new Intent(mContext, BleSuccessActivity.class);
        iSuccess.putExtra("ble_name", bleDevice.getName());
        iSuccess.putExtra("isActivity", "NetworkConfigSuccessActivity");
        startActivity(iSuccess);
    }

    private void intoDiagnosisActivity() {
        if (!BleManager.getInstance().isConnected( bleDevice )) return;
        Intent iDiagnosis = new Intent(this, BleDiagnosisActivity.class);
        iDiagnosis.putExtra("bleDevice", bleDevice);
        // The three flags record which of the three check fields had the expected value, so the
        // diagnosis screen can tell which part failed.
        iDiagnosis.putExtra("isOne", isOne);
        iDiagnosis.putExtra("isTwo", isTwo);
        iDiagnosis.putExtra("isThree", isThree);
        startActivity(iDiagnosis);
    }

    /**
     * Disconnects all devices and finishes the setup screens through their static references and
     * then this one; it starts no activity itself.
     */
    private void intoBleScanActivity() {
        BleManager.getInstance().disconnectAllDevice();

        SystemUtils.setActivityFinish(BleChooseActivity.mContext);
        SystemUtils.setActivityFinish(BleConfigActivity.mContext);
        SystemUtils.setActivityFinish(BleDiagnosisActivity.mContext);
        finish();
    }

    private void finishAllActivity() {
        // Also finishes the scan screen before the rest.
        SystemUtils.setActivityFinish(BleScanActivity.mContext);
        intoBleScanActivity();
    }

    @Override
    public void onStart() {
        super.onStart();
        if (skinManager != null) {
            // Skin changes apply only while the screen is visible, matching the unRegister in
            // onStop.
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

    /**
     * Called on each exit from a wait: it stops the tick counter and closes the loading dialog.
     */
    private void onDispose() {
        if (disposable != null) {
            disposable.dispose();
        }
        if (ld != null) {
            ld.close();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        onDispose();
        // shutdownNow drops a read that is still scheduled, so it cannot run after the screen is
        // gone.
        scheduledExecutorService.shutdownNow();
        // Cleared only if it still points here, so a newer instance that already replaced it keeps
        // its reference.
        if (mContext == this) mContext = null;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(String decode) {
        Log.e(TAG, "onCharacteristicChanged: decode=" + decode);
        if (ld != null) ld.close();
        if (!isCheckWifi) return;
        String trim = null;
        String trim1 = null;
        String trim2 = null;
        String trim3 = null;
        if (decode.contains("AT+INTPARA:48")) {
            try {
                trim = decode.substring(decode.indexOf(",") + 1).trim();
            } catch (Exception e) {
                e.printStackTrace();
            }
            trim1 = trim.substring(0, trim.indexOf(",")).trim();
            trim2 = trim.substring(trim.indexOf(",") + 1).trim();
            trim3 = trim2.substring(0, trim2.indexOf(",")).trim();
            trim = trim2.substring(trim2.indexOf(",") + 1).trim();
            Log.e(TAG, "剪切 : trim=" + trim1 + "   trim1=" + trim2 + "   trim2=" + trim3 + "   trim3=" + trim);

            isOne = false; isTwo = false; isThree = false;
            if ("1".equals(trim1)) {
                isOne = true;
            }
            if ("0".equals(trim3)) {
                isTwo = true;
            }
            if ("0".equals(trim)) {
                isThree = true;
            }
            if (isOne && isTwo && isThree) {
                // Cleared before navigating, so repeated events do not open a second screen.
                isCheckWifi = false;
                intoSuccessActivity();
            } else {
                isCheckWifi = false;
                intoDiagnosisActivity();
            }
        }
    }
}
