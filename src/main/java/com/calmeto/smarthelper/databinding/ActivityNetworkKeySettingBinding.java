/*
 * Binds the network-key setting screen, a LinearLayout whose one required child is a RecyclerView.
 * Inflation parses R.layout.activity_network_key_setting and passes the root to bind. bind returns
 * the binding when rv_net_key is found, or throws a NullPointerException with that id's resource
 * name.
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

public final class ActivityNetworkKeySettingBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Only located here; this class attaches no adapter or layout manager.
     */
    @NonNull
    public final RecyclerView rvNetKey;

    private ActivityNetworkKeySettingBinding(@NonNull LinearLayout rootView,
            @NonNull RecyclerView rvNetKey) {
        this.rootView = rootView;
        this.rvNetKey = rvNetKey;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityNetworkKeySettingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityNetworkKeySettingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // When attachToParent is true, parent must be non-null for the addView call below.
        View root = inflater.inflate(R.layout.activity_network_key_setting, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityNetworkKeySettingBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id, which is then reported.
        int id;
        // With a single lookup, reaching the code after the block always means rv_net_key was
        // missing.
        missingId: {
            id = R.id.rv_net_key;
            RecyclerView rvNetKey = ViewBindings.findChildViewById(rootView, id);
            if (rvNetKey == null) {
                break missingId;
            }

            return new ActivityNetworkKeySettingBinding((LinearLayout) rootView, rvNetKey);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
