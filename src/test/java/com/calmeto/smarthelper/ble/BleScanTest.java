/*
 * Tests the BLE scan screen reached from the home tool lists, against the default BleDtuStandIn
 * devices. openFromHome and layout are public and static so other tests reuse the same path: build
 * MainActivity, find the tool row by its text, click it, then build the started BleScanActivity
 * and idle past the scan. Each test destroys the BleManager singleton afterwards.
 */
package com.calmeto.smarthelper.ble;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calmeto.smarthelper.R;
import com.calmeto.smarthelper.ui.activity.MainActivity;
import com.clj.fastble.BleManager;
import com.clj.fastble.data.BleDevice;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import standin.ble.BleDtuStandIn;

/**
 * Home, BLE DTU settings: the scan screen against the stand-in lists the devices with a PN,
 * connects to one and opens its settings; the help page; Bluetooth being off.
 */
@RunWith(RobolectricTestRunner.class)
public class BleScanTest {

    @Before
    public void setUp() {
        // Each test gets a fresh default set of devices before any scan.
        BleDtuStandIn.startDefault(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() {
        BleManager.getInstance().destroy();
    }

    public static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Home, then the named tool of the given list, then the scan's 10 s. */
    public static BleScanActivity openFromHome(int toolList, int toolName) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Idling after the home screen is built lets its lists fill.
        idle(100);
        RecyclerView tools = main.findViewById(toolList);
        // Without measure and layout, RecyclerView creates no view holders and
        // findViewHolderForAdapterPosition returns null.
        layout(tools);
        int row = 0;
        // Walks the rows until the visible text matches the tool name. A name that is not in the
        // list runs past the laid-out rows and fails on a null holder.
        while (!((TextView) tools.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.tv_content))
                .getText().toString().equals(main.getString(toolName))) {
            row++;
        }
        tools.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.rl_home_utils).performClick();
        // The click only records an intent on the shadow, so the next activity has to be built
        // from it by hand.
        Intent intent = shadowOf(main).getNextStartedActivity();
        BleScanActivity activity = Robolectric.buildActivity(BleScanActivity.class, intent).setup().get();
        // 11 s idles past the 10 s scan, so the device list is final.
        idle(11000);
        return activity;
    }

    public static void layout(View view) {
        // An exact 480 by 800 size lets the RecyclerView lay out its rows.
        view.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 480, 800);
    }

    private static BleScanActivity openForDtuSettings() {
        return openFromHome(R.id.pzRecyclerView, R.string.home_ble_dtu_settings);
    }

    @Test
    public void listsTheDtusByPnAndConnectsOnTap() {
        BleScanActivity activity = openForDtuSettings();
        RecyclerView list = activity.findViewById(R.id.rv_scan_device);
        assertEquals(2, list.getAdapter().getItemCount());
        layout(list);
        TextView pn = list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_mac_address_detail);
        // The PN on row 1 decides which row to tap. If it reads B12345678901234567, DTU-PRO is row
        // 1; otherwise it is row 0.
        int dtuPro = "B12345678901234567".equals(pn.getText().toString()) ? 1 : 0;

        list.findViewHolderForAdapterPosition(dtuPro).itemView.performClick();
        // The tap connects and sets the MTU before the next screen starts, so after 1 s the intent
        // holds a connected device.
        idle(1000);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(DtuSettingActivity.class.getName(), next.getComponent().getClassName());
        BleDevice device = next.getParcelableExtra("bleDevice");
        assertEquals("DTU-PRO", device.getName());
        assertTrue(BleManager.getInstance().isConnected(device));
        // The negotiated MTU is kept in a static field of BleScanActivity.
        assertEquals(512, BleScanActivity.BleMtu);
    }

    @Test
    public void helpPageOpens() {
        BleScanActivity activity = openForDtuSettings();
        activity.findViewById(R.id.tv_help).performClick();
        Intent help = shadowOf(activity).getNextStartedActivity();
        BleHelpPageActivity page = Robolectric.buildActivity(BleHelpPageActivity.class, help).setup().get();
        TextView hint = page.findViewById(R.id.tv_ble_pair_info_hint);
        // The hint names A1234567890123, one of the default devices.
        assertTrue(hint.getText().toString().contains("A1234567890123"));
    }

    @Test
    public void bluetoothOffAsksToTurnItOn() {
        // Bluetooth is switched off on the shadow adapter before the screen opens, so the screen's
        // first started intent is ACTION_REQUEST_ENABLE.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(false);
        BleScanActivity activity = openForDtuSettings();
        Intent request = shadowOf(activity).getNextStartedActivity();
        assertEquals(BluetoothAdapter.ACTION_REQUEST_ENABLE, request.getAction());
    }
}
