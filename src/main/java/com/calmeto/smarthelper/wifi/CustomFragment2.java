/*
 * Lets the user type an AT command as text or as hex, writes it to the ModbusTCPService send
 * stream and shows the reply read back from its receive stream. selectTag, set by the radio group,
 * decides both how the input is encoded and how the reply is shown. A click on send_at starts
 * write() on a worker thread, which sends the command, shows a toast, resets readCount and calls
 * read(). read() polls the receive stream on further threads and posts the result to handler,
 * which sets resultText on the handler's thread. The copy icon puts resultText's content on the
 * clipboard.
 */
package com.calmeto.smarthelper.wifi;

import android.bluetooth.BluetoothGattCharacteristic;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.InputType;
import android.text.TextUtils;
import android.text.method.DigitsKeyListener;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.calmeto.ble.util.BinaryConversionUtils;
import com.calmeto.smarthelper.R;
import com.calmeto.smarthelper.utils.MyUtil;
import com.calmeto.smarthelper.utils.ThreadUtils;
import com.calmeto.wifi.misc.Net;
import com.calmeto.wifi.service.ModbusTCPService;
import com.clj.fastble.utils.HexUtil;
import com.lxj.xpopup.util.KeyboardUtils;
import com.selrivia.frame10.frame.BaseMvpFragment;
import com.selrivia.frame10.frame.ICommonModel;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;

public class CustomFragment2 extends BaseMvpFragment {
    /**
     * 1 means text input and 2 means hex input. It is read by the worker threads as well as by the
     * click handler.
     */
    private int selectTag = 1;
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

    private BluetoothGattCharacteristic mCharacteristic;
    private String rw_uuid_notify = "53300005-0023-4bd4-bbd5-a6920e4c5653";
    private ModbusTCPService modbusTCPService;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        modbusTCPService = ((WifiSettingActivity) context).getService();
    }

    @Override
    public void setUpView() {
        // Each switch clears both the input and the last result, so a reply is not left shown in
        // the other format.
        rgSelect.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {
                case R.id.rb_1:
                    resultText.setText("");
                    edAtText.setText("");
                    edAtText.setInputType(InputType.TYPE_CLASS_TEXT);//设置输入的数据为字符串
                    MyUtil.setEdNoChinaese(edAtText);
                    selectTag = 1;
                    break;
                case R.id.rb_2:
                    resultText.setText("");
                    edAtText.setText("");
                    // Only digits, upper-case A to F and space can be typed, so hexStringToBytes
                    // sees only hex digits once the spaces are removed.
                    edAtText.setKeyListener(DigitsKeyListener.getInstance("0123456789ABCDEF "));//限制输入为16进制字符
                    selectTag = 2;
                    break;
            }
        });
    }

    @Override
    public void setUpData() {

    }

    @Override
    public void onDataBack(int whichRequest, Object... datas) {

    }

    @Override
    public int setLayout() {
        return R.layout.fragment_wifi_custom;
    }

    @Override
    public ICommonModel setModel() {
        return null;
    }

    @OnClick({R.id.send_at, R.id.copy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.send_at:
                if (selectTag == 0) {
                    showToast(getString(R.string.select_data_fromat));
                    return;
                }
                if (TextUtils.isEmpty(edAtText.getText().toString())) {
                    showToast(getString(R.string.request_at));
                    return;
                }
                // Text mode trims the input and encodes it with the platform default charset
                // before writing.
                if (selectTag == 1)//字符的时候要手动加新行
                    write((edAtText.getText().toString().trim() + "\r\n").getBytes());
                else if (selectTag == 2) {//16进制的时候去空格转字节加新行
                    // Spaces are removed before conversion, so "41 54" becomes "4154". Each byte is
                    // one ISO-8859-1 char and back, so bytes of 0x80 and above go out unchanged.
                    String hex16String = edAtText.getText().toString().replaceAll(" ", "").trim();
                    // An input made only of spaces gives an empty string here, so only CR LF is
                    // sent.
                    String hex16Str = hex16String.isEmpty() ? "" : new String(HexUtil.hexStringToBytes(hex16String), StandardCharsets.ISO_8859_1);
                    write((hex16Str + "\r\n").getBytes(StandardCharsets.ISO_8859_1));
                }
                // The keyboard is hidden on each send, even when the write later fails on its
                // worker thread.
                KeyboardUtils.hideSoftInput(edAtText);
                break;

            case R.id.copy:
                // Rapid repeated taps on the copy icon are ignored.
                if (MyUtil.isFastClick()) {
                    return;
                }
                MyUtil.copyToClipboard(getActivity(), getContent(resultText));
                break;
        }
    }

    /**
     * Each call starts its own thread, so two quick sends can write and read concurrently against
     * the same streams and the same readCount.
     */
    private void write(byte[] data) {
        ThreadUtils.startThread(new Runnable() {
            @Override
            public void run() {
                try {
                    modbusTCPService.getCollector().getSendStream().write(data);
                    // The 200 ms pause gives the device time to answer before read() starts
                    // polling.
                    Thread.sleep(200);
                    // The Looper lets showToast work on this thread. loop() returns once the
                    // queued work is done (quitSafely), and the thread ends.
                    Looper.prepare();// 初始化Looper
                    showToast(getString(R.string.sen_at_succeed));
                    // The reset gives each command a fresh retry budget in read().
                    readCount = 0;
                    read();
                    Looper.myLooper().quitSafely();
                    Looper.loop();// 进入loop中的循环，查看消息队列
                } catch (Exception e) {
                    // The failure path also needs a Looper for its toast, unless an exception after
                    // the prepare() above (e.g. getString once the fragment is detached) left one
                    // set; a detached fragment shows no toast.
                    if (Looper.myLooper() == null) {
                        Looper.prepare();// 初始化Looper
                    }
                    if (isAdded())
                        showToast(getString(R.string.failed));
                    e.printStackTrace();
                    Looper.myLooper().quitSafely();
                    Looper.loop();
                }
            }
        });
    }

    /**
     * Counts empty or "------" text replies to the current command. Starting at 0, it rises by one
     * on each such reply up to 11, so at most 12 reads, about 200 ms apart, happen before the
     * empty result is shown.
     */
    private int readCount = 0;

    private void read() {
        ThreadUtils.startThread(new Runnable() {
            @Override
            public void run() {
                try {
                    InputStream receiveStream = modbusTCPService.getCollector().getReceiveStream();
                    // The buffer is sized to what has already arrived, so a reply still in transit
                    // is picked up by a later retry rather than waited for.
                    byte[] buffer = new byte[receiveStream.available()];
                    int length = receiveStream.read(buffer);
                    String hexString = Net.byte2HexStr(buffer, 0, length);
                    // In text mode the bytes go to hex and back to a string, and each CR LF is
                    // shown as the literal characters \r\n.
                    if (selectTag == 1) {
                        String decodeStr = BinaryConversionUtils.decode(hexString);
                        if (!TextUtils.isEmpty(decodeStr))
                            decodeStr = decodeStr.replace("\r\n", "\\r\\n");
                        // An empty or "------" reply counts as no answer yet. Each retry sleeps
                        // 200 ms, then starts read() on a new thread, and this thread ends.
                        if ("------".equals(decodeStr) || "".equals(decodeStr)) {
                            if (readCount > 10) {
                                Message msg = new Message();
                                msg.what = 1;
                                msg.obj = decodeStr;
                                handler.sendMessage(msg);
                            } else {
                                try {
                                    readCount++;
                                    Thread.sleep(200);
                                    read();
                                } catch (InterruptedException e) {
                                    e.printStackTrace();
                                }
                            }
                        } else {
                            Message msg = new Message();
                            msg.what = 1;
                            msg.obj = decodeStr;
                            handler.sendMessage(msg);//返回结果
                        }
                    } else if (selectTag == 2) {
                        // Hex mode shows the first read as it is, with no retry.
                        Message msg = new Message();
                        msg.what = 1;
                        msg.obj = hexString;
                        handler.sendMessage(msg);//返回结果
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // A failed read shows the empty result of no reply, not the last reply.
                    Message msg = new Message();
                    msg.what = 1;
                    msg.obj = "";
                    handler.sendMessage(msg);
                }
            }
        });
    }

    /**
     * The handler is created with the Looper of the thread that constructs the fragment, so
     * setText runs there and not on the reading threads. resultText is null-checked because unbind
     * clears it, and a late reply can still arrive afterwards.
     */
    Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(@NonNull Message msg) {
            switch (msg.what) {
                case 1:
                    if (null != resultText)
                        resultText.setText(msg.obj.toString());
                    break;
            }
            return false;
        }
    });
}
