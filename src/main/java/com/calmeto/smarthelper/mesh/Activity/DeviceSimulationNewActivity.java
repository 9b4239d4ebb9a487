package com.calmeto.smarthelper.mesh.Activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.BindView;

import com.calmeto.smarthelper.R;

/**
 * The device simulation as the BLE scan screen opens it: DeviceSimulationActivity with the views
 * of the page-not-loaded overlay bound as well.
 */
public class DeviceSimulationNewActivity extends DeviceSimulationActivity {

    @BindView(R.id.title_finish)
    ImageView titleFinish;
    @BindView(R.id.network_outage_btn)
    Button networkoutageBtn;
    @BindView(R.id.h5_network_outage)
    View networkOutageView;
}
