/*
 * Byte-level helpers that turn IPv4 integers into dotted text, byte arrays into hex text, and
 * short arrays into big-endian bytes.
 */
package com.calmeto.wifi.misc;

/** 网络字节工具 */
public class Net {

	/** 小端序的IPv4整数(Android WifiInfo)转为 "a.b.c.d", 例如 0x0501A8C0 -> "192.168.1.5" */
	public static String ip2StrReverseOrder(int ip) {

		return (ip & 0xFF) + "." + ((ip >> 8) & 0xFF) + "." + ((ip >> 16) & 0xFF) + "." + ((ip >>> 24) & 0xFF);
	}

	/** 字节数组转十六进制字符串, 空格分隔, 如 "01 02 03"; null 为 "" */
	public static String byte2HexStrSpace(byte[] bytes) {

		if (bytes == null) {
			return "";
		}
		StringBuilder sb = new StringBuilder(bytes.length * 3);
		for (int i = 0; i < bytes.length; i++) {
			if (i > 0) {
				sb.append(' ');
			}
			// Formatter treats a negative Byte as unsigned for %X, so (byte) -16 prints as F0,
			// always two digits.
			sb.append(String.format("%02X", bytes[i]));
		}
		return sb.toString();
	}

	/** 字节数组的一段转十六进制字符串, 无分隔, 如 "010203" */
	public static String byte2HexStr(byte[] bytes, int off, int len) {

		StringBuilder sb = new StringBuilder();
		// off and len must lie inside the array. Otherwise the loop ends with an index exception.
		for (int i = off; i < off + len; i++) {
			sb.append(String.format("%02X", bytes[i]));
		}
		return sb.toString();
	}

	/** short数组按大端序转为字节数组, null 为空数组 */
	public static byte[] shortArr2byte(short[] arr) {

		if (arr == null) {
			return new byte[0];
		}
		byte[] bytes = new byte[arr.length * 2];
		for (int i = 0; i < arr.length; i++) {
			// High byte first, for example 0x1234 becomes 12 34 and -1 becomes FF FF.
			bytes[i * 2] = (byte) (arr[i] >> 8);
			bytes[i * 2 + 1] = (byte) arr[i];
		}
		return bytes;
	}
}
