// Stand-in of the Telink SIG-mesh SDK's logger (not served): writes to logcat and, while recording
// is enabled, keeps the lines in memory.
package com.telink.ble.mesh.util;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class MeshLogger {
    public static final String DEFAULT_TAG = "SIG-Mesh";

    private static boolean record = false;
    private static final List<String> logRecords = new ArrayList<>();

    public static void enableRecord(boolean enable) {
        record = enable;
    }

    public static void log(String msg) {
        d(msg);
    }

    public static void d(String msg) {
        Log.d(DEFAULT_TAG, msg);
        save("D", msg);
    }

    public static void e(String msg) {
        Log.e(DEFAULT_TAG, msg);
        save("E", msg);
    }

    private static synchronized void save(String level, String msg) {
        if (record) {
            logRecords.add(level + "/" + msg);
        }
    }
}
