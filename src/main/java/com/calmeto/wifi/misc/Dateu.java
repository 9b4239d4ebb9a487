/*
 * Parses "yyyy-MM-dd HH:mm:ss" text in the default time zone. It gives null instead of throwing
 * when the text does not match.
 */
package com.calmeto.wifi.misc;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/** 日期工具 */
public class Dateu {

	/** 解析 "yyyy-MM-dd HH:mm:ss", 格式不符返回null */
	public static Date parseDateyyyy_MM_dd_HH_mm_ss(String str) {

		try {
			return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(str);
		} catch (ParseException e) {
			return null;
		}
	}
}
