/*
 * Collector configuration query response holding a code, the item par and its text value dat.
 * bytes() hands these and the header fields to ModBus for encoding.
 */
package com.calmeto.wifi.modbus;

import com.calmeto.wifi.misc.Misc;

/** 查询采集器配置响应 */
public class QueryCollectorRsp extends ModBusMsg {

	/** 下发项 */
	public byte code, par;
	public String dat;

	@Override
	public byte[] bytes() {

		// dat is turned into bytes with the platform default charset, and a null dat is passed on
		// as null rather than as an empty array.
		return ModBus.encodeQueryCollectorRsp(header.tid, header.devcode, header.devaddr, code, par,
				dat == null ? null : dat.getBytes());
	}

	@Override
	public String toString() {

		return Misc.printf2Str("%s, par: %04X, dat: %s", this.header, this.par, this.dat);
	}
}
