/*
 * Static helpers that show a short or long toast from text or a string resource, and do nothing
 * for a null context or an empty message. The latest toast is held in mToast so calcelToast can
 * hide it and drop the reference.
 */
package com.calmeto.smarthelper.view;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

public class BleSdkCommonToast {
    /**
     * These values equal Toast.LENGTH_SHORT and Toast.LENGTH_LONG, which Toast.makeText expects as
     * the duration.
     */
    private static final int LENGTH_SHORT = 0;
    private static final int LENGTH_LONG = 1;
    /**
     * This field is shared by all callers, and each new toast replaces it, so only the most recent
     * toast can be cancelled.
     */
    private static Toast mToast;

    private static void showToast(final Context context, final String str, final int duration) {
        if (context == null) return;
        // Toasts are shown on the UI thread. From any other thread the context must be an Activity
        // so runOnUiThread can be used, or the cast throws.
        // The toast shown is kept in mToast, so calcelToast can hide it.
        if (Looper.getMainLooper().getThread() == Thread.currentThread()) {
            mToast = Toast.makeText(context, str, duration);
            mToast.show();
        } else {
            ((Activity) context).runOnUiThread(() -> {
                mToast = Toast.makeText(context, str, duration);
                mToast.show();
            });
        }
    }

    public static void shortToast(Context context, int msgId) {
        if (context == null) return;
        // An empty resource string shows nothing; a msgId that is not a string resource makes
        // getString throw.
        String msg = context.getResources().getString(msgId);
        if (TextUtils.isEmpty(msg)) return;
        showToast(context, msg, LENGTH_SHORT);
    }


    public static void longToast(Context context, int msgId) {
        if (context == null) return;
        String msg = context.getResources().getString(msgId);
        if (TextUtils.isEmpty(msg)) return;
        showToast(context, msg, LENGTH_LONG);
    }

    public static void longToast(Context context, String msg) {
        if (context == null) return;
        if (TextUtils.isEmpty(msg)) return;
        showToast(context, msg, LENGTH_LONG);
    }

    public static void shortToast(Context context, String msg) {
        if (context == null) return;
        if (TextUtils.isEmpty(msg)) return;
        showToast(context, msg, LENGTH_SHORT);
    }

    /**
     * Does nothing when no toast is held. After cancelling, it clears the reference, so a second
     * call is a no-op.
     */
    public static void calcelToast() {
        if (mToast != null) {
            mToast.cancel();
            mToast = null;
        }
    }
}
