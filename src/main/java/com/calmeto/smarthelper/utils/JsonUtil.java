package com.calmeto.smarthelper.utils;

import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonUtil extends JSONObject {

    /**
     * One shared instance gathers the keys of the request being built, and a repeated key
     * overwrites the earlier value. getBody takes them and starts a new, empty one.
     */
    private static volatile JsonUtil jsonUtil = new JsonUtil();


    public static JsonUtil add(String key, Object value) {
        try {
            jsonUtil.put(key, value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonUtil;
    }

    public static JsonUtil addMap(Map<String, Object> map) {
        try {
            // A JSONException ends the loop, so keys after the failing one are not added.
            for (String key : map.keySet()) {
                jsonUtil.put(key, map.get(key));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonUtil;
    }

    public static RequestBody getBody() {
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonUtil.toString());
        jsonUtil = new JsonUtil();
        return body;
    }
}
