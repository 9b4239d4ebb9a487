/*
 * Reads the device's primary locale as a language_country string, keeps it if it is exactly zh_CN,
 * and otherwise returns either that string or en_US depending on the caller's flag.
 */
package com.calmeto.smarthelper.utils;

import android.content.Context;
import android.os.Build;

import java.util.Locale;

public class LanguageUtils {
    public static String LANGUAGE_EN    = "en_US";
    public static String LANGUAGE_ZH    = "zh_CN";
    public static String LANGUAGE_ZH_TW = "zh_TW";
    public static String LANGUAGE_ZH_HK = "zh_HK";
    public static String LANGUAGE_ZH_MO = "zh_MO";
    public static String LANGUAGE_ES    = "es_ES";
    public static String LANGUAGE_PT    = "pt_BR";
    public static String LANGUAGE_SV    = "sv_SE";

    /**
     * 当前语言
     * @param context :  上下文
     * @return : 语言
     */
    public static String getLanguage(Context context,boolean useEnglishByDefault) {
        // A null context returns en_US without touching any resources.
        String language = LANGUAGE_EN;
        if (null == context) {
            return language;
        }
        Locale locale;
        // Android N and later expose a locale list whose first entry is the preferred one; older
        // releases only have the single locale field.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            locale = context.getResources().getConfiguration().getLocales().get(0);
        } else {
            locale = context.getResources().getConfiguration().locale;
        }
        if (null != locale) {
            // Chinese in Taiwan gives zh_TW, while a locale without a country gives a trailing
            // underscore such as en_.
            language = locale.getLanguage() + "_" + locale.getCountry();
        }
        // With useEnglishByDefault false, values such as zh_TW or pt_BR are returned unchanged.
        if (language.equals(LANGUAGE_ZH)) {
            language = LANGUAGE_ZH;
        } else if (useEnglishByDefault) {//其他国家默认都是英语 除了中国
            language = LANGUAGE_EN;
        }
        return language;
    }
}
