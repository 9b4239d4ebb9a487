/*
 * Holds battery statistics as private fields behind getters and setters: charge and discharge
 * energy for today, month, year and total, plus a rated value and output power. All of these are
 * strings except batteryCapacity, which is a float. Energy values therefore need parsing before
 * arithmetic, while capacity defaults to 0 when never set. Setters store values as given.
 */
package com.selrivia.datalibrary;

public class QueryPlantBatteryParamData {

    private String batteryChargeEnergyToday;//电池充电能量(今日)
    private String batteryChargeEnergyYear;//电池充电能量(本年)
    private String batteryDischargeEnergyYear;//电池放电能量(本年)
    private String batteryChargeEnergyMonth;
    private String batteryDischargeEnergyMonth;
    /**
     * The only numeric field. An unset capacity reads as 0.0 and cannot be told apart from a real
     * zero, whereas the string fields read as null when unset.
     */
    private float batteryCapacity;
    private String batteryChargeEnergyTotal;
    private String batteryDischargeEnergyToday;
    private String batteryDischargeEnergyTotal;

    /**
     * batteryRated and outputPower sit apart from the energy counters and have no today, month or
     * year variants.
     */
    private String batteryRated;
    /**
     * outputPower also appears in the energy, grid and load parameter classes, as a String each
     * time.
     */
    private String outputPower;

    /**
     * Returns the stored float directly, with no rounding or unit conversion.
     */
    public float getBatteryCapacity() {
        return batteryCapacity;
    }

    public void setBatteryCapacity(float batteryCapacity) {
        this.batteryCapacity = batteryCapacity;
    }

    public String getBatteryChargeEnergyMonth() {
        return batteryChargeEnergyMonth;
    }

    public void setBatteryChargeEnergyMonth(String batteryChargeEnergyMonth) {
        this.batteryChargeEnergyMonth = batteryChargeEnergyMonth;
    }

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

    public String getBatteryChargeEnergyYear() {
        return batteryChargeEnergyYear;
    }

    public void setBatteryChargeEnergyYear(String batteryChargeEnergyYear) {
        this.batteryChargeEnergyYear = batteryChargeEnergyYear;
    }

    public String getBatteryDischargeEnergyMonth() {
        return batteryDischargeEnergyMonth;
    }

    public void setBatteryDischargeEnergyMonth(String batteryDischargeEnergyMonth) {
        this.batteryDischargeEnergyMonth = batteryDischargeEnergyMonth;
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

    public String getBatteryDischargeEnergyYear() {
        return batteryDischargeEnergyYear;
    }

    public void setBatteryDischargeEnergyYear(String batteryDischargeEnergyYear) {
        this.batteryDischargeEnergyYear = batteryDischargeEnergyYear;
    }

    public String getBatteryRated() {
        return batteryRated;
    }

    public void setBatteryRated(String batteryRated) {
        this.batteryRated = batteryRated;
    }

    public String getOutputPower() {
        return outputPower;
    }

    public void setOutputPower(String outputPower) {
        this.outputPower = outputPower;
    }
}
