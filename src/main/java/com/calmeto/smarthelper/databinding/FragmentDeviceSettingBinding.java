/*
 * Holds typed references to the views of the fragment_device_setting layout, whose root is a
 * LinearLayout. inflate builds the layout, attaches it to a parent only on request, and passes the
 * root to bind. bind resolves fifteen child views by id in a fixed order and builds the binding
 * through the private constructor only if all were found. Otherwise it throws a
 * NullPointerException naming the first missing id, so every public field of a returned instance
 * is a view inside getRoot's tree.
 */
package com.calmeto.smarthelper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmeto.smarthelper.R;

/**
 * Fields are final and assigned once; because only bind reaches the private constructor, all
 * fifteen public fields are non-null.
 */
public final class FragmentDeviceSettingBinding implements ViewBinding {
    /**
     * The root passed to bind, cast to LinearLayout at the end of bind, so a root of another type
     * fails there with ClassCastException.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button btnKick;

    @NonNull
    public final CheckBox cbPub;

    @NonNull
    public final CheckBox cbRelay;

    @NonNull
    public final TextView tvMac;

    @NonNull
    public final TextView tvPub;

    @NonNull
    public final TextView tvRelay;

    @NonNull
    public final CardView viewConfig;

    @NonNull
    public final CardView viewCps;

    @NonNull
    public final CardView viewNetKey;

    @NonNull
    public final CardView viewOta;

    @NonNull
    public final CardView viewPub;

    @NonNull
    public final CardView viewRelay;

    @NonNull
    public final CardView viewScheduler;

    @NonNull
    public final CardView viewSub;

    @NonNull
    public final CardView viewSubnet;

    /**
     * Stores the arguments as given. The order must match the call in bind, because nine
     * parameters are CardView and three are TextView, and swapped ones would still compile.
     */
    private FragmentDeviceSettingBinding(@NonNull LinearLayout rootView, @NonNull Button btnKick,
            @NonNull CheckBox cbPub, @NonNull CheckBox cbRelay, @NonNull TextView tvMac,
            @NonNull TextView tvPub, @NonNull TextView tvRelay, @NonNull CardView viewConfig,
            @NonNull CardView viewCps, @NonNull CardView viewNetKey, @NonNull CardView viewOta,
            @NonNull CardView viewPub, @NonNull CardView viewRelay,
            @NonNull CardView viewScheduler, @NonNull CardView viewSub,
            @NonNull CardView viewSubnet) {
        this.rootView = rootView;
        this.btnKick = btnKick;
        this.cbPub = cbPub;
        this.cbRelay = cbRelay;
        this.tvMac = tvMac;
        this.tvPub = tvPub;
        this.tvRelay = tvRelay;
        this.viewConfig = viewConfig;
        this.viewCps = viewCps;
        this.viewNetKey = viewNetKey;
        this.viewOta = viewOta;
        this.viewPub = viewPub;
        this.viewRelay = viewRelay;
        this.viewScheduler = viewScheduler;
        this.viewSub = viewSub;
        this.viewSubnet = viewSubnet;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * No parent means the root's layout attributes are dropped and the view stays detached until
     * the caller adds it somewhere.
     */
    @NonNull
    public static FragmentDeviceSettingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentDeviceSettingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is used only to build LayoutParams; attaching happens through the explicit
        // addView below.
        View root = inflater.inflate(R.layout.fragment_device_setting, parent, false);
        // attachToParent true with a null parent throws NullPointerException at addView, so a
        // parent is required whenever attaching is asked for.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after the view is attached, so a missing view throws even though the root is
        // already in parent.
        return bind(root);
    }

    /**
     * Checks ids in the order shown and stops at the first one missing. For example, if view_ota
     * is absent, the nine lookups before it succeed, the tenth breaks out, and the message names
     * view_ota even when later ids are also missing.
     */
    @NonNull
    public static FragmentDeviceSettingBinding bind(@NonNull View rootView) {
        // Any missing view breaks out with its id, which is reported in the exception below.
        int id;
        // Each failed lookup leaves id holding the id just tried and breaks past the return, so
        // the code after the block knows which view was missing.
        missingId: {
            id = R.id.btn_kick;
            // findChildViewById searches the root's descendants and returns a generic type that is
            // assigned to Button here, so a view with this id but an incompatible class fails with
            // ClassCastException rather than reaching the null check.
            Button btnKick = ViewBindings.findChildViewById(rootView, id);
            if (btnKick == null) {
                break missingId;
            }

            id = R.id.cb_pub;
            CheckBox cbPub = ViewBindings.findChildViewById(rootView, id);
            if (cbPub == null) {
                break missingId;
            }

            id = R.id.cb_relay;
            CheckBox cbRelay = ViewBindings.findChildViewById(rootView, id);
            if (cbRelay == null) {
                break missingId;
            }

            id = R.id.tv_mac;
            TextView tvMac = ViewBindings.findChildViewById(rootView, id);
            if (tvMac == null) {
                break missingId;
            }

            id = R.id.tv_pub;
            TextView tvPub = ViewBindings.findChildViewById(rootView, id);
            if (tvPub == null) {
                break missingId;
            }

            id = R.id.tv_relay;
            TextView tvRelay = ViewBindings.findChildViewById(rootView, id);
            if (tvRelay == null) {
                break missingId;
            }

            id = R.id.view_config;
            CardView viewConfig = ViewBindings.findChildViewById(rootView, id);
            if (viewConfig == null) {
                break missingId;
            }

            id = R.id.view_cps;
            CardView viewCps = ViewBindings.findChildViewById(rootView, id);
            if (viewCps == null) {
                break missingId;
            }

            id = R.id.view_net_key;
            CardView viewNetKey = ViewBindings.findChildViewById(rootView, id);
            if (viewNetKey == null) {
                break missingId;
            }

            id = R.id.view_ota;
            CardView viewOta = ViewBindings.findChildViewById(rootView, id);
            if (viewOta == null) {
                break missingId;
            }

            id = R.id.view_pub;
            CardView viewPub = ViewBindings.findChildViewById(rootView, id);
            if (viewPub == null) {
                break missingId;
            }

            id = R.id.view_relay;
            CardView viewRelay = ViewBindings.findChildViewById(rootView, id);
            if (viewRelay == null) {
                break missingId;
            }

            id = R.id.view_scheduler;
            CardView viewScheduler = ViewBindings.findChildViewById(rootView, id);
            if (viewScheduler == null) {
                break missingId;
            }

            id = R.id.view_sub;
            CardView viewSub = ViewBindings.findChildViewById(rootView, id);
            if (viewSub == null) {
                break missingId;
            }

            id = R.id.view_subnet;
            CardView viewSubnet = ViewBindings.findChildViewById(rootView, id);
            if (viewSubnet == null) {
                break missingId;
            }

            // Reached only after all fifteen lookups succeeded; the root cast comes last, so a
            // wrong root type is reported after every child was found.
            return new FragmentDeviceSettingBinding((LinearLayout) rootView, btnKick, cbPub,
                    cbRelay, tvMac, tvPub, tvRelay, viewConfig, viewCps, viewNetKey, viewOta,
                    viewPub, viewRelay, viewScheduler, viewSub, viewSubnet);
        }
        // Reached only through a break. getResourceName turns the failing id into its
        // package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
