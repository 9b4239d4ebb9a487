/*
 * Connects BleConfigProcessActivity to its layout. The constructor looks up three required views
 * by id under the source view and stores them in the activity's fields. It also routes clicks on
 * the finish view to onViewClicked. unbind undoes both and may run only once.
 */
package com.calmeto.ble.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calmeto.ble.R;

public class BleConfigProcessActivity_ViewBinding implements Unbinder {
  private BleConfigProcessActivity target;

  private View finishView;

  /**
   * Uses the window's decor view as the root, so the ids are searched across the whole activity
   * content.
   */
  public BleConfigProcessActivity_ViewBinding(BleConfigProcessActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BleConfigProcessActivity_ViewBinding(final BleConfigProcessActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an exception naming the field when the id is missing or the
    // view has another type.
    target.currentBle = Utils.findRequiredViewAsType(source, R.id.tv_current_wifi, "field 'currentBle'", TextView.class);
    target.ivConfiguredImage = Utils.findRequiredViewAsType(source, R.id.iv_configured_image, "field 'ivConfiguredImage'", ImageView.class);
    target.tvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tvHint'", TextView.class);
    view = Utils.findRequiredView(source, R.id.finish, "method 'onViewClicked'");
    finishView = view;
    // The debouncing listener keeps a quick double tap from calling onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    BleConfigProcessActivity target = this.target;
    // target also serves as the bound flag: clearing it first makes a second unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.currentBle = null;
    target.ivConfiguredImage = null;
    target.tvHint = null;

    finishView.setOnClickListener(null);
    finishView = null;
  }
}
