/*
 * Keeps one parsed protocol per device code in a concurrent map. load parses the JSON and accepts
 * only the URTU type, which it builds as a DevUrtu. loadShipped builds the resource name from the
 * code; for example, code 2438 (0x0986) becomes /protocol/0986.json.
 */
package com.calmeto.dev.core;

import com.calmeto.dev.urtu.DevUrtu;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 已加载的设备协议, 按设备码. 协议文件为 JSON, 随程序发布的在 classpath 的 protocol/XXXX.json
 * (XXXX 为十六进制设备码):
 * { "devcode": "0986", "name": "...", "protype": "urtu", "segments": [ { "sreg": 0, "ereg": 23, "fields": [ Field... ] } ] }
 */
public class DevMgr {
	/**
	 * Loading a protocol again under the same device code replaces the earlier Dev, so callers
	 * that fetch it afterwards get the new one.
	 */
	public static final ConcurrentHashMap<Integer, Dev> devs = new ConcurrentHashMap<Integer, Dev>();

	public static Dev get(final int devcode) {
		return devs.get(devcode);
	}

	/** 解析协议并登记, 已有同设备码的协议被替换 */
	public static Dev load(final Reader json) {
		JsonObject obj = JsonParser.parseReader(json).getAsJsonObject();
		DevProtocol.ProType protype = DevProtocol.ProType.parse(obj.get("protype").getAsString());
		// Any other protype is rejected before anything is registered.
		if (protype != DevProtocol.ProType.URTU) {
			throw new IllegalArgumentException("unsupported protype: " + obj.get("protype"));
		}
		Dev dev = new DevUrtu(obj);
		devs.put(dev.devcode, dev);
		return dev;
	}

	/** 加载随程序发布的协议文件 protocol/XXXX.json, 没有则返回null */
	public static Dev loadShipped(final int devcode) throws IOException {
		String name = String.format("/protocol/%04X.json", devcode);
		try (InputStream in = DevMgr.class.getResourceAsStream(name)) {
			// getResourceAsStream returns null when the resource is absent, so a device without a
			// shipped file gives null, not an exception.
			if (in == null) {
				return null;
			}
			// The try-with-resources closes the stream after the parse, even if the parse throws.
			return load(new InputStreamReader(in, StandardCharsets.UTF_8));
		}
	}
}
