/*
 * Carries a device list, an integer total and a list of ItemsBean entries, between Android
 * components as a Parcelable. writeToParcel writes total and then the list, each ItemsBean writing
 * its 21 fields in a fixed sequence, and the protected Parcel constructors read them back in
 * exactly that sequence when CREATOR rebuilds the objects. Neither class declares another
 * constructor, so code outside this package and its subclasses cannot create them with new and
 * obtains them from CREATOR.
 */
package com.selrivia.datalibrary;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 设备列表
 */

public class DeviceInfo  implements Parcelable {
    public int total;
    public List<ItemsBean> items;

    /**
     * Reads total, then items through ItemsBean.CREATOR. A null list written by writeToParcel comes
     * back null.
     */
    protected DeviceInfo(Parcel in) {
        total = in.readInt();
        items = in.createTypedArrayList(ItemsBean.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // total goes first because the constructor reads an int before the list.
        dest.writeInt(total);
        dest.writeTypedList(items);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks this field up by name when unparcelling, so it must stay public, static and
     * named CREATOR.
     */
    public static final Creator<DeviceInfo> CREATOR = new Creator<DeviceInfo>() {
        @Override
        public DeviceInfo createFromParcel(Parcel in) {
            return new DeviceInfo(in);
        }

        @Override
        public DeviceInfo[] newArray(int size) {
            return new DeviceInfo[size];
        }
    };

    public static class ItemsBean implements Parcelable {
        /**
         * addressLat : 44.444441
         * addressLon : -55.555551
         * createTime : 1584512959121
         * deviceAlarmStatus : 0
         * deviceGroupId : 0
         * deviceGroupName :
         * deviceName : KX_二级电表0003
         * deviceOnlineStatus : 0
         * deviceStatus : 1
         * deviceStatusName : enable
         * deviceType : KX-UTILITY-II
         * deviceUserId : 542
         * deviceUserName :
         * id : 1
         * pn : KX-UTILITY-II
         * remark :
         * sn : 1234560003
         * timeZone : 0
         * updateTime : 1584512959121
         */

        public String addressLat;
        public String addressLon;
        /**
         * Text even though the sample shows a 13-digit number, so a caller must parse it before
         * any arithmetic; updateTime is the same.
         */
        public String createTime;
        public int deviceAlarmStatus;
        public int deviceGroupId;
        public String deviceGroupName;
        public String deviceName;
        public int deviceOnlineStatus;
        public int deviceStatus;
        public String deviceStatusName;
        public String deviceType;
        public int deviceUserId;
        public String deviceUserName;
        public int id;
        public String pn;
        public String remark;
        public String sn;
        public int timeZone;
        public String updateTime;
        /**
         * Declared last but parcelled fourth and fifth, right after createTime; parcel position
         * comes from the read and write sequences, not from declaration order.
         */
        public int devcode;
        public int devaddr;

        /**
         * Mirrors writeToParcel field for field; strings and ints alternate, so moving one read
         * out of place shifts every later value into the wrong field and type.
         */
        protected ItemsBean(Parcel in) {
            addressLat = in.readString();
            addressLon = in.readString();
            createTime = in.readString();
            devaddr = in.readInt();
            devcode = in.readInt();
            deviceAlarmStatus = in.readInt();
            deviceGroupId = in.readInt();
            deviceGroupName = in.readString();
            deviceName = in.readString();
            deviceOnlineStatus = in.readInt();
            deviceStatus = in.readInt();
            deviceStatusName = in.readString();
            deviceType = in.readString();
            deviceUserId = in.readInt();
            deviceUserName = in.readString();
            id = in.readInt();
            pn = in.readString();
            remark = in.readString();
            sn = in.readString();
            timeZone = in.readInt();
            updateTime = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(addressLat);
            dest.writeString(addressLon);
            dest.writeString(createTime);
            // devaddr then devcode, the same pair order the constructor reads.
            dest.writeInt(devaddr);
            dest.writeInt(devcode);
            dest.writeInt(deviceAlarmStatus);
            dest.writeInt(deviceGroupId);
            dest.writeString(deviceGroupName);
            dest.writeString(deviceName);
            dest.writeInt(deviceOnlineStatus);
            dest.writeInt(deviceStatus);
            dest.writeString(deviceStatusName);
            dest.writeString(deviceType);
            dest.writeInt(deviceUserId);
            dest.writeString(deviceUserName);
            dest.writeInt(id);
            dest.writeString(pn);
            dest.writeString(remark);
            dest.writeString(sn);
            dest.writeInt(timeZone);
            dest.writeString(updateTime);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Used by DeviceInfo's Parcel constructor to rebuild each element of items.
         */
        public static final Creator<ItemsBean> CREATOR = new Creator<ItemsBean>() {
            @Override
            public ItemsBean createFromParcel(Parcel in) {
                return new ItemsBean(in);
            }

            @Override
            public ItemsBean[] newArray(int size) {
                return new ItemsBean[size];
            }
        };
    }
}
