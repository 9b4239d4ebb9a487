/*
 * Binds the layout activity_device_provision. inflate creates the tree and calls bind, which looks
 * up btn_add_all, btn_remote_scan, rv_devices and tv_log in that order, then builds the binding
 * around the LinearLayout root. The first id that cannot be found aborts bind with an exception,
 * so every field of a returned binding is set.
 */
package com.calmeto.smarthelper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmeto.smarthelper.R;

public final class ActivityDeviceProvisionBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Public final fields, non-null once bind has returned.
     */
    @NonNull
    public final Button btnAddAll;

    @NonNull
    public final Button btnRemoteScan;

    @NonNull
    public final RecyclerView rvDevices;

    /**
     * Declared as a Button, so the view carrying tv_log must be a Button, or the assignment in
     * bind fails with ClassCastException.
     */
    @NonNull
    public final Button tvLog;

    private ActivityDeviceProvisionBinding(@NonNull LinearLayout rootView,
            @NonNull Button btnAddAll, @NonNull Button btnRemoteScan,
            @NonNull RecyclerView rvDevices, @NonNull Button tvLog) {
        this.rootView = rootView;
        this.btnAddAll = btnAddAll;
        this.btnRemoteScan = btnRemoteScan;
        this.rvDevices = rvDevices;
        this.tvLog = tvLog;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityDeviceProvisionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityDeviceProvisionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching so bind receives the layout's own root, not the parent. A
        // non-null parent still provides layout params.
        View root = inflater.inflate(R.layout.activity_device_provision, parent, false);
        // With attachToParent true, parent must not be null, since addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityDeviceProvisionBinding bind(@NonNull View rootView) {
        int id;
        // If rv_devices is missing, the two buttons are found first, then id holds the rv_devices
        // id when the block is left, and tv_log is never looked up.
        missingId: {
            id = R.id.btn_add_all;
            Button btnAddAll = ViewBindings.findChildViewById(rootView, id);
            if (btnAddAll == null) {
                break missingId;
            }

            id = R.id.btn_remote_scan;
            Button btnRemoteScan = ViewBindings.findChildViewById(rootView, id);
            if (btnRemoteScan == null) {
                break missingId;
            }

            id = R.id.rv_devices;
            RecyclerView rvDevices = ViewBindings.findChildViewById(rootView, id);
            if (rvDevices == null) {
                break missingId;
            }

            id = R.id.tv_log;
            Button tvLog = ViewBindings.findChildViewById(rootView, id);
            if (tvLog == null) {
                break missingId;
            }

            // Reached only after all four lookups succeeded; the root must be a LinearLayout for
            // the cast to succeed.
            return new ActivityDeviceProvisionBinding((LinearLayout) rootView, btnAddAll,
                    btnRemoteScan, rvDevices, tvLog);
        }
        // Resolves the last assigned id to its resource name and throws, so the message names
        // exactly the view that was missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
