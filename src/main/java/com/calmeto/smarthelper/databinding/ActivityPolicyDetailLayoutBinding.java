/*
 * Binds the policy-detail screen: a ConstraintLayout with a nested title layout and a WebView.
 * Inflation parses R.layout.activity_policy_detail_layout and passes the root to bind. bind finds
 * title_layout and wraps it in HomeTitleLayoutBinding, then finds webView. If either id is absent
 * it throws, naming that id.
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

public final class ActivityPolicyDetailLayoutBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Nested binding made by HomeTitleLayoutBinding.bind from the view found under title_layout.
     */
    @NonNull
    public final HomeTitleLayoutBinding titleLayout;

    @NonNull
    public final WebView webView;

    private ActivityPolicyDetailLayoutBinding(@NonNull ConstraintLayout rootView,
            @NonNull HomeTitleLayoutBinding titleLayout, @NonNull WebView webView) {
        this.rootView = rootView;
        this.titleLayout = titleLayout;
        this.webView = webView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPolicyDetailLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPolicyDetailLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is used only for layout params here; adding the root to it happens below when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.activity_policy_detail_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPolicyDetailLayoutBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id, which is then reported.
        int id;
        missingId: {
            id = R.id.title_layout;
            View titleLayout = ViewBindings.findChildViewById(rootView, id);
            if (titleLayout == null) {
                break missingId;
            }
            // This nested bind runs before webView is checked, so any exception it raises comes
            // before the webView check.
            HomeTitleLayoutBinding binding_titleLayout = HomeTitleLayoutBinding.bind(titleLayout);

            // Example: if title_layout is present but webView is absent, id holds R.id.webView at
            // the break and the message names webView.
            id = R.id.webView;
            WebView webView = ViewBindings.findChildViewById(rootView, id);
            if (webView == null) {
                break missingId;
            }

            // The root cast expects a ConstraintLayout; any other root type throws
            // ClassCastException here.
            return new ActivityPolicyDetailLayoutBinding((ConstraintLayout) rootView,
                    binding_titleLayout, webView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
