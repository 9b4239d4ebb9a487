/*
 * Binds the activity_ble_help_page_new layout to typed view references. inflate produces the view
 * tree and passes its root to bind. bind finds six required children by id in a fixed order and
 * gives them to the private constructor, which stores them in final fields. If a lookup fails,
 * bind throws a NullPointerException carrying that view's resource name, so callers never receive
 * a binding with a null field.
 */
package com.calmeto.smarthelper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmeto.smarthelper.R;

public final class ActivityBleHelpPageNewBinding implements ViewBinding {
  /**
   * Root of the layout, cast to ConstraintLayout in bind and returned by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView blePairInfo;

  @NonNull
  public final TextView cantFindBle;

  @NonNull
  public final ImageView ivFinish;

  @NonNull
  public final TextView tvBlePairInfoHint;

  @NonNull
  public final TextView tvCantFindBleHint;

  /**
   * A child ConstraintLayout found by id, distinct from the root view.
   */
  @NonNull
  public final ConstraintLayout wifiFrontTitle;

  /**
   * Private, so bind is the only way to create an instance, and it has checked each argument.
   */
  private ActivityBleHelpPageNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView blePairInfo, @NonNull TextView cantFindBle, @NonNull ImageView ivFinish,
      @NonNull TextView tvBlePairInfoHint, @NonNull TextView tvCantFindBleHint,
      @NonNull ConstraintLayout wifiFrontTitle) {
    this.rootView = rootView;
    this.blePairInfo = blePairInfo;
    this.cantFindBle = cantFindBle;
    this.ivFinish = ivFinish;
    this.tvBlePairInfoHint = tvBlePairInfoHint;
    this.tvCantFindBleHint = tvCantFindBleHint;
    this.wifiFrontTitle = wifiFrontTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBleHelpPageNewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is returned detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBleHelpPageNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the inflater returns the layout root for bind; when
    // attachToParent is true, the root is added to parent manually, and parent must not be null.
    View root = inflater.inflate(R.layout.activity_ble_help_page_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBleHelpPageNewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The first null lookup breaks out with id still holding that view's id; for example, if
    // iv_finish is absent, the three later lookups are skipped and iv_finish is reported.
    missingId: {
      id = R.id.ble_pair_info;
      TextView blePairInfo = ViewBindings.findChildViewById(rootView, id);
      if (blePairInfo == null) {
        break missingId;
      }

      id = R.id.cant_find_ble;
      TextView cantFindBle = ViewBindings.findChildViewById(rootView, id);
      if (cantFindBle == null) {
        break missingId;
      }

      id = R.id.iv_finish;
      ImageView ivFinish = ViewBindings.findChildViewById(rootView, id);
      if (ivFinish == null) {
        break missingId;
      }

      id = R.id.tv_ble_pair_info_hint;
      TextView tvBlePairInfoHint = ViewBindings.findChildViewById(rootView, id);
      if (tvBlePairInfoHint == null) {
        break missingId;
      }

      id = R.id.tv_cant_find_ble_hint;
      TextView tvCantFindBleHint = ViewBindings.findChildViewById(rootView, id);
      if (tvCantFindBleHint == null) {
        break missingId;
      }

      id = R.id.wifi_front_title;
      ConstraintLayout wifiFrontTitle = ViewBindings.findChildViewById(rootView, id);
      if (wifiFrontTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root element is not a ConstraintLayout.
      return new ActivityBleHelpPageNewBinding((ConstraintLayout) rootView, blePairInfo,
          cantFindBle, ivFinish, tvBlePairInfoHint, tvCantFindBleHint, wifiFrontTitle);
    }
    // Builds the exception message from the resource name of the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
