/*
 * Bit masks that map inverter warning and fault codes to single bits. Each W constant sets one bit
 * of a 16-bit warning word, from W00 at bit 0 up to W0B at bit 11. Each F constant sets one bit of
 * a 32-bit fault value held in a long. To test a code, AND its mask with the status value and
 * check for a nonzero result.
 */
package com.calmeto.wifi.modbus;

/** 逆变器故障与警告码映射关系 */
public class RtuWarning {

	/**
	 * Warnings use only bits 0 to 11. For example, a warning word 0x0801 has W0B and W00 set and
	 * no others.
	 */
	public final static short W0B = 0X0800;
	public final static short W0A = 0X0400;
	public final static short W09 = 0X0200;
	public final static short W08 = 0X0100;
	public final static short W07 = 0X0080;
	public final static short W06 = 0X0040;
	public final static short W05 = 0X0020;
	public final static short W04 = 0X0010;
	public final static short W03 = 0X0008;
	public final static short W02 = 0X0004;
	public final static short W01 = 0X0002;
	public final static short W00 = 0X0001;

	/**
	 * F00 to F1F cover bits 0 to 31 of one 32-bit fault value. For example, 0x00000005 holds F00
	 * and F02.
	 */
	public final static long F00 = 0X00000001;
	public final static long F01 = 0X00000002;
	public final static long F02 = 0X00000004;
	public final static long F03 = 0X00000008;
	public final static long F04 = 0X00000010;
	public final static long F05 = 0X00000020;
	public final static long F06 = 0X00000040;
	public final static long F07 = 0X00000080;
	public final static long F08 = 0X00000100;
	public final static long F09 = 0X00000200;
	public final static long F0A = 0X00000400;
	public final static long F0B = 0X00000800;
	public final static long F0C = 0X00001000;
	public final static long F0D = 0X00002000;
	public final static long F0E = 0X00004000;
	public final static long F0F = 0X00008000;
	public final static long F10 = 0X00010000;
	public final static long F11 = 0X00020000;
	public final static long F12 = 0X00040000;
	public final static long F13 = 0X00080000;
	public final static long F14 = 0X00100000;
	public final static long F15 = 0X00200000;
	public final static long F16 = 0X00400000;
	public final static long F17 = 0X00800000;
	public final static long F18 = 0X01000000;
	public final static long F19 = 0X02000000;
	public final static long F1A = 0X04000000;
	public final static long F1B = 0X08000000;
	public final static long F1C = 0X10000000;
	public final static long F1D = 0X20000000;
	public final static long F1E = 0X40000000;
	/**
	 * The L suffix keeps this value at 2147483648. Without it, the int literal would be negative
	 * and widen to 0xFFFFFFFF80000000, setting the upper 32 bits as well.
	 */
	public final static long F1F = 0X80000000L;

	/**
	 * F20 to F3F reuse bit values 0 to 31, so F20 equals F00. They can only be told apart from F00
	 * to F1F when they are applied to a separate second 32-bit fault value.
	 */
	public final static long F20 = 0X00000001;
	public final static long F21 = 0X00000002;
	public final static long F22 = 0X00000004;
	public final static long F23 = 0X00000008;
	public final static long F24 = 0X00000010;
	public final static long F25 = 0X00000020;
	public final static long F26 = 0X00000040;
	public final static long F27 = 0X00000080;
	public final static long F28 = 0X00000100;
	public final static long F29 = 0X00000200;
	public final static long F2A = 0X00000400;
	public final static long F2B = 0X00000800;
	public final static long F2C = 0X00001000;
	public final static long F2D = 0X00002000;
	public final static long F2E = 0X00004000;
	public final static long F2F = 0X00008000;
	public final static long F30 = 0X00010000;
	public final static long F31 = 0X00020000;
	public final static long F32 = 0X00040000;
	public final static long F33 = 0X00080000;
	public final static long F34 = 0X00100000;
	public final static long F35 = 0X00200000;
	public final static long F36 = 0X00400000;
	public final static long F37 = 0X00800000;
	public final static long F38 = 0X01000000;
	public final static long F39 = 0X02000000;
	public final static long F3A = 0X04000000;
	public final static long F3B = 0X08000000;
	public final static long F3C = 0X10000000;
	public final static long F3D = 0X20000000;
	public final static long F3E = 0X40000000;
	/**
	 * F3F carries the same L suffix as F1F, so it stays at 2147483648 and does not widen to a
	 * negative long.
	 */
	public final static long F3F = 0X80000000L;
}
