/*
 * Drives the Wi-Fi DTU settings screens against a collector object that answers AT commands over
 * the ModbusTCPService connection. The phone joins the collector's hotspot, and MainActivity opens
 * FrontPageWiFi2Activity, which waits for the service to report a link. Next then opens
 * WifiSettingActivity, where tests send general, custom and reboot commands and check the result
 * text and what the collector received. Replies come from the service's worker threads, so checks
 * poll with waitFor instead of relying on a single idle.
 */
package com.calmeto.smarthelper.wifi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calmeto.smarthelper.R;
import com.calmeto.smarthelper.ui.activity.MainActivity;
import com.calmeto.wifi.misc.Net;
import com.calmeto.wifi.modbus.ModBus;
import com.calmeto.wifi.activity.WiFiHelpPageActivity;
import com.calmeto.wifi.service.ModbusTCPService;
import com.calmeto.wifi.util.CommonDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import standin.wifi.WifiCollectorStandIn;
import standin.wifi.WifiPhone;

@RunWith(RobolectricTestRunner.class)
public class WifiDtuSettingTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private WifiCollectorStandIn collector;
    private ModbusTCPService service;
    private FrontPageWiFi2Activity entry;

    /**
     * Location permissions are granted before any screen checks them. The collector is created
     * here but started only in openSettings, so anotherWifiShowsTheErrorDialog runs with no
     * collector listening.
     */
    @Before
    public void setUp() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        service = WifiPhone.provideService(app);
        collector = new WifiCollectorStandIn("AS150899991122");
    }

    /**
     * The service is destroyed before the collector stops, ending the app side of the link first;
     * stop runs even for the test that never started the collector.
     */
    @After
    public void tearDown() {
        service.onDestroy();
        collector.stop();
    }

    /**
     * Polls up to 400 rounds of 20 ms, about 8 s, idling the main looper each round so results
     * posted from worker threads reach the views. A final idle and assertion make the test fail if
     * the condition never holds.
     */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 400 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(condition.getAsBoolean());
    }

    /** ButterKnife's click debouncing is enabled again by a post to the main looper. */
    static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Measuring and laying out at 1080 by 1920 makes the RecyclerView bind its view holders, which
     * findViewHolderForAdapterPosition needs. The first item whose tv_content equals text is
     * returned, and no match throws an AssertionError.
     */
    private static View item(RecyclerView recyclerView, String text) {
        recyclerView.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        recyclerView.layout(0, 0, 1080, 1920);
        for (int i = 0; i < recyclerView.getAdapter().getItemCount(); i++) {
            View view = recyclerView.findViewHolderForAdapterPosition(i).itemView;
            if (text.equals(((TextView) view.findViewById(R.id.tv_content)).getText().toString())) {
                return view;
            }
        }
        throw new AssertionError("no item " + text);
    }

    /** Home -> Wi-Fi DTU settings: the entry screen, linked to the collector the phone is on. */
    private FrontPageWiFi2Activity openEntry() throws Exception {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The home item is found by the localized wifi_dtu_setting string, not by its position in
        // pzRecyclerView.
        click(item(home.findViewById(R.id.pzRecyclerView), home.getString(R.string.wifi_dtu_setting)));
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(FrontPageWiFi2Activity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(FrontPageWiFi2Activity.class, intent).setup().get();
    }

    private ActivityController<WifiSettingActivity> openSettings() throws Exception {
        // Starting the collector and joining its hotspot before the entry screen opens lets the
        // service connect; isCollectorConnection() == 0 is the state waited for before Next. The
        // controller is returned so a test can drive the settings screen's lifecycle, and entry is
        // kept for tests that return to it.
        collector.start();
        WifiPhone.join(app, "AS150899991122");
        entry = openEntry();
        waitFor(() -> service.isCollectorConnection() == 0);
        click(entry.findViewById(R.id.next_step));
        Intent intent = shadowOf(entry).getNextStartedActivity();
        assertEquals(WifiSettingActivity.class.getName(), intent.getComponent().getClassName());
        ActivityController<WifiSettingActivity> settings = Robolectric.buildActivity(WifiSettingActivity.class, intent).setup();
        // device_name shows the hotspot name the collector was built with.
        assertEquals("AS150899991122", ((TextView) settings.get().findViewById(R.id.device_name)).getText().toString());
        return settings;
    }

    @Test
    public void rebootSendsResetAndCloses() throws Exception {
        WifiSettingActivity settings = openSettings().get();
        click(settings.findViewById(R.id.cv_reboot));
        // Reboot completes asynchronously, so both effects are awaited together: the screen
        // finishing and exactly one reboot counted by the collector.
        waitFor(() -> settings.isFinishing() && collector.reboots() == 1);
        assertTrue(collector.received().contains("AT+RESET=S"));
        assertEquals(Activity.RESULT_OK, shadowOf(settings).getResultCode());
    }

    /** Back from the settings, Next opens them again: the entry screen's link to the collector stays. */
    @Test
    public void settingsOpenAgainAfterBack() throws Exception {
        ActivityController<WifiSettingActivity> settings = openSettings();
        // left_jian is clicked, and the controller then destroys the activity the way the
        // framework would after it finishes.
        click(settings.get().findViewById(R.id.left_jian));
        settings.pause().stop().destroy();
        // Next on the same entry screen must start WifiSettingActivity again without a new wait
        // for the connection.
        click(entry.findViewById(R.id.next_step));
        Intent again = shadowOf(entry).getNextStartedActivity();
        assertNotNull(again);
        assertEquals(WifiSettingActivity.class.getName(), again.getComponent().getClassName());
    }

    @Test
    public void generalReadsAndWritesACommand() throws Exception {
        WifiSettingActivity settings = openSettings().get();
        click(settings.findViewById(R.id.general_btn));
        TextView result = settings.findViewById(R.id.result_text);
        // Position 0 of the command list is a read. The reply's line end is shown as the four
        // characters backslash, r, backslash, n, as the escaped expected string shows.
        pickCommand(settings, 0);
        click(settings.findViewById(R.id.tv_issue_instruction));
        waitFor(() -> result.getText().toString().equals("AT+DTUPN:AS150899991122\\r\\n"));

        // Position 3 with rb_write and content "0" writes the parameter; both the W000 reply and
        // the collector's stored ENCLDSRV1 prove the write landed.
        pickCommand(settings, 3);
        click(settings.findViewById(R.id.rb_write));
        ((EditText) settings.findViewById(R.id.et_write_content)).setText("0");
        click(settings.findViewById(R.id.tv_issue_instruction));
        waitFor(() -> result.getText().toString().equals("AT+ENCLDSRV1:W000\\r\\n"));
        assertEquals("0", collector.param("ENCLDSRV1"));
    }

    /** A command picked from the list is forgotten when the mode changes, as its text is. */
    @Test
    public void generalModeSwitchClearsThePickedCommand() throws Exception {
        WifiSettingActivity settings = openSettings().get();
        click(settings.findViewById(R.id.general_btn));
        pickCommand(settings, 0);
        // Switching to more_instructions and back to default_instruction must drop the pick, so
        // sending shows please_select.
        click(settings.findViewById(R.id.more_instructions));
        click(settings.findViewById(R.id.default_instruction));
        click(settings.findViewById(R.id.tv_issue_instruction));
        assertEquals(settings.getString(R.string.please_select), ShadowToast.getTextOfLatestToast());
    }

    /** Leaving the screen right after sending lets the worker threads end without a crash. */
    @Test
    public void leavingRightAfterSendingDoesNotCrash() throws Exception {
        // Any exception escaping a thread lands in crashes through the default handler, which
        // finally restores so later tests keep the original.
        List<Throwable> crashes = new CopyOnWriteArrayList<>();
        Thread.UncaughtExceptionHandler before = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> crashes.add(e));
        try {
            ActivityController<WifiSettingActivity> controller = openSettings();
            WifiSettingActivity settings = controller.get();
            // The sends wait on the service (getCollector) until the screen is gone.
            synchronized (service) {
                // All the sends, the back click and the destroy happen while this thread holds the
                // service's monitor, so the blocked workers resume only after the activity is
                // gone.
                click(settings.findViewById(R.id.general_btn));
                pickCommand(settings, 0);
                click(settings.findViewById(R.id.tv_issue_instruction));
                click(settings.findViewById(R.id.zi_btn));
                ((EditText) settings.findViewById(R.id.ed_atText)).setText("AT+HWVER?");
                click(settings.findViewById(R.id.send_at));
                click(settings.findViewById(R.id.left_jian));
                controller.pause().stop().destroy();
            }
            // One second lets the released threads finish; crashes printing as "[]" means none was
            // thrown.
            Thread.sleep(1000);
            assertEquals("[]", crashes.toString());
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(before);
        }
    }

    /** The command list (R.array.dtu_command_set) opened from the command field. */
    private static void pickCommand(Activity activity, int position) {
        // Clicking et_instruction opens a ListPopupWindow, and the shadow application keeps the
        // latest one so its ListView can be clicked directly.
        click(activity.findViewById(R.id.et_instruction));
        ListView list = shadowOf(RuntimeEnvironment.getApplication()).getLatestListPopupWindow().getListView();
        // A null view is passed with the id equal to the position, so the selection has to work
        // from the position alone.
        list.performItemClick(null, position, position);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void customSendsAsciiAndHex() throws Exception {
        WifiSettingActivity settings = openSettings().get();
        // zi_btn switches to custom mode, where ed_atText is first sent as ASCII text.
        click(settings.findViewById(R.id.zi_btn));
        TextView result = settings.findViewById(R.id.result_text);
        EditText input = settings.findViewById(R.id.ed_atText);
        input.setText("AT+HWVER?");
        click(settings.findViewById(R.id.send_at));
        waitFor(() -> result.getText().toString().equals("AT+HWVER:V2.1\\r\\n"));

        // rb_2 selects hex input; the reply is then shown as hex and compared with spaces removed
        // and case ignored.
        click(settings.findViewById(R.id.rb_2));
        input.setText("41 54 2B 48 54 42 54 3F");
        click(settings.findViewById(R.id.send_at));
        // "AT+HTBT:60\r\n" as hex
        waitFor(() -> result.getText().toString().replace(" ", "").equalsIgnoreCase("41542B485442543A36300D0A"));
        // The collector's last received command is the text form of the hex input, showing that
        // the hex was turned into bytes before sending.
        assertEquals("AT+HTBT?", collector.received().get(collector.received().size() - 1));

        // A collector frame whose tid has a byte above 0x7F goes out byte for byte.
        input.setText(Net.byte2HexStrSpace(ModBus.encodeQueryCollectorReq((short) 0x8001, (short) 0, (byte) 1, new byte[]{0x05})));
        click(settings.findViewById(R.id.send_at));
        // The reply's hex must begin with 8001, the tid given to encodeQueryCollectorReq.
        waitFor(() -> result.getText().toString().startsWith("8001"));
    }

    @Test
    public void anotherWifiShowsTheErrorDialog() throws Exception {
        // The phone joins a different network and the collector is never started.
        WifiPhone.join(app, "HomeRouter");
        FrontPageWiFi2Activity entry = openEntry();
        shadowOf(Looper.getMainLooper()).idle();
        click(entry.findViewById(R.id.next_step));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        // Next shows a CommonDialog instead of starting the settings screen.
        assertTrue(dialog instanceof CommonDialog && dialog.isShowing());
        assertEquals(null, shadowOf(entry).getNextStartedActivity());

        // The help button still works while the error dialog is up.
        click(entry.findViewById(R.id.help));
        Intent help = shadowOf(entry).getNextStartedActivity();
        assertEquals(WiFiHelpPageActivity.class.getName(), help.getComponent().getClassName());
        WiFiHelpPageActivity page = Robolectric.buildActivity(WiFiHelpPageActivity.class, help).setup().get();
        assertTrue(((TextView) page.findViewById(R.id.tv_cant_find_device_hint)).getText().length() > 0);
    }
}
