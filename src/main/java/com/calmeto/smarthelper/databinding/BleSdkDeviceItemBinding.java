/*
 * Binds ble_sdk_device_item to a ConstraintLayout root and four text views for a device name,
 * connection status and MAC address texts. Callers inflate the layout or bind an existing root,
 * and both routes go through bind. bind looks the four views up in order, stops at the first
 * missing one, and otherwise builds an object whose fields are all non-null and fixed.
 */
package com.calmeto.smarthelper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmeto.smarthelper.R;

public final class BleSdkDeviceItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvCurrentConnectStatusRe;

  @NonNull
  public final TextView tvDeviceName;

  @NonNull
  public final TextView tvMacAddress;

  @NonNull
  public final TextView tvMacAddressDetail;

  /**
   * Private, so the four views reach it only after bind has checked them for null.
   */
  private BleSdkDeviceItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvCurrentConnectStatusRe, @NonNull TextView tvDeviceName,
      @NonNull TextView tvMacAddress, @NonNull TextView tvMacAddressDetail) {
    this.rootView = rootView;
    this.tvCurrentConnectStatusRe = tvCurrentConnectStatusRe;
    this.tvDeviceName = tvDeviceName;
    this.tvMacAddress = tvMacAddress;
    this.tvMacAddressDetail = tvMacAddressDetail;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BleSdkDeviceItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the item root has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BleSdkDeviceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to build the root's layout params; addView below attaches it, and
    // requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.ble_sdk_device_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BleSdkDeviceItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.tv_current_connect_status_re;
      // A view found under this id but not a TextView throws ClassCastException at this
      // assignment.
      TextView tvCurrentConnectStatusRe = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentConnectStatusRe == null) {
        break missingId;
      }

      id = R.id.tv_device_name;
      TextView tvDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceName == null) {
        break missingId;
      }

      id = R.id.tv_mac_address;
      TextView tvMacAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvMacAddress == null) {
        break missingId;
      }

      id = R.id.tv_mac_address_detail;
      TextView tvMacAddressDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvMacAddressDetail == null) {
        break missingId;
      }

      // The cast requires the item's root to be a ConstraintLayout.
      return new BleSdkDeviceItemBinding((ConstraintLayout) rootView, tvCurrentConnectStatusRe,
          tvDeviceName, tvMacAddress, tvMacAddressDetail);
    }
    // id holds the lookup that failed. If tv_device_name and tv_mac_address exist but
    // tv_mac_address_detail does not, the exception names tv_mac_address_detail.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
