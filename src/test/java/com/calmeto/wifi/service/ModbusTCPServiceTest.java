/*
 * Runs ModbusTCPService under Robolectric against a local collector object. initCollector picks
 * the target, isCollectorConnection reports the link state, and writeFrame sends a request whose
 * reply or timeout reaches a Handler through DefaultResponseHandler. Results are posted to the
 * main looper, so each test drives that looper with waitFor until the expected state or message
 * shows up.
 */
package com.calmeto.wifi.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.calmeto.wifi.collector.DefaultResponseHandler;
import com.calmeto.wifi.modbus.QueryCollectorRsp;
import com.calmeto.wifi.modbus.SetCollectorRsp;
import com.calmeto.wifi.modbus.wrapper.LinkGetDeviceDataReq;
import com.calmeto.wifi.modbus.wrapper.LinkSetCollectorReq;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import standin.wifi.WifiCollectorStandIn;

@RunWith(RobolectricTestRunner.class)
public class ModbusTCPServiceTest {

    private WifiCollectorStandIn collector;
    /**
     * Created per test instance, so each test starts with a fresh service, which tearDown
     * destroys.
     */
    private ModbusTCPService service = Robolectric.setupService(ModbusTCPService.class);
    private final List<Message> messages = new ArrayList<>();
    /**
     * Copies each message, because the looper recycles a Message after dispatch and the stored one
     * would otherwise be cleared or reused.
     */
    private final Handler handler = new Handler(Looper.getMainLooper(), msg -> messages.add(Message.obtain(msg)));

    @After
    public void tearDown() {
        service.onDestroy();
        if (collector != null) {
            collector.stop();
        }
    }

    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Up to 800 rounds of running queued main-looper work and sleeping 20 ms, about 16 s,
        // before the final check fails the test.
        for (int i = 0; i < 800 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(condition.getAsBoolean());
    }

    @Test
    public void linksToTheHotspotServerAndMatchesReplies() throws Exception {
        collector = new WifiCollectorStandIn("AS150899991122").start();
        collector.addRouter("Home", "secret123", -50);
        service.initCollector("\"Collector-1\"", "127.0.0.1", "127.0.0.1");
        waitFor(() -> service.isCollectorConnection() == 0);
        assertTrue(service.isConnected());

        // The first number given to DefaultResponseHandler is the what of a reply and the second
        // the what of a failure, as the timeout test shows with 8.
        assertTrue(service.writeFrame(new LinkGetDeviceDataReq(new byte[]{0x05}), new DefaultResponseHandler(7, 8, handler)));
        assertTrue(service.writeFrame(new LinkSetCollectorReq((byte) 41, "Home"), new DefaultResponseHandler(9, 8, handler)));
        // The two replies come back in the order sent, each under its own handler's success what.
        waitFor(() -> messages.size() == 2);
        assertEquals(7, messages.get(0).what);
        assertEquals("V2.1.0", ((QueryCollectorRsp) messages.get(0).obj).dat);
        assertEquals(9, messages.get(1).what);
        assertEquals(0, ((SetCollectorRsp) messages.get(1).obj).status);
        assertEquals("Home", collector.givenSsid());
    }

    @Test
    public void unansweredRequestTimesOut() throws Exception {
        collector = new WifiCollectorStandIn("AS150899991122").start();
        // With answering off, the collector takes frames but sends nothing, and the service
        // settles on state 1 rather than 0.
        collector.answering = false;
        service.initCollector("\"Collector-1\"", "127.0.0.1", "127.0.0.1");
        waitFor(() -> service.isCollectorConnection() == 1);
        assertTrue(service.writeFrame(new LinkGetDeviceDataReq(new byte[]{0x30}), new DefaultResponseHandler(7, 8, handler)));
        waitFor(() -> messages.size() == 1);
        assertEquals(8, messages.get(0).what);
        assertEquals(DefaultResponseHandler.ERR_TIMEOUT, messages.get(0).arg1);
        assertEquals(1, service.isCollectorConnection());
    }

    @Test
    public void withoutCollectorNothingIsSent() throws Exception {
        // No collector was started here, so the state is -1 and writeFrame refuses to send.
        service.initCollector("\"Collector-1\"", "127.0.0.1", "127.0.0.1");
        assertEquals(-1, service.isCollectorConnection());
        assertFalse(service.writeFrame(new LinkGetDeviceDataReq(new byte[]{0x05}), new DefaultResponseHandler(7, 8, handler)));
        // An SSID of <unknown ssid> with zero addresses gives state -2 instead.
        service.initCollector("<unknown ssid>", "0.0.0.0", "0.0.0.0");
        assertEquals(-2, service.isCollectorConnection());
    }
}
