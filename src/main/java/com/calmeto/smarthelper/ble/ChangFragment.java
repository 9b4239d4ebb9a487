/*
 * Fragment with two cards that send AT command strings over BLE: reboot sends AT+RESET=S and reset
 * sends AT+RESTORE=S. Each command is written as the string's bytes to the read/write
 * characteristic of the current device. onAttach first takes the device and UUIDs from
 * DtuSettingActivity's BleBean. onActivityCreated then replaces them from the AbleDtuData
 * singleton, so the writes use the singleton's values. Every successful write is followed by a
 * read of the same characteristic. After the reboot command the fragment also disconnects all
 * devices, destroys BleManager and finishes the activity one second later.
 */
package com.calmeto.smarthelper.ble;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.OnClick;

import com.clj.fastble.BleManager;
import com.clj.fastble.callback.BleReadCallback;
import com.clj.fastble.callback.BleWriteCallback;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.exception.BleException;
import com.calmeto.ble.util.BleUtils;
import com.calmeto.smarthelper.R;
import com.selrivia.frame10.frame.BaseMvpFragment;
import com.selrivia.frame10.frame.ICommonModel;

public class ChangFragment extends BaseMvpFragment {

    @BindView(R.id.cv_reboot)
    CardView reBoot;
    @BindView(R.id.cv_reset)
    CardView reSet;
    private String rw_uuid_chara, rw_uuid_service;
    private BleDevice bleDevice;
    private BleBean data;


    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The host must be a DtuSettingActivity, or this cast throws ClassCastException.
        data = ((DtuSettingActivity) context).getData();
        rw_uuid_chara = data.rw_uuid_chara;
        rw_uuid_service = data.rw_uuid_service;
        bleDevice = data.bleDevice;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onAttach and overwrites the device and UUIDs taken from the activity's
        // BleBean.
        rw_uuid_chara = AbleDtuData.getInstance().getRw_uuid_chara();
        bleDevice = AbleDtuData.getInstance().getBleDevice();
        rw_uuid_service = AbleDtuData.getInstance().getRw_uuid_service();

        BleUtils.getInstance().notifyMessage(bleDevice);

    }

    @Override
    public int setLayout() {
        return R.layout.fragment_able_chang;
    }

    @Override
    public ICommonModel setModel() {
        return null;
    }

    @Override
    public void setUpView() {

    }

    @Override
    public void setUpData() {

    }

    @Override
    public void onDataBack(int tag, Object... obj) {

    }

    @OnClick({R.id.cv_reboot, R.id.cv_reset})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cv_reboot:
                // The same string is compared in onWriteSuccess to decide whether the reboot
                // teardown runs.
                bleWrite("AT+RESET=S");
                break;
            case R.id.cv_reset:
                bleWrite("AT+RESTORE=S");
                break;
        }
    }

    /**
     * Reads the characteristic that was just written. Data from a successful read is discarded,
     * and a failure is only logged.
     */
    private void bleRead() {
        BleManager.getInstance().read(
                bleDevice,
                rw_uuid_service,
                rw_uuid_chara,
                new BleReadCallback() {
                    @Override
                    public void onReadSuccess(byte[] data) {

                    }

                    @Override
                    public void onReadFailure(final BleException exception) {
                        Log.i(TAG, "onReadFailure: " + "读特征值数据失败" + exception.toString());
                    }
                });
    }

    private void bleWrite(final String s) {
        BleManager.getInstance().write(
                bleDevice,
                rw_uuid_service,
                rw_uuid_chara,
                s.getBytes(),
                new BleWriteCallback() {
                    @Override
                    public void onWriteSuccess(final int current, final int total, final byte[] justWrite) {
                        Log.i(TAG, "onWriteSuccess: " + "发送数据到设备成功");
                        // Only the reboot command tears down BLE; a successful reset write just
                        // continues to the read below.
                        if (s.equals("AT+RESET=S")) {
                            BleManager.getInstance().disconnectAllDevice();
                            BleManager.getInstance().destroy();
                            // Close the screen shortly after the device reboots
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    if (getActivity() != null)
                                        getActivity().finish();
                                }
                            }, 1000);
                        }
                        bleRead();
                    }

                    @Override
                    public void onWriteFailure(final BleException exception) {
                        // A failed write shows a toast and is logged, with no retry.
                        showToast(getString(R.string.loding_no));

                        Log.i(TAG, "onWriteFailure: " + "发送数据到设备失败");
                    }
                });
    }
}
