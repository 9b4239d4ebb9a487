/*
 * Connects WifiSettingActivity's annotated fields to views found by id under a root view, and
 * sends clicks on the back icon and three tab buttons to its onViewClicked. The constructor fills
 * every field and listener at once. unbind reverses this by clearing the activity's fields and the
 * four listeners, and it may be called only once.
 */
package com.calmeto.smarthelper.wifi;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentContainerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calmeto.smarthelper.R;

public class WifiSettingActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; afterwards null, which unbind uses to reject a second call.
   */
  private WifiSettingActivity target;

  /**
   * Click-bound views are kept here, apart from the target's fields, so unbind can still detach
   * their listeners after those fields are nulled.
   */
  private View leftJianView;

  private View changBtnView;

  private View generalBtnView;

  private View ziBtnView;

  public WifiSettingActivity_ViewBinding(WifiSettingActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be set, as
    // onCreate does before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  public WifiSettingActivity_ViewBinding(final WifiSettingActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from the layout, and castView throws when the
    // view has the wrong type. The description string names the field in that error.
    view = Utils.findRequiredView(source, R.id.left_jian, "field 'leftJian' and method 'onViewClicked'");
    target.leftJian = Utils.castView(view, R.id.left_jian, "field 'leftJian'", ImageView.class);
    leftJianView = view;
    // The debouncing listener drops a click that comes right after another, so a quick double tap
    // does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views without a click handler are looked up and cast in one call.
    target.deviceName = Utils.findRequiredViewAsType(source, R.id.device_name, "field 'deviceName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.chang_btn, "field 'changBtn' and method 'onViewClicked'");
    target.changBtn = Utils.castView(view, R.id.chang_btn, "field 'changBtn'", TextView.class);
    changBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.general_btn, "field 'generalBtn' and method 'onViewClicked'");
    target.generalBtn = Utils.castView(view, R.id.general_btn, "field 'generalBtn'", TextView.class);
    generalBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.zi_btn, "field 'ziBtn' and method 'onViewClicked'");
    target.ziBtn = Utils.castView(view, R.id.zi_btn, "field 'ziBtn'", TextView.class);
    ziBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mac = Utils.findRequiredViewAsType(source, R.id.mac, "field 'mac'", TextView.class);
    target.deviceSettingView = Utils.findRequiredView(source, R.id.device_setting_view, "field 'deviceSettingView'");
    target.fragmentContainer = Utils.findRequiredViewAsType(source, R.id.fragment_container2, "field 'fragmentContainer'", FragmentContainerView.class);
  }

  @Override
  public void unbind() {
    WifiSettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else so a repeated call fails at the check above.
    this.target = null;

    target.leftJian = null;
    target.deviceName = null;
    target.changBtn = null;
    target.generalBtn = null;
    target.ziBtn = null;
    target.mac = null;
    target.deviceSettingView = null;
    target.fragmentContainer = null;

    // Removing the listeners drops their references from the views to the activity.
    leftJianView.setOnClickListener(null);
    leftJianView = null;
    changBtnView.setOnClickListener(null);
    changBtnView = null;
    generalBtnView.setOnClickListener(null);
    generalBtnView = null;
    ziBtnView.setOnClickListener(null);
    ziBtnView = null;
  }
}
