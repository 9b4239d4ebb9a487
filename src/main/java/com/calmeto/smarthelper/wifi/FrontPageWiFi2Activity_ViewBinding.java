/*
 * Wires the activity's three views for ButterKnife: each view is looked up in the decor view, cast
 * and stored in the activity's field, and given a debounced listener that calls onViewClicked.
 * unbind reverses this.
 */
package com.calmeto.smarthelper.wifi;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calmeto.smarthelper.R;

public class FrontPageWiFi2Activity_ViewBinding implements Unbinder {
  private FrontPageWiFi2Activity target;

  private View finishView;

  private View helpView;

  private View nextStepView;

  /**
   * With no explicit root, the search starts from the activity window's decor view.
   */
  public FrontPageWiFi2Activity_ViewBinding(FrontPageWiFi2Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FrontPageWiFi2Activity_ViewBinding(final FrontPageWiFi2Activity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the given description if the layout lacks the id; castView then
    // checks the type.
    view = Utils.findRequiredView(source, R.id.finish, "field 'finish' and method 'onViewClicked'");
    target.finish = Utils.castView(view, R.id.finish, "field 'finish'", ImageView.class);
    finishView = view;
    // All three listeners call the same onViewClicked, which tells the views apart by their id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.help, "field 'help' and method 'onViewClicked'");
    target.help = Utils.castView(view, R.id.help, "field 'help'", ImageView.class);
    helpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.next_step, "field 'nextStep' and method 'onViewClicked'");
    target.nextStep = Utils.castView(view, R.id.next_step, "field 'nextStep'", TextView.class);
    nextStepView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    FrontPageWiFi2Activity target = this.target;
    // A second unbind throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.finish = null;
    target.help = null;
    target.nextStep = null;

    // Clearing the listeners and the stored views releases the references to the activity after
    // unbinding.
    finishView.setOnClickListener(null);
    finishView = null;
    helpView.setOnClickListener(null);
    helpView = null;
    nextStepView.setOnClickListener(null);
    nextStepView = null;
  }
}
