/*
 * Sends text typed by the user to a connected BLE device and shows the device's replies, in ASCII
 * or hex form as chosen by a radio group. The device and its service and characteristic UUIDs come
 * from the hosting DtuSettingActivity: first through getData in onAttach, then from the
 * AbleDtuData singleton in onActivityCreated. A send click converts the input to bytes for the
 * current mode and hands them to bleWrite. Replies arrive as byte[] EventBus events, or through
 * the bleNotify callback, and are rendered according to selectTag. setUpData triggers a scan of
 * the device's GATT services through initDevice.
 */
package com.calmeto.smarthelper.ble;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.content.Context;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.text.method.DigitsKeyListener;
import android.text.method.ScrollingMovementMethod;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.clj.fastble.BleManager;
import com.clj.fastble.callback.BleNotifyCallback;
import com.clj.fastble.callback.BleWriteCallback;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.exception.BleException;
import com.clj.fastble.utils.HexUtil;
import com.calmeto.ble.util.BinaryConversionUtils;
import com.calmeto.smarthelper.R;
import com.calmeto.smarthelper.utils.MyUtil;
import com.lxj.xpopup.util.KeyboardUtils;
import com.selrivia.frame10.frame.BaseMvpFragment;
import com.selrivia.frame10.frame.ICommonModel;

import java.util.List;
import java.util.UUID;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CustomFragment extends BaseMvpFragment {

    @BindView(R.id.rg_select)
    RadioGroup rgSelect;
    @BindView(R.id.ed_atText)
    EditText edAtText;
    @BindView(R.id.send_at)
    TextView sendAt;
    @BindView(R.id.result_text)
    TextView resultText;
    @BindView(R.id.copy)
    ImageView copy;

    //    1、ASCII
    //    2、HEX
    private int selectTag = 1;
    /**
     * Characteristic UUID used for both writes and notifications; it stays null until onAttach
     * fills it.
     */
    private String rw_uuid_chara;
    private String rw_uuid_service;
    /**
     * Compared against UUID.toString(), which yields lower-case text, so this constant must stay
     * lower case for initDevice to find a match.
     */
    private String rw_uuid_notify = "53300005-0023-4bd4-bbd5-a6920e4c5653";
    /**
     * Set by initDevice to the last characteristic whose UUID equals rw_uuid_notify; it stays null
     * if none matches.
     */
    private BluetoothGattCharacteristic mCharacteristic;
    private BleDevice bleDevice;
    /**
     * Counts the placeholder replies swallowed by the notify callback since the last successful
     * write.
     */
    private int readCount = 0;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast means this fragment works only inside DtuSettingActivity; any other host throws
        // ClassCastException here.
        BleBean data = ((DtuSettingActivity) context).getData();
        rw_uuid_chara = data.rw_uuid_chara;
        rw_uuid_service = data.rw_uuid_service;
        bleDevice = data.bleDevice;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Replaces the values taken in onAttach with the copies that DtuSettingActivity cached in
        // AbleDtuData during its onCreate.
        rw_uuid_chara = AbleDtuData.getInstance().getRw_uuid_chara();
        bleDevice = AbleDtuData.getInstance().getBleDevice();
        rw_uuid_service = AbleDtuData.getInstance().getRw_uuid_service();

    }

    @Override
    public int setLayout() {
        return R.layout.fragment_able_custom;
    }


    @Override
    public ICommonModel setModel() {
        return null;
    }



    @Override
    public void setUpView() {
        // Lets a long reply scroll inside the TextView instead of being cut off.
        resultText.setMovementMethod(new ScrollingMovementMethod());
        rgSelect.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {
                case R.id.rb_1:
                    // Switching mode clears both the old reply and the old input, so text in one
                    // format is never sent or read as the other.
                    resultText.setText("");
                    edAtText.setText("");
                    // setInputType installs a plain text key listener, which replaces the hex-only
                    // listener set by the rb_2 branch.
                    edAtText.setInputType(InputType.TYPE_CLASS_TEXT);
//                    setEdNoChinaese（）限制edittext 输入中文
                    MyUtil.setEdNoChinaese(edAtText);
                    selectTag = 1;
                    break;
                case R.id.rb_2:
                    resultText.setText("");
                    edAtText.setText("");
                    // Hex mode accepts only upper-case hex digits and spaces; the send path strips
                    // the spaces.
                    edAtText.setKeyListener(DigitsKeyListener.getInstance("0123456789ABCDEF "));
                    selectTag = 2;
                    break;
            }
        });

    }

    @Override
    public void setUpData() {
        // The GATT scan runs after the view is set up, so bleDevice must already have been set by
        // onAttach or onActivityCreated.
        initDevice();
    }

    @Override
    public void onDataBack(int code, Object... objects) {

    }

    @OnClick({R.id.send_at, R.id.copy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.send_at:
                if (selectTag == 0) {
                    showToast(getString(R.string.select_data_fromat));
                    return;
                }

                // The emptiness test uses the untrimmed text, so input made only of spaces passes
                // this check.
                if (TextUtils.isEmpty(edAtText.getText().toString())) {
                    showToast(getString(R.string.request_at));
                    return;
                }

                switch (selectTag) {
                    case 1:
                        // Text mode: MyUtil.str2HexStr turns the trimmed text into a hex string,
                        // and HexUtil then parses that string back into the raw bytes to send.
                        final String data = MyUtil.str2HexStr(edAtText.getText().toString().trim());
                        Log.e("DTU", "指令： = " + data);
                        byte[] commandBytes = HexUtil.hexStringToBytes(data);
                        Log.e("DTU", "指令转换： = " + commandBytes);
                        bleWrite(commandBytes);
                        break;
                    case 2:
                        // Hex mode: "AB CD" becomes "ABCD" and is written as the two bytes 0xAB,
                        // 0xCD.
                        String charsNew = edAtText.getText().toString().replaceAll(" ", "").trim();
                        bleWrite(HexUtil.hexStringToBytes(charsNew));
                        break;
                }

                //                软件键盘隐藏
                KeyboardUtils.hideSoftInput(edAtText);
                break;
            case R.id.copy:
                // isFastClick gates the copy, so a rapid second tap does nothing.
                if (MyUtil.isFastClick()) {
                    return;
                } else {
                    // Copies whatever the result view currently shows, including empty text.
                    MyUtil.copyToClipboard(getActivity(), getContent(resultText));
                }
                break;
        }
    }


//    写数据到设备
    private void bleWrite(byte[] bleFeed) {
        // Writes to rw_uuid_service and rw_uuid_chara on bleDevice; the false argument asks
        // FastBle to send the bytes as they are, without splitting them into packets.
        BleManager.getInstance().write(bleDevice, rw_uuid_service, rw_uuid_chara, bleFeed, false, new BleWriteCallback() {
            @Override
            public void onWriteSuccess(int current, int total, byte[] justWrite) {
                Log.i(TAG, "onWriteSuccess: 发送数据到设备成功");
                showToast(getString(R.string.sen_at_succeed));
                // A successful write resets the placeholder counter, so the next reply gets the
                // full allowance of skipped placeholders.
                readCount = 0;
            }

            @Override
            public void onWriteFailure(BleException exception) {
                showToast(getString(R.string.send_no));

                Log.i(TAG, "onWriteFailure: 发送数据到设备失败");
            }
        });

    }

    /**
     * 开启读写特征值的通知，并显示设备返回的数据。
     */
    public void bleNotify() {
        // Subscribes to notifications on the same characteristic used for writing, not on
        // rw_uuid_notify.
        BleManager.getInstance().notify(bleDevice, rw_uuid_service, rw_uuid_chara, new BleNotifyCallback() {
            @Override
            public void onNotifySuccess() {
            }

            @Override
            public void onNotifyFailure(final BleException exception) {
                Log.i(TAG, "onReadFailure: 读特征值数据失败" + exception.toString());
            }

            @Override
            public void onCharacteristicChanged(byte[] data) {
                Log.i(TAG, "onReadSuccess: 读特征值数据成功" + selectTag);
                // selectTag is read when each reply arrives, so switching mode changes how later
                // replies are shown.
                if (selectTag == 1) {

                    String decoded = BinaryConversionUtils.decode(BinaryConversionUtils.byte2hex(data));
                    if (TextUtils.isEmpty(decoded)) {

                    }
                    // 返回 "------" 或空时稍后重试，最多 10 次
                    if (("------".equals(decoded) || "".equals(decoded)) && readCount <= 10) {
                        try {
                            readCount++;
                            Thread.sleep(200);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    } else {
                        resultText.setText(decoded);


                    }


                } else if (selectTag == 2) {
                    // Hex mode shows every byte of the reply as hex text.
                    resultText.setText(HexUtil.formatHexString(data));
                }


            }
        });
    }


    private void initDevice() {
        // If no GATT is available, the getServices call below throws and the catch logs the
        // problem instead of crashing the fragment.
        BluetoothGatt gatt = BleManager.getInstance().getBluetoothGatt(bleDevice);
        try {
            List<BluetoothGattService> services = gatt.getServices();

            for (BluetoothGattService bluetoothGattService : services) {
                List<BluetoothGattCharacteristic> characteristics = bluetoothGattService.getCharacteristics();
                for (BluetoothGattCharacteristic characteristic : characteristics) {

                    UUID uuid = characteristic.getUuid();
                    Log.i(TAG, " onCreate:===== " + uuid.toString());
                    // Exact string match; a later match in the loop replaces an earlier one.
                    if (uuid.toString().equals(rw_uuid_notify)) {
                        mCharacteristic = characteristic;
                    }
                }
            }
            Log.i(TAG, " mCharacteristic: " + mCharacteristic);

        } catch (Exception e) {
            showLog("服务为空");
            showLog(e.toString());

        }


    }
    @Override
    public void onResume() {
        super.onResume();
        // The fragment is registered only while resumed, so byte[] events posted while it is
        // paused never reach it. Pairing registration with onPause also keeps EventBus from seeing
        // a second register call.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        EventBus.getDefault().unregister(this);
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(byte[] data) {
        // resultText becomes null once the view binding is unbound, so an event that arrives after
        // that is ignored.
        if (resultText != null) {
            if (selectTag == 1) {
                // ASCII mode here shows the decoded text as it is, even when empty, with no
                // placeholder skipping.
                String decoded = BinaryConversionUtils.decode(BinaryConversionUtils.byte2hex(data));
                Log.i(TAG, "onNotifySuccess: 读特征值数据成功  decode:" + decoded);
                if (TextUtils.isEmpty(decoded)) {

                }



                resultText.setText(decoded);
            } else if (selectTag == 2) {
                // 以所发指令的前 3 个字符为起点截取返回数据
                String request = edAtText.getText().toString().replaceAll(" ", "").trim();
                String requestString = request.substring(0, Math.min(3, request.length()));
                // formatHexString gives lower case; the typed request is upper case.
                String reply = HexUtil.formatHexString(data).toUpperCase();
                // A reply that does not hold the prefix is shown whole.
                resultText.setText(reply.substring(Math.max(0, reply.indexOf(requestString))));

            }
        }
    }

}
