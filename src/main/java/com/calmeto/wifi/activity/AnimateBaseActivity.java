/*
 * Base activity that fixes the setup order for subclasses and listens for Wi-Fi changes while the
 * activity lives. onCreate calls the subclass hooks setContentView, initViews and initData, then
 * registers a WifiBroadcastReceiver built with this activity, and only then calls initListeners.
 * onDestroy unregisters that receiver and dismisses the connect dialog if it is showing.
 * Subclasses may override onWifiChange and forward, both empty here; forward runs after each
 * launch made through the start helpers.
 */
package com.calmeto.wifi.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;

import androidx.fragment.app.FragmentActivity;

import com.calmeto.wifi.R;
import com.calmeto.wifi.broadcastreceiver.WifiBroadcastReceiver;
import com.calmeto.wifi.util.CommonDialog;
import com.calmeto.wifi.util.L;
import com.calmeto.wifi.util.WiFiAdmin;

public abstract class AnimateBaseActivity extends FragmentActivity implements WifiBroadcastReceiver.WifiChangeListener {

    private WifiBroadcastReceiver wifiStatusReceiver;
    public CommonDialog mConnectDialog;
    public final static String ACTION_WIFI_CHIANGE_BROADCAST = "com.eb.link.action";

    protected abstract void setContentView();

    protected abstract void initViews(Bundle savedInstanceState);

    protected abstract void initData();

    protected abstract void initListeners();

    public void forward() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView();
        initViews(savedInstanceState);
        initData();

        // Created here, so the receiver is non-null in onDestroy whenever onCreate completed.
        wifiStatusReceiver = new WifiBroadcastReceiver(this);
        registerBroadCastReceiver();

        initListeners();
    }

    private void registerBroadCastReceiver() {
        registerReceiver(wifiStatusReceiver, WiFiAdmin.getWifiIntentFilter());
    }

    private void unregisterBroadCastReceiver() {
        if (wifiStatusReceiver != null) {
            unregisterReceiver(wifiStatusReceiver);
        }
    }

    @Override
    public void onWifiChange(String ssid) {

    }

    /**
     * Builds the connect dialog once and reuses it afterwards. The context must be an Activity,
     * because it is cast for finish and isFinishing. Confirming finishes that activity and sends
     * ACTION_WIFI_CHIANGE_BROADCAST; either button dismisses the dialog.
     */
    public void initConnectDialog(Context context) {
        if (null == context) {
            return;
        }
        if (null == mConnectDialog) {
            mConnectDialog = new CommonDialog(context, R.style.CommonDialog, context.getString(R.string.link_wifi_connect_interrupt), false, (dialog, confirm) -> {
                if (confirm) {
                    ((Activity) context).finish();
                    sendBroadcast(new Intent(ACTION_WIFI_CHIANGE_BROADCAST));
                }
                mConnectDialog.dismiss();
            }).setContentGravity(Gravity.LEFT);
        }
        L.d(" wifi change  >> " + "initConnectDialog" + context);
        // Nothing is shown while the activity is finishing or the dialog is already visible, so
        // repeated calls do not call show again.
        if (!((Activity) context).isFinishing() && !mConnectDialog.isShowing()) {
            mConnectDialog.show();
        }
    }

    public void back() {
        finish();
    }

    /**
     * The bundle may be null, and extras are added only when one is given. forward() runs after
     * the launch request, as it also does in startActivityforResult.
     */
    public void startActivity(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(this, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
        forward();
    }

    public void startActivityforResult(Class<?> cls, Bundle bundle, int code) {
        Intent intent = new Intent(this, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivityForResult(intent, code);
        forward();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterBroadCastReceiver();
        if (mConnectDialog != null && mConnectDialog.isShowing()) {
            mConnectDialog.dismiss();
        }
    }
}
