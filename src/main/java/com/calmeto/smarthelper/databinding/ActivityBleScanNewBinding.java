/*
 * Binds the layout activity_ble_scan_new. inflate builds the view tree and hands its root to bind,
 * which looks up eighteen child views by id in a fixed order and passes them, with the root, to
 * the private constructor. The title_bar child is wrapped in its own BleTitleLayoutBinding rather
 * than stored as a plain view. Either every lookup succeeds and a fully populated, immutable
 * binding is returned, or bind throws on the first id it cannot find, so callers never receive a
 * partly filled instance.
 */
package com.calmeto.smarthelper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmeto.smarthelper.R;

public final class ActivityBleScanNewBinding implements ViewBinding {
    /**
     * Root of the inflated layout. bind casts the view it receives to ConstraintLayout, so only a
     * tree whose top view is a ConstraintLayout can produce this binding.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Every public view field is non-null, because bind reaches the constructor only after each of
     * its lookups has returned a view.
     */
    @NonNull
    public final TextView bleDevicePair;

    @NonNull
    public final ConstraintLayout clHintRefresh;

    @NonNull
    public final ConstraintLayout clLinkedLayout;

    @NonNull
    public final ConstraintLayout constNearbyDevice;

    @NonNull
    public final ImageView imgBleNotFind;

    @NonNull
    public final ImageView ivRadar;

    @NonNull
    public final LinearLayout layoutBleTips;

    @NonNull
    public final LinearLayout llAddDevice;

    @NonNull
    public final RecyclerView rvScanDevice;

    /**
     * Holds a binding object rather than a View. bind finds the title_bar view and wraps it with
     * BleTitleLayoutBinding.bind, so that layout's children are reached through this field.
     */
    @NonNull
    public final BleTitleLayoutBinding titleBar;

    @NonNull
    public final TextView tvAddDevice;

    @NonNull
    public final TextView tvAddDeviceTips;

    @NonNull
    public final TextView tvBleDevice;

    @NonNull
    public final TextView tvCurrentConnectStatusRe;

    @NonNull
    public final TextView tvDeviceName;

    @NonNull
    public final TextView tvHelp;

    @NonNull
    public final TextView tvPnAddressDetail;

    @NonNull
    public final TextView tvRefresh;

    /**
     * Only stores references and checks nothing. All lookup and validation happens in bind, the
     * only caller.
     */
    private ActivityBleScanNewBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView bleDevicePair, @NonNull ConstraintLayout clHintRefresh,
            @NonNull ConstraintLayout clLinkedLayout, @NonNull ConstraintLayout constNearbyDevice,
            @NonNull ImageView imgBleNotFind, @NonNull ImageView ivRadar,
            @NonNull LinearLayout layoutBleTips, @NonNull LinearLayout llAddDevice,
            @NonNull RecyclerView rvScanDevice, @NonNull BleTitleLayoutBinding titleBar,
            @NonNull TextView tvAddDevice, @NonNull TextView tvAddDeviceTips,
            @NonNull TextView tvBleDevice, @NonNull TextView tvCurrentConnectStatusRe,
            @NonNull TextView tvDeviceName, @NonNull TextView tvHelp,
            @NonNull TextView tvPnAddressDetail, @NonNull TextView tvRefresh) {
        this.rootView = rootView;
        this.bleDevicePair = bleDevicePair;
        this.clHintRefresh = clHintRefresh;
        this.clLinkedLayout = clLinkedLayout;
        this.constNearbyDevice = constNearbyDevice;
        this.imgBleNotFind = imgBleNotFind;
        this.ivRadar = ivRadar;
        this.layoutBleTips = layoutBleTips;
        this.llAddDevice = llAddDevice;
        this.rvScanDevice = rvScanDevice;
        this.titleBar = titleBar;
        this.tvAddDevice = tvAddDevice;
        this.tvAddDeviceTips = tvAddDeviceTips;
        this.tvBleDevice = tvBleDevice;
        this.tvCurrentConnectStatusRe = tvCurrentConnectStatusRe;
        this.tvDeviceName = tvDeviceName;
        this.tvHelp = tvHelp;
        this.tvPnAddressDetail = tvPnAddressDetail;
        this.tvRefresh = tvRefresh;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityBleScanNewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityBleScanNewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is never told to attach here. With attachToRoot false, LayoutInflater
        // returns the layout's own root instead of the parent, and a non-null parent is still used
        // to build matching layout params. Attaching is done separately below.
        View root = inflater.inflate(R.layout.activity_ble_scan_new, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityBleScanNewBinding bind(@NonNull View rootView) {
        // Set before each lookup, so that when a lookup fails and control leaves the block, it
        // still holds the id that was missing.
        int id;
        // Labeled block used as a forward jump: any break skips the return and falls through to
        // the error path. Lookups run in a fixed order, so only the first missing id is reported
        // even if several are absent. The label and the later String share a name but live in
        // separate namespaces.
        missingId: {
            id = R.id.ble_device_pair;
            TextView bleDevicePair = ViewBindings.findChildViewById(rootView, id);
            if (bleDevicePair == null) {
                break missingId;
            }

            id = R.id.cl_hint_refresh;
            ConstraintLayout clHintRefresh = ViewBindings.findChildViewById(rootView, id);
            if (clHintRefresh == null) {
                break missingId;
            }

            id = R.id.cl_linked_layout;
            ConstraintLayout clLinkedLayout = ViewBindings.findChildViewById(rootView, id);
            if (clLinkedLayout == null) {
                break missingId;
            }

            id = R.id.const_nearby_device;
            ConstraintLayout constNearbyDevice = ViewBindings.findChildViewById(rootView, id);
            if (constNearbyDevice == null) {
                break missingId;
            }

            id = R.id.img_ble_not_find;
            ImageView imgBleNotFind = ViewBindings.findChildViewById(rootView, id);
            if (imgBleNotFind == null) {
                break missingId;
            }

            id = R.id.iv_radar;
            ImageView ivRadar = ViewBindings.findChildViewById(rootView, id);
            if (ivRadar == null) {
                break missingId;
            }

            id = R.id.layout_ble_tips;
            LinearLayout layoutBleTips = ViewBindings.findChildViewById(rootView, id);
            if (layoutBleTips == null) {
                break missingId;
            }

            id = R.id.ll_add_device;
            LinearLayout llAddDevice = ViewBindings.findChildViewById(rootView, id);
            if (llAddDevice == null) {
                break missingId;
            }

            id = R.id.rv_scan_device;
            RecyclerView rvScanDevice = ViewBindings.findChildViewById(rootView, id);
            if (rvScanDevice == null) {
                break missingId;
            }

            id = R.id.title_bar;
            // Looked up as a plain View because it is handed to BleTitleLayoutBinding.bind below
            // instead of being stored directly.
            View titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }
            // Runs only after the null check above, so the nested bind always gets a real view.
            // Anything it throws propagates out of this method uncaught.
            BleTitleLayoutBinding binding_titleBar = BleTitleLayoutBinding.bind(titleBar);

            id = R.id.tv_add_device;
            TextView tvAddDevice = ViewBindings.findChildViewById(rootView, id);
            if (tvAddDevice == null) {
                break missingId;
            }

            id = R.id.tv_add_device_tips;
            TextView tvAddDeviceTips = ViewBindings.findChildViewById(rootView, id);
            if (tvAddDeviceTips == null) {
                break missingId;
            }

            id = R.id.tv_ble_device;
            TextView tvBleDevice = ViewBindings.findChildViewById(rootView, id);
            if (tvBleDevice == null) {
                break missingId;
            }

            id = R.id.tv_current_connect_status_re;
            TextView tvCurrentConnectStatusRe = ViewBindings.findChildViewById(rootView, id);
            if (tvCurrentConnectStatusRe == null) {
                break missingId;
            }

            id = R.id.tv_device_name;
            TextView tvDeviceName = ViewBindings.findChildViewById(rootView, id);
            if (tvDeviceName == null) {
                break missingId;
            }

            id = R.id.tv_help;
            TextView tvHelp = ViewBindings.findChildViewById(rootView, id);
            if (tvHelp == null) {
                break missingId;
            }

            id = R.id.tv_pn_address_detail;
            TextView tvPnAddressDetail = ViewBindings.findChildViewById(rootView, id);
            if (tvPnAddressDetail == null) {
                break missingId;
            }

            id = R.id.tv_refresh;
            TextView tvRefresh = ViewBindings.findChildViewById(rootView, id);
            if (tvRefresh == null) {
                break missingId;
            }

            // Reached only when all eighteen lookups succeeded. The cast throws ClassCastException
            // if rootView is not a ConstraintLayout.
            return new ActivityBleScanNewBinding((ConstraintLayout) rootView, bleDevicePair,
                    clHintRefresh, clLinkedLayout, constNearbyDevice, imgBleNotFind, ivRadar,
                    layoutBleTips, llAddDevice, rvScanDevice, binding_titleBar, tvAddDevice,
                    tvAddDeviceTips, tvBleDevice, tvCurrentConnectStatusRe, tvDeviceName, tvHelp,
                    tvPnAddressDetail, tvRefresh);
        }
        // Turns the numeric id into its resource name of the form package:type/entry. For example,
        // if tv_help were the first absent view, the name would end in id/tv_help.
        String missingId = rootView.getResources().getResourceName(id);
        // An unchecked exception, so nothing forces callers to handle it. It fires whenever the
        // inflated tree lacks an id this class requires.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
