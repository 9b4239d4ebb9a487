/*
 * Holds a single float ii_design_power, 0.0 until set, behind a getter and setter.
 */
package com.selrivia.datalibrary;

public class ItemBusinessDesignPowerData {
    private float ii_design_power;

    public float getIi_design_power() {
        return ii_design_power;
    }

    public void setIi_design_power(float ii_design_power) {
        this.ii_design_power = ii_design_power;
    }
}
