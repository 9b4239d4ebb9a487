/*
 * Checks the ModBus frame codec three ways. Each message type goes through roundTrip, which
 * encodes it, decodes it from an offset and compares bytes, header len, tid and printed body.
 * Damaged frames must decode to null. The console program's output is matched against a fixed
 * frame. Each message sets only its own fields, since roundTrip supplies the header.
 */
package com.calmeto.wifi.modbus;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;

public class ModBusTest {

	/**
	 * Shape of the static decodeX methods, so roundTrip can take any of them as a method
	 * reference.
	 */
	private interface Decoder {
		ModBusMsg decode(byte[] bytes, int off, int len);
	}

	/** encodes msg, decodes the frame (placed after two spare bytes) and checks it prints and encodes the same */
	private static void roundTrip(ModBusMsg msg, Decoder decoder) {
		msg.header = new ModBusHeader();
		msg.header.tid = (short) 0XCAFE;
		msg.header.devcode = 0X0986;
		msg.header.devaddr = 3;
		byte[] bytes = msg.bytes();
		// Two spare leading bytes make the decoder honour off instead of reading from index 0.
		byte[] buf = new byte[bytes.length + 2];
		System.arraycopy(bytes, 0, buf, 2, bytes.length);
		ModBusMsg decoded = decoder.decode(buf, 2, bytes.length);
		assertNotNull(msg.getClass().getSimpleName(), decoded);
		// len is the frame length minus six (tid, devcode and len itself); the console frame below
		// has len 0x1D, so it is 35 bytes long.
		assertEquals(bytes.length - 6, decoded.header.len);
		assertArrayEquals(bytes, decoded.bytes());
		assertEquals(msg.header.tid, decoded.header.tid);
		// Both strings are cut after the source header's printed text, so only the body fields are
		// compared; tid was checked just above.
		int head = msg.header.toString().length();
		assertEquals(msg.toString().substring(head), decoded.toString().substring(head));
	}

	@Test
	public void everyMessageDecodesToWhatWasEncoded() {
		// two segments of several registers: 0x0010..0x0012 and 0x0100..0x0101
		byte[] segs = { 0, 0x10, 0, 0x12, 1, 2, 3, 4, 5, 6, 1, 0, 1, 1, 7, 8, 9, 10 };
		// Each segment is sreg, ereg, then two bytes per register: 0x0010..0x0012 holds three
		// values and 0x0100..0x0101 two, 18 bytes in all.
		assertEquals(2, ModBus.parseSegments(segs, 0, segs.length).size());
		assertEquals(3, ModBus.parseSegments(segs, 0, segs.length).get(0).dat.length);

		HeartBeatReq hb = new HeartBeatReq();
		hb.y = 26; hb.m = 12; hb.d = 17; hb.h = 6; hb.mi = 5; hb.s = 59; hb.interval = 300;
		roundTrip(hb, ModBus::decodeHeartBeatReq);
		HeartBeatRsp hbr = new HeartBeatRsp();
		hbr.pn = "AS150899991122";
		roundTrip(hbr, ModBus::decodeHeartBeatRsp);
		QueryCollectorReq q = new QueryCollectorReq();
		q.pars = new byte[] { 0X05, 0X0E, 0X1E };
		roundTrip(q, ModBus::decodeQueryCollectorReq);
		QueryCollectorRsp qr = new QueryCollectorRsp();
		qr.code = 0; qr.par = 0X05; qr.dat = "V1.2.3";
		roundTrip(qr, ModBus::decodeQueryCollectorRsp);
		SetCollectorReq s = new SetCollectorReq();
		s.par = 0X01; s.val = "router,pwd";
		roundTrip(s, ModBus::decodeSetCollectorReq);
		SetCollectorRsp sr = new SetCollectorRsp();
		sr.par = 0X01; sr.status = CollectorStatus.STATUS_UPGRADE_FAILED;
		roundTrip(sr, ModBus::decodeSetCollectorRsp);
		TriggerQueryRealTimeReq t = new TriggerQueryRealTimeReq();
		t.type = 2;
		roundTrip(t, ModBus::decodeTriggerQueryRealTimeReq);
		TriggerQueryRealTimeRsp tr = new TriggerQueryRealTimeRsp();
		tr.code = 0; tr.type = 2; tr.segments = segs;
		roundTrip(tr, ModBus::decodeTriggerQueryRealTimeRsp);
		TriggerQueryHistoryReq th = new TriggerQueryHistoryReq();
		th.y0 = 15; th.m0 = 10; th.d0 = 20; th.y1 = 15; th.m1 = 10; th.d1 = 21; th.h1 = 23; th.interval = 0X1122;
		roundTrip(th, ModBus::decodeTriggerQueryHistoryReq);
		TriggerQueryHistoryRsp thr = new TriggerQueryHistoryRsp();
		thr.code = 1; thr.y = 15; thr.m = 10; thr.d = 20; thr.h = 8; thr.s = 30; thr.segments = segs;
		roundTrip(thr, ModBus::decodeTriggerQueryHistoryRsp);
		SetDeviceRegReq sd = new SetDeviceRegReq();
		sd.seg.sreg = 0X0100; sd.seg.ereg = 0X0103; sd.seg.dat = new short[] { 1, -1, 0X1234, 0 };
		roundTrip(sd, ModBus::decodeSetDeviceRegReq);
		SetDeviceRegRsp sdr = new SetDeviceRegRsp();
		sdr.sreg = 0X0100; sdr.ereg = 0X0103; sdr.code = 0;
		roundTrip(sdr, ModBus::decodeSetDeviceRegRsp);
		Forward2DeviceReq f = new Forward2DeviceReq();
		f.dat = new byte[] { 1, 3, 0, 0, 0, 10 };
		roundTrip(f, ModBus::decodeForward2DeviceReq);
		Forward2DeviceRsp fr = new Forward2DeviceRsp();
		fr.dat = new byte[] { 1, 3, 2, 0, 7 };
		roundTrip(fr, ModBus::decodeForward2DeviceRsp);
	}

	@Test
	public void badFramesAreRejected() {
		// A well-formed set-register response, sreg 0 to ereg 2, which the cases below misread or
		// damage.
		byte[] ok = ModBus.encodeSetDeviceRegRsp((short) 1, (short) 0X0986, (byte) 1, (short) 0, (short) 2, (byte) 0);
		assertNotNull(ModBus.decodeRsp(ok, 0, ok.length));
		// wrong function code: a set-collector frame read as a set-device-register response
		byte[] other = ModBus.encodeSetCollectorRsp((short) 1, (short) 0X0986, (byte) 1, (byte) 1, (byte) 0);
		assertNull(ModBus.decodeSetDeviceRegRsp(other, 0, other.length));
		// short: fewer bytes than the header's len announces, or a len below the fixed body
		assertNull(ModBus.decodeSetDeviceRegRsp(ok, 0, ok.length - 1));
		assertNull(ModBus.decodeHeader(ok, 0, 7));
		// Index 5 is the low byte of the big-endian len (the console frame shows 00 1D there); 4
		// is smaller than the response's fixed fields need, though the array keeps its full
		// length.
		ok[5] = 4;
		assertNull(ModBus.decodeSetDeviceRegRsp(ok, 0, ok.length));
		// a segment whose values stop short of ereg
		byte[] seg = ModBus.encodeTriggerQueryRealTimeRsp((short) 1, (short) 1, (byte) 1, (byte) 0, (byte) 1,
				ModBus.parseSegments(new byte[] { 0, 0, 0, 1, 0, 5, 0, 6 }, 0, 8));
		// Index 13 lies past the 8 header bytes, code, type and sreg, in the low byte of ereg;
		// ereg 1 becomes 2, asking for three values where only 5 and 6 follow.
		seg[7 + 2 + 4] = 2;
		assertNull(ModBus.decodeTriggerQueryRealTimeRsp(seg, 0, seg.length));
	}

	@Test
	public void consoleProgramPrintsFrameAndDecodedMessage() {
		// System.out is restored in finally, so a failing main cannot leave later output captured
		// in the buffer.
		PrintStream out = System.out;
		ByteArrayOutputStream buf = new ByteArrayOutputStream();
		System.setOut(new PrintStream(buf, true));
		try {
			com.calmeto.wifi.modbus.Test.main(new String[0]);
		} finally {
			System.setOut(out);
		}
		String[] lines = buf.toString().trim().split("\\R");
		assertEquals(2, lines.length);
		// The first 15 bytes print as 44 characters (15*3-1); the rest of the line, after one
		// space, must reappear verbatim as the printed segments.
		assertEquals("CA FE 00 01 00 1D FF 45 00 0F 0A 14 08 00 1E", lines[0].substring(0, 44));
		assertEquals("tid: CAFE, devcode: 0001, len: 001D, devaddr: FF, fcode: 45, code: 00, y: 0F, m: 0A, d: 14, h: 08,"
				+ " mi: 00, s: 1E, segments: " + lines[0].substring(45), lines[1]);
	}
}
