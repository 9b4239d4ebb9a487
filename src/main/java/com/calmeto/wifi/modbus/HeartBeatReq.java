/*
 * Heartbeat request with six date bytes and a 16-bit interval. bytes() passes them with the
 * header's tid, device code and address to ModBus, so header must be set before it is called.
 */
package com.calmeto.wifi.modbus;

import com.calmeto.wifi.misc.Misc;

/** 心跳类型API接口请求 */
public class HeartBeatReq extends ModBusMsg {

	/** 日期：年 月 日 时 分 秒 */
	public byte y, m, d, h, mi, s;
	/** 心跳间隔 */
	public short interval;

	@Override
	public byte[] bytes() {

		return ModBus.encodeHeartBeatReq(header.tid, header.devcode, header.devaddr, y, m, d, h, mi, s, interval);
	}

	@Override
	public String toString() {

		// Each date byte prints as two hex digits and interval as four, so an interval of 300
		// shows as 012C.
		return Misc.printf2Str("%s, y: %02X, m: %02X, d: %02X, h: %02X, mi: %02X, s: %02X, interval: %04X", this.header,
				y, m, d, h, mi, s, interval);
	}
}
