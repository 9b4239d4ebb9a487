/*
 * Builds and parses the frames exchanged with the collector, with an encoder and a decoder for
 * both the request and the reply of every function code. Each encoder sizes the exact buffer with
 * frame, which writes the header and its len field, and then puts the body. Each decoder first
 * calls body to check the function code, the minimum body size and that the bytes hold the whole
 * frame. It then reads the fields in order and decodes the header again for the message. decodeRsp
 * routes a received frame to the reply decoder for its function code.
 */
package com.calmeto.wifi.modbus;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * ModBus消息的编码与解码.
 * <p>
 * 帧 = 8字节消息头 + 数据区, 多字节字段均为大端序(网络序):
 * tid(2) devcode(2) len(2) devaddr(1) fcode(1) | 数据区.
 * len 为 len 字段之后的字节数 (devaddr + fcode + 数据区), 即整帧长度 = 6 + len.
 * 每种消息一个功能码, 请求与响应相同; 响应按 tid 与请求对应.
 * 日期为 6 字节: 年(减2000) 月(1-12) 日 时 分 秒.
 * 寄存器段: [sreg(2)][ereg(2)][每个寄存器一个u16], 可重复.
 * <p>
 * 解码: 长度不足、len 与数据不符、功能码不符或数据区格式错误时返回 null.
 */
public class ModBus {

	/** 功能码 */
	public final static byte FCODE_HEART_BEAT = 0x41;
	public final static byte FCODE_QUERY_COLLECTOR = 0x42;
	public final static byte FCODE_SET_COLLECTOR = 0x43;
	public final static byte FCODE_TRIGGER_QUERY_REAL_TIME = 0x44;
	public final static byte FCODE_TRIGGER_QUERY_HISTORY = 0x45;
	public final static byte FCODE_SET_DEVICE_REG = 0x46;
	public final static byte FCODE_FORWARD_2_DEVICE = 0x47;

	/** 日期字段长度: 年 月 日 时 分 秒 */
	private final static int DATE_LEN = 6;

	/** 储能(集装箱)设备的设备码 */
	private final static int STORAGE_CONTAINER_DEVCODES[] = { 0x0905, 0x090D, 0x0911, 0x0925, 0x0A01, 0x0A02 };

	/** 是否为储能设备 */
	public static boolean isStorageContainer(int devcode) {

		// A linear scan over the fixed device codes. Any value not in the list, 0 included, gives
		// false.
		for (int code : STORAGE_CONTAINER_DEVCODES) {
			if (code == devcode) {
				return true;
			}
		}
		return false;
	}

	// ---------------------------------------------------------------- 消息头

	/** 解析消息头, 不足8字节返回null. 整帧长度见 frameLen */
	public static ModBusHeader decodeHeader(byte[] bytes, int off, int len) {

		// The window from off to off + len must lie inside the array and hold at least the 8
		// header bytes; otherwise null.
		if (bytes == null || len < ModBusHeader.MODBUS_HEADER_LEN || off + len > bytes.length) {
			return null;
		}
		ByteBuffer b = ByteBuffer.wrap(bytes, off, len);
		ModBusHeader header = new ModBusHeader();
		header.tid = b.getShort();
		header.devcode = b.getShort();
		// len is an unsigned 16-bit field. The mask undoes sign extension, so the bytes FF FE give
		// 65534, not -2.
		header.len = b.getShort() & 0xFFFF;
		header.devaddr = b.get();
		header.fcode = b.get();
		return header;
	}

	/** 整帧长度(消息头 + 数据区) */
	public static int frameLen(ModBusHeader header) {

		// len counts from devaddr onward, and 6 header bytes (tid, devcode, len) come before it.
		// For example, len 10 means a 16-byte frame with an 8-byte body.
		return ModBusHeader.MODBUS_HEADER_LEN - 2 + header.len;
	}

	/** 按功能码解码采集器发来的响应帧, 未知功能码或帧错误返回null */
	public static ModBusMsg decodeRsp(byte[] bytes, int off, int len) {

		// Only the header is read here. Each reply decoder checks the function code and its own
		// body size again through body.
		ModBusHeader header = decodeHeader(bytes, off, len);
		if (header == null) {
			return null;
		}
		switch (header.fcode) {
		case FCODE_HEART_BEAT:
			return decodeHeartBeatRsp(bytes, off, len);
		case FCODE_QUERY_COLLECTOR:
			return decodeQueryCollectorRsp(bytes, off, len);
		case FCODE_SET_COLLECTOR:
			return decodeSetCollectorRsp(bytes, off, len);
		case FCODE_TRIGGER_QUERY_REAL_TIME:
			return decodeTriggerQueryRealTimeRsp(bytes, off, len);
		case FCODE_TRIGGER_QUERY_HISTORY:
			return decodeTriggerQueryHistoryRsp(bytes, off, len);
		case FCODE_SET_DEVICE_REG:
			return decodeSetDeviceRegRsp(bytes, off, len);
		case FCODE_FORWARD_2_DEVICE:
			return decodeForward2DeviceRsp(bytes, off, len);
		default:
			// An unknown code gives null, which Collector's exchange thread reports to the handler
			// as ERR_STATUS.
			return null;
		}
	}

	/** 分配整帧并写入消息头, 返回定位在数据区开头的缓冲 */
	private static ByteBuffer frame(short tid, short devcode, byte devaddr, byte fcode, int bodyLen) {

		// The array is exactly header plus body, so encoders must put exactly bodyLen bytes. The
		// len field is 2 + bodyLen because it counts devaddr and fcode: a 1-byte body gives len 3
		// and a 9-byte frame.
		ByteBuffer b = ByteBuffer.allocate(ModBusHeader.MODBUS_HEADER_LEN + bodyLen);
		b.putShort(tid);
		b.putShort(devcode);
		b.putShort((short) (2 + bodyLen));
		b.put(devaddr);
		b.put(fcode);
		// The position is left at 8, where the caller starts putting the body.
		return b;
	}

	/** 校验消息头并返回定位在数据区的缓冲(limit 为数据区结尾); 校验失败返回null */
	private static ByteBuffer body(byte[] bytes, int off, int len, byte fcode, int minBody) {

		ModBusHeader header = decodeHeader(bytes, off, len);
		// Returns null for a wrong function code, a body shorter than minBody (header.len - 2 is
		// the body size), or bytes that end before the frame does. A len field below 2 always
		// fails, and extra bytes after the frame are accepted and ignored.
		if (header == null || header.fcode != fcode || header.len - 2 < minBody || len < frameLen(header)) {
			return null;
		}
		// The view keeps the whole backing array, with position as an absolute index into bytes
		// and limit at the end of the body. segmentsValid and decodeSetDeviceRegReq rely on this
		// through array() and position().
		return ByteBuffer.wrap(bytes, off + ModBusHeader.MODBUS_HEADER_LEN, header.len - 2);
	}

	private static byte[] rest(ByteBuffer b) {

		// Copies from the current position up to the limit, so it never takes bytes beyond the
		// frame's body.
		byte[] dat = new byte[b.remaining()];
		b.get(dat);
		return dat;
	}

	private static Calendar calendar(Date date) {

		// Uses the default time zone, so dates are sent in the phone's local time.
		Calendar c = Calendar.getInstance();
		c.setTime(date);
		return c;
	}

	private static byte year(Calendar c) {

		return (byte) (c.get(Calendar.YEAR) - 2000);
	}

	private static byte month(Calendar c) {

		// Calendar numbers months from 0, so 1 is added to send 1 to 12.
		return (byte) (c.get(Calendar.MONTH) + 1);
	}

	private static byte day(Calendar c) {

		return (byte) c.get(Calendar.DAY_OF_MONTH);
	}

	private static byte hour(Calendar c) {

		return (byte) c.get(Calendar.HOUR_OF_DAY);
	}

	private static byte minute(Calendar c) {

		return (byte) c.get(Calendar.MINUTE);
	}

	private static byte second(Calendar c) {

		return (byte) c.get(Calendar.SECOND);
	}

	// ---------------------------------------------------------------- 寄存器段

	/** 解析寄存器段, 格式错误(不完整、ereg小于sreg)返回null */
	public static List<RegSegment> parseSegments(byte[] buf, int off, int len) {

		List<RegSegment> segs = new ArrayList<RegSegment>();
		ByteBuffer b = ByteBuffer.wrap(buf, off, len);
		// Segments repeat until the window is used up. An empty window gives an empty list, not
		// null.
		while (b.hasRemaining()) {
			if (b.remaining() < 4) {
				return null;
			}
			RegSegment seg = new RegSegment();
			seg.sreg = b.getShort();
			seg.ereg = b.getShort();
			// Register numbers are unsigned 16-bit values. sreg 0x0010 and ereg 0x0012 give n = 3,
			// so 6 more bytes are needed, and an ereg below sreg gives n < 1.
			int n = (seg.ereg & 0xFFFF) - (seg.sreg & 0xFFFF) + 1;
			// A truncated last segment makes the whole result null, not just that segment.
			if (n < 1 || b.remaining() < n * 2) {
				return null;
			}
			seg.dat = new short[n];
			for (int i = 0; i < n; i++) {
				seg.dat[i] = b.getShort();
			}
			segs.add(seg);
		}
		return segs;
	}

	private static int segmentsLen(List<RegSegment> segs) {

		int n = 0;
		if (segs != null) {
			for (RegSegment seg : segs) {
				// Each segment takes 4 bytes for sreg and ereg plus 2 per value. The count comes
				// from dat's length, not from the register range, and putSegments writes the same
				// fields, so the buffer size always matches what is put.
				n += 4 + (seg.dat == null ? 0 : seg.dat.length * 2);
			}
		}
		return n;
	}

	private static void putSegments(ByteBuffer b, List<RegSegment> segs) {

		if (segs == null) {
			return;
		}
		for (RegSegment seg : segs) {
			b.putShort(seg.sreg);
			b.putShort(seg.ereg);
			// A null dat writes only the 4 range bytes, which matches the 4 that segmentsLen
			// counts for it.
			if (seg.dat != null) {
				for (short v : seg.dat) {
					b.putShort(v);
				}
			}
		}
	}

	/** 数据区剩余部分是否为合法的寄存器段(可为空) */
	private static boolean segmentsValid(ByteBuffer b) {

		// Parses the rest of the body only as a check. The buffer's position does not move, so a
		// following rest() still gets the raw segment bytes.
		return parseSegments(b.array(), b.arrayOffset() + b.position(), b.remaining()) != null;
	}

	// ---------------------------------------------------------------- 心跳

	public static byte[] encodeHeartBeatReq(short tid, short devcode, byte devaddr, byte y, byte m, byte d, byte h,
			byte mi, byte s, short interval) {

		// The body is 6 date bytes plus the 2-byte interval. That makes len 10 and a 16-byte
		// frame.
		ByteBuffer b = frame(tid, devcode, devaddr, FCODE_HEART_BEAT, DATE_LEN + 2);
		b.put(y).put(m).put(d).put(h).put(mi).put(s);
		b.putShort(interval);
		return b.array();
	}

	/** 以当前时间为心跳日期 */
	public static byte[] encodeHeartBeatReq(short tid, short devcode, byte devaddr, short interval) {

		// The clock is read once, so all six date fields come from the same instant.
		Calendar c = calendar(new Date());
		return encodeHeartBeatReq(tid, devcode, devaddr, year(c), month(c), day(c), hour(c), minute(c), second(c),
				interval);
	}

	public static HeartBeatReq decodeHeartBeatReq(byte[] bytes, int off, int len) {

		ByteBuffer b = body(bytes, off, len, FCODE_HEART_BEAT, DATE_LEN + 2);
		if (b == null) {
			return null;
		}
		HeartBeatReq req = new HeartBeatReq();
		// The header is decoded a second time because body returns only a view of the body.
		req.header = decodeHeader(bytes, off, len);
		req.y = b.get();
		req.m = b.get();
		req.d = b.get();
		req.h = b.get();
		req.mi = b.get();
		req.s = b.get();
		req.interval = b.getShort();
		return req;
	}

	public static byte[] encodeHeartBeatRsp(short tid, short devcode, byte devaddr, String pn) {

		// getBytes and the decoder's new String both use the platform default charset, so pn comes
		// back as it was sent. A null pn sends an empty body.
		byte[] dat = pn == null ? new byte[0] : pn.getBytes();
		ByteBuffer b = frame(tid, devcode, devaddr, FCODE_HEART_BEAT, dat.length);
		b.put(dat);
		return b.array();
	}

	public static HeartBeatRsp decodeHeartBeatRsp(byte[] bytes, int off, int len) {

		// The minimum body is 0, so an empty body decodes to an empty pn rather than null.
		// Collector still counts that as an answered heartbeat.
		ByteBuffer b = body(bytes, off, len, FCODE_HEART_BEAT, 0);
		if (b == null) {
			return null;
		}
		HeartBeatRsp rsp = new HeartBeatRsp();
		rsp.header = decodeHeader(bytes, off, len);
		rsp.pn = new String(rest(b));
		return rsp;
	}

	// ---------------------------------------------------------------- 查询采集器

	public static byte[] encodeQueryCollectorReq(short tid, short devcode, byte devaddr, byte[] pars) {

		// The parameter bytes go out unchanged, and null is sent as no parameters.
		byte[] dat = pars == null ? new byte[0] : pars;
		ByteBuffer b = frame(tid, devcode, devaddr, FCODE_QUERY_COLLECTOR, dat.length);
		b.put(dat);
		return b.array();
	}

	public static QueryCollectorReq decodeQueryCollectorReq(byte[] bytes, int off, int len) {

		ByteBuffer b = body(bytes, off, len, FCODE_QUERY_COLLECTOR, 0);
		if (b == null) {
			return null;
		}
		QueryCollectorReq req = new QueryCollectorReq();
		req.header = decodeHeader(bytes, off, len);
		req.pars = rest(b);
		return req;
	}

	public static byte[] encodeQueryCollectorRsp(short tid, short devcode, byte devaddr, byte code, byte par,
			byte[] dat) {

		byte[] d = dat == null ? new byte[0] : dat;
		// The body is code, par and then dat, so its size is 2 + dat length.
		ByteBuffer b = frame(tid, devcode, devaddr, FCODE_QUERY_COLLECTOR, 2 + d.length);
		b.put(code).put(par).put(d);
		return b.array();
	}

	public static QueryCollectorRsp decodeQueryCollectorRsp(byte[] bytes, int off, int len) {

		// Needs at least code and par. Whatever follows becomes dat as text, possibly empty.
		ByteBuffer b = body(bytes, off, len, FCODE_QUERY_COLLECTOR, 2);
		if (b == null) {
			return null;
		}
		QueryCollectorRsp rsp = new QueryCollectorRsp();
		rsp.header = decodeHeader(bytes, off, len);
		rsp.code = b.get();
		rsp.par = b.get();
		rsp.dat = new String(rest(b));
		return rsp;
	}

	// ---------------------------------------------------------------- 设置采集器

	public static byte[] encodeSetCollectorReq(short tid, short devcode, byte devaddr, byte par, String val) {

		byte[] dat = val == null ? new byte[0] : val.getBytes();
		// The par byte comes first, then the value's bytes. A null value sends par alone.
		ByteBuffer b = frame(tid, devcode, devaddr, FCODE_SET_COLLECTOR, 1 + dat.length);
		b.put(par).put(dat);
		return b.array();
	}

	public static SetCollectorReq decodeSetCollectorReq(byte[] bytes, int off, int len) {

		ByteBuffer b = body(bytes, off, len, FCODE_SET_COLLECTOR, 1);
		if (b == null) {
			return null;
		}
		SetCollectorReq req = new SetCollectorReq();
		req.header = decodeHeader(bytes, off, len);
		req.par = b.get();
		req.val = new String(rest(b));
		return req;
	}

	public static byte[] encodeSetCollectorRsp(short tid, short devcode, byte devaddr, byte par, byte status) {

		// A fixed 2-byte body: par, then status.
		ByteBuffer b = frame(tid, devcode, devaddr, FCODE_SET_COLLECTOR, 2);
		b.put(par).put(status);
		return b.array();
	}

	public static SetCollectorRsp decodeSetCollectorRsp(byte[] bytes, int off, int len) {

		ByteBuffer b = body(bytes, off, len, FCODE_SET_COLLECTOR, 2);
		if (b == null) {
			return null;
		}
		SetCollectorRsp rsp = new SetCollectorRsp();
		rsp.header = decodeHeader(bytes, off, len);
		rsp.par = b.get();
		rsp.status = b.get();
		return rsp;
	}

	// ---------------------------------------------------------------- 触发查询实时数据

	public static byte[] encodeTriggerQueryRealTimeReq(short tid, short devcode, byte devaddr, byte type) {

		// A fixed 1-byte body holding only the type.
		ByteBuffer b = frame(tid, devcode, devaddr, FCODE_TRIGGER_QUERY_REAL_TIME, 1);
		b.put(type);
		return b.array();
	}

	public static TriggerQueryRealTimeReq decodeTriggerQueryRealTimeReq(byte[] bytes, int off, int len) {

		ByteBuffer b = body(bytes, off, len, FCODE_TRIGGER_QUERY_REAL_TIME, 1);
		if (b == null) {
			return null;
		}
		TriggerQueryRealTimeReq req = new TriggerQueryRealTimeReq();
		req.header = decodeHeader(bytes, off, len);
		req.type = b.get();
		return req;
	}

	public static byte[] encodeTriggerQueryRealTimeRsp(short tid, short devcode, byte devaddr, byte code, byte type,
			List<RegSegment> segs) {

		// The body is code, type and then the segments. It is sized with segmentsLen before any
		// put so the array is exact.
		ByteBuffer b = frame(tid, devcode, devaddr, FCODE_TRIGGER_QUERY_REAL_TIME, 2 + segmentsLen(segs));
		b.put(code).put(type);
		putSegments(b, segs);
		return b.array();
	}

	public static TriggerQueryRealTimeRsp decodeTriggerQueryRealTimeRsp(byte[] bytes, int off, int len) {

		ByteBuffer b = body(bytes, off, len, FCODE_TRIGGER_QUERY_REAL_TIME, 2);
		if (b == null) {
			return null;
		}
		TriggerQueryRealTimeRsp rsp = new TriggerQueryRealTimeRsp();
		rsp.header = decodeHeader(bytes, off, len);
		rsp.code = b.get();
		rsp.type = b.get();
		// If the tail is not made of whole segments, the whole reply is null, even though code and
		// type were already read.
		if (!segmentsValid(b)) {
			return null;
		}
		// Segments are kept as raw bytes for parseSegments to split later. An empty tail becomes
		// null, not an empty array.
		rsp.segments = b.hasRemaining() ? rest(b) : null;
		return rsp;
	}

	// ---------------------------------------------------------------- 触发查询历史数据

	public static byte[] encodeTriggerQueryHistoryReq(short tid, short devcode, byte devaddr, byte y0, byte m0,
			byte d0, byte h0, byte mi0, byte s0, byte y1, byte m1, byte d1, byte h1, byte mi1, byte s1,
			short interval) {

		// The body is a start date and an end date of 6 bytes each, then the 2-byte interval: 14
		// bytes, so the frame is 22 bytes.
		ByteBuffer b = frame(tid, devcode, devaddr, FCODE_TRIGGER_QUERY_HISTORY, DATE_LEN * 2 + 2);
		b.put(y0).put(m0).put(d0).put(h0).put(mi0).put(s0);
		b.put(y1).put(m1).put(d1).put(h1).put(mi1).put(s1);
		b.putShort(interval);
		return b.array();
	}

	public static byte[] encodeTriggerQueryHistoryReq(short tid, short devcode, byte devaddr, Date start, Date end,
			short interval) {

		// Both dates are split in the default time zone.
		Calendar c0 = calendar(start);
		Calendar c1 = calendar(end);
		return encodeTriggerQueryHistoryReq(tid, devcode, devaddr, year(c0), month(c0), day(c0), hour(c0), minute(c0),
				second(c0), year(c1), month(c1), day(c1), hour(c1), minute(c1), second(c1), interval);
	}

	public static TriggerQueryHistoryReq decodeTriggerQueryHistoryReq(byte[] bytes, int off, int len) {

		ByteBuffer b = body(bytes, off, len, FCODE_TRIGGER_QUERY_HISTORY, DATE_LEN * 2 + 2);
		if (b == null) {
			return null;
		}
		TriggerQueryHistoryReq req = new TriggerQueryHistoryReq();
		req.header = decodeHeader(bytes, off, len);
		req.y0 = b.get();
		req.m0 = b.get();
		req.d0 = b.get();
		req.h0 = b.get();
		req.mi0 = b.get();
		req.s0 = b.get();
		req.y1 = b.get();
		req.m1 = b.get();
		req.d1 = b.get();
		req.h1 = b.get();
		req.mi1 = b.get();
		req.s1 = b.get();
		req.interval = b.getShort();
		return req;
	}

	public static byte[] encodeTriggerQueryHistoryRsp(short tid, short devcode, byte devaddr, byte code, byte y,
			byte m, byte d, byte h, byte mi, byte s, List<RegSegment> segs) {

		// The body is the code, one 6-byte date and the segments. That is at least 7 bytes, the
		// same minimum the decoder requires.
		ByteBuffer b = frame(tid, devcode, devaddr, FCODE_TRIGGER_QUERY_HISTORY, 1 + DATE_LEN + segmentsLen(segs));
		b.put(code);
		b.put(y).put(m).put(d).put(h).put(mi).put(s);
		putSegments(b, segs);
		return b.array();
	}

	public static byte[] encodeTriggerQueryHistoryRsp(short tid, short devcode, byte devaddr, byte code, Date date,
			List<RegSegment> segs) {

		Calendar c = calendar(date);
		return encodeTriggerQueryHistoryRsp(tid, devcode, devaddr, code, year(c), month(c), day(c), hour(c),
				minute(c), second(c), segs);
	}

	public static TriggerQueryHistoryRsp decodeTriggerQueryHistoryRsp(byte[] bytes, int off, int len) {

		ByteBuffer b = body(bytes, off, len, FCODE_TRIGGER_QUERY_HISTORY, 1 + DATE_LEN);
		if (b == null) {
			return null;
		}
		TriggerQueryHistoryRsp rsp = new TriggerQueryHistoryRsp();
		rsp.header = decodeHeader(bytes, off, len);
		rsp.code = b.get();
		rsp.y = b.get();
		rsp.m = b.get();
		rsp.d = b.get();
		rsp.h = b.get();
		rsp.mi = b.get();
		rsp.s = b.get();
		// A tail that is not whole segments makes the whole reply null.
		if (!segmentsValid(b)) {
			return null;
		}
		rsp.segments = b.hasRemaining() ? rest(b) : null;
		return rsp;
	}

	// ---------------------------------------------------------------- 设置设备寄存器

	public static byte[] encodeSetDeviceRegReq(short tid, short devcode, byte devaddr, RegSegment seg) {

		// The single segment is put in a list so it is sized and written the same way as the
		// multi-segment replies.
		List<RegSegment> segs = new ArrayList<RegSegment>();
		segs.add(seg);
		ByteBuffer b = frame(tid, devcode, devaddr, FCODE_SET_DEVICE_REG, segmentsLen(segs));
		putSegments(b, segs);
		return b.array();
	}

	/** 数据区须恰为一个寄存器段 */
	public static SetDeviceRegReq decodeSetDeviceRegReq(byte[] bytes, int off, int len) {

		// A 4-byte minimum covers one sreg/ereg pair. The check below also requires exactly one
		// whole segment with nothing after it.
		ByteBuffer b = body(bytes, off, len, FCODE_SET_DEVICE_REG, 4);
		if (b == null) {
			return null;
		}
		List<RegSegment> segs = parseSegments(b.array(), b.arrayOffset() + b.position(), b.remaining());
		if (segs == null || segs.size() != 1) {
			return null;
		}
		SetDeviceRegReq req = new SetDeviceRegReq();
		req.header = decodeHeader(bytes, off, len);
		req.seg = segs.get(0);
		return req;
	}

	public static byte[] encodeSetDeviceRegRsp(short tid, short devcode, byte devaddr, short sreg, short ereg,
			byte code) {

		// A fixed 5-byte body: sreg, ereg, then the result code.
		ByteBuffer b = frame(tid, devcode, devaddr, FCODE_SET_DEVICE_REG, 5);
		b.putShort(sreg).putShort(ereg).put(code);
		return b.array();
	}

	public static SetDeviceRegRsp decodeSetDeviceRegRsp(byte[] bytes, int off, int len) {

		ByteBuffer b = body(bytes, off, len, FCODE_SET_DEVICE_REG, 5);
		if (b == null) {
			return null;
		}
		SetDeviceRegRsp rsp = new SetDeviceRegRsp();
		rsp.header = decodeHeader(bytes, off, len);
		rsp.sreg = b.getShort();
		rsp.ereg = b.getShort();
		rsp.code = b.get();
		return rsp;
	}

	// ---------------------------------------------------------------- 透传

	public static byte[] encodeForward2DeviceReq(short tid, short devcode, byte devaddr, byte[] dat) {

		byte[] d = dat == null ? new byte[0] : dat;
		// The forwarded bytes make up the whole body unchanged. The decoder returns the same
		// bytes.
		ByteBuffer b = frame(tid, devcode, devaddr, FCODE_FORWARD_2_DEVICE, d.length);
		b.put(d);
		return b.array();
	}

	public static Forward2DeviceReq decodeForward2DeviceReq(byte[] bytes, int off, int len) {

		ByteBuffer b = body(bytes, off, len, FCODE_FORWARD_2_DEVICE, 0);
		if (b == null) {
			return null;
		}
		Forward2DeviceReq req = new Forward2DeviceReq();
		req.header = decodeHeader(bytes, off, len);
		req.dat = rest(b);
		return req;
	}

	public static byte[] encodeForward2DeviceRsp(short tid, short devcode, byte devaddr, byte[] dat) {

		byte[] d = dat == null ? new byte[0] : dat;
		ByteBuffer b = frame(tid, devcode, devaddr, FCODE_FORWARD_2_DEVICE, d.length);
		b.put(d);
		return b.array();
	}

	public static Forward2DeviceRsp decodeForward2DeviceRsp(byte[] bytes, int off, int len) {

		// Any body length is accepted, including 0, which gives an empty dat.
		ByteBuffer b = body(bytes, off, len, FCODE_FORWARD_2_DEVICE, 0);
		if (b == null) {
			return null;
		}
		Forward2DeviceRsp rsp = new Forward2DeviceRsp();
		rsp.header = decodeHeader(bytes, off, len);
		rsp.dat = rest(b);
		return rsp;
	}
}
