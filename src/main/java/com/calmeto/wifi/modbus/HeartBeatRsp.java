/*
 * Heartbeat response carrying the collector serial string pn. bytes() passes it with the header's
 * tid, device code and address to ModBus for encoding.
 */
package com.calmeto.wifi.modbus;

import com.calmeto.wifi.misc.Misc;

/** 心跳类型API接口响应 */
public class HeartBeatRsp extends ModBusMsg {

	/** 采集器序列号 */
	public String pn;

	@Override
	public byte[] bytes() {

		return ModBus.encodeHeartBeatRsp(header.tid, header.devcode, header.devaddr, pn);
	}

	@Override
	public String toString() {

		return Misc.printf2Str("%s, pn: %s", this.header, pn);
	}
}
