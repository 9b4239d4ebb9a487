package com.calmeto.smarthelper.utils;

import java.util.List;

public class BleSdkEmptyUtil {

    /**
     * True for a null or empty list.
     */
    public static boolean isEmpty(List<?> list) {
        return list == null || list.isEmpty();
    }
}
