/*
 * Holds a raw payload to pass through to a device. bytes() hands the header's tid, device code and
 * address plus dat to ModBus for encoding, so header must be set first.
 */
package com.calmeto.wifi.modbus;

import com.calmeto.wifi.misc.Misc;
import com.calmeto.wifi.misc.Net;

/** 透传至设备请求 */
public class Forward2DeviceReq extends ModBusMsg {

	/** 下发项 */
	public byte[] dat;

	@Override
	public byte[] bytes() {

		return ModBus.encodeForward2DeviceReq(header.tid, header.devcode, header.devaddr, dat);
	}

	@Override
	public String toString() {

		return Misc.printf2Str("%s, dat: (%s)", this.header, Net.byte2HexStrSpace(this.dat));
	}
}
