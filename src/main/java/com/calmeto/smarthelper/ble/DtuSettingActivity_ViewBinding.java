/*
 * Binds DtuSettingActivity's annotated view fields and its onViewClicked handler to the activity's
 * views, and undoes that in unbind. The one-argument constructor uses the window's decor view as
 * the root for the lookups, the same root that ButterKnife.bind uses for an activity. Four views,
 * the back arrow and the three tabs, get a debouncing click listener that forwards to
 * onViewClicked; the other four are only assigned. unbind may run once and clears every field and
 * listener.
 */
package com.calmeto.smarthelper.ble;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentContainerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calmeto.smarthelper.R;

public class DtuSettingActivity_ViewBinding implements Unbinder {
  private DtuSettingActivity target;

  /**
   * Held so that unbind can remove the listeners from the exact views they were set on.
   */
  private View leftJianClickedView;

  private View changBtnClickedView;

  private View generalBtnClickedView;

  private View ziBtnClickedView;

  public DtuSettingActivity_ViewBinding(DtuSettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DtuSettingActivity_ViewBinding(final DtuSettingActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the ID is absent from the layout, so a layout missing any of
    // these views fails at bind time instead of later.
    view = Utils.findRequiredView(source, R.id.left_jian, "field 'leftJian' and method 'onViewClicked'");
    target.leftJian = Utils.castView(view, R.id.left_jian, "field 'leftJian'", ImageView.class);
    leftJianClickedView = view;
    // The debouncing listener ignores a repeat click until it re-enables itself on the main
    // thread, so a double tap navigates only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.deviceName = Utils.findRequiredViewAsType(source, R.id.device_name, "field 'deviceName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.chang_btn, "field 'changBtn' and method 'onViewClicked'");
    target.changBtn = Utils.castView(view, R.id.chang_btn, "field 'changBtn'", TextView.class);
    changBtnClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.general_btn, "field 'generalBtn' and method 'onViewClicked'");
    target.generalBtn = Utils.castView(view, R.id.general_btn, "field 'generalBtn'", TextView.class);
    generalBtnClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.zi_btn, "field 'ziBtn' and method 'onViewClicked'");
    target.ziBtn = Utils.castView(view, R.id.zi_btn, "field 'ziBtn'", TextView.class);
    ziBtnClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mac = Utils.findRequiredViewAsType(source, R.id.mac, "field 'mac'", TextView.class);
    // Kept as a plain View because the activity only changes its visibility.
    target.deviceSettingView = Utils.findRequiredView(source, R.id.device_setting_view, "field 'deviceSettingView'");
    target.fragmentContainer = Utils.findRequiredViewAsType(source, R.id.fragment_container, "field 'fragmentContainer'", FragmentContainerView.class);
  }

  @Override
  public void unbind() {
    DtuSettingActivity target = this.target;
    // Guards against a second unbind after the first one has cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.leftJian = null;
    target.deviceName = null;
    target.changBtn = null;
    target.generalBtn = null;
    target.ziBtn = null;
    target.mac = null;
    target.deviceSettingView = null;
    target.fragmentContainer = null;

    // Removing the listeners drops the reference to the activity that the anonymous listener
    // classes hold through target.
    leftJianClickedView.setOnClickListener(null);
    leftJianClickedView = null;
    changBtnClickedView.setOnClickListener(null);
    changBtnClickedView = null;
    generalBtnClickedView.setOnClickListener(null);
    generalBtnClickedView = null;
    ziBtnClickedView.setOnClickListener(null);
    ziBtnClickedView = null;
  }
}
