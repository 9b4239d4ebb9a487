/*
 * Wraps a reply with a code, a message and a DataBean that holds a total count and a list of
 * ItemsBean device records. All of these are static nested holders with public fields and no
 * behaviour, so any of them can be created on its own.
 */
package com.selrivia.datalibrary;

import java.util.List;

public class RefreshTestInfo {

    public int code;
    public String message;
    public DataBean data;

    public static class DataBean {

        public int total;
        public List<ItemsBean> items;

        public static class ItemsBean {

            public int id;
            public int devcode;
            public int devaddr;
            public String deviceName;
            public String deviceSn;
            public String pn;
            public String country;
            public String province;
            public String city;
            public String county;
            public String town;
            public String village;
            public String address;
            public String remark;
            public int deviceStatus;
            public String deviceStatusName;
            public String deviceType;
            public String sn;
            public String createTime;
            public int deviceUserId;
            public String deviceUserName;
            public int deviceGroupId;
            public String deviceGroupName;
            public int pid;
            public int timezone;
            public String updateTime;
            public String imgUrl;
            public int deviceOnlineStatus;
            public int deviceAlarmStatus;
            /**
             * Coordinates are Strings here, unlike the doubles in ProjectInfo.ItemsBean and the
             * BigDecimal values in ProjectMapFirstInfo, so they must be parsed before numeric use.
             */
            public String addressLat;
            public String addressLon;
        }
    }
}
