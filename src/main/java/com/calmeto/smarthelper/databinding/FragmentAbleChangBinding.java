/*
 * Gives typed access to the fragment_able_chang layout: a LinearLayout root holding two CardView
 * children, cv_reboot and cv_reset. The inflate overloads end in bind, which needs both cards
 * present and otherwise throws, naming the first missing id.
 */
package com.calmeto.smarthelper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmeto.smarthelper.R;

public final class FragmentAbleChangBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CardView cvReboot;

    @NonNull
    public final CardView cvReset;

    private FragmentAbleChangBinding(@NonNull LinearLayout rootView, @NonNull CardView cvReboot,
            @NonNull CardView cvReset) {
        this.rootView = rootView;
        this.cvReboot = cvReboot;
        this.cvReset = cvReset;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentAbleChangBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentAbleChangBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_able_chang, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentAbleChangBinding bind(@NonNull View rootView) {
        // On a missing view, id keeps the id of the view that was not found.
        int id;
        missingId: {
            id = R.id.cv_reboot;
            CardView cvReboot = ViewBindings.findChildViewById(rootView, id);
            if (cvReboot == null) {
                break missingId;
            }

            id = R.id.cv_reset;
            CardView cvReset = ViewBindings.findChildViewById(rootView, id);
            if (cvReset == null) {
                break missingId;
            }

            // The root is cast to LinearLayout; a layout with another root type throws a
            // ClassCastException here.
            return new FragmentAbleChangBinding((LinearLayout) rootView, cvReboot, cvReset);
        }
        // Turns the int id into its resource name for a readable error.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
