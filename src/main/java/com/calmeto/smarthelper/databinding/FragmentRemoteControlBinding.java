/*
 * Binds the fragment_remote_control layout, which needs just one looked-up child, a RecyclerView.
 * The root LinearLayout is exposed twice, through getRoot and through svContainer. inflate
 * inflates the layout and passes the root to bind. bind throws a NullPointerException naming
 * rv_rmt_ele if that view cannot be found.
 */
package com.calmeto.smarthelper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmeto.smarthelper.R;

public final class FragmentRemoteControlBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvRmtEle;

  @NonNull
  public final LinearLayout svContainer;

  /**
   * rootView and svContainer always receive the same LinearLayout from bind, so changes through
   * either field affect the same view.
   */
  private FragmentRemoteControlBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvRmtEle, @NonNull LinearLayout svContainer) {
    this.rootView = rootView;
    this.rvRmtEle = rvRmtEle;
    this.svContainer = svContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRemoteControlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRemoteControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is not delegated to the inflater. The parent only supplies layout params, and
    // addView below needs it non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_remote_control, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRemoteControlBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // rv_rmt_ele is the only id checked, so it is the only name the failure message can report.
      id = R.id.rv_rmt_ele;
      RecyclerView rvRmtEle = ViewBindings.findChildViewById(rootView, id);
      if (rvRmtEle == null) {
        break missingId;
      }

      // The root layout itself serves as the container.
      LinearLayout svContainer = (LinearLayout) rootView;

      // Both casts fail with ClassCastException if the layout's root is not a LinearLayout.
      return new FragmentRemoteControlBinding((LinearLayout) rootView, rvRmtEle, svContainer);
    }
    // Reached only after the break, with id still set to rv_rmt_ele's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
