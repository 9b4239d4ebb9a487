/*
 * For each storage-container device, resolves which of its protocol field names supplies each of a
 * fixed set of generic energy-storage quantities, then reads values through that mapping. init
 * runs parseEssDevsOptionals, which walks DevMgr.devs, keeps the devices ModBus.isStorageContainer
 * accepts, and stores one name map per device code in the shared ESS_OPTIONAL_MAP. getOptionalVal
 * and getOptionalValForce0 translate a generic name into the device's own field name and ask
 * DevData for its value, so the map must be built before any read.
 */
package com.calmeto.dev.core;

import com.calmeto.wifi.modbus.ModBus;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.stream.Collectors;

import misc.Log;
import com.calmeto.wifi.misc.Misc;

@SuppressWarnings("unused")
public class EssDevOptional {
	public static final String SY_STATUS = "sy_status";
	public static final String BT_BATTERY_STATUS = "bt_battery_status";
	public static final String BT_BATTERY_CAPACITY = "bt_battery_capacity";
	public static final String OIL_OUTPUT_POWER = "oil_output_power";
	public static final String OIL_ENERGY_TOTAL = "oil_energy_total";
	public static final String WIND_OUTPUT_POWER = "wind_output_power";
	public static final String WE_WIND_STATUS = "we_wind_status";
	public static final String PV_OUTPUT_POWER = "pv_output_power";
	public static final String BATTERY_ACTIVE_POWER = "battery_active_power";
	public static final String LOAD_ACTIVE_POWER = "load_active_power";
	public static final String GRID_ACTIVE_POWER = "grid_active_power";
	public static final String ENERGY_TODAY = "energy_today";
	public static final String ENERGY_TOTAL = "energy_total";
	public static final String ENERGY_TODAY_FROM_GRID = "energy_today_from_grid";
	public static final String ENERGY_TOTAL_FROM_GRID = "energy_total_from_grid";
	public static final String ENERGY_TODAY_TO_GRID = "energy_today_to_grid";
	public static final String ENERGY_TOTAL_TO_GRID = "energy_total_to_grid";

	// 0905
	public static final String BATTERY_POWER_0905 = "battery_power";
	public static final String LOAD_ACTIVE_POWER_BACK_0905 = "backup_power";
	public static final String LOAD_ACTIVE_POWER_PASS_0905 = "bypass_power";
	public static final String PV_OUTPUT_POWER_0905 = "output_power";
	public static final String GRID_ACTIVE_POWER_0905 = "grid_power";
	public static final String ENERGY_TOTAL_FROM_GRID_0905 = "gd_energy_total_from_grid";
	public static final String ENERGY_TOTAL_TO_GRID_0905 = "gd_energy_total_to_grid";

	// 0925
	public static final String LOAD_ACTIVE_POWER_0925 = "output_power";
	public static final String PV_OUTPUT_POWER_0925 = "pv_input_power";
	public static final String BATTERY_ACTIVE_POWER_0925 = "bt_battery_capacity";

	// 090D
	public static final String LOAD_ACTIVE_POWER_090D = "output_power";

	// 0911
	public static final String GRID_ACTIVE_POWER_0911 = "gd_grid_active_power";
	public static final String BATTERY_POWER_1_0911 = "power_bb1";
	public static final String BATTERY_POWER_2_0911 = "power_bb2";
	public static final String LOAD_ACTIVE_POWER_0911 = "bc_load_active_power";
	public static final String PV_OUTPUT_POWER_0911 = "pv_pv_power";
	public static final String BATTERY_ENERGY_TOTAL_CHARGE_0911 = "bt_battery_energy_total_charge";
	public static final String BATTERY_ENERGY_TOTAL_DISCHARGE_0911 = "bt_battery_energy_total_discharge";
	public static final String LOAD_ENERGY_TOTAL_0911 = "bc_load_energy_total";
	public static final String BC_LOAD_STATUS = "bc_load_status";
	public static final String OL_STATUS = "ol_status";
	public static final String GD_MAINS_STATUS = "gd_mains_status";
	public static final String PV_STATUS = "pv_status";
	public static final String ARM_VERSION = "arm_version";
	public static final String DSP_VERSION = "dsp_version";

	public static final String OUTPUT_POWER = "output_power";
	public static final String BATTERY_CHARE = "battery_charge";
	public static final String LOAD_ENERGY_TOTAL = "load_energy_total";
	public static final String LOAD_ENERGY_TODAY = "load_energy_today";
	public static final String BATTERY_RATED_CAPACITY = "battery_rated_capacity";
	public static final String REMAINING_BATTERY_CAPACITY = "remaining_battery_capacity";
	public static final String DC_OUTPUT_VOLTAGE = "dc_output_voltage";
	public static final String BATTERY_PACK_VOLTAGE = "battery_pack_voltage";
	public static final String TOTAL_LOAD_CURRENT = "total_load_current";
	public static final String TOTAL_BATTERY_CURRENT = "total_battery_current";
	public static final String BATTERY_ENERGY_TODAY_CHARGE = "battery_energy_today_charge";
	public static final String BATTERY_ENERGY_TOTAL_CHARGE = "battery_energy_total_charge";
	public static final String BATTERY_ENERGY_TODAY_DISCHARGE = "battery_energy_today_discharge";
	public static final String BATTERY_ENERGY_TOTAL_DISCHARGE = "battery_energy_total_discharge";

	/**
	 * Keyed by device code; each inner map goes from a generic name in OPTIONAL_BASE to the
	 * device's own field name and holds only the names that were found. Each inner HashMap is
	 * fully built before it is put here.
	 */
	public static final ConcurrentHashMap<Integer, HashMap<String, String>> ESS_OPTIONAL_MAP = new ConcurrentHashMap<Integer, HashMap<String, String>>();

	/**
	 * Generic names searched for per device, in this order; OPTIONAL_BASE_DETAIL holds its first
	 * five names and OPTIONAL_BASE_ENERGY its last twelve, so the two together cover it exactly,
	 * and only this array drives the matching below.
	 */
	public static final String[] OPTIONAL_BASE = new String[] { BT_BATTERY_CAPACITY, PV_OUTPUT_POWER,
			BATTERY_ACTIVE_POWER, LOAD_ACTIVE_POWER, GRID_ACTIVE_POWER, ENERGY_TODAY, ENERGY_TOTAL,
			ENERGY_TODAY_FROM_GRID, ENERGY_TOTAL_FROM_GRID, ENERGY_TODAY_TO_GRID, ENERGY_TOTAL_TO_GRID,
			LOAD_ENERGY_TODAY, LOAD_ENERGY_TOTAL, BATTERY_ENERGY_TODAY_CHARGE, BATTERY_ENERGY_TOTAL_CHARGE,
			BATTERY_ENERGY_TODAY_DISCHARGE, BATTERY_ENERGY_TOTAL_DISCHARGE, };

	public static final String[] OPTIONAL_BASE_ENERGY = new String[] { ENERGY_TODAY, ENERGY_TOTAL,
			ENERGY_TODAY_FROM_GRID, ENERGY_TOTAL_FROM_GRID, ENERGY_TODAY_TO_GRID, ENERGY_TOTAL_TO_GRID,
			LOAD_ENERGY_TODAY, LOAD_ENERGY_TOTAL, BATTERY_ENERGY_TODAY_CHARGE, BATTERY_ENERGY_TOTAL_CHARGE,
			BATTERY_ENERGY_TODAY_DISCHARGE, BATTERY_ENERGY_TOTAL_DISCHARGE, };

	public static final String[] OPTIONAL_BASE_DETAIL = new String[] { BT_BATTERY_CAPACITY, PV_OUTPUT_POWER,
			BATTERY_ACTIVE_POWER, LOAD_ACTIVE_POWER, GRID_ACTIVE_POWER };

	/**
	 * Returns false instead of throwing and logs the stack trace; an IllegalStateException from an
	 * ambiguous match stops the device loop, so devices visited after the failing one get no entry
	 * while earlier ones keep theirs.
	 */
	public static final boolean init() {
		try {
			parseEssDevsOptionals();
			return true;
		} catch (Exception e) {
			if (Log.isError()) {
				Log.error("%s", Log.trace(e));
			}
			return false;
		}
	}

	/**
	 * The device code must already have an entry, or the chained get throws NullPointerException;
	 * a generic name absent from that entry returns null.
	 */
	public static final Double getOptionalVal(final DevData dd, final String sourcef) {
		String optional = ESS_OPTIONAL_MAP.get(dd.dev.devcode).get(sourcef);
		if (null == optional) {
			return null;
		}
		return dd.getOptionalFieldVal(optional);
	}

	/**
	 * Turns both a missing mapping and a null value from DevData into 0, so callers cannot tell an
	 * absent field from a zero reading.
	 */
	public static final double getOptionalValForce0(final DevData dd, final String sourcef) {
		Double val = getOptionalVal(dd, sourcef);
		if (null == val) {
			return 0;
		}
		return val;
	}

	/**
	 * Overwrites the entry for each storage device on every call but never removes entries for
	 * devices no longer in DevMgr.devs; it always returns true, and failures surface as
	 * exceptions.
	 */
	public static final boolean parseEssDevsOptionals() {
		for (Dev dev : DevMgr.devs.values()) {
			if (ModBus.isStorageContainer(dev.devcode)) {
				ESS_OPTIONAL_MAP.put(dev.devcode, parseEssDevOptionals(dev));
			}
		}

		if (Log.isDebug()) {
			Log.debug("%s", Misc.obj2json(ESS_OPTIONAL_MAP));
		}

		return true;
	}

	/**
	 * Tries four patterns for each generic name and stops at the first step that matches exactly
	 * one key; more than one match in any step throws. For b = "pv_output_power" the order is the
	 * key "pv_output_power", then a key such as "ac_pv_output_power", then "pv_output_power_sole",
	 * then "ac_pv_output_power_sole".
	 */
	public static final HashMap<String, String> parseEssDevOptionals(final Dev dev) {
		final String base[] = OPTIONAL_BASE;
		List<String> matched = null;
		HashMap<String, String> result = new HashMap<String, String>();
		// Only the keys of dev.optional are used here, and it must not be null.
		HashMap<String, Position> optional = dev.optional;
		for (String b : base) {
			// Step 1: exact name
			matched = optional.keySet().stream().filter(key -> key.equals(b)).collect(Collectors.toList());
			if (matched.size() > 1) {
				throw new IllegalStateException(Misc.printf2Str("%04X: more than one optional: %s in step 1, matched result: %s, ", dev.devcode, b, Misc.obj2json(matched)));
			}
			if (matched.size() == 1) {
				result.put(b, matched.get(0));
				continue;
			}
			
			// Step 2: prefixed name
			matched = optional.keySet().stream().filter(key -> key.endsWith("_" + b)).collect(Collectors.toList());
			// The suffix test is broad: for b = "energy_total", both "load_energy_total" and
			// "bt_battery_energy_total" end with "_energy_total", so a protocol with both and no
			// exact "energy_total" throws here.
			if (matched.size() > 1) {
				throw new IllegalStateException(Misc.printf2Str("%04X: more than one optional: _%s in step 2, matched: %s, ", dev.devcode, b, Misc.obj2json(matched)));
			}
			if (matched.size() == 1) {
				result.put(b, matched.get(0));
				continue;
			}
			
			// Step 3: name with "_sole" suffix
			matched = optional.keySet().stream().filter(key -> key.equals(b + "_sole")).collect(Collectors.toList());
			if (matched.size() > 1) {
				throw new IllegalStateException(Misc.printf2Str("%04X: more than one optional: %s_sole in step 3, matched: %s, ", dev.devcode, b, Misc.obj2json(matched)));
			}
			if (matched.size() == 1) {
				result.put(b, matched.get(0));
				continue;
			}
			
			// Step 4: prefixed name with "_sole" suffix
			matched = optional.keySet().stream().filter(key -> key.endsWith("_" + b + "_sole")).collect(Collectors.toList());
			if (matched.size() > 1) {
				throw new IllegalStateException(Misc.printf2Str("%04X: more than one optional: _%s_sole in step 4, matched: %s, ", dev.devcode, b, Misc.obj2json(matched)));
			}
			if (matched.size() == 1) {
				result.put(b, matched.get(0));
				continue;
			}
			
			// A name that matches nothing is left out of result, which is why getOptionalVal
			// returns null for it.
			Log.debug("%04X: optional: %s not found in protocol", dev.devcode, b);
		}
		
		// An empty map is still returned and stored, so later reads for that device return null
		// rather than throwing.
		if (result.isEmpty()) {
			Log.warn("%04X can not found any matched optionals!", dev.devcode);
		}
		
		return result;
	}
}
