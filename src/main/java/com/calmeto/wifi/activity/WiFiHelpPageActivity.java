/*
 * Help screen that fills two hint TextViews from string resources rendered as HTML and closes when
 * the finish icon is tapped.
 */
package com.calmeto.wifi.activity;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calmeto.wifi.R;

/**
 * Wi-Fi帮助页面
 */
public class WiFiHelpPageActivity extends AppCompatActivity {

    @BindView(R.id.finish)
    ImageView finish;
    @BindView(R.id.tv_wifi_pair_info_hint)
    TextView tvWifiPairInfoHint;
    @BindView(R.id.tv_cant_find_device_hint)
    TextView tvCantFindDeviceHint;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wifi_help_page);
        ButterKnife.bind(this);
        // String.format with no arguments still reads each resource as a format pattern, so a
        // literal percent sign must be written as %%.
        String pairInfo = String.format(getResources().getString(R.string.wifi_pair_info_message));
        String notFindWifi = String.format(getResources().getString(R.string.cant_find_wifi_message));
        // Html.fromHtml turns markup in the resource text into styled text for the TextView.
        tvWifiPairInfoHint.setText(Html.fromHtml(pairInfo));
        tvCantFindDeviceHint.setText(Html.fromHtml(notFindWifi));

    }

    @OnClick(R.id.finish)
    public void onViewClicked(View view) {
        int viewId = view.getId();
        // Closing returns to whichever screen opened the help page.
        if (viewId == R.id.finish) {
            finish();
        }

    }
}
