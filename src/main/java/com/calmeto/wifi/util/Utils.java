package com.calmeto.wifi.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.provider.Settings;
import android.text.TextUtils;

import com.calmeto.wifi.R;

import java.util.Locale;

/**
 * Helpers of the Wi-Fi provisioning screens: dialogs, the SSID form, the UI language and the
 * collector's firmware level.
 */
public class Utils {

    /**
     * Collector versions below this cannot report the routers they see: the user types the SSID.
     */
    public static final String MIN_VERSION_WIFI_LIST = "1.2";
    /**
     * Collector versions from MIN_VERSION_WIFI_LIST up to (not including) this one report the
     * list, but only after the user has been told the firmware is old.
     */
    public static final String CURRENT_VERSION_WIFI_LIST = "2.0";

    private Utils() {
    }

    /**
     * Strips one pair of surrounding double quotes, as WifiInfo.getSSID() adds them. null stays
     * null.
     */
    public static String trimSSIDQuato(String ssid) {
        if (ssid != null && ssid.length() >= 2 && ssid.startsWith("\"") && ssid.endsWith("\"")) {
            return ssid.substring(1, ssid.length() - 1);
        }
        return ssid;
    }

    /**
     * Level of the collector firmware for the router list: 0 = too old (or unreadable), the list
     * cannot be asked for; 2 = old, ask after a warning; 3 = current. The version is dotted
     * numbers, an optional leading "V"/"v" allowed, e.g. "2.1.0".
     */
    public static int checkCollectorVerLevel(String version) {
        int[] ver = parseVersion(version);
        if (ver == null) {
            return 0;
        }
        if (compareVersion(ver, parseVersion(MIN_VERSION_WIFI_LIST)) < 0) {
            return 0;
        }
        if (compareVersion(ver, parseVersion(CURRENT_VERSION_WIFI_LIST)) < 0) {
            return 2;
        }
        return 3;
    }

    private static int[] parseVersion(String version) {
        if (TextUtils.isEmpty(version)) {
            return null;
        }
        String v = version.trim();
        if (v.startsWith("V") || v.startsWith("v")) {
            v = v.substring(1);
        }
        String[] parts = v.split("\\.");
        int[] numbers = new int[parts.length];
        try {
            for (int i = 0; i < parts.length; i++) {
                numbers[i] = Integer.parseInt(parts[i].trim());
            }
        } catch (NumberFormatException e) {
            return null;
        }
        return numbers;
    }

    private static int compareVersion(int[] a, int[] b) {
        for (int i = 0; i < Math.max(a.length, b.length); i++) {
            int x = i < a.length ? a[i] : 0;
            int y = i < b.length ? b[i] : 0;
            if (x != y) {
                return x < y ? -1 : 1;
            }
        }
        return 0;
    }

    /**
     * True when the app shows Chinese (language "zh" in the current configuration).
     */
    public static boolean isZh(Context context) {
        Locale locale = context.getResources().getConfiguration().locale;
        return locale != null && "zh".equals(locale.getLanguage());
    }

    /**
     * Shows the dialog unless it is null, already showing, or its activity is finishing.
     */
    public static void showDialog(Dialog dialog) {
        if (dialog == null || dialog.isShowing()) {
            return;
        }
        Activity activity = findActivity(dialog.getContext());
        if (activity != null && (activity.isFinishing() || activity.isDestroyed())) {
            return;
        }
        dialog.show();
    }

    /**
     * Dismisses the dialog if it is showing.
     */
    public static void dismissDialog(Dialog dialog) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * Tells the user the phone is not on the collector's Wi-Fi hotspot. Confirm opens the
     * system Wi-Fi settings to join it.
     */
    public static void showErrorDialog(Context context) {
        CommonDialog dialog = new CommonDialog(context, R.style.CommonDialog,
                context.getString(R.string.wifi_not_connect_collector), (d, confirm) -> {
            if (confirm) {
                Intent intent = new Intent(Settings.ACTION_WIFI_SETTINGS);
                if (!(context instanceof Activity)) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }
                context.startActivity(intent);
            }
            d.dismiss();
        });
        dialog.setPositiveButton(context.getString(R.string.go_wifi_setting));
        showDialog(dialog);
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
