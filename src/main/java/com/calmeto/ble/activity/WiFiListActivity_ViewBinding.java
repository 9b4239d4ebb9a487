/*
 * Connects WiFiListActivity's view fields to the views in a layout root and sends clicks on the
 * refresh text and the close icon to its onViewClicked. The constructor fills each field by
 * resource id, and unbind reverses this by nulling the fields and removing both click listeners.
 */
package com.calmeto.ble.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calmeto.ble.R;

public class WiFiListActivity_ViewBinding implements Unbinder {
  private WiFiListActivity target;

  private View refreshView;

  private View finishView;

  public WiFiListActivity_ViewBinding(WiFiListActivity target) {
    // The one-argument form uses the activity window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  public WiFiListActivity_ViewBinding(final WiFiListActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails, naming the quoted field, when its id is missing from the root or
    // has another view type.
    target.routerList = Utils.findRequiredViewAsType(source, R.id.recycler_router_list, "field 'routerList'", RecyclerView.class);
    target.clNoDataLayout = Utils.findRequiredViewAsType(source, R.id.cl_no_data_layout, "field 'clNoDataLayout'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_refresh, "field 'refresh' and method 'onViewClicked'");
    target.refresh = Utils.castView(view, R.id.tv_refresh, "field 'refresh'", TextView.class);
    // The view is kept so unbind can remove its listener; both buttons share one handler that
    // branches on the clicked id.
    refreshView = view;
    // The debouncing listener drops repeat clicks that arrive in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.currentBle = Utils.findRequiredViewAsType(source, R.id.tv_current_ble, "field 'currentBle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.finish, "field 'finish' and method 'onViewClicked'");
    target.finish = Utils.castView(view, R.id.finish, "field 'finish'", ImageView.class);
    finishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    WiFiListActivity target = this.target;
    // A second unbind throws, because the first one has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.routerList = null;
    target.clNoDataLayout = null;
    target.refresh = null;
    target.currentBle = null;
    target.finish = null;

    refreshView.setOnClickListener(null);
    refreshView = null;
    finishView.setOnClickListener(null);
    finishView = null;
  }
}
