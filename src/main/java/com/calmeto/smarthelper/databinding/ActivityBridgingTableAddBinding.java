/*
 * Binds the layout activity_bridging_table_add. inflate creates the view tree and passes its root
 * to bind, which finds one button and five text fields by id, in the order btn_add, et_adr_1,
 * et_adr_2, et_direction, et_index_1, et_index_2, and then builds the binding. A failed lookup
 * stops bind with an exception naming the missing id, so a returned binding has every field set.
 */
package com.calmeto.smarthelper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmeto.smarthelper.R;

public final class ActivityBridgingTableAddBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Public and final; callers read the views directly, and none is null once bind has returned.
     */
    @NonNull
    public final Button btnAdd;

    @NonNull
    public final EditText etAdr1;

    @NonNull
    public final EditText etAdr2;

    @NonNull
    public final EditText etDirection;

    @NonNull
    public final EditText etIndex1;

    @NonNull
    public final EditText etIndex2;

    private ActivityBridgingTableAddBinding(@NonNull LinearLayout rootView, @NonNull Button btnAdd,
            @NonNull EditText etAdr1, @NonNull EditText etAdr2, @NonNull EditText etDirection,
            @NonNull EditText etIndex1, @NonNull EditText etIndex2) {
        this.rootView = rootView;
        this.btnAdd = btnAdd;
        this.etAdr1 = etAdr1;
        this.etAdr2 = etAdr2;
        this.etDirection = etDirection;
        this.etIndex1 = etIndex1;
        this.etIndex2 = etIndex2;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityBridgingTableAddBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityBridgingTableAddBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Not attached here even when requested, so the inflater returns the layout's own root. A
        // non-null parent only supplies layout params at this point.
        View root = inflater.inflate(R.layout.activity_bridging_table_add, parent, false);
        // Callers asking for attachment must supply a parent, as addView is invoked on it without
        // a null check.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityBridgingTableAddBinding bind(@NonNull View rootView) {
        int id;
        // Each break leaves the block with id set to the view just looked up. For example, if
        // et_direction is absent, the three views before it are found and id names et_direction in
        // the error.
        missingId: {
            id = R.id.btn_add;
            Button btnAdd = ViewBindings.findChildViewById(rootView, id);
            if (btnAdd == null) {
                break missingId;
            }

            id = R.id.et_adr_1;
            EditText etAdr1 = ViewBindings.findChildViewById(rootView, id);
            if (etAdr1 == null) {
                break missingId;
            }

            id = R.id.et_adr_2;
            EditText etAdr2 = ViewBindings.findChildViewById(rootView, id);
            if (etAdr2 == null) {
                break missingId;
            }

            id = R.id.et_direction;
            EditText etDirection = ViewBindings.findChildViewById(rootView, id);
            if (etDirection == null) {
                break missingId;
            }

            id = R.id.et_index_1;
            EditText etIndex1 = ViewBindings.findChildViewById(rootView, id);
            if (etIndex1 == null) {
                break missingId;
            }

            id = R.id.et_index_2;
            EditText etIndex2 = ViewBindings.findChildViewById(rootView, id);
            if (etIndex2 == null) {
                break missingId;
            }

            // The cast requires the layout's top view to be a LinearLayout; any other root type
            // fails here with ClassCastException.
            return new ActivityBridgingTableAddBinding((LinearLayout) rootView, btnAdd, etAdr1,
                    etAdr2, etDirection, etIndex1, etIndex2);
        }
        // Converts the id to its resource name so the message is readable, then fails with an
        // unchecked NullPointerException.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
