package com.calmeto.smarthelper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmeto.smarthelper.R;

/**
 * A view binding for the {@code R.layout.item_home_utils} layout file.
 */
public final class ItemHomeUtilsBinding implements ViewBinding {
  /**
   * This same RelativeLayout is also exposed as rlHomeUtils.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The {@code iv_image} view of the binding.
   */
  @NonNull
  public final ImageView ivImage;

  /**
   * The {@code rl_home_utils} view of the binding.
   */
  @NonNull
  public final RelativeLayout rlHomeUtils;

  /**
   * The {@code tv_content} view of the binding.
   */
  @NonNull
  public final TextView tvContent;

  /**
   * When built by bind, rootView and rlHomeUtils are the same object.
   */
  private ItemHomeUtilsBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivImage,
      @NonNull RelativeLayout rlHomeUtils, @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.rlHomeUtils = rlHomeUtils;
    this.tvContent = tvContent;
  }

  /**
   * Returns the root view of the layout.
   */
  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate and bind the layout for ItemHomeUtilsBinding from the provided layout XML.
   *
   * @param inflater The LayoutInflater used to inflate the XML.
   */
  @NonNull
  public static ItemHomeUtilsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate and bind the layout for ItemHomeUtilsBinding from the provided layout XML,
   * optionally attaching it to a parent.
   *
   * @param inflater The LayoutInflater used to inflate the XML.
   * @param parent The parent view, or null.
   * @param attachToParent Whether the view should be attached to the parent.
   */
  @NonNull
  public static ItemHomeUtilsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the inflated RelativeLayout that bind
    // casts.
    View root = inflater.inflate(R.layout.item_home_utils, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind ItemHomeUtilsBinding from the given root view.
   *
   * @param rootView The root view.
   */
  @NonNull
  public static ItemHomeUtilsBinding bind(@NonNull View rootView) {
    int id;
    // Only iv_image and tv_content are searched. rl_home_utils is the root itself, so it can never
    // be reported missing.
    missingId: {
      id = R.id.iv_image;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      // The root view itself is the rl_home_utils view.
      RelativeLayout rlHomeUtils = (RelativeLayout) rootView;

      // The cast above runs before tv_content is looked up. A root of the wrong type therefore
      // throws ClassCastException even when tv_content is missing.
      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      return new ItemHomeUtilsBinding((RelativeLayout) rootView, ivImage, rlHomeUtils, tvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
