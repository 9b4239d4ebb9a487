/*
 * Holds iiDesignPower with its unit, an outputPower, and a float val; the first three are strings
 * and val is a float.
 */
package com.selrivia.datalibrary;

public class InstrumentViewOfItemIdData {

    private String iiDesignPower;
    private String iiDesignPowerUnit;
    private String outputPower;
    /**
     * The only numeric field, 0.0 if never set; the string fields default to null.
     */
    private float val;

    public String getIiDesignPower() {
        return iiDesignPower;
    }

    public void setIiDesignPower(String iiDesignPower) {
        this.iiDesignPower = iiDesignPower;
    }

    public String getIiDesignPowerUnit() {
        return iiDesignPowerUnit;
    }

    public void setIiDesignPowerUnit(String iiDesignPowerUnit) {
        this.iiDesignPowerUnit = iiDesignPowerUnit;
    }

    public String getOutputPower() {
        return outputPower;
    }

    public void setOutputPower(String outputPower) {
        this.outputPower = outputPower;
    }

    public float getVal() {
        return val;
    }

    public void setVal(float val) {
        this.val = val;
    }
}
