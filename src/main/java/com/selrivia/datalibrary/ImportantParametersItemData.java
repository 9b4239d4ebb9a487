/*
 * Describes one parameter row: an int icon value and the parameter's name, value and unit, all as
 * given to the constructor. The value is a string, so the class neither parses nor formats it, and
 * setters let each field be replaced later.
 */
package com.selrivia.datalibrary;

public class ImportantParametersItemData {
    /**
     * Stored without range checks; 0 is kept like any other int.
     */
    private int parametersIcon;
    private String parametersName;
    /**
     * Kept as text apart from the unit, so the two are joined, if at all, by the caller.
     */
    private String parametersValue;
    private String parametersUnit;

    public ImportantParametersItemData(int parametersIcon, String parametersName, String parametersValue, String parametersUnit) {
        this.parametersIcon = parametersIcon;
        this.parametersName = parametersName;
        this.parametersValue = parametersValue;
        this.parametersUnit = parametersUnit;
    }

    public int getParametersIcon() {
        return parametersIcon;
    }

    public void setParametersIcon(int parametersIcon) {
        this.parametersIcon = parametersIcon;
    }

    public String getParametersName() {
        return parametersName;
    }

    public void setParametersName(String parametersName) {
        this.parametersName = parametersName;
    }

    public String getParametersValue() {
        return parametersValue;
    }

    public void setParametersValue(String parametersValue) {
        this.parametersValue = parametersValue;
    }

    public String getParametersUnit() {
        return parametersUnit;
    }

    public void setParametersUnit(String parametersUnit) {
        this.parametersUnit = parametersUnit;
    }
}
