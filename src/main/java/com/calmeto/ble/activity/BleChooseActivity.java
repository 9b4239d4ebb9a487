/*
 * Shows the nearby BLE devices passed in the launching intent, connects to one when it is tapped,
 * and opens BleConfigActivity for it once connected. Taps go through onItemClick, which drops any
 * current link and calls connect. The connect callbacks refresh the list and the current-device
 * panel through setLayoutVisbility and post sticky MessageEvents. This activity also receives
 * those events in onEvent and answers them with the same refresh. copyBleDevices holds every
 * device, and the adapter shows only the unconnected ones. BleManager is shared library state, and
 * onDestroy disconnects every device and destroys it.
 */
package com.calmeto.ble.activity;

import android.bluetooth.BluetoothGatt;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.clj.fastble.BleManager;
import com.clj.fastble.callback.BleGattCallback;
import com.clj.fastble.callback.BleMtuChangedCallback;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.exception.BleException;
import com.calmeto.ble.R;
import com.calmeto.ble.adapter.BleDeviceAdapter;
import com.calmeto.smarthelper.ble.BleHelpPageActivity;
import com.calmeto.wifi.bean.MessageEvent;
import com.xiasuhuei321.loadingdialog.view.LoadingDialog;
import com.yiyatech.utils.ext.ToastUtils;
import com.yiyatech.utils.newAdd.SystemUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BleChooseActivity extends AppCompatActivity {
    /**
     * Loading dialog shown while a connect is pending; it is closed on each connect result, on
     * pause and on destroy.
     */
    private LoadingDialog ld;
    private BleDeviceAdapter bleDeviceAdapter;
    /**
     * Backs the adapter at first; setLayoutVisbility later replaces the adapter's data with a
     * newly built list.
     */
    private List<BleDevice> bleDevices = new ArrayList<>();
    /**
     * Every device from the intent, connected or not; setLayoutVisbility filters it for display
     * but keeps all of its devices.
     */
    private List<BleDevice> copyBleDevices = new ArrayList<>();
    /**
     * Device from the last successful connect in this instance, and null until then; onItemClick
     * compares it by reference to spot a repeat tap on the same device.
     */
    private BleDevice selectBleDevice = null;

    @BindView(R.id.recycler_nearby_device)
    RecyclerView nearbyDevice;
    @BindView(R.id.linear_current_device)
    LinearLayout currentDeviceTip;
    @BindView(R.id.const_current_device_detail)
    ConstraintLayout currentDevice;
    @BindView(R.id.tv_current_device_name)
    TextView currentDeviceName;
    @BindView(R.id.tv_current_device_mac)
    TextView currentDeviceMac;
    private String TAG = "BleChooseActivity";
    /**
     * True between onResume and onPause; used only to decide whether an unrequested disconnect
     * shows a toast.
     */
    private boolean isVisible = false;
    /**
     * Static reference to the live instance, cleared when it is destroyed. Toasts raised from BLE
     * callbacks use their own instance, since a callback may come after that.
     */
    public static BleChooseActivity mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ble_choose);
        ButterKnife.bind(this);
        // Registered before any connect so the sticky events posted from the connect callbacks
        // reach onEvent; unregistered in onDestroy.
        EventBus.getDefault().register(this);
        mContext = this;
        //初始化dialog
        ld = new LoadingDialog(this);
        ld.setInterceptBack(false);
        ld.setShowTime(1000);
        // Both fields are read from the same "bleDevices" extra: bleDevices feeds the adapter and
        // copyBleDevices is kept as the full list.
        bleDevices = getIntent().getParcelableArrayListExtra("bleDevices");
        copyBleDevices = getIntent().getParcelableArrayListExtra("bleDevices");
        nearbyDevice.setLayoutManager(new LinearLayoutManager(this));
        bleDeviceAdapter = new BleDeviceAdapter(BleChooseActivity.this, bleDevices);
        nearbyDevice.setAdapter(bleDeviceAdapter);
        bleDeviceAdapter.addChildClickViewIds(R.id.tv_current_connect_status_re);
        bleDeviceAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Taken at the tap: the disconnect callback puts the dropped device back into the
                // list before a delayed connect runs, which shifts the positions.
                BleDevice tapped = bleDeviceAdapter.getData().get(position);
                // Three cases: the same device as the last success (open its config if still
                // connected, else reconnect), a different device, or nothing selected yet. The
                // last two both drop every link and then connect to the tapped device.
                if (selectBleDevice != null) {
                    if (selectBleDevice == bleDeviceAdapter.getData().get(position)) {
                        if (BleManager.getInstance().isConnected(bleDeviceAdapter.getData().get(position))) {
                            Intent intent = new Intent(BleChooseActivity.this, BleConfigActivity.class);
                            intent.putExtra("bleDevice", bleDeviceAdapter.getData().get(position));
                            startActivity(intent);
                        } else {
                            // If the library still lists a connected device right after
                            // disconnectAllDevice, the connect waits 2000 ms so the old link can
                            // close first; otherwise it starts at once.
                            BleManager.getInstance().disconnectAllDevice();
                            List<BleDevice> list = BleManager.getInstance().getAllConnectedDevice();
                            if (!list.isEmpty()) {
                                ld.setLoadingText(getString(R.string.loading_linking)).show();
                                new Handler().postDelayed(new Runnable() {
                                    public void run() {
                                        connect(tapped);
                                    }
                                }, 2000);
                            } else {
                                ld.setLoadingText(getString(R.string.loading_linking)).show();
                                connect(bleDeviceAdapter.getData().get(position));
                            }
                        }

                    } else {
                        BleManager.getInstance().disconnectAllDevice();
                        List<BleDevice> list = BleManager.getInstance().getAllConnectedDevice();
                        if (!list.isEmpty()) {
                            ld.setLoadingText(getString(R.string.loading_linking)).show();
                            new Handler().postDelayed(new Runnable() {
                                public void run() {
                                    connect(tapped);
                                }
                            }, 2000);
                        } else {
                            ld.setLoadingText(getString(R.string.loading_linking)).show();
                            connect(bleDeviceAdapter.getData().get(position));
                        }
                    }
                } else {
                    BleManager.getInstance().disconnectAllDevice();
                    List<BleDevice> list = BleManager.getInstance().getAllConnectedDevice();
                    if (!list.isEmpty()) {
                        ld.setLoadingText(getString(R.string.loading_linking)).show();
                        new Handler().postDelayed(new Runnable() {
                            public void run() {
                                connect(tapped);
                            }
                        }, 2000);
                    } else {
                        ld.setLoadingText(getString(R.string.loading_linking)).show();
                        connect(bleDeviceAdapter.getData().get(position));
                    }
                }

            }
        });
    }

    /**
     * Starts a connection through BleManager; results come back on the callbacks below, which
     * close the loading dialog and refresh the list and panel. Called from the tap paths, either
     * directly or from a delayed Runnable.
     */
    private void connect(final BleDevice bleDevice) {
        BleManager.getInstance().connect(bleDevice, new BleGattCallback() {
            @Override
            public void onStartConnect() {
            }

            @Override
            public void onConnectFail(BleDevice bleDevice, BleException exception) {
                // Refreshes first so the adapter and panel show the real state, then drops the
                // half-open link before telling the user.
                setLayoutVisbility();
                BleManager.getInstance().disconnect(bleDevice);
                ToastUtils.showToastSHORT(BleChooseActivity.this,getString(R.string.link_failed));
                if (ld != null) {
                    ld.close();
                }

            }

            @Override
            public void onConnectSuccess(final BleDevice bleDevice, BluetoothGatt gatt, int status) {
                // Asks for an MTU of 247 bytes; the result is only logged, and the steps below run
                // without waiting for it.
                BleManager.getInstance().setMtu(bleDevice, 247, new BleMtuChangedCallback() {
                    @Override
                    public void onSetMTUFailure(BleException exception) {
                        Log.e(TAG, "onSetMTUFailure  exception=" + exception.toString());
                    }

                    @Override
                    public void onMtuChanged(int mtu) {
                        Log.e(TAG, "onMtuChanged  mtu=" + mtu);
                    }
                });
                if (ld != null) {
                    ld.close();
                }
                ToastUtils.showToastSHORT(BleChooseActivity.this,getString(R.string.link_success));
                setLayoutVisbility();
                currentDeviceName.setText(bleDevice.getName());
                currentDeviceMac.setText(bleDevice.getMac());

                // Sticky, so a subscriber that registers later still gets the last connection
                // state; this activity gets it too and refreshes again in onEvent.
                EventBus.getDefault().postSticky(new MessageEvent("ble_Connect_Success"));
                // Set before launching BleConfigActivity so a later tap on the same row or on the
                // current-device panel refers to this device.
                selectBleDevice = bleDevice;
                Intent intent = new Intent(BleChooseActivity.this, BleConfigActivity.class);
                intent.putExtra("bleDevice", bleDevice);
                startActivity(intent);
            }

            @Override
            public void onDisConnected(boolean isActiveDisConnected, BleDevice bleDevice, BluetoothGatt gatt, int status) {
                setLayoutVisbility();
                // isActiveDisConnected separates a requested disconnect from a dropped link; the
                // dropped-link toast shows only while this screen is in the foreground.
                if (isActiveDisConnected) {
                    ToastUtils.showToastSHORT(BleChooseActivity.this,getString(R.string.disconnect));
                } else {
                    if (isVisible) {
                        ToastUtils.showToastSHORT(BleChooseActivity.this,getString(R.string.link_failed));
                    }

                }
                EventBus.getDefault().postSticky(new MessageEvent("ble_disconnected"));

            }
        });
    }

    /**
     * Rebuilds the adapter so it holds only devices that are not connected. anyConnected ends up true
     * when at least one device in the master list is connected, and that shows the current-device
     * panel. An empty master list empties the adapter and hides the panel.
     */
    private void setLayoutVisbility() {

        List<BleDevice> list = new ArrayList<>();
        List<BleDevice> masterCopy = new ArrayList<>();
        for (BleDevice bleDevice : copyBleDevices) {
            list.add(bleDevice);
            masterCopy.add(bleDevice);
        }
        // Example: with devices A, B and C where only B is connected, the adapter gets [A, C], the
        // panel is shown, and copyBleDevices still holds A, B and C.
        boolean anyConnected = false;
        for (BleDevice bleDevice : copyBleDevices) {
            if (BleManager.getInstance().isConnected(bleDevice)) {
                anyConnected = true;
                // remove relies on BleDevice equality; the loop walks copyBleDevices rather than
                // list, so removing here does not disturb the iteration.
                list.remove(bleDevice);
            }

        }
        if (anyConnected) {
            currentDeviceTip.setVisibility(View.VISIBLE);
            currentDevice.setVisibility(View.VISIBLE);
        } else {
            currentDeviceTip.setVisibility(View.GONE);
            currentDevice.setVisibility(View.GONE);
        }
        bleDeviceAdapter.setList(list);
        // copyBleDevices becomes a new list with the same devices, so the next refresh again
        // starts from every device.
        copyBleDevices = masterCopy;
        bleDeviceAdapter.notifyDataSetChanged();
    }

    /**
     * Runs on the main thread because it touches views; both messages lead to the same refresh,
     * and any exception is printed instead of thrown.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent messageEvent) {
        if ("ble_disconnected".equals(messageEvent.getMessage())) {
            try {
                setLayoutVisbility();
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else if ("ble_Connect_Success".equals(messageEvent.getMessage())) {
            try {
                setLayoutVisbility();
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    @Override
    protected void onResume() {
        isVisible = true;
        super.onResume();
    }

    @Override
    protected void onPause() {
        // Closing here stops the dialog from outliving the screen when BleConfigActivity is
        // started on top after a connect.
        if (ld != null) {
            ld.close();
        }
        isVisible = false;
        super.onPause();
    }

    @Override
    protected void onStop() {
        isVisible = false;
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // Tears down what this screen set up: the dialog, the event subscription, every BLE link
        // and the BleManager itself.
        if (ld != null) {
            ld.close();
        }
        EventBus.getDefault().unregister(this);
        BleManager.getInstance().disconnectAllDevice();
        BleManager.getInstance().destroy();
        // Cleared only when it still points here, so a newer instance that has already set
        // mContext keeps its reference.
        if (mContext == this) mContext = null;
        super.onDestroy();
    }

    @Override
    protected void onRestart() {
        // Rebinds the rows when the screen comes back, for example from BleConfigActivity.
        bleDeviceAdapter.notifyDataSetChanged();
        super.onRestart();
    }

    /**
     * Four click targets share this handler. Confirm closes only this screen, and finish also ends
     * the scan screen through its static instance. The current-device panel opens
     * BleConfigActivity with selectBleDevice, which only onConnectSuccess sets. Help opens the
     * help page.
     */
    @OnClick({R.id.tv_confirm, R.id.finish, R.id.const_current_device_detail,R.id.help})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.tv_confirm) {
            finish();
        } else if (view.getId() == R.id.finish) {
            SystemUtils.setActivityFinish(BleScanActivity.mContext);

            finish();
        }else if (view.getId() == R.id.const_current_device_detail) {
            Intent intent = new Intent(BleChooseActivity.this, BleConfigActivity.class);
            intent.putExtra("bleDevice", selectBleDevice);
            startActivity(intent);
        }else if (view.getId() == R.id.help) {
            startActivity(new Intent(mContext, BleHelpPageActivity.class));
        }
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Also finishes the scan screen's static instance, so back leaves both screens, as the
        // finish button does.
        SystemUtils.setActivityFinish(BleScanActivity.mContext);
        finish();
    }
}
