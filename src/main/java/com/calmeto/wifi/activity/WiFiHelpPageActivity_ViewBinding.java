/*
 * Binds three views of WiFiHelpPageActivity from a view tree to its fields and sends debounced
 * clicks on the finish view to onViewClicked. unbind later clears those fields and detaches the
 * click listener.
 */
package com.calmeto.wifi.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calmeto.wifi.R;

public class WiFiHelpPageActivity_ViewBinding implements Unbinder {
  private WiFiHelpPageActivity target;

  /**
   * Kept so unbind can remove the click listener from the same view.
   */
  private View finishView;

  public WiFiHelpPageActivity_ViewBinding(WiFiHelpPageActivity target) {
    // Searches the window's decor view, so the activity's layout must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  public WiFiHelpPageActivity_ViewBinding(final WiFiHelpPageActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if no view has this id; the description string goes into that error
    // message.
    view = Utils.findRequiredView(source, R.id.finish, "field 'finish' and method 'onViewClicked'");
    target.finish = Utils.castView(view, R.id.finish, "field 'finish'", ImageView.class);
    finishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvWifiPairInfoHint = Utils.findRequiredViewAsType(source, R.id.tv_wifi_pair_info_hint, "field 'tvWifiPairInfoHint'", TextView.class);
    target.tvCantFindDeviceHint = Utils.findRequiredViewAsType(source, R.id.tv_cant_find_device_hint, "field 'tvCantFindDeviceHint'", TextView.class);
  }

  @Override
  public void unbind() {
    WiFiHelpPageActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.finish = null;
    target.tvWifiPairInfoHint = null;
    target.tvCantFindDeviceHint = null;

    // Removing the listener drops the view's reference to the callback that calls back into the
    // activity.
    finishView.setOnClickListener(null);
    finishView = null;
  }
}
