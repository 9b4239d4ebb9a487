/*
 * Builds a URTU protocol from the JSON. Segments are read with Gson, each field gets its position
 * in its segment as indx, and named fields are registered in optional. getField checks the area
 * and both indexes, returning null when any is out of range. offset adds the byte lengths of the
 * earlier segments to the field's own offset.
 */
package com.calmeto.dev.urtu;

import com.calmeto.dev.core.Dev;
import com.calmeto.dev.core.DevProtocol;
import com.calmeto.dev.core.Field;
import com.calmeto.dev.core.Position;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

/**
 * URTU 协议的设备: 寄存器分为若干段, 每段 sreg..ereg. 寄存器映像为各段寄存器值按段顺序相接,
 * 每个寄存器两字节(大端序). 字段位置 Position(URTU, 段号, 段内字段序号); 字段在映像中的字节位置 =
 * 之前各段的字节数 + ofst * 2 + seek.
 */
public class DevUrtu extends Dev {
	public static class Segment {
		public int sreg;
		public int ereg;
		public ArrayList<Field> fields = new ArrayList<Field>();
	}

	public ArrayList<Segment> segments;

	/** 由协议文件的 JSON 构造, 字段的 indx 为段内序号, 有 id 的字段登记为有名字段 */
	public DevUrtu(final JsonObject obj) {
		// The code is stored as hex text; "0986" gives 2438.
		devcode = Integer.parseInt(obj.get("devcode").getAsString(), 16);
		name = obj.has("name") ? obj.get("name").getAsString() : null;
		protype = DevProtocol.ProType.URTU;
		segments = new Gson().fromJson(obj.get("segments"), new TypeToken<ArrayList<Segment>>() {
		}.getType());
		for (int s = 0; s < segments.size(); ++s) {
			ArrayList<Field> fields = segments.get(s).fields;
			for (int i = 0; i < fields.size(); ++i) {
				// indx follows the field's order in the JSON, so reordering fields in a file
				// changes their positions.
				fields.get(i).indx = i;
				if (fields.get(i).id != null) {
					// If two fields share an id, the later one replaces the earlier in optional.
					optional.put(fields.get(i).id, new Position(DevProtocol.RegsArea.URTU, s, i));
				}
			}
		}
	}

	@Override
	public Field getField(final Position pos) {
		if (pos.area != DevProtocol.RegsArea.URTU || pos.segment < 0 || pos.segment >= segments.size()) {
			return null;
		}
		ArrayList<Field> fields = segments.get(pos.segment).fields;
		if (pos.indx < 0 || pos.indx >= fields.size()) {
			return null;
		}
		return fields.get(pos.indx);
	}

	/** 字段在寄存器映像中的字节位置, 协议中没有该字段则为 -1 */
	public int offset(final Position pos) {
		Field field = getField(pos);
		if (field == null) {
			return -1;
		}
		int off = 0;
		for (int s = 0; s < pos.segment; ++s) {
			// Each segment spans ereg - sreg + 1 registers of 2 bytes; for example, with segment 0
			// as 0..23, segment 1 starts at byte 48, and a field there with ofst 3 and seek 1 sits
			// at 48 + 6 + 1 = 55.
			off += (segments.get(s).ereg - segments.get(s).sreg + 1) * 2;
		}
		return off + field.ofst * 2 + field.seek;
	}
}
