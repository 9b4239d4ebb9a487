package com.calmeto.wifi.util;

/**
 * The device protocol reported by the collector the phone is on: protocolName is the protocol
 * file ("0942.json" ...), isLoadProtocolSucc whether it has been received for the current
 * collector. The screens reset both when the phone moves to another Wi-Fi network.
 */
public class ProtocolUtils {

    public static boolean isLoadProtocolSucc = false;
    public static String protocolName;

    private ProtocolUtils() {
    }
}
