/*
 * Drives DtuSettingActivity against the "DTU-PRO" device served by BleDtuStandIn and checks the
 * exact commands the device receives and the replies the screen shows. The test first connects
 * through BleManager with the connect, MTU and notify chain, then opens the activity with the
 * connected BleDevice and the service and characteristic UUIDs in its intent. Time moves only when
 * idle advances the main looper, so each click is followed by an idle long enough for the write
 * and its reply. tearDown destroys the BleManager singleton so no link outlives the test.
 */
package com.calmeto.smarthelper.ble;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothGatt;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.calmeto.ble.util.BleUtils;
import com.calmeto.smarthelper.R;
import com.clj.fastble.BleManager;
import com.clj.fastble.callback.BleGattCallback;
import com.clj.fastble.callback.BleMtuChangedCallback;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.exception.BleException;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.math.BigInteger;
import java.time.Duration;

import standin.ble.BleDtuDevice;
import standin.ble.BleDtuStandIn;

/**
 * DTU settings over BLE against the stand-in DTU: the three tabs write their AT commands and show
 * the device's replies.
 */
@RunWith(RobolectricTestRunner.class)
public class BleDtuSettingTest {

    /**
     * standIn holds the default devices; dtu is its "DTU-PRO" entry, whose received list records
     * every command written to it.
     */
    private BleDtuStandIn standIn;
    private BleDtuDevice dtu;
    /**
     * The controller keeps the activity under test reachable after open returns.
     */
    private ActivityController<DtuSettingActivity> controller;

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        standIn = BleDtuStandIn.startDefault(app);
        dtu = standIn.device("DTU-PRO");
        // The scan rule goes to the BleUtils singleton before any connection is made.
        BleUtils.getInstance().setScanRule(app, 1, 2000);
    }

    @After
    public void tearDown() {
        BleManager.getInstance().destroy();
    }

    private static void idle(long millis) {
        // Advances the main looper's clock and runs every task due in that span; the BLE callbacks
        // only fire through this.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Connects the way the scan screen does: connect, MTU, notifications. */
    private BleDevice connect() {
        // The device is built from the DTU's MAC through the default adapter, with no scan.
        BleDevice device = new BleDevice(BluetoothAdapter.getDefaultAdapter().getRemoteDevice(dtu.mac));
        BleManager.getInstance().connect(device, new BleGattCallback() {
            public void onStartConnect() { }
            public void onConnectFail(BleDevice bleDevice, BleException exception) { }
            public void onConnectSuccess(BleDevice bleDevice, BluetoothGatt gatt, int status) {
                // The MTU request starts only once the link is up, and notifications start only
                // after the MTU change succeeds. If either step fails, its callback does nothing
                // and the isConnected assertion decides the outcome.
                BleManager.getInstance().setMtu(bleDevice, 512, new BleMtuChangedCallback() {
                    public void onSetMTUFailure(BleException exception) { }
                    public void onMtuChanged(int mtu) {
                        BleUtils.getInstance().notifyMessage(bleDevice);
                    }
                });
            }
            public void onDisConnected(boolean active, BleDevice bleDevice, BluetoothGatt gatt, int status) { }
        });
        // 500 ms lets the whole chain finish before the link is checked.
        idle(500);
        assertTrue(BleManager.getInstance().isConnected(device));
        return device;
    }

    private DtuSettingActivity open(BleDevice device) {
        // The extras are named as DtuSettingActivity reads them: the connected device and the
        // UUIDs it writes through.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DtuSettingActivity.class)
                .putExtra("bleDevice", device)
                .putExtra("collectorWifi", 5)
                .putExtra("rw_uuid_chara", BleUtils.WRITE_UUID)
                .putExtra("rw_uuid_service", BleUtils.SERVICE_UUID);
        controller = Robolectric.buildActivity(DtuSettingActivity.class, intent).setup();
        idle(100);
        return controller.get();
    }

    private static String last(BleDtuDevice device) {
        // Returns the latest command the device received. With none yet, the index is -1 and get
        // throws IndexOutOfBoundsException.
        return device.received().get(device.received().size() - 1);
    }

    @Test
    public void tabsWriteTheirCommandsAndShowReplies() {
        DtuSettingActivity activity = open(connect());
        assertEquals("DTU-PRO", ((TextView) activity.findViewById(R.id.device_name)).getText().toString());
        // Only the end of the MAC line is compared with the address.
        assertTrue(((TextView) activity.findViewById(R.id.mac)).getText().toString().endsWith(dtu.mac));

        // Common: restore writes its command
        activity.findViewById(R.id.cv_reset).performClick();
        idle(500);
        assertEquals("AT+RESTORE=S", last(dtu));

        // General: pick "AT+HTBT" from the command list and read it
        activity.findViewById(R.id.general_btn).performClick();
        idle(100);
        EditText instruction = activity.findViewById(R.id.et_instruction);
        instruction.performClick();
        // Clicking the instruction field opens a ListPopupWindow of commands; its ListView is
        // taken from the application's Robolectric shadow.
        ListView list = shadowOf(RuntimeEnvironment.getApplication()).getLatestListPopupWindow().getListView();
        // Position 5 is the row whose command the later AT+HTBT? assertion expects.
        // performItemClick gets no view here and uses the position as the id.
        list.performItemClick(null, 5, 5);
        idle(100);
        activity.findViewById(R.id.tv_issue_instruction).performClick();
        idle(500);
        assertEquals("AT+HTBT?", last(dtu));
        // The device's reply lands in result_text as received.
        assertEquals("AT+HTBT:60", ((TextView) activity.findViewById(R.id.result_text)).getText().toString());

        // General: a write of UART needs its four values; an empty one is refused
        list.performItemClick(null, 4, 4);
        // Write mode with an empty content field is refused with a toast, and nothing new reaches
        // the device.
        activity.findViewById(R.id.rb_write).performClick();
        idle(100);
        activity.findViewById(R.id.tv_issue_instruction).performClick();
        idle(500);
        assertEquals(activity.getString(R.string.please_enter_the_command_content), ShadowToast.getTextOfLatestToast());
        ((EditText) activity.findViewById(R.id.et_write_content)).setText("115200,8,1,NONE");
        activity.findViewById(R.id.tv_issue_instruction).performClick();
        idle(500);
        // After the write, the device's UART parameter holds the typed value and its reply shows
        // in result_text.
        assertEquals("115200,8,1,NONE", dtu.param("UART"));
        assertEquals("AT+UART:W000", ((TextView) activity.findViewById(R.id.result_text)).getText().toString());
        // a value holding '%' goes out as typed
        list.performItemClick(null, 6, 6);
        ((EditText) activity.findViewById(R.id.et_write_content)).setText("TCP,my%20cloud.invalid,10000");
        activity.findViewById(R.id.tv_issue_instruction).performClick();
        idle(500);
        // The percent sequence is not decoded on the way out, so the stored value equals the typed
        // text.
        assertEquals("TCP,my%20cloud.invalid,10000", dtu.param("CLDSRVHOST1"));

        // Custom: ASCII and HEX
        activity.findViewById(R.id.zi_btn).performClick();
        idle(100);
        EditText text = activity.findViewById(R.id.ed_atText);
        text.setText("AT+HWVER?");
        activity.findViewById(R.id.send_at).performClick();
        idle(500);
        TextView result = activity.findViewById(R.id.result_text);
        assertEquals("AT+HWVER:V2.1", result.getText().toString());
        // rb_2 switches the custom field to hex input; the next request shows that spaces between
        // byte pairs are accepted.
        activity.findViewById(R.id.rb_2).performClick();
        idle(100);
        text.setText("41 54 2B 48 54 42 54 3F");
        activity.findViewById(R.id.send_at).performClick();
        idle(500);
        assertEquals("AT+HTBT?", last(dtu));
        // In hex mode the reply shows as uppercase hex digits with no spaces.
        assertEquals("41542B485442543A3630", result.getText().toString());
        // a reply holding the prefix "415" again after its start ("UART") shows whole
        text.setText("41 54 2B 55 41 52 54 3F");
        activity.findViewById(R.id.send_at).performClick();
        idle(500);
        assertEquals("AT+UART?", last(dtu));
        // The expected text is built from the stored UART value. BigInteger with signum 1 reads
        // the reply bytes as a positive number, and %X prints it in uppercase hex. Leading zero
        // digits would drop, but the reply begins with a nonzero byte.
        assertEquals(String.format("%X", new BigInteger(1, ("AT+UART:" + dtu.param("UART")).getBytes())), result.getText().toString());
        // a one-byte request answered without its prefix ("ERROR") shows the reply whole
        text.setText("41");
        activity.findViewById(R.id.send_at).performClick();
        idle(500);
        assertEquals("4552524F52", result.getText().toString());

        // Common: reboot writes its command, drops the link and closes the screen
        activity.findViewById(R.id.chang_btn).performClick();
        idle(100);
        activity.findViewById(R.id.cv_reboot).performClick();
        // Reboot gets a longer idle so the command, the dropped link and the finish can all run.
        idle(1500);
        assertEquals("AT+RESET=S", last(dtu));
        // The screen finishes itself once the link goes down.
        assertTrue(activity.isFinishing());
    }
}
