/*
 * Raw HashMap with one shared static instance; add puts an entry and returns that map for
 * chaining, and entries persist until clears.
 */
package com.selrivia.frame10.localApi;

import java.util.HashMap;

public class ParamMap  extends HashMap {
    public static volatile ParamMap mParamMap = new ParamMap();

    public static ParamMap add(String key, Object value) {
        mParamMap.put(key, value);
        return mParamMap;
    }
    public static void clears()
    {
        mParamMap.clear();
    }
}
