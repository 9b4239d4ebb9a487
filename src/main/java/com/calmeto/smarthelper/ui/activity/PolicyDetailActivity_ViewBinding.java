/*
 * ButterKnife binder for PolicyDetailActivity. The constructor looks up the web view, title and
 * back button under the given root view and sends back button clicks to onClickListener. unbind
 * undoes all of it, and only one call is allowed.
 */
package com.calmeto.smarthelper.ui.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calmeto.smarthelper.R;

public class PolicyDetailActivity_ViewBinding implements Unbinder {
  private PolicyDetailActivity target;

  private View backIvClickView;

  public PolicyDetailActivity_ViewBinding(PolicyDetailActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  public PolicyDetailActivity_ViewBinding(final PolicyDetailActivity target, View source) {
    this.target = target;

    View view;
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.title_finish, "field 'backIv' and method 'onClickListener'");
    target.backIv = Utils.castView(view, R.id.title_finish, "field 'backIv'", ImageView.class);
    backIvClickView = view;
    // DebouncingOnClickListener ignores rapid repeat clicks on the back button.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickListener(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    PolicyDetailActivity target = this.target;
    // A second call throws, since target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.titleTv = null;
    target.backIv = null;

    // Removes the listener so the view no longer holds a reference to the activity.
    backIvClickView.setOnClickListener(null);
    backIvClickView = null;
  }
}
