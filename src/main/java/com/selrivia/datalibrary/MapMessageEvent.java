/*
 * Carries a message string plus a payload: each constructor sets message and at most one of a
 * string, a boolean, or a map of string keys to BigDecimal values. Fields not set by the chosen
 * constructor stay null or false, so a reader must know which payload goes with which message.
 */
package com.selrivia.datalibrary;

import java.math.BigDecimal;
import java.util.HashMap;

public class MapMessageEvent {

    private String message;
    private String data;
    private boolean aBoolean;
    private HashMap<String, BigDecimal> hashMap;

    public MapMessageEvent(String message) {
        this.message = message;
    }

    public MapMessageEvent(String message, String data) {
        this.message = message;
        this.data = data;
    }

    public MapMessageEvent(String message, boolean aBoolean) {
        this.message = message;
        this.aBoolean = aBoolean;
    }

    /**
     * Keeps the caller's map reference, so later changes to that map show through getHashMap.
     */
    public MapMessageEvent(String message, HashMap<String, BigDecimal> hashMap) {
        this.message = message;
        this.hashMap = hashMap;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public boolean isaBoolean() {
        return aBoolean;
    }

    public void setaBoolean(boolean aBoolean) {
        this.aBoolean = aBoolean;
    }

    public HashMap<String, BigDecimal> getHashMap() {
        return hashMap;
    }

    public void setHashMap(HashMap<String, BigDecimal> hashMap) {
        this.hashMap = hashMap;
    }
}
