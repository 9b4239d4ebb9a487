/*
 * Lazy singleton with double-checked locking; volatile makes other threads see the instance only
 * fully constructed.
 */
package com.calmeto.smarthelper.base;

/**
 * The app's single network manager.
 */
public class NetManager {
    private static volatile NetManager netManager;

    private NetManager() {
    }

    public static NetManager getNetManager() {
        if (netManager == null) {
            synchronized (NetManager.class) {
                if (netManager == null) {
                    netManager = new NetManager();
                }
            }
        }
        return netManager;
    }
}
