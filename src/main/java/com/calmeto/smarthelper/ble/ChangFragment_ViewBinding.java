/*
 * Binds ChangFragment's reboot and reset cards from the given root view and stores them in the
 * fragment's fields. Clicks on either card reach onViewClicked through debouncing listeners.
 * unbind clears the fields and listeners and may run only once.
 */
package com.calmeto.smarthelper.ble;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calmeto.smarthelper.R;

public class ChangFragment_ViewBinding implements Unbinder {
  private ChangFragment target;

  private View reBootView;

  private View reSetView;

  @UiThread
  public ChangFragment_ViewBinding(final ChangFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.cv_reboot, "field 'reBoot' and method 'onViewClicked'");
    target.reBoot = Utils.castView(view, R.id.cv_reboot, "field 'reBoot'", CardView.class);
    reBootView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cv_reset, "field 'reSet' and method 'onViewClicked'");
    target.reSet = Utils.castView(view, R.id.cv_reset, "field 'reSet'", CardView.class);
    reSetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    ChangFragment target = this.target;
    // A second unbind throws here instead of touching already-detached views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.reBoot = null;
    target.reSet = null;

    // Detaching the listeners releases the anonymous classes that capture the fragment.
    reBootView.setOnClickListener(null);
    reBootView = null;
    reSetView.setOnClickListener(null);
    reSetView = null;
  }
}
