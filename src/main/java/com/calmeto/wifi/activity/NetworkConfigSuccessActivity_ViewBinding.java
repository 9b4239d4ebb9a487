/*
 * Wires NetworkConfigSuccessActivity to its layout: it looks up tv_current_wifi into currentBle.
 * It also attaches debouncing click listeners to finish, tv_confirm and tv_network_diagnosis, and
 * all three call onViewClicked, which tells them apart by view id. The clicked views are kept so
 * unbind can detach the listeners and clear the field.
 */
package com.calmeto.wifi.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calmeto.wifi.R;

public class NetworkConfigSuccessActivity_ViewBinding implements Unbinder {
    private NetworkConfigSuccessActivity target;

    private View finishView;
    private View networkDiagnosisView;
    private View confirmView;

    public NetworkConfigSuccessActivity_ViewBinding(NetworkConfigSuccessActivity target) {
        // Uses the window's decor view as the root, so the content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public NetworkConfigSuccessActivity_ViewBinding(final NetworkConfigSuccessActivity target, View source) {
        this.target = target;

        View view;
        // Throws if the view is missing or is not a TextView.
        target.currentBle = Utils.findRequiredViewAsType(source, R.id.tv_current_wifi, "field 'currentBle'", TextView.class);
        
        view = Utils.findRequiredView(source, R.id.finish, "method 'onViewClicked'");
        finishView = view;
        // DebouncingOnClickListener suppresses rapid repeat clicks shared across all debounced
        // listeners.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onViewClicked'");
        confirmView = view;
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
        NetworkConfigSuccessActivity target = this.target;
        // A second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.currentBle = null;

        // The views were kept only so their listeners can be removed here.
        finishView.setOnClickListener(null);
        finishView = null;
        confirmView.setOnClickListener(null);
        confirmView = null;
        networkDiagnosisView.setOnClickListener(null);
        networkDiagnosisView = null;
    }
}
