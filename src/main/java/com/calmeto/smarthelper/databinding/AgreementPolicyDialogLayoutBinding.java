/*
 * Binds agreement_policy_dialog_layout to typed references for its title, content texts and cancel
 * and submit views. Both inflate overloads funnel into bind, which finds five views by id in
 * order, exposes the root a second time as a field, and passes everything to the private
 * constructor. A missing view makes bind throw rather than return.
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

public final class AgreementPolicyDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView contentReadTv;

  /**
   * Same object as rootView and getRoot(), not a separate child of it.
   */
  @NonNull
  public final LinearLayout linearlayout;

  @NonNull
  public final TextView submit;

  @NonNull
  public final TextView title;

  private AgreementPolicyDialogLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView cancel, @NonNull TextView content, @NonNull TextView contentReadTv,
      @NonNull LinearLayout linearlayout, @NonNull TextView submit, @NonNull TextView title) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.content = content;
    this.contentReadTv = contentReadTv;
    this.linearlayout = linearlayout;
    this.submit = submit;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AgreementPolicyDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root receives no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AgreementPolicyDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent serves only to build layout params here. Attaching happens below and only when asked,
    // and in that case parent must be non-null.
    View root = inflater.inflate(R.layout.agreement_policy_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AgreementPolicyDialogLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.content_read_tv;
      TextView contentReadTv = ViewBindings.findChildViewById(rootView, id);
      if (contentReadTv == null) {
        break missingId;
      }

      // The root itself is taken instead of looked up, so this step cannot fail and needs no id.
      // The cast throws ClassCastException if the root is not a LinearLayout.
      LinearLayout linearlayout = (LinearLayout) rootView;

      id = R.id.submit;
      TextView submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new AgreementPolicyDialogLayoutBinding((LinearLayout) rootView, cancel, content,
          contentReadTv, linearlayout, submit, title);
    }
    // id is the last one assigned before the break. If cancel, content and content_read_tv are
    // found but submit is not, the message names R.id.submit.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
