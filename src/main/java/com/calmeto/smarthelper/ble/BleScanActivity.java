/*
 * Scans for nearby Bluetooth LE devices, lists the ones whose advertised name or parsed scan
 * record passes the PN-code check, connects to the one the user picks, asks for a 512-byte MTU and
 * then opens the next screen with the device and two UUID strings. setUpData registers the
 * Bluetooth-enable launcher and posts the first permission prompt, whose callback calls startScan.
 * startScan starts a Bluetooth-state poll and the scan, whose results fill bleDevices, the list
 * the adapter shows. A row tap or the linked card leads to connect, then setMtu, then
 * startActivityForResult with code 1001. Returning through onActivityResult, or the string event
 * in onEvent, calls toRefresh to scan again; RxJava polls held in the Disposable fields are
 * stopped when a scan finishes and in onDestroy.
 */
package com.calmeto.smarthelper.ble;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothGatt;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.clj.fastble.BleManager;
import com.clj.fastble.callback.BleGattCallback;
import com.clj.fastble.callback.BleMtuChangedCallback;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.data.BleScanState;
import com.clj.fastble.exception.BleException;
import com.calmeto.ble.util.BleUtils;
import com.calmeto.smarthelper.R;
import com.calmeto.smarthelper.adapter.BleSdkDeviceAdapter;
import com.calmeto.smarthelper.base.BaseBleActivity;
import com.calmeto.smarthelper.bean.BleSdkBtParseInfo;
import com.calmeto.smarthelper.listener.BleStartScanCallBack;
import com.calmeto.smarthelper.mesh.Activity.DeviceSimulationNewActivity;
import com.calmeto.smarthelper.testLog.BleXLog;
import com.calmeto.smarthelper.utils.BleSdkEmptyUtil;
import com.calmeto.smarthelper.utils.BleSdkOtherUtils;
import com.calmeto.smarthelper.utils.BleSdkPermissionUtils;
import com.calmeto.smarthelper.view.BleSdkFailDialog;
import com.calmeto.smarthelper.view.BleSdkLocationPermissionDialog;
import com.calmeto.wifi.bean.MessageEvent;
import com.xiasuhuei321.loadingdialog.view.LoadingDialog;
import com.yiyatech.utils.ext.ToastUtils;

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

/**
 * Views are bound by ButterKnife from the layout that setLayout returns; the overridden setLayout,
 * setUpView and setUpData hooks come from the base class.
 */
public class BleScanActivity extends BaseBleActivity {
    @BindView(R.id.img_ble_not_find)
    ImageView ivBleNotFind;
    @BindView(R.id.tv_device_name)
    TextView tvDeviceName;
    @BindView(R.id.tv_pn_address_detail)
    TextView tvPNAddressDetail;
    @BindView(R.id.ble_device_pair)
    TextView tvDevicePair;
    @BindView(R.id.tv_refresh)
    TextView tvRefresh;
    @BindView(R.id.title_text)
    TextView tvTitleName;
    @BindView(R.id.title_finish)
    ImageView titleFinish;
    @BindView(R.id.rv_scan_device)
    RecyclerView rvScanDevices;
    @BindView(R.id.tv_ble_device)
    TextView tvBleDevice;
    @BindView(R.id.tv_add_device)
    TextView tvDeviceTitle;
    @BindView(R.id.tv_add_device_tips)
    TextView tvDeviceTips;
    @BindView(R.id.cl_linked_layout)
    ConstraintLayout clLinkedLayout;
    /**
     * Handshake between onResume and the checkGps poll: checkGps sets it to 3 and onResume sets it
     * to 2, so a value of 2 seen by the poll means the screen was resumed after the location
     * settings were opened.
     */
    private int isGps = 1;
    @BindView(R.id.iv_radar)
    ImageView ivRadar;

    private LoadingDialog loadingDialog;

    @BindView(R.id.layout_ble_tips)
    LinearLayout llBleTips;

    @BindView(R.id.cl_hint_refresh)
    ConstraintLayout cl_hint_refresh;

    /**
     * Starts at 23 and is overwritten with the value from onMtuChanged after 512 is requested; if
     * the device settles on 247, this becomes 247. Being public static, other classes can read it
     * without an instance.
     */
    public static int BleMtu = 23;
    private BluetoothAdapter bluetoothAdapter;
    /**
     * The one list the adapter displays; it is cleared and refilled in place, and setList is
     * always handed this same list, so row positions index straight into it.
     */
    List<BleSdkBtParseInfo> bleDevices = new ArrayList<>();
    private BleSdkDeviceAdapter bleDeviceAdapter;
    //连接设备
    private BleDevice selectBleDevice = null;
    private String mDeviceName;
    private String pnCode;
    /**
     * Registered in setUpData and shared with the permission helper, checkBlePer and the result
     * callback, which handles the user's answer to the enable request.
     */
    private ActivityResultLauncher<Intent> enableBluetooth;
    /**
     * Poll started by checkBlePer that watches for Bluetooth being turned off during a scan.
     */
    private Disposable mCheckPreDisposable;
    /**
     * Poll started by checkGps that waits for location to be turned on.
     */
    private Disposable mGpsDisposable;
    /**
     * Poll started by setPre that waits for permissions granted outside the app.
     */
    private Disposable mPreDisposable;
    private Disposable mDisposable;

    /**
     * True until the first scan finishes or Bluetooth is found off; while true, onResume schedules
     * the permission poll, afterwards it stops it.
     */
    private boolean isFirst = true;
    /**
     * Both flags are reset to false before every connect and every scan.
     */
    boolean mUsedNewCom = false;
    volatile boolean isGoto = false;
    /**
     * Static handle to the latest instance, set in setUpView and cleared in onDestroy only when it
     * still points at this instance, so a newer instance keeps its own reference.
     */
    public static BleScanActivity mContext;
    /**
     * With this extra set to true, a connected device opens the DTU settings instead of the
     * device simulation.
     */
    public static final String EXTRA_OPEN_DTU_SETTING = "openDtuSetting";
    /**
     * Target of all three launch points: the row tap, the linked card and a completed connect.
     */
    private Class<?> nextActivity = DeviceSimulationNewActivity.class;

    @BindView(R.id.const_nearby_device)
    ConstraintLayout clLayoutConst;

    /**
     * Counts refusals of the Bluetooth-enable request: starting at 1, the first refusal raises it
     * to 2 and shows the prompt again; a second refusal finds 2, which is not at most 1, so BLE is
     * torn down and the screen closes.
     */
    private int openBle = 1;
    /**
     * Both UUID strings are passed unchanged to the next screen as the rw_uuid_chara and
     * rw_uuid_service extras.
     */
    public String rw_uuid_chara = "53300001-0023-4BD4-BBD5-A6920E4C5653";
    public String rw_uuid_service = "53300000-0023-4BD4-BBD5-A6920E4C5653";
    /**
     * True between onResume and onPause.
     */
    private boolean isResume = false;

    @Override
    public int setLayout() {
        return R.layout.activity_ble_scan_new;
    }

    @Override
    public void setUpView() {
        loadingDialog = new LoadingDialog(this);
        loadingDialog.setLoadingText(getResources().getString(R.string.ble_sdk_loading_linking));
        loadingDialog.setShowTime(1500);
        loadingDialog.setRepeatCount(1500);
        tvTitleName.setText(getString(R.string.device_simulation_configuration));
        tvDevicePair.setText(getString(R.string.ble_device_pair));
        // Applies the scan rule through BleUtils before any scan can start.
        BleUtils.getInstance().setScanRule(getApplication(), 1, 2000);
        // The list area, radar and refresh button stay hidden until startScan shows them.
        clLayoutConst.setVisibility(View.GONE);

        ivRadar.setVisibility(View.GONE);
        tvRefresh.setVisibility(View.GONE);

        mContext = this;
        // With the extra set, every launch point opens DtuSettingActivity instead of the default.
        if (getIntent().getBooleanExtra(EXTRA_OPEN_DTU_SETTING, false)) {
            nextActivity = DtuSettingActivity.class;
        }
        // Registration is needed for onEvent to receive posts; it is undone in onDestroy.
        EventBus.getDefault().register(this);
    }

    /**
     * Runs on the main thread for any String posted to the bus, but acts only on an exact match,
     * then redraws the linked card if nothing is connected and rescans, as onActivityResult does.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(String msg) {
        BleXLog.d(TAG, "重启页面parsingData解析指令回复===" + msg);
        if (msg.equals("BleConfigProcessActivity001")) {
            if (BleManager.getInstance().getAllConnectedDevice().isEmpty()) {
                bleDeviceAdapter.showLayout(clLinkedLayout, bleDevices);
            }
            toRefresh();
        }
    }


    @Override
    public void setUpData() {
        // Must run first: toRefresh, onEvent and the scan callbacks all use bleDeviceAdapter,
        // which is created here.
        setDefaultData();
        tvBleDevice.setText(String.format(getString(R.string.ble_sdk_ble_device), 0));
        // May be null on hardware without Bluetooth; the result callback and toRefresh check for
        // that.
        bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        // AndroidX requires the launcher to be registered before the activity is started, which is
        // why it is done here and not when it is first needed.
        enableBluetooth = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                result -> {
                    // Bluetooth was turned on, so the counter is reset and the permission check
                    // runs, ending in startScan.
                    if (result.getResultCode() == RESULT_OK) {
                        openBle = 1;
                        if (bluetoothAdapter != null && bluetoothAdapter.isEnabled()) {
                            BleSdkPermissionUtils.getInstance().setPermissions(this, bluetoothAdapter, enableBluetooth, this::startScan);
                        }
                    } else {
                        if (openBle <= 1) {
                            openBle++;
                            BleSdkPermissionUtils.getInstance().setBlePopWindow(this, enableBluetooth);
                        } else {
                            if (BleManager.getInstance().getScanSate() == BleScanState.STATE_SCANNING) {
                                BleManager.getInstance().cancelScan();
                            }
                            BleManager.getInstance().disconnectAllDevice();
                            BleManager.getInstance().destroy();
                            finish();
                        }
                    }
                });
        // Posting to the decor view runs the first prompt after the current main-thread work, once
        // the window's views exist.
        getWindow().getDecorView().post(new Runnable() {
            @Override
            public void run() {
                BleSdkPermissionUtils.getInstance().setFirstPermissionPrompt(BleScanActivity.this, bluetoothAdapter, enableBluetooth, () -> startScan());
            }
        });

    }

    /**
     * Back cancels any BleUtils link before closing; refresh rescans; help opens the help page;
     * the linked card reopens or reconnects the chosen device.
     */
    @OnClick({R.id.title_finish, R.id.tv_refresh, R.id.tv_help, R.id.cl_linked_layout})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.title_finish) {
            BleUtils.getInstance().cancelLink();
            finish();
        } else if (view.getId() == R.id.tv_refresh) {
            toRefresh();
        } else if (view.getId() == R.id.tv_help) {
            startActivity(new Intent(this, BleHelpPageActivity.class));
        } else if (view.getId() == R.id.cl_linked_layout) {
            if (loadingDialog != null) {
                loadingDialog.show();
            }
            // When no device has been chosen yet, nothing after showing the dialog happens.
            if (selectBleDevice != null) {
                if (BleManager.getInstance().isConnected(selectBleDevice)) {
                    toClickConnected();
                } else {
                    isGoto = false;
                    mUsedNewCom = false;
                    connect(selectBleDevice);
                }
            }
        }
    }

    /**
     * Skips connecting because the chosen device is still linked; request code 1001 brings control
     * back to onActivityResult, which rescans.
     */
    private void toClickConnected() {
        //跳转连接
        if (loadingDialog != null) {
            loadingDialog.close();
        }
        Intent intent = new Intent(BleScanActivity.this, nextActivity);
        intent.putExtra("bleDevice", selectBleDevice);
        intent.putExtra("collectorWifi", 5);
        intent.putExtra("rw_uuid_chara", rw_uuid_chara);
        intent.putExtra("rw_uuid_service", rw_uuid_service);
        startActivityForResult(intent, 1001);
    }

    /**
     * Empties the list and resets the count to 0 before scanning again. If Bluetooth is on, the
     * scan starts at once; if it is off, initBluetooth is asked to enable it with startScan as the
     * callback; if the adapter was null, it is only fetched and no scan starts.
     */
    public void toRefresh() {
        if (!bleDevices.isEmpty()) {
            bleDevices.clear();
            tvBleDevice.setText(String.format(getString(R.string.ble_sdk_ble_device), 0));
            bleDeviceAdapter.setList(bleDevices);
            bleDeviceAdapter.notifyDataSetChanged();
        }
        ivRadar.setVisibility(View.VISIBLE);
        tvRefresh.setVisibility(View.GONE);
        tvDeviceTips.setText(R.string.ble_sdk_network_loading_6);
        llBleTips.setVisibility(View.GONE);
        ivBleNotFind.setVisibility(View.GONE);
        if (bluetoothAdapter == null) {
            bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        } else {
            if (bluetoothAdapter.isEnabled()) {
                startScan();
            } else {
                BleSdkPermissionUtils.getInstance().initBluetooth(this, bluetoothAdapter, enableBluetooth, this::startScan);
            }
        }

    }


    /**
     * Sets up the list, and the row tap that either connects or opens the next screen.
     */
    private void setDefaultData() {
        rvScanDevices.setLayoutManager(new LinearLayoutManager(this));
        bleDeviceAdapter = new BleSdkDeviceAdapter(this, bleDevices);
        rvScanDevices.setAdapter(bleDeviceAdapter);

        bleDeviceAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Opens the next screen directly only when the tapped row holds the same BleDevice
            // object as selectBleDevice and it is still connected; any other case connects.
            // Tapping device A while B is linked disconnects B, waits 1000 ms, then connects A.
            if (selectBleDevice == null || selectBleDevice != bleDevices.get(position).getBleDevice() || !BleManager.getInstance().isConnected(selectBleDevice)) {
                bleDeviceAdapter.showLayout(clLinkedLayout, bleDevices);
                // An empty list stops here, before the loading dialog is shown.
                if (BleSdkEmptyUtil.isEmpty(bleDevices)) return;
                if (loadingDialog != null) {
                    loadingDialog.show();
                }
                // Name and PN are stored now and shown on the linked card once the MTU change
                // succeeds.
                mDeviceName = bleDevices.get(position).getLocalName();
                pnCode = bleDevices.get(position).getLocalPN();
                // Existing links are dropped first, and the connect is delayed 1000 ms after the
                // disconnect.
                if (!BleManager.getInstance().getAllConnectedDevice().isEmpty()) {
                    BleManager.getInstance().disconnectAllDevice();
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            isGoto = false;
                            mUsedNewCom = false;
                            connect(bleDevices.get(position).getBleDevice());
                        }
                    }, 1000);
                } else {
                    isGoto = false;
                    mUsedNewCom = false;
                    connect(bleDevices.get(position).getBleDevice());
                }
            } else {
                mDeviceName = bleDevices.get(position).getLocalName();
                pnCode = bleDevices.get(position).getLocalPN();
                selectBleDevice = bleDevices.get(position).getBleDevice();
                Intent intent = new Intent(BleScanActivity.this, nextActivity);
                intent.putExtra("bleDevice", selectBleDevice);
                intent.putExtra("collectorWifi", 5);
                intent.putExtra("rw_uuid_chara", rw_uuid_chara);
                intent.putExtra("rw_uuid_service", rw_uuid_service);
                startActivityForResult(intent, 1001);
            }
        });
    }

    /**
     * Synchronized, so overlapping callers (the permission poll, result callbacks, refresh) run it
     * one at a time. On HarmonyOS with location off it only shows the location dialog and returns;
     * confirming opens the location settings and starts the checkGps poll, which calls startScan
     * again, while declining tears down BLE and closes the screen.
     */
    final synchronized void startScan() {
        BleXLog.d("开始扫描");
        // The value 8 and the helper's other flag values are only compared and reset here; when it
        // is 8 the helper's dialogs are closed and the flag is cleared before scanning.
        if (BleSdkPermissionUtils.getInstance().getIsOpenDialog() == 8) {
            BleSdkPermissionUtils.getInstance().setIsOpenDialog(0);
            BleSdkPermissionUtils.getInstance().dissAllDialog(BleScanActivity.this);
        }
        if (BleSdkPermissionUtils.getInstance().isHarmonyOs()) {
            if (!BleSdkPermissionUtils.getInstance().checkGPSIsOpen(this)) {
                new BleSdkLocationPermissionDialog(this, R.style.CommonDialog, (dialog, confirm) -> {
                    if (confirm) {
                        startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
                        dialog.dismiss();
                        checkGps();
                    } else {
                        if (BleManager.getInstance().getScanSate() == BleScanState.STATE_SCANNING) {
                            BleManager.getInstance().cancelScan();
                        }
                        BleManager.getInstance().disconnectAllDevice();
                        BleManager.getInstance().destroy();
                        dialog.dismiss();
                        finish();
                    }

                }).show();
                return;
            }
        }
        isGoto = false;
        mUsedNewCom = false;
        //轮询校验蓝牙是否开启
        checkBlePer();
        ivRadar.setVisibility(View.VISIBLE);
        BleSdkOtherUtils.setAnimation(ivRadar, 1000);
        clLayoutConst.setVisibility(View.VISIBLE);

        cl_hint_refresh.setVisibility(View.VISIBLE);
        tvDeviceTips.setText(R.string.ble_sdk_network_loading_6);

        tvRefresh.setVisibility(View.GONE);
        llBleTips.setVisibility(View.GONE);
        ivBleNotFind.setVisibility(View.GONE);

        BleUtils.getInstance().startScan(new BleStartScanCallBack() {
            @Override
            public void onScanStarted(boolean start) {
                // Rows from the last scan are cleared only once the scan has really started.
                if (start) {
                    if (!bleDevices.isEmpty()) {
                        bleDevices.clear();
                        tvBleDevice.setText(String.format(getString(R.string.ble_sdk_ble_device), 0));
                        bleDeviceAdapter.setList(bleDevices);
                        bleDeviceAdapter.notifyDataSetChanged();
                    }
                    tvDeviceTitle.setText(R.string.ble_sdk_ble_scan_title);
                }
            }

            @Override
            public void onScanning(BleDevice result) {
                // Devices without a name are ignored entirely.
                if (!TextUtils.isEmpty(result.getName())) {
                    //这里进行判断 aaa-bbb=pn+address
                    if (BleSdkOtherUtils.isPnCode(result.getName())) {
                        BleSdkBtParseInfo bleSdkBtParseInfo = new BleSdkBtParseInfo();
                        bleSdkBtParseInfo.setLocalName(result.getName());
                        bleSdkBtParseInfo.setLocalPN(result.getName());
                        bleSdkBtParseInfo.setBleDevice(result);
                        bleDevices.add(bleSdkBtParseInfo);
                    } else {
                        try {
                            // Otherwise the PN is parsed from the raw scan record; a record that
                            // fails to parse is logged and the device is skipped.
                            BleSdkBtParseInfo bleSdkBtParseInfo = new BleSdkBtParseInfo(result.getScanRecord());
                            if (BleSdkOtherUtils.isPnCode(bleSdkBtParseInfo.getLocalPN())) {
                                // A device whose name is the literal string "null" is shown under
                                // its PN instead.
                                if ("null".equals(result.getName())) {
                                    bleSdkBtParseInfo.setLocalName(bleSdkBtParseInfo.getLocalPN());
                                }
                                bleSdkBtParseInfo.setBleDevice(result);
                                bleDevices.add(bleSdkBtParseInfo);
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    // Count and list are redrawn 200 ms after each named result, even when it was
                    // not added; the count shown is the list size at that moment.
                    rvScanDevices.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            //数据刷新
                            tvBleDevice.setText(String.format(getString(R.string.ble_sdk_ble_device), bleDevices.size()));
                            bleDeviceAdapter.notifyDataSetChanged();
                        }
                    }, 200);
                }

            }

            @Override
            public void onScanFinished(List<BleDevice> scanResultList) {
                // The scan is over, so the Bluetooth, permission and location polls are all
                // stopped.
                if (mCheckPreDisposable != null) mCheckPreDisposable.dispose();
                if (mPreDisposable != null) mPreDisposable.dispose();
                if (mGpsDisposable != null) mGpsDisposable.dispose();
                // Guards against the bound views being gone when the callback arrives.
                if (BleScanActivity.this.ivRadar != null && BleScanActivity.this.tvRefresh != null) {
                    isFirst = false;
                    BleScanActivity.this.ivRadar.clearAnimation();
                    ivRadar.setVisibility(View.GONE);
                    tvRefresh.setVisibility(View.VISIBLE);
                    // The list is shown only when the scan returned devices and at least one
                    // passed the PN check; otherwise the not-found hint appears.
                    if (!scanResultList.isEmpty() && !bleDevices.isEmpty()) {
                        //数据刷新
                        tvBleDevice.setText(String.format(getString(R.string.ble_sdk_ble_device), bleDevices.size()));
                        bleDeviceAdapter.notifyDataSetChanged();
                        tvDeviceTips.setText(getString(R.string.ble_sdk_please_select_ble));
                        clLayoutConst.setVisibility(View.VISIBLE);
                        llBleTips.setVisibility(View.GONE);
                        ivBleNotFind.setVisibility(View.GONE);
                    } else {
                        tvDeviceTips.setText(getString(R.string.ble_sdk_device_not_found));
                        llBleTips.setVisibility(View.VISIBLE);
                        ivBleNotFind.setVisibility(View.VISIBLE);
                    }
                }
                tvDeviceTitle.setText(R.string.ble_sdk_connecting_device);
            }
        });

    }

    /**
     * Checks every 500 ms, on the main thread, whether Bluetooth is still on; bluetoothAdapter
     * must be non-null before this starts. When it is found off, the poll stops, the scan is
     * cancelled, the screen shows what was found so far, and the enable request is launched; the
     * user's answer arrives in the launcher callback registered in setUpData.
     */
    private void checkBlePer() {
        mCheckPreDisposable = Observable.interval(500, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aLong -> {
                    if (!bluetoothAdapter.isEnabled()) {
                        if (mCheckPreDisposable != null) mCheckPreDisposable.dispose();
                        if (BleManager.getInstance().getScanSate() == BleScanState.STATE_SCANNING) {
                            BleManager.getInstance().cancelScan();
                        }
                        if (BleScanActivity.this.ivRadar != null && BleScanActivity.this.tvRefresh != null) {
                            isFirst = false;
                            BleScanActivity.this.ivRadar.clearAnimation();
                            ivRadar.setVisibility(View.GONE);
                            tvRefresh.setVisibility(View.VISIBLE);
                            if (bleDevices.isEmpty()) {
                                tvDeviceTips.setText(getString(R.string.ble_sdk_device_not_found));
                                llBleTips.setVisibility(View.VISIBLE);
                                ivBleNotFind.setVisibility(View.VISIBLE);
                            } else {
                                //数据刷新
                                tvBleDevice.setText(String.format(getString(R.string.ble_sdk_ble_device), bleDevices.size()));
                                bleDeviceAdapter.notifyDataSetChanged();
                                tvDeviceTips.setText(getString(R.string.ble_sdk_please_select_ble));
                                clLayoutConst.setVisibility(View.VISIBLE);
                                llBleTips.setVisibility(View.GONE);
                                ivBleNotFind.setVisibility(View.GONE);
                            }
                        }
                        tvDeviceTitle.setText(R.string.ble_sdk_connecting_device);
                        Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                        enableBluetooth.launch(enableBtIntent);
                    }
                });
    }

    /**
     * Sets isGps to 3, then every 500 ms checks location; it goes on to the permission check, and
     * from there to startScan, once location is on, or once onResume has set isGps to 2 even if
     * location is still off. Either way the poll stops itself first so the check runs once.
     */
    private void checkGps() {
        isGps = 3;
        //校验位置权限及其ble权限
        mGpsDisposable = Observable.interval(500, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aLong -> {
                    if (BleSdkPermissionUtils.getInstance().checkGPSIsOpen(this)) {
                        BleXLog.d("权限获取了=====");
                        if (mGpsDisposable != null) mGpsDisposable.dispose();
                        BleSdkPermissionUtils.getInstance().setPermissions(this, bluetoothAdapter, enableBluetooth, this::startScan);
                    } else {
                        if (isGps == 2) {
                            BleXLog.d("权限获取了444444=====");
                            if (mGpsDisposable != null) mGpsDisposable.dispose();
                            BleSdkPermissionUtils.getInstance().setPermissions(this, bluetoothAdapter, enableBluetooth, this::startScan);
                        }
                    }
                });
    }

    /**
     * Stops the radar and connects through BleManager. A failure closes the loading dialog, shows
     * the fail dialog and redraws the linked card if nothing is connected. A success asks for a
     * 512-byte MTU, and only once that succeeds is the device recorded, the linked card filled,
     * BleUtils.notifyMessage called and the next screen opened with request code 1001.
     */
    final void connect(BleDevice bleDevice) {
        if (BleScanActivity.this.ivRadar != null && BleScanActivity.this.tvRefresh != null) {
            BleScanActivity.this.ivRadar.clearAnimation();
            ivRadar.setVisibility(View.GONE);
            tvRefresh.setVisibility(View.VISIBLE);
        }
        Log.e(TAG, "bleDevice=" + bleDevice.getName());
        BleManager.getInstance().connect(bleDevice, new BleGattCallback() {
            @Override
            public void onStartConnect() {
            }

            @Override
            public void onConnectFail(BleDevice bleDevice, BleException exception) {
                if (loadingDialog != null) {
                    loadingDialog.close();
                }

                BleSdkFailDialog bleSdkFailDialog = new BleSdkFailDialog(BleScanActivity.this, R.style.CommonDialog, "");
                bleSdkFailDialog.show();

                if (BleManager.getInstance().getAllConnectedDevice().isEmpty()) {
                    bleDeviceAdapter.showLayout(clLinkedLayout, bleDevices);
                }
            }

            @Override
            public void onConnectSuccess(BleDevice bleDevice, BluetoothGatt gatt, int status) {
                BleManager.getInstance().setMtu(bleDevice, 512, new BleMtuChangedCallback() {
                    @Override
                    public void onSetMTUFailure(BleException exception) {
                        showToast(getString(R.string.ble_sdk_link_disconnect_dk));
                        if (loadingDialog != null) {
                            loadingDialog.close();
                        }
                    }

                    @Override
                    public void onMtuChanged(int mtu) {
                        BleScanActivity.BleMtu = mtu;
                        selectBleDevice = bleDevice;
                        bleDeviceAdapter.showLayout(clLinkedLayout, bleDevices);
                        tvDeviceName.setText(mDeviceName);
                        tvPNAddressDetail.setText(pnCode);
                        bleDeviceAdapter.setList(bleDevices);
                        bleDeviceAdapter.notifyDataSetChanged();

                        BleUtils.getInstance().notifyMessage(bleDevice);
                        Intent intent = new Intent(BleScanActivity.this, nextActivity);
                        intent.putExtra("bleDevice", selectBleDevice);
                        intent.putExtra("collectorWifi", 5);
                        intent.putExtra("rw_uuid_chara", rw_uuid_chara);
                        intent.putExtra("rw_uuid_service", rw_uuid_service);
                        startActivityForResult(intent, 1001);
                    }
                });


            }

            @Override
            public void onDisConnected(boolean isActiveDisConnected, BleDevice device, BluetoothGatt gatt, int status) {
                ToastUtils.showToastSHORT(BleScanActivity.this, getString(R.string.ble_device_disconnect_tips));
                // Posted sticky, so subscribers that register later still receive the disconnect
                // event.
                EventBus.getDefault().postSticky(new MessageEvent("ble_disconnected"));
                BleXLog.d("d", "蓝牙断开连接======" + device.getName());
            }

        });
    }


    /**
     * Sets isGps to 2 to tell a running checkGps poll that the user came back. Before the first
     * scan has finished, it waits 2000 ms and starts the permission poll if the helper flag is 4
     * or 5; after that, it stops any running permission poll.
     */
    @Override
    protected void onResume() {
        super.onResume();
        isResume = true;
        isGps = 2;
        if (isFirst) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (BleSdkPermissionUtils.getInstance().getIsOpenDialog() == 4 || BleSdkPermissionUtils.getInstance().getIsOpenDialog() == 5) {
                        setPre();
                    }
                }
            }, 2000);
        } else {
            if (mPreDisposable != null) mPreDisposable.dispose();
        }
    }

    private void setPre() {
        // Checks once a second whether the permissions were granted outside the app. Android 12
        // needs the Bluetooth advertise, connect and scan permissions plus coarse location. Older
        // versions need fine and coarse location. A scan starts only when Bluetooth is also
        // enabled. A poll still running from an earlier resume is stopped first.
        if (mPreDisposable != null) mPreDisposable.dispose();
        mPreDisposable = Observable.interval(1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aLong -> {
                    // The flag is read again on every tick, so the poll does nothing once the flag
                    // is no longer 4 or 5.
                    if (BleSdkPermissionUtils.getInstance().getIsOpenDialog() == 4 || BleSdkPermissionUtils.getInstance().getIsOpenDialog() == 5) {
                        if (BleSdkPermissionUtils.getInstance().isAndroid12()) {
                            if (BleSdkPermissionUtils.getInstance().verifyPermissions(this,
                                    Manifest.permission.BLUETOOTH_ADVERTISE,
                                    Manifest.permission.BLUETOOTH_CONNECT,
                                    Manifest.permission.BLUETOOTH_SCAN,
                                    Manifest.permission.ACCESS_COARSE_LOCATION)) {
                                if (bluetoothAdapter.isEnabled()) {
                                    BleSdkPermissionUtils.getInstance().setIsOpenDialog(0);
                                    BleSdkPermissionUtils.getInstance().dissAllDialog(BleScanActivity.this);
                                    // The Android 12 branch posts startScan to the main looper, so
                                    // it runs after the current tick; the other branch calls it
                                    // directly, since observeOn already puts the tick on the main
                                    // thread.
                                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                                        @Override
                                        public void run() {
                                            startScan();
                                        }
                                    });

                                }

                            }
                        } else {
                            if (BleSdkPermissionUtils.getInstance().verifyPermissions(this, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)) {
                                if (bluetoothAdapter.isEnabled()) {
                                    BleSdkPermissionUtils.getInstance().setIsOpenDialog(0);
                                    BleSdkPermissionUtils.getInstance().dissAllDialog(BleScanActivity.this);
                                    startScan();
                                }
                            }
                        }
                    }
                });
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The loading dialog is closed whenever the screen leaves the foreground, including when
        // the next screen opens.
        if (loadingDialog != null) {
            loadingDialog.close();
        }
        isResume = false;
    }

    /**
     * Resets the helper's dialog flag, closes its dialogs, stops the radar animation and every
     * poll, and unregisters from EventBus, the counterpart of the registration in setUpView.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        BleSdkPermissionUtils.getInstance().setIsOpenDialog(0);
        BleSdkPermissionUtils.getInstance().dissAllDialog(BleScanActivity.this);
        if (BleScanActivity.this.ivRadar != null && BleScanActivity.this.tvRefresh != null) {
            ivRadar.clearAnimation();
        }

        if (mDisposable != null) mDisposable.dispose();
        if (mPreDisposable != null) mPreDisposable.dispose();
        if (mCheckPreDisposable != null) mCheckPreDisposable.dispose();
        if (mGpsDisposable != null) mGpsDisposable.dispose();
        EventBus.getDefault().unregister(this);
        // Ends any link held through BleUtils when the screen goes away.
        BleUtils.getInstance().cancelLink();
        if (mContext == this) {
            mContext = null;
        }
    }

    /**
     * Any return from the next screen with code 1001, whatever its result code, redraws the linked
     * card when no device is left connected and then scans again.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1001) {
            if (BleManager.getInstance().getAllConnectedDevice().isEmpty()) {
                bleDeviceAdapter.showLayout(clLinkedLayout, bleDevices);
            }
            toRefresh();
        }
    }
}
