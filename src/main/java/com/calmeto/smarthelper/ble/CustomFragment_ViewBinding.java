/*
 * Binds CustomFragment's view fields and its onViewClicked handler to the views of a given layout,
 * and reverses that in unbind. The constructor looks up each view by ID and fails when a required
 * one is missing. Clicks on the send and copy views go through a debouncing listener that forwards
 * them to onViewClicked. unbind clears the fields and listeners and may run only once.
 */
package com.calmeto.smarthelper.ble;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calmeto.smarthelper.R;

public class CustomFragment_ViewBinding implements Unbinder {
  private CustomFragment target;

  /**
   * Kept so that unbind can detach the click listener from the send view.
   */
  private View sendAtClickedView;

  private View copyClickedView;

  public CustomFragment_ViewBinding(final CustomFragment target, View source) {
    this.target = target;

    View view;
    target.rgSelect = Utils.findRequiredViewAsType(source, R.id.rg_select, "field 'rgSelect'", RadioGroup.class);
    target.edAtText = Utils.findRequiredViewAsType(source, R.id.ed_atText, "field 'edAtText'", EditText.class);
    view = Utils.findRequiredView(source, R.id.send_at, "field 'sendAt' and method 'onViewClicked'");
    target.sendAt = Utils.castView(view, R.id.send_at, "field 'sendAt'", TextView.class);
    sendAtClickedView = view;
    // DebouncingOnClickListener drops a repeat click that arrives before it re-enables itself on
    // the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.resultText = Utils.findRequiredViewAsType(source, R.id.result_text, "field 'resultText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.copy, "field 'copy' and method 'onViewClicked'");
    target.copy = Utils.castView(view, R.id.copy, "field 'copy'", ImageView.class);
    copyClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    CustomFragment target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields is what the fragment's onEvent detects through its resultText null
    // check.
    target.rgSelect = null;
    target.edAtText = null;
    target.sendAt = null;
    target.resultText = null;
    target.copy = null;

    sendAtClickedView.setOnClickListener(null);
    sendAtClickedView = null;
    copyClickedView.setOnClickListener(null);
    copyClickedView = null;
  }
}
