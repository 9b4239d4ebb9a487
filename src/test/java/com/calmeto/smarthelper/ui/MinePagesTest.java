/*
 * Drives the Mine tab, the About Us and policy screens, the splash consent link and the home log
 * viewer through Robolectric. Each screen is checked by the intent it starts and the views it
 * shows. A PolicyWebServer serves a temporary folder for each test and records the paths the app
 * requests, so agreement text comes from files the test writes under DOCS. Helpers idle the main
 * looper after each step so posted work runs before assertions, and follow turns the last started
 * intent into a live activity.
 */
package com.calmeto.smarthelper.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calmeto.smarthelper.R;
import com.calmeto.smarthelper.testLog.LogsActivity;
import com.calmeto.smarthelper.ui.activity.MainActivity;
import com.calmeto.smarthelper.ui.activity.PolicyDetailActivity;
import com.calmeto.smarthelper.ui.activity.SplashActivity;
import com.calmeto.smarthelper.ui.activity.about_us.AboutUsActivity;
import com.calmeto.smarthelper.ui.activity.help_feedback.HelpFeedbackActivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Arrays;

import standin.policy.PolicyWebServer;

@RunWith(RobolectricTestRunner.class)
public class MinePagesTest {

    /**
     * Folder inside the served root where the agreement and policy documents are looked up; both
     * the expected URL and the expected request path embed it.
     */
    private static final String DOCS = "bin/PrivacyPolicy/SmartClientEss/";

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private PolicyWebServer server;

    /**
     * Runs after the TemporaryFolder rule has created the root, so the server serves an empty
     * folder until a test writes into it. pointJvmHere is what lets the app's requests reach this
     * server, as the getRequestedPaths checks rely on.
     */
    @Before
    public void startServer() throws Exception {
        server = PolicyWebServer.start(folder.getRoot());
        server.pointJvmHere();
    }

    /**
     * Stops the server first and then undoes pointJvmHere, so the next test starts with a fresh
     * server.
     */
    @After
    public void stopServer() {
        server.stop();
        server.resetJvm();
    }

    /**
     * Runs every task queued on the paused main looper; clicks and lifecycle steps post work that
     * would otherwise stay pending.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * getNextStartedActivity removes the intent from the queue, so each call consumes one launch;
     * a second click on the same screen needs its own call. setup takes the new activity through
     * create, start and resume.
     */
    private static <T extends Activity> T follow(Activity from, Class<T> cls) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), next.getComponent().getClassName());
        T activity = Robolectric.buildActivity(cls, next).setup().get();
        idle();
        return activity;
    }

    /**
     * Selecting navigation_mine switches the bottom navigation; the idle afterwards lets the
     * fragment change apply before its views are looked up.
     */
    private static MainActivity mineTab() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        ((BottomNavigationView) main.findViewById(R.id.nav_view)).setSelectedItemId(R.id.navigation_mine);
        idle();
        return main;
    }

    /** Lets the agreement request run until the WebView got its text or the request count is reached. */
    private void awaitAgreement(WebView webView, int requests) throws InterruptedException {
        // Polls for up to 100 rounds of 100 ms, about 10 s, idling each round so the download
        // callback can reach the WebView. It stops early once loadDataWithBaseURL was called or
        // the server has seen requests paths; with requests 4 it waits for the first attempt plus
        // three retries.
        for (int i = 0; i < 100; i++) {
            idle();
            if (shadowOf(webView).getLastLoadDataWithBaseURL() != null || server.getRequestedPaths().size() >= requests) {
                break;
            }
            Thread.sleep(100);
        }
        // A short real wait and one virtual second on the main looper let late callbacks, such as
        // a last retry or a dialog dismissal, finish before the caller asserts.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    @Test
    public void aboutUsOpensThePolicyPageAndTheServedAgreement() throws Exception {
        // Written before any screen opens, so the first and only request for the agreement finds
        // content.
        File agreement = new File(folder.getRoot(), DOCS + "SmartClient_ess_Privacy_Policy_Agreement_en_US.txt");
        agreement.getParentFile().mkdirs();
        Files.write(agreement.toPath(), "Terms\nof service".getBytes(StandardCharsets.UTF_8));

        MainActivity main = mineTab();
        main.findViewById(R.id.cl_about_us).performClick();
        AboutUsActivity about = follow(main, AboutUsActivity.class);
        assertEquals("1.6.1.5", ((TextView) about.findViewById(R.id.tv_version_number)).getText().toString());

        about.findViewById(R.id.cl_privacy_policy).performClick();
        PolicyDetailActivity policy = follow(about, PolicyDetailActivity.class);
        // The privacy policy row loads the hosted HTML page by URL, so it makes no request to the
        // server; the request list checked at the end holds only the agreement.
        assertEquals("https://policy.example/" + DOCS + "SmartClient_ess_Privacy_Policy_en_US.html",
                shadowOf((WebView) policy.findViewById(R.id.webView)).getLastLoadedUrl());

        // The same AboutUsActivity is clicked again; follow already consumed the policy launch, so
        // this launch is the next one in the queue.
        about.findViewById(R.id.cl_terms_service).performClick();
        PolicyDetailActivity terms = follow(about, PolicyDetailActivity.class);
        WebView webView = terms.findViewById(R.id.webView);
        awaitAgreement(webView, 1);
        ShadowWebView.LoadDataWithBaseURL loaded = shadowOf(webView).getLastLoadDataWithBaseURL();
        // The served newline comes back as a br tag, because the text is handed to the WebView as
        // HTML through loadDataWithBaseURL.
        assertEquals("Terms<br>of service", loaded.data);
        assertEquals(Arrays.asList("/" + DOCS + "SmartClient_ess_Privacy_Policy_Agreement_en_US.txt"), server.getRequestedPaths());
    }

    @Test
    public void failedAgreementFetchIsRetriedThreeTimesInEnglishThenLeftEmpty() throws Exception {
        // No agreement file is written, so every request fails; the activity is built directly
        // with EXTRA_POLICY false to take the agreement path.
        PolicyDetailActivity terms = Robolectric.buildActivity(PolicyDetailActivity.class,
                new Intent().putExtra(PolicyDetailActivity.EXTRA_POLICY, false)).setup().get();
        WebView webView = terms.findViewById(R.id.webView);
        awaitAgreement(webView, 4);
        // Four paths means one first request and three retries, with no fifth once the retries
        // end.
        assertEquals(4, server.getRequestedPaths().size());
        assertNull(shadowOf(webView).getLastLoadDataWithBaseURL());
        // The dialog exposed as baseDialog must be closed after the retries give up.
        assertFalse(terms.baseDialog.isShowing());
    }

    @Test
    public void stayTunedRowsToastAndHelpOpens() {
        MainActivity main = mineTab();
        main.findViewById(R.id.cl_upgrade_vip).performClick();
        assertEquals("Stay tuned", ShadowToast.getTextOfLatestToast());
        // Resetting between the two clicks ensures the second assertion sees a toast from
        // cl_products_buy, not the one left by cl_upgrade_vip.
        ShadowToast.reset();
        main.findViewById(R.id.cl_products_buy).performClick();
        assertEquals("Stay tuned", ShadowToast.getTextOfLatestToast());
        // Neither Stay tuned row started an activity.
        assertNull(shadowOf(main).getNextStartedActivity());

        main.findViewById(R.id.cl_help_feedback).performClick();
        HelpFeedbackActivity help = follow(main, HelpFeedbackActivity.class);
        assertEquals("Help & feedback", ((TextView) help.findViewById(R.id.title_text)).getText().toString());
    }

    @Test
    public void splashPolicyLinkOpensThePolicyScreen() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        TextView content = ShadowDialog.getLatestDialog().findViewById(R.id.content_read_tv);
        Spanned text = (Spanned) content.getText();
        ClickableSpan[] links = text.getSpans(0, text.length(), ClickableSpan.class);
        // In the default locale the consent text holds a single link.
        assertEquals(1, links.length);
        // Calling onClick directly runs the link's action without a touch event.
        links[0].onClick(content);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(PolicyDetailActivity.class.getName(), next.getComponent().getClassName());
        // The default false passed to getBooleanExtra makes this pass only if the extra was set to
        // true.
        assertTrue(next.getBooleanExtra(PolicyDetailActivity.EXTRA_POLICY, false));
    }

    @Test
    public void homeLogsShowsClearsAndExportsTheLogFile() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        // The log file is written after setup and before the click, so LogsActivity reads it when
        // it is created.
        File log = new File(main.getExternalFilesDir(null), "app_logs.txt");
        Files.write(log.toPath(), "first line\nsecond line\n".getBytes(StandardCharsets.UTF_8));

        RecyclerView diagnosis = main.findViewById(R.id.zdRecyclerView);
        // The first child of zdRecyclerView opens the log viewer.
        diagnosis.getChildAt(0).performClick();
        LogsActivity logs = follow(main, LogsActivity.class);
        TextView text = logs.findViewById(R.id.logsTextView);
        assertEquals("first line\nsecond line\n", text.getText().toString());

        // Export runs before clear because clearing deletes the source file; exactly one file must
        // appear in Downloads/AppLogs with the same two lines.
        logs.findViewById(R.id.exportLogs).performClick();
        File[] exported = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "AppLogs").listFiles();
        assertEquals(1, exported.length);
        assertEquals(Arrays.asList("first line", "second line"), Files.readAllLines(exported[0].toPath()));

        // Clearing empties the view and also removes the file on disk.
        logs.findViewById(R.id.tv_clear_log).performClick();
        assertEquals("", text.getText().toString());
        assertFalse(log.exists());
    }
}
