package stmp;

import com.calmeto.wifi.misc.Misc;
import com.calmeto.wifi.misc.Net;

/** StmpPdu 的解析与显示 */
public class StmpDec {

	/** 显示 PDU 的下标与有效数据(buff[rm..]) */
	public static String printPdu2Str(StmpPdu pdu) {
		return Misc.printf2Str("rm: %d, p: %d, len: %d, dat: (%s)", pdu.rm, pdu.p, pdu.buff.length - pdu.rm,
				Net.byte2HexStrSpace(pdu.bytes()));
	}
}
