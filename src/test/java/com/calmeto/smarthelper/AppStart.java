package com.calmeto.smarthelper;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telink.ble.mesh.simulation.SimulatedMesh;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import standin.ble.BleDtuStandIn;
import standin.policy.PolicyWebServer;
import standin.wifi.WifiCollectorStandIn;
import standin.wifi.WifiPhone;

/**
 * Starts the app as a phone would (not a test: run it with the README's start command): the
 * Application and the launcher activity from the manifest, lets the main looper run, follows the
 * activities the app starts and writes a PNG of the last screen, with its dialog, to
 * target/screens/start.png. -Dstart.qualifiers (e.g. zh-rCN) sets the phone's locale or screen;
 * -Dstart.agree=true taps "agree" on the consent dialog first;
 * -Dstart.tool="NAME" also taps that tool on the home screen. The stand-ins are there as on a
 * bench: two BLE DTUs and a headset in radio range, the phone on the Wi-Fi hotspot of a collector,
 * two mesh lights to provision, and with -Dstart.policyDocs=DIR the policy server serving DIR.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        standIns();
        if (System.getProperty("start.qualifiers") != null) {
            RuntimeEnvironment.setQualifiers(System.getProperty("start.qualifiers"));
        }
        String tool = System.getProperty("start.tool");
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity activity = launch(intent);
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing() && (tool != null || Boolean.getBoolean("start.agree"))) {
            dialog.findViewById(R.id.submit).performClick();
            dialog = null;
        }
        for (int i = 0; i < 5; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next == null) {
                break;
            }
            activity = launch(next);
            dialog = null;
        }
        if (tool != null) {
            tapTool(activity.getWindow().getDecorView(), tool);
            for (int i = 0; i < 5; i++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
                Intent next = shadowOf(activity).getNextStartedActivity();
                if (next == null) {
                    break;
                }
                activity = launch(next);
            }
            dialog = ShadowDialog.getLatestDialog();
        }
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        root.draw(canvas);
        if (dialog != null && dialog.isShowing()) {
            View dialogView = dialog.getWindow().getDecorView();
            canvas.drawColor(Color.argb(110, 0, 0, 0));
            canvas.translate((root.getWidth() - dialogView.getWidth()) / 2f, (root.getHeight() - dialogView.getHeight()) / 2f);
            dialogView.draw(canvas);
        }
        File out = new File("target/screens/start.png");
        out.getParentFile().mkdirs();
        try (FileOutputStream os = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
        }
        System.out.println("Screen of " + activity.getClass().getName() + " written to " + out.getAbsolutePath());
    }

    private static void standIns() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        BleDtuStandIn.startDefault(app);
        WifiCollectorStandIn collector = new WifiCollectorStandIn("AS150899991122");
        collector.addRouter("Office", "office-pass", -48);
        collector.addRouter("Workshop", "workshop-pass", -71);
        collector.start();
        WifiPhone.provideService(app);
        WifiPhone.join(app, "AS150899991122");
        SimulatedMesh.offerDevice("A4:C1:38:00:00:01", 0x0101, 2);
        SimulatedMesh.offerDevice("A4:C1:38:00:00:02", 0x0101, 2);
        String docs = System.getProperty("start.policyDocs");
        if (docs != null) {
            PolicyWebServer.start(new File(docs)).pointJvmHere();
        }
    }

    /** Taps the home screen's tool whose name is name. */
    private static void tapTool(View view, String name) {
        if (view instanceof RecyclerView) {
            RecyclerView list = (RecyclerView) view;
            for (int i = 0; i < list.getChildCount(); i++) {
                TextView text = list.getChildAt(i).findViewById(R.id.tv_content);
                if (text != null && name.contentEquals(text.getText())) {
                    list.getChildAt(i).performClick();
                    return;
                }
            }
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                tapTool(((ViewGroup) view).getChildAt(i), name);
            }
        }
    }

    private static Activity launch(Intent intent) throws ClassNotFoundException {
        @SuppressWarnings("unchecked")
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, intent).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return controller.get();
    }
}
