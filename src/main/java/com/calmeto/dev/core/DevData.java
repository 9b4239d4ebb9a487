/*
 * Base for decoded device data: a subclass reads raw and standard values at a Position from the
 * byte array dat, while these final helpers turn those values into display text using the Field
 * metadata that dev holds. Standard values get their decimals from DevProtocol.standp, view values
 * are scaled by field.view, and the general helpers find the serial number and map the optional
 * status field to a DevStatus.
 */
package com.calmeto.dev.core;

import misc.Log;
import com.calmeto.wifi.misc.Misc;

public abstract class DevData {
    protected Dev dev;
    public byte[] dat;

    public DevData(Dev dev, byte[] dat) {
        this.dev = dev;
        this.dat = dat;
    }

    public abstract Object getRawVal(Position pos);

    public abstract String getSerialNumber();

    public abstract String print();

    public abstract DevStatus findDeviceStatus();

    /**
     * 是否校验成功,始终返回true.
     */
    public final boolean isValid() {
        return true;
    }

    public abstract double getStandardVal(Position pos);

    /**
     * A field the device doesn't declare reads as 0.0 instead of failing.
     */
    public double getOptionalFieldVal(String fieldName) {
        Position pos = dev.getOptionalField(fieldName);
        if (pos == null) {
            return 0.0;
        }
        return getStandardVal(pos);
    }

    public final String getStandardVal4AutoDisp(Position pos) {
        // Decimals come from standp keyed by standunit, else unit. If both are null, or standp
        // doesn't list the unit, p is 0. At
        // p 0 the value is truncated, so 12.7 becomes "12". A p outside 0..4 is logged and also
        // truncated.
        double val = getStandardVal(pos);
        Field field = dev.getField(pos);
        Integer p = 0;
        if (field.standunit == null) {
            if (field.unit != null) {
                p = DevProtocol.standp.getOrDefault(field.unit, 0);
            }
        } else {
            p = DevProtocol.standp.getOrDefault(field.standunit, 0);
        }

        // The long cast truncates toward zero, so -12.7 gives "-12".
        if (p == 0) {
            return "" + (long) val;
        }
        if (p == 1) {
            return Misc.printf2Str("%.1f", val);
        }
        if (p == 2) {
            return Misc.printf2Str("%.2f", val);
        }
        if (p == 3) {
            return Misc.printf2Str("%.3f", val);
        }
        if (p == 4) {
            return Misc.printf2Str("%.4f", val);
        }

        Log.fault("it`s a bug: %s", Misc.getStackInfo());
        return "" + (long) val;
    }

    public final String getEnumVal(Position position) {
        Object rawVal = getRawVal(position);
        if (rawVal == null) {
            return "";
        }

        // Long values are narrowed to int, so a value beyond int range wraps; 4294967297L prints
        // as "1".
        if (rawVal instanceof Integer) {
            return "" + (int) rawVal;
        }
        if (rawVal instanceof Long) {
            return "" + (int) (long) rawVal;
        }

        return rawVal.toString();
    }

    /**
     * Integer, Long and Short become Integer, with Long narrowed the same way; any other type, or
     * null, gives null.
     */
    public final Integer getNumVal(Object obj) {
        if (obj instanceof Integer) {
            return (int) obj;
        }
        if (obj instanceof Long) {
            return (int) (long) obj;
        }
        if (obj instanceof Short) {
            return (int) (short) obj;
        }
        return null;
    }

    /**
     * Numbers are multiplied by field.view; viewp 1 to 4 sets the decimals, and viewp 0 picks them
     * from the size of view.
     */
    public final String getViewVal(Object obj, Field field) {
        if (obj instanceof Integer || obj instanceof Long || obj instanceof Double || obj instanceof Float) {
            double val;
            if (obj instanceof Integer) {
                val = ((Integer) obj).doubleValue();
            } else if (obj instanceof Long) {
                val = ((Long) obj).doubleValue();
            } else if (obj instanceof Double) {
                val = ((Double) obj).doubleValue();
            } else {
                val = ((Float) obj).doubleValue();
            }
            if (field.viewp == 0) {
                // With viewp 0, view 0.1 uses one decimal, so raw 253 shows "25.3"; a view of 1 or
                // more truncates, so 7 at view 2.5 shows "17".
                if (field.view >= 1.0f) {
                    return "" + (long) (val * field.view);
                }
                if (field.view >= 0.1f) {
                    return Misc.printf2Str("%.1f", val * field.view);
                }
                if (field.view >= 0.01f) {
                    return Misc.printf2Str("%.2f", val * field.view);
                }
                if (field.view >= 0.001f) {
                    return Misc.printf2Str("%.3f", val * field.view);
                }
                if (field.view >= 0.0001f) {
                    return Misc.printf2Str("%.4f", val * field.view);
                }
            } else {
                if (field.viewp == 1) {
                    return Misc.printf2Str("%.1f", val * field.view);
                }
                if (field.viewp == 2) {
                    return Misc.printf2Str("%.2f", val * field.view);
                }
                if (field.viewp == 3) {
                    return Misc.printf2Str("%.3f", val * field.view);
                }
                if (field.viewp == 4) {
                    return Misc.printf2Str("%.4f", val * field.view);
                }
            }
            // A view below 0.0001 with viewp 0, or a viewp outside 0 to 4, is logged and returns
            // null.
            Log.fault("it`s a bug, o: %s, f: %s", obj.toString(), Misc.obj2json(field));
            return null;
        }
        // Non-numeric values, such as strings, show as their own text.
        return obj.toString();
    }

    protected String getSerialNumberGeneral() {
        // The serial number is whatever raw value sits at the device's serial position, as text.
        return getRawVal(dev.findSerialNumberPosition()).toString();
    }

    protected DevStatus findDeviceStatusGeneral() {
        Position status = dev.getOptionalField("status");
        if (status == null) {
            return null;
        }
        // The enum text of the status value keys enumval; a value with no entry gives null.
        Field.EnumFieldDesc desc = dev.getField(status).enumval.get(getEnumVal(status));
        if (desc == null) {
            return null;
        }
        DevStatus s = DevStatus.parse(desc.desc);
        // A description that DevStatus.parse doesn't recognise counts as online.
        return s == null ? DevStatus.DEVICE_STATUS_ONLINE : s;
    }
}
