/*
 * Binds the layout activity_device_config, whose LinearLayout root must contain a RecyclerView
 * with id rv_dev_cfg. inflate builds the tree and calls bind, which either returns a binding
 * holding the root and that list or throws naming the missing id.
 */
package com.calmeto.smarthelper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmeto.smarthelper.R;

public final class ActivityDeviceConfigBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Non-null whenever a binding exists, because bind constructs one only after this lookup
     * succeeds.
     */
    @NonNull
    public final RecyclerView rvDevCfg;

    private ActivityDeviceConfigBinding(@NonNull LinearLayout rootView,
            @NonNull RecyclerView rvDevCfg) {
        this.rootView = rootView;
        this.rvDevCfg = rvDevCfg;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityDeviceConfigBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityDeviceConfigBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so the inflater hands back the layout's own root. Attaching, if
        // requested, happens below and needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_device_config, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityDeviceConfigBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Only one lookup, so a failure here always reports rv_dev_cfg.
            id = R.id.rv_dev_cfg;
            RecyclerView rvDevCfg = ViewBindings.findChildViewById(rootView, id);
            if (rvDevCfg == null) {
                break missingId;
            }

            // The cast fails with ClassCastException unless the layout's top view is a
            // LinearLayout.
            return new ActivityDeviceConfigBinding((LinearLayout) rootView, rvDevCfg);
        }
        // Builds a readable message from the id's resource name, then throws an unchecked
        // NullPointerException.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
