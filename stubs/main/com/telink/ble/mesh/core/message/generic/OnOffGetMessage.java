// Stand-in of the Telink SIG-mesh SDK (not served): Generic OnOff Get.
package com.telink.ble.mesh.core.message.generic;

import com.telink.ble.mesh.core.message.MeshMessage;

public class OnOffGetMessage extends MeshMessage {
    public static final int OPCODE_GET = 0x8201;

    private OnOffGetMessage(int destinationAddress, int appKeyIndex) {
        super(destinationAddress, appKeyIndex, OPCODE_GET, new byte[0]);
        setAck(true);
    }

    public static OnOffGetMessage getSimple(int destinationAddress, int appKeyIndex, int rspMax) {
        OnOffGetMessage message = new OnOffGetMessage(destinationAddress, appKeyIndex);
        message.setResponseMax(rspMax);
        return message;
    }
}
