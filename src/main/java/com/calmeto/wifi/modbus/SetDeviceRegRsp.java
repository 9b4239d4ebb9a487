/*
 * Reply to a register write, giving the start and end registers and a return code. bytes() passes
 * them with the header fields to ModBus for encoding.
 */
package com.calmeto.wifi.modbus;

import com.calmeto.wifi.misc.Misc;

/** 设置设备参数响应 */
public class SetDeviceRegRsp extends ModBusMsg {

	/** 起始地址段 */
	public short sreg;
	/** 结束地址段 */
	public short ereg;

	/** 返回码 */
	public byte code;

	@Override
	public byte[] bytes() {

		return ModBus.encodeSetDeviceRegRsp(header.tid, header.devcode, header.devaddr, sreg, ereg, code);
	}

	@Override
	public String toString() {

		return Misc.printf2Str("%s, sreg: %04X, ereg: %04X, code: %02X", this.header, sreg, ereg, code);
	}
}
