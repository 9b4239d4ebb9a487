/*
 * Binds the layout activity_device_simulation around its ConstraintLayout root. bind finds
 * debug_log_view, then h5_network_outage, which it wraps in H5NetworkOutageBinding, then a WebView
 * web_view, and constructs the binding only when all are present. inflate creates the tree
 * unattached and delegates to bind, attaching to the parent afterwards if asked.
 */
package com.calmeto.smarthelper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmeto.smarthelper.R;

public final class ActivityDeviceSimulationBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Kept as a plain View; bind demands no narrower type for debug_log_view.
     */
    @NonNull
    public final View debugLogView;

    /**
     * A nested binding rather than a View, giving access to the children of the h5_network_outage
     * view through one field.
     */
    @NonNull
    public final H5NetworkOutageBinding h5NetworkOutage;

    @NonNull
    public final WebView webView;

    private ActivityDeviceSimulationBinding(@NonNull ConstraintLayout rootView,
            @NonNull View debugLogView, @NonNull H5NetworkOutageBinding h5NetworkOutage,
            @NonNull WebView webView) {
        this.rootView = rootView;
        this.debugLogView = debugLogView;
        this.h5NetworkOutage = h5NetworkOutage;
        this.webView = webView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityDeviceSimulationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityDeviceSimulationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Not attached by the inflater, so bind receives the layout's own root. When
        // attachToParent is true, parent must be non-null for the addView below.
        View root = inflater.inflate(R.layout.activity_device_simulation, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityDeviceSimulationBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.debug_log_view;
            View debugLogView = ViewBindings.findChildViewById(rootView, id);
            if (debugLogView == null) {
                break missingId;
            }

            id = R.id.h5_network_outage;
            // Looked up as a View and checked for null before being wrapped, so
            // H5NetworkOutageBinding.bind is never called with null.
            View h5NetworkOutage = ViewBindings.findChildViewById(rootView, id);
            if (h5NetworkOutage == null) {
                break missingId;
            }
            // Runs mid-sequence, so anything it throws surfaces before web_view is looked up.
            H5NetworkOutageBinding binding_h5NetworkOutage = H5NetworkOutageBinding.bind(h5NetworkOutage);

            id = R.id.web_view;
            WebView webView = ViewBindings.findChildViewById(rootView, id);
            if (webView == null) {
                break missingId;
            }

            // Reached only when all three lookups succeeded; the cast needs the top view to be a
            // ConstraintLayout.
            return new ActivityDeviceSimulationBinding((ConstraintLayout) rootView, debugLogView,
                    binding_h5NetworkOutage, webView);
        }
        // Names the first missing id in the message, for example h5_network_outage when that view
        // is absent, even if web_view is missing too.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
