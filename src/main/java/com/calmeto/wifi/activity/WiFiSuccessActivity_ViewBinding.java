/*
 * Finds three views of a WiFiSuccessActivity under a given root view, stores them in the
 * activity's fields and sends clicks on the back text to onViewClicked. The one-argument
 * constructor uses the window's decor view as that root. unbind undoes all of this and may run
 * only once.
 */
package com.calmeto.wifi.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calmeto.wifi.R;

/**
 * Binds the views of a WiFiSuccessActivity (written by hand in the form of the generated ones):
 * finish, wifi and tv_back_to_front, whose click goes to onViewClicked.
 */
public class WiFiSuccessActivity_ViewBinding implements Unbinder {
  private WiFiSuccessActivity target;

  private View backView;

  public WiFiSuccessActivity_ViewBinding(WiFiSuccessActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WiFiSuccessActivity_ViewBinding(final WiFiSuccessActivity target, View source) {
    this.target = target;

    View view;
    target.finish = Utils.findRequiredViewAsType(source, R.id.finish, "field 'finish'", ImageView.class);
    target.wifi = Utils.findRequiredViewAsType(source, R.id.wifi, "field 'wifi'", TextView.class);
    // One lookup serves both the field and the click listener, so the view is kept in backView.
    // unbind needs it later to remove the listener.
    view = Utils.findRequiredView(source, R.id.tv_back_to_front, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.tv_back_to_front, "field 'back'", TextView.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    WiFiSuccessActivity target = this.target;
    // A second unbind finds target already null and throws, instead of silently clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.finish = null;
    target.wifi = null;
    target.back = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
