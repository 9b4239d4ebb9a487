// Stand-in of the phone's side of the Wi-Fi link under Robolectric (no radio here): puts the phone
// on a hotspot through Robolectric's Wi-Fi shadows (SSID, IP, DHCP server = 127.0.0.1, where
// WifiCollectorStandIn listens) and sends the network-state broadcast the screens listen for; and
// lets bindService reach one running ModbusTCPService, as the system would.
package standin.wifi;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.DhcpInfo;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import com.calmeto.wifi.service.ModbusTCPService;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowWifiInfo;

public class WifiPhone {

    /** 127.0.0.1 as WifiManager gives IPv4 addresses (first byte lowest). */
    public static final int LOOPBACK = 0x0100007F;

    private WifiPhone() {
    }

    /** Creates the service and answers the app's bindService with it; returns it. */
    public static ModbusTCPService provideService(Application app) {
        ModbusTCPService service = Robolectric.setupService(ModbusTCPService.class);
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(app, ModbusTCPService.class), service.onBind(new Intent(app, ModbusTCPService.class)));
        return service;
    }

    /** The phone joins the hotspot ssid; its DHCP server (the collector) is 127.0.0.1. */
    public static void join(Application app, String ssid) {
        WifiManager wifi = (WifiManager) app.getSystemService(Context.WIFI_SERVICE);
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setSSID(ssid);
        shadowOf(info).setInetAddress(java.net.InetAddress.getLoopbackAddress());
        shadowOf(wifi).setConnectionInfo(info);
        DhcpInfo dhcp = new DhcpInfo();
        dhcp.ipAddress = LOOPBACK;
        dhcp.serverAddress = LOOPBACK;
        dhcp.gateway = LOOPBACK;
        shadowOf(wifi).setDhcpInfo(dhcp);
        broadcast(app, NetworkInfo.State.CONNECTED, NetworkInfo.DetailedState.CONNECTED);
    }

    /** The phone leaves Wi-Fi. */
    public static void leave(Application app) {
        WifiManager wifi = (WifiManager) app.getSystemService(Context.WIFI_SERVICE);
        shadowOf(wifi).setConnectionInfo(ShadowWifiInfo.newInstance());
        shadowOf(wifi).setDhcpInfo(new DhcpInfo());
        broadcast(app, NetworkInfo.State.DISCONNECTED, NetworkInfo.DetailedState.DISCONNECTED);
    }

    private static void broadcast(Application app, NetworkInfo.State state, NetworkInfo.DetailedState detailed) {
        NetworkInfo networkInfo = ShadowNetworkInfo.newInstance(detailed, ConnectivityManager.TYPE_WIFI, 0,
                true, state);
        Intent intent = new Intent(WifiManager.NETWORK_STATE_CHANGED_ACTION);
        intent.putExtra(WifiManager.EXTRA_NETWORK_INFO, networkInfo);
        app.sendBroadcast(intent);
    }
}
