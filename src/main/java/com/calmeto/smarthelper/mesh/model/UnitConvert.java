package com.calmeto.smarthelper.mesh.model;

import java.util.TimeZone;

/**
 * Conversions between the mesh message units and the 0..100 values the screens show.
 */
public class UnitConvert {
    /** Light CTL temperature range in kelvin. */
    public static final int CTL_TEMP_MIN = 800;
    public static final int CTL_TEMP_MAX = 20000;

    /**
     * generic level (-32768..32767) to lum 0..100
     */
    public static int level2lum(short level) {
        return ((level + 32768) * 100) / 65535;
    }

    /**
     * lightness 0..65535 to lum 0..100
     */
    public static int lightness2lum(int lightness) {
        return (lightness * 100) / 65535;
    }

    /**
     * kelvin 800..20000 to 0..100
     */
    public static int tempToTemp100(int temp) {
        if (temp < CTL_TEMP_MIN) {
            return 0;
        }
        if (temp > CTL_TEMP_MAX) {
            return 100;
        }
        return (temp - CTL_TEMP_MIN) * 100 / (CTL_TEMP_MAX - CTL_TEMP_MIN);
    }

    /**
     * local time zone offset (daylight saving included) in 15-minute steps
     */
    public static int getZoneOffset() {
        TimeZone timeZone = TimeZone.getDefault();
        int offsetMillis = timeZone.getOffset(System.currentTimeMillis());
        return offsetMillis / (15 * 60 * 1000);
    }
}
