/*
 * Manual round-trip checks for the ModBus encoders and decoders. Each test builds a frame from
 * fixed values, prints the raw bytes, and then decodes those same bytes from offset 0 over their
 * full length and prints the result. That lets encoding and decoding be compared by eye. main runs
 * only the history-response test, so the other tests have to be called from there by hand.
 */
package com.calmeto.wifi.modbus;

import com.calmeto.wifi.misc.Dateu;
import com.calmeto.wifi.misc.Misc;

public class Test
{

	public static void main(String[] args)
	{
		// To check another message type, swap in its test method here.
		testTriggerQueryHistoryRsp();
	}

	public static void testTriggerQueryHistoryRsp()
	{
		// This array is two copies of the same 10-byte group used in the real-time test. It is
		// handed whole to parseSegments, so the frame carries both groups.
		byte[] all = new byte[] { 0X00, 0X00, 0X00, 0X02, 0X00, 0X00, 0X11, 0X11, 0X22, 0X22, 0X00, 0X00, 0X00, 0X02, 0X00, 0X00, 0X11, 0X11, 0X22, 0X22 };
		// Encodes with tid 0xCAFE, device code 1, address 0xFF and code 0, plus a timestamp parsed
		// from text and the segments built from all.
		byte[] bytes = ModBus.encodeTriggerQueryHistoryRsp((short) 0XCAFE, (short) 0X0001, (byte) 0XFF, (byte) 0X00, Dateu.parseDateyyyy_MM_dd_HH_mm_ss("2015-10-20 08:00:30"), ModBus.parseSegments(all, 0, all.length));
		Misc.printf(bytes);

		// Decoding starts at offset 0 and covers bytes.length, so the whole encoded frame is read
		// back.
		Misc.printf("%s", ModBus.decodeTriggerQueryHistoryRsp(bytes, 0, bytes.length));
	}

	public static void testTriggerQueryHistoryReq()
	{
		// The start and end times are one day apart, and the interval is 0x1122.
		byte[] bytes = ModBus.encodeTriggerQueryHistoryReq((short) 0XCAFE, (short) 0X0001, (byte) 0XFF, Dateu.parseDateyyyy_MM_dd_HH_mm_ss("2015-10-20 08:00:30"), Dateu.parseDateyyyy_MM_dd_HH_mm_ss("2015-10-21 08:00:30"), (short) 0X1122);
		Misc.printf(bytes);

		Misc.printf("%s", ModBus.decodeTriggerQueryHistoryReq(bytes, 0, bytes.length));
	}

	public static void testForward2DeviceRsp()
	{
		// The response payload 11 22 33 differs from the request test's 01 02 03, so the two
		// outputs are easy to tell apart.
		byte[] bytes = ModBus.encodeForward2DeviceRsp((short) 0XCAFE, (short) 0X0001, (byte) 0XFF, new byte[] { 0X11, 0X22, 0X33 });
		Misc.printf(bytes);

		Misc.printf("%s", ModBus.decodeForward2DeviceRsp(bytes, 0, bytes.length));
	}

	public static void testForward2DeviceReq()
	{
		byte[] bytes = ModBus.encodeForward2DeviceReq((short) 0XCAFE, (short) 0X0001, (byte) 0XFF, new byte[] { 0X01, 0X02, 0X03 });
		Misc.printf(bytes);

		Misc.printf("%s", ModBus.decodeForward2DeviceReq(bytes, 0, bytes.length));
	}

	public static void testSetDeviceRegRsp()
	{
		// Encodes a reply for registers 0 to 2 with return code 1.
		byte[] bytes = ModBus.encodeSetDeviceRegRsp((short) 0XCAFE, (short) 0X0001, (byte) 0XFF, (short) 0X0000, (short) 0X0002, (byte) 0X01);
		Misc.printf(bytes);

		Misc.printf("%s", ModBus.decodeSetDeviceRegRsp(bytes, 0, bytes.length));
	}

	public static void testSetDeviceRegReq()
	{
		RegSegment seg = new RegSegment();
		seg.sreg = 0X0000;
		seg.ereg = 0X0002;
		// The range 0 to 2 is given three values here, one for each register from sreg through
		// ereg.
		seg.dat = new short[] { 0, 1, 2 };
		byte[] bytes = ModBus.encodeSetDeviceRegReq((short) 0XCAFE, (short) 0X0001, (byte) 0XFF, seg);
		Misc.printf(bytes);

		Misc.printf("%s", ModBus.decodeSetDeviceRegReq(bytes, 0, bytes.length));
	}

	public static void testTriggerQueryRealTimeRsp()
	{
		byte[] all = new byte[] { 0X00, 0X00, 0X00, 0X02, 0X00, 0X00, 0X11, 0X11, 0X22, 0X22 };
		// parseSegments reads all 10 bytes of all, and the type byte is 1.
		byte[] bytes = ModBus.encodeTriggerQueryRealTimeRsp((short) 0XCAFE, (short) 0X0001, (byte) 0XFF, (byte) 0X00, (byte) 0X0001, ModBus.parseSegments(all, 0, 10));
		Misc.printf(bytes);

		Misc.printf("%s", ModBus.decodeTriggerQueryRealTimeRsp(bytes, 0, bytes.length));
	}

	public static void testTriggerQueryRealTimeReq()
	{

		byte[] bytes = ModBus.encodeTriggerQueryRealTimeReq((short) 0XCAFE, (short) 0X0001, (byte) 0XFF, (byte) 0X0001);
		Misc.printf(bytes);

		Misc.printf("%s", ModBus.decodeTriggerQueryRealTimeReq(bytes, 0, bytes.length));
	}

	public static void testSetCollectorRsp()
	{

		// Uses tid 0xBEEF with item 1 and status 0x11.
		byte[] bytes = ModBus.encodeSetCollectorRsp((short) 0XBEEF, (short) 0X0001, (byte) 0XFF, (byte) 0X01, (byte) 0X11);
		Misc.printf(bytes);

		Misc.printf("%s", ModBus.decodeSetCollectorRsp(bytes, 0, bytes.length));
	}

	public static void testSetCollectorReq()
	{

		// The value "ab" is passed as a String, and the encoder decides how it becomes bytes.
		byte[] bytes = ModBus.encodeSetCollectorReq((short) 0XBEEF, (short) 0X0001, (byte) 0XFF, (byte) 0X01, "ab");
		Misc.printf(bytes);

		Misc.printf("%s", ModBus.decodeSetCollectorReq(bytes, 0, bytes.length));
	}

	public static void testQueryCollectorRsp()
	{

		// The data is given as the ASCII bytes 'A' and 'B' instead of a String, matching what
		// QueryCollectorRsp.bytes() hands over.
		byte[] bytes = ModBus.encodeQueryCollectorRsp((short) 0XBEEF, (short) 0X0001, (byte) 0XFF, (byte) 0X00, (byte) 0X01, new byte[] { 'A', 'B' });
		Misc.printf(bytes);

		Misc.printf("%s", ModBus.decodeQueryCollectorRsp(bytes, 0, bytes.length));
	}

	public static void testQueryCollectorReq()
	{

		byte[] bytes = ModBus.encodeQueryCollectorReq((short) 0XBEEF, (short) 0X0001, (byte) 0XFF, new byte[] { 0X01 });
		Misc.printf(bytes);

		Misc.printf("%s", ModBus.decodeQueryCollectorReq(bytes, 0, bytes.length));
	}

	public static void testHeartBeatRsp()
	{

		// The serial number is passed as a plain String.
		byte[] bytes = ModBus.encodeHeartBeatRsp((short) 0XBEEF, (short) 0X0001, (byte) 0XFF, "AS150899991122");
		Misc.printf(bytes);

		Misc.printf("%s", ModBus.decodeHeartBeatRsp(bytes, 0, bytes.length));
	}

	public static void testHeartBeatReq()
	{

		// This call gives only an interval of 300, without the six date bytes that
		// HeartBeatReq.bytes() supplies.
		byte[] bytes = ModBus.encodeHeartBeatReq((short) 0XBEEF, (short) 0X0001, (byte) 0XFF, (short) 300);
		Misc.printf(bytes);

		Misc.printf("%s", ModBus.decodeHeartBeatReq(bytes, 0, bytes.length));
	}

}
