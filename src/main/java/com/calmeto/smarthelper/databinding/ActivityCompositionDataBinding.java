/*
 * Binds the layout activity_composition_data, whose LinearLayout root must contain a TextView with
 * id tv_cps. bind returns a binding holding both views and throws when tv_cps is not found.
 */
package com.calmeto.smarthelper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmeto.smarthelper.R;

public final class ActivityCompositionDataBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * The only child view exposed; non-null whenever a binding exists.
     */
    @NonNull
    public final TextView tvCps;

    private ActivityCompositionDataBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCps) {
        this.rootView = rootView;
        this.tvCps = tvCps;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCompositionDataBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCompositionDataBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so the layout's own root is returned, then added to the parent by
        // hand when asked. parent must be non-null in that case.
        View root = inflater.inflate(R.layout.activity_composition_data, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCompositionDataBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // With a single lookup, the id reported on failure can only be tv_cps.
            id = R.id.tv_cps;
            TextView tvCps = ViewBindings.findChildViewById(rootView, id);
            if (tvCps == null) {
                break missingId;
            }

            // Fails with ClassCastException if the root view is not a LinearLayout.
            return new ActivityCompositionDataBinding((LinearLayout) rootView, tvCps);
        }
        // Resolves the id to its resource name for the message before failing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
