/*
 * Request to write a register range to a device. bytes() passes the header's tid, device code and
 * address with seg to ModBus for encoding.
 */
package com.calmeto.wifi.modbus;

import com.calmeto.wifi.misc.Misc;
import com.calmeto.wifi.misc.Net;

/** 设置设备参数请求 */
public class SetDeviceRegReq extends ModBusMsg {

	/** 寄存器段 */
	public RegSegment seg;

	/**
	 * seg is created here so callers can fill sreg, ereg and dat directly. dat stays null until it
	 * is assigned.
	 */
	public SetDeviceRegReq() {

		seg = new RegSegment();
	}

	@Override
	public byte[] bytes() {

		return ModBus.encodeSetDeviceRegReq(header.tid, header.devcode, header.devaddr, seg);
	}

	@Override
	public String toString() {

		return Misc.printf2Str("%s, sreg: %04X, ereg: %04X, dat: (%s)", this.header, seg.sreg, seg.ereg,
				Net.byte2HexStrSpace(Net.shortArr2byte(seg.dat)));
	}
}
