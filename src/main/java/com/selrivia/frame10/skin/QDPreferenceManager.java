package com.selrivia.frame10.skin;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Keeps the chosen skin index and the skin switches ("isSwitchSystem", "isLightDark") in the
 * app's private SharedPreferences.
 */
public class QDPreferenceManager {
    private static final String PREFERENCE_NAME = "qd_skin";
    private static final String KEY_SKIN_INDEX = "skinIndex";
    private final SharedPreferences mPreferences;

    private QDPreferenceManager(Context context) {
        mPreferences = context.getApplicationContext().getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
    }

    /** A light view of the preferences; the platform keeps one SharedPreferences per name. */
    public static QDPreferenceManager getInstance(Context context) {
        return new QDPreferenceManager(context);
    }

    /** The saved skin, or QDSkinManager.SKIN_DEFAULT when none was saved. */
    public int getSkinIndex() {
        return mPreferences.getInt(KEY_SKIN_INDEX, QDSkinManager.SKIN_DEFAULT);
    }

    public void setSkinIndex(int index) {
        mPreferences.edit().putInt(KEY_SKIN_INDEX, index).apply();
    }

    public boolean getSkinIndexBoolean(String key) {
        return mPreferences.getBoolean(key, false);
    }

    public void setSkinIndexBoolean(String key, boolean value) {
        mPreferences.edit().putBoolean(key, value).apply();
    }
}
