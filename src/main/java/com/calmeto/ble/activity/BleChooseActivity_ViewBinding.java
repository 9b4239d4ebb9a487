/*
 * Wires BleChooseActivity's views and clicks by resource id. The constructor looks up each
 * required view, stores it in the activity's field, and routes the four clickable views to
 * onViewClicked through debouncing listeners. unbind undoes this by clearing the fields and the
 * listeners, and it can succeed only once.
 */
package com.calmeto.ble.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calmeto.ble.R;

public class BleChooseActivity_ViewBinding implements Unbinder {
  private BleChooseActivity target;

  /**
   * These views are held only so unbind can remove their click listeners.
   */
  private View currentDeviceView;

  private View confirmView;

  private View finishView;

  private View helpView;

  public BleChooseActivity_ViewBinding(BleChooseActivity target) {
    // Binds against the activity's whole window.
    this(target, target.getWindow().getDecorView());
  }

  public BleChooseActivity_ViewBinding(final BleChooseActivity target, View source) {
    this.target = target;

    View view;
    // The findRequired lookups throw when the id is missing from source, so a layout without one
    // of these views fails at bind time rather than later.
    target.nearbyDevice = Utils.findRequiredViewAsType(source, R.id.recycler_nearby_device, "field 'nearbyDevice'", RecyclerView.class);
    target.currentDeviceTip = Utils.findRequiredViewAsType(source, R.id.linear_current_device, "field 'currentDeviceTip'", LinearLayout.class);
    // This view is both a field and a click target, so it is looked up once and then cast.
    view = Utils.findRequiredView(source, R.id.const_current_device_detail, "field 'currentDevice' and method 'onViewClicked'");
    target.currentDevice = Utils.castView(view, R.id.const_current_device_detail, "field 'currentDevice'", ConstraintLayout.class);
    currentDeviceView = view;
    // DebouncingOnClickListener ignores clicks that arrive right after one has been handled, so a
    // quick double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.currentDeviceName = Utils.findRequiredViewAsType(source, R.id.tv_current_device_name, "field 'currentDeviceName'", TextView.class);
    target.currentDeviceMac = Utils.findRequiredViewAsType(source, R.id.tv_current_device_mac, "field 'currentDeviceMac'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onViewClicked'");
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.finish, "method 'onViewClicked'");
    finishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.help, "method 'onViewClicked'");
    helpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    BleChooseActivity target = this.target;
    // A second unbind throws because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nearbyDevice = null;
    target.currentDeviceTip = null;
    target.currentDevice = null;
    target.currentDeviceName = null;
    target.currentDeviceMac = null;

    // Listeners are removed so the views no longer reach the activity through these anonymous
    // callbacks.
    currentDeviceView.setOnClickListener(null);
    currentDeviceView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
    finishView.setOnClickListener(null);
    finishView = null;
    helpView.setOnClickListener(null);
    helpView = null;
  }
}
