/*
 * Binds the layout activity_device_setting. inflate builds the tree and calls bind, which finds
 * ll_offline, a Material TabLayout and a ManualViewPager by id, in that order, and stores them
 * with the LinearLayout root. A binding exists only when all three are found; otherwise bind
 * throws naming the first missing id.
 */
package com.calmeto.smarthelper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmeto.smarthelper.R;
import com.calmeto.smarthelper.mesh.widget.ManualViewPager;
import com.google.android.material.tabs.TabLayout;

/**
 * 设备配置
 */
public final class ActivityDeviceSettingBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * All view fields are final and non-null once bind returns.
     */
    @NonNull
    public final LinearLayout llOffline;

    @NonNull
    public final TabLayout tabDeviceSetting;

    /**
     * Typed as ManualViewPager, so the view with id vp_setting must be of that class, or the
     * assignment in bind fails with ClassCastException.
     */
    @NonNull
    public final ManualViewPager vpSetting;

    private ActivityDeviceSettingBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout llOffline, @NonNull TabLayout tabDeviceSetting,
            @NonNull ManualViewPager vpSetting) {
        this.rootView = rootView;
        this.llOffline = llOffline;
        this.tabDeviceSetting = tabDeviceSetting;
        this.vpSetting = vpSetting;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityDeviceSettingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityDeviceSettingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the returned view is this layout's root. Any attaching happens
        // below and requires a non-null parent.
        View root = inflater.inflate(R.layout.activity_device_setting, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityDeviceSettingBinding bind(@NonNull View rootView) {
        int id;
        // id is reassigned before each lookup, so a break leaves it naming the view that was not
        // found. For example, a missing tab_device_setting is reported even if vp_setting is also
        // absent.
        missingId: {
            id = R.id.ll_offline;
            LinearLayout llOffline = ViewBindings.findChildViewById(rootView, id);
            if (llOffline == null) {
                break missingId;
            }

            id = R.id.tab_device_setting;
            TabLayout tabDeviceSetting = ViewBindings.findChildViewById(rootView, id);
            if (tabDeviceSetting == null) {
                break missingId;
            }

            id = R.id.vp_setting;
            ManualViewPager vpSetting = ViewBindings.findChildViewById(rootView, id);
            if (vpSetting == null) {
                break missingId;
            }

            // Reached only when all three lookups succeeded; the cast fails with
            // ClassCastException unless the root is a LinearLayout.
            return new ActivityDeviceSettingBinding((LinearLayout) rootView, llOffline,
                    tabDeviceSetting, vpSetting);
        }
        // Converts the id to its resource name for the message, then throws an unchecked
        // NullPointerException.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
