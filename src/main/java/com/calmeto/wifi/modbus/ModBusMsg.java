package com.calmeto.wifi.modbus;

/** ModBus消息:请求或响应 */
public abstract class ModBusMsg {

	/** 消息头 */
	public ModBusHeader header;

	/**
	 * 将ModBus消息的头、数据区编码为字节数组
	 */
	public abstract byte[] bytes();
}
