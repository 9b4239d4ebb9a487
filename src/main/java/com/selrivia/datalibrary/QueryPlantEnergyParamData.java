/*
 * Holds plant energy figures for today, month, year and all time plus output power, all as
 * strings. The getters and setters store and return values unchanged, so callers must parse them
 * and must handle null for any value not set.
 */
package com.selrivia.datalibrary;

public class QueryPlantEnergyParamData {

    private String energyToday;//电站能量(今日)
    private String energyYear;//电站能量(本年)
    private String energyMonth;
    private String outputPower;
    private String energyTotal;

    public String getEnergyMonth() {
        return energyMonth;
    }

    public void setEnergyMonth(String energyMonth) {
        this.energyMonth = energyMonth;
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

    public String getEnergyYear() {
        return energyYear;
    }

    public void setEnergyYear(String energyYear) {
        this.energyYear = energyYear;
    }

    public String getOutputPower() {
        return outputPower;
    }

    public void setOutputPower(String outputPower) {
        this.outputPower = outputPower;
    }
}
