/*
 * Binds the logs screen, a ConstraintLayout with five required children: four TextViews and one
 * ImageView. Inflation parses R.layout.activity_logs and passes the root to bind. bind resolves
 * the five ids in order and builds the binding only when all of them are present. The first absent
 * id is turned into its resource name and thrown in a NullPointerException.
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

public final class ActivityLogsBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView exportLogs;

    @NonNull
    public final TextView logsTextView;

    /**
     * titleFinish is the only child typed ImageView, so the view under title_finish must be an
     * ImageView or a subclass.
     */
    @NonNull
    public final ImageView titleFinish;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView tvClearLog;

    private ActivityLogsBinding(@NonNull ConstraintLayout rootView, @NonNull TextView exportLogs,
            @NonNull TextView logsTextView, @NonNull ImageView titleFinish,
            @NonNull TextView titleText, @NonNull TextView tvClearLog) {
        this.rootView = rootView;
        this.exportLogs = exportLogs;
        this.logsTextView = logsTextView;
        this.titleFinish = titleFinish;
        this.titleText = titleText;
        this.tvClearLog = tvClearLog;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityLogsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent may be null only when attachToParent is false; the one-argument overload passes null
     * and false, which returns a root attached to nothing.
     */
    @NonNull
    public static ActivityLogsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_logs, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityLogsBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id, which is then reported.
        int id;
        // Example: if the layout lacks title_text, the three earlier lookups pass, id holds
        // R.id.title_text at the break, and the message ends with that id's full name in
        // package:id/title_text form.
        missingId: {
            // Ids mix camelCase and snake_case names, and each R.id reference must match the
            // layout's id exactly.
            id = R.id.exportLogs;
            TextView exportLogs = ViewBindings.findChildViewById(rootView, id);
            if (exportLogs == null) {
                break missingId;
            }

            id = R.id.logsTextView;
            TextView logsTextView = ViewBindings.findChildViewById(rootView, id);
            if (logsTextView == null) {
                break missingId;
            }

            id = R.id.title_finish;
            ImageView titleFinish = ViewBindings.findChildViewById(rootView, id);
            if (titleFinish == null) {
                break missingId;
            }

            id = R.id.title_text;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.tv_clear_log;
            TextView tvClearLog = ViewBindings.findChildViewById(rootView, id);
            if (tvClearLog == null) {
                break missingId;
            }

            return new ActivityLogsBinding((ConstraintLayout) rootView, exportLogs, logsTextView,
                    titleFinish, titleText, tvClearLog);
        }
        // getResourceName turns the int id back into a readable name for the message; it runs only
        // on the failure path.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
