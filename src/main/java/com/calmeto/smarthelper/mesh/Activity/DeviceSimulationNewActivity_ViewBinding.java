/*
 * Wires the views of DeviceSimulationNewActivity's layout into the activity's fields: a
 * constructor looks up a web view, a close icon, a retry button and an outage panel under a root
 * view. unbind() sets those fields back to null and can run only once per binding.
 */
package com.calmeto.smarthelper.mesh.Activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calmeto.smarthelper.R;

public class DeviceSimulationNewActivity_ViewBinding implements Unbinder {

    private DeviceSimulationNewActivity target;


    /**
     * Uses the window's decor view as the root, so the whole activity layout is searched.
     */
    public DeviceSimulationNewActivity_ViewBinding(DeviceSimulationNewActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public DeviceSimulationNewActivity_ViewBinding(DeviceSimulationNewActivity target, View source) {
        this.target = target;

        // Fails with an exception naming the field if the id is absent or the view is not of the
        // requested class.
        target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
        target.titleFinish = Utils.findRequiredViewAsType(source, R.id.title_finish, "field 'titleFinish'", ImageView.class);
        target.networkoutageBtn = Utils.findRequiredViewAsType(source, R.id.network_outage_btn, "field 'networkoutageBtn'", Button.class);
        target.networkOutageView = Utils.findRequiredView(source, R.id.h5_network_outage, "field 'networkOutageView'");
    }

    @Override
    public void unbind() {
        DeviceSimulationNewActivity target = this.target;
        // The cleared target marks the binding as spent, so a second unbind call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.webView = null;
        target.titleFinish = null;
        target.networkoutageBtn = null;
        target.networkOutageView = null;
    }
}
