/*
 * Gives typed access to the dialog_progress_content layout: a RelativeLayout root holding a text
 * view and a ProgressImageView. Both inflate overloads end in bind, which returns the holder only
 * when both views are found.
 */
package com.calmeto.smarthelper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmeto.smarthelper.R;
import com.calmeto.smarthelper.view.ProgressImageView;

public final class DialogProgressContentBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView tvContent;

    /**
     * The lookup result is assigned to the app's ProgressImageView type, so
     * view_list_empty_progress must be declared as that class or a subclass, or the assignment
     * throws a ClassCastException.
     */
    @NonNull
    public final ProgressImageView viewListEmptyProgress;

    private DialogProgressContentBinding(@NonNull RelativeLayout rootView, @NonNull TextView tvContent,
            @NonNull ProgressImageView viewListEmptyProgress) {
        this.rootView = rootView;
        this.tvContent = tvContent;
        this.viewListEmptyProgress = viewListEmptyProgress;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogProgressContentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogProgressContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_progress_content, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogProgressContentBinding bind(@NonNull View rootView) {
        // On a missing view, id keeps the id of the view that was not found.
        int id;
        missingId: {
            id = R.id.tv_content;
            TextView tvContent = ViewBindings.findChildViewById(rootView, id);
            if (tvContent == null) {
                break missingId;
            }

            id = R.id.view_list_empty_progress;
            ProgressImageView viewListEmptyProgress = ViewBindings.findChildViewById(rootView, id);
            if (viewListEmptyProgress == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a RelativeLayout.
            return new DialogProgressContentBinding((RelativeLayout) rootView, tvContent, viewListEmptyProgress);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
