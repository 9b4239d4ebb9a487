package com.calmeto.dev;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.calmeto.dev.core.Dev;
import com.calmeto.dev.core.DevMgr;
import com.calmeto.dev.core.DevProtocol;
import com.calmeto.dev.core.DevStatus;
import com.calmeto.dev.core.EssDevOptional;
import com.calmeto.dev.core.Position;
import com.calmeto.dev.urtu.DevDataUrtu;
import com.calmeto.dev.urtu.DevDataUrtu0986;
import com.calmeto.dev.urtu.DevDataUrtu0A01Litto;
import com.calmeto.dev.urtu.DevUrtu;

import java.io.StringReader;
import java.nio.ByteBuffer;
import java.util.Arrays;

import org.junit.Test;

public class DevDataUrtuTest {

	/** register image of the shipped 0986 protocol: segment 0 (12 registers) then segment 1 (10 registers) */
	static byte[] image0986() {
		ByteBuffer b = ByteBuffer.allocate(44);
		b.put("SN0986A1B2C3".getBytes()).put(new byte[4]); // sn, 8 registers, zero padded
		b.putShort((short) 2).putShort((short) 3).putShort((short) 5000).putShort((short) 0b10); // status, type, rating, bits
		b.putInt(123456).putShort((short) 57).putInt(98765); // output power W, energy today, energy total
		b.putShort((short) 2305).putShort((short) 1234).putShort((short) 5002).putShort((short) -35).putShort((short) 6001);
		return b.array();
	}

	@Test
	public void shippedProtocolDecodesImage() throws Exception {
		Dev dev = DevMgr.loadShipped(0x0986);
		DevDataUrtu dd = new DevDataUrtu0986((DevUrtu) dev, image0986());
		assertEquals("SN0986A1B2C3", dd.getSerialNumber());
		assertEquals(DevStatus.DEVICE_STATUS_FAULT, dd.findDeviceStatus());
		Position power = dev.getOptionalField(DevProtocol.INVERTER_OUTPUT_POWER);
		assertEquals(123456L, dd.getRawVal(power));
		assertEquals(123.456, dd.getStandardVal(power), 1e-6);
		assertEquals("123.4560", dd.getStandardVal4AutoDisp(power));
		assertEquals("-3.5", dd.getStandardVal4AutoDisp(dev.getOptionalField(DevProtocol.ENVMONITOR_TEMP)));
		assertEquals(9876.5, dd.getOptionalFieldVal(DevProtocol.INVERTER_ENERGY_TOTAL), 1e-3);
		String printed = dd.print();
		assertTrue(printed, printed.contains("device type: three phase\n"));
		assertTrue(printed, printed.contains("phase R current: 12.34 A\n"));
		assertTrue(printed, printed.contains("fan on: 0\ngrid connected: 1\n"));

		// an image cut short inside segment 1: positions beyond it read as absent
		DevDataUrtu cut = new DevDataUrtu0986((DevUrtu) dev, Arrays.copyOf(image0986(), 26));
		assertNull(cut.getRawVal(power));
		assertEquals("", cut.getEnumVal(power));
		assertEquals(0.0, cut.getStandardVal(power), 0);
		assertNull(cut.getRawVal(new Position(DevProtocol.RegsArea.URTU, 2, 0)));
		assertEquals(DevStatus.DEVICE_STATUS_FAULT, cut.findDeviceStatus());
	}

	@Test
	public void storageContainerMapsOptionalFields() {
		String json = "{ 'devcode': '0A01', 'protype': 'urtu', 'segments': [ { 'sreg': 0, 'ereg': 4, 'fields': ["
				+ "{ 'id': 'bt_battery_capacity', 'ofst': 0, 'unit': '%' },"
				+ "{ 'id': 'gd_grid_active_power', 'ofst': 1, 'struct': { 'type': 'S16' }, 'unit': 'W', 'standunit': 'kW', 'multiply': 0.001 },"
				+ "{ 'id': 'battery_active_power_sole', 'ofst': 2, 'unit': 'kW', 'view': 0.01 },"
				+ "{ 'id': 'energy_today', 'ofst': 3, 'unit': 'kWh', 'view': 0.1 },"
				+ "{ 'id': 'fan_speed', 'ofst': 4, 'unit': 'rpm' } ] } ] }";
		Dev dev = DevMgr.load(new StringReader(json));
		assertTrue(EssDevOptional.init());
		DevDataUrtu dd = new DevDataUrtu0A01Litto((DevUrtu) dev, new byte[] { 0, 87, (byte) 0xFC, 0x18, 1, 44, 0, 123, 4, (byte) 0xB0 });
		assertEquals(87, EssDevOptional.getOptionalValForce0(dd, EssDevOptional.BT_BATTERY_CAPACITY), 0);
		assertEquals(-1.0, EssDevOptional.getOptionalVal(dd, EssDevOptional.GRID_ACTIVE_POWER), 1e-6);
		assertEquals(3.0, EssDevOptional.getOptionalVal(dd, EssDevOptional.BATTERY_ACTIVE_POWER), 1e-6);
		assertEquals(12.3, EssDevOptional.getOptionalVal(dd, EssDevOptional.ENERGY_TODAY), 1e-6);
		assertNull(EssDevOptional.getOptionalVal(dd, EssDevOptional.PV_OUTPUT_POWER));
		assertEquals("1200", dd.getStandardVal4AutoDisp(dev.getOptionalField("fan_speed"))); // a unit without decimals listed
		assertFalse(EssDevOptional.ESS_OPTIONAL_MAP.containsKey(0x0986));
		DevMgr.devs.remove(0x0A01);
	}
}
