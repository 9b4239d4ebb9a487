package com.calmeto.ble.util;

import java.nio.charset.StandardCharsets;

/**
 * Bytes and text to hex and back, for the AT replies of the BLE devices.
 */
public class BinaryConversionUtils {

    private static final char[] HEX = "0123456789ABCDEF".toCharArray();

    /**
     * Upper-case hex, two digits a byte, no separator.
     */
    public static String byte2hex(byte[] bytes) {
        if (bytes == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            sb.append(HEX[(b >> 4) & 0x0F]).append(HEX[b & 0x0F]);
        }
        return sb.toString();
    }

    /**
     * Hex text (either case, spaces allowed) back to the UTF-8 text it encodes.
     */
    public static String decode(String hex) {
        if (hex == null) {
            return "";
        }
        String digits = hex.replace(" ", "");
        byte[] bytes = new byte[digits.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) Integer.parseInt(digits.substring(2 * i, 2 * i + 2), 16);
        }
        return new String(bytes, StandardCharsets.UTF_8);
    }

    /**
     * The text a hex string stands for, e.g. "4154" gives "AT".
     */
    public static String hexString2String(String hex) {
        return decode(hex);
    }
}
