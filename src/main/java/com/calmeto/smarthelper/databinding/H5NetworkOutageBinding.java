/*
 * Binds the h5_network_outage layout: a button, an image, a text view and a title layout that gets
 * its own BleTitleLayoutBinding. Both inflate overloads inflate the layout and delegate to bind.
 * bind looks up the four children in order, wraps the title layout, and calls the private
 * constructor. If a child is missing, it throws a NullPointerException naming that child's id.
 */
package com.calmeto.smarthelper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmeto.smarthelper.R;

public final class H5NetworkOutageBinding implements ViewBinding {
  /**
   * Exposed through getRoot and cast to ConstraintLayout in bind, so the layout's root element
   * must be of that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button networkOutageBtn;

  @NonNull
  public final ImageView networkOutageImg;

  @NonNull
  public final TextView networkOutageText;

  /**
   * A nested binding of a different class from the home and mine screens' title bar. Its children
   * are accessed through this object.
   */
  @NonNull
  public final BleTitleLayoutBinding titleLayout;

  private H5NetworkOutageBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button networkOutageBtn, @NonNull ImageView networkOutageImg,
      @NonNull TextView networkOutageText, @NonNull BleTitleLayoutBinding titleLayout) {
    this.rootView = rootView;
    this.networkOutageBtn = networkOutageBtn;
    this.networkOutageImg = networkOutageImg;
    this.networkOutageText = networkOutageText;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static H5NetworkOutageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static H5NetworkOutageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout params here. The explicit addView below does the attaching
    // and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.h5_network_outage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static H5NetworkOutageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The first missing view in this order is the one reported. If both network_outage_btn and
      // title_layout are absent, the message names network_outage_btn.
      id = R.id.network_outage_btn;
      Button networkOutageBtn = ViewBindings.findChildViewById(rootView, id);
      if (networkOutageBtn == null) {
        break missingId;
      }

      id = R.id.network_outage_img;
      ImageView networkOutageImg = ViewBindings.findChildViewById(rootView, id);
      if (networkOutageImg == null) {
        break missingId;
      }

      id = R.id.network_outage_text;
      TextView networkOutageText = ViewBindings.findChildViewById(rootView, id);
      if (networkOutageText == null) {
        break missingId;
      }

      id = R.id.title_layout;
      // title_layout is taken as a plain View because it is the root of another layout, and is
      // then wrapped by that layout's binding.
      View titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }
      // The nested bind is the last step before construction, so it runs only after all three
      // plain views have been found.
      BleTitleLayoutBinding binding_titleLayout = BleTitleLayoutBinding.bind(titleLayout);

      return new H5NetworkOutageBinding((ConstraintLayout) rootView, networkOutageBtn,
          networkOutageImg, networkOutageText, binding_titleLayout);
    }
    // Reached only through a break, with id holding the failed lookup's id, which getResourceName
    // renders as package:id/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
