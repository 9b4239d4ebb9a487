/*
 * Binds ble_sdk_fail_dialog to its LinearLayout root and a single cancel TextView, either by
 * inflating the layout or through bind on an existing root.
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

public final class BleSdkFailDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancel;

  private BleSdkFailDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView cancel) {
    this.rootView = rootView;
    this.cancel = cancel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BleSdkFailDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BleSdkFailDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ble_sdk_fail_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BleSdkFailDialogBinding bind(@NonNull View rootView) {
    // Declared without a value. Java accepts its use after the block because the only path that
    // leaves the block without returning assigns it first.
    int id;
    missingId: {
      TextView cancel = ViewBindings.findChildViewById(rootView, R.id.cancel);
      if (cancel == null) {
        // Set only on failure, so the lookup above passes R.id.cancel directly instead of going
        // through this variable.
        id = R.id.cancel;
        break missingId;
      }
      // The cast requires the root to be a LinearLayout.
      return new BleSdkFailDialogBinding((LinearLayout) rootView, cancel);
    }
    // The only path here is the failed cancel lookup, so the message always names cancel.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
