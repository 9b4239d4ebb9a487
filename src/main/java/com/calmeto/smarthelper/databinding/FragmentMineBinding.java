/*
 * Binds the fragment_mine layout, exposing its clickable rows, icons, labels, a divider-like view
 * and a nested title bar binding as final fields. Both inflate overloads inflate the layout and
 * hand the root to bind. bind looks up each child in a fixed order, stops at the first id it
 * cannot find, and reports that id by resource name in a NullPointerException. On success it casts
 * the root to ConstraintLayout and passes every view, plus the wrapped title bar, to the private
 * constructor.
 */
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

public final class FragmentMineBinding implements ViewBinding {
  /**
   * Returned by getRoot. This is the same object as the view passed to bind, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clAboutUs;

  @NonNull
  public final ConstraintLayout clHelpFeedback;

  @NonNull
  public final ConstraintLayout clProductsBuy;

  @NonNull
  public final ConstraintLayout clRestsAll;

  @NonNull
  public final ConstraintLayout clUpgradeVip;

  @NonNull
  public final ImageView ivAboutUs;

  @NonNull
  public final ImageView ivHelpFeedback;

  @NonNull
  public final ImageView ivProductsBuy;

  @NonNull
  public final ImageView ivRightArrowsAboutUs;

  @NonNull
  public final ImageView ivUpgradeVip;

  /**
   * Uses the same nested binding class as the home screen's title bar. Its children are reached
   * through this object rather than through fields here.
   */
  @NonNull
  public final HomeTitleLayoutBinding titleBar;

  @NonNull
  public final TextView tvProductsBuy;

  @NonNull
  public final TextView tvRests;

  @NonNull
  public final TextView tvUpgradeVip;

  @NonNull
  public final TextView tvVersionNumber;

  /**
   * Held as a plain View because the layout gives it no narrower type, so only View methods are
   * available on it.
   */
  @NonNull
  public final View view1;

  /**
   * Private, so bind is the only way to get an instance, and every argument has already been
   * null-checked there.
   */
  private FragmentMineBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clAboutUs, @NonNull ConstraintLayout clHelpFeedback,
      @NonNull ConstraintLayout clProductsBuy, @NonNull ConstraintLayout clRestsAll,
      @NonNull ConstraintLayout clUpgradeVip, @NonNull ImageView ivAboutUs,
      @NonNull ImageView ivHelpFeedback, @NonNull ImageView ivProductsBuy,
      @NonNull ImageView ivRightArrowsAboutUs, @NonNull ImageView ivUpgradeVip,
      @NonNull HomeTitleLayoutBinding titleBar, @NonNull TextView tvProductsBuy,
      @NonNull TextView tvRests, @NonNull TextView tvUpgradeVip, @NonNull TextView tvVersionNumber,
      @NonNull View view1) {
    this.rootView = rootView;
    this.clAboutUs = clAboutUs;
    this.clHelpFeedback = clHelpFeedback;
    this.clProductsBuy = clProductsBuy;
    this.clRestsAll = clRestsAll;
    this.clUpgradeVip = clUpgradeVip;
    this.ivAboutUs = ivAboutUs;
    this.ivHelpFeedback = ivHelpFeedback;
    this.ivProductsBuy = ivProductsBuy;
    this.ivRightArrowsAboutUs = ivRightArrowsAboutUs;
    this.ivUpgradeVip = ivUpgradeVip;
    this.titleBar = titleBar;
    this.tvProductsBuy = tvProductsBuy;
    this.tvRests = tvRests;
    this.tvUpgradeVip = tvUpgradeVip;
    this.tvVersionNumber = tvVersionNumber;
    this.view1 = view1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to calling the three-argument form with no parent and no attach. The caller must
    // add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, is used only to build the root's layout params. Attaching is left to
    // the explicit addView below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_mine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMineBinding bind(@NonNull View rootView) {
    int id;
    // A labeled block instead of nested ifs: each failed lookup breaks to the code after the
    // block, which is reached on no other path because success returns from inside.
    missingId: {
      // Lookups run in the order written. If cl_about_us and tv_rests are both missing, only
      // cl_about_us is reported, because the first break ends the search.
      id = R.id.cl_about_us;
      ConstraintLayout clAboutUs = ViewBindings.findChildViewById(rootView, id);
      if (clAboutUs == null) {
        break missingId;
      }

      id = R.id.cl_help_feedback;
      ConstraintLayout clHelpFeedback = ViewBindings.findChildViewById(rootView, id);
      if (clHelpFeedback == null) {
        break missingId;
      }

      id = R.id.cl_products_buy;
      ConstraintLayout clProductsBuy = ViewBindings.findChildViewById(rootView, id);
      if (clProductsBuy == null) {
        break missingId;
      }

      id = R.id.cl_rests_all;
      ConstraintLayout clRestsAll = ViewBindings.findChildViewById(rootView, id);
      if (clRestsAll == null) {
        break missingId;
      }

      id = R.id.cl_upgrade_vip;
      ConstraintLayout clUpgradeVip = ViewBindings.findChildViewById(rootView, id);
      if (clUpgradeVip == null) {
        break missingId;
      }

      id = R.id.iv_about_us;
      ImageView ivAboutUs = ViewBindings.findChildViewById(rootView, id);
      if (ivAboutUs == null) {
        break missingId;
      }

      id = R.id.iv_help_feedback;
      ImageView ivHelpFeedback = ViewBindings.findChildViewById(rootView, id);
      if (ivHelpFeedback == null) {
        break missingId;
      }

      id = R.id.iv_products_buy;
      ImageView ivProductsBuy = ViewBindings.findChildViewById(rootView, id);
      if (ivProductsBuy == null) {
        break missingId;
      }

      id = R.id.iv_right_arrows_about_us;
      ImageView ivRightArrowsAboutUs = ViewBindings.findChildViewById(rootView, id);
      if (ivRightArrowsAboutUs == null) {
        break missingId;
      }

      id = R.id.iv_upgrade_vip;
      ImageView ivUpgradeVip = ViewBindings.findChildViewById(rootView, id);
      if (ivUpgradeVip == null) {
        break missingId;
      }

      id = R.id.title_bar;
      // title_bar is found as a generic View and only afterwards wrapped, because its type comes
      // from the included layout rather than from a single widget class.
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      // This nested bind runs before the remaining four lookups, so it runs even when one of those
      // views is absent.
      HomeTitleLayoutBinding binding_titleBar = HomeTitleLayoutBinding.bind(titleBar);

      id = R.id.tv_products_buy;
      TextView tvProductsBuy = ViewBindings.findChildViewById(rootView, id);
      if (tvProductsBuy == null) {
        break missingId;
      }

      id = R.id.tv_rests;
      TextView tvRests = ViewBindings.findChildViewById(rootView, id);
      if (tvRests == null) {
        break missingId;
      }

      id = R.id.tv_upgrade_vip;
      TextView tvUpgradeVip = ViewBindings.findChildViewById(rootView, id);
      if (tvUpgradeVip == null) {
        break missingId;
      }

      id = R.id.tv_version_number;
      TextView tvVersionNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvVersionNumber == null) {
        break missingId;
      }

      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      // The cast requires the root element of fragment_mine to be a ConstraintLayout. Another root
      // class throws ClassCastException here rather than reporting a missing id.
      return new FragmentMineBinding((ConstraintLayout) rootView, clAboutUs, clHelpFeedback,
          clProductsBuy, clRestsAll, clUpgradeVip, ivAboutUs, ivHelpFeedback, ivProductsBuy,
          ivRightArrowsAboutUs, ivUpgradeVip, binding_titleBar, tvProductsBuy, tvRests, tvUpgradeVip,
          tvVersionNumber, view1);
    }
    // id still holds the value from the failed lookup. getResourceName resolves it to
    // package:id/entry text, such as a name ending in ":id/view1" when view1 is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException carrying the view's name makes the failure point to the layout entry,
    // not to a later null dereference.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
