/*
 * Field initializers run before the static block, so BASE_URL loses its empty default at class
 * load; type starts as PPR_URL (3).
 */
package com.selrivia.frame10.constants;

public class UrlConstant {

    public final static int RELEASE_NET = 1;
    public final static int TEST_OUTER_NET = 2;
    public final static int PPR_URL = 3;


    public static String BASE_URL = "";

    public static int type = PPR_URL;

    static {
        BASE_URL = "http://api.test.platform-a.example";
    }
}
