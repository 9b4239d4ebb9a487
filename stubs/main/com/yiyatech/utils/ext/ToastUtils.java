// Replacement of the unserved com.yiyatech.utils library (ToastUtils): short and long toasts over
// android.widget.Toast, one toast at a time, shown on the main thread from any calling thread.
package com.yiyatech.utils.ext;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

public class ToastUtils {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static Toast toast;

    public static void showToastSHORT(Context context, String text) {
        show(context, text, Toast.LENGTH_SHORT);
    }

    public static void showToastLONG(Context context, String text) {
        show(context, text, Toast.LENGTH_LONG);
    }

    /** Hides the toast shown last, if it is still on screen. */
    public static void cancelToast() {
        runOnMain(() -> {
            if (toast != null) {
                toast.cancel();
                toast = null;
            }
        });
    }

    private static void show(Context context, String text, int duration) {
        Context appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        runOnMain(() -> {
            // A new message replaces the one still showing instead of queueing behind it.
            if (toast != null) {
                toast.cancel();
            }
            toast = Toast.makeText(appContext, text, duration);
            toast.show();
        });
    }

    private static void runOnMain(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            MAIN.post(runnable);
        }
    }
}
