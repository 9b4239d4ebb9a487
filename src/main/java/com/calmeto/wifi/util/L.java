package com.calmeto.wifi.util;

import android.util.Log;

/**
 * Log helper: the one-argument forms log under TAG, the two-argument forms under the given tag.
 * Nothing is logged while isDebug is false.
 */
public class L {

    public static boolean isDebug = true;
    private static final String TAG = "calmeto_wifi";

    private L() {
    }

    public static void i(String msg) {
        if (isDebug) Log.i(TAG, msg);
    }

    public static void d(String msg) {
        if (isDebug) Log.d(TAG, msg);
    }

    public static void e(String msg) {
        if (isDebug) Log.e(TAG, msg);
    }

    public static void d(String tag, String msg) {
        if (isDebug) Log.d(tag, msg);
    }

    public static void e(String tag, String msg) {
        if (isDebug) Log.e(tag, msg);
    }
}
