// Replacement of FastBle (com.clj.fastble, not served): result of BleManager.write, once per packet.
package com.clj.fastble.callback;

import com.clj.fastble.exception.BleException;

public abstract class BleWriteCallback {

    /**
     * @param current   number of the packet just written, from 1
     * @param total     number of packets of the whole write
     * @param justWrite the bytes of that packet
     */
    public abstract void onWriteSuccess(int current, int total, byte[] justWrite);

    public abstract void onWriteFailure(BleException exception);
}
