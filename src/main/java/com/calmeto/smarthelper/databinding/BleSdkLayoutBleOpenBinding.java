/*
 * Binds ble_sdk_layout_ble_open to a ConstraintLayout root holding an image, a text and a
 * permission-open view. Both inflate overloads produce the root from that layout and delegate to
 * bind. bind looks up the three ids in order and throws naming the first missing one, so a
 * returned binding always holds all three views.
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

public final class BleSdkLayoutBleOpenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as TextView, so the layout must declare this view as a TextView or a subclass.
   */
  @NonNull
  public final TextView btnPermissionOpen;

  @NonNull
  public final ImageView imgBleTurnOpen;

  @NonNull
  public final TextView tvBleOpen;

  private BleSdkLayoutBleOpenBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnPermissionOpen, @NonNull ImageView imgBleTurnOpen,
      @NonNull TextView tvBleOpen) {
    this.rootView = rootView;
    this.btnPermissionOpen = btnPermissionOpen;
    this.imgBleTurnOpen = imgBleTurnOpen;
    this.tvBleOpen = tvBleOpen;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BleSdkLayoutBleOpenBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root stays detached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BleSdkLayoutBleOpenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params; addView below attaches the root and needs parent to
    // be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.ble_sdk_layout_ble_open, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BleSdkLayoutBleOpenBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btn_permission_open;
      // A view with this id that is not a TextView fails this assignment with ClassCastException
      // instead of taking the missing-view path.
      TextView btnPermissionOpen = ViewBindings.findChildViewById(rootView, id);
      if (btnPermissionOpen == null) {
        break missingId;
      }

      id = R.id.img_ble_turn_open;
      ImageView imgBleTurnOpen = ViewBindings.findChildViewById(rootView, id);
      if (imgBleTurnOpen == null) {
        break missingId;
      }

      id = R.id.tv_ble_open;
      TextView tvBleOpen = ViewBindings.findChildViewById(rootView, id);
      if (tvBleOpen == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout.
      return new BleSdkLayoutBleOpenBinding((ConstraintLayout) rootView, btnPermissionOpen,
          imgBleTurnOpen, tvBleOpen);
    }
    // id is the last value assigned before the break. If btn_permission_open is found but
    // img_ble_turn_open is not, the message names img_ble_turn_open.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
