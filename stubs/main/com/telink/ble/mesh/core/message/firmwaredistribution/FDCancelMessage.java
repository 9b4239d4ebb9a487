// Stand-in of the Telink SIG-mesh SDK (not served): Firmware Distribution Cancel to a distributor.
package com.telink.ble.mesh.core.message.firmwaredistribution;

import com.telink.ble.mesh.core.message.MeshMessage;

public class FDCancelMessage extends MeshMessage {
    public static final int OPCODE_CANCEL = 0x8321;

    private FDCancelMessage(int destinationAddress, int appKeyIndex) {
        super(destinationAddress, appKeyIndex, OPCODE_CANCEL, new byte[0]);
        setAck(true);
        setResponseMax(1);
    }

    public static FDCancelMessage getSimple(int destinationAddress, int appKeyIndex) {
        return new FDCancelMessage(destinationAddress, appKeyIndex);
    }
}
