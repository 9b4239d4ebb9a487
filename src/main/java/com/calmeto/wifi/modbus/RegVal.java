/*
 * A single register number paired with its 16-bit value.
 */
package com.calmeto.wifi.modbus;

/** 寄存器值 */
public class RegVal {

	/** 寄存器号 */
	public short reg;
	/** 寄存器值 */
	public short val;

	public RegVal(short reg, short val) {

		this.reg = reg;
		this.val = val;
	}
}
