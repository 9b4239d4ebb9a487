/*
 * Request for history data between a start and an end time, each given as six bytes, with an
 * interval. bytes() passes all of these and the header fields to ModBus for encoding.
 */
package com.calmeto.wifi.modbus;

import com.calmeto.wifi.misc.Misc;

/** 触发查询历史数据请求 */
public class TriggerQueryHistoryReq extends ModBusMsg {

	/** 开始年 月 日 时 分 秒 */
	public byte y0, m0, d0, h0, mi0, s0;
	/** 结束年 月 日 时 分 秒 */
	public byte y1, m1, d1, h1, mi1, s1;
	/** 间隔 */
	public int interval;

	@Override
	public byte[] bytes() {

		// interval is an int but is cast to short. Values above 32767 therefore wrap, so 0x1122 is
		// sent unchanged while 70000 would become 4464 (0x1170).
		return ModBus.encodeTriggerQueryHistoryReq(header.tid, header.devcode, header.devaddr, y0, m0, d0, h0, mi0, s0,
				y1, m1, d1, h1, mi1, s1, (short) interval);
	}

	@Override
	public String toString() {

		// The same short cast is used here, so the interval always prints as four hex digits.
		return Misc.printf2Str(
				"%s, y0: %02X, m0: %02X, d0: %02X, h0: %02X, mi0: %02X, s0: %02X, y1: %02X, m1: %02X, d1: %02X, h1: %02X, mi1: %02X, s1: %02X, interval: %04X",
				this.header, y0, m0, d0, h0, mi0, s0, y1, m1, d1, h1, mi1, s1, (short) interval);
	}
}
