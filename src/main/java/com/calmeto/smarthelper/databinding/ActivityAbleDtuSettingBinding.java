/*
 * Binds the activity_able_dtu_setting layout to typed view references. inflate builds the view
 * tree and passes its root to bind. bind resolves eight required children by id, stopping at the
 * first one not found, and gives them to the private constructor, which only stores them. A
 * missing view produces a NullPointerException whose message carries that view's resource name, so
 * a returned binding always has every field non-null.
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

public final class ActivityAbleDtuSettingBinding implements ViewBinding {
  /**
   * Top-level view, cast to LinearLayout in bind and returned unchanged by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView changBtn;

  @NonNull
  public final TextView deviceName;

  /**
   * Kept as a plain View because bind looks it up with that type, so only View methods are
   * available without a cast.
   */
  @NonNull
  public final View deviceSettingView;

  /**
   * The container view found by id; this class does not add or manage any fragment in it.
   */
  @NonNull
  public final FragmentContainerView fragmentContainer;

  @NonNull
  public final TextView generalBtn;

  @NonNull
  public final ImageView leftJian;

  @NonNull
  public final TextView mac;

  @NonNull
  public final TextView ziBtn;

  /**
   * Reachable only through bind, which has null-checked each argument beforehand.
   */
  private ActivityAbleDtuSettingBinding(@NonNull LinearLayout rootView,
      @NonNull TextView changBtn, @NonNull TextView deviceName, @NonNull View deviceSettingView,
      @NonNull FragmentContainerView fragmentContainer, @NonNull TextView generalBtn,
      @NonNull ImageView leftJian, @NonNull TextView mac, @NonNull TextView ziBtn) {
    this.rootView = rootView;
    this.changBtn = changBtn;
    this.deviceName = deviceName;
    this.deviceSettingView = deviceSettingView;
    this.fragmentContainer = fragmentContainer;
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
  public static ActivityAbleDtuSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root has no container layout params and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAbleDtuSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is the layout root that bind expects; when
    // attachToParent is true, the root is added to parent, which must then be non-null.
    View root = inflater.inflate(R.layout.activity_able_dtu_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAbleDtuSettingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run in declaration order and the first null breaks out with id still set to that
    // view's id; for example, if general_btn is absent, left_jian, mac and zi_btn are never
    // searched.
    missingId: {
      id = R.id.chang_btn;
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

      id = R.id.fragment_container;
      FragmentContainerView fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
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

      // Throws ClassCastException if the layout's root element is not a LinearLayout.
      return new ActivityAbleDtuSettingBinding((LinearLayout) rootView, changBtn, deviceName,
          deviceSettingView, fragmentContainer, generalBtn, leftJian, mac, ziBtn);
    }
    // Turns the failing id into its resource name so the exception identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
