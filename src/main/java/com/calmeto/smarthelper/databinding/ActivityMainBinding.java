/*
 * Binds the main screen, whose RelativeLayout root holds a FrameLayout and a BottomNavigationView.
 * bind casts the root first, then requires ll_frameLayout and nav_view beneath it. The root is
 * exposed twice, through getRoot() and through the container field.
 */
package com.calmeto.smarthelper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmeto.smarthelper.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;

public final class ActivityMainBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * This is the same object as rootView: bind fills it with the root itself, not with a
     * looked-up child.
     */
    @NonNull
    public final RelativeLayout container;

    @NonNull
    public final FrameLayout llFrameLayout;

    @NonNull
    public final BottomNavigationView navView;

    private ActivityMainBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout container,
            @NonNull FrameLayout llFrameLayout, @NonNull BottomNavigationView navView) {
        this.rootView = rootView;
        this.container = container;
        this.llFrameLayout = llFrameLayout;
        this.navView = navView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMainBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id, which is then reported.
        RelativeLayout rootView1 = (RelativeLayout) rootView;
        // The cast above runs before this block, so a root of another type throws
        // ClassCastException before either id is checked.
        int id;
        missingId: {
            // Lookups run ll_frameLayout and then nav_view, so if both are absent the message
            // names ll_frameLayout.
            id = R.id.ll_frameLayout;
            FrameLayout llFrameLayout = ViewBindings.findChildViewById(rootView, id);
            if (llFrameLayout == null) {
                break missingId;
            }

            id = R.id.nav_view;
            BottomNavigationView navView = ViewBindings.findChildViewById(rootView, id);
            if (navView == null) {
                break missingId;
            }

            // rootView is cast again here for the private field while rootView1 supplies
            // container, so both refer to the one RelativeLayout.
            return new ActivityMainBinding((RelativeLayout) rootView, rootView1, llFrameLayout,
                    navView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
