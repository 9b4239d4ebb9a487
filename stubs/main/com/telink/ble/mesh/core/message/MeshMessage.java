// Stand-in of the Telink SIG-mesh SDK (not served): an access message to send into the mesh:
// opcode, parameters, destination, app key index, and how many answers to wait for.
package com.telink.ble.mesh.core.message;

public class MeshMessage {
    protected int opcode;
    protected byte[] params;
    protected int destinationAddress;
    protected int appKeyIndex;
    /** true when the sender waits for status answers */
    protected boolean ack;
    protected int responseMax;

    public MeshMessage(int destinationAddress, int appKeyIndex, int opcode, byte[] params) {
        this.destinationAddress = destinationAddress;
        this.appKeyIndex = appKeyIndex;
        this.opcode = opcode;
        this.params = params;
    }

    public int getOpcode() {
        return opcode;
    }

    public byte[] getParams() {
        return params;
    }

    public int getDestinationAddress() {
        return destinationAddress;
    }

    public int getAppKeyIndex() {
        return appKeyIndex;
    }

    public boolean isAck() {
        return ack;
    }

    public void setAck(boolean ack) {
        this.ack = ack;
    }

    public void setResponseMax(int responseMax) {
        this.responseMax = responseMax;
    }
}
