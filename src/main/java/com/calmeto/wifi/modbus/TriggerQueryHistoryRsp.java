/*
 * History data response with a six-byte timestamp, a code and raw segment bytes. bytes() turns the
 * raw bytes into segments before passing everything to ModBus.
 */
package com.calmeto.wifi.modbus;

import com.calmeto.wifi.misc.Misc;
import com.calmeto.wifi.misc.Net;

/** 触发查询历史数据响应 */
public class TriggerQueryHistoryRsp extends ModBusMsg {

	/** 年 月 日 时 分 秒 */
	public byte y, m, d, h, mi, s;
	/** 请求码 */
	public byte code;
	/** 状态段 */
	public byte[] segments = null;

	@Override
	public byte[] bytes() {

		// The segment bytes are parsed again by ModBus.parseSegments on each call, and a null
		// segments value is passed as null.
		return ModBus.encodeTriggerQueryHistoryRsp(header.tid, header.devcode, header.devaddr, code, y, m, d, h, mi, s,
				segments == null ? null : ModBus.parseSegments(segments, 0, segments.length));
	}

	@Override
	public String toString() {

		// A null segments value prints as null instead of going through the hex conversion.
		return Misc.printf2Str("%s, code: %02X, y: %02X, m: %02X, d: %02X, h: %02X, mi: %02X, s: %02X, segments: %s",
				this.header, code, y, m, d, h, mi, s, segments == null ? null : Net.byte2HexStrSpace(segments));
	}
}
