/*
 * Lists device states with upper-case text forms, parses them back from text or from position,
 * maps some of them onto error levels, and treats fault, warning and error as exception states.
 */
package com.calmeto.dev.core;

public enum DevStatus {
	DEVICE_STATUS_ONLINE("ONLINE"),
	DEVICE_STATUS_OFFLINE("OFFLINE"),
	DEVICE_STATUS_FAULT("FAULT"),
	DEVICE_STATUS_STANDBY("STANDBY"),
	DEVICE_STATUS_WARNING("WARNING"),
	DEVICE_STATUS_ERROR("ERROR"),
	DEVICE_STATUS_PROTOCOL_ERROR("PROTOCOL_ERROR"),
	DEVICE_STATUS_ATTENTION("ATTENTION"),;
	
	private String desc = null;
	
	private DevStatus(final String desc) {
		this.desc = desc;
	}
	
	public static final DevStatus parse(final String val) {
		DevStatus es[] = DevStatus.values();
		for (int i = 0; i < es.length; ++i) {
			if (es[i].desc.equals(val)) {
				return es[i];
			}
		}
		
		return null;
	}
	
	public static final DevStatus parse(final int val) {
		DevStatus es[] = DevStatus.values();
		for (int i = 0; i < es.length; ++i) {
			if (es[i].ordinal() == val) {
				return es[i];
			}
		}
		
		return null;
	}
	
	@Override
	public String toString() {
		return desc;
	}
	
	/**
	 * Lower-cases the text and parses it as an error level: FAULT gives FAULT, WARNING gives
	 * WARING, ERROR gives ERROR, and every other status, including PROTOCOL_ERROR, gives null.
	 */
	public final DevProtocol.ErrLevel exchange() {
		return DevProtocol.ErrLevel.parse(desc.toLowerCase());
	}
	
	public final boolean isExceptionStatus() {
		return isExceptionStatus(ordinal());
	}
	
	/**
	 * Works on raw ordinals such as DevStub.status, so only 2, 4 and 5 return true; reordering the
	 * constants would shift these.
	 */
	public static final boolean isExceptionStatus(final int dsv) {
		return (dsv == DEVICE_STATUS_FAULT.ordinal()) || (dsv == DEVICE_STATUS_WARNING.ordinal()) || (dsv == DEVICE_STATUS_ERROR.ordinal());
	}
}
