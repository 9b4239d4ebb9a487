/*
 * Butter Knife binding for WiFiDiagnosisActivity. The constructor looks up seven views by id in
 * the given root and assigns them to the activity's fields. It then attaches click listeners to
 * the re-link, re-diagnose and close views, and all three call onViewClicked. Those three views
 * are kept in fields so that unbind can detach their listeners; unbind clears every field and may
 * run only once.
 */
package com.calmeto.wifi.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calmeto.wifi.R;

public class WiFiDiagnosisActivity_ViewBinding implements Unbinder {
  private WiFiDiagnosisActivity target;

  private View viewReLink;
  private View viewReDiagnosis;
  private View viewFinish;

  public WiFiDiagnosisActivity_ViewBinding(WiFiDiagnosisActivity target) {
    // Without an explicit root, views are searched in the activity window's decor view, so the
    // content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public WiFiDiagnosisActivity_ViewBinding(final WiFiDiagnosisActivity target, View source) {
    this.target = target;
    View view;
    target.currentWifi = Utils.findRequiredViewAsType(source, R.id.tv_current_wifi, "field 'currentWifi'", TextView.class);
    target.diagnosisResult = Utils.findRequiredViewAsType(source, R.id.tv_diagnosis_result, "field 'diagnosisResult'", TextView.class);
    target.deviceBtCollector = Utils.findRequiredViewAsType(source, R.id.iv_device_bt_collector, "field 'deviceBtCollector'", ImageView.class);
    target.collectorBtRouter = Utils.findRequiredViewAsType(source, R.id.iv_collector_bt_router, "field 'collectorBtRouter'", ImageView.class);
    target.routerBtCloud = Utils.findRequiredViewAsType(source, R.id.iv_router_bt_cloud, "field 'routerBtCloud'", ImageView.class);
    target.tvDiagnosisAdvice = Utils.findRequiredViewAsType(source, R.id.tv_diagnosis_advice, "field 'tvDiagnosisAdvice'", TextView.class);
    target.tvMainTitle = Utils.findRequiredViewAsType(source, R.id.tv_main_title, "field 'tvMainTitle'", TextView.class);
    // findRequiredView fails with a message naming onViewClicked if the id is absent;
    // DebouncingOnClickListener filters rapid repeat clicks before calling doClick.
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
    view = Utils.findRequiredView(source, R.id.finish, "method 'onViewClicked'");
    viewFinish = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    WiFiDiagnosisActivity target = this.target;
    // A second unbind throws, since target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.currentWifi = null;
    target.diagnosisResult = null;
    target.deviceBtCollector = null;
    target.collectorBtRouter = null;
    target.routerBtCloud = null;
    target.tvDiagnosisAdvice = null;
    target.tvMainTitle = null;

    // Removing the listeners stops these views from holding the activity through them.
    viewReLink.setOnClickListener(null);
    viewReLink = null;
    viewReDiagnosis.setOnClickListener(null);
    viewReDiagnosis = null;
    viewFinish.setOnClickListener(null);
    viewFinish = null;
  }
}
