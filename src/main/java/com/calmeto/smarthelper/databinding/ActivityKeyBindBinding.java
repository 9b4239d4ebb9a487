/*
 * Binds the key-bind screen's LinearLayout root and exposes its two buttons and two text views as
 * typed fields. Inflating goes through R.layout.activity_key_bind and then bind. bind looks up the
 * four views in a fixed order. It returns a binding that holds all four, or throws on the first id
 * it cannot find.
 */
package com.calmeto.smarthelper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmeto.smarthelper.R;

public final class ActivityKeyBindBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button tvBind;

    @NonNull
    public final TextView tvDeviceInfo;

    @NonNull
    public final Button tvKickOut;

    @NonNull
    public final TextView tvProgress;

    private ActivityKeyBindBinding(@NonNull LinearLayout rootView, @NonNull Button tvBind,
            @NonNull TextView tvDeviceInfo, @NonNull Button tvKickOut,
            @NonNull TextView tvProgress) {
        this.rootView = rootView;
        this.tvBind = tvBind;
        this.tvDeviceInfo = tvDeviceInfo;
        this.tvKickOut = tvKickOut;
        this.tvProgress = tvProgress;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityKeyBindBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true the root is added to parent after inflation, so parent must be
     * non-null then; when it is false, parent only shapes the layout params.
     */
    @NonNull
    public static ActivityKeyBindBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_key_bind, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Views are checked in the order tv_bind, tv_device_info, tv_kick_out, tv_progress. If both
     * tv_bind and tv_progress are absent, only tv_bind is reported.
     */
    @NonNull
    public static ActivityKeyBindBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id, which is then reported.
        int id;
        missingId: {
            id = R.id.tv_bind;
            // findChildViewById is generic, so its result is cast to Button on this assignment; a
            // view of an unrelated class under this id throws ClassCastException instead of giving
            // null.
            Button tvBind = ViewBindings.findChildViewById(rootView, id);
            if (tvBind == null) {
                break missingId;
            }

            id = R.id.tv_device_info;
            TextView tvDeviceInfo = ViewBindings.findChildViewById(rootView, id);
            if (tvDeviceInfo == null) {
                break missingId;
            }

            id = R.id.tv_kick_out;
            Button tvKickOut = ViewBindings.findChildViewById(rootView, id);
            if (tvKickOut == null) {
                break missingId;
            }

            id = R.id.tv_progress;
            TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
            if (tvProgress == null) {
                break missingId;
            }

            // The cast expects the layout's root to be a LinearLayout; any other root type fails
            // here, after all four lookups have passed.
            return new ActivityKeyBindBinding((LinearLayout) rootView, tvBind, tvDeviceInfo,
                    tvKickOut, tvProgress);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
