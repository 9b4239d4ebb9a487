/*
 * Binds CustomFragment2's views. The radio group, input field and result text are looked up and
 * cast to their types, while send_at and copy also get debouncing click listeners that call
 * onViewClicked. unbind nulls all five fields and removes both listeners; after that, the
 * fragment's handler skips setting the result because resultText is null.
 */
package com.calmeto.smarthelper.wifi;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calmeto.smarthelper.R;

public class CustomFragment2_ViewBinding implements Unbinder {
  private CustomFragment2 target;

  private View sendAtView;

  private View copyView;

  @UiThread
  public CustomFragment2_ViewBinding(final CustomFragment2 target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType both finds and casts the view, and throws with the quoted description
    // if the id is missing or the view has another type.
    target.rgSelect = Utils.findRequiredViewAsType(source, R.id.rg_select, "field 'rgSelect'", RadioGroup.class);
    target.edAtText = Utils.findRequiredViewAsType(source, R.id.ed_atText, "field 'edAtText'", EditText.class);
    view = Utils.findRequiredView(source, R.id.send_at, "field 'sendAt' and method 'onViewClicked'");
    target.sendAt = Utils.castView(view, R.id.send_at, "field 'sendAt'", TextView.class);
    // The view is kept so unbind can remove its listener later.
    sendAtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.resultText = Utils.findRequiredViewAsType(source, R.id.result_text, "field 'resultText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.copy, "field 'copy' and method 'onViewClicked'");
    target.copy = Utils.castView(view, R.id.copy, "field 'copy'", ImageView.class);
    copyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomFragment2 target = this.target;
    // A second unbind throws here, since the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rgSelect = null;
    target.edAtText = null;
    target.sendAt = null;
    target.resultText = null;
    target.copy = null;

    // Removing the listeners keeps a late click from reaching onViewClicked after the fields have
    // been nulled.
    sendAtView.setOnClickListener(null);
    sendAtView = null;
    copyView.setOnClickListener(null);
    copyView = null;
  }
}
