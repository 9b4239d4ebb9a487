/*
 * Holds a paged list of project records, with the same counters as NewProjectInfo but without
 * Parcelable support. Its RecordsBean adds lat and lng as BigDecimal, plus notShowItemAttr. It
 * types pidUser as a String, where NewProjectInfo's RecordsBean uses an int. Because of this, the
 * two record types cannot be copied field for field without conversion.
 */
package com.selrivia.datalibrary;

import java.math.BigDecimal;
import java.util.List;

public class ProjectParamsInfo {

    public int current;
    public int size;
    public int total;
    public List<RecordsBean> records;



    public static class RecordsBean {

        public String address;
        public double avgBatteryCapacity;
        public String countryArea;
        public String createUser;
        public String createUserName;
        public double currGeneratedEnergy;
        public int deviceCount;
        public int deviceOffline;
        public int deviceOnline;
        public int deviceWarning;
        public double fullHairHours;
        public double iiDesignPower;
        public String img;
        public int itemBusinessId;
        public String itemBusinessIdName;
        public String itemId;
        public String itemName;
        public int itemType;
        public String itemTypeName;
        public BigDecimal lat;
        public BigDecimal lng;
        public String nackName;
        public boolean notShowItemAttr;
        public int order;
        public String pidUser;
        public String pidUserName;
        public double powerNormalized;
        public double realTimePower;
        public double sumGeneratedEnergy;
        public String timeZone;
        public int status;
    }
}
