// Replacement of the unserved com.yiyatech.utils library (StringUtils): string checks.
package com.yiyatech.utils.ext;

public class StringUtils {
    /** True for null and for the empty string. */
    public static boolean isEmpty(String text) {
        return text == null || text.length() == 0;
    }
}
