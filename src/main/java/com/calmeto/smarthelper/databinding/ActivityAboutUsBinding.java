/*
 * Binds the activity_about_us layout to typed view references. The inflate overloads produce the
 * view tree, and bind walks nine required ids in order. Each found view, plus a
 * HomeTitleLayoutBinding built from the title_bar view, goes to the private constructor, which
 * stores them in final fields. If any id is not found, bind throws a NullPointerException naming
 * that resource instead of returning a partial binding.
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

public final class ActivityAboutUsBinding implements ViewBinding {
  /**
   * Private root view, cast to LinearLayout in bind and exposed only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView appName;

  @NonNull
  public final ConstraintLayout clPrivacyPolicy;

  @NonNull
  public final ConstraintLayout clTermsService;

  /**
   * The field name mirrors the id direction_for_use_Liner, including its capital L.
   */
  @NonNull
  public final LinearLayout directionForUseLiner;

  @NonNull
  public final ImageView ivRightArrowsAboutUs;

  /**
   * A nested binding, not a View; it is built in bind from the view found under R.id.title_bar.
   */
  @NonNull
  public final HomeTitleLayoutBinding titleBar;

  @NonNull
  public final TextView tvVersionNumber;

  @NonNull
  public final TextView tvYi;

  /**
   * Kept as a plain View because bind looks it up with that type.
   */
  @NonNull
  public final View view1;

  /**
   * Private; only bind calls it, after every argument has passed its null check.
   */
  private ActivityAboutUsBinding(@NonNull LinearLayout rootView, @NonNull TextView appName,
      @NonNull ConstraintLayout clPrivacyPolicy, @NonNull ConstraintLayout clTermsService,
      @NonNull LinearLayout directionForUseLiner, @NonNull ImageView ivRightArrowsAboutUs,
      @NonNull HomeTitleLayoutBinding titleBar, @NonNull TextView tvVersionNumber,
      @NonNull TextView tvYi, @NonNull View view1) {
    this.rootView = rootView;
    this.appName = appName;
    this.clPrivacyPolicy = clPrivacyPolicy;
    this.clTermsService = clTermsService;
    this.directionForUseLiner = directionForUseLiner;
    this.ivRightArrowsAboutUs = ivRightArrowsAboutUs;
    this.titleBar = titleBar;
    this.tvVersionNumber = tvVersionNumber;
    this.tvYi = tvYi;
    this.view1 = view1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned root is detached and has no container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the inflater returns the layout root, not parent, so bind receives
    // the right view; attaching is done by the addView call below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_about_us, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutUsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id tracks the lookup in progress, so leaving the labeled block early keeps the id of the
    // first missing view; if app_name is absent, none of the other eight ids are searched.
    missingId: {
      id = R.id.app_name;
      TextView appName = ViewBindings.findChildViewById(rootView, id);
      if (appName == null) {
        break missingId;
      }

      id = R.id.cl_privacy_policy;
      ConstraintLayout clPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (clPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.cl_terms_service;
      ConstraintLayout clTermsService = ViewBindings.findChildViewById(rootView, id);
      if (clTermsService == null) {
        break missingId;
      }

      id = R.id.direction_for_use_Liner;
      LinearLayout directionForUseLiner = ViewBindings.findChildViewById(rootView, id);
      if (directionForUseLiner == null) {
        break missingId;
      }

      id = R.id.iv_right_arrows_about_us;
      ImageView ivRightArrowsAboutUs = ViewBindings.findChildViewById(rootView, id);
      if (ivRightArrowsAboutUs == null) {
        break missingId;
      }

      id = R.id.title_bar;
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      // Runs only after title_bar was found, so the nested bind is never given null.
      HomeTitleLayoutBinding binding_titleBar = HomeTitleLayoutBinding.bind(titleBar);

      id = R.id.tv_version_number;
      TextView tvVersionNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvVersionNumber == null) {
        break missingId;
      }

      id = R.id.tv_yi;
      TextView tvYi = ViewBindings.findChildViewById(rootView, id);
      if (tvYi == null) {
        break missingId;
      }

      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root element is not a LinearLayout.
      return new ActivityAboutUsBinding((LinearLayout) rootView, appName, clPrivacyPolicy,
          clTermsService, directionForUseLiner, ivRightArrowsAboutUs, binding_titleBar,
          tvVersionNumber, tvYi, view1);
    }
    // Converts the failing id to its package-qualified resource name, for example one ending in
    // :id/tv_yi, for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
