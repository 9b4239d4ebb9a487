/*
 * Holds a protocol data unit in one byte array with a reserved 64-byte fixed-header area; bytes()
 * copies out the data from rm onward.
 */
package stmp;

public class StmpPdu {
	/* 固定头保留buff大小 */
	public static final int STMP_PDU_RESERVED = 64;

	public int rm = 0; /* buff中有效数据的起始下标 */
	public int p = 0; /* 当前处理位置 */
	public byte buff[] = null;

	/**
	 * @param nPayload 默认数据体(不含固定头)buff的长度
	 */
	public StmpPdu(int nPayload) {
		// rm starts at the array's end, so with nPayload 100, rm and the length are both 164, and
		// bytes() returns an empty array until rm is lowered.
		rm = STMP_PDU_RESERVED + nPayload;
		p = 0;// 第一个byte在下标0处
		/* 数组默认进行0初始化 */
		buff = new byte[rm];
	}

	/**
	 * 将对象中的字段值显示为字符串
	 */
	@Override
	public String toString() {
		return StmpDec.printPdu2Str(this);
	}

	/**
	 * 返回去掉了固定头的用户数据部分
	 */
	public byte[] bytes() {
		/* 去掉预留的buff */
		byte data[] = new byte[buff.length - rm];

		System.arraycopy(buff, rm, data, 0, data.length);
		return data;
	}

}
