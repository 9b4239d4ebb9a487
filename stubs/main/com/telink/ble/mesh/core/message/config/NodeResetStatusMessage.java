// Stand-in of the Telink SIG-mesh SDK (not served): Config Node Reset Status (no parameters).
package com.telink.ble.mesh.core.message.config;

import com.telink.ble.mesh.core.message.StatusMessage;

public class NodeResetStatusMessage extends StatusMessage {
}
