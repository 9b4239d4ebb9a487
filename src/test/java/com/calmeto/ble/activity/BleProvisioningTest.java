package com.calmeto.ble.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calmeto.ble.adapter.BleDeviceAdapter;
import com.calmeto.smarthelper.R;
import com.calmeto.smarthelper.ble.BleHelpPageActivity;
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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

import standin.ble.BleDtuDevice;
import standin.ble.BleDtuStandIn;

/**
 * BLE provisioning of a collector, from Home through the com.calmeto.ble screens, against the
 * stand-in collector "A1234567890123" (it sees the routers "Office" and "Workshop").
 */
@RunWith(RobolectricTestRunner.class)
public class BleProvisioningTest {

    private BleDtuDevice collector;

    @Before
    public void setUp() {
        collector = BleDtuStandIn.startDefault(RuntimeEnvironment.getApplication()).device("A1234567890123");
    }

    @After
    public void tearDown() {
        BleManager.getInstance().destroy();
    }

    /** The screens wait on RxJava timers (real time) and on main-looper posts (virtual time). */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 300 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        assertTrue(condition.getAsBoolean());
    }

    private static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static View item(RecyclerView list, int textId, String text) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View row = list.findViewHolderForAdapterPosition(i).itemView;
            if (text.equals(((TextView) row.findViewById(textId)).getText().toString())) {
                return row;
            }
        }
        throw new AssertionError("no item " + text);
    }

    /** Waits until the activity starts the screen of that class: its intent. */
    private static Intent started(Activity from, Class<? extends Activity> screen) throws InterruptedException {
        ShadowActivity shadow = shadowOf(from);
        Intent[] started = new Intent[1];
        waitFor(() -> {
            Intent intent = shadow.getNextStartedActivity();
            if (intent != null && screen.getName().equals(intent.getComponent().getClassName())) started[0] = intent;
            return started[0] != null;
        });
        return started[0];
    }

    /** Waits until the activity starts the screen of that class and opens it. */
    private static <T extends Activity> T next(Activity from, Class<T> screen) throws InterruptedException {
        return Robolectric.buildActivity(screen, started(from, screen)).setup().get();
    }

    /** Home -> BLE provisioning -> scan: the devices in range listed. */
    private static BleChooseActivity choose() throws InterruptedException {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(item(home.findViewById(R.id.pwRecyclerView), R.id.tv_content, home.getString(R.string.ble_provisioning)));
        return next(next(home, BleScanActivity.class), BleChooseActivity.class);
    }

    /** Home -> BLE provisioning -> scan -> the collector listed -> connect: the router screen. */
    private BleConfigActivity connect() throws InterruptedException {
        BleChooseActivity choose = choose();
        click(choose.findViewById(R.id.help));
        assertEquals(BleHelpPageActivity.class.getName(), shadowOf(choose).getNextStartedActivity().getComponent().getClassName());
        click(item(choose.findViewById(R.id.recycler_nearby_device), R.id.tv_device_name, collector.name));
        return next(choose, BleConfigActivity.class);
    }

    /** Router name and password sent; the collector answers W000: the after-provisioning screen. */
    private NetworkConfigSuccessActivity provision(BleConfigActivity config, String password) throws InterruptedException {
        ((EditText) config.findViewById(R.id.et_pwd_input)).setText(password);
        click(config.findViewById(R.id.tv_confirm));
        return next(next(config, BleConfigProcessActivity.class), NetworkConfigSuccessActivity.class);
    }

    private static int icon(Activity activity, int id) {
        return shadowOf(((ImageView) activity.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void routerPickedFromTheCollectorsListProvisionsAndEndsOnSuccess() throws Exception {
        BleConfigActivity config = connect();
        click(config.findViewById(R.id.tv_confirm));
        assertEquals(config.getString(R.string.error_empty_router_input), ShadowToast.getTextOfLatestToast());

        click(config.findViewById(R.id.iv_wifi_list));
        Intent listIntent = shadowOf(config).getNextStartedActivityForResult().intent;
        WiFiListActivity list = Robolectric.buildActivity(WiFiListActivity.class, listIntent).setup().get();
        RecyclerView routers = list.findViewById(R.id.recycler_router_list);
        waitFor(() -> routers.getAdapter().getItemCount() == 2);
        click(list.findViewById(R.id.tv_refresh));
        assertEquals(0, routers.getChildCount());
        waitFor(() -> routers.getAdapter().getItemCount() == 2);
        click(item(routers, R.id.tv_wifi_name, "Office"));
        assertTrue(list.isFinishing());
        shadowOf(config).receiveResult(listIntent, shadowOf(list).getResultCode(), shadowOf(list).getResultIntent());
        assertEquals("Office", ((EditText) config.findViewById(R.id.et_router_input)).getText().toString());

        NetworkConfigSuccessActivity done = provision(config, "office-pass");
        assertEquals("Office", collector.router());
        click(done.findViewById(R.id.tv_network_diagnosis));
        BleSuccessActivity success = next(done, BleSuccessActivity.class);
        assertEquals(collector.name, ((TextView) success.findViewById(R.id.tv_current_ble)).getText().toString());

        click(success.findViewById(R.id.tv_back_to_front));
        assertTrue(success.isFinishing() && done.isFinishing() && config.isFinishing() && BleScanActivity.mContext.isFinishing());
    }

    @Test
    public void cloudDownEndsOnDiagnosisWithThatLinkMarked() throws Exception {
        collector.setCloudReachable(false);
        BleConfigActivity config = connect();
        ((EditText) config.findViewById(R.id.et_router_input)).setText("Workshop");
        NetworkConfigSuccessActivity done = provision(config, "workshop-pass");
        click(done.findViewById(R.id.tv_network_diagnosis));
        BleDiagnosisActivity diagnosis = next(done, BleDiagnosisActivity.class);

        assertEquals(R.mipmap.five_by_five, icon(diagnosis, R.id.device_bt_collector));
        assertEquals(R.mipmap.five_by_five, icon(diagnosis, R.id.collector_bt_router));
        assertEquals(R.mipmap.zero_by_zero, icon(diagnosis, R.id.router_bt_cloud));
        assertEquals(diagnosis.getString(R.string.router_bt_cloud), ((TextView) diagnosis.findViewById(R.id.diagnosis_result)).getText().toString());
    }

    @Test
    public void deviceLinkDownOffersRestartWhichSendsItsCommand() throws Exception {
        collector.setDeviceLinked(false);
        BleConfigActivity config = connect();
        ((EditText) config.findViewById(R.id.et_router_input)).setText("Office");
        NetworkConfigSuccessActivity done = provision(config, "office-pass");
        click(done.findViewById(R.id.tv_network_diagnosis));
        BleDiagnosisActivity diagnosis = next(done, BleDiagnosisActivity.class);
        assertEquals(R.mipmap.zero_by_zero, icon(diagnosis, R.id.device_bt_collector));

        TextView advice = diagnosis.findViewById(R.id.tv_diagnosis_advice);
        Spanned text = (Spanned) advice.getText();
        text.getSpans(0, text.length(), ClickableSpan.class)[0].onClick(advice);
        waitFor(() -> collector.reboots() == 1);
        assertTrue(collector.received().contains("AT+INTPARA=29,1"));
    }

    @Test
    public void tappingAnotherDeviceWhileOneIsLinkedLinksTheTappedOne() throws Exception {
        BleChooseActivity choose = choose();
        RecyclerView devices = choose.findViewById(R.id.recycler_nearby_device);
        List<BleDevice> listed = ((BleDeviceAdapter) devices.getAdapter()).getData();
        String first = listed.get(0).getName(), last = listed.get(2).getName();
        click(item(devices, R.id.tv_device_name, first));
        started(choose, BleConfigActivity.class);
        // The first one's link is dropped (it comes back into the list) and the tapped one linked 2 s later.
        click(item(devices, R.id.tv_device_name, last));
        BleDevice linked = started(choose, BleConfigActivity.class).getParcelableExtra("bleDevice");
        assertEquals(last, linked.getName());
    }

    @Test
    public void aWrongPasswordFailsAndALeftProgressScreenOpensNothing() throws Exception {
        BleConfigActivity config = connect();
        ((EditText) config.findViewById(R.id.et_router_input)).setText("Office");
        ((EditText) config.findViewById(R.id.et_pwd_input)).setText("wrong-pass");
        click(config.findViewById(R.id.tv_confirm));
        BleConfigProcessActivity failed = next(config, BleConfigProcessActivity.class);
        waitFor(failed::isFinishing);
        assertEquals(config.getString(R.string.config_fail), ShadowToast.getTextOfLatestToast());

        ((EditText) config.findViewById(R.id.et_pwd_input)).setText("office-pass");
        click(config.findViewById(R.id.tv_confirm));
        ActivityController<BleConfigProcessActivity> process =
                Robolectric.buildActivity(BleConfigProcessActivity.class, started(config, BleConfigProcessActivity.class)).setup();
        // The first read, a second after the write, answers "---"; the next is due a second later.
        for (int i = 0; i < 100; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        click(process.get().findViewById(R.id.finish));
        process.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertNull(shadowOf(process.get()).getNextStartedActivity());
    }

    @Test
    public void eachNetworkCheckShowsOnlyItsOwnReply() throws Exception {
        BleConfigActivity config = connect();
        click(config.findViewById(R.id.tv_network_diagnosis));
        next(config, BleDiagnosisActivity.class);
        collector.setDeviceLinked(false);
        ((EditText) config.findViewById(R.id.et_router_input)).setText("Office");
        NetworkConfigSuccessActivity done = provision(config, "office-pass");
        click(config.findViewById(R.id.tv_network_diagnosis));
        assertEquals(R.mipmap.zero_by_zero, icon(next(config, BleDiagnosisActivity.class), R.id.device_bt_collector));

        click(done.findViewById(R.id.tv_network_diagnosis));
        BleDiagnosisActivity diagnosis = next(done, BleDiagnosisActivity.class);
        collector.setDeviceLinked(true);
        collector.setCloudReachable(false);
        click(done.findViewById(R.id.tv_network_diagnosis));
        assertEquals(R.mipmap.zero_by_zero, icon(next(done, BleDiagnosisActivity.class), R.id.router_bt_cloud));
        click(diagnosis.findViewById(R.id.tv_re_diagnosis));
        waitFor(() -> icon(diagnosis, R.id.router_bt_cloud) == R.mipmap.zero_by_zero);
        assertEquals(R.mipmap.five_by_five, icon(diagnosis, R.id.device_bt_collector));
    }
}
