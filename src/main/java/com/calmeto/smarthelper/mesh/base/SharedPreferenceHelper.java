/*
 * Reads two mesh settings from the private "mesh_settings" preferences file. The log switch
 * defaults to false. The extend bearer mode is stored as an int and defaults to the mode of
 * ExtendBearerMode.NONE. Nothing here writes these keys.
 */
package com.calmeto.smarthelper.mesh.base;

import android.content.Context;
import android.content.SharedPreferences;

import com.telink.ble.mesh.core.networking.ExtendBearerMode;

/**
 * The mesh screens' settings, kept in their own preferences file.
 */
public class SharedPreferenceHelper {

    private static final String DEFAULT_NAME = "mesh_settings";
    private static final String KEY_LOG_ENABLE = "log_enable";
    private static final String KEY_EXTEND_BEARER_MODE = "extend_bearer_mode";

    public static boolean isLogEnable(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(DEFAULT_NAME, Context.MODE_PRIVATE);
        return sharedPreferences.getBoolean(KEY_LOG_ENABLE, false);
    }

    public static ExtendBearerMode getExtendBearerMode(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(DEFAULT_NAME, Context.MODE_PRIVATE);
        // The stored int is turned back into an enum by ExtendBearerMode.getByMode; what an
        // unknown int maps to is decided by that method.
        return ExtendBearerMode.getByMode(sharedPreferences.getInt(KEY_EXTEND_BEARER_MODE, ExtendBearerMode.NONE.mode));
    }
}
