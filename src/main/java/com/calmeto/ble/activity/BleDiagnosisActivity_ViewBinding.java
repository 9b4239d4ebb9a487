/*
 * Binds the diagnosis screen's name, link icons and result texts into the activity's fields, and
 * routes the finish, re-link and re-diagnosis clicks to the activity's onViewClicked. The
 * constructor looks everything up under source, and unbind later undoes each binding. Each clicked
 * view is also kept in a field of this binder so that unbind can take its listener off again.
 * After the first unbind, target is null, so a second call throws IllegalStateException.
 */
package com.calmeto.ble.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calmeto.ble.R;

/**
 * Binds BleDiagnosisActivity's name, three link icons and result texts, and sends the finish,
 * re-link and re-diagnosis clicks to one onViewClicked.
 */
public class BleDiagnosisActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled first in unbind, so it also marks whether the bindings are
   * still live.
   */
  private BleDiagnosisActivity target;

  private View viewFinish;

  private View viewReLink;

  private View viewReDiagnosis;

  public BleDiagnosisActivity_ViewBinding(BleDiagnosisActivity target) {
    // The decor view holds the whole window, so every id below can be found there, but only once
    // the activity's layout has been set.
    this(target, target.getWindow().getDecorView());
  }

  public BleDiagnosisActivity_ViewBinding(final BleDiagnosisActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // text names the field in that error.
    target.currentBle = Utils.findRequiredViewAsType(source, R.id.ble_name, "field 'currentBle'", TextView.class);
    target.deviceBtCollector = Utils.findRequiredViewAsType(source, R.id.device_bt_collector, "field 'deviceBtCollector'", ImageView.class);
    target.collectorBtRouter = Utils.findRequiredViewAsType(source, R.id.collector_bt_router, "field 'collectorBtRouter'", ImageView.class);
    target.routerBtCloud = Utils.findRequiredViewAsType(source, R.id.router_bt_cloud, "field 'routerBtCloud'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.diagnosisResult = Utils.findRequiredViewAsType(source, R.id.diagnosis_result, "field 'diagnosisResult'", TextView.class);
    target.tvDiagnosisAdvice = Utils.findRequiredViewAsType(source, R.id.tv_diagnosis_advice, "field 'tvDiagnosisAdvice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.finish, "method 'onViewClicked'");
    viewFinish = view;
    // The debouncing listener lets one click through and drops a fast second tap, so a double tap
    // runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All three listeners call the same handler and pass the clicked view, so the handler must
        // tell them apart by the view it gets.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_re_link, "method 'onViewClicked'");
    viewReLink = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_re_diagnosis, "method 'onViewClicked'");
    viewReDiagnosis = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    BleDiagnosisActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the binder counts as unbound from here on.
    this.target = null;

    target.currentBle = null;
    target.deviceBtCollector = null;
    target.collectorBtRouter = null;
    target.routerBtCloud = null;
    target.tvTitle = null;
    target.diagnosisResult = null;
    target.tvDiagnosisAdvice = null;

    // Removing each listener drops the anonymous listener's reference to target, so a view that
    // outlives the screen does not hold on to the activity.
    viewFinish.setOnClickListener(null);
    viewFinish = null;
    viewReLink.setOnClickListener(null);
    viewReLink = null;
    viewReDiagnosis.setOnClickListener(null);
    viewReDiagnosis = null;
  }
}
