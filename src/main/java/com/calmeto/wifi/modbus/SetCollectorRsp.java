/*
 * Reply to a collector setting, giving the item par and a status byte. bytes() passes them with
 * the header fields to ModBus, so header must be set first.
 */
package com.calmeto.wifi.modbus;

import com.calmeto.wifi.misc.Misc;

/** 设置采集器响应 */
public class SetCollectorRsp extends ModBusMsg {

	/** 下发项 */
	public byte par, status;

	@Override
	public byte[] bytes() {

		return ModBus.encodeSetCollectorRsp(header.tid, header.devcode, header.devaddr, par, status);
	}

	@Override
	public String toString() {

		return Misc.printf2Str("%s, par: %04X, status: %02X", this.header, par, status);
	}
}
