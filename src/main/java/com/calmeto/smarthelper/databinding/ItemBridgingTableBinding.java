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

/**
 * A view binding for the {@code R.layout.item_bridging_table} layout file.
 */
public final class ItemBridgingTableBinding implements ViewBinding {
  /**
   * The root is a LinearLayout. bind casts to it only after all five children are found.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The {@code tv_adr_1} view of the binding.
   */
  @NonNull
  public final TextView tvAdr1;

  /**
   * The {@code tv_adr_2} view of the binding.
   */
  @NonNull
  public final TextView tvAdr2;

  /**
   * The {@code tv_direction} view of the binding.
   */
  @NonNull
  public final TextView tvDirection;

  /**
   * The {@code tv_index_1} view of the binding.
   */
  @NonNull
  public final TextView tvIndex1;

  /**
   * The {@code tv_index_2} view of the binding.
   */
  @NonNull
  public final TextView tvIndex2;

  /**
   * Only bind calls this, after each view has passed its null check.
   */
  private ItemBridgingTableBinding(@NonNull LinearLayout rootView, @NonNull TextView tvAdr1,
      @NonNull TextView tvAdr2, @NonNull TextView tvDirection, @NonNull TextView tvIndex1,
      @NonNull TextView tvIndex2) {
    this.rootView = rootView;
    this.tvAdr1 = tvAdr1;
    this.tvAdr2 = tvAdr2;
    this.tvDirection = tvDirection;
    this.tvIndex1 = tvIndex1;
    this.tvIndex2 = tvIndex2;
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
   * Inflate and bind the layout for ItemBridgingTableBinding from the provided layout XML.
   *
   * @param inflater The LayoutInflater used to inflate the XML.
   */
  @NonNull
  public static ItemBridgingTableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate and bind the layout for ItemBridgingTableBinding from the provided layout XML,
   * optionally attaching it to a parent.
   *
   * @param inflater The LayoutInflater used to inflate the XML.
   * @param parent The parent view, or null.
   * @param attachToParent Whether the view should be attached to the parent.
   */
  @NonNull
  public static ItemBridgingTableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false here. With true, inflate would return parent, and bind would search
    // and cast the parent instead of this row.
    View root = inflater.inflate(R.layout.item_bridging_table, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind ItemBridgingTableBinding from the given root view.
   *
   * @param rootView The root view.
   */
  @NonNull
  public static ItemBridgingTableBinding bind(@NonNull View rootView) {
    int id;
    // Checks run in field order, and the first null leaves the block with id still naming that
    // view. For example, if tv_adr_2 and tv_index_1 are both absent, only tv_adr_2 is reported.
    missingId: {
      id = R.id.tv_adr_1;
      TextView tvAdr1 = ViewBindings.findChildViewById(rootView, id);
      if (tvAdr1 == null) {
        break missingId;
      }

      id = R.id.tv_adr_2;
      TextView tvAdr2 = ViewBindings.findChildViewById(rootView, id);
      if (tvAdr2 == null) {
        break missingId;
      }

      id = R.id.tv_direction;
      TextView tvDirection = ViewBindings.findChildViewById(rootView, id);
      if (tvDirection == null) {
        break missingId;
      }

      id = R.id.tv_index_1;
      TextView tvIndex1 = ViewBindings.findChildViewById(rootView, id);
      if (tvIndex1 == null) {
        break missingId;
      }

      id = R.id.tv_index_2;
      TextView tvIndex2 = ViewBindings.findChildViewById(rootView, id);
      if (tvIndex2 == null) {
        break missingId;
      }

      return new ItemBridgingTableBinding((LinearLayout) rootView, tvAdr1, tvAdr2, tvDirection,
          tvIndex1, tvIndex2);
    }
    // Turns the numeric id into its resource name so the message is readable. The failure is
    // signalled as a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
