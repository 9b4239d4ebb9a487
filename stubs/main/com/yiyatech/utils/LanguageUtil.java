// Replacement of the unserved com.yiyatech.utils library (LanguageUtil): the current language.
package com.yiyatech.utils;

import java.util.Locale;

public class LanguageUtil {
    /** True when the default locale's language is Chinese. */
    public static boolean checkLanguageZh() {
        return "zh".equals(Locale.getDefault().getLanguage());
    }
}
