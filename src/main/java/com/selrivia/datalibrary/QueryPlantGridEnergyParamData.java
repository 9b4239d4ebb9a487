/*
 * Holds grid exchange figures: energy bought from and sold to the grid for today, month, year and
 * total, plus output power. Each field is a String that its setter stores and its getter returns
 * unchanged. Unset values read as null, and numbers must be parsed before use.
 */
package com.selrivia.datalibrary;

public class QueryPlantGridEnergyParamData {

    /**
     * Buy and sell are kept as separate series with no net field, so any net figure has to be
     * computed by the caller from two parsed strings.
     */
    private String buyFromEnergyToday;
    private String sellEnergyToday;//卖电(今日)
    private String sellEnergyYear;//卖电(本年)
    private String buyFromEnergyYear;//购电(本年)
    private String sellEnergyMonth;
    private String buyFromEnergyMonth;
    /**
     * Has the same name as in the battery, energy and load classes, and is likewise a String.
     */
    private String outputPower;
    private String sellEnergyTotal;
    private String buyFromEnergyTotal;

    public String getBuyFromEnergyMonth() {
        return buyFromEnergyMonth;
    }

    public void setBuyFromEnergyMonth(String buyFromEnergyMonth) {
        this.buyFromEnergyMonth = buyFromEnergyMonth;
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

    public String getBuyFromEnergyYear() {
        return buyFromEnergyYear;
    }

    public void setBuyFromEnergyYear(String buyFromEnergyYear) {
        this.buyFromEnergyYear = buyFromEnergyYear;
    }

    public String getOutputPower() {
        return outputPower;
    }

    public void setOutputPower(String outputPower) {
        this.outputPower = outputPower;
    }

    public String getSellEnergyMonth() {
        return sellEnergyMonth;
    }

    public void setSellEnergyMonth(String sellEnergyMonth) {
        this.sellEnergyMonth = sellEnergyMonth;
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

    public String getSellEnergyYear() {
        return sellEnergyYear;
    }

    public void setSellEnergyYear(String sellEnergyYear) {
        this.sellEnergyYear = sellEnergyYear;
    }
}
