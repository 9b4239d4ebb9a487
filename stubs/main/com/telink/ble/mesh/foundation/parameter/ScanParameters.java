// Stand-in of the Telink SIG-mesh SDK (not served): a scan for unprovisioned devices.
package com.telink.ble.mesh.foundation.parameter;

public class ScanParameters {
    public long scanTimeout = 10 * 1000;

    public static ScanParameters getDefault() {
        return new ScanParameters();
    }
}
