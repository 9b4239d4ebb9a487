/*
 * Holds energy figures for one plant: paired today and total values for battery charge, battery
 * discharge, buying, selling, usage and overall energy, plus an output power and the plant id.
 * Energy values are strings and output power is a float, so the class does no arithmetic or unit
 * handling; its getters and setters only read and write fields.
 */
package com.selrivia.datalibrary;

public class EnergyDetailData {
    /**
     * All twelve energy fields are strings stored as given; null, empty or non-numeric text is
     * kept as is, and any sum or comparison needs parsing first.
     */
    private String batteryChargeEnergyToday;
    private String batteryChargeEnergyTotal;
    private String batteryDischargeEnergyToday;
    private String batteryDischargeEnergyTotal;
    private String buyFromEnergyToday;
    private String buyFromEnergyTotal;
    private String energyToday;
    private String energyTotal;
    private String sellEnergyToday;
    private String sellEnergyTotal;
    private String usageEnergyToday;
    private String usageEnergyTotal;
    /**
     * Unlike the energy values this is a float, 0.0 when never set, so an unset power cannot be
     * told apart from a real zero.
     */
    private float  outputPower;

    /**
     * Defaults to 0 when never set.
     */
    private int plantId;

    /**
     * The getter and setter pairs below map to fields one to one with no conversion, so a setter
     * followed by its getter returns the same reference.
     */
    public String getBatteryChargeEnergyToday() {
        return batteryChargeEnergyToday;
    }

    public void setBatteryChargeEnergyToday(String batteryChargeEnergyToday) {
        this.batteryChargeEnergyToday = batteryChargeEnergyToday;
    }

    public String getBatteryChargeEnergyTotal() {
        return batteryChargeEnergyTotal;
    }

    public void setBatteryChargeEnergyTotal(String batteryChargeEnergyTotal) {
        this.batteryChargeEnergyTotal = batteryChargeEnergyTotal;
    }

    public String getBatteryDischargeEnergyToday() {
        return batteryDischargeEnergyToday;
    }

    public void setBatteryDischargeEnergyToday(String batteryDischargeEnergyToday) {
        this.batteryDischargeEnergyToday = batteryDischargeEnergyToday;
    }

    public String getBatteryDischargeEnergyTotal() {
        return batteryDischargeEnergyTotal;
    }

    public void setBatteryDischargeEnergyTotal(String batteryDischargeEnergyTotal) {
        this.batteryDischargeEnergyTotal = batteryDischargeEnergyTotal;
    }

    public String getBuyFromEnergyToday() {
        return buyFromEnergyToday;
    }

    public void setBuyFromEnergyToday(String buyFromEnergyToday) {
        this.buyFromEnergyToday = buyFromEnergyToday;
    }

    public String getBuyFromEnergyTotal() {
        return buyFromEnergyTotal;
    }

    public void setBuyFromEnergyTotal(String buyFromEnergyTotal) {
        this.buyFromEnergyTotal = buyFromEnergyTotal;
    }

    public String getEnergyToday() {
        return energyToday;
    }

    public void setEnergyToday(String energyToday) {
        this.energyToday = energyToday;
    }

    public String getEnergyTotal() {
        return energyTotal;
    }

    public void setEnergyTotal(String energyTotal) {
        this.energyTotal = energyTotal;
    }

    /**
     * Returns the float as is; formatting to text is left to the caller.
     */
    public float getOutputPower() {
        return outputPower;
    }

    public void setOutputPower(float outputPower) {
        this.outputPower = outputPower;
    }

    public int getPlantId() {
        return plantId;
    }

    public void setPlantId(int plantId) {
        this.plantId = plantId;
    }

    public String getSellEnergyToday() {
        return sellEnergyToday;
    }

    public void setSellEnergyToday(String sellEnergyToday) {
        this.sellEnergyToday = sellEnergyToday;
    }

    public String getSellEnergyTotal() {
        return sellEnergyTotal;
    }

    public void setSellEnergyTotal(String sellEnergyTotal) {
        this.sellEnergyTotal = sellEnergyTotal;
    }

    public String getUsageEnergyToday() {
        return usageEnergyToday;
    }

    public void setUsageEnergyToday(String usageEnergyToday) {
        this.usageEnergyToday = usageEnergyToday;
    }

    public String getUsageEnergyTotal() {
        return usageEnergyTotal;
    }

    public void setUsageEnergyTotal(String usageEnergyTotal) {
        this.usageEnergyTotal = usageEnergyTotal;
    }
}
