/*
 * Connects ChangFragment2 to its inflated layout. The constructor looks up the two required cards,
 * stores them in the fragment's fields and sends their clicks through debouncing listeners to
 * onViewClicked. unbind reverses this and may be called only once.
 */
package com.calmeto.smarthelper.wifi;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calmeto.smarthelper.R;

public class ChangFragment2_ViewBinding implements Unbinder {
  private ChangFragment2 target;

  private View reBootView;

  private View reSetView;

  @UiThread
  public ChangFragment2_ViewBinding(final ChangFragment2 target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and the quoted text names the field and method
    // in the error message.
    view = Utils.findRequiredView(source, R.id.cv_reboot, "field 'reBoot' and method 'onViewClicked'");
    target.reBoot = Utils.castView(view, R.id.cv_reboot, "field 'reBoot'", CardView.class);
    // The view is kept so unbind can remove its listener later.
    reBootView = view;
    // The debouncing listener filters clicks that come in quick succession, so one tap does not
    // send the command twice.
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
  @CallSuper
  public void unbind() {
    ChangFragment2 target = this.target;
    // Clearing target first makes a second unbind fail here instead of touching views that are
    // already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.reBoot = null;
    target.reSet = null;

    reBootView.setOnClickListener(null);
    reBootView = null;
    reSetView.setOnClickListener(null);
    reSetView = null;
  }
}
