/*
 * Fetches the Wi-Fi network list from a connected BLE device and lets the user pick one network
 * name to return to the calling screen. Writing the AT+INTPARA49? command to a fixed service and
 * characteristic starts a one-second timer. The timer's second tick begins a chain of
 * characteristic reads. Each read either stores a reply fragment in replyBuffer and reads again,
 * or, on the dash end marker, parses the buffer into WifiName. onDispose ends every path by
 * stopping the timer and closing the loading dialog.
 */
package com.calmeto.ble.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.clj.fastble.BleManager;
import com.clj.fastble.callback.BleReadCallback;
import com.clj.fastble.callback.BleWriteCallback;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.exception.BleException;
import com.calmeto.ble.R;
import com.calmeto.ble.adapter.WiFiListAdapter;
import com.calmeto.ble.constant.FlagConstant;
import com.calmeto.ble.util.BinaryConversionUtils;
import com.calmeto.wifi.bean.MessageEvent;
import com.xiasuhuei321.loadingdialog.view.LoadingDialog;
import com.yiyatech.utils.ext.ToastUtils;
import com.yiyatech.utils.newAdd.SystemUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WiFiListActivity extends AppCompatActivity {
    public static final String TAG = "WiFiListActivity";
    @BindView(R.id.recycler_router_list)
    RecyclerView routerList;
    @BindView(R.id.cl_no_data_layout)
    ConstraintLayout clNoDataLayout;
    @BindView(R.id.tv_refresh)
    TextView refresh;
    @BindView(R.id.tv_current_ble)
    TextView currentBle;
    @BindView(R.id.finish)
    ImageView finish;
    //wifi列表适配器
    private WiFiListAdapter wiFiListAdapter;
    private Context mContext;
    private BleDevice bleDevice;
    private LoadingDialog ld;
    /**
     * Network names shown in the list; the adapter holds this same instance, so it is cleared and
     * filled in place rather than replaced, and each name is added once.
     */
    private List<String> WifiName = new ArrayList<>();

    private String rw_uuid_chara = "53300001-0023-4BD4-BBD5-A6920E4C5653";
    private String rw_uuid_service = "53300000-0023-4BD4-BBD5-A6920E4C5653";
    private Disposable disposable;
    /**
     * Last value emitted by the poll timer, counting from 0 once a second; read() compares it with
     * 10 to stop retrying.
     */
    private Long lastTick;

    //Wi-Fi列表
    private StringBuffer replyBuffer = new StringBuffer();
    /**
     * Full text of every parsed entry, such as a name with its following fields, appended on each
     * parse.
     */
    private List<String> wifiEntries = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wifi_list);
        ButterKnife.bind(this);

        EventBus.getDefault().register(this);
        mContext = this;
        Intent intent = getIntent();
        // The device handed over under "bleDevice" is the target of every write and read on this
        // screen.
        bleDevice = intent.getParcelableExtra("bleDevice");
        if (bleDevice != null) {
            currentBle.setText(bleDevice.getName());
        }

        routerList.setLayoutManager(new LinearLayoutManager(this));
        wiFiListAdapter = new WiFiListAdapter(WifiName);
        routerList.setAdapter(wiFiListAdapter);
        // The dialog is shown while the list loads and is closed by onDispose on each success and
        // failure path.
        ld = new LoadingDialog(WiFiListActivity.this);
        ld.setInterceptBack(false);
        ld.setShowTime(2000L);
        ld.setLoadingText(getString(R.string.loading_loading))
                .show();
        //item点击事件
        wiFiListAdapter.setOnItemClickListener((adapter, view, position) -> {
            // The guard ignores clicks while the list is empty, such as right after a refresh has
            // cleared it.
            if (WifiName.size() > 0) {
                String wifiName = WifiName.get(position);
                Log.d("厚礼蟹", wifiName);
                wiFiListAdapter.danSelect(view.findViewById(R.id.iv_green_nike));

                // Returns the chosen name under "wifi_name" with FlagConstant.WIFI_LIST_ACTIVITY
                // as the result code, then closes this screen.
                setResult(FlagConstant.WIFI_LIST_ACTIVITY, new Intent().putExtra("wifi_name", wifiName));
                finish();
            }
        });
        // The first request is sent only after the views, adapter and dialog exist, since the read
        // callbacks update all of them.
        wirte("AT+INTPARA49?");
    }

    /**
     * Writes one command to the fixed characteristic; success starts the poll timer, failure stops
     * loading and shows the failure toast.
     */
    private void wirte(String command) {
        BleManager.getInstance().write(bleDevice, rw_uuid_service, rw_uuid_chara, command.getBytes(), new BleWriteCallback() {
            @Override
            public void onWriteSuccess(int current, int total, byte[] justWrite) {
                Log.i(TAG, "onWriteSuccess: 发送数据到设备成功");
                new Thread(() -> {
                    // Tick 0 fires at once and tick 1 after one second, so the first read comes
                    // about a second after the write; tick 10 stops the timer and closes the
                    // dialog unless a read has ended the poll first.
                    disposable = Observable.interval(0, 1, TimeUnit.SECONDS)
                            .subscribeOn(Schedulers.newThread())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(aLong -> {
                                lastTick = aLong;
                                if (aLong == 10) {
                                    onDispose();
                                }
                                if (aLong == 1) {
                                    read();
                                }
                            });
                }).start();
            }

            @Override
            public void onWriteFailure(BleException exception) {
                runOnUiThread(() -> {
                    Log.i(TAG, "onWriteFailure: 发送数据到设备失败");
                    onDispose();
                    ToastUtils.showToastSHORT(mContext, mContext.getString(R.string.loading_fail));
                });
            }
        });
    }

    /**
     * Reads the characteristic once and, from the decoded text, decides whether to parse, read
     * again or stop; repeated reads come from this callback calling read() itself, not from the
     * timer.
     */
    private void read() {
        Log.i(TAG, "read: =====");
        BleManager.getInstance().read(bleDevice, rw_uuid_service, rw_uuid_chara, new BleReadCallback() {
            @Override
            public void onReadSuccess(byte[] data) {
                //读取数据成功
                runOnUiThread(() -> Log.i(TAG, "onReadSuccess: 读特征值数据成功"));
                // Bytes are converted to hex and decoded back to text before the reply markers are
                // matched.
                String str = BinaryConversionUtils.decode(BinaryConversionUtils.byte2hex(data));
                Log.i(TAG, "onRead: " + str);
                // A six-dash chunk arriving after at least one stored fragment marks the end of
                // the reply, so the buffer is parsed now.
                if (!TextUtils.isEmpty(replyBuffer.toString()) && str.contains("------")) {
                    Log.i(TAG, "onReadSuccess: 总段" + replyBuffer.toString().trim());
                    int ix = replyBuffer.toString().indexOf("[");
                    int last = replyBuffer.toString().lastIndexOf("]");
                    // With a buffer of [Home,-40],[Office,-70] this keeps Home,-40],[Office,-70,
                    // which the split turns into Home,-40 and Office,-70, giving the names Home
                    // and Office.
                    String listBody = (replyBuffer.toString().substring(ix + 1, last));                    // 最前面的[和最后的]去掉，得到下面的
                    String[] dataListStr = listBody.split("],\\[");                    // 按"],["分割
                    for (int i = 0; i < dataListStr.length; i++) {
                        Log.i(TAG, "setUpView: 总段切割" + dataListStr[i]);
                        Log.i(TAG, "onReadSuccess: wifi名称" + dataListStr[i].split(",")[0]);
                        wifiEntries.add(dataListStr[i]);
                        // The text before the first comma is the name; a name already listed is
                        // not added a second time.
                        if (!WifiName.contains(dataListStr[i].split(",")[0])) {
                            WifiName.add(dataListStr[i].split(",")[0]);
                        }
                    }
                    // Shows the list when at least one name was found, and the empty-state layout
                    // otherwise.
                    if (WifiName != null && WifiName.size() > 0) {
                        routerList.setVisibility(View.VISIBLE);
                        clNoDataLayout.setVisibility(View.GONE);
                    } else {
                        routerList.setVisibility(View.GONE);
                        clNoDataLayout.setVisibility(View.VISIBLE);
                    }
                    wiFiListAdapter.notifyDataSetChanged();
                    onDispose();
                    ToastUtils.showToastSHORT(mContext, mContext.getString(R.string.loading_success));
                } else {
                    // A dash chunk that did not close a buffered reply leads to another read,
                    // until the timer has reached tick 10.
                    if (str.contains("-----")) {
                        if (lastTick == 10) {
                            onDispose();
                            ToastUtils.showToastSHORT(mContext, mContext.getString(R.string.loading_fail));
                        } else {
                            read();
                        }
                    } else if (!str.contains("-----") && !str.contains("AT+INTPARA:49:R0") && str.contains("AT+INTPARA:49")) {
                        //分段
                        Log.i(TAG, "onReadSuccess: 分段" + str);
                        replyBuffer.append(str);
                        read();
                    } else {
                        // An R0 reply, or any text other than an echo of the command, stops
                        // loading with the failure toast; an echo issues no further read.
                        if (!str.contains("AT+INTPARA:49:R0")) {
                            if (str.contains("AT+INTPARA49")) {
                            } else {
                                onDispose();
                                ToastUtils.showToastSHORT(mContext, mContext.getString(R.string.loading_fail));
                            }
                        } else {
                            onDispose();
                            ToastUtils.showToastSHORT(mContext, mContext.getString(R.string.loading_fail));
                        }
                    }
                }
            }

            @Override
            public void onReadFailure(BleException exception) {
                // A failed read empties the list and stops loading with the failure toast.
                runOnUiThread(() -> {
                    //读取数据失败
                    Log.i(TAG, "onWriteFailure: onReadFailure");
                    try {
                        WifiName.clear();
                        wiFiListAdapter.notifyDataSetChanged();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    onDispose();
                    ToastUtils.showToastSHORT(mContext, mContext.getString(R.string.loading_fail));
                });
            }
        });
    }


    /**
     * Passes the static contexts of BleChooseActivity and BleConfigActivity to
     * SystemUtils.setActivityFinish, then finishes this screen.
     */
    private void intoBleScanActivity() {
        SystemUtils.setActivityFinish(BleChooseActivity.mContext);
        SystemUtils.setActivityFinish(BleConfigActivity.mContext);
        finish();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        onDispose();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Stops the poll timer and closes the loading dialog; the null checks let it run more than
     * once, and before either object exists.
     */
    private void onDispose() {
        if (disposable != null) {
            disposable.dispose();
        }
        if (ld != null) {
            ld.close();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent event) {
        if ("ble_disconnected".equals(event.getMessage())) {
            try {
                intoBleScanActivity();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @OnClick({R.id.finish, R.id.tv_refresh})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.finish) {
            finish();
        } else if (view.getId() == R.id.tv_refresh) {
            // The earlier poll's timer is stopped, so its tick 10 cannot end the new poll. A new
            // buffer keeps fragments of the previous reply out of the next parse. The list is
            // cleared in place and redrawn empty until the reply arrives.
            if (disposable != null) disposable.dispose();
            replyBuffer = new StringBuffer();
            WifiName.clear();
            wiFiListAdapter.notifyDataSetChanged();
            ld.setLoadingText(getString(R.string.loading_loading))
                    .show();
            ld.setShowTime(2000L);
            wirte("AT+INTPARA49?");
        }
    }
}
