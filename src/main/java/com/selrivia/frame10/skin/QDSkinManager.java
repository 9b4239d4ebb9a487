/*
 * Registers five numbered QMUI skins, each bound to a theme style, and restores the saved skin at
 * startup. When the isSwitchSystem flag is set, install swaps a green or blue skin for its light
 * or night twin to match the system night mode. It then saves the swapped index and the
 * isLightDark flag. changeSkin applies and stores an index; getCurrentSkin reads the active one
 * back from QMUI.
 */
package com.selrivia.frame10.skin;

import android.content.Context;
import android.content.res.Configuration;

import com.qmuiteam.qmui.skin.QMUISkinManager;
import com.selrivia.frame10.R;
import com.selrivia.frame10.frame.SmartLinkApplication;

public class QDSkinManager {
    public static final int SKIN_DEFAULT = 1;
    public static final int SKIN_GREEN_LIGHT = 2;
    public static final int SKIN_GREEN_NIGHT = 3;
    public static final int SKIN_BLUE_LIGHT = 4;
    public static final int SKIN_BLUE_NIGHT = 5;

    public static void install(Context context) {
        QMUISkinManager manager = QMUISkinManager.defaultInstance(context);
        manager.addSkin(SKIN_DEFAULT, R.style.AppTheme);
        manager.addSkin(SKIN_GREEN_LIGHT, R.style.app_skin_green_light);
        manager.addSkin(SKIN_GREEN_NIGHT, R.style.app_skin_green_night);
        manager.addSkin(SKIN_BLUE_LIGHT, R.style.app_skin_blue_light);
        manager.addSkin(SKIN_BLUE_NIGHT, R.style.app_skin_blue_night);

        // Saved index from preferences, applied unchanged unless following the system mode alters
        // it.
        int currentSkinIndex = QDPreferenceManager.getInstance(context).getSkinIndex();

        if (QDPreferenceManager.getInstance(context).getSkinIndexBoolean("isSwitchSystem")) {
            // Masks the night bits of uiMode; only UI_MODE_NIGHT_YES counts as dark.
            boolean isSystemDark = (context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES;
            // SKIN_DEFAULT has no light or night twin, so it passes through both branches
            // unchanged.
            int realCurrentSkin = currentSkinIndex;
            if (isSystemDark) {
                // 跟随系统深色模式，把浅色皮肤换成对应的深色皮肤，反之亦然
                if (currentSkinIndex == SKIN_GREEN_LIGHT) {
                    // Example: saved 2 (green light) with the system dark becomes 3 (green night).
                    realCurrentSkin = SKIN_GREEN_NIGHT;
                } else if (currentSkinIndex == SKIN_BLUE_LIGHT) {
                    realCurrentSkin = SKIN_BLUE_NIGHT;
                }
            } else {
                if (currentSkinIndex == SKIN_GREEN_NIGHT) {
                    realCurrentSkin = SKIN_GREEN_LIGHT;
                } else if (currentSkinIndex == SKIN_BLUE_NIGHT) {
                    realCurrentSkin = SKIN_BLUE_LIGHT;
                }
            }
            manager.changeSkin(realCurrentSkin);
            // Writes the index only when it changed, e.g. after 4 became 5, so the next start
            // begins from the swapped value.
            if (realCurrentSkin != currentSkinIndex) {
                // Uses the application context, which requires SmartLinkApplication.onCreate to
                // have set mApplication first.
                QDPreferenceManager.getInstance(SmartLinkApplication.getFrameApplicationContext()).setSkinIndex(realCurrentSkin);
            }
            // Stores the inverse of the dark check, so true means the system is in light mode.
            QDPreferenceManager.getInstance(context).setSkinIndexBoolean("isLightDark", !isSystemDark);
        } else {
            manager.changeSkin(currentSkinIndex);
        }
    }

    public static void changeSkin(int skinIndex) {
        // Applies the skin and then persists it, so install restores the same index on the next
        // start.
        QMUISkinManager.defaultInstance(SmartLinkApplication.getFrameApplicationContext()).changeSkin(skinIndex);
        QDPreferenceManager.getInstance(SmartLinkApplication.getFrameApplicationContext()).setSkinIndex(skinIndex);
    }

    public static int getCurrentSkin() {
        return QMUISkinManager.defaultInstance(SmartLinkApplication.getFrameApplicationContext()).getCurrentSkin();
    }
}
