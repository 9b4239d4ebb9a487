// Replacement of the unserved com.yiyatech.utils library (RegularNewUtils): regular-expression checks.
package com.yiyatech.utils.ext;

import java.util.regex.Pattern;

public class RegularNewUtils {
    private static final Pattern CHINESE = Pattern.compile("[\\u4e00-\\u9fa5]");

    /** True when the text contains at least one Chinese (CJK unified) character. */
    public static boolean isChz(String text) {
        return text != null && CHINESE.matcher(text).find();
    }
}
