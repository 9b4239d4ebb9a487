package com.calmeto.wifi.modbus;

import com.calmeto.wifi.misc.Misc;

/** ModBus消息头 */
public class ModBusHeader {

	/** 消息头的长度 = 消息ID长度 + 设备码长度 + 长度块长度 + 地址码长度 + 功能码长度 */
	public final static int MODBUS_HEADER_LEN = 2 + 2 + 2 + 1 + 1;

	/** 事务ID */
	public short tid;
	/** 设备码 */
	public short devcode;
	/** 长度 */
	public int len;
	/** 地址码 */
	public byte devaddr;
	/** 功能码 */
	public byte fcode;

	/**
	 * The header is 2+2+2+1+1 = 8 bytes. len is an int but is printed as four hex digits, matching
	 * its 2-byte field.
	 */
	@Override
	public String toString() {

		return Misc.printf2Str("tid: %04X, devcode: %04X, len: %04X, devaddr: %02X, fcode: %02X", this.tid,
				this.devcode, this.len, this.devaddr, this.fcode);
	}
}
