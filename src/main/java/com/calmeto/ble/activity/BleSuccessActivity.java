package com.calmeto.ble.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.clj.fastble.BleManager;
import com.calmeto.ble.R;
import com.yiyatech.utils.newAdd.SystemUtils;

/**
 * Last page of the BLE provisioning flow: shows the collector's name ("ble_name"). "Back to front"
 * drops the link and closes the flow's earlier pages through their static instances; the close
 * icon leaves only this page.
 */
public class BleSuccessActivity extends AppCompatActivity {

    @BindView(R.id.tv_current_ble)
    TextView currentBle;
    @BindView(R.id.tv_back_to_front)
    TextView backToFront;
    @BindView(R.id.iv_finish)
    ImageView finish;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ble_success);
        ButterKnife.bind(this);
        String bleName = getIntent().getStringExtra("ble_name");
        if (bleName != null) currentBle.setText(bleName);
    }

    @OnClick({R.id.tv_back_to_front, R.id.iv_finish})
    void onViewClicked(View view) {
        if (view.getId() == R.id.tv_back_to_front) {
            BleManager.getInstance().disconnectAllDevice();
            SystemUtils.setActivityFinish(BleDiagnosisActivity.mContext);
            SystemUtils.setActivityFinish(NetworkConfigSuccessActivity.mContext);
            SystemUtils.setActivityFinish(BleConfigActivity.mContext);
            SystemUtils.setActivityFinish(BleChooseActivity.mContext);
            SystemUtils.setActivityFinish(BleScanActivity.mContext);
            finish();
        } else if (view.getId() == R.id.iv_finish) {
            finish();
        }
    }
}
