/*
 * Asks for runtime permissions through RxPermissions and reports through IPermissionListener,
 * where a grant is confirmed with an app-ops check before permissionGranted runs.
 * verifyPermissions separately checks that every permission is already granted.
 */
package com.calmeto.ble.util;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.app.AppOpsManagerCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.tbruyelle.rxpermissions2.RxPermissions;

public class PermissionUtils {
    //存储权限
    public static final String PERMISSION_STORAGE_READ = Manifest.permission.READ_EXTERNAL_STORAGE;
    public static final String PERMISSION_STORAGE_WRITE = Manifest.permission.WRITE_EXTERNAL_STORAGE;
    public static final String PERMISSION_CAMERA = Manifest.permission.CAMERA;

    public interface IPermissionListener {
        void permissionGranted();

        void permissionDenied();
    }

    public static void requestPermission(Context context, IPermissionListener permissionListener, String... permissions) {
        // Below Android 6.0 permissions are granted at install, so the listener is told granted
        // without asking.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            permissionListener.permissionGranted();
        } else {
            // 采用RxPermission框架申请权限
            try {
                // The cast needs a FragmentActivity; any other context throws here, the exception
                // is printed and the listener gets no call.
                RxPermissions rxPermission = new RxPermissions((FragmentActivity) context);
                // request emits a single boolean, true only when every listed permission was
                // granted.
                rxPermission.request(permissions).subscribe(granted -> {
                    if (granted) {
                        // 到这里是因为在6.0以上、且已获得了权限
                        if (hasOpsPermission(context, permissions)) {
                            permissionListener.permissionGranted();
                        } else {
                            permissionListener.permissionDenied();
                        }
                    } else {
                        // 权限被禁止了
                        permissionListener.permissionDenied();
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public static boolean hasOpsPermission(Context context, String... permissions) {
        // Returns true as soon as any one permission's app-op is allowed, so one allowed op among
        // several is enough; an empty array gives false.
        for (String permission : permissions) {
            //Android 原生SDK提供了AppOpsManagerCompat类，在运行时，可以通过此类判断当前应用是否授权开启权限
            int res = AppOpsManagerCompat.noteProxyOp(context, AppOpsManagerCompat.permissionToOp(permission), context.getPackageName());
            if (res == AppOpsManagerCompat.MODE_ALLOWED) {
                return true;
            }
        }
        return false;
    }

    public static boolean verifyPermissions(Context context, String... permissions) {
        boolean isGranted = true;
        // Every permission is checked with no early exit; an empty array leaves the result true.
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                isGranted = false;
            }
        }
        return isGranted;
    }
}
