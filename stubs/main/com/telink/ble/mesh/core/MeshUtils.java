// Stand-in of the Telink SIG-mesh SDK (not served): mesh time helpers.
package com.telink.ble.mesh.core;

public class MeshUtils {
    /** TAI epoch (2000-01-01T00:00:00 TAI) in Unix seconds */
    public static final long TAI_OFFSET_SECOND = 946684800;

    /** seconds since the TAI epoch */
    public static long getTaiTime() {
        return System.currentTimeMillis() / 1000 - TAI_OFFSET_SECOND;
    }
}
