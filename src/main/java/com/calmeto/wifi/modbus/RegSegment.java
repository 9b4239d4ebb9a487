/*
 * A register range from sreg to ereg with its 16-bit values in dat. toString converts dat to bytes
 * with Net.shortArr2byte and prints them as spaced hex.
 */
package com.calmeto.wifi.modbus;

import com.calmeto.wifi.misc.Misc;
import com.calmeto.wifi.misc.Net;

/** 寄存器段 */
public class RegSegment {

	/** 起始地址段 */
	public short sreg = 0;
	/** 结束地址段 */
	public short ereg = 0;

	public short[] dat = null;

	@Override
	public String toString() {

		return Misc.printf2Str("sreg: %04X, ereg: %04X, dat: (%s)", this.sreg, this.ereg,
				Net.byte2HexStrSpace(Net.shortArr2byte(this.dat)));
	}
}
