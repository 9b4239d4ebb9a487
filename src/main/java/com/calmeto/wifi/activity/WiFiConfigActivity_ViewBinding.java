/*
 * Wires WiFiConfigActivity to its layout: it fills eight view fields and attaches debouncing click
 * listeners to six views, each calling onViewClicked. browseWiFi, pwdVisi and confirm are both
 * fields and click targets. tvHint, back and the two inputs are fields only. The change-Wi-Fi,
 * replace-logo and diagnosis views only get listeners. unbind reverses this once, clearing fields
 * and listeners.
 */
package com.calmeto.wifi.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calmeto.wifi.R;

public class WiFiConfigActivity_ViewBinding implements Unbinder {
    private WiFiConfigActivity target;

    private View browseWiFiView;
    private View pwdVisiView;
    private View confirmView;
    private View changeWiFiView;
    private View replaceLogoView;
    private View networkDiagnosisView;

    public WiFiConfigActivity_ViewBinding(WiFiConfigActivity target) {
        // The decor view root means the activity's layout must already be inflated.
        this(target, target.getWindow().getDecorView());
    }

    public WiFiConfigActivity_ViewBinding(final WiFiConfigActivity target, View source) {
        this.target = target;

        View view;
        // Required lookups throw if the id is absent or the view has another type, so a layout
        // missing any of these ids fails at bind time.
        target.currentWiFi = Utils.findRequiredViewAsType(source, R.id.tv_current_wifi, "field 'currentWiFi'", TextView.class);
        target.routerInput = Utils.findRequiredViewAsType(source, R.id.et_router_input, "field 'routerInput'", EditText.class);
        target.pwdInput = Utils.findRequiredViewAsType(source, R.id.et_pwd_input, "field 'pwdInput'", EditText.class);
        
        // The description names both the field and the method so a lookup failure message points
        // at both users of this id.
        view = Utils.findRequiredView(source, R.id.iv_browse_wifi, "field 'browseWiFi' and method 'onViewClicked'");
        // castView checks that the already found view is an ImageView before storing it.
        target.browseWiFi = Utils.castView(view, R.id.iv_browse_wifi, "field 'browseWiFi'", ImageView.class);
        browseWiFiView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        
        view = Utils.findRequiredView(source, R.id.cb_pwd_visi, "field 'pwdVisi' and method 'onViewClicked'");
        target.pwdVisi = Utils.castView(view, R.id.cb_pwd_visi, "field 'pwdVisi'", CheckBox.class);
        pwdVisiView = view;
        // CompoundButton toggles before calling its click listener, so onViewClicked sees the new
        // checked state.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        
        view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'confirm' and method 'onViewClicked'");
        target.confirm = Utils.castView(view, R.id.tv_confirm, "field 'confirm'", TextView.class);
        confirmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tvHint'", TextView.class);
        // R.id.finish is bound only as a field here; no click listener is attached to it.
        target.back = Utils.findRequiredViewAsType(source, R.id.finish, "field 'back'", ImageView.class);
        
        view = Utils.findRequiredView(source, R.id.tv_change_wifi, "method 'onViewClicked'");
        // Kept only so unbind can remove the listener.
        changeWiFiView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_replace_logo, "method 'onViewClicked'");
        replaceLogoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_network_diagnosis, "method 'onViewClicked'");
        networkDiagnosisView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        WiFiConfigActivity target = this.target;
        // Bindings can be cleared once; a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Dropping the field references stops the activity from holding its old views.
        target.currentWiFi = null;
        target.routerInput = null;
        target.pwdInput = null;
        target.browseWiFi = null;
        target.pwdVisi = null;
        target.confirm = null;
        target.tvHint = null;
        target.back = null;

        // Listeners are removed before the stored views are released.
        browseWiFiView.setOnClickListener(null);
        browseWiFiView = null;
        pwdVisiView.setOnClickListener(null);
        pwdVisiView = null;
        confirmView.setOnClickListener(null);
        confirmView = null;
        changeWiFiView.setOnClickListener(null);
        changeWiFiView = null;
        replaceLogoView.setOnClickListener(null);
        replaceLogoView = null;
        networkDiagnosisView.setOnClickListener(null);
        networkDiagnosisView = null;
    }
}
