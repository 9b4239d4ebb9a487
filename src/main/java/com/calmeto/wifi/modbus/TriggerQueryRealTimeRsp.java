/*
 * Real-time data response with a code, a type and raw segment bytes. Segments are parsed from the
 * raw bytes only at encoding time.
 */
package com.calmeto.wifi.modbus;

import com.calmeto.wifi.misc.Misc;
import com.calmeto.wifi.misc.Net;

/** 触发查询主动上发数据响应 */
public class TriggerQueryRealTimeRsp extends ModBusMsg {

	/** 请求码 */
	public byte code;
	/** 类型码 */
	public byte type;
	/** 状态段 */
	public byte[] segments = null;

	@Override
	public byte[] bytes() {

		// Each call parses the whole segments array from offset 0, and a null segments value is
		// passed as null.
		return ModBus.encodeTriggerQueryRealTimeRsp(header.tid, header.devcode, header.devaddr, code, type,
				segments == null ? null : ModBus.parseSegments(segments, 0, segments.length));
	}

	@Override
	public String toString() {

		// A null segments value prints as null, and any other value prints as spaced hex.
		return Misc.printf2Str("%s, code: %02X, type: %02X, segments: %s", this.header, this.code, this.type,
				this.segments == null ? null : Net.byte2HexStrSpace(this.segments));
	}
}
