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

/**
 * A view binding for the {@code R.layout.home_title_layout} layout file.
 */
public final class HomeTitleLayoutBinding implements ViewBinding {
  /**
   * Kept private and typed as the layout's root class. getRoot hands it out as a ConstraintLayout,
   * so bind only succeeds when the inflated root really is one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The {@code right_icon} view of the binding.
   */
  @NonNull
  public final ImageView rightIcon;

  /**
   * The {@code title_finish} view of the binding.
   */
  @NonNull
  public final ImageView titleFinish;

  /**
   * The {@code title_text} view of the binding.
   */
  @NonNull
  public final TextView titleText;

  /**
   * Private so bind is the only way to build an instance, and it passes each view only after its
   * null check.
   */
  private HomeTitleLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView rightIcon, @NonNull ImageView titleFinish,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.rightIcon = rightIcon;
    this.titleFinish = titleFinish;
    this.titleText = titleText;
  }

  /**
   * Returns the root view of the layout.
   */
  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate and bind the layout for HomeTitleLayoutBinding from the provided layout XML.
   *
   * @param inflater The LayoutInflater used to inflate the XML.
   */
  @NonNull
  public static HomeTitleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate and bind the layout for HomeTitleLayoutBinding from the provided layout XML,
   * optionally attaching it to a parent.
   *
   * @param inflater The LayoutInflater used to inflate the XML.
   * @param parent The parent view, or null.
   * @param attachToParent Whether the view should be attached to the parent.
   */
  @NonNull
  public static HomeTitleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching. With true, inflate would return parent instead
    // of the new root, and bind would search the wrong view. parent still supplies the layout
    // parameters.
    View root = inflater.inflate(R.layout.home_title_layout, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind HomeTitleLayoutBinding from the given root view.
   *
   * @param rootView The root view.
   */
  @NonNull
  public static HomeTitleLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the view being looked up, so after a break it names the first missing view
    // in check order.
    missingId: {
      id = R.id.right_icon;
      ImageView rightIcon = ViewBindings.findChildViewById(rootView, id);
      if (rightIcon == null) {
        break missingId;
      }

      id = R.id.title_finish;
      ImageView titleFinish = ViewBindings.findChildViewById(rootView, id);
      if (titleFinish == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // A root of another type fails here with ClassCastException, not with the missing-view
      // error.
      return new HomeTitleLayoutBinding((ConstraintLayout) rootView, rightIcon, titleFinish,
          titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
