package com.calmeto.smarthelper.testLog;

import android.util.Log;

/**
 * Prints a log message in a box: a top line, the calling thread, the message line by line, a
 * bottom line, each through android.util.Log under the given priority and tag.
 */
public class MyPrettyFormatStrategy {
    private static final String TOP_BORDER = "┌────────────────────────────────────────────────────────";
    private static final String BOTTOM_BORDER = "└────────────────────────────────────────────────────────";
    private static final String HORIZONTAL_LINE = "│ ";

    public void log(int priority, String tag, String message) {
        Log.println(priority, tag, TOP_BORDER);
        Log.println(priority, tag, HORIZONTAL_LINE + "Thread: " + Thread.currentThread().getName());
        for (String line : message.split(System.lineSeparator())) {
            Log.println(priority, tag, HORIZONTAL_LINE + line);
        }
        Log.println(priority, tag, BOTTOM_BORDER);
    }
}
