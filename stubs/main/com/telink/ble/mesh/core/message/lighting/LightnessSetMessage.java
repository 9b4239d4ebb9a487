// Stand-in of the Telink SIG-mesh SDK (not served): Light Lightness Set / Set Unacknowledged.
package com.telink.ble.mesh.core.message.lighting;

import com.telink.ble.mesh.core.message.MeshMessage;

public class LightnessSetMessage extends MeshMessage {
    public static final int OPCODE_SET = 0x824C;
    public static final int OPCODE_SET_UNACK = 0x824D;

    private static byte tid = 0;

    private LightnessSetMessage(int destinationAddress, int appKeyIndex, int lightness, boolean ack) {
        super(destinationAddress, appKeyIndex, ack ? OPCODE_SET : OPCODE_SET_UNACK,
                new byte[]{(byte) lightness, (byte) (lightness >> 8), tid++});
        setAck(ack);
    }

    public static LightnessSetMessage getSimple(int destinationAddress, int appKeyIndex, int lightness, boolean ack, int rspMax) {
        LightnessSetMessage message = new LightnessSetMessage(destinationAddress, appKeyIndex, lightness, ack);
        message.setResponseMax(rspMax);
        return message;
    }
}
