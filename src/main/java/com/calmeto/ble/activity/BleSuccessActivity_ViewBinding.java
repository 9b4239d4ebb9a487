/*
 * Binds BleSuccessActivity's views with Butter Knife. The constructor looks up the name label, the
 * back-to-front label and the finish icon by ID and stores them in the activity's fields. It sends
 * clicks on the two controls to the activity's onViewClicked, which tells them apart by view ID.
 * unbind later reverses all of this.
 */
package com.calmeto.ble.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calmeto.ble.R;

public class BleSuccessActivity_ViewBinding implements Unbinder {
  private BleSuccessActivity target;

  private View viewBackToFront;

  private View viewFinish;

  /**
   * Binds against the window's decor view, so lookups search the whole content hierarchy; the
   * activity must already have called setContentView.
   */
  public BleSuccessActivity_ViewBinding(BleSuccessActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BleSuccessActivity_ViewBinding(final BleSuccessActivity target, View source) {
    this.target = target;

    View view;
    target.currentBle = Utils.findRequiredViewAsType(source, R.id.tv_current_ble, "field 'currentBle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_back_to_front, "field 'backToFront' and method 'onViewClicked'");
    target.backToFront = Utils.castView(view, R.id.tv_back_to_front, "field 'backToFront'", TextView.class);
    viewBackToFront = view;
    // Butter Knife's debouncing listener ignores a second click that arrives before the first has
    // been handled, so fast double taps do not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_finish, "field 'finish' and method 'onViewClicked'");
    target.finish = Utils.castView(view, R.id.iv_finish, "field 'finish'", ImageView.class);
    viewFinish = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    BleSuccessActivity target = this.target;
    // target is nulled first, so a second unbind call throws instead of running on cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.currentBle = null;
    target.backToFront = null;
    target.finish = null;

    // Listeners are removed from the held views, so the views no longer reference the activity
    // through the anonymous listener classes.
    viewBackToFront.setOnClickListener(null);
    viewBackToFront = null;
    viewFinish.setOnClickListener(null);
    viewFinish = null;
  }
}
