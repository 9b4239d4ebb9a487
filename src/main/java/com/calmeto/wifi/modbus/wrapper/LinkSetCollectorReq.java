package com.calmeto.wifi.modbus.wrapper;

import com.calmeto.wifi.modbus.ModBusHeader;
import com.calmeto.wifi.modbus.SetCollectorReq;

/**
 * Sets one collector item (41 router SSID, 43 router password, 29 apply). The service gives it its
 * tid when it is sent; the reply is a SetCollectorRsp.
 */
public class LinkSetCollectorReq extends SetCollectorReq {

    public LinkSetCollectorReq(byte par, String val) {
        this.header = new ModBusHeader();
        this.par = par;
        this.val = val;
    }
}
