/*
 * Byte constants for collector parameter items: a broadcast value 0 and two collector type values,
 * 1 and 2. It also has status codes whose values match those in CollectorStatus.
 */
package com.calmeto.wifi.modbus;

/** 采集器数据下发项 */
public class CollectorPars {

	public final static byte PAR_COLLECTOR_BOARDCAST = 0X00;
	public final static byte PAR_COLLECTOR_TYPE_SMARTBOX = 0X01;
	public final static byte PAR_COLLECTOR_TYPE_WIFIKIT = 0X02;

	public final static byte STATUS_SUCCESS = 0;
	public final static byte STATUS_ILLEGAL = 1;
	public final static byte STATUS_FORBIDDEN = 2;
	public final static byte STATUS_UNSUPPORTED = 3;
	public final static byte STATUS_UPGRADE_SUCCESS = 0x10;
	public final static byte STATUS_UPGRADE_FAILED = 0x15;
}
