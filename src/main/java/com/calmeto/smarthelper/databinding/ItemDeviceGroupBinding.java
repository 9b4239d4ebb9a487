package com.calmeto.smarthelper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmeto.smarthelper.R;

/**
 * A view binding for the {@code R.layout.item_device_group} layout file.
 */
public final class ItemDeviceGroupBinding implements ViewBinding {
  /**
   * A LinearLayout root. Both checkboxes and the name label must exist under it.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The {@code cb_client} view of the binding.
   */
  @NonNull
  public final CheckBox cbClient;

  /**
   * The {@code cb_server} view of the binding.
   */
  @NonNull
  public final CheckBox cbServer;

  /**
   * The {@code tv_group_name} view of the binding.
   */
  @NonNull
  public final TextView tvGroupName;

  /**
   * Reached only from bind, so none of the three views is null.
   */
  private ItemDeviceGroupBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cbClient,
      @NonNull CheckBox cbServer, @NonNull TextView tvGroupName) {
    this.rootView = rootView;
    this.cbClient = cbClient;
    this.cbServer = cbServer;
    this.tvGroupName = tvGroupName;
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
   * Inflate and bind the layout for ItemDeviceGroupBinding from the provided layout XML.
   *
   * @param inflater The LayoutInflater used to inflate the XML.
   */
  @NonNull
  public static ItemDeviceGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the inflater drops the layout_* attributes on the root.
    return inflate(inflater, null, false);
  }

  /**
   * Inflate and bind the layout for ItemDeviceGroupBinding from the provided layout XML,
   * optionally attaching it to a parent.
   *
   * @param inflater The LayoutInflater used to inflate the XML.
   * @param parent The parent view, or null.
   * @param attachToParent Whether the view should be attached to the parent.
   */
  @NonNull
  public static ItemDeviceGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here. True would make inflate return parent, which bind would then
    // treat as this row's root.
    View root = inflater.inflate(R.layout.item_device_group, parent, false);
    if (attachToParent) {
      // parent must not be null here.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind ItemDeviceGroupBinding from the given root view.
   *
   * @param rootView The root view.
   */
  @NonNull
  public static ItemDeviceGroupBinding bind(@NonNull View rootView) {
    int id;
    // The block is left on the first missing view, with id set to it. For example, a missing
    // cb_server is what gets reported even if tv_group_name is also missing.
    missingId: {
      id = R.id.cb_client;
      CheckBox cbClient = ViewBindings.findChildViewById(rootView, id);
      if (cbClient == null) {
        break missingId;
      }

      id = R.id.cb_server;
      CheckBox cbServer = ViewBindings.findChildViewById(rootView, id);
      if (cbServer == null) {
        break missingId;
      }

      id = R.id.tv_group_name;
      TextView tvGroupName = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupName == null) {
        break missingId;
      }

      return new ItemDeviceGroupBinding((LinearLayout) rootView, cbClient, cbServer, tvGroupName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
