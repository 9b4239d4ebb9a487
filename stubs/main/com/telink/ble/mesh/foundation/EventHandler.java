// Stand-in of the Telink SIG-mesh SDK (not served): the application-side handler to which the
// simulated MeshService hands every event it raises.
package com.telink.ble.mesh.foundation;

public interface EventHandler {
    void onEventHandle(Event<String> event);
}
