/*
 * Binds the fragment_wifi_chang layout, whose root is a LinearLayout holding two required
 * CardViews. The inflate overloads inflate the layout and delegate to bind. bind looks up
 * cv_reboot and then cv_reset, and throws a NullPointerException naming the first one it cannot
 * find.
 */
package com.calmeto.smarthelper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmeto.smarthelper.R;

public final class FragmentWifiChangBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cvReboot;

  @NonNull
  public final CardView cvReset;

  /**
   * Private, so instances come only from bind, after both card views have been found.
   */
  private FragmentWifiChangBinding(@NonNull LinearLayout rootView, @NonNull CardView cvReboot,
      @NonNull CardView cvReset) {
    this.rootView = rootView;
    this.cvReboot = cvReboot;
    this.cvReset = cvReset;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWifiChangBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWifiChangBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs the root's layout params here. The explicit addView below attaches
    // it and requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_wifi_chang, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWifiChangBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // cv_reboot is checked first, so if both cards are missing the message names cv_reboot.
      id = R.id.cv_reboot;
      CardView cvReboot = ViewBindings.findChildViewById(rootView, id);
      if (cvReboot == null) {
        break missingId;
      }

      id = R.id.cv_reset;
      CardView cvReset = ViewBindings.findChildViewById(rootView, id);
      if (cvReset == null) {
        break missingId;
      }

      // A root element of another class makes this cast throw ClassCastException.
      return new FragmentWifiChangBinding((LinearLayout) rootView, cvReboot, cvReset);
    }
    // id still holds the id of the failed lookup, which getResourceName renders in
    // package:id/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
