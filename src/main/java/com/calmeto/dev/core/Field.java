/*
 * Describes one protocol field: its location, display settings, scaling, translations and, for
 * enum or error-code fields, the value tables; toString renders it as JSON through Misc.obj2json.
 */
package com.calmeto.dev.core;

import com.calmeto.dev.fs.FieldStruct;

import java.util.HashMap;

import com.calmeto.wifi.misc.Misc;

public class Field {
	public static class EnumFieldDesc {
		public String desc;
		public String[] i18n;
		
		public EnumFieldDesc(final String desc, final String i18n[]) {
			this.desc = desc;
			this.i18n = i18n;
		}
	}
	
	public static class ErrCodeVal {
		public boolean ignore = false;
		public DevProtocol.ErrLevel lev = null;
		public String[] i18n = null;
		public String viewcode = null;
	}
	
	public int indx = 0;
	public int ofst = 0;
	public int seek = 0;
	public int seekbit = 0;
	public boolean rw = false;
	public int disp = 0;
	/**
	 * Defaults are order 1000, view and multiply 1f and viewp 0, and any field whoever fills this
	 * object does not set keeps them.
	 */
	public int order = 1000;
	public String hint = null;
	public String id = null;
	public FieldStruct struct = null;
	public String unit = null;
	public float view = 1f;
	public int viewp = 0; // 显示精度
	public float multiply = 1f;
	public String standunit = null;
	public String i18n[] = null;
	public HashMap<String, EnumFieldDesc> enumval = null;
	public EnumFieldDesc enumunexpect = null;
	/**
	 * ecenum looks up an error entry by its whole code value, while ecbit holds one entry per
	 * array slot; both stay null unless assigned.
	 */
	public HashMap<Integer, ErrCodeVal> ecenum = null;
	public ErrCodeVal ecbit[] = null;
	
	@Override
	public String toString() {
		return Misc.obj2json(this);
	}
}
