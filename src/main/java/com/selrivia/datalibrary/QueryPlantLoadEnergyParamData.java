/*
 * Holds load energy figures for today, month, year and total plus output power. Each is a String
 * passed through its setter and getter unchanged, so unset values read as null and any numeric use
 * needs parsing.
 */
package com.selrivia.datalibrary;

public class QueryPlantLoadEnergyParamData {

    private String loadEnergyToday;
    /**
     * Declared between loadEnergyToday and loadEnergyYear. The order has no effect because this
     * class is not parceled.
     */
    private String outputPower;
    private String loadEnergyYear;
    private String loadEnergyMonth;
    private String loadEnergyTotal;


    public String getLoadEnergyMonth() {
        return loadEnergyMonth;
    }

    public void setLoadEnergyMonth(String loadEnergyMonth) {
        this.loadEnergyMonth = loadEnergyMonth;
    }

    public String getLoadEnergyToday() {
        return loadEnergyToday;
    }

    public void setLoadEnergyToday(String loadEnergyToday) {
        this.loadEnergyToday = loadEnergyToday;
    }

    public String getLoadEnergyTotal() {
        return loadEnergyTotal;
    }

    public void setLoadEnergyTotal(String loadEnergyTotal) {
        this.loadEnergyTotal = loadEnergyTotal;
    }

    public String getLoadEnergyYear() {
        return loadEnergyYear;
    }

    public void setLoadEnergyYear(String loadEnergyYear) {
        this.loadEnergyYear = loadEnergyYear;
    }

    public String getOutputPower() {
        return outputPower;
    }

    public void setOutputPower(String outputPower) {
        this.outputPower = outputPower;
    }
}
