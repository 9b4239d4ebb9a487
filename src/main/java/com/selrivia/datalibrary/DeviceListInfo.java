/*
 * Holds a device list as a plain container: a total count beside a list of per-device records,
 * each record a flat set of public fields with no logic or validation.
 */
package com.selrivia.datalibrary;

import java.util.List;

public class DeviceListInfo {
    public int total;
    /**
     * May be null or hold fewer entries than total; nothing in this class ties the two together or
     * checks their sizes.
     */
    public List<DeviceItemInfo> items;

    /**
     * Static nested, so entries can be created without an outer DeviceListInfo instance.
     */
    public static class DeviceItemInfo {
        public String pid;
        public int devcode;
        public int devaddr;
        public String devcodeName;
        public String sn;
        public String city;
        public String village;
        public String pn;
        public String town;
        public int deviceGroupId;
        public String brandName;
        public String country;
        public String deviceName;
        public String addressLat;
        public String addressLon;
        public String province;
        public String county;
        public String productName;
        public String sim;
        public String imgUrl;
        public String address;
        public String deviceType;// 设备类型
        public int deviceStatus;
        public String deviceStatusName;
        public String deviceGroupName;
        public int bizType;
        public int devTypeId;
        public int deviceAlarmStatus;
        public int deviceOnlineStatus;
        public int timezone;
        public int  deviceUserId;
        public String deviceUserName;
    }

}
