/*
 * Binds the remote-control setting screen, a LinearLayout holding a TabLayout, a TextView and a
 * ManualViewPager. Inflation parses R.layout.activity_rmt_ctrl_setting and passes the tree to
 * bind. bind resolves tab_device_setting, tv_ol_st and vp_setting in order. It builds the binding
 * only when all three exist, and otherwise throws with the name of the first missing id.
 */
package com.calmeto.smarthelper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmeto.smarthelper.R;
import com.calmeto.smarthelper.mesh.widget.ManualViewPager;
import com.google.android.material.tabs.TabLayout;

public final class ActivityRmtCtrlSettingBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TabLayout tabDeviceSetting;

    @NonNull
    public final TextView tvOlSt;

    /**
     * The view under vp_setting must be a ManualViewPager or a subclass for the typed lookup in
     * bind to succeed.
     */
    @NonNull
    public final ManualViewPager vpSetting;

    private ActivityRmtCtrlSettingBinding(@NonNull LinearLayout rootView,
            @NonNull TabLayout tabDeviceSetting, @NonNull TextView tvOlSt,
            @NonNull ManualViewPager vpSetting) {
        this.rootView = rootView;
        this.tabDeviceSetting = tabDeviceSetting;
        this.tvOlSt = tvOlSt;
        this.vpSetting = vpSetting;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityRmtCtrlSettingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityRmtCtrlSettingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToRoot false so that attaching stays under attachToParent; parent
        // still supplies layout params when non-null.
        View root = inflater.inflate(R.layout.activity_rmt_ctrl_setting, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityRmtCtrlSettingBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id, which is then reported.
        int id;
        missingId: {
            // Example: if tab_device_setting exists but tv_ol_st does not, the search stops at the
            // second check, and vp_setting is never looked up. id then holds R.id.tv_ol_st.
            id = R.id.tab_device_setting;
            TabLayout tabDeviceSetting = ViewBindings.findChildViewById(rootView, id);
            if (tabDeviceSetting == null) {
                break missingId;
            }

            id = R.id.tv_ol_st;
            TextView tvOlSt = ViewBindings.findChildViewById(rootView, id);
            if (tvOlSt == null) {
                break missingId;
            }

            id = R.id.vp_setting;
            ManualViewPager vpSetting = ViewBindings.findChildViewById(rootView, id);
            if (vpSetting == null) {
                break missingId;
            }

            // The cast expects the root to be a LinearLayout; a root of another type throws
            // ClassCastException after all three lookups have passed.
            return new ActivityRmtCtrlSettingBinding((LinearLayout) rootView, tabDeviceSetting,
                    tvOlSt, vpSetting);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
