/*
 * Holds the shared vocabulary of the device layer: string keys for device readings, unit strings,
 * a table that gives each unit string an integer, a fixed array of device codes, and four enums
 * that each carry a lower-case text form. Each enum turns into that text through toString and back
 * through a static parse that scans values() and returns null when nothing matches, so callers
 * must check the result for null.
 */
package com.calmeto.dev.core;

import java.util.HashMap;

@SuppressWarnings("unused")
public class DevProtocol {
	/**
	 * Declared without an initializer, so the static block below must assign it exactly once; only
	 * the reference is final, and the array's elements stay writable.
	 */
	public static final Integer DEVICE_FILTER_CODE[];
	public static final String DEVICE_SN = "sn";
	public static final String DEVICE_SYSTEM_TIME = "system_time";
	public static final String DEVICE_STATUS = "status";
	public static final String DEVICE_STARTUP_FLAG = "device_startup_flag";
	public static final String DEVICE_TYPE = "device_type";
	public static final String DEVICE_INVERTER_RATING_POWER = "rating_power";
	public static final String INVERTER_OUTPUT_POWER = "output_power";
	public static final String INVERTER_ENERGY_TODAY = "energy_today";
	public static final String INVERTER_ENERGY_MONTH = "energy_month";
	public static final String INVERTER_ENERGY_TOTAL = "energy_total";
	public static final String NEW_INVERTER_PHASE_R_CURRENT = "phase_current_r";
	public static final String NEW_INVERTER_PHASE_R_VOLTAGE = "phase_voltage_r";
	public static final String NEW_INVERTER_PHASE_S_CURRENT = "phase_current_s";
	public static final String NEW_INVERTER_PHASE_S_VOLTAGE = "phase_voltage_s";
	public static final String NEW_INVERTER_PHASE_T_CURRENT = "phase_current_t";
	public static final String NEW_INVERTER_PHASE_T_VOLTAGE = "phase_voltage_t";
	public static final String NEW_INVERTER_PV1_CURRENT = "pv_current1";
	public static final String NEW_INVERTER_PV1_VOLTAGE = "pv_voltage1";
	public static final String NEW_INVERTER_PV2_CURRENT = "pv_current2";
	public static final String NEW_INVERTER_PV2_VOLTAGE = "pv_voltage2";
	public static final String SUNTRIO_MPV_MODE = "mpv_mode";
	public static final String NEW_METER_PURCHASED = "meter_purchased";
	public static final String NEW_METER_SOLD = "meter_sold";
	public static final String NEW_METER_CONSUMED = "meter_consumed";
	public static final String NEW_METER_OUTPUT_POWER = "output_power";
	public static final String ENVMONITOR_TEMP = "temp";
	public static final String ENVMONITOR_BTEMP = "btemp";
	public static final String ENVMONITOR_WIND_DIRECTION = "wind_direction";
	public static final String ENVMONITOR_WIND_SPEED = "wind_speed";
	public static final String ENVMONITOR_RADIATION = "radiation";
	public static final String COMBINERBOX_TOTAL_INPUT_POWERE = "total_input_power";
	public static final String COMBINERBOX_TOTAL_OUTPUT_POWERE = "total_output_power";
	public static final String BATTERY_BATTERY_SOC = "battery_soc";
	/**
	 * Unit strings from here down are the keys of standp, and lookups compare exact text: case
	 * matters, so "kW" and "kWh" are distinct keys, and the superscript and degree signs in the
	 * later units must match character for character.
	 */
	public static final String VOLTAGE = "V";
	public static final String CURRENT = "A";
	public static final String WORK_TIME = "Hour";
	public static final String SECOND = "S";
	public static final String PERCENT = "%";
	public static final String ANShI = "Ah";
	public static final String PM = "ug/m³";
	public static final String PRESSURE = "kpa";
	public static final String AIR_PRESSURE = "hPa";
	public static final String RADIATION = "kW/M²";
	public static final String RADIATION_TODAY = "MJ/M²";
	public static final String ENV_TEMP = "°C";
	public static final String ENV_WIND_DIRECTION = "°";
	public static final String ENV_WIND_SPEED = "M/S";
	public static final String LINE_FREQUENCY = "Hz";
	public static final String ACTIVEPOWER_UINT = "kW";
	public static final String REACTIVEPOWER_UINT = "kVar";
	public static final String APPARENTPOWER_UINT = "kVA";
	public static final String ENERGY_UNIT = "kWh";
	public static final String REACTIVE_ENERGY_UNIT = "kVarh";
	public static final String ENERGY_CONSUMPTION_UNIT = "kg";
	public static final String SUPPLY_METER_ACTIVE_POWER = "active_power";
	public static final String SUPPLY_METER_REACTIVE_POWER = "reactive_power";
	public static final String SUPPLY_METER_APPARENT_POWER = "apparent_power";
	public static final String SUPPLY_METER_POWER_FACTOR = "power_factor";
	public static final String SUPPLY_METER_ACTIVE_ENERGY = "active_energy";
	public static final String SUPPLY_METER_REACTIVE_ENERGY = "reactive_energy";
	public static final String DEVICE_STARTUP = "STARTUP";
	public static final String DEVICE_SHUTDOWN = "SHUTDOWN";
	
	/**
	 * This class writes it only in the static block at class load; get on a unit not listed there
	 * returns null, which throws if it is unboxed straight into an int.
	 */
	public static final HashMap<String, Integer> standp = new HashMap<String, Integer>();
	
	static {
		// Each unit gets one integer, for example get("kWh") yields 4, get("Hz") yields 2 and
		// get("°") yields 0.
		standp.put(ENERGY_UNIT, 4);
		standp.put(REACTIVE_ENERGY_UNIT, 4);
		standp.put(ACTIVEPOWER_UINT, 4);
		standp.put(REACTIVEPOWER_UINT, 4);
		standp.put(APPARENTPOWER_UINT, 4);
		standp.put(LINE_FREQUENCY, 2);
		standp.put(ENERGY_CONSUMPTION_UNIT, 2);
		standp.put(ENV_WIND_SPEED, 1);
		standp.put(ENV_WIND_DIRECTION, 0);
		standp.put(ENV_TEMP, 1);
		standp.put(RADIATION, 4);
		standp.put(RADIATION_TODAY, 4);
		standp.put(PRESSURE, 4);
		standp.put(VOLTAGE, 1);
		standp.put(CURRENT, 1);
		standp.put(WORK_TIME, 1);
		standp.put(SECOND, 3);
		standp.put(PERCENT, 3);
		standp.put(ANShI, 2);
		standp.put(AIR_PRESSURE, 4);
		standp.put(PM, 4);
		// This is the single assignment the final field declared without an initializer requires.
		DEVICE_FILTER_CODE = new Integer[] { 674, 675, 723, 701, 726, 606, 579, 658 };
	}
	
	/**
	 * 寄存器类型
	 */
	public static enum RegsArea {
		MIXED("mixed"),
		CFG("cfg"),
		DAT("dat"),
		URTU("urtu"),
		WRITEONLY("writeonly"),
		ATTRIBUTES("attributes");
		
		private String desc = null;
		
		/**
		 * Lower-cases the input before comparing, so "DAT" and "dat" both give DAT; a null
		 * argument and unknown text both give null rather than throwing.
		 */
		public static final RegsArea parse(final String val) {
			if (null == val) {
				return null;
			}
			
			RegsArea rs[] = RegsArea.values();
			for (int i = 0; i < rs.length; ++i) {
				if (rs[i].desc.equals(val.toLowerCase())) {
					return rs[i];
				}
			}
			
			return null;
		}
		
		private RegsArea(final String desc) {
			this.desc = desc;
		}
		
		@Override
		public String toString() {
			return desc;
		}
	}
	
	/**
	 * 协议类型
	 */
	public static enum ProType {
		MIXED("mixed"),
		RW("rw"),
		URTU("urtu");
		
		private String desc = null;
		
		/**
		 * Unlike RegsArea.parse, matching is case-sensitive: "rw" gives RW but "RW" gives null,
		 * and null input also yields null because equals(null) is false.
		 */
		public static final ProType parse(final String val) {
			ProType ts[] = ProType.values();
			for (int i = 0; i < ts.length; ++i) {
				if (ts[i].desc.equals(val)) {
					return ts[i];
				}
			}
			
			return null;
		}
		
		private ProType(final String desc) {
			this.desc = desc;
		}
		
		@Override
		public String toString() {
			return desc;
		}
	}
	
	public static enum I18nSupport {
		ZH_CN("zh_CN"),
		EN_US("en_US"),
		SV_SE("sv_SE"),
		PT_BR("pt_BR"),
		IT_IT("it_IT"),
		ES_ES("es_ES"),
		FH_LE("fh_LE"),
		PL_PL("pl_PL"),
		VI_VN("vi_VN"),
		ZH_HK("zh_HK"),
		;
		
		private String desc = null;
		
		/**
		 * Exact, case-sensitive match on the locale tag, so "en_US" gives EN_US while "en_us"
		 * gives null.
		 */
		public static final I18nSupport parse(final String val) {
			if (null == val) {
				return null;
			}
			
			I18nSupport is[] = I18nSupport.values();
			for (int i = 0; i < is.length; ++i) {
				if (is[i].desc.equals(val)) {
					return is[i];
				}
			}
			
			return null;
		}
		
		private I18nSupport(final String desc) {
			this.desc = desc;
		}
		
		@Override
		public String toString() {
			return desc;
		}
	}
	
	/**
	 * 错误等级
	 */
	public static enum ErrLevel {
		/**
		 * WARING carries the text "warning", which is what parse(String) must be given to return
		 * it and what DevStatus.exchange produces from WARNING.
		 */
		WARING("warning"),
		ERROR("error"),
		FAULT("fault"),
		STATUS("status");
		
		private String desc = null;
		
		/**
		 * Case-sensitive; DevStatus.exchange calls it with text that has already been lower-cased.
		 */
		public static final ErrLevel parse(final String val) {
			ErrLevel es[] = ErrLevel.values();
			for (int i = 0; i < es.length; ++i) {
				if (es[i].desc.equals(val)) {
					return es[i];
				}
			}
			
			return null;
		}
		
		/**
		 * Looks up by declaration position, so 0 is WARING, 1 ERROR, 2 FAULT, 3 STATUS and any
		 * other number null; reordering the constants changes what stored numbers mean.
		 */
		public static final ErrLevel parse(final int val) {
			ErrLevel es[] = ErrLevel.values();
			for (int i = 0; i < es.length; ++i) {
				if (es[i].ordinal() == val) {
					return es[i];
				}
			}
			
			return null;
		}
		
		private ErrLevel(final String desc) {
			this.desc = desc;
		}
		
		@Override
		public String toString() {
			return desc;
		}
		
		/**
		 * Only ZH_CN gets Chinese labels; every other locale, and a null argument, falls through
		 * to the English text, which is the same as toString.
		 */
		public String toI18nString(final I18nSupport is) {
			if (is == I18nSupport.ZH_CN) {
				if (this == WARING) {
					return "警告";
				}
				if (this == ERROR) {
					return "错误";
				}
				if (this == FAULT) {
					return "故障";
				}
				if (this == STATUS) {
					return "状态";
				}
				return "未知";
			}
			if (this == WARING) {
				return "warning";
			}
			if (this == ERROR) {
				return "error";
			}
			if (this == FAULT) {
				return "fault";
			}
			if (this == STATUS) {
				return "status";
			}
			return "unknown";
		}
	}
}
