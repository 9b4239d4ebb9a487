package com.calmeto.smarthelper.testLog;

import java.util.Arrays;

/**
 * Text helpers of Logcat.
 */
public class LogCatUtils {

    public static boolean isEmpty(CharSequence str) {
        return str == null || str.length() == 0;
    }

    /**
     * The object as text: arrays element by element, null as "null".
     */
    public static String toString(Object object) {
        if (object == null) {
            return "null";
        }
        if (object instanceof Object[]) {
            return Arrays.deepToString((Object[]) object);
        }
        if (object instanceof byte[]) {
            return Arrays.toString((byte[]) object);
        }
        if (object instanceof int[]) {
            return Arrays.toString((int[]) object);
        }
        return object.toString();
    }
}
