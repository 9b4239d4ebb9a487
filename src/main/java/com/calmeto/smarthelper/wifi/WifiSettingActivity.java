/*
 * Shows a device settings screen whose three tab buttons switch destinations in a navigation host,
 * and keeps a bound ModbusTCPService told which Wi-Fi network the phone is on. onCreate binds the
 * service and registers a network-state receiver. When the binding arrives, initService passes the
 * current SSID, phone IP and server IP to initCollector, and the receiver repeats that call each
 * time Wi-Fi moves into CONNECTED. A switch between networks also clears the static protocol state
 * in ProtocolUtils. onDestroy removes the receiver and the binding.
 */
package com.calmeto.smarthelper.wifi;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.Color;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcelable;
import android.text.TextUtils;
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

import com.calmeto.smarthelper.R;
import com.calmeto.wifi.misc.Net;
import com.calmeto.wifi.service.ModbusTCPService;
import com.calmeto.wifi.util.L;
import com.calmeto.wifi.util.ProtocolUtils;
import com.calmeto.wifi.util.WiFiAdmin;

public class WifiSettingActivity extends AppCompatActivity {
    private static final String TAG = "WifiSettingActivity";
    /**
     * Matched with contains(), so the platform placeholder SSID, which wraps this text in angle
     * brackets, is also caught.
     */
    private static final String UNKNOWN_SSID = "unknown ssid";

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
    @BindView(R.id.fragment_container2)
    FragmentContainerView fragmentContainer;

    private String wifiName;
    /**
     * SSID as WifiInfo reports it, quotes included. It is null when there is no network or the
     * platform hides the name. Broadcasts compare it with the previous value to detect a network
     * switch.
     */
    private String mCurrentSSID = null;
    /**
     * Starts at UNKNOWN so that the first CONNECTED broadcast counts as a transition.
     */
    private NetworkInfo.State previousState = NetworkInfo.State.UNKNOWN;
    private WifiInfo currentInfo;
    private WiFiAdmin mWiFiAdmin;
    private int collectorStatus = -2;

    private NavController navController;

    /**
     * Set only in onServiceConnected and null until the bind completes, so the receiver skips
     * collector setup before then.
     */
    private ModbusTCPService modbusTCPService;
    private BroadcastReceiver mWiFiStateChangedReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // The filter may deliver other actions; only network-state changes are handled.
            if (!WifiManager.NETWORK_STATE_CHANGED_ACTION.equals(action)) {
                return;
            }
            Parcelable parcel = intent.getParcelableExtra(WifiManager.EXTRA_NETWORK_INFO);
            if (parcel == null) {
                return;
            }
            NetworkInfo.State currentState = ((NetworkInfo) parcel).getState();
            Log.d("wifi state >>", currentState.toString());
            currentInfo = mWiFiAdmin.getCurrentInfo();
            String newIPString = null;
            String serverIpString = null;
            if (currentInfo != null) {
                // Captured before mCurrentSSID is overwritten so the old and new networks can be
                // compared below.
                String lastSSID = mCurrentSSID;
                mCurrentSSID = currentInfo.getSSID();
                // A hidden SSID is treated as no network: the name becomes null and
                // collectorStatus returns to its initial -2.
                if (!TextUtils.isEmpty(mCurrentSSID) && mCurrentSSID.contains(UNKNOWN_SSID)) {
                    collectorStatus = -2;
                    mCurrentSSID = null;
                }
                // A change from a known network to a different or unknown one forgets the loaded
                // protocol, while going from null to a network does not. For example, null to "A"
                // keeps it and "A" to "B" clears it.
                if (lastSSID != null && !lastSSID.equals(mCurrentSSID)) {
                    ProtocolUtils.isLoadProtocolSucc = false;
                    ProtocolUtils.protocolName = null;
                }
                //手机连接wifi分配到的ip
                int newIPAddress = currentInfo.getIpAddress();
                newIPString = Net.ip2StrReverseOrder(newIPAddress);
                //手机连接wifi获取当前的网关ip所对应的真正ip
                int serverIpAddress = mWiFiAdmin.getServerIpAddress();
                serverIpString = Net.ip2StrReverseOrder(serverIpAddress);
                L.e("本机IP地址:" + newIPAddress + "   str:" + newIPString + "---serviceIp:" + serverIpAddress + ">>>str:" + serverIpString);
            }

            // Only an edge into CONNECTED starts the collector. DISCONNECTED followed by CONNECTED
            // calls initCollector once, while a repeated CONNECTED broadcast, with previousState
            // already CONNECTED, does nothing.
            if (currentState == NetworkInfo.State.CONNECTED) {//当前连接wifi热点 并且 本地没有连接
                ModbusTCPService collectorService = getService();
                if (collectorService != null && previousState != NetworkInfo.State.CONNECTED) {
                    // newIPString is set only when currentInfo was present above.
                    if (newIPString != null) {
                        collectorService.initCollector(mCurrentSSID, newIPString, serverIpString);
                    }
                }
            }
            // Updated for every state, so a DISCONNECTED broadcast rearms the edge check. If the
            // service was unbound when CONNECTED arrived, that edge is still recorded here, and
            // initService covers the bind instead.
            previousState = currentState;
        }
    };

    private ServiceConnection mServiceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
            // The cast to LocalBinder requires the service to run in this process and return its
            // local binder.
            modbusTCPService = ((ModbusTCPService.LocalBinder) iBinder).getService();
            if (modbusTCPService != null) {
                initService(modbusTCPService);
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName componentName) {

        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wifi_dtu_setting);
        ButterKnife.bind(this);
        Log.i(TAG, "onCreate: +" + "WifiMessageActivity" + getIntent().getIntExtra("collectorWifi", 0));
        // The name comes from the launching intent; its double quotes are stripped only for
        // display.
        wifiName = getIntent().getStringExtra("wifi_name");
        deviceName.setText(wifiName.replace("\"", ""));

        NavHostFragment navHostFragment = (NavHostFragment) getSupportFragmentManager()
                .findFragmentById(R.id.fragment_container2);
        // Kept for reference, although the click handler looks up a controller again on each
        // click.
        navController = navHostFragment.getNavController();
        Intent intent = new Intent(this, ModbusTCPService.class);
        // Binding before initSocket works because the connection callback is delivered on the main
        // thread after onCreate returns. By then mWiFiAdmin, which initService needs, already
        // exists.
        bindService(intent, mServiceConnection, Context.BIND_AUTO_CREATE);
        initSocket();

    }

    public void initSocket() {
        // Must exist before any broadcast arrives or initService runs, because both read Wi-Fi
        // details through it.
        mWiFiAdmin = new WiFiAdmin(this, "WIFI");
        registerReceiver(mWiFiStateChangedReceiver, WiFiAdmin.getWifiIntentFilter());
    }

    public ModbusTCPService getService() {
        return modbusTCPService;
    }

    /**
     * Pushes the current network to the service without the CONNECTED-edge check. The collector is
     * therefore set up even if Wi-Fi was already connected before the bind completed. This also
     * seeds mCurrentSSID so the receiver can detect a later switch.
     */
    public void initService(ModbusTCPService service) {
        String newIPString;
        String serverIpString;
        String sigleSSid;
        WifiInfo currentInfo = mWiFiAdmin.getCurrentInfo();
        if (currentInfo == null) {
            Log.d(TAG, "current no wifi connected");
        } else {
            int newIPAddress = currentInfo.getIpAddress();
            //手机连接wifi分配到的ip
            newIPString = Net.ip2StrReverseOrder(newIPAddress);
            //手机连接wifi获取当前的网关ip所对应的真正ip
            int serverIpAddress = mWiFiAdmin.getServerIpAddress();
            serverIpString = Net.ip2StrReverseOrder(serverIpAddress);
            sigleSSid = currentInfo.getSSID();
            mCurrentSSID = sigleSSid;
            // When no Wi-Fi is connected, nothing is sent; the receiver calls initCollector once a
            // connection appears.
            if (service != null) {
                L.e("service WiFi信息：assidStr(数采器wifi名称):"+sigleSSid+",newIPString（手机连接wifi分配到的ip地址）:"+newIPString+",serverIpString:"+serverIpString);
                service.initCollector(sigleSSid, newIPString, serverIpString);
            }
        }
    }

    /**
     * Handles the back icon and three tabs that act as a segmented control: the chosen tab gets
     * white text on the green drawable, and the other two get grey text on white.
     */
    @OnClick({R.id.left_jian, R.id.general_btn, R.id.zi_btn, R.id.chang_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.left_jian:
                finish();
                break;
            case R.id.general_btn:
                // The branch is skipped when the host already shows this destination, so the same
                // destination is not navigated to again and the colours stay as they are.
                if (Navigation.findNavController(fragmentContainer).getCurrentDestination().getId() != R.id.general2) {
                    Navigation.findNavController(this, R.id.fragment_container2).navigate(R.id.to_general2);
                    generalBtn.setTextColor(getColor(R.color.white));
                    generalBtn.setBackground(getDrawable(R.drawable.able_green_vertical));

                    changBtn.setBackgroundColor(getColor(R.color.white));
                    changBtn.setTextColor(Color.parseColor("#C9C9C9"));
                    ziBtn.setBackgroundColor(getColor(R.color.white));
                    ziBtn.setTextColor(Color.parseColor("#C9C9C9"));
                }
                break;
            case R.id.chang_btn:
                if (Navigation.findNavController(fragmentContainer).getCurrentDestination().getId() != R.id.chang2) {
                    Navigation.findNavController(this, R.id.fragment_container2).navigate(R.id.to_chang2);
                    changBtn.setTextColor(getColor(R.color.white));

                    ziBtn.setTextColor(Color.parseColor("#C9C9C9"));
                    ziBtn.setBackgroundColor(getColor(R.color.white));
                    changBtn.setBackground(getDrawable(R.drawable.able_green_vertical));

                    generalBtn.setTextColor(Color.parseColor("#C9C9C9"));
                    generalBtn.setBackgroundColor(getColor(R.color.white));
                }
                break;
            case R.id.zi_btn:
                if (Navigation.findNavController(fragmentContainer).getCurrentDestination().getId() != R.id.Custom2) {
                    Navigation.findNavController(this, R.id.fragment_container2).navigate(R.id.to_Custom2);
                    // Only the Custom2 tab hides the device settings view; the other tabs do not
                    // change its visibility here.
                    deviceSettingView.setVisibility(View.GONE);
                    ziBtn.setTextColor(getColor(R.color.white));
                    changBtn.setTextColor(Color.parseColor("#C9C9C9"));
                    changBtn.setBackgroundColor(getColor(R.color.white));
                    ziBtn.setBackground(getDrawable(R.drawable.able_green_vertical));

                    generalBtn.setTextColor(Color.parseColor("#C9C9C9"));
                    generalBtn.setBackgroundColor(getColor(R.color.white));
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Paired with registerReceiver in initSocket; unregistering a receiver that was never
        // registered would throw.
        unregisterReceiver(mWiFiStateChangedReceiver);
        // Unbinding is enough: the system destroys the service once no screen is bound, and the
        // entry screen, still bound, keeps its link to the collector.
        unbindService(mServiceConnection);
    }
}
