/*
 * Binds the mesh screen, rooted at a LinearLayoutCompat, and exposes a LinearLayout, a
 * RecyclerView and three buttons. bind checks ll_cmd, rv_online_devices, tv_cmd, tv_off and tv_on
 * in that order. An instance exists only if all five are found, so code holding one can use every
 * field without null checks.
 */
package com.calmeto.smarthelper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmeto.smarthelper.R;

public final class ActivityMainMeshBinding implements ViewBinding {
    @NonNull
    private final LinearLayoutCompat rootView;

    /**
     * All five views are searched from the root, so the buttons are found whether or not they sit
     * inside this LinearLayout.
     */
    @NonNull
    public final LinearLayout llCmd;

    /**
     * The RecyclerView is only located here; this class sets no adapter or layout manager on it.
     */
    @NonNull
    public final RecyclerView rvOnlineDevices;

    @NonNull
    public final Button tvCmd;

    @NonNull
    public final Button tvOff;

    @NonNull
    public final Button tvOn;

    private ActivityMainMeshBinding(@NonNull LinearLayoutCompat rootView,
            @NonNull LinearLayout llCmd, @NonNull RecyclerView rvOnlineDevices,
            @NonNull Button tvCmd, @NonNull Button tvOff, @NonNull Button tvOn) {
        this.rootView = rootView;
        this.llCmd = llCmd;
        this.rvOnlineDevices = rvOnlineDevices;
        this.tvCmd = tvCmd;
        this.tvOff = tvOff;
        this.tvOn = tvOn;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMainMeshBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * With attachToParent false, parent only shapes layout params and may be null; with true, the
     * root is added to parent by addView.
     */
    @NonNull
    public static ActivityMainMeshBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_main_mesh, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMainMeshBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id, which is then reported.
        int id;
        missingId: {
            // Each id is stored before its search, so a break at any of the five checks leaves id
            // naming that view. For example, a missing tv_off stops the search before tv_on is
            // looked up.
            id = R.id.ll_cmd;
            LinearLayout llCmd = ViewBindings.findChildViewById(rootView, id);
            if (llCmd == null) {
                break missingId;
            }

            id = R.id.rv_online_devices;
            RecyclerView rvOnlineDevices = ViewBindings.findChildViewById(rootView, id);
            if (rvOnlineDevices == null) {
                break missingId;
            }

            id = R.id.tv_cmd;
            Button tvCmd = ViewBindings.findChildViewById(rootView, id);
            if (tvCmd == null) {
                break missingId;
            }

            id = R.id.tv_off;
            Button tvOff = ViewBindings.findChildViewById(rootView, id);
            if (tvOff == null) {
                break missingId;
            }

            id = R.id.tv_on;
            Button tvOn = ViewBindings.findChildViewById(rootView, id);
            if (tvOn == null) {
                break missingId;
            }

            // The cast requires the root to be a LinearLayoutCompat; a root of another class
            // throws ClassCastException here.
            return new ActivityMainMeshBinding((LinearLayoutCompat) rootView, llCmd, rvOnlineDevices,
                    tvCmd, tvOff, tvOn);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
