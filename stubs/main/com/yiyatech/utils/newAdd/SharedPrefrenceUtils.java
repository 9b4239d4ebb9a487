// Replacement of the unserved com.yiyatech.utils library (SharedPrefrenceUtils): string settings
// and flags kept in the app's private SharedPreferences file "yiyatech_config".
package com.yiyatech.utils.newAdd;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPrefrenceUtils {
    private static final String NAME = "yiyatech_config";

    private static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    /** Stores the value under the key; a null value removes the key. */
    public static void saveString(Context context, String key, String value) {
        preferences(context).edit().putString(key, value).apply();
    }

    /** The value stored under the key, or "" when none is stored. */
    public static String getString(Context context, String key) {
        return preferences(context).getString(key, "");
    }

    public static void saveBoolean(Context context, String key, boolean value) {
        preferences(context).edit().putBoolean(key, value).apply();
    }

    /** The flag stored under the key, or false when none is stored. */
    public static boolean getBoolean(Context context, String key) {
        return preferences(context).getBoolean(key, false);
    }
}
