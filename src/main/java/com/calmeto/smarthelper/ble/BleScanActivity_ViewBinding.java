/*
 * Binds BleScanActivity's views in the ButterKnife way. The constructor finds each required view
 * in the source hierarchy, casts it and stores it in an activity field. Clicks from four of those
 * views go through debouncing listeners to target.onViewClicked. unbind undoes this once by
 * nulling the activity fields and detaching the listeners, and a second call throws.
 */
package com.calmeto.smarthelper.ble;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calmeto.smarthelper.R;

public class BleScanActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind runs; null means the bindings are already cleared.
   */
  private BleScanActivity target;

  /**
   * These four fields keep the clickable views so unbind can detach their listeners even after the
   * activity fields are nulled.
   */
  private View titleFinishView;

  private View tvRefreshView;

  private View clLinkedLayoutView;

  private View tvHelpView;

  @UiThread
  public BleScanActivity_ViewBinding(BleScanActivity target) {
    // Binds against the window's decor view, so the activity's content must already be set, or
    // every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BleScanActivity_ViewBinding(final BleScanActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or the view has another type. The
    // quoted text names the field in that error.
    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'tvTitleName'", TextView.class);
    // For a clickable view, the plain View is found first so the same instance is cast into the
    // field and also keeps its listener.
    view = Utils.findRequiredView(source, R.id.title_finish, "field 'titleFinish' and method 'onViewClicked'");
    target.titleFinish = Utils.castView(view, R.id.title_finish, "field 'titleFinish'", ImageView.class);
    titleFinishView = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks before they reach the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All four clickable views call the same method, so the activity has to tell them apart by
        // v.getId().
        target.onViewClicked(v);
      }
    });
    target.ivRadar = Utils.findRequiredViewAsType(source, R.id.iv_radar, "field 'ivRadar'", ImageView.class);
    target.rvScanDevices = Utils.findRequiredViewAsType(source, R.id.rv_scan_device, "field 'rvScanDevices'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_refresh, "field 'tvRefresh' and method 'onViewClicked'");
    target.tvRefresh = Utils.castView(view, R.id.tv_refresh, "field 'tvRefresh'", TextView.class);
    tvRefreshView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvDeviceTips = Utils.findRequiredViewAsType(source, R.id.tv_add_device_tips, "field 'tvDeviceTips'", TextView.class);
    target.tvDeviceTitle = Utils.findRequiredViewAsType(source, R.id.tv_add_device, "field 'tvDeviceTitle'", TextView.class);
    target.tvBleDevice = Utils.findRequiredViewAsType(source, R.id.tv_ble_device, "field 'tvBleDevice'", TextView.class);
    target.clLayoutConst = Utils.findRequiredViewAsType(source, R.id.const_nearby_device, "field 'clLayoutConst'", ConstraintLayout.class);
    target.cl_hint_refresh = Utils.findRequiredViewAsType(source, R.id.cl_hint_refresh, "field 'cl_hint_refresh'", ConstraintLayout.class);
    target.llBleTips = Utils.findRequiredViewAsType(source, R.id.layout_ble_tips, "field 'llBleTips'", LinearLayout.class);
    target.ivBleNotFind = Utils.findRequiredViewAsType(source, R.id.img_ble_not_find, "field 'ivBleNotFind'", ImageView.class);
    target.tvDevicePair = Utils.findRequiredViewAsType(source, R.id.ble_device_pair, "field 'tvDevicePair'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cl_linked_layout, "field 'clLinkedLayout' and method 'onViewClicked'");
    target.clLinkedLayout = Utils.castView(view, R.id.cl_linked_layout, "field 'clLinkedLayout'", ConstraintLayout.class);
    clLinkedLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvDeviceName = Utils.findRequiredViewAsType(source, R.id.tv_device_name, "field 'tvDeviceName'", TextView.class);
    target.tvPNAddressDetail = Utils.findRequiredViewAsType(source, R.id.tv_pn_address_detail, "field 'tvPNAddressDetail'", TextView.class);
    // tv_help is looked up only for its click; no activity field receives it.
    view = Utils.findRequiredView(source, R.id.tv_help, "method 'onViewClicked'");
    tvHelpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    BleScanActivity target = this.target;
    // Makes unbind single-use: a second call fails here instead of touching already-cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the views, so any re-entry hits the guard above.
    this.target = null;

    // Nulling the fields drops the activity's references to the bound views.
    target.tvTitleName = null;
    target.titleFinish = null;
    target.ivRadar = null;
    target.rvScanDevices = null;
    target.tvRefresh = null;
    target.tvDeviceTips = null;
    target.tvDeviceTitle = null;
    target.tvBleDevice = null;
    target.clLayoutConst = null;
    target.cl_hint_refresh = null;
    target.llBleTips = null;
    target.ivBleNotFind = null;
    target.tvDevicePair = null;
    target.clLinkedLayout = null;
    target.tvDeviceName = null;
    target.tvPNAddressDetail = null;

    // Removing the listeners drops the anonymous classes, which capture the activity, from the
    // views.
    titleFinishView.setOnClickListener(null);
    titleFinishView = null;
    tvRefreshView.setOnClickListener(null);
    tvRefreshView = null;
    clLinkedLayoutView.setOnClickListener(null);
    clLinkedLayoutView = null;
    tvHelpView.setOnClickListener(null);
    tvHelpView = null;
  }
}
