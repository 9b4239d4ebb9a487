/*
 * Binds agreement_policy_dialog_layout_first to typed references for a title, two text views and
 * cancel and submit views. inflate creates the root from that layout and delegates to bind, which
 * checks five ids in a fixed order and builds the instance only once all of them are found. Unlike
 * the other agreement dialog binding, the root is reachable only through getRoot, with no separate
 * public field for it.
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

public final class AgreementPolicyDialogLayoutFirstBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView contentReadTv;

  @NonNull
  public final TextView submit;

  @NonNull
  public final TextView title;

  /**
   * Private, so every instance passes through bind's null checks first.
   */
  private AgreementPolicyDialogLayoutFirstBinding(@NonNull LinearLayout rootView,
      @NonNull TextView cancel, @NonNull TextView content, @NonNull TextView contentReadTv,
      @NonNull TextView submit, @NonNull TextView title) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.content = content;
    this.contentReadTv = contentReadTv;
    this.submit = submit;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AgreementPolicyDialogLayoutFirstBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is left detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AgreementPolicyDialogLayoutFirstBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is deferred to addView below, which needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.agreement_policy_dialog_layout_first, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AgreementPolicyDialogLayoutFirstBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.cancel;
      // A view with this id that is not a TextView fails the assignment with ClassCastException
      // instead of taking the missing-view path.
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

      // The root must be a LinearLayout for this cast to succeed.
      return new AgreementPolicyDialogLayoutFirstBinding((LinearLayout) rootView, cancel, content,
          contentReadTv, submit, title);
    }
    // Only a break reaches here, so id names the first view that was not found. For example, a
    // layout missing content_read_tv and title reports content_read_tv, because it is checked
    // first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
