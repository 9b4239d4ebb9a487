/*
 * Request that queries collector configuration for the item bytes in pars. bytes() passes them
 * with the header's tid, device code and address to ModBus, so header must be non-null.
 */
package com.calmeto.wifi.modbus;

import com.calmeto.wifi.misc.Misc;
import com.calmeto.wifi.misc.Net;

/** 查询采集器配置请求 */
public class QueryCollectorReq extends ModBusMsg {

	/** 下发项 */
	public byte[] pars;

	@Override
	public byte[] bytes() {

		return ModBus.encodeQueryCollectorReq(header.tid, header.devcode, header.devaddr, pars);
	}

	@Override
	public String toString() {

		return Misc.printf2Str("%s, pars: (%s)", this.header, Net.byte2HexStrSpace(this.pars));
	}
}
