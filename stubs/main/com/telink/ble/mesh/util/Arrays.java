// Stand-in of the Telink SIG-mesh SDK (not served): byte array formatting.
package com.telink.ble.mesh.util;

public class Arrays {

    public static String bytesToHexString(byte[] array) {
        return bytesToHexString(array, "");
    }

    public static String bytesToHexString(byte[] array, String separator) {
        if (array == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < array.length; i++) {
            if (i > 0) {
                sb.append(separator);
            }
            sb.append(String.format("%02X", array[i] & 0xFF));
        }
        return sb.toString();
    }
}
