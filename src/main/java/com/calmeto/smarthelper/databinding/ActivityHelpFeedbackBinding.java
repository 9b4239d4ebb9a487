/*
 * Binds the help-and-feedback screen so callers get its ConstraintLayout root and its nested title
 * bar as typed fields, not by looking up ids. Both inflate overloads parse
 * R.layout.activity_help_feedback and pass the tree to bind. bind finds the title_bar view and
 * wraps it in its own binding, or throws a NullPointerException naming the id.
 */
package com.calmeto.smarthelper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmeto.smarthelper.R;

public final class ActivityHelpFeedbackBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Nested binding built by HomeTitleLayoutBinding.bind from the child view with id title_bar.
     */
    @NonNull
    public final HomeTitleLayoutBinding titleBar;

    private ActivityHelpFeedbackBinding(@NonNull ConstraintLayout rootView,
            @NonNull HomeTitleLayoutBinding titleBar) {
        this.rootView = rootView;
        this.titleBar = titleBar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityHelpFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityHelpFeedbackBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater build layout params that fit
        // parent without adding the view; any attaching is done by hand below.
        View root = inflater.inflate(R.layout.activity_help_feedback, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityHelpFeedbackBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id, which is then reported.
        int id;
        missingId: {
            View titleBar = ViewBindings.findChildViewById(rootView, R.id.title_bar);
            // Here id is set only inside the failure branch, because title_bar is the one required
            // view.
            if (titleBar == null) {
                id = R.id.title_bar;
                break missingId;
            }
            HomeTitleLayoutBinding binding_titleBar = HomeTitleLayoutBinding.bind(titleBar);

            return new ActivityHelpFeedbackBinding((ConstraintLayout) rootView, binding_titleBar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
