/*
 * Gives typed access to the fragment_able_custom layout: a ScrollView root holding an edit text, a
 * radio group, two radio buttons, an image view and several text views. Callers inflate through
 * either inflate overload or bind an existing root directly. bind resolves all eight ids in order
 * and throws, naming the first one missing. A holder that exists therefore has every field set.
 */
package com.calmeto.smarthelper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmeto.smarthelper.R;

public final class FragmentAbleCustomBinding implements ViewBinding {
    @NonNull
    private final ScrollView rootView;

    @NonNull
    public final ImageView copy;

    @NonNull
    public final TextView dataFromat;

    @NonNull
    public final EditText edAtText;

    /**
     * rb1 and rb2 are found by id under the root independently of rgSelect; the holder keeps no
     * link between the buttons and the group.
     */
    @NonNull
    public final RadioButton rb1;

    @NonNull
    public final RadioButton rb2;

    @NonNull
    public final TextView resultText;

    @NonNull
    public final RadioGroup rgSelect;

    @NonNull
    public final TextView sendAt;

    /**
     * Private; instances come only from bind, after all eight lookups returned non-null views.
     */
    private FragmentAbleCustomBinding(@NonNull ScrollView rootView, @NonNull ImageView copy,
            @NonNull TextView dataFromat, @NonNull EditText edAtText, @NonNull RadioButton rb1,
            @NonNull RadioButton rb2, @NonNull TextView resultText, @NonNull RadioGroup rgSelect,
            @NonNull TextView sendAt) {
        this.rootView = rootView;
        this.copy = copy;
        this.dataFromat = dataFromat;
        this.edAtText = edAtText;
        this.rb1 = rb1;
        this.rb2 = rb2;
        this.resultText = resultText;
        this.rgSelect = rgSelect;
        this.sendAt = sendAt;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        // Returns the root typed as ScrollView, narrowing ViewBinding's View return type.
        return rootView;
    }

    @NonNull
    public static FragmentAbleCustomBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentAbleCustomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_able_custom, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentAbleCustomBinding bind(@NonNull View rootView) {
        // On a missing view, id keeps the id of the view that was not found.
        int id;
        missingId: {
            id = R.id.copy;
            ImageView copy = ViewBindings.findChildViewById(rootView, id);
            if (copy == null) {
                break missingId;
            }

            id = R.id.data_fromat;
            TextView dataFromat = ViewBindings.findChildViewById(rootView, id);
            if (dataFromat == null) {
                break missingId;
            }

            id = R.id.ed_atText;
            EditText edAtText = ViewBindings.findChildViewById(rootView, id);
            if (edAtText == null) {
                break missingId;
            }

            id = R.id.rb_1;
            RadioButton rb1 = ViewBindings.findChildViewById(rootView, id);
            if (rb1 == null) {
                break missingId;
            }

            id = R.id.rb_2;
            RadioButton rb2 = ViewBindings.findChildViewById(rootView, id);
            if (rb2 == null) {
                break missingId;
            }

            id = R.id.result_text;
            TextView resultText = ViewBindings.findChildViewById(rootView, id);
            if (resultText == null) {
                break missingId;
            }

            id = R.id.rg_select;
            RadioGroup rgSelect = ViewBindings.findChildViewById(rootView, id);
            if (rgSelect == null) {
                break missingId;
            }

            id = R.id.send_at;
            TextView sendAt = ViewBindings.findChildViewById(rootView, id);
            if (sendAt == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a ScrollView; a different root type throws
            // a ClassCastException even when all eight children were found.
            return new FragmentAbleCustomBinding((ScrollView) rootView, copy, dataFromat, edAtText, rb1, rb2,
                    resultText, rgSelect, sendAt);
        }
        // getResourceName maps the failing int id to its full resource name so the exception
        // message points at the view in the layout.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
