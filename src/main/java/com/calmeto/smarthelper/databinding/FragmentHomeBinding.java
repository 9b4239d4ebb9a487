/*
 * Holds typed references to the views of the fragment_home layout so callers can reach them
 * without their own lookups. Both inflate overloads produce the root view and pass it to bind.
 * bind checks each required child by id, wraps the title bar in its own nested binding, and builds
 * the instance. bind can also be called directly on a view that is already inflated. Every field
 * is final and set once in the private constructor, so a binding never changes after it is
 * created.
 */
package com.calmeto.smarthelper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmeto.smarthelper.R;
import com.youth.banner.Banner;

public final class FragmentHomeBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot. It is typed as ConstraintLayout because bind casts
   * the inflated root to that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Banner banner;

  @NonNull
  public final RecyclerView csRecyclerView;

  @NonNull
  public final LinearLayout llCeshi;

  @NonNull
  public final LinearLayout llPeiwang;

  @NonNull
  public final LinearLayout llPeizhi;

  @NonNull
  public final LinearLayout llZhenduan;

  @NonNull
  public final RecyclerView pwRecyclerView;

  @NonNull
  public final RecyclerView pzRecyclerView;

  @NonNull
  public final RelativeLayout rlConfigTool;

  @NonNull
  public final RelativeLayout rlDiagnosisTool;

  @NonNull
  public final RelativeLayout rlDistributionTool;

  @NonNull
  public final RelativeLayout rlTestTool;

  @NonNull
  public final TextView textHome;

  /**
   * A nested binding rather than a View, so the title bar's own children are reached through this
   * object.
   */
  @NonNull
  public final HomeTitleLayoutBinding titleBar;

  @NonNull
  public final RecyclerView zdRecyclerView;

  private FragmentHomeBinding(@NonNull ConstraintLayout rootView, @NonNull Banner banner,
      @NonNull RecyclerView csRecyclerView, @NonNull LinearLayout llCeshi,
      @NonNull LinearLayout llPeiwang, @NonNull LinearLayout llPeizhi,
      @NonNull LinearLayout llZhenduan, @NonNull RecyclerView pwRecyclerView,
      @NonNull RecyclerView pzRecyclerView, @NonNull RelativeLayout rlConfigTool,
      @NonNull RelativeLayout rlDiagnosisTool, @NonNull RelativeLayout rlDistributionTool,
      @NonNull RelativeLayout rlTestTool, @NonNull TextView textHome,
      @NonNull HomeTitleLayoutBinding titleBar, @NonNull RecyclerView zdRecyclerView) {
    this.rootView = rootView;
    this.banner = banner;
    this.csRecyclerView = csRecyclerView;
    this.llCeshi = llCeshi;
    this.llPeiwang = llPeiwang;
    this.llPeizhi = llPeizhi;
    this.llZhenduan = llZhenduan;
    this.pwRecyclerView = pwRecyclerView;
    this.pzRecyclerView = pzRecyclerView;
    this.rlConfigTool = rlConfigTool;
    this.rlDiagnosisTool = rlDiagnosisTool;
    this.rlDistributionTool = rlDistributionTool;
    this.rlTestTool = rlTestTool;
    this.textHome = textHome;
    this.titleBar = titleBar;
    this.zdRecyclerView = zdRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater has no container to build layout params from, so the root's own
    // layout attributes are not applied until a caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching, so the parent only supplies layout params here and the
    // explicit addView below does the attaching. When attachToParent is true, parent must not be
    // null because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the root has been added. If a view is missing, the exception is thrown while
    // the root stays attached to the parent.
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that the id of the last lookup tried survives a break
    // and can name the missing view.
    int id;
    // Any missing view breaks out of this block. Only a run where every lookup succeeds reaches
    // the return inside it, so the code after the block runs only on failure.
    missingId: {
      id = R.id.banner;
      // id is set before each lookup, so the first missing view in this order is the one reported.
      // For example, if both banner and text_home are absent, the message names banner.
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.csRecyclerView;
      RecyclerView csRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (csRecyclerView == null) {
        break missingId;
      }

      id = R.id.ll_ceshi;
      LinearLayout llCeshi = ViewBindings.findChildViewById(rootView, id);
      if (llCeshi == null) {
        break missingId;
      }

      id = R.id.ll_peiwang;
      LinearLayout llPeiwang = ViewBindings.findChildViewById(rootView, id);
      if (llPeiwang == null) {
        break missingId;
      }

      id = R.id.ll_peizhi;
      LinearLayout llPeizhi = ViewBindings.findChildViewById(rootView, id);
      if (llPeizhi == null) {
        break missingId;
      }

      id = R.id.ll_zhenduan;
      LinearLayout llZhenduan = ViewBindings.findChildViewById(rootView, id);
      if (llZhenduan == null) {
        break missingId;
      }

      id = R.id.pwRecyclerView;
      RecyclerView pwRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (pwRecyclerView == null) {
        break missingId;
      }

      id = R.id.pzRecyclerView;
      RecyclerView pzRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (pzRecyclerView == null) {
        break missingId;
      }

      id = R.id.rl_config_tool;
      RelativeLayout rlConfigTool = ViewBindings.findChildViewById(rootView, id);
      if (rlConfigTool == null) {
        break missingId;
      }

      id = R.id.rl_diagnosis_tool;
      RelativeLayout rlDiagnosisTool = ViewBindings.findChildViewById(rootView, id);
      if (rlDiagnosisTool == null) {
        break missingId;
      }

      id = R.id.rl_distribution_tool;
      RelativeLayout rlDistributionTool = ViewBindings.findChildViewById(rootView, id);
      if (rlDistributionTool == null) {
        break missingId;
      }

      id = R.id.rl_test_tool;
      RelativeLayout rlTestTool = ViewBindings.findChildViewById(rootView, id);
      if (rlTestTool == null) {
        break missingId;
      }

      id = R.id.text_home;
      TextView textHome = ViewBindings.findChildViewById(rootView, id);
      if (textHome == null) {
        break missingId;
      }

      id = R.id.title_bar;
      // title_bar is fetched as a plain View because it is the root of another layout, and is then
      // handed to that layout's binding.
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      // The nested bind runs here, before the zdRecyclerView check, so it is called whenever the
      // title bar exists, even if a later view turns out to be missing.
      HomeTitleLayoutBinding binding_titleBar = HomeTitleLayoutBinding.bind(titleBar);

      id = R.id.zdRecyclerView;
      RecyclerView zdRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (zdRecyclerView == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a ConstraintLayout. Any other root class
      // throws ClassCastException at this point.
      return new FragmentHomeBinding((ConstraintLayout) rootView, banner, csRecyclerView, llCeshi,
          llPeiwang, llPeizhi, llZhenduan, pwRecyclerView, pzRecyclerView, rlConfigTool,
          rlDiagnosisTool, rlDistributionTool, rlTestTool, textHome, binding_titleBar,
          zdRecyclerView);
    }
    // getResourceName turns the numeric id into package:id/entry form. A missing ll_peiwang, for
    // example, yields a message ending in ":id/ll_peiwang".
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means a caller never receives a binding with an unset
    // field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
