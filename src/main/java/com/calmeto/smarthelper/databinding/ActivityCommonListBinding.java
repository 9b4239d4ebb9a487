/*
 * Binds the layout activity_common_list, whose LinearLayout root holds a button btn_add, a
 * LinearLayout ll_empty and a RecyclerView rv_common. inflate builds the tree and defers to bind,
 * which resolves the three children in that order. It either returns a complete binding or throws
 * for the first id it cannot find.
 */
package com.calmeto.smarthelper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmeto.smarthelper.R;

public final class ActivityCommonListBinding implements ViewBinding {
    /**
     * Exposed only through getRoot, typed as LinearLayout to match the cast performed in bind.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button btnAdd;

    @NonNull
    public final LinearLayout llEmpty;

    @NonNull
    public final RecyclerView rvCommon;

    private ActivityCommonListBinding(@NonNull LinearLayout rootView, @NonNull Button btnAdd,
            @NonNull LinearLayout llEmpty, @NonNull RecyclerView rvCommon) {
        this.rootView = rootView;
        this.btnAdd = btnAdd;
        this.llEmpty = llEmpty;
        this.rvCommon = rvCommon;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCommonListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCommonListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so the returned view is this layout's root. When attachToParent
        // is true, the following addView needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_common_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCommonListBinding bind(@NonNull View rootView) {
        int id;
        // If ll_empty is absent, btn_add is found first, then id holds the ll_empty id when the
        // block is left, and that name appears in the thrown message; rv_common is never looked
        // up.
        missingId: {
            id = R.id.btn_add;
            Button btnAdd = ViewBindings.findChildViewById(rootView, id);
            if (btnAdd == null) {
                break missingId;
            }

            id = R.id.ll_empty;
            LinearLayout llEmpty = ViewBindings.findChildViewById(rootView, id);
            if (llEmpty == null) {
                break missingId;
            }

            id = R.id.rv_common;
            RecyclerView rvCommon = ViewBindings.findChildViewById(rootView, id);
            if (rvCommon == null) {
                break missingId;
            }

            // Only reached when all three views were found; the root must be a LinearLayout for
            // the cast to succeed.
            return new ActivityCommonListBinding((LinearLayout) rootView, btnAdd, llEmpty,
                    rvCommon);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
