package com.calmeto.smarthelper.mesh.model;

/**
 * Run-time mesh settings shared by the screens.
 */
public class AppSettings {
    /**
     * True when the connected node reports online status itself; on/off messages are then sent
     * without acknowledgement.
     */
    public static boolean ONLINE_STATUS_ENABLE = false;
}
