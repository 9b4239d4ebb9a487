package com.calmeto.smarthelper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmeto.smarthelper.R;

/**
 * A view binding for the {@code R.layout.item_node_net_key} layout file.
 */
public final class ItemNodeNetKeyBinding implements ViewBinding {
  /**
   * A LinearLayout root. ll_key_val is a separate LinearLayout that is looked up by id.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The {@code iv_delete} view of the binding.
   */
  @NonNull
  public final ImageView ivDelete;

  /**
   * The {@code ll_key_val} view of the binding.
   */
  @NonNull
  public final LinearLayout llKeyVal;

  /**
   * The {@code tv_key_index} view of the binding.
   */
  @NonNull
  public final TextView tvKeyIndex;

  /**
   * The {@code tv_key_name} view of the binding.
   */
  @NonNull
  public final TextView tvKeyName;

  /**
   * The {@code tv_key_val} view of the binding.
   */
  @NonNull
  public final TextView tvKeyVal;

  /**
   * Private. bind passes in five views that are already null-checked.
   */
  private ItemNodeNetKeyBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivDelete,
      @NonNull LinearLayout llKeyVal, @NonNull TextView tvKeyIndex, @NonNull TextView tvKeyName,
      @NonNull TextView tvKeyVal) {
    this.rootView = rootView;
    this.ivDelete = ivDelete;
    this.llKeyVal = llKeyVal;
    this.tvKeyIndex = tvKeyIndex;
    this.tvKeyName = tvKeyName;
    this.tvKeyVal = tvKeyVal;
  }

  /**
   * Returns the root view of the layout.
   */
  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate and bind the layout for ItemNodeNetKeyBinding from the provided layout XML.
   *
   * @param inflater The LayoutInflater used to inflate the XML.
   */
  @NonNull
  public static ItemNodeNetKeyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate and bind the layout for ItemNodeNetKeyBinding from the provided layout XML,
   * optionally attaching it to a parent.
   *
   * @param inflater The LayoutInflater used to inflate the XML.
   * @param parent The parent view, or null.
   * @param attachToParent Whether the view should be attached to the parent.
   */
  @NonNull
  public static ItemNodeNetKeyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns this layout's root, which bind needs, rather than
    // parent.
    View root = inflater.inflate(R.layout.item_node_net_key, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind ItemNodeNetKeyBinding from the given root view.
   *
   * @param rootView The root view.
   */
  @NonNull
  public static ItemNodeNetKeyBinding bind(@NonNull View rootView) {
    int id;
    // The first absent view ends the block, and id then names it. For example, with iv_delete
    // missing, the message names iv_delete and no later lookup runs.
    missingId: {
      id = R.id.iv_delete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.ll_key_val;
      LinearLayout llKeyVal = ViewBindings.findChildViewById(rootView, id);
      if (llKeyVal == null) {
        break missingId;
      }

      id = R.id.tv_key_index;
      TextView tvKeyIndex = ViewBindings.findChildViewById(rootView, id);
      if (tvKeyIndex == null) {
        break missingId;
      }

      id = R.id.tv_key_name;
      TextView tvKeyName = ViewBindings.findChildViewById(rootView, id);
      if (tvKeyName == null) {
        break missingId;
      }

      id = R.id.tv_key_val;
      TextView tvKeyVal = ViewBindings.findChildViewById(rootView, id);
      if (tvKeyVal == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or a ClassCastException is thrown here once all lookups
      // pass.
      return new ItemNodeNetKeyBinding((LinearLayout) rootView, ivDelete, llKeyVal, tvKeyIndex,
          tvKeyName, tvKeyVal);
    }
    // Missing views are reported as a NullPointerException carrying the resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
