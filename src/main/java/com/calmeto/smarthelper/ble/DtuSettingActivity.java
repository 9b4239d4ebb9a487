/*
 * Hosts a navigation container with three tab buttons for a connected BLE device and shares that
 * device with the fragments inside it. onCreate reads the device and its service and
 * characteristic UUIDs from the Intent, shows the name and MAC, caches all three in the
 * AbleDtuData singleton and obtains the NavController. Each tab click navigates to its destination
 * unless that page is already shown, then restyles the buttons so only the chosen tab is
 * highlighted. A "ble_disconnected" MessageEvent closes the screen one second later. getData hands
 * a snapshot of the device fields to fragments such as CustomFragment.
 */
package com.calmeto.smarthelper.ble;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentContainerView;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.navigation.fragment.NavHostFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.clj.fastble.data.BleDevice;
import com.calmeto.smarthelper.R;
import com.calmeto.wifi.bean.MessageEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

//嵌套一个Nav进行页面跳转
public class DtuSettingActivity extends AppCompatActivity {

    @BindView(R.id.left_jian)
    ImageView leftJian;
    @BindView(R.id.device_name)
    TextView deviceName;
    @BindView(R.id.chang_btn)
    TextView changBtn;
    @BindView(R.id.general_btn)
    TextView generalBtn;
    @BindView(R.id.zi_btn)
    TextView ziBtn;
    @BindView(R.id.mac)
    TextView mac;
    @BindView(R.id.device_setting_view)
    View deviceSettingView;
    @BindView(R.id.fragment_container)
    FragmentContainerView fragmentContainer;

    /**
     * Filled from the Intent in onCreate and read back by getData.
     */
    private BleDevice bleDevice;
    private String rw_uuid_service;
    private String rw_uuid_chara;
    private NavController navController;
    private static final String TAG = "DtuSettingActivity";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_able_dtu_setting);
        ButterKnife.bind(this);
        // Registered here and unregistered in onDestroy, so disconnect events reach the activity
        // for its whole life, even while it is paused.
        EventBus.getDefault().register(this);
        Log.i(TAG, "onCreate: +WifiMessageActivity" + getIntent().getIntExtra("collectorWifi", 0));
//            获取蓝牙deviceName uuid 、mac
        bleDevice = getIntent().getParcelableExtra("bleDevice");
        rw_uuid_chara = getIntent().getStringExtra("rw_uuid_chara");
        rw_uuid_service = getIntent().getStringExtra("rw_uuid_service");
        deviceName.setText(bleDevice.getName());

//        缓存全局数据
        AbleDtuData.getInstance().setBleDevice(bleDevice);
        AbleDtuData.getInstance().setRw_uuid_chara(rw_uuid_chara);
        AbleDtuData.getInstance().setRw_uuid_service(rw_uuid_service);

        if (bleDevice != null) {
            mac.setText("MAC" + getString(R.string.address) + bleDevice.getMac());

        }

        // The cast requires that fragment_container holds a NavHostFragment.
        NavHostFragment navHostFragment = (NavHostFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        navController = navHostFragment.getNavController();
    }

    @OnClick({R.id.left_jian, R.id.chang_btn, R.id.general_btn, R.id.zi_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.chang_btn:

                // Skips navigation and restyling when the chang page is already shown, so repeated
                // taps don't stack the same destination.
                if (Navigation.findNavController(fragmentContainer).getCurrentDestination().getId() == R.id.chang) {
                    break;
                }
                Navigation.findNavController(this, R.id.fragment_container).navigate(R.id.to_chang);
                // Restyle: the selected tab gets white text on the green drawable, and the other
                // two get grey text on a white background.
                changBtn.setTextColor(getColor(R.color.white));
                ziBtn.setTextColor(Color.parseColor("#C9C9C9"));
                ziBtn.setBackgroundColor(getColor(R.color.white));
                changBtn.setBackground(getDrawable(R.drawable.able_green_vertical));
                generalBtn.setTextColor(Color.parseColor("#C9C9C9"));
                generalBtn.setBackgroundColor(getColor(R.color.white));
                break;
            case R.id.left_jian:
                finish();
                break;
            case R.id.general_btn:
                if (Navigation.findNavController(fragmentContainer).getCurrentDestination().getId() == R.id.general) {
                    break;
                }
                Navigation.findNavController(this, R.id.fragment_container).navigate(R.id.to_general);
                generalBtn.setTextColor(getColor(R.color.white));
                generalBtn.setBackground(getDrawable(R.drawable.able_green_vertical));
                changBtn.setBackgroundColor(getColor(R.color.white));
                changBtn.setTextColor(Color.parseColor("#C9C9C9"));
                ziBtn.setBackgroundColor(getColor(R.color.white));
                ziBtn.setTextColor(Color.parseColor("#C9C9C9"));

                break;

            case R.id.zi_btn:
                if (Navigation.findNavController(fragmentContainer).getCurrentDestination().getId() == R.id.Custom) {
                    break;
                }


                Navigation.findNavController(this, R.id.fragment_container).navigate(R.id.to_Custom);
                // This tab is the only one that changes the visibility of deviceSettingView.
                deviceSettingView.setVisibility(View.GONE);
                ziBtn.setTextColor(getColor(R.color.white));
                changBtn.setTextColor(Color.parseColor("#C9C9C9"));
                changBtn.setBackgroundColor(getColor(R.color.white));
                ziBtn.setBackground(getDrawable(R.drawable.able_green_vertical));
                generalBtn.setTextColor(Color.parseColor("#C9C9C9"));
                generalBtn.setBackgroundColor(getColor(R.color.white));
                break;

        }

    }

    @Override
    protected void onDestroy() {
        // Unregistering here pairs with the register call in onCreate.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent event) {
        if ("ble_disconnected".equals(event.getMessage())) {
            // ThreadMode.MAIN delivers the event on the main thread, so this Handler posts to the
            // main looper and finish runs 1000 ms after the event.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    finish();
                }
            }, 1000);
        }

    }

    public BleBean getData() {
        // Builds a new BleBean on each call, holding the current device and UUID references.
        BleBean bleBean = new BleBean();
        bleBean.bleDevice = bleDevice;
        bleBean.rw_uuid_chara = rw_uuid_chara;
        bleBean.rw_uuid_service = rw_uuid_service;
        return bleBean;
    }
}
