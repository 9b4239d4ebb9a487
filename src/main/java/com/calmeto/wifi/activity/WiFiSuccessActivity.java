/*
 * Shows the Wi-Fi name passed as "wifi_name" and blocks the back key. Tapping back-to-front
 * finishes this page and the FrontPageWiFiActivity and WiFiConfigActivity screens through their
 * static mContext fields.
 */
package com.calmeto.wifi.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calmeto.wifi.R;

public class WiFiSuccessActivity extends AppCompatActivity {

    @BindView(R.id.finish)
    ImageView finish;
    @BindView(R.id.wifi)
    TextView wifi;
    @BindView(R.id.tv_back_to_front)
    TextView back;
    private Context mContext;
    private String currentWiFi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wifi_success);
        // Must follow setContentView so the bound ids exist in the view tree.
        ButterKnife.bind(this);
        mContext = this;

        Intent intent = getIntent();
        currentWiFi = intent.getStringExtra("wifi_name");

        // Without the extra, the layout's own text stays.
        if (currentWiFi != null) wifi.setText(currentWiFi);
    }

    @Override
    public void onBackPressed() {
        // 禁用返回键
    }

    @OnClick(R.id.tv_back_to_front)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.tv_back_to_front) {
            finishAllActivity();
        }
    }

    /**
     * Finishes the earlier activities whose static mContext is set, then this page.
     */
    private void finishAllActivity() {
        // Each static reference is checked for null, so a screen that is not set is simply
        // skipped.
        if (FrontPageWiFiActivity.mContext != null) FrontPageWiFiActivity.mContext.finish();
        if (WiFiConfigActivity.mContext != null) WiFiConfigActivity.mContext.finish();
        this.finish();
    }

    /***
     * 跳转到登录界面
     */
    private void toLogin() {
        try {
            // Looks the class up by name at runtime; if it is absent, Class.forName throws and the
            // error is only printed.
            Class<?> loginClass = Class.forName("com.calmeto.login.activity.V2LoginActivity");

            Intent intent = new Intent(mContext, loginClass);
            // FLAG_ACTIVITY_CLEAR_TOP finishes activities above an existing login instance in the
            // task.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
