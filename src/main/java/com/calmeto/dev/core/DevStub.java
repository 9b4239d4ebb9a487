/*
 * Mutable per-device record keyed by code, address and serial, with status values stored as
 * DevStatus ordinals rather than enum references.
 */
package com.calmeto.dev.core;

import java.util.Date;

public class DevStub {
	/**
	 * Both status fields start as the OFFLINE ordinal; the constructor overwrites only status,
	 * leaving rs at OFFLINE.
	 */
	public int status = DevStatus.DEVICE_STATUS_OFFLINE.ordinal();
	public int rs = DevStatus.DEVICE_STATUS_OFFLINE.ordinal();
	public boolean devcodeBind = false;
	public long systemTimeSync = 0;
	public int devcode = 0;
	public int devaddr = 0;
	public String sn = null;
	public String alias = null;
	public byte[] dat = null;
	public Date dts = null;
	public Date lts = null;
	
	public DevStub(final DevStatus status, final int devcode, final int devaddr, final String sn, final String alias) {
		this.status = status.ordinal();
		this.devcode = devcode;
		this.devaddr = devaddr;
		this.sn = sn;
		this.alias = alias;
	}
}
