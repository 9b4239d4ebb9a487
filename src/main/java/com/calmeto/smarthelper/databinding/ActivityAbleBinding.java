/*
 * Binds the activity_able layout to typed view references. Either inflate overload inflates
 * R.layout.activity_able and hands the root to bind. bind looks up each required child by id in a
 * fixed order and passes the results to the private constructor, which only stores them, so every
 * public field is set once and never changes. If any lookup returns null, bind stops at that view
 * and throws a NullPointerException naming its resource. An instance therefore exists only after
 * all twelve lookups succeed, including the one for the nested title bar binding.
 */
package com.calmeto.smarthelper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmeto.smarthelper.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ActivityAbleBinding implements ViewBinding {
  /**
   * The layout's top-level view; it is kept private and exposed only through getRoot, and bind
   * casts it to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constCurrentDeviceDetail;

  @NonNull
  public final ConstraintLayout constNearbyDevice;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final SmartRefreshLayout smart;

  /**
   * Typed as the nested BleTitleLayoutBinding rather than a View; bind wraps the found title_bar
   * view before construction.
   */
  @NonNull
  public final BleTitleLayoutBinding titleBar;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvCurrentConnectStatus;

  @NonNull
  public final TextView tvCurrentDevice;

  @NonNull
  public final TextView tvCurrentDeviceMac;

  @NonNull
  public final TextView tvCurrentDeviceName;

  @NonNull
  public final TextView tvMacAddress;

  @NonNull
  public final TextView tvTipsHint;

  /**
   * Private, so instances come only from bind, which has already null-checked every argument.
   */
  private ActivityAbleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constCurrentDeviceDetail,
      @NonNull ConstraintLayout constNearbyDevice, @NonNull RecyclerView recycler,
      @NonNull SmartRefreshLayout smart, @NonNull BleTitleLayoutBinding titleBar,
      @NonNull TextView tvConfirm, @NonNull TextView tvCurrentConnectStatus,
      @NonNull TextView tvCurrentDevice, @NonNull TextView tvCurrentDeviceMac,
      @NonNull TextView tvCurrentDeviceName, @NonNull TextView tvMacAddress,
      @NonNull TextView tvTipsHint) {
    this.rootView = rootView;
    this.constCurrentDeviceDetail = constCurrentDeviceDetail;
    this.constNearbyDevice = constNearbyDevice;
    this.recycler = recycler;
    this.smart = smart;
    this.titleBar = titleBar;
    this.tvConfirm = tvConfirm;
    this.tvCurrentConnectStatus = tvCurrentConnectStatus;
    this.tvCurrentDevice = tvCurrentDevice;
    this.tvCurrentDeviceMac = tvCurrentDeviceMac;
    this.tvCurrentDeviceName = tvCurrentDeviceName;
    this.tvMacAddress = tvMacAddress;
    this.tvTipsHint = tvTipsHint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAbleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAbleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false for attachToRoot makes the inflater return the layout's own root rather than
    // parent, which is what bind needs; parent still supplies layout params, and the addView below
    // does the attaching.
    View root = inflater.inflate(R.layout.activity_able, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAbleBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id always holds the id being looked up, so breaking out of this labeled block leaves it on
    // the first missing view and skips later lookups; if both smart and tv_confirm were absent,
    // only smart would be reported.
    missingId: {
      id = R.id.const_current_device_detail;
      ConstraintLayout constCurrentDeviceDetail = ViewBindings.findChildViewById(rootView, id);
      if (constCurrentDeviceDetail == null) {
        break missingId;
      }

      id = R.id.const_nearby_device;
      ConstraintLayout constNearbyDevice = ViewBindings.findChildViewById(rootView, id);
      if (constNearbyDevice == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.smart;
      SmartRefreshLayout smart = ViewBindings.findChildViewById(rootView, id);
      if (smart == null) {
        break missingId;
      }

      id = R.id.title_bar;
      // Found as a plain View, then handed to BleTitleLayoutBinding.bind, whose result is what the
      // constructor stores.
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      BleTitleLayoutBinding binding_titleBar = BleTitleLayoutBinding.bind(titleBar);

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_current_connect_status;
      TextView tvCurrentConnectStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentConnectStatus == null) {
        break missingId;
      }

      id = R.id.tv_current_device;
      TextView tvCurrentDevice = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentDevice == null) {
        break missingId;
      }

      id = R.id.tv_current_device_mac;
      TextView tvCurrentDeviceMac = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentDeviceMac == null) {
        break missingId;
      }

      id = R.id.tv_current_device_name;
      TextView tvCurrentDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentDeviceName == null) {
        break missingId;
      }

      id = R.id.tv_mac_address;
      TextView tvMacAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvMacAddress == null) {
        break missingId;
      }

      id = R.id.tv_tips_hint;
      TextView tvTipsHint = ViewBindings.findChildViewById(rootView, id);
      if (tvTipsHint == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a ConstraintLayout; any other root type
      // throws ClassCastException here.
      return new ActivityAbleBinding((ConstraintLayout) rootView, constCurrentDeviceDetail,
          constNearbyDevice, recycler, smart, binding_titleBar, tvConfirm, tvCurrentConnectStatus,
          tvCurrentDevice, tvCurrentDeviceMac, tvCurrentDeviceName, tvMacAddress, tvTipsHint);
    }
    // getResourceName gives a package-qualified name, for example one ending in :id/smart when
    // that view is missing, and it is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
