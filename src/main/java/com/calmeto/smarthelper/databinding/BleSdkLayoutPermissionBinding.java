/*
 * Gives typed access to the fourteen child views of the ble_sdk_layout_permission layout, so
 * callers avoid repeated id lookups. Both inflate overloads end in bind, and bind can also take a
 * root inflated elsewhere. bind resolves every child id in a fixed order, then either builds the
 * holder or throws on the first id it cannot find. A holder that exists therefore has all its
 * fields set. The root must be a ConstraintLayout, since bind casts it.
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

public final class BleSdkLayoutPermissionBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot; it is the same object that was passed to
     * bind, cast rather than copied.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView imgBle;

    @NonNull
    public final ImageView imgBleLocationPermission;

    @NonNull
    public final ImageView imgBleOpen;

    @NonNull
    public final ConstraintLayout layoutBleLocationPermission;

    @NonNull
    public final ConstraintLayout layoutBleOpen;

    @NonNull
    public final View lineBlePermission;

    @NonNull
    public final View lineSetting;

    @NonNull
    public final TextView tvBleLocationPermissionSetting;

    @NonNull
    public final TextView tvLocationPermission;

    @NonNull
    public final TextView tvPermission;

    @NonNull
    public final TextView tvPermissionBleOpen;

    @NonNull
    public final TextView tvPermissionLocation;

    @NonNull
    public final TextView tvPermissionSettingBle;

    @NonNull
    public final TextView tvTips;

    /**
     * Private, so instances come only from bind, after it has checked that none of the fourteen
     * views is null; it only stores references and does no lookups itself.
     */
    private BleSdkLayoutPermissionBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgBle,
            @NonNull ImageView imgBleLocationPermission, @NonNull ImageView imgBleOpen,
            @NonNull ConstraintLayout layoutBleLocationPermission, @NonNull ConstraintLayout layoutBleOpen,
            @NonNull View lineBlePermission, @NonNull View lineSetting,
            @NonNull TextView tvBleLocationPermissionSetting, @NonNull TextView tvLocationPermission,
            @NonNull TextView tvPermission, @NonNull TextView tvPermissionBleOpen,
            @NonNull TextView tvPermissionLocation, @NonNull TextView tvPermissionSettingBle,
            @NonNull TextView tvTips) {
        this.rootView = rootView;
        this.imgBle = imgBle;
        this.imgBleLocationPermission = imgBleLocationPermission;
        this.imgBleOpen = imgBleOpen;
        this.layoutBleLocationPermission = layoutBleLocationPermission;
        this.layoutBleOpen = layoutBleOpen;
        this.lineBlePermission = lineBlePermission;
        this.lineSetting = lineSetting;
        this.tvBleLocationPermissionSetting = tvBleLocationPermissionSetting;
        this.tvLocationPermission = tvLocationPermission;
        this.tvPermission = tvPermission;
        this.tvPermissionBleOpen = tvPermissionBleOpen;
        this.tvPermissionLocation = tvPermissionLocation;
        this.tvPermissionSettingBle = tvPermissionSettingBle;
        this.tvTips = tvTips;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BleSdkLayoutPermissionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BleSdkLayoutPermissionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.ble_sdk_layout_permission, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BleSdkLayoutPermissionBinding bind(@NonNull View rootView) {
        // On a missing view, id keeps the id of the view that was not found.
        int id;
        // Breaking out of this labelled block is the only way to reach the throw below; the normal
        // path leaves through the return at its end.
        missingId: {
            id = R.id.img_ble;
            ImageView imgBle = ViewBindings.findChildViewById(rootView, id);
            if (imgBle == null) {
                break missingId;
            }

            id = R.id.img_ble_location_permission;
            ImageView imgBleLocationPermission = ViewBindings.findChildViewById(rootView, id);
            if (imgBleLocationPermission == null) {
                break missingId;
            }

            id = R.id.img_ble_open;
            ImageView imgBleOpen = ViewBindings.findChildViewById(rootView, id);
            if (imgBleOpen == null) {
                break missingId;
            }

            id = R.id.layout_ble_location_permission;
            ConstraintLayout layoutBleLocationPermission = ViewBindings.findChildViewById(rootView, id);
            if (layoutBleLocationPermission == null) {
                break missingId;
            }

            id = R.id.layout_ble_open;
            ConstraintLayout layoutBleOpen = ViewBindings.findChildViewById(rootView, id);
            if (layoutBleOpen == null) {
                break missingId;
            }

            id = R.id.line_ble_permission;
            View lineBlePermission = ViewBindings.findChildViewById(rootView, id);
            if (lineBlePermission == null) {
                break missingId;
            }

            id = R.id.line_setting;
            View lineSetting = ViewBindings.findChildViewById(rootView, id);
            if (lineSetting == null) {
                break missingId;
            }

            id = R.id.tv_ble_location_permission_setting;
            TextView tvBleLocationPermissionSetting = ViewBindings.findChildViewById(rootView, id);
            if (tvBleLocationPermissionSetting == null) {
                break missingId;
            }

            id = R.id.tv_location_permission;
            TextView tvLocationPermission = ViewBindings.findChildViewById(rootView, id);
            if (tvLocationPermission == null) {
                break missingId;
            }

            id = R.id.tv_permission;
            TextView tvPermission = ViewBindings.findChildViewById(rootView, id);
            if (tvPermission == null) {
                break missingId;
            }

            id = R.id.tv_permission_ble_open;
            TextView tvPermissionBleOpen = ViewBindings.findChildViewById(rootView, id);
            if (tvPermissionBleOpen == null) {
                break missingId;
            }

            id = R.id.tv_permission_location;
            TextView tvPermissionLocation = ViewBindings.findChildViewById(rootView, id);
            if (tvPermissionLocation == null) {
                break missingId;
            }

            id = R.id.tv_permission_setting_ble;
            TextView tvPermissionSettingBle = ViewBindings.findChildViewById(rootView, id);
            if (tvPermissionSettingBle == null) {
                break missingId;
            }

            id = R.id.tv_tips;
            TextView tvTips = ViewBindings.findChildViewById(rootView, id);
            if (tvTips == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a ConstraintLayout; any other root type
            // throws a ClassCastException here, even when every child was found.
            return new BleSdkLayoutPermissionBinding((ConstraintLayout) rootView, imgBle,
                    imgBleLocationPermission, imgBleOpen, layoutBleLocationPermission, layoutBleOpen,
                    lineBlePermission, lineSetting, tvBleLocationPermissionSetting, tvLocationPermission,
                    tvPermission, tvPermissionBleOpen, tvPermissionLocation, tvPermissionSettingBle, tvTips);
        }
        // getResourceName turns the numeric id into its full package:type/entry name, so the
        // message names the view from the layout instead of a bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing instead of returning null keeps bind's NonNull result true, so callers never
        // receive a partly filled holder.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
