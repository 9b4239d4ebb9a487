/*
 * Connects BleConfigActivity's annotated fields and its click handler to the inflated views. The
 * constructor looks up each view by id under a root view, stores it in the activity's field, and
 * attaches a debouncing click listener to the seven clickable ids. Every one of those listeners
 * forwards to onViewClicked, which tells the clicks apart by view id. unbind nulls the eight
 * fields and removes the listeners, and the cleared target makes a second unbind throw.
 */
package com.calmeto.ble.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calmeto.ble.R;

public class BleConfigActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; that null is what marks the bindings as cleared.
   */
  private BleConfigActivity target;

  /**
   * The clickable views are kept so that unbind can remove their listeners.
   */
  private View confirmView;
  private View wifiListView;
  private View pwdVisiView;
  private View finishView;
  private View replaceLogoView;
  private View changeWifiView;
  private View networkDiagnosisView;

  /**
   * Uses the window's decor view as root, so the activity's content view has to be set before this
   * runs.
   */
  public BleConfigActivity_ViewBinding(BleConfigActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BleConfigActivity_ViewBinding(final BleConfigActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent, and the description string names the field
    // and method in that error.
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'confirm' and method 'onViewClicked'");
    target.confirm = Utils.castView(view, R.id.tv_confirm, "field 'confirm'", TextView.class);
    confirmView = view;
    // The debouncing listener ignores a quick repeat tap, so one tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views without a click handler are looked up and cast in one call.
    target.routerInput = Utils.findRequiredViewAsType(source, R.id.et_router_input, "field 'routerInput'", EditText.class);
    target.pwdInput = Utils.findRequiredViewAsType(source, R.id.et_pwd_input, "field 'pwdInput'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_wifi_list, "field 'wifiList' and method 'onViewClicked'");
    target.wifiList = Utils.castView(view, R.id.iv_wifi_list, "field 'wifiList'", ImageView.class);
    wifiListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.currentBle = Utils.findRequiredViewAsType(source, R.id.tv_current_ble, "field 'currentBle'", TextView.class);
    target.blocker = Utils.findRequiredViewAsType(source, R.id.const_blocker, "field 'blocker'", ConstraintLayout.class);
    target.blockerBle = Utils.findRequiredViewAsType(source, R.id.tv_blocker_current_ble, "field 'blockerBle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cb_pwd_visi, "field 'pwdVisi' and method 'onViewClicked'");
    target.pwdVisi = Utils.castView(view, R.id.cb_pwd_visi, "field 'pwdVisi'", CheckBox.class);
    pwdVisiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // This view has a click handler but no field on the activity, so it is kept here only for
    // unbind.
    view = Utils.findRequiredView(source, R.id.finish, "method 'onViewClicked'");
    finishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_replace_logo, "method 'onViewClicked'");
    replaceLogoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_change_wifi, "method 'onViewClicked'");
    changeWifiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_network_diagnosis, "method 'onViewClicked'");
    networkDiagnosisView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    BleConfigActivity target = this.target;
    // A second unbind fails at once instead of nulling fields that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.confirm = null;
    target.routerInput = null;
    target.pwdInput = null;
    target.wifiList = null;
    target.currentBle = null;
    target.blocker = null;
    target.blockerBle = null;
    target.pwdVisi = null;

    // Removing the listeners stops the views from calling into the activity after unbind.
    confirmView.setOnClickListener(null);
    confirmView = null;
    wifiListView.setOnClickListener(null);
    wifiListView = null;
    pwdVisiView.setOnClickListener(null);
    pwdVisiView = null;
    finishView.setOnClickListener(null);
    finishView = null;
    replaceLogoView.setOnClickListener(null);
    replaceLogoView = null;
    changeWifiView.setOnClickListener(null);
    changeWifiView = null;
    networkDiagnosisView.setOnClickListener(null);
    networkDiagnosisView = null;
  }
}
