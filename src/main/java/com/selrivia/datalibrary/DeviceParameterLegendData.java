/*
 * Carries one legend entry for a parameter display: an int resource value with the parameter's
 * name, unit and an optional string, all set together by the constructor and exposed through plain
 * getters and setters that apply no checks.
 */
package com.selrivia.datalibrary;

public class DeviceParameterLegendData {
    /**
     * Stored as given with no range check, so 0 or any other int is kept unchanged.
     */
    private int legendResource;
    private String parameterName;
    private String parameterUnit;
    private String optional;

    public DeviceParameterLegendData(int legendResource, String parameterName, String parameterUnit, String optional) {
        this.legendResource = legendResource;
        this.parameterName = parameterName;
        this.parameterUnit = parameterUnit;
        this.optional = optional;
    }

    public int getLegendResource() {
        return legendResource;
    }

    public void setLegendResource(int legendResource) {
        this.legendResource = legendResource;
    }

    public String getParameterName() {
        return parameterName;
    }

    public void setParameterName(String parameterName) {
        this.parameterName = parameterName;
    }

    public String getParameterUnit() {
        return parameterUnit;
    }

    public void setParameterUnit(String parameterUnit) {
        this.parameterUnit = parameterUnit;
    }

    public String getOptional() {
        return optional;
    }

    public void setOptional(String optional) {
        this.optional = optional;
    }
}
