package com.calmeto.smarthelper.utils;

/**
 * Runs work (socket I/O of the Wi-Fi DTU screens) off the main thread.
 */
public class ThreadUtils {

    private ThreadUtils() {
    }

    public static void startThread(Runnable runnable) {
        Thread thread = new Thread(runnable);
        thread.setDaemon(true);
        thread.start();
    }
}
