package com.calmeto.smarthelper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmeto.smarthelper.R;

/**
 * A view binding for the {@code R.layout.item_device_provision} layout file.
 */
public final class ItemDeviceProvisionBinding implements ViewBinding {
  /**
   * A CardView root holding eleven required children. bind fails on the first one that is absent.
   */
  @NonNull
  private final CardView rootView;

  /**
   * The {@code btn_add} view of the binding.
   */
  @NonNull
  public final Button btnAdd;

  /**
   * The {@code iv_arrow} view of the binding.
   */
  @NonNull
  public final ImageView ivArrow;

  /**
   * The {@code iv_cert} view of the binding.
   */
  @NonNull
  public final ImageView ivCert;

  /**
   * The {@code iv_close} view of the binding.
   */
  @NonNull
  public final ImageView ivClose;

  /**
   * The {@code iv_device} view of the binding.
   */
  @NonNull
  public final ImageView ivDevice;

  /**
   * The {@code ll_info} view of the binding.
   */
  @NonNull
  public final LinearLayout llInfo;

  /**
   * The {@code pb_provision} view of the binding.
   */
  @NonNull
  public final ProgressBar pbProvision;

  /**
   * The {@code rv_networking_log} view of the binding.
   */
  @NonNull
  public final RecyclerView rvNetworkingLog;

  /**
   * The {@code tv_device_info} view of the binding.
   */
  @NonNull
  public final TextView tvDeviceInfo;

  /**
   * The {@code tv_log_latest} view of the binding.
   */
  @NonNull
  public final TextView tvLogLatest;

  /**
   * The {@code tv_state} view of the binding.
   */
  @NonNull
  public final TextView tvState;

  /**
   * Private. bind supplies all eleven views after checking each.
   */
  private ItemDeviceProvisionBinding(@NonNull CardView rootView, @NonNull Button btnAdd,
      @NonNull ImageView ivArrow, @NonNull ImageView ivCert, @NonNull ImageView ivClose,
      @NonNull ImageView ivDevice, @NonNull LinearLayout llInfo, @NonNull ProgressBar pbProvision,
      @NonNull RecyclerView rvNetworkingLog, @NonNull TextView tvDeviceInfo,
      @NonNull TextView tvLogLatest, @NonNull TextView tvState) {
    this.rootView = rootView;
    this.btnAdd = btnAdd;
    this.ivArrow = ivArrow;
    this.ivCert = ivCert;
    this.ivClose = ivClose;
    this.ivDevice = ivDevice;
    this.llInfo = llInfo;
    this.pbProvision = pbProvision;
    this.rvNetworkingLog = rvNetworkingLog;
    this.tvDeviceInfo = tvDeviceInfo;
    this.tvLogLatest = tvLogLatest;
    this.tvState = tvState;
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
   * Inflate and bind the layout for ItemDeviceProvisionBinding from the provided layout XML.
   *
   * @param inflater The LayoutInflater used to inflate the XML.
   */
  @NonNull
  public static ItemDeviceProvisionBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the card's own layout_* attributes are not applied.
    return inflate(inflater, null, false);
  }

  /**
   * Inflate and bind the layout for ItemDeviceProvisionBinding from the provided layout XML,
   * optionally attaching it to a parent.
   *
   * @param inflater The LayoutInflater used to inflate the XML.
   * @param parent The parent view, or null.
   * @param attachToParent Whether the view should be attached to the parent.
   */
  @NonNull
  public static ItemDeviceProvisionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for LayoutParams. Inflating with attachToRoot true would return parent
    // rather than the card, and the cast in bind would then fail.
    View root = inflater.inflate(R.layout.item_device_provision, parent, false);
    if (attachToParent) {
      // NullPointerException here if attachToParent is true with a null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind ItemDeviceProvisionBinding from the given root view.
   *
   * @param rootView The root view.
   */
  @NonNull
  public static ItemDeviceProvisionBinding bind(@NonNull View rootView) {
    int id;
    // The order of the checks decides which view is reported when several are missing: btn_add
    // first, tv_state last. id is reassigned before each lookup, so it always names the one that
    // failed.
    missingId: {
      id = R.id.btn_add;
      Button btnAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.iv_cert;
      ImageView ivCert = ViewBindings.findChildViewById(rootView, id);
      if (ivCert == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_device;
      ImageView ivDevice = ViewBindings.findChildViewById(rootView, id);
      if (ivDevice == null) {
        break missingId;
      }

      id = R.id.ll_info;
      LinearLayout llInfo = ViewBindings.findChildViewById(rootView, id);
      if (llInfo == null) {
        break missingId;
      }

      id = R.id.pb_provision;
      ProgressBar pbProvision = ViewBindings.findChildViewById(rootView, id);
      if (pbProvision == null) {
        break missingId;
      }

      id = R.id.rv_networking_log;
      // The RecyclerView is only looked up here. No adapter or layout manager is set.
      RecyclerView rvNetworkingLog = ViewBindings.findChildViewById(rootView, id);
      if (rvNetworkingLog == null) {
        break missingId;
      }

      id = R.id.tv_device_info;
      TextView tvDeviceInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceInfo == null) {
        break missingId;
      }

      id = R.id.tv_log_latest;
      TextView tvLogLatest = ViewBindings.findChildViewById(rootView, id);
      if (tvLogLatest == null) {
        break missingId;
      }

      id = R.id.tv_state;
      TextView tvState = ViewBindings.findChildViewById(rootView, id);
      if (tvState == null) {
        break missingId;
      }

      // A root that is not a CardView throws ClassCastException here, once all lookups succeed.
      return new ItemDeviceProvisionBinding((CardView) rootView, btnAdd, ivArrow, ivCert, ivClose,
          ivDevice, llInfo, pbProvision, rvNetworkingLog, tvDeviceInfo, tvLogLatest, tvState);
    }
    // The failure is reported as a NullPointerException carrying the resource name rather than the
    // raw id number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
