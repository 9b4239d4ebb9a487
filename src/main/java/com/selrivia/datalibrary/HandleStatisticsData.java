/*
 * Holds two int counts, handle and unHandle, with plain getters and setters; both default to 0 and
 * are never checked for negatives.
 */
package com.selrivia.datalibrary;

public class HandleStatisticsData {

    private int handle;
    private int unHandle;

    public int getHandle() {
        return handle;
    }

    public void setHandle(int handle) {
        this.handle = handle;
    }

    public int getUnHandle() {
        return unHandle;
    }

    public void setUnHandle(int unHandle) {
        this.unHandle = unHandle;
    }
}
