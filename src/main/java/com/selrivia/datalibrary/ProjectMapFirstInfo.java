/*
 * Holds one project's map point. lng and lat are BigDecimal, so coordinates keep their exact
 * decimal digits instead of binary double approximations.
 */
package com.selrivia.datalibrary;

import java.math.BigDecimal;

public class ProjectMapFirstInfo {

    public int id;
    public String address;
    public BigDecimal lng;
    public BigDecimal lat;
    public String img;
    public int timeZone;
    public String countryArea;
    public String itemName;
    public int itemType;
    public String itemTypeName;
    public int itemStatus;

}
