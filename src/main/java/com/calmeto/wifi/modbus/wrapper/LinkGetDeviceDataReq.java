package com.calmeto.wifi.modbus.wrapper;

import com.calmeto.wifi.modbus.ModBusHeader;
import com.calmeto.wifi.modbus.QueryCollectorReq;

/**
 * Asks the collector for the items named in pars (0x05 version, 0x0E protocol list, 0x1E needs
 * reboot, 0x30 network status, 0x31 router list). The service gives it its tid when it is sent;
 * the reply is a QueryCollectorRsp.
 */
public class LinkGetDeviceDataReq extends QueryCollectorReq {

    public LinkGetDeviceDataReq(byte[] pars) {
        this.header = new ModBusHeader();
        this.pars = pars;
    }
}
