package com.calmeto.smarthelper.mesh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.widget.TextView;
import android.webkit.WebViewClient;

import androidx.recyclerview.widget.RecyclerView;

import com.calmeto.smarthelper.R;
import com.calmeto.smarthelper.ble.BleScanActivity;
import com.calmeto.smarthelper.ble.BleScanTest;
import com.calmeto.smarthelper.h5.WebAppInterface;
import com.calmeto.smarthelper.mesh.Activity.DeviceSimulationNewActivity;
import com.clj.fastble.BleManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.greenrobot.eventbus.EventBus;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.util.Collections;

import standin.ble.BleDtuDevice;
import standin.ble.BleDtuStandIn;

/**
 * Home, Device simulation: the H5 page over BLE against the stand-in DTU. The page's js:// links
 * are followed as the WebView would.
 */
@RunWith(RobolectricTestRunner.class)
public class DeviceSimulationTest {

    private BleDtuStandIn standIn;
    private BleDtuDevice dtu;
    private ActivityController<DeviceSimulationNewActivity> controller;
    private DeviceSimulationNewActivity activity;
    private WebView webView;
    private WebViewClient page;

    @Before
    public void setUp() {
        standIn = BleDtuStandIn.startDefault(RuntimeEnvironment.getApplication());
        // This device is picked by name from the scan list below, so its name must appear there.
        dtu = standIn.device("A1234567890123");
        BleScanActivity scan = BleScanTest.openFromHome(R.id.csRecyclerView, R.string.home_device_simulation);
        RecyclerView list = scan.findViewById(R.id.rv_scan_device);
        BleScanTest.layout(list);
        int row = 0;
        // Rows are matched by device name, so the scan order does not matter.
        while (!((TextView) list.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.tv_device_name))
                .getText().toString().equals(dtu.name)) {
            row++;
        }
        list.findViewHolderForAdapterPosition(row).itemView.performClick();
        BleScanTest.idle(1000);
        Intent next = shadowOf(scan).getNextStartedActivity();
        controller = Robolectric.buildActivity(DeviceSimulationNewActivity.class, next).setup();
        activity = controller.get();
        BleScanTest.idle(500);
        webView = activity.findViewById(R.id.web_view);
        ShadowWebView shadowWebView = shadowOf(webView);
        // The WebViewClient is taken from the shadow so links can be handed to it directly.
        page = shadowWebView.getWebViewClient();
    }

    @After
    public void tearDown() {
        BleManager.getInstance().destroy();
    }

    private void follow(String link) {
        // The return value is ignored; only the handling of the link matters.
        page.shouldOverrideUrlLoading(webView, link);
    }

    private static String json(String text) {
        // Uri.encode percent-escapes the JSON so it fits in the data query parameter.
        return Uri.encode(text);
    }

    @Test
    public void pageLoadsWithLanguageAndSimulatesAndReadsBack() throws Exception {
        // Opening the screen sends these three setup commands, in this order, before anything
        // else.
        assertEquals(java.util.Arrays.asList("AT+ENUPMODE=NO", "AT+UP2BLE=ON", "AT+UPMODE=ALL"), dtu.received());
        assertEquals("file:///android_asset/dist/index.html", shadowOf(webView).getLastLoadedUrl());
        page.onPageFinished(webView, "file:///android_asset/dist/index.html");
        // Once the page finishes loading, the language goes to it through langData.
        assertEquals("javascript:langData('{\"i18n\":\"en\"}')", shadowOf(webView).getLastEvaluatedJavascript());

        follow("js://simulation?data=" + json("{\"model\":\"M\",\"paramArrays\":["
                + "{\"type\":\"A\",\"data\":[{\"id\":1,\"value\":\"230\",\"unit\":\"V\"}]},"
                + "{\"type\":\"B\",\"data\":[{\"id\":2,\"value\":\"45\",\"unit\":\"℃\"}]}]}"));
        // Waits in real time, up to 50 rounds of 100 ms, for at least five writes, then goes on to
        // check whatever arrived.
        for (int i = 0; i < 50 && dtu.received().size() < 5; i++) {
            Thread.sleep(100);
        }
        BleScanTest.idle(500);
        // Index 3 is the first write after the three setup commands. It is C< followed by the
        // model, the group body, the body's CRC in four hex digits, and >.
        assertEquals("C<MA;1,230,V;" + crc("A;1,230,V;") + ">", dtu.received().get(3));
        assertEquals(Collections.singletonMap("1", "230,V"), dtu.simulated("M", "A"));
        // The unit ℃ is expected to reach the device as C.
        assertEquals(Collections.singletonMap("2", "45,C"), dtu.simulated("M", "B"));

        // In the expected callback the ids come back as strings and groups C, D and E appear
        // empty. The JSON is passed as a quoted string through JSONObject.quote.
        String readBack = "javascript:oneClickReadData(" + org.json.JSONObject.quote("{\"model\":\"M\",\"paramArrays\":["
                + "{\"type\":\"A\",\"data\":[{\"id\":\"1\",\"value\":\"230\",\"unit\":\"V\"}]},"
                + "{\"type\":\"B\",\"data\":[{\"id\":\"2\",\"value\":\"45\",\"unit\":\"℃\"}]},"
                + "{\"type\":\"C\",\"data\":[]},{\"type\":\"D\",\"data\":[]},{\"type\":\"E\",\"data\":[]}]}") + ")";
        follow("js://oneClickRead?data=" + json("{\"model\":\"M\"}"));
        // 2 s lets the read and its callback into the page complete.
        BleScanTest.idle(2000);
        assertEquals(readBack, shadowOf(webView).getLastLoadedUrl());
        // a second read gives the same groups, once each
        follow("js://oneClickRead?data=" + json("{\"model\":\"M\"}"));
        BleScanTest.idle(2000);
        assertEquals(readBack, shadowOf(webView).getLastLoadedUrl());

        // the page's bridge: MTU, and back closes the page
        WebAppInterface bridge = (WebAppInterface) shadowOf(webView).getJavascriptInterface("Android");
        // The page's Android bridge reports the negotiated MTU of 512.
        assertEquals(512, bridge.queryMtu());
        bridge.goBack("");
        BleScanTest.idle(100);
        assertTrue(activity.isFinishing());
        controller.destroy();
        // Destroying the activity unregisters it from the default EventBus.
        assertFalse(EventBus.getDefault().isRegistered(activity));
    }

    @Test
    public void silentDeviceTimesOutAndLostLinkClosesPage() {
        // With answering off, the device takes commands without replying.
        dtu.answering = false;
        follow("js://oneClickRead?data=" + json("{\"model\":\"M\"}"));
        // 10.5 s idles past the read timeout, which is reported by a toast.
        BleScanTest.idle(10500);
        assertEquals(activity.getString(R.string.read_timeout), ShadowToast.getTextOfLatestToast());

        // the device goes out of range: the screen closes
        standIn.dropLinks(dtu);
        BleScanTest.idle(500);
        assertTrue(activity.isFinishing());
    }

    /** CRC-16/MODBUS, high byte first, as the device checks it. */
    private static String crc(String body) {
        // The CRC starts at 0xFFFF. Each byte is XORed into the low bits, followed by eight right
        // shifts, with 0xA001 XORed in after any shift that drops a 1 bit. For example, 'A' (0x41)
        // turns 0xFFFF into 0xFFBE; its low bit is 0, so the first shift gives 0x7FDF.
        int crc = 0xFFFF;
        for (byte b : body.getBytes()) {
            crc ^= b & 0xFF;
            for (int i = 0; i < 8; i++) {
                crc = (crc & 1) != 0 ? (crc >>> 1) ^ 0xA001 : crc >>> 1;
            }
        }
        // The result is four uppercase hex digits, zero-padded, high byte first.
        return String.format("%04X", crc);
    }
}
