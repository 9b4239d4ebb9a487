/*
 * Binds the three views of FrontPageWiFiActivity to its fields and routes their clicks to
 * onViewClicked. The constructor looks up each id in the source view, failing if one is missing.
 * It casts each view to the field's type and attaches a DebouncingOnClickListener that passes the
 * clicked view on. The views are kept so that unbind can remove the listeners; unbind clears the
 * target and fields and can succeed once, with a second call throwing IllegalStateException.
 */
package com.calmeto.wifi.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calmeto.wifi.R;

public class FrontPageWiFiActivity_ViewBinding implements Unbinder {
  private FrontPageWiFiActivity target;

  private View viewFinish;

  private View viewHelp;

  private View viewNextStep;

  /**
   * Uses the window's decor view as the root, so it has to run after the content view is set.
   */
  public FrontPageWiFiActivity_ViewBinding(FrontPageWiFiActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FrontPageWiFiActivity_ViewBinding(final FrontPageWiFiActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.finish, "field 'finish' and method 'onViewClicked'");
    target.finish = Utils.castView(view, R.id.finish, "field 'finish'", ImageView.class);
    viewFinish = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.help, "field 'help' and method 'onViewClicked'");
    target.help = Utils.castView(view, R.id.help, "field 'help'", ImageView.class);
    viewHelp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.next_step, "field 'nextStep' and method 'onViewClicked'");
    target.nextStep = Utils.castView(view, R.id.next_step, "field 'nextStep'", TextView.class);
    viewNextStep = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    FrontPageWiFiActivity target = this.target;
    // Clearing target first makes a second unbind fail here rather than on the already-nulled
    // views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.finish = null;
    target.help = null;
    target.nextStep = null;

    viewFinish.setOnClickListener(null);
    viewFinish = null;
    viewHelp.setOnClickListener(null);
    viewHelp = null;
    viewNextStep.setOnClickListener(null);
    viewNextStep = null;
  }
}
