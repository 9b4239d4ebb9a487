// Stand-in of the Telink SIG-mesh SDK (not served): Generic OnOff Set / Set Unacknowledged.
package com.telink.ble.mesh.core.message.generic;

import com.telink.ble.mesh.core.message.MeshMessage;

public class OnOffSetMessage extends MeshMessage {
    public static final int OPCODE_SET = 0x8202;
    public static final int OPCODE_SET_UNACK = 0x8203;

    private static byte tid = 0;

    private OnOffSetMessage(int destinationAddress, int appKeyIndex, int onOff, boolean ack) {
        super(destinationAddress, appKeyIndex, ack ? OPCODE_SET : OPCODE_SET_UNACK, new byte[]{(byte) onOff, tid++});
        setAck(ack);
    }

    public static OnOffSetMessage getSimple(int destinationAddress, int appKeyIndex, int onOff, boolean ack, int rspMax) {
        OnOffSetMessage message = new OnOffSetMessage(destinationAddress, appKeyIndex, onOff, ack);
        message.setResponseMax(rspMax);
        return message;
    }
}
