/*
 * Gives typed access to one image view and three text views in the ble_sdk_layout_permission_new
 * layout, whose root is a ConstraintLayout. Both inflate overloads end in bind. bind looks each id
 * up in turn and either builds the holder with all four views or throws on the first id it cannot
 * find.
 */
package com.calmeto.smarthelper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmeto.smarthelper.R;

public final class BleSdkLayoutPermissionNewBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView iv;

    @NonNull
    public final TextView tvOpenPermission;

    @NonNull
    public final TextView tvPermission;

    @NonNull
    public final TextView tvPermissionTips;

    /**
     * Private, so the only instances are those bind builds after confirming that all four views
     * exist.
     */
    private BleSdkLayoutPermissionNewBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView iv,
            @NonNull TextView tvOpenPermission, @NonNull TextView tvPermission,
            @NonNull TextView tvPermissionTips) {
        this.rootView = rootView;
        this.iv = iv;
        this.tvOpenPermission = tvOpenPermission;
        this.tvPermission = tvPermission;
        this.tvPermissionTips = tvPermissionTips;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BleSdkLayoutPermissionNewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BleSdkLayoutPermissionNewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.ble_sdk_layout_permission_new, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BleSdkLayoutPermissionNewBinding bind(@NonNull View rootView) {
        // On a missing view, id keeps the id of the view that was not found.
        int id;
        missingId: {
            id = R.id.iv;
            ImageView iv = ViewBindings.findChildViewById(rootView, id);
            if (iv == null) {
                break missingId;
            }

            id = R.id.tv_open_permission;
            TextView tvOpenPermission = ViewBindings.findChildViewById(rootView, id);
            if (tvOpenPermission == null) {
                break missingId;
            }

            id = R.id.tv_permission;
            TextView tvPermission = ViewBindings.findChildViewById(rootView, id);
            if (tvPermission == null) {
                break missingId;
            }

            id = R.id.tv_permission_tips;
            TextView tvPermissionTips = ViewBindings.findChildViewById(rootView, id);
            if (tvPermissionTips == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a ConstraintLayout; otherwise a
            // ClassCastException is thrown here even though all children were found.
            return new BleSdkLayoutPermissionNewBinding((ConstraintLayout) rootView, iv, tvOpenPermission,
                    tvPermission, tvPermissionTips);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
