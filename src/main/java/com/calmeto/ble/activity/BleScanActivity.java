/*
 * Runs the scan step of BLE provisioning: it asks for permissions that depend on the SDK level,
 * scans with BleUtils, and passes the devices that have a name to BleChooseActivity. Each scan
 * ends either in the failure text or the "none found" text with the rescan button shown, or in the
 * chooser opening with the rescan button still shown for a later scan. onCreate puts this instance
 * in the static mContext, so the later screens can close it when the flow ends.
 */
package com.calmeto.ble.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.clj.fastble.data.BleDevice;
import com.calmeto.ble.R;
import com.calmeto.ble.util.BleUtils;
import com.calmeto.ble.util.PermissionUtils;
import com.calmeto.smarthelper.listener.BleStartScanCallBack;
import com.yiyatech.utils.ext.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Scan screen of the BLE provisioning flow. It asks for the Bluetooth and location permissions,
 * scans, and hands the named devices found to BleChooseActivity in the "bleDevices" extra. It stays
 * below the flow, whose screens finish it through the static mContext.
 */
public class BleScanActivity extends AppCompatActivity {

    /**
     * Set in onCreate and not cleared here, so it can still point to this activity after it has
     * been destroyed.
     */
    public static BleScanActivity mContext;

    private TextView scanState;
    private TextView rescan;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ble_provision_scan);
        mContext = this;
        scanState = findViewById(R.id.tv_scan_state);
        rescan = findViewById(R.id.tv_rescan);
        findViewById(R.id.finish).setOnClickListener(v -> finish());
        rescan.setOnClickListener(v -> startScan());
        // Set before startScan can run from the permission callback or from the rescan button.
        BleUtils.getInstance().setScanRule(getApplication(), 1, 2000);

        // From Android 12 (S) on, scanning and connecting need BLUETOOTH_SCAN and
        // BLUETOOTH_CONNECT; on older versions, a BLE scan needs location permission.
        String[] permissions = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S
                ? new String[]{Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.ACCESS_FINE_LOCATION}
                : new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
        PermissionUtils.requestPermission(this, new PermissionUtils.IPermissionListener() {
            @Override
            public void permissionGranted() {
                startScan();
            }

            @Override
            public void permissionDenied() {
                // Without the permissions no scan can run, so the screen closes after the toast.
                ToastUtils.showToastSHORT(BleScanActivity.this, getString(R.string.ble_sdk_permission_message));
                finish();
            }
        }, permissions);
    }

    private void startScan() {
        scanState.setText(R.string.bleprov_scanning);
        // The rescan button is hidden while a scan runs and shown again when the scan fails or
        // finishes, so a tap on it cannot start a second scan on top of the first.
        rescan.setVisibility(View.GONE);
        BleUtils.getInstance().startScan(new BleStartScanCallBack() {
            @Override
            public void onScanStarted(boolean success) {
                // Bluetooth off or a scan already running: nothing will be found this time.
                if (!success) {
                    scanState.setText(R.string.bleprov_scan_failed);
                    rescan.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onScanning(BleDevice result) {
            }

            @Override
            public void onScanFinished(List<BleDevice> scanResultList) {
                // The scan can end after the user has left the screen; in that case no chooser is
                // opened.
                if (isFinishing()) return;
                ArrayList<BleDevice> bleDevices = new ArrayList<>();
                for (BleDevice bleDevice : scanResultList) {
                    // A device with a null or empty name is dropped; for example, if three devices
                    // are found and one has no name, two are passed on.
                    if (!TextUtils.isEmpty(bleDevice.getName())) bleDevices.add(bleDevice);
                }
                // Shown in both outcomes, so the user can scan again after coming back from the
                // chooser.
                rescan.setVisibility(View.VISIBLE);
                if (bleDevices.isEmpty()) {
                    scanState.setText(R.string.bleprov_scan_none);
                    return;
                }
                scanState.setText("");
                Intent intent = new Intent(BleScanActivity.this, BleChooseActivity.class);
                // BleDevice is Parcelable, so the chooser reads the list back from the same
                // "bleDevices" key.
                intent.putParcelableArrayListExtra("bleDevices", bleDevices);
                startActivity(intent);
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Asks BleUtils to cancel its link as the bottom screen of the flow goes away.
        BleUtils.getInstance().cancelLink();
        super.onDestroy();
    }
}
