/*
 * Binds the model-setting screen, a LinearLayout holding a RecyclerView and a TextView. Inflation
 * uses R.layout.activity_model_setting and passes the root to bind. bind requires rv_models and
 * then tv_confirm. It returns the binding, or throws with the name of the first missing id.
 */
package com.calmeto.smarthelper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmeto.smarthelper.R;

public final class ActivityModelSettingBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView rvModels;

    /**
     * Typed TextView, so a Button under tv_confirm would also match, since Button extends
     * TextView.
     */
    @NonNull
    public final TextView tvConfirm;

    private ActivityModelSettingBinding(@NonNull LinearLayout rootView,
            @NonNull RecyclerView rvModels, @NonNull TextView tvConfirm) {
        this.rootView = rootView;
        this.rvModels = rvModels;
        this.tvConfirm = tvConfirm;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityModelSettingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityModelSettingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is inflated detached and then attached by hand, so layout params come from
        // parent while the attach choice stays with the caller.
        View root = inflater.inflate(R.layout.activity_model_setting, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityModelSettingBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id, which is then reported.
        int id;
        missingId: {
            // If rv_models is missing, id keeps R.id.rv_models and tv_confirm is never searched.
            // The message then names rv_models.
            id = R.id.rv_models;
            RecyclerView rvModels = ViewBindings.findChildViewById(rootView, id);
            if (rvModels == null) {
                break missingId;
            }

            id = R.id.tv_confirm;
            TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
            if (tvConfirm == null) {
                break missingId;
            }

            // The root cast expects a LinearLayout; a root of another type fails here after both
            // lookups pass.
            return new ActivityModelSettingBinding((LinearLayout) rootView, rvModels, tvConfirm);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
