/*
 * Gives typed access to a title bar layout: a ConstraintLayout root holding two image views and
 * three text views. The inflate overloads inflate ble_title_layout and pass the root to bind, and
 * bind can also be called on a root inflated elsewhere. bind succeeds only when all five ids are
 * present; otherwise it throws, naming the first missing one.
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

public final class BleTitleLayoutBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView rightIcon;

    @NonNull
    public final TextView rightText;

    @NonNull
    public final ImageView titleFinish;

    @NonNull
    public final TextView titleLeft;

    @NonNull
    public final TextView titleText;

    private BleTitleLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView rightIcon,
            @NonNull TextView rightText, @NonNull ImageView titleFinish, @NonNull TextView titleLeft,
            @NonNull TextView titleText) {
        this.rootView = rootView;
        this.rightIcon = rightIcon;
        this.rightText = rightText;
        this.titleFinish = titleFinish;
        this.titleLeft = titleLeft;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BleTitleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BleTitleLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.ble_title_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BleTitleLayoutBinding bind(@NonNull View rootView) {
        // On a missing view, id keeps the id of the view that was not found.
        int id;
        missingId: {
            id = R.id.right_icon;
            ImageView rightIcon = ViewBindings.findChildViewById(rootView, id);
            if (rightIcon == null) {
                break missingId;
            }

            id = R.id.right_text;
            TextView rightText = ViewBindings.findChildViewById(rootView, id);
            if (rightText == null) {
                break missingId;
            }

            id = R.id.title_finish;
            ImageView titleFinish = ViewBindings.findChildViewById(rootView, id);
            if (titleFinish == null) {
                break missingId;
            }

            id = R.id.title_left;
            TextView titleLeft = ViewBindings.findChildViewById(rootView, id);
            if (titleLeft == null) {
                break missingId;
            }

            id = R.id.title_text;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout; a layout whose root is another type throws a
            // ClassCastException here.
            return new BleTitleLayoutBinding((ConstraintLayout) rootView, rightIcon, rightText, titleFinish,
                    titleLeft, titleText);
        }
        // getResourceName turns the int id into its readable resource name for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
