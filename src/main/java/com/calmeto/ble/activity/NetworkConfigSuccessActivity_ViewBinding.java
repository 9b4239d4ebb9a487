/*
 * Binds NetworkConfigSuccessActivity's views with Butter Knife. The constructor stores the name
 * label in currentBle and sends clicks on the finish, confirm and network diagnosis views to
 * onViewClicked, which tells them apart by ID. It keeps each clicked view so that unbind can
 * detach its listener, and unbind throws if it is called twice.
 */
package com.calmeto.ble.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calmeto.ble.R;

public class NetworkConfigSuccessActivity_ViewBinding implements Unbinder {
  private NetworkConfigSuccessActivity target;

  private View viewFinish;

  private View viewConfirm;

  private View viewNetworkDiagnosis;

  /**
   * Searches the window's decor view, so setContentView must already have run.
   */
  public NetworkConfigSuccessActivity_ViewBinding(NetworkConfigSuccessActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NetworkConfigSuccessActivity_ViewBinding(final NetworkConfigSuccessActivity target,
      View source) {
    this.target = target;

    View view;
    target.currentBle = Utils.findRequiredViewAsType(source, R.id.tv_current_wifi, "field 'currentBle'", TextView.class);
    // Only a listener is attached here; the activity has no field for these three views.
    view = Utils.findRequiredView(source, R.id.finish, "method 'onViewClicked'");
    viewFinish = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onViewClicked'");
    viewConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_network_diagnosis, "method 'onViewClicked'");
    viewNetworkDiagnosis = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    NetworkConfigSuccessActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.currentBle = null;

    // Removing the listeners stops the views from keeping the activity reachable after unbinding.
    viewFinish.setOnClickListener(null);
    viewFinish = null;
    viewConfirm.setOnClickListener(null);
    viewConfirm = null;
    viewNetworkDiagnosis.setOnClickListener(null);
    viewNetworkDiagnosis = null;
  }
}
