// Stand-in of the Telink SIG-mesh SDK (not served): auto-connect to any node of the network.
package com.telink.ble.mesh.foundation.parameter;

public class AutoConnectParameters {
    /** how long one connect attempt may take before the service retries */
    public long retryIntervalMillis = 3000;
}
