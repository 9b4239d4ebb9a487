package com.calmeto.smarthelper.mesh.model;

/**
 * A node's last known state: st is -1 when offline, 0 when off, 1 when on.
 */
public enum OnlineState {
    ON(1),
    OFF(0),
    OFFLINE(-1);

    public final int st;

    OnlineState(int st) {
        this.st = st;
    }

    /**
     * Any st that is not 0 or -1 counts as on.
     */
    public static OnlineState getBySt(int st) {
        if (st == OFF.st) {
            return OFF;
        }
        if (st == OFFLINE.st) {
            return OFFLINE;
        }
        return ON;
    }
}
