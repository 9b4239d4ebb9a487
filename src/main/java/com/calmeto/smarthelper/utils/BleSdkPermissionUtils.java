package com.calmeto.smarthelper.utils;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.view.LayoutInflater;

import androidx.activity.result.ActivityResultLauncher;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.calmeto.smarthelper.R;
import com.calmeto.smarthelper.databinding.BleSdkLayoutBleOpenBinding;
import com.calmeto.smarthelper.databinding.BleSdkLayoutPermissionNewBinding;
import com.calmeto.smarthelper.listener.BleScanListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Gets the BLE scan going: the runtime permissions it needs, then Bluetooth on, then the scan.
 * isOpenDialog tells the scan screen what is being waited for: 0 nothing, 4 the location
 * permissions, 5 the Android 12 Bluetooth permissions (the screen polls for both while they are
 * granted in the settings), 8 the "turn Bluetooth on" popup.
 */
public class BleSdkPermissionUtils {

    public static final int REQUEST_CODE_PERMISSION = 1201;

    private static final BleSdkPermissionUtils instance = new BleSdkPermissionUtils();

    private int isOpenDialog = 0;
    private final List<Dialog> dialogs = new ArrayList<>();

    public static BleSdkPermissionUtils getInstance() {
        return instance;
    }

    public int getIsOpenDialog() {
        return isOpenDialog;
    }

    public void setIsOpenDialog(int isOpenDialog) {
        this.isOpenDialog = isOpenDialog;
    }

    public boolean isAndroid12() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.S;
    }

    /**
     * HarmonyOS tells itself by the brand of com.huawei.system.BuildEx.
     */
    public boolean isHarmonyOs() {
        try {
            Class<?> buildEx = Class.forName("com.huawei.system.BuildEx");
            Object brand = buildEx.getMethod("getOsBrand").invoke(buildEx);
            return "harmony".equalsIgnoreCase(String.valueOf(brand));
        } catch (Throwable e) {
            return false;
        }
    }

    public boolean checkGPSIsOpen(Context context) {
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        return locationManager != null && locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    public boolean verifyPermissions(Context context, String... permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    private String[] scanPermissions() {
        if (isAndroid12()) {
            return new String[]{Manifest.permission.BLUETOOTH_ADVERTISE, Manifest.permission.BLUETOOTH_CONNECT,
                    Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.ACCESS_COARSE_LOCATION};
        }
        return new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
    }

    /**
     * The first check on opening the scan screen: the same as setPermissions, which explains what
     * is missing before asking.
     */
    public void setFirstPermissionPrompt(Activity activity, BluetoothAdapter adapter, ActivityResultLauncher<Intent> launcher, BleScanListener listener) {
        setPermissions(activity, adapter, launcher, listener);
    }

    /**
     * With every permission granted, goes on to initBluetooth. Otherwise asks for them and shows
     * why they are needed, with a way to the app's settings.
     */
    public void setPermissions(Activity activity, BluetoothAdapter adapter, ActivityResultLauncher<Intent> launcher, BleScanListener listener) {
        String[] permissions = scanPermissions();
        if (verifyPermissions(activity, permissions)) {
            initBluetooth(activity, adapter, launcher, listener);
            return;
        }
        isOpenDialog = isAndroid12() ? 5 : 4;
        ActivityCompat.requestPermissions(activity, permissions, REQUEST_CODE_PERMISSION);
        BleSdkLayoutPermissionNewBinding binding = BleSdkLayoutPermissionNewBinding.inflate(LayoutInflater.from(activity));
        Dialog dialog = show(activity, binding.getRoot());
        binding.tvOpenPermission.setOnClickListener(v -> {
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                    Uri.fromParts("package", activity.getPackageName(), null));
            activity.startActivity(intent);
            dialog.dismiss();
        });
    }

    /**
     * Bluetooth on: the scan starts; off: the system is asked to turn it on, the answer comes back
     * through the launcher.
     */
    public void initBluetooth(Activity activity, BluetoothAdapter adapter, ActivityResultLauncher<Intent> launcher, BleScanListener listener) {
        if (adapter == null) {
            return;
        }
        if (adapter.isEnabled()) {
            listener.startScan();
        } else {
            launcher.launch(new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE));
        }
    }

    /**
     * After a refusal to turn Bluetooth on: a popup that asks again.
     */
    public void setBlePopWindow(Activity activity, ActivityResultLauncher<Intent> launcher) {
        isOpenDialog = 8;
        BleSdkLayoutBleOpenBinding binding = BleSdkLayoutBleOpenBinding.inflate(LayoutInflater.from(activity));
        Dialog dialog = show(activity, binding.getRoot());
        binding.btnPermissionOpen.setOnClickListener(v -> {
            dialog.dismiss();
            launcher.launch(new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE));
        });
    }

    private Dialog show(Activity activity, android.view.View content) {
        Dialog dialog = new Dialog(activity, R.style.CommonDialog);
        dialog.setOwnerActivity(activity);
        dialog.setContentView(content);
        dialogs.add(dialog);
        dialog.setOnDismissListener(d -> dialogs.remove(dialog));
        dialog.show();
        return dialog;
    }

    public void dissAllDialog(Activity activity) {
        for (Dialog dialog : new ArrayList<>(dialogs)) {
            if (dialog.getOwnerActivity() == activity) {
                dialog.dismiss();
            }
        }
    }
}
