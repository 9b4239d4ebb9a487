// Stand-in of the Telink SIG-mesh SDK (not served): Config Node Reset (the node leaves the network).
package com.telink.ble.mesh.core.message.config;

import com.telink.ble.mesh.core.message.MeshMessage;

public class NodeResetMessage extends MeshMessage {
    public static final int OPCODE_RESET = 0x8049;

    public NodeResetMessage(int destinationAddress) {
        super(destinationAddress, 0, OPCODE_RESET, new byte[0]);
        setAck(true);
        setResponseMax(1);
    }
}
