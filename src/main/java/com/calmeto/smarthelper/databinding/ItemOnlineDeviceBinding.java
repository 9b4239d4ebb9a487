package com.calmeto.smarthelper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmeto.smarthelper.R;

/**
 * A view binding for the {@code R.layout.item_online_device} layout file.
 */
public final class ItemOnlineDeviceBinding implements ViewBinding {
  /**
   * A LinearLayout root with two required children, img_icon and tv_name.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The {@code img_icon} view of the binding.
   */
  @NonNull
  public final ImageView imgIcon;

  /**
   * The {@code tv_name} view of the binding.
   */
  @NonNull
  public final TextView tvName;

  /**
   * Called only from bind, so imgIcon and tvName are never null.
   */
  private ItemOnlineDeviceBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgIcon,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.imgIcon = imgIcon;
    this.tvName = tvName;
  }

  /**
   * Returns the root view of the layout.
   */
  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate and bind the layout for ItemOnlineDeviceBinding from the provided layout XML.
   *
   * @param inflater The LayoutInflater used to inflate the XML.
   */
  @NonNull
  public static ItemOnlineDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater ignores the root's layout_* attributes.
    return inflate(inflater, null, false);
  }

  /**
   * Inflate and bind the layout for ItemOnlineDeviceBinding from the provided layout XML,
   * optionally attaching it to a parent.
   *
   * @param inflater The LayoutInflater used to inflate the XML.
   * @param parent The parent view, or null.
   * @param attachToParent Whether the view should be attached to the parent.
   */
  @NonNull
  public static ItemOnlineDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is this layout's root. With true it would be
    // parent, and bind would search the wrong view.
    View root = inflater.inflate(R.layout.item_online_device, parent, false);
    if (attachToParent) {
      // NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind ItemOnlineDeviceBinding from the given root view.
   *
   * @param rootView The root view.
   */
  @NonNull
  public static ItemOnlineDeviceBinding bind(@NonNull View rootView) {
    int id;
    // img_icon is checked first, so when both views are missing the message names img_icon.
    missingId: {
      id = R.id.img_icon;
      ImageView imgIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgIcon == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new ItemOnlineDeviceBinding((LinearLayout) rootView, imgIcon, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
