// Replacement of the unserved com.yiyatech.utils library (SystemUtils): activity helpers.
package com.yiyatech.utils.newAdd;

import android.app.Activity;

public class SystemUtils {
    /**
     * Finishes an activity kept in a static field by the screen flow. A screen that was never
     * opened (null) or is already closing is left alone.
     */
    public static void setActivityFinish(Activity activity) {
        if (activity != null && !activity.isFinishing()) {
            activity.finish();
        }
    }
}
