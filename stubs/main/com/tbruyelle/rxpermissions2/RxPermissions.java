// Stub: small working replacement of RxPermissions for RxJava 2 (not served) over the platform
// runtime-permission API: a headless AndroidX fragment asks and emits the answer.
package com.tbruyelle.rxpermissions2;

import android.content.pm.PackageManager;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

/**
 * request(permissions...) emits one Boolean, true only when every permission is granted, then
 * completes. Permissions already granted need no question; the rest are asked from the user.
 */
public class RxPermissions {

    static final String TAG = "com.tbruyelle.rxpermissions2.RxPermissionsFragment";

    private final FragmentActivity mActivity;

    public RxPermissions(@NonNull FragmentActivity activity) {
        mActivity = activity;
    }

    public Observable<Boolean> request(final String... permissions) {
        return Observable.defer(() -> {
            if (allGranted(permissions)) {
                return Observable.just(true);
            }
            RxPermissionsFragment fragment = new RxPermissionsFragment();
            Observable<Boolean> result = fragment.ask(permissions);
            FragmentManager fragmentManager = mActivity.getSupportFragmentManager();
            fragmentManager.beginTransaction().add(fragment, TAG).commitAllowingStateLoss();
            return result;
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

    /**
     * Headless fragment: asks once when resumed, emits the answer and removes itself.
     */
    public static class RxPermissionsFragment extends Fragment {

        private static final int REQUEST_CODE = 42;

        private final PublishSubject<Boolean> mSubject = PublishSubject.create();
        private String[] mPermissions;
        private boolean mRequested;

        Observable<Boolean> ask(String[] permissions) {
            mPermissions = permissions;
            return mSubject;
        }

        @Override
        public void onResume() {
            super.onResume();
            if (!mRequested && mPermissions != null) {
                mRequested = true;
                requestPermissions(mPermissions, REQUEST_CODE);
            }
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
            if (requestCode != REQUEST_CODE) {
                return;
            }
            boolean granted = true;
            for (String permission : mPermissions) {
                if (ContextCompat.checkSelfPermission(requireContext(), permission) != PackageManager.PERMISSION_GRANTED) {
                    granted = false;
                }
            }
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            mSubject.onNext(granted);
            mSubject.onComplete();
        }
    }
}
