/*
 * Binds the layout's web_view view into DeviceSimulationActivity.webView, using the window's decor
 * view when no root view is given, and clears that field on unbind.
 */
package com.calmeto.smarthelper.mesh.Activity;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calmeto.smarthelper.R;

public class DeviceSimulationActivity_ViewBinding implements Unbinder {

    private DeviceSimulationActivity target;

    public DeviceSimulationActivity_ViewBinding(DeviceSimulationActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public DeviceSimulationActivity_ViewBinding(DeviceSimulationActivity target, View source) {
        this.target = target;

        target.webView = Utils.findRequiredViewAsType(source,
                R.id.web_view, "field 'webView'", WebView.class);
    }

    @Override
    public void unbind() {
        DeviceSimulationActivity target = this.target;
        // A second unbind call throws, because the first one nulls target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.webView = null;
    }
}
