package com.calmeto.wifi.collector;

import android.os.Handler;

import com.calmeto.wifi.modbus.ModBusMsg;

/**
 * Hands the outcome of one frame exchange to a screen's Handler: a reply as message okWhat with
 * arg1 0 and the response (QueryCollectorRsp, SetCollectorRsp ...) as obj; a failure as message
 * failWhat with arg1 the reason (ERR_TIMEOUT, ERR_STATUS, ERR_BUSY) and no obj.
 */
public class DefaultResponseHandler {

    /** No reply with the request's tid in time. */
    public static final int ERR_TIMEOUT = 1;
    /** The collector answered with a frame that is not a reply to the request. */
    public static final int ERR_STATUS = 2;
    /** The link was down or broke while the request waited its turn. */
    public static final int ERR_BUSY = 3;

    private final int okWhat;
    private final int failWhat;
    private final Handler handler;

    public DefaultResponseHandler(int okWhat, int failWhat, Handler handler) {
        this.okWhat = okWhat;
        this.failWhat = failWhat;
        this.handler = handler;
    }

    public void onResponse(ModBusMsg response) {
        handler.obtainMessage(okWhat, 0, 0, response).sendToTarget();
    }

    public void onFailed(int errCode) {
        handler.obtainMessage(failWhat, errCode, 0).sendToTarget();
    }
}
