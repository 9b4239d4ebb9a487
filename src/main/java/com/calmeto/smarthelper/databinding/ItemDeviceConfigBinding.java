package com.calmeto.smarthelper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmeto.smarthelper.R;

/**
 * A view binding for the {@code R.layout.item_device_config} layout file.
 */
public final class ItemDeviceConfigBinding implements ViewBinding {
  /**
   * The root is a CardView, and getRoot returns that type so callers need no cast.
   */
  @NonNull
  private final CardView rootView;

  /**
   * The {@code btn_get} view of the binding.
   */
  @NonNull
  public final Button btnGet;

  /**
   * The {@code btn_set} view of the binding.
   */
  @NonNull
  public final Button btnSet;

  /**
   * The {@code iv_expand} view of the binding.
   */
  @NonNull
  public final ImageView ivExpand;

  /**
   * The {@code ll_detail} view of the binding.
   */
  @NonNull
  public final LinearLayout llDetail;

  /**
   * The {@code ll_expand} view of the binding.
   */
  @NonNull
  public final LinearLayout llExpand;

  /**
   * The {@code tv_cfg_def} view of the binding.
   */
  @NonNull
  public final TextView tvCfgDef;

  /**
   * The {@code tv_cfg_name} view of the binding.
   */
  @NonNull
  public final TextView tvCfgName;

  /**
   * The {@code tv_cfg_val} view of the binding.
   */
  @NonNull
  public final TextView tvCfgVal;

  /**
   * Private. All eight views arrive from bind already null-checked.
   */
  private ItemDeviceConfigBinding(@NonNull CardView rootView, @NonNull Button btnGet,
      @NonNull Button btnSet, @NonNull ImageView ivExpand, @NonNull LinearLayout llDetail,
      @NonNull LinearLayout llExpand, @NonNull TextView tvCfgDef, @NonNull TextView tvCfgName,
      @NonNull TextView tvCfgVal) {
    this.rootView = rootView;
    this.btnGet = btnGet;
    this.btnSet = btnSet;
    this.ivExpand = ivExpand;
    this.llDetail = llDetail;
    this.llExpand = llExpand;
    this.tvCfgDef = tvCfgDef;
    this.tvCfgName = tvCfgName;
    this.tvCfgVal = tvCfgVal;
  }

  /**
   * Returns the root view of the layout.
   */
  @NonNull
  @Override
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Inflate and bind the layout for ItemDeviceConfigBinding from the provided layout XML.
   *
   * @param inflater The LayoutInflater used to inflate the XML.
   */
  @NonNull
  public static ItemDeviceConfigBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater drops the layout_* attributes on the card's root.
    return inflate(inflater, null, false);
  }

  /**
   * Inflate and bind the layout for ItemDeviceConfigBinding from the provided layout XML,
   * optionally attaching it to a parent.
   *
   * @param inflater The LayoutInflater used to inflate the XML.
   * @param parent The parent view, or null.
   * @param attachToParent Whether the view should be attached to the parent.
   */
  @NonNull
  public static ItemDeviceConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the parent generate the card's LayoutParams
    // without adding it. Adding happens below, and only on request.
    View root = inflater.inflate(R.layout.item_device_config, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind ItemDeviceConfigBinding from the given root view.
   *
   * @param rootView The root view.
   */
  @NonNull
  public static ItemDeviceConfigBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup overwrites id before searching. After a break, id holds exactly the id that came
    // back null, and later views are never searched.
    missingId: {
      id = R.id.btn_get;
      Button btnGet = ViewBindings.findChildViewById(rootView, id);
      if (btnGet == null) {
        break missingId;
      }

      id = R.id.btn_set;
      Button btnSet = ViewBindings.findChildViewById(rootView, id);
      if (btnSet == null) {
        break missingId;
      }

      id = R.id.iv_expand;
      ImageView ivExpand = ViewBindings.findChildViewById(rootView, id);
      if (ivExpand == null) {
        break missingId;
      }

      id = R.id.ll_detail;
      LinearLayout llDetail = ViewBindings.findChildViewById(rootView, id);
      if (llDetail == null) {
        break missingId;
      }

      id = R.id.ll_expand;
      LinearLayout llExpand = ViewBindings.findChildViewById(rootView, id);
      if (llExpand == null) {
        break missingId;
      }

      id = R.id.tv_cfg_def;
      TextView tvCfgDef = ViewBindings.findChildViewById(rootView, id);
      if (tvCfgDef == null) {
        break missingId;
      }

      id = R.id.tv_cfg_name;
      TextView tvCfgName = ViewBindings.findChildViewById(rootView, id);
      if (tvCfgName == null) {
        break missingId;
      }

      id = R.id.tv_cfg_val;
      TextView tvCfgVal = ViewBindings.findChildViewById(rootView, id);
      if (tvCfgVal == null) {
        break missingId;
      }

      // The CardView cast comes after all eight lookups. A root of another type is therefore
      // reported as ClassCastException only when every child exists.
      return new ItemDeviceConfigBinding((CardView) rootView, btnGet, btnSet, ivExpand, llDetail,
          llExpand, tvCfgDef, tvCfgName, tvCfgVal);
    }
    // getResourceName gives the package:type/name form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
