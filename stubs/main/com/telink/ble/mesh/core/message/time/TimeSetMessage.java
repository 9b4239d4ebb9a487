// Stand-in of the Telink SIG-mesh SDK (not served): Time Set (40-bit TAI seconds, subsecond,
// uncertainty, TAI-UTC delta, zone offset in 15-minute steps biased by 0x40).
package com.telink.ble.mesh.core.message.time;

import com.telink.ble.mesh.core.message.MeshMessage;

public class TimeSetMessage extends MeshMessage {
    public static final int OPCODE_SET = 0x5C;

    private TimeSetMessage(int destinationAddress, int appKeyIndex, long taiSeconds, int zoneOffset) {
        super(destinationAddress, appKeyIndex, OPCODE_SET, new byte[]{
                (byte) taiSeconds, (byte) (taiSeconds >> 8), (byte) (taiSeconds >> 16), (byte) (taiSeconds >> 24), (byte) (taiSeconds >> 32),
                0, 0, 0, 0, (byte) (zoneOffset + 0x40)});
        setAck(true);
    }

    public static TimeSetMessage getSimple(int destinationAddress, int appKeyIndex, long taiSeconds, int zoneOffset, int rspMax) {
        TimeSetMessage message = new TimeSetMessage(destinationAddress, appKeyIndex, taiSeconds, zoneOffset);
        message.setResponseMax(rspMax);
        return message;
    }
}
