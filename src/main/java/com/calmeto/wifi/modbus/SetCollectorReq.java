/*
 * Request to set a collector item par to the text val. bytes() passes both, unchanged, with the
 * header's tid, device code and address to ModBus for encoding.
 */
package com.calmeto.wifi.modbus;

import com.calmeto.wifi.misc.Misc;

/** 设置采集器请求 */
public class SetCollectorReq extends ModBusMsg {

	/** 下发项 */
	public byte par;
	public String val;

	@Override
	public byte[] bytes() {

		return ModBus.encodeSetCollectorReq(header.tid, header.devcode, header.devaddr, par, val);
	}

	@Override
	public String toString() {

		return Misc.printf2Str("%s, par: %04X, val: %s", this.header, par, val);
	}
}
