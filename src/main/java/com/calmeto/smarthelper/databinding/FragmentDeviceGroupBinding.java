/*
 * Binds the fragment_device_group layout, a LinearLayout root with one required RecyclerView
 * child; inflate builds the tree and bind checks that child before returning the binding.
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

/**
 * Both fields are final and set only through bind, so rvGroup is never null on a returned
 * instance.
 */
public final class FragmentDeviceGroupBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView rvGroup;

    private FragmentDeviceGroupBinding(@NonNull LinearLayout rootView,
            @NonNull RecyclerView rvGroup) {
        this.rootView = rootView;
        this.rvGroup = rvGroup;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentDeviceGroupBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentDeviceGroupBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent supplies only LayoutParams here; a null parent with attachToParent true throws
        // NullPointerException at addView.
        View root = inflater.inflate(R.layout.fragment_device_group, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentDeviceGroupBinding bind(@NonNull View rootView) {
        // With a single child, no labeled block is needed: a null lookup throws immediately with
        // the resource name of rv_group.
        int id = R.id.rv_group;
        RecyclerView rvGroup = ViewBindings.findChildViewById(rootView, id);
        if (rvGroup == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The root cast happens after the lookup, so a root that is not a LinearLayout fails with
        // ClassCastException only once rv_group was found.
        return new FragmentDeviceGroupBinding((LinearLayout) rootView, rvGroup);
    }
}
