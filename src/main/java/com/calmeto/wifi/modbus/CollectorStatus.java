/*
 * Byte status codes for the collector: 0 to 3 for success, illegal, forbidden and unsupported, and
 * 0x10 and 0x15 for upgrade results.
 */
package com.calmeto.wifi.modbus;

/** 采集器状态码 */
public class CollectorStatus {

	public final static byte STATUS_SUCCESS = 0;
	public final static byte STATUS_ILLEGAL = 1;
	public final static byte STATUS_FORBIDDEN = 2;
	public final static byte STATUS_UNSUPPORTED = 3;
	public final static byte STATUS_UPGRADE_SUCCESS = 0x10;
	public final static byte STATUS_UPGRADE_FAILED = 0x15;
}
