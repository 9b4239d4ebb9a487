/*
 * Gives typed access to the common_action_bar_layout layout, whose root is an AppCompat Toolbar
 * holding a centred title text view plus left and right image and text views. Both inflate
 * overloads end in bind, which looks up the five child views by id and throws on the first one
 * missing. The root needs no lookup: it is cast to Toolbar and stored both as the private root and
 * as the public toolbar field.
 */
package com.calmeto.smarthelper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmeto.smarthelper.R;

public final class CommonActionBarLayoutBinding implements ViewBinding {
    @NonNull
    private final Toolbar rootView;

    @NonNull
    public final TextView titleCenterTitleTv;

    @NonNull
    public final ImageView titleLeftIv;

    @NonNull
    public final TextView titleLeftTv;

    @NonNull
    public final ImageView titleRightIv;

    @NonNull
    public final TextView titleRightTv;

    /**
     * Refers to the same object getRoot returns, because bind passes the one cast root for both;
     * it lets callers reach the toolbar as a named field.
     */
    @NonNull
    public final Toolbar toolbar;

    private CommonActionBarLayoutBinding(@NonNull Toolbar rootView, @NonNull TextView titleCenterTitleTv,
            @NonNull ImageView titleLeftIv, @NonNull TextView titleLeftTv, @NonNull ImageView titleRightIv,
            @NonNull TextView titleRightTv, @NonNull Toolbar toolbar) {
        this.rootView = rootView;
        this.titleCenterTitleTv = titleCenterTitleTv;
        this.titleLeftIv = titleLeftIv;
        this.titleLeftTv = titleLeftTv;
        this.titleRightIv = titleRightIv;
        this.titleRightTv = titleRightTv;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public Toolbar getRoot() {
        return rootView;
    }

    @NonNull
    public static CommonActionBarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CommonActionBarLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.common_action_bar_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CommonActionBarLayoutBinding bind(@NonNull View rootView) {
        // On a missing view, id keeps the id of the view that was not found.
        int id;
        missingId: {
            id = R.id.title_center_title_tv;
            TextView titleCenterTitleTv = ViewBindings.findChildViewById(rootView, id);
            if (titleCenterTitleTv == null) {
                break missingId;
            }

            id = R.id.title_left_iv;
            ImageView titleLeftIv = ViewBindings.findChildViewById(rootView, id);
            if (titleLeftIv == null) {
                break missingId;
            }

            id = R.id.title_left_tv;
            TextView titleLeftTv = ViewBindings.findChildViewById(rootView, id);
            if (titleLeftTv == null) {
                break missingId;
            }

            id = R.id.title_right_iv;
            ImageView titleRightIv = ViewBindings.findChildViewById(rootView, id);
            if (titleRightIv == null) {
                break missingId;
            }

            id = R.id.title_right_tv;
            TextView titleRightTv = ViewBindings.findChildViewById(rootView, id);
            if (titleRightTv == null) {
                break missingId;
            }

            // Because the root is cast rather than looked up by id, the toolbar can never be
            // reported missing; a root that is not a Toolbar throws a ClassCastException here
            // instead.
            Toolbar toolbar = (Toolbar) rootView;

            return new CommonActionBarLayoutBinding((Toolbar) rootView, titleCenterTitleTv, titleLeftIv,
                    titleLeftTv, titleRightIv, titleRightTv, toolbar);
        }
        // Converts the failing int id into its resource name so the exception identifies the view
        // from the layout.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
