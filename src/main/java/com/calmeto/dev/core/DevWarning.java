/*
 * Plain record of one warning event for a device: whether it occurs or clears, its status flag,
 * field name, codes, serial, position, value, error level and time, all set by the constructor.
 */
package com.calmeto.dev.core;

import java.util.Date;

public class DevWarning {
	/**
	 * In type, true means occur and false means clear, so the field default matches
	 * DEVICEWARNING_TYPE_CLEAR.
	 */
	public static final boolean DEVICEWARNING_TYPE_OCCUR = true;
	public static final boolean DEVICEWARNING_TYPE_CLEAR = false;
	public boolean type = DEVICEWARNING_TYPE_CLEAR;
	public boolean status = false;
	public int devcode;
	public int devaddr;
	public String sn;
	public String pn;
	public Position pos = null;
	public int val;
	public DevProtocol.ErrLevel level;
	public Date gts = null;
	
	public DevWarning(
			final boolean type,
			final boolean status,
			final String pn,
			final int devcode,
			final int devaddr,
			final String sn,
			final Position pos,
			final int val,
			final DevProtocol.ErrLevel level,
			final Date gts) {
		this.type = type;
		this.status = status;
		this.pn = pn;
		this.devcode = devcode;
		this.devaddr = devaddr;
		this.sn = sn;
		this.pos = pos;
		this.val = val;
		this.level = level;
		this.gts = gts;
	}
}
