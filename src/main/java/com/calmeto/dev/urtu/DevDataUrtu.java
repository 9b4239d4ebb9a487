/*
 * Reads typed values out of the register bytes dat. DevUrtu.offset gives each field's byte
 * position, and the field's FieldStruct gives its size and type. getStandardVal scales the raw
 * number by the field's factors. print walks every field of every segment and formats one line per
 * field.
 */
package com.calmeto.dev.urtu;

import com.calmeto.dev.core.DevData;
import com.calmeto.dev.core.DevProtocol;
import com.calmeto.dev.core.Field;
import com.calmeto.dev.core.Position;
import com.calmeto.dev.fs.FieldStruct;
import com.calmeto.wifi.misc.Misc;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;

/**
 * URTU 设备的一份寄存器映像(见 DevUrtu). 原始值: U16/S16/S32/BIT 为 Integer, U32 为 Long, F32 为 Float,
 * STRING 为 String; 位置不在协议中或超出映像时为 null. 标准值 = 原始值 * view * multiply (单位 standunit,
 * 没有则为 unit), 原始值为 null 或字符串时为 0.
 */
public abstract class DevDataUrtu extends DevData {
	protected DevUrtu devUrtu;

	public DevDataUrtu(DevUrtu devUrtu, byte[] urtuData) {
		super(devUrtu, urtuData);
		this.devUrtu = devUrtu;
	}

	@Override
	public Object getRawVal(Position pos) {
		if (pos == null) {
			return null;
		}
		Field field = devUrtu.getField(pos);
		if (field == null) {
			return null;
		}
		// A field without a struct is read as U16, 2 bytes.
		FieldStruct struct = field.struct == null ? new FieldStruct() : field.struct;
		int off = devUrtu.offset(pos);
		// A value that would run past the image gives null; for example, a U32 at byte 46 of a
		// 48-byte image needs bytes 46 to 49.
		if (dat == null || off < 0 || off + struct.bytes() > dat.length) {
			return null;
		}
		// A ByteBuffer is big-endian by default, which matches the high-register-first layout.
		ByteBuffer b = ByteBuffer.wrap(dat, off, struct.bytes());
		switch (struct.type) {
		case S16:
			return (int) b.getShort();
		case U32:
			// The mask widens to long, so bytes FF FF FF FF read as 4294967295, not -1.
			return b.getInt() & 0xFFFFFFFFL;
		case S32:
			return b.getInt();
		case F32:
			return b.getFloat();
		case STRING:
			return new String(dat, off, struct.bytes(), StandardCharsets.US_ASCII).replaceAll("[\\x00 ]+$", "");
		case BIT:
			// The short is sign-extended, but the & 1 keeps only the chosen bit; for example,
			// 0x8000 with seekbit 15 gives 1.
			return (b.getShort() >> field.seekbit) & 1;
		default:
			// U16 and any type not listed: the mask turns a short of -1 into 65535.
			return b.getShort() & 0xFFFF;
		}
	}

	@Override
	public double getStandardVal(Position pos) {
		Object rawVal = getRawVal(pos);
		// Covers null values (field absent or out of range) and strings, which both give 0.
		if (!(rawVal instanceof Number)) {
			return 0;
		}
		Field field = devUrtu.getField(pos);
		// the float factors are taken at their decimal value, so 0.001f scales 123456 to 123.456
		return ((Number) rawVal).doubleValue() * Double.parseDouble(Float.toString(field.view))
				* Double.parseDouble(Float.toString(field.multiply));
	}

	/** 各字段一行: 名称: 显示值 单位; 枚举字段显示其描述 */
	@Override
	public String print() {
		// The header shows the device code as four hex digits, then the name.
		StringBuilder sb = new StringBuilder(Misc.printf2Str("%04X %s\n", dev.devcode, devUrtu.name));
		for (int s = 0; s < devUrtu.segments.size(); ++s) {
			for (Field field : devUrtu.segments.get(s).fields) {
				// Rebuilds each field's position from its segment number and the indx that DevUrtu
				// set, so it matches the key of optional.
				Position pos = new Position(DevProtocol.RegsArea.URTU, s, field.indx);
				Object rawVal = getRawVal(pos);
				String val;
				if (rawVal == null) {
					val = "";
				} else if (field.enumval != null) {
					// Looks the enum text up by getEnumVal's key; an unknown key falls back to
					// enumunexpect, and if that is null, to the key itself.
					Field.EnumFieldDesc desc = field.enumval.get(getEnumVal(pos));
					if (desc == null) {
						desc = field.enumunexpect;
					}
					val = desc == null ? getEnumVal(pos) : desc.desc;
				} else {
					val = getViewVal(rawVal, field);
				}
				// The unit is left off when the field has none or its value could not be read.
				sb.append(Misc.printf2Str("%s: %s%s\n", field.hint != null ? field.hint : field.id, val,
						field.unit == null || rawVal == null ? "" : " " + field.unit));
			}
		}
		return sb.toString();
	}
}
