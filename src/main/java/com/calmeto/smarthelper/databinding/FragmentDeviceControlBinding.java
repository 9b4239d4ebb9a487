/*
 * Holds typed references to the views of the fragment_device_control layout, whose root is a
 * ScrollView. inflate builds the layout, optionally attaches it to a parent, and hands the root to
 * bind. bind then resolves nineteen child views by id in a fixed order and builds the binding
 * through the private constructor. svContainer is not looked up; it is the root itself, so the
 * binding has twenty public fields but only nineteen lookups. The first missing id stops bind with
 * a NullPointerException naming that id, so a returned instance never holds a null field.
 */
package com.calmeto.smarthelper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmeto.smarthelper.R;
import com.calmeto.smarthelper.mesh.widget.CompositionColorView;

/**
 * Immutable after construction; each final field is assigned once by the private constructor, and
 * only bind calls it.
 */
public final class FragmentDeviceControlBinding implements ViewBinding {
    /**
     * Returned by getRoot. It is the same object as svContainer, because bind passes the cast root
     * for both.
     */
    @NonNull
    private final ScrollView rootView;

    @NonNull
    public final CompositionColorView cpsColor;

    @NonNull
    public final ImageView ivLumAdd;

    @NonNull
    public final ImageView ivLumMinus;

    @NonNull
    public final ImageView ivTempAdd;

    @NonNull
    public final ImageView ivTempMinus;

    @NonNull
    public final LinearLayout llLum;

    @NonNull
    public final LinearLayout llLumLevel;

    @NonNull
    public final LinearLayout llTemp;

    @NonNull
    public final LinearLayout llTempLevel;

    @NonNull
    public final RecyclerView rvSwitch;

    @NonNull
    public final SeekBar sbBrightness;

    @NonNull
    public final SeekBar sbTemp;

    /**
     * Same view as rootView, not a descendant, so changing it changes the root that getRoot
     * returns.
     */
    @NonNull
    public final ScrollView svContainer;

    @NonNull
    public final Switch switchEle;

    @NonNull
    public final TextView tvEle;

    @NonNull
    public final TextView tvLum;

    @NonNull
    public final TextView tvLumLevel;

    @NonNull
    public final TextView tvTemp;

    @NonNull
    public final TextView tvTempLevel;

    @NonNull
    public final CardView viewSingleSwitch;

    /**
     * Copies each argument into its field. The call in bind must keep the same order, because many
     * parameters share a type, such as four ImageView and five TextView, and swapped arguments
     * would still compile.
     */
    private FragmentDeviceControlBinding(@NonNull ScrollView rootView,
            @NonNull CompositionColorView cpsColor, @NonNull ImageView ivLumAdd,
            @NonNull ImageView ivLumMinus, @NonNull ImageView ivTempAdd,
            @NonNull ImageView ivTempMinus, @NonNull LinearLayout llLum,
            @NonNull LinearLayout llLumLevel, @NonNull LinearLayout llTemp,
            @NonNull LinearLayout llTempLevel, @NonNull RecyclerView rvSwitch,
            @NonNull SeekBar sbBrightness, @NonNull SeekBar sbTemp, @NonNull ScrollView svContainer,
            @NonNull Switch switchEle, @NonNull TextView tvEle, @NonNull TextView tvLum,
            @NonNull TextView tvLumLevel, @NonNull TextView tvTemp, @NonNull TextView tvTempLevel,
            @NonNull CardView viewSingleSwitch) {
        this.rootView = rootView;
        this.cpsColor = cpsColor;
        this.ivLumAdd = ivLumAdd;
        this.ivLumMinus = ivLumMinus;
        this.ivTempAdd = ivTempAdd;
        this.ivTempMinus = ivTempMinus;
        this.llLum = llLum;
        this.llLumLevel = llLumLevel;
        this.llTemp = llTemp;
        this.llTempLevel = llTempLevel;
        this.rvSwitch = rvSwitch;
        this.sbBrightness = sbBrightness;
        this.sbTemp = sbTemp;
        this.svContainer = svContainer;
        this.switchEle = switchEle;
        this.tvEle = tvEle;
        this.tvLum = tvLum;
        this.tvLumLevel = tvLumLevel;
        this.tvTemp = tvTemp;
        this.tvTempLevel = tvTempLevel;
        this.viewSingleSwitch = viewSingleSwitch;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root's layout attributes are dropped and nothing is
     * attached; the caller must place the view itself.
     */
    @NonNull
    public static FragmentDeviceControlBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentDeviceControlBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies LayoutParams here; attaching is always done by the explicit
        // addView below, never by the inflater.
        View root = inflater.inflate(R.layout.fragment_device_control, parent, false);
        // A null parent with attachToParent true throws NullPointerException at addView, so a
        // parent is required whenever attaching is asked for.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after attaching, so a missing view throws even though the root is already in
        // parent's hierarchy.
        return bind(root);
    }

    /**
     * Each lookup runs in order, and the first one that returns null ends the search. For example,
     * if sb_temp is missing, the eleven lookups before it succeed, the twelfth breaks out, and the
     * message names sb_temp even if later ids are also missing.
     */
    @NonNull
    public static FragmentDeviceControlBinding bind(@NonNull View rootView) {
        // Any missing view breaks out with its id, which is reported in the exception below.
        int id;
        // A failed lookup leaves id set to the id it tried and breaks to the code after the block,
        // skipping the return.
        missingId: {
            id = R.id.cps_color;
            // findChildViewById returns a generic type that is assigned to CompositionColorView,
            // so a view with this id but another class fails with ClassCastException rather than
            // reaching the null check.
            CompositionColorView cpsColor = ViewBindings.findChildViewById(rootView, id);
            if (cpsColor == null) {
                break missingId;
            }

            id = R.id.iv_lum_add;
            ImageView ivLumAdd = ViewBindings.findChildViewById(rootView, id);
            if (ivLumAdd == null) {
                break missingId;
            }

            id = R.id.iv_lum_minus;
            ImageView ivLumMinus = ViewBindings.findChildViewById(rootView, id);
            if (ivLumMinus == null) {
                break missingId;
            }

            id = R.id.iv_temp_add;
            ImageView ivTempAdd = ViewBindings.findChildViewById(rootView, id);
            if (ivTempAdd == null) {
                break missingId;
            }

            id = R.id.iv_temp_minus;
            ImageView ivTempMinus = ViewBindings.findChildViewById(rootView, id);
            if (ivTempMinus == null) {
                break missingId;
            }

            id = R.id.ll_lum;
            LinearLayout llLum = ViewBindings.findChildViewById(rootView, id);
            if (llLum == null) {
                break missingId;
            }

            id = R.id.ll_lum_level;
            LinearLayout llLumLevel = ViewBindings.findChildViewById(rootView, id);
            if (llLumLevel == null) {
                break missingId;
            }

            id = R.id.ll_temp;
            LinearLayout llTemp = ViewBindings.findChildViewById(rootView, id);
            if (llTemp == null) {
                break missingId;
            }

            id = R.id.ll_temp_level;
            LinearLayout llTempLevel = ViewBindings.findChildViewById(rootView, id);
            if (llTempLevel == null) {
                break missingId;
            }

            id = R.id.rv_switch;
            RecyclerView rvSwitch = ViewBindings.findChildViewById(rootView, id);
            if (rvSwitch == null) {
                break missingId;
            }

            id = R.id.sb_brightness;
            SeekBar sbBrightness = ViewBindings.findChildViewById(rootView, id);
            if (sbBrightness == null) {
                break missingId;
            }

            id = R.id.sb_temp;
            SeekBar sbTemp = ViewBindings.findChildViewById(rootView, id);
            if (sbTemp == null) {
                break missingId;
            }

            // The root is used directly instead of being looked up: findChildViewById searches
            // only the root's children and their subtrees, so it could never return the root. The
            // cast here also means a root that is not a ScrollView fails with ClassCastException
            // before the remaining lookups run.
            ScrollView svContainer = (ScrollView) rootView;

            id = R.id.switch_ele;
            Switch switchEle = ViewBindings.findChildViewById(rootView, id);
            if (switchEle == null) {
                break missingId;
            }

            id = R.id.tv_ele;
            TextView tvEle = ViewBindings.findChildViewById(rootView, id);
            if (tvEle == null) {
                break missingId;
            }

            id = R.id.tv_lum;
            TextView tvLum = ViewBindings.findChildViewById(rootView, id);
            if (tvLum == null) {
                break missingId;
            }

            id = R.id.tv_lum_level;
            TextView tvLumLevel = ViewBindings.findChildViewById(rootView, id);
            if (tvLumLevel == null) {
                break missingId;
            }

            id = R.id.tv_temp;
            TextView tvTemp = ViewBindings.findChildViewById(rootView, id);
            if (tvTemp == null) {
                break missingId;
            }

            id = R.id.tv_temp_level;
            TextView tvTempLevel = ViewBindings.findChildViewById(rootView, id);
            if (tvTempLevel == null) {
                break missingId;
            }

            id = R.id.view_single_switch;
            CardView viewSingleSwitch = ViewBindings.findChildViewById(rootView, id);
            if (viewSingleSwitch == null) {
                break missingId;
            }

            // Reached only when every lookup above returned a view; rootView is passed twice in
            // effect, once cast here and once as svContainer.
            return new FragmentDeviceControlBinding((ScrollView) rootView, cpsColor, ivLumAdd,
                    ivLumMinus, ivTempAdd, ivTempMinus, llLum, llLumLevel, llTemp, llTempLevel,
                    rvSwitch, sbBrightness, sbTemp, svContainer, switchEle, tvEle, tvLum, tvLumLevel,
                    tvTemp, tvTempLevel, viewSingleSwitch);
        }
        // Reached only through a break, so id holds the failing id. getResourceName turns it into
        // a package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
