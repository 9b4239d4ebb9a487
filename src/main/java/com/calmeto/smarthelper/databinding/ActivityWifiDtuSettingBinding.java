/*
 * Binds the activity_wifi_dtu_setting layout to typed, non-null view references. A caller either
 * inflates the layout through one of the two inflate overloads or passes an already inflated root
 * to bind. Both paths end in bind, which looks up eight views by id in a fixed order and hands
 * them to the private constructor. The resulting object keeps the root and the views in final
 * fields, so once it is built every field is set and never changes. If any required view is
 * absent, bind throws instead of returning a partial binding.
 */
package com.calmeto.smarthelper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmeto.smarthelper.R;

public final class ActivityWifiDtuSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView changBtn;

  @NonNull
  public final TextView deviceName;

  /**
   * Typed as plain View, so a view of any class carrying the device_setting_view id satisfies the
   * lookup.
   */
  @NonNull
  public final View deviceSettingView;

  @NonNull
  public final FragmentContainerView fragmentContainer2;

  @NonNull
  public final TextView generalBtn;

  @NonNull
  public final ImageView leftJian;

  @NonNull
  public final TextView mac;

  @NonNull
  public final TextView ziBtn;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private ActivityWifiDtuSettingBinding(@NonNull LinearLayout rootView, @NonNull TextView changBtn,
      @NonNull TextView deviceName, @NonNull View deviceSettingView,
      @NonNull FragmentContainerView fragmentContainer2, @NonNull TextView generalBtn,
      @NonNull ImageView leftJian, @NonNull TextView mac, @NonNull TextView ziBtn) {
    this.rootView = rootView;
    this.changBtn = changBtn;
    this.deviceName = deviceName;
    this.deviceSettingView = deviceSettingView;
    this.fragmentContainer2 = fragmentContainer2;
    this.generalBtn = generalBtn;
    this.leftJian = leftJian;
    this.mac = mac;
    this.ziBtn = ziBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWifiDtuSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWifiDtuSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params for the root from parent
    // while leaving attachment to the addView below. When attachToParent is true, parent must be
    // non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_wifi_dtu_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWifiDtuSettingBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.chang_btn;
      // findChildViewById is generic, so a view with this id but of another class fails this
      // TextView assignment with ClassCastException rather than being reported as missing.
      TextView changBtn = ViewBindings.findChildViewById(rootView, id);
      if (changBtn == null) {
        break missingId;
      }

      id = R.id.device_name;
      TextView deviceName = ViewBindings.findChildViewById(rootView, id);
      if (deviceName == null) {
        break missingId;
      }

      id = R.id.device_setting_view;
      View deviceSettingView = ViewBindings.findChildViewById(rootView, id);
      if (deviceSettingView == null) {
        break missingId;
      }

      id = R.id.fragment_container2;
      FragmentContainerView fragmentContainer2 = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer2 == null) {
        break missingId;
      }

      id = R.id.general_btn;
      TextView generalBtn = ViewBindings.findChildViewById(rootView, id);
      if (generalBtn == null) {
        break missingId;
      }

      id = R.id.left_jian;
      ImageView leftJian = ViewBindings.findChildViewById(rootView, id);
      if (leftJian == null) {
        break missingId;
      }

      id = R.id.mac;
      TextView mac = ViewBindings.findChildViewById(rootView, id);
      if (mac == null) {
        break missingId;
      }

      id = R.id.zi_btn;
      TextView ziBtn = ViewBindings.findChildViewById(rootView, id);
      if (ziBtn == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root class throws
      // ClassCastException here.
      return new ActivityWifiDtuSettingBinding((LinearLayout) rootView, changBtn, deviceName,
          deviceSettingView, fragmentContainer2, generalBtn, leftJian, mac, ziBtn);
    }
    // Reached only through a break, so id holds the lookup that just failed. For example, if
    // chang_btn is found but device_name is not, id is R.id.device_name and the message carries
    // that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
