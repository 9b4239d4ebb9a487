package com.calmeto.dev.fs;

/**
 * 字段的数据结构: 类型及占用的寄存器数. 多字节类型为大端序(高位寄存器在前).
 */
public class FieldStruct {

	public static enum Type {
		/** 无符号16位 */
		U16,
		/** 有符号16位 */
		S16,
		/** 无符号32位, 两个寄存器 */
		U32,
		/** 有符号32位, 两个寄存器 */
		S32,
		/** IEEE754 单精度浮点, 两个寄存器 */
		F32,
		/** ASCII 字符串, len 个寄存器, 尾部的 0 与空格去掉 */
		STRING,
		/** 16位寄存器中的一位, 位号为 Field.seekbit */
		BIT
	}

	public Type type = Type.U16;
	/** STRING 占用的寄存器数 */
	public int len = 1;

	/** 占用的字节数 */
	public int bytes() {
		switch (type) {
		case U32:
		case S32:
		case F32:
			return 4;
		case STRING:
			return len * 2;
		default:
			return 2;
		}
	}
}
