/*
 * Runs the Wi-Fi provisioning flow against a collector that offers two routers. MainActivity opens
 * FrontPageWiFiActivity, and Next opens WiFiConfigActivity. The router list and password lead
 * through WiFiConfigProcessActivity and NetworkConfigSuccessActivity, and network diagnosis ends
 * on WiFiSuccessActivity or WiFiDiagnosisActivity. The RxJava computation scheduler is replaced by
 * a TestScheduler, so timed steps advance only when a test moves the clock, while socket replies
 * arrive on real threads and are awaited with waitFor. Screens are chained with next, which waits
 * for the launch intent and builds the activity it names.
 */
package com.calmeto.wifi.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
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
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calmeto.smarthelper.R;
import com.calmeto.smarthelper.ui.activity.MainActivity;
import com.calmeto.wifi.service.ModbusTCPService;
import com.calmeto.wifi.util.ProtocolUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;
import standin.wifi.WifiCollectorStandIn;
import standin.wifi.WifiPhone;

@RunWith(RobolectricTestRunner.class)
public class WifiProvisioningTest {

    /**
     * Hotspot name of the collector, also expected as the current Wi-Fi name on the config and
     * success screens.
     */
    private static final String HOTSPOT = "AS150899991122";
    private final Application app = RuntimeEnvironment.getApplication();
    private final TestScheduler clock = new TestScheduler();
    private WifiCollectorStandIn collector;
    private ModbusTCPService service;

    @Before
    public void setUp() throws Exception {
        // Every Rx operator on the computation scheduler now runs on clock, so its delays fire
        // only through triggerActions or advanceTimeBy.
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> clock);
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        service = WifiPhone.provideService(app);
        collector = new WifiCollectorStandIn(HOTSPOT).start();
        // Office is added first with level -71 and Home second with -45, yet the list test expects
        // Home at position 0.
        collector.addRouter("Office", "office-pass", -71);
        collector.addRouter("Home", "secret123", -45);
        WifiPhone.join(app, HOTSPOT);
        // These static fields would otherwise keep what an earlier test loaded; the first test
        // waits for protocolName to be set afresh.
        ProtocolUtils.isLoadProtocolSucc = false;
        ProtocolUtils.protocolName = null;
    }

    @After
    public void tearDown() {
        service.onDestroy();
        collector.stop();
        // Puts back the default Rx schedulers so the clock does not leak into other tests.
        RxJavaPlugins.reset();
    }

    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // 400 rounds of 20 ms, about 8 s.
        waitFor(condition, 400);
    }

    /** rounds of 20 ms; a reply the collector leaves out times out after 5 s. */
    static void waitFor(BooleanSupplier condition, int rounds) throws InterruptedException {
        boolean met = false;
        // met is assigned inside the loop condition, so the assertion checks the last evaluation
        // and no idle runs after it turns true. 1200 rounds allow about 24 s, enough for three 5 s
        // timeouts.
        for (int i = 0; i < rounds && !(met = condition.getAsBoolean()); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(met);
    }

    /** ButterKnife's click debouncing is enabled again by a post to the main looper. */
    static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The same layout pass as the settings tests, so the view holder at position is bound before
     * it is read.
     */
    private static View item(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Reads the resource id the ImageView's drawable was created from, so icons compare directly
     * with R.mipmap ids.
     */
    private static int icon(Activity activity, int id) {
        return shadowOf(((ImageView) activity.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    private static <T extends Activity> T next(Activity from, Class<T> expected) throws InterruptedException {
        // A one-element array holds the intent because the lambda can only write into an
        // effectively final holder.
        Intent[] intent = new Intent[1];
        waitFor(() -> (intent[0] = shadowOf(from).getNextStartedActivity()) != null);
        assertEquals(expected.getName(), intent[0].getComponent().getClassName());
        return Robolectric.buildActivity(expected, intent[0]).setup().get();
    }

    /** Home -> Wi-Fi provisioning -> (linked to the collector) Next -> router settings. */
    private WiFiConfigActivity openRouterSettings() throws Exception {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView tools = home.findViewById(R.id.pwRecyclerView);
        // The loop checks every item and clicks each one whose text matches wifi_provisioning.
        for (int i = 0; i < tools.getAdapter().getItemCount(); i++) {
            View view = item(tools, i);
            if (home.getString(R.string.wifi_provisioning).equals(((TextView) view.findViewById(R.id.tv_content)).getText().toString())) {
                click(view);
            }
        }
        FrontPageWiFiActivity front = next(home, FrontPageWiFiActivity.class);
        // Next is clicked only once the service reports isCollectorConnection() == 0.
        waitFor(() -> service.isCollectorConnection() == 0);
        click(front.findViewById(R.id.next_step));
        WiFiConfigActivity config = next(front, WiFiConfigActivity.class);
        assertEquals(HOTSPOT, ((TextView) config.findViewById(R.id.tv_current_wifi)).getText().toString());
        return config;
    }

    @Test
    public void pickedRouterAndPasswordReachTheCollectorAndEndOnSuccess() throws Exception {
        WiFiConfigActivity config = openRouterSettings();
        // Next also asked the collector for its device protocols: 0230 is read with 0942.json.
        waitFor(() -> "0942.json".equals(ProtocolUtils.protocolName));
        click(config.findViewById(R.id.iv_browse_wifi));
        // Peeking leaves the intent queued for next() and keeps it for receiveResult below, which
        // needs the request intent to route the list's answer back.
        Intent listIntent = shadowOf(config).peekNextStartedActivityForResult().intent;
        WiFiListActivity list = next(config, WiFiListActivity.class);
        RecyclerView routers = list.findViewById(R.id.recycler_router_list);
        // The list fills asynchronously from the collector's reply, with both routers.
        waitFor(() -> routers.getAdapter().getItemCount() == 2);
        assertEquals("Home", ((TextView) item(routers, 0).findViewById(R.id.tv_wifi_name)).getText().toString());
        click(item(routers, 0));
        assertTrue(list.isFinishing());
        // Clicking a router finishes the list with a result, and receiveResult hands that code and
        // intent to config, since the two activities were built separately.
        shadowOf(config).receiveResult(listIntent, shadowOf(list).getResultCode(), shadowOf(list).getResultIntent());
        assertEquals("Home", ((EditText) config.findViewById(R.id.et_router_input)).getText().toString());

        ((EditText) config.findViewById(R.id.et_pwd_input)).setText("secret123");
        click(config.findViewById(R.id.tv_confirm));
        WiFiConfigProcessActivity process = next(config, WiFiConfigProcessActivity.class);
        // triggerActions runs the actions already due at the clock's current time without
        // advancing it, letting the process screen move on.
        clock.triggerActions();
        NetworkConfigSuccessActivity configured = next(process, NetworkConfigSuccessActivity.class);
        // The collector got the picked SSID and password and joined Home.
        assertEquals("Home", collector.givenSsid());
        assertEquals("secret123", collector.givenPassword());
        assertEquals("Home", collector.router());

        // The collector restarts; after the wait the phone is on its hotspot again and checks.
        clock.advanceTimeBy(30, TimeUnit.SECONDS);
        // After 30 virtual seconds, the idle runs the resulting main-thread work, which opens the
        // system Wi-Fi settings.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(android.provider.Settings.ACTION_WIFI_SETTINGS, shadowOf(configured).getNextStartedActivity().getAction());
        click(configured.findViewById(R.id.tv_network_diagnosis));
        WiFiSuccessActivity success = next(configured, WiFiSuccessActivity.class);
        assertEquals(HOTSPOT, ((TextView) success.findViewById(R.id.wifi)).getText().toString());
        click(success.findViewById(R.id.tv_back_to_front));
        // Back to front finishes both the success screen and the config screen it started from.
        assertTrue(success.isFinishing());
        assertTrue(config.isFinishing());
    }

    @Test
    public void sevenCharacterPasswordIsRefused() throws Exception {
        WiFiConfigActivity config = openRouterSettings();
        ((EditText) config.findViewById(R.id.et_router_input)).setText("Home");
        ((EditText) config.findViewById(R.id.et_pwd_input)).setText("1234567");
        click(config.findViewById(R.id.tv_confirm));
        // Seven characters are refused: no screen starts and the router_pwd_cannot_smaller_char
        // toast is shown.
        assertNull(shadowOf(config).getNextStartedActivity());
        assertEquals(config.getString(R.string.router_pwd_cannot_smaller_char), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void routerLinkDownEndsOnDiagnosisWithThatLinkMarked() throws Exception {
        WiFiConfigActivity config = openRouterSettings();
        // Diagnosis runs before any router was configured, so the collector is on no router.
        click(config.findViewById(R.id.tv_network_diagnosis));
        WiFiDiagnosisActivity diagnosis = next(config, WiFiDiagnosisActivity.class);
        // The device-collector link shows five_by_five and the collector-router link zero_by_zero;
        // the screen stays open under the networking_failure title.
        assertEquals(R.mipmap.five_by_five, shadowOf(((ImageView) diagnosis.findViewById(R.id.iv_device_bt_collector)).getDrawable()).getCreatedFromResId());
        assertEquals(R.mipmap.zero_by_zero, shadowOf(((ImageView) diagnosis.findViewById(R.id.iv_collector_bt_router)).getDrawable()).getCreatedFromResId());
        assertEquals(config.getString(R.string.networking_failure), ((TextView) diagnosis.findViewById(R.id.tv_main_title)).getText().toString());
        assertFalse(diagnosis.isFinishing());
    }

    @Test
    public void networkCheckFollowsTheLatestReply() throws Exception {
        WiFiConfigActivity config = openRouterSettings();
        ((EditText) config.findViewById(R.id.et_router_input)).setText("Home");
        ((EditText) config.findViewById(R.id.et_pwd_input)).setText("secret123");
        click(config.findViewById(R.id.tv_confirm));
        WiFiConfigProcessActivity process = next(config, WiFiConfigProcessActivity.class);
        clock.triggerActions();
        next(process, NetworkConfigSuccessActivity.class);
        // On the router and online: the check passes. Then the router loses the cloud.
        click(config.findViewById(R.id.tv_network_diagnosis));
        // Diagnosis is started from config, which stays alive under the later screens; each click
        // queries again, so setCloudReachable between clicks changes the next outcome.
        next(config, WiFiSuccessActivity.class);
        collector.setCloudReachable(false);
        click(config.findViewById(R.id.tv_network_diagnosis));
        WiFiDiagnosisActivity diagnosis = next(config, WiFiDiagnosisActivity.class);
        // With the cloud unreachable, the router-cloud link is marked zero_by_zero.
        assertEquals(R.mipmap.zero_by_zero, icon(diagnosis, R.id.iv_router_bt_cloud));
        // The cloud is back: checking again on the diagnosis page ends on the success page.
        collector.setCloudReachable(true);
        // Re-diagnosis queries again from the diagnosis page and, with the cloud back, ends on the
        // success page.
        click(diagnosis.findViewById(R.id.tv_re_diagnosis));
        next(diagnosis, WiFiSuccessActivity.class);
    }

    @Test
    public void reDiagnosisMarksALinkThatFailedAgain() throws Exception {
        // As opened after a check with the collector on a router; the collector has lost it since.
        Intent intent = new Intent(app, WiFiDiagnosisActivity.class).putExtra("wifi_name", HOTSPOT)
                .putExtra("isOne", true).putExtra("isTwo", true);
        // Built directly with the wifi_name, isOne and isTwo extras; the collector was never given
        // a router in this test.
        WiFiDiagnosisActivity diagnosis = Robolectric.buildActivity(WiFiDiagnosisActivity.class, intent).setup().get();
        waitFor(() -> service.isCollectorConnection() == 0);
        // At opening, the collector-router icon shows five_by_five even though the collector has
        // no router; only re-diagnosis turns it to zero_by_zero.
        assertEquals(R.mipmap.five_by_five, icon(diagnosis, R.id.iv_collector_bt_router));
        click(diagnosis.findViewById(R.id.tv_re_diagnosis));
        waitFor(() -> icon(diagnosis, R.id.iv_collector_bt_router) == R.mipmap.zero_by_zero);
    }

    @Test
    public void routerListQueriesThatTimeOutCloseTheLoadingDialog() throws Exception {
        WiFiConfigActivity config = openRouterSettings();
        // With answering false the collector leaves replies out, so each query runs into its
        // timeout.
        collector.answering = false;
        click(config.findViewById(R.id.iv_browse_wifi));
        WiFiListActivity list = next(config, WiFiListActivity.class);
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());
        // The version query times out three times.
        waitFor(() -> list.getString(R.string.link_collector_result_tip_timeout).equals(ShadowToast.getTextOfLatestToast()), 1200);
        assertFalse(loading.isShowing());

        // Refresh: version 1.5 asks before listing, and the list query times out three times.
        collector.setVersion("V1.5");
        // Replies resume so the version query succeeds; with V1.5 that answer raises a new dialog
        // before listing, detected as a dialog other than loading.
        collector.answering = true;
        click(list.findViewById(R.id.tv_refresh));
        waitFor(() -> ShadowDialog.getLatestDialog() != loading);
        // Replies stop again before submit, so only the list query times out three times, and the
        // latest dialog's content must become link_query_wifi_list_callback_empty.
        collector.answering = false;
        click(ShadowDialog.getLatestDialog().findViewById(R.id.common_dialog_submit));
        waitFor(() -> list.getString(R.string.link_query_wifi_list_callback_empty).equals(
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.common_dialog_content)).getText().toString()), 1200);
        // The original loading dialog stays closed through the refresh.
        assertFalse(loading.isShowing());
    }
}
