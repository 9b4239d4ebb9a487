// Stub: small working replacement of RxPermissions for RxJava 2 (not served) over the platform
// runtime-permission API: the activity's result registry asks and the answer is emitted.
package com.tbruyelle.rxpermissions2;

import android.content.pm.PackageManager;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import java.util.concurrent.atomic.AtomicInteger;

import io.reactivex.Observable;
import io.reactivex.subjects.SingleSubject;

/**
 * request(permissions...) emits one Boolean, true only when every permission is granted, then
 * completes. Permissions already granted need no question; the rest are asked from the user
 * (ActivityCompat.requestPermissions underneath).
 */
public class RxPermissions {

    private static final AtomicInteger sRequestCount = new AtomicInteger();

    private final FragmentActivity mActivity;

    public RxPermissions(@NonNull FragmentActivity activity) {
        mActivity = activity;
    }

    public Observable<Boolean> request(final String... permissions) {
        return Observable.defer(() -> {
            if (allGranted(permissions)) {
                return Observable.just(true);
            }
            SingleSubject<Boolean> answer = SingleSubject.create();
            String key = "com.tbruyelle.rxpermissions2.request#" + sRequestCount.getAndIncrement();
            ActivityResultLauncher<String[]>[] launcher = new ActivityResultLauncher[1];
            launcher[0] = mActivity.getActivityResultRegistry().register(key,
                    new ActivityResultContracts.RequestMultiplePermissions(), result -> {
                        launcher[0].unregister();
                        answer.onSuccess(allGranted(permissions));
                    });
            launcher[0].launch(permissions);
            return answer.toObservable();
        });
    }

    private boolean allGranted(String... permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(mActivity, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }
}
