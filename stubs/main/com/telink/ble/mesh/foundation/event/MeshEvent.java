// Stand-in of the Telink SIG-mesh SDK (not served): connection-level mesh events (login,
// disconnect, empty mesh, reset) with a short description.
package com.telink.ble.mesh.foundation.event;

import com.telink.ble.mesh.foundation.Event;
import com.telink.ble.mesh.util.MeshLogger;

public class MeshEvent extends Event<String> {
    public static final String EVENT_TYPE_AUTO_CONNECT_LOGIN = "com.telink.ble.mesh.EVENT_TYPE_AUTO_CONNECT_LOGIN";
    public static final String EVENT_TYPE_DISCONNECTED = "com.telink.ble.mesh.EVENT_TYPE_DISCONNECTED";
    public static final String EVENT_TYPE_MESH_EMPTY = "com.telink.ble.mesh.MESH_EMPTY";

    public MeshEvent(Object sender, String type, String desc) {
        super(sender, type);
        MeshLogger.d("mesh event: " + desc);
    }
}
