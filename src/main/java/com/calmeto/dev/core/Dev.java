package com.calmeto.dev.core;

import java.util.HashMap;

/**
 * 一种设备的协议: 设备码、字段(按 Position 定位)以及有名字段(optional, 如 sn、status、output_power).
 */
public abstract class Dev {
	public int devcode;
	/** 设备名 */
	public String name;
	public DevProtocol.ProType protype;
	/** 有名字段: Field.id -> 位置 */
	public HashMap<String, Position> optional = new HashMap<String, Position>();

	/** 位置上的字段, 协议中没有则为null */
	public abstract Field getField(Position pos);

	/** 有名字段的位置, 协议中没有则为null */
	public Position getOptionalField(final String name) {
		return optional.get(name);
	}

	public Position findSerialNumberPosition() {
		return getOptionalField(DevProtocol.DEVICE_SN);
	}
}
