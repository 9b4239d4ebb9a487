/*
 * Holds a project's basic details as public fields and implements Serializable, so it can go
 * through Java serialization. No serialVersionUID is declared, so the JVM computes one from the
 * class shape, and adding or removing fields changes it.
 */
package com.selrivia.datalibrary;

import java.io.Serializable;

public class ProjectInfoDetailsBasicInfo implements Serializable {

    public String address;
    public String area;
    public String businessId;
    public String city;
    public String comment;
    public String country;
    public String createTime;
    public String createUser;
    public String createUserName;
    public String id;
    public String img;
    public String introduce;
    public int itemBusinessId;
    public String itemBusinessName;
    public String itemGroupId;
    public String itemGroupName;
    public String itemName;
    public int itemType;
    public String itemTypeName;
    public double lat;
    public double lng;
    public int order;
    public String province;
    public int status;
    public String timeZone;
    public String updateTime;
    public String updateUser;
    public String xaddress;

}
