/*
 * Follows app start from the launcher intent. SplashActivity shows a consent dialog on first
 * launch and a second dialog after a refusal. It opens MainActivity once consent is stored in
 * shared preferences under USER_AGREE_STATE. Each test starts with no stored consent unless it
 * saves one first, and the last test checks the bottom navigation switch from home to Mine.
 */
package com.calmeto.smarthelper.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import com.calmeto.smarthelper.R;
import com.calmeto.smarthelper.ui.activity.MainActivity;
import com.calmeto.smarthelper.ui.activity.PolicyDetailActivity;
import com.calmeto.smarthelper.ui.activity.SplashActivity;
import com.calmeto.smarthelper.view.AgreementAndPolicyDialog;
import com.calmeto.smarthelper.view.AgreementAndPolicyDialogFirst;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.yiyatech.utils.newAdd.SharedPrefrenceUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class StartChainTest {

    /**
     * Resolves the launcher intent through the package manager, so each test also checks that the
     * manifest makes SplashActivity the entry point.
     */
    private SplashActivity launch() {
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        assertEquals(SplashActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(SplashActivity.class, intent).setup().get();
    }

    /**
     * Idles the main looper after the click so the dialog's handlers and any activity start run
     * before the checks.
     */
    private static void click(Dialog dialog, int id) {
        dialog.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Consumes the next started intent and checks only its target class.
     */
    private static void assertOpened(SplashActivity splash, Class<?> cls) {
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(cls.getName(), next.getComponent().getClassName());
    }

    @Test
    public void firstLaunchAsksConsentAndAgreeingOpensMain() {
        SplashActivity splash = launch();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof AgreementAndPolicyDialogFirst);
        // While the dialog waits, nothing has been started.
        assertNull(shadowOf(splash).getNextStartedActivity());

        click(dialog, R.id.submit);
        // Agreeing stores consent, starts MainActivity and finishes the splash, all checked after
        // one click.
        assertTrue(SharedPrefrenceUtils.getBoolean(splash, SplashActivity.USER_AGREE_STATE));
        assertOpened(splash, MainActivity.class);
        assertTrue(splash.isFinishing());
    }

    @Test
    @Config(qualifiers = "zh-rCN")
    public void chineseFirstLaunchLinksAgreementAndPolicyAndAgreeingOpensMain() {
        // Under the zh-rCN qualifier the consent text carries two links, each checked by the exact
        // text its span covers.
        SplashActivity splash = launch();
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView content = dialog.findViewById(R.id.content_read_tv);
        Spanned text = (Spanned) content.getText();
        ClickableSpan[] links = text.getSpans(0, text.length(), ClickableSpan.class);
        assertEquals(2, links.length);
        assertEquals("《用户协议》", text.subSequence(text.getSpanStart(links[0]), text.getSpanEnd(links[0])).toString());
        assertEquals("《隐私政策》", text.subSequence(text.getSpanStart(links[1]), text.getSpanEnd(links[1])).toString());

        // The agreement opens in PolicyDetailActivity (its zh_CN document); the policy, in Chinese,
        // as the hosted page in a browser.
        links[0].onClick(content);
        Intent agreement = shadowOf(splash).getNextStartedActivity();
        assertEquals(PolicyDetailActivity.class.getName(), agreement.getComponent().getClassName());
        // The default true makes this pass only if EXTRA_POLICY was set to false, the agreement
        // path.
        assertFalse(agreement.getBooleanExtra(PolicyDetailActivity.EXTRA_POLICY, true));
        // getPolicyUrl with false and "html" must pick the zh_CN document in this locale.
        assertTrue(PolicyDetailActivity.getPolicyUrl(splash, false, "html").endsWith("_zh_CN.html"));
        links[1].onClick(content);
        Intent policy = shadowOf(splash).getNextStartedActivity();
        // The policy link opens an external view intent rather than PolicyDetailActivity.
        assertEquals(Intent.ACTION_VIEW, policy.getAction());
        assertTrue(policy.getDataString().endsWith("PrivatePolicy.html"));

        // The dialog is still showing after both links were followed, so agreeing still opens
        // MainActivity.
        click(dialog, R.id.submit);
        assertOpened(splash, MainActivity.class);
    }

    @Test
    public void refusingOnceShowsSecondDialogWhoseAgreeOpensMain() {
        SplashActivity splash = launch();
        // Cancel on the first dialog leaves consent unset and shows AgreementAndPolicyDialog
        // instead.
        click(ShadowDialog.getLatestDialog(), R.id.cancel);
        Dialog second = ShadowDialog.getLatestDialog();
        assertTrue(second instanceof AgreementAndPolicyDialog);
        assertFalse(SharedPrefrenceUtils.getBoolean(splash, SplashActivity.USER_AGREE_STATE));

        // Agreeing on the second dialog has the same effect as on the first.
        click(second, R.id.submit);
        assertTrue(SharedPrefrenceUtils.getBoolean(splash, SplashActivity.USER_AGREE_STATE));
        assertOpened(splash, MainActivity.class);
    }

    @Test
    public void laterLaunchSkipsDialogsAndOpensMainAfterSplash() {
        // Saving consent beforehand makes the splash skip both dialogs.
        SharedPrefrenceUtils.saveBoolean(RuntimeEnvironment.getApplication(), SplashActivity.USER_AGREE_STATE, true);
        SplashActivity splash = launch();
        assertNull(ShadowDialog.getLatestDialog());
        // MainActivity starts only after a delay, so nothing is queued before the looper's clock
        // moves.
        assertNull(shadowOf(splash).getNextStartedActivity());
        // 400 ms of virtual time is enough for the delayed start to run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        assertOpened(splash, MainActivity.class);
    }

    @Test
    public void mainOpensOnHomeAndMineTabShowsVersion() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // pwRecyclerView belongs to the home tab, so it is shown first and hidden after the switch
        // to Mine.
        assertTrue(main.findViewById(R.id.pwRecyclerView).isShown());

        ((BottomNavigationView) main.findViewById(R.id.nav_view)).setSelectedItemId(R.id.navigation_mine);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(main.findViewById(R.id.pwRecyclerView).isShown());
        assertEquals("1.6.1.5", ((TextView) main.findViewById(R.id.tv_version_number)).getText().toString());
    }
}
