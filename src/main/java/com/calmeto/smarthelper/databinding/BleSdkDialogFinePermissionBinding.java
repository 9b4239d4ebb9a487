/*
 * Binds ble_sdk_dialog_fine_permission to a ConstraintLayout root and nine child views: texts for
 * title, content and two location options, allow and disallow views, a countdown text, an image
 * and a button container. inflate creates the root and delegates to bind. bind resolves the nine
 * ids one after another and stops at the first that is missing. Only when all nine are present
 * does it call the private constructor, so each public field of a returned binding is non-null and
 * never reassigned.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmeto.smarthelper.R;

public final class BleSdkDialogFinePermissionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView content;

  /**
   * Looked up as a LinearLayout, so the layout must declare this view with that class or a
   * subclass.
   */
  @NonNull
  public final LinearLayout dialogBtnBox;

  @NonNull
  public final ImageView dialogImg1;

  @NonNull
  public final TextView indistinctLocationText;

  @NonNull
  public final TextView precisionLocationText;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvAllow;

  @NonNull
  public final TextView tvDisallow;

  @NonNull
  public final TextView waitCountdownTv;

  /**
   * Private, so the nine views reach it only after bind has checked each of them.
   */
  private BleSdkDialogFinePermissionBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView content, @NonNull LinearLayout dialogBtnBox, @NonNull ImageView dialogImg1,
      @NonNull TextView indistinctLocationText, @NonNull TextView precisionLocationText,
      @NonNull TextView title, @NonNull TextView tvAllow, @NonNull TextView tvDisallow,
      @NonNull TextView waitCountdownTv) {
    this.rootView = rootView;
    this.content = content;
    this.dialogBtnBox = dialogBtnBox;
    this.dialogImg1 = dialogImg1;
    this.indistinctLocationText = indistinctLocationText;
    this.precisionLocationText = precisionLocationText;
    this.title = title;
    this.tvAllow = tvAllow;
    this.tvDisallow = tvDisallow;
    this.waitCountdownTv = waitCountdownTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BleSdkDialogFinePermissionBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the dialog root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BleSdkDialogFinePermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the root's layout params. Attaching is done by addView below, which
    // throws NullPointerException if attachToParent is true while parent is null.
    View root = inflater.inflate(R.layout.ble_sdk_dialog_fine_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BleSdkDialogFinePermissionBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.dialog_btn_box;
      // findChildViewById infers its return type from this variable, so a view with this id of
      // another class throws ClassCastException here rather than being reported as missing.
      LinearLayout dialogBtnBox = ViewBindings.findChildViewById(rootView, id);
      if (dialogBtnBox == null) {
        break missingId;
      }

      // The resource id dialog_img_1 maps to the field dialogImg1.
      id = R.id.dialog_img_1;
      ImageView dialogImg1 = ViewBindings.findChildViewById(rootView, id);
      if (dialogImg1 == null) {
        break missingId;
      }

      id = R.id.indistinct_location_text;
      TextView indistinctLocationText = ViewBindings.findChildViewById(rootView, id);
      if (indistinctLocationText == null) {
        break missingId;
      }

      id = R.id.precision_location_text;
      TextView precisionLocationText = ViewBindings.findChildViewById(rootView, id);
      if (precisionLocationText == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_allow;
      TextView tvAllow = ViewBindings.findChildViewById(rootView, id);
      if (tvAllow == null) {
        break missingId;
      }

      id = R.id.tv_disallow;
      TextView tvDisallow = ViewBindings.findChildViewById(rootView, id);
      if (tvDisallow == null) {
        break missingId;
      }

      id = R.id.wait_countdown_tv;
      TextView waitCountdownTv = ViewBindings.findChildViewById(rootView, id);
      if (waitCountdownTv == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeed; the cast requires the layout's root to be a
      // ConstraintLayout.
      return new BleSdkDialogFinePermissionBinding((ConstraintLayout) rootView, content,
          dialogBtnBox, dialogImg1, indistinctLocationText, precisionLocationText, title, tvAllow,
          tvDisallow, waitCountdownTv);
    }
    // id is the last id assigned before the break. If every view up to tv_allow is found but
    // tv_allow is not, the message names tv_allow and tv_disallow is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
