/*
 * Static logging front end: i writes to Android's log at info level while isOpen is true, and each
 * d overload forwards to Logcat under one fixed tag whatever tag is passed.
 */
package com.calmeto.smarthelper.testLog;

import android.util.Log;

public class BleXLog {
    public static boolean isOpen = true;//是否打印xlog
    public BleXLog() {
    }


    public static void i(String msg) {
        if (isOpen) {
            Log.i("Contract.TAG", msg);
        }

    }

    public static void d(String TAG, String msg) {
        Logcat.d("xuzz",msg);
    }
    public static void d(String msg) {
        Logcat.d("xuzz",msg);
    }

    public static void d(String TAG,Object object) {
        Logcat.d("xuzz",object);
    }
}
