/*
 * Small helpers for formatted text, printing to standard output, hex dumps of bytes and JSON
 * through Gson.
 */
package com.calmeto.wifi.misc;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

/** 杂项工具: 格式化、打印、JSON (misc.Misc 的调用者也使用本类) */
public class Misc {

	/** 按格式生成字符串 */
	public static String printf2Str(String fmt, Object... args) {

		return String.format(fmt, args);
	}

	/** 以十六进制打印字节数组, 每字节两位, 空格分隔 */
	public static void printf(byte[] bytes) {

		System.out.println(Net.byte2HexStrSpace(bytes));
	}

	/** 按格式打印一行 */
	public static void printf(String fmt, Object... args) {

		System.out.println(printf2Str(fmt, args));
	}

	/** 任意对象(含Map、数组)转为JSON */
	public static String obj2json(Object obj) {

		// serializeNulls writes null fields as explicit nulls instead of leaving them out of the
		// JSON.
		Gson gson = new GsonBuilder().serializeNulls().create();
		return gson.toJson(obj);
	}

	/** 当前线程的调用栈, 每帧一行 */
	public static String getStackInfo() {

		StringBuilder sb = new StringBuilder();
		StackTraceElement[] stack = Thread.currentThread().getStackTrace();
		// 0: getStackTrace, 1: getStackInfo
		for (int i = 2; i < stack.length; i++) {
			sb.append("\tat ").append(stack[i]).append('\n');
		}
		return sb.toString();
	}
}
