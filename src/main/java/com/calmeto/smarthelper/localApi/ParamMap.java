/*
 * One shared raw HashMap, filled by the static add (which returns that map for chaining) and
 * emptied only by clears, so entries persist between callers.
 */
package com.calmeto.smarthelper.localApi;

import java.util.HashMap;

public class ParamMap extends HashMap {
    private volatile  static ParamMap mParamMap = new ParamMap();
    public static ParamMap add( String key, Object value){
        mParamMap.put(key,value);
        return mParamMap;
    }
    public static void clears(){
        mParamMap.clear();
    }

}
