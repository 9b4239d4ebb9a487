/*
 * Offers two cards that each send one fixed AT command over the send stream of the
 * ModbusTCPService taken from the host WifiSettingActivity, then close that activity with
 * RESULT_OK. onAttach caches the service, and each click fetches it again if the cache is still
 * null. The write runs on a worker thread started by ThreadUtils. That thread prepares its own
 * Looper so showToast can be called there, then quits it with quitSafely so Looper.loop() returns
 * and the thread ends. ChangFragment2_ViewBinding binds the cards and routes their clicks to
 * onViewClicked.
 */
package com.calmeto.smarthelper.wifi;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.OnClick;

import com.calmeto.smarthelper.R;
import com.calmeto.smarthelper.utils.ThreadUtils;
import com.calmeto.wifi.service.ModbusTCPService;
import com.selrivia.frame10.frame.BaseMvpFragment;
import com.selrivia.frame10.frame.ICommonModel;

public class ChangFragment2 extends BaseMvpFragment {

    @BindView(R.id.cv_reboot)
    CardView reBoot;
    @BindView(R.id.cv_reset)
    CardView reSet;
    private ModbusTCPService modbusTCPService;

    /**
     * Both cards share this handler, and the view id picks the command. The work runs on a new
     * thread, so a slow socket write does not block the thread that delivered the click.
     */
    @OnClick({R.id.cv_reboot, R.id.cv_reset})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cv_reboot://重启
                ThreadUtils.startThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // Covers a click before onAttach has set the field; getContext() must
                            // then be a WifiSettingActivity, or the cast throws and the failure
                            // toast is shown.
                            if (null == modbusTCPService) {
                                modbusTCPService = ((WifiSettingActivity) getContext()).getService();
                            }
                            // The reboot command is written with a trailing CR LF, encoded with
                            // the platform default charset.
                            modbusTCPService.getCollector().getSendStream().write("AT+RESET=S\r\n".getBytes());
                            Looper.prepare();
                            showToast(getString(R.string.sen_at_succeed));
                            // Setting the result before finish() lets the activity that started
                            // the host see RESULT_OK.
                            getActivity().setResult(Activity.RESULT_OK);
                            getActivity().finish();
                            // quitSafely lets loop() return once the queued work is done, so the
                            // thread ends.
                            Looper.myLooper().quitSafely();
                            Looper.loop();// 进入loop中的循环，查看消息队列
                        } catch (Exception e) {
                            // An exception thrown after the prepare() call above leaves a Looper
                            // already set on this thread, and a second prepare() would throw, so
                            // one is prepared only when none exists.
                            if (Looper.myLooper() == null) {
                                Looper.prepare();/// 在一个线程中只能调用一次Looper.prepare()
                            }
                            showToast(getString(R.string.failed));
                            e.printStackTrace();
                            Looper.myLooper().quitSafely();
                            Looper.loop();
                        }
                    }
                });
                break;
            case R.id.cv_reset://恢复
                ThreadUtils.startThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            if (null == modbusTCPService) {
                                modbusTCPService = ((WifiSettingActivity) getContext()).getService();
                            }
                            // Same flow as the reboot branch, but it writes the restore command
                            // instead.
                            modbusTCPService.getCollector().getSendStream().write("AT+RESTORE=S\r\n".getBytes());
                            Looper.prepare();
                            showToast(getString(R.string.sen_at_succeed));
                            getActivity().setResult(Activity.RESULT_OK);
                            getActivity().finish();
                            Looper.myLooper().quitSafely();
                            Looper.loop();// 进入loop中的循环，查看消息队列
                        } catch (Exception e) {
                            if (Looper.myLooper() == null) {
                                Looper.prepare();/// 在一个线程中只能调用一次Looper.prepare()
                            }
                            showToast(getString(R.string.failed));
                            e.printStackTrace();
                            Looper.myLooper().quitSafely();
                            Looper.loop();
                        }
                    }
                });
                break;
        }
    }


    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The cast makes WifiSettingActivity the only host that works; any other host throws
        // ClassCastException here.
        modbusTCPService = ((WifiSettingActivity) context).getService();
    }

    @Override
    public void setUpView() {

    }

    @Override
    public void setUpData() {

    }

    @Override
    public void onDataBack(int whichRequest, Object... datas) {

    }

    @Override
    public int setLayout() {
        // This layout must contain cv_reboot and cv_reset, because the binding requires both ids.
        return R.layout.fragment_wifi_chang;
    }

    @Override
    public ICommonModel setModel() {
        return null;
    }

}
