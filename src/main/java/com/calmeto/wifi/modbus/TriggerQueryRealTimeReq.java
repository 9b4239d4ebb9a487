/*
 * Request that triggers a real-time data query of a given type. bytes() passes type with the
 * header's tid, device code and address to ModBus.
 */
package com.calmeto.wifi.modbus;

import com.calmeto.wifi.misc.Misc;

/** 触发查询主动上发数据请求 */
public class TriggerQueryRealTimeReq extends ModBusMsg {

	/** 请求类型 */
	public byte type;

	@Override
	public byte[] bytes() {

		return ModBus.encodeTriggerQueryRealTimeReq(header.tid, header.devcode, header.devaddr, type);
	}

	@Override
	public String toString() {

		return Misc.printf2Str("%s, type: %02X", this.header, type);
	}
}
