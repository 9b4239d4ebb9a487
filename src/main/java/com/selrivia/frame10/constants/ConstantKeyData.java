/*
 * Holds one public constant string, BUGLY_APP_ID, fixed at class load.
 */
package com.selrivia.frame10.constants;

public class ConstantKeyData {
    // bugly
    public static final String BUGLY_APP_ID = "YOUR_BUGLY_APP_ID";
}
