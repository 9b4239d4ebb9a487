/*
 * Butter Knife binding for WiFiConfigProcessActivity. The constructor looks up four views by id in
 * the given root and assigns them to the activity's fields, and unbind sets those fields back to
 * null.
 */
package com.calmeto.wifi.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calmeto.wifi.R;

public class WiFiConfigProcessActivity_ViewBinding implements Unbinder {
  private WiFiConfigProcessActivity target;

  public WiFiConfigProcessActivity_ViewBinding(WiFiConfigProcessActivity target) {
    // Uses the window's decor view as the root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public WiFiConfigProcessActivity_ViewBinding(WiFiConfigProcessActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with a message naming the field when the id is missing or the
    // view has another type.
    target.back = Utils.findRequiredViewAsType(source, R.id.finish, "field 'back'", ImageView.class);
    target.currentWiFi = Utils.findRequiredViewAsType(source, R.id.tv_current_wifi, "field 'currentWiFi'", TextView.class);
    target.ivConfigImage = Utils.findRequiredViewAsType(source, R.id.iv_config_image_gif, "field 'ivConfigImage'", ImageView.class);
    target.tvWifiHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tvWifiHint'", TextView.class);
  }

  @Override
  public void unbind() {
    WiFiConfigProcessActivity target = this.target;
    // Guards against a second unbind, because target is cleared just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.currentWiFi = null;
    target.ivConfigImage = null;
    target.tvWifiHint = null;
  }
}
