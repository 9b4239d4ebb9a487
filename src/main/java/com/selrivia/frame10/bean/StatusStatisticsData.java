/*
 * Holds one row of a status breakdown: a name, a quantity kept as text, a color int and a float
 * share, each readable and replaceable through its getter and setter.
 */
package com.selrivia.frame10.bean;

public class StatusStatisticsData {
    private String  statusName = "";
    private String  statisticsQuantity = "";
    private int     dotColor = 0;
    private float   proportion = 0.0f;

    /**
     * The only constructor sets all four fields, so the empty-string and zero defaults above never
     * survive; a null name or value is stored as given.
     */
    public StatusStatisticsData(String name, String value, int color, float proportion){
        this.statusName = name;
        this.statisticsQuantity = value;
        this.dotColor = color;
        this.proportion = proportion;
    }

    public String getStatusName() {
        return statusName;
    }

    public void setStatusName(String name) {
        this.statusName = name;
    }

    public String getStatisticsQuantity() {
        return statisticsQuantity;
    }

    public void setStatisticsQuantity(String value) {
        this.statisticsQuantity = value;
    }

    public int getDotColor() {
        return dotColor;
    }

    public void setDotColor(int color) {
        this.dotColor = color;
    }

    public float getProportion() {
        return proportion;
    }

    public void setProportion(float proportion) {
        this.proportion = proportion;
    }
}
