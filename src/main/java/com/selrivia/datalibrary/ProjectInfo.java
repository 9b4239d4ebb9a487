/*
 * Carries a total count and a list of ItemsBean entries, each of which can travel through an
 * Android Parcel. The outer object parcels only total. Each ItemsBean writes and reads its 16
 * fields through writeToParcel and its protected Parcel constructor. Both CREATOR objects let the
 * framework rebuild instances. Reads and writes are positional, so each pair must keep the same
 * order.
 */
package com.selrivia.datalibrary;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class ProjectInfo implements Parcelable {

    public int total;
    /**
     * items is outside the parcel format, so a copy rebuilt through CREATOR has items null.
     */
    public List<ItemsBean> items;

    /**
     * Protected, and the class declares no other constructor, so outside the package and
     * subclasses only CREATOR builds instances.
     */
    protected ProjectInfo(Parcel in) {
        total = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(total);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ProjectInfo> CREATOR = new Creator<ProjectInfo>() {
        @Override
        public ProjectInfo createFromParcel(Parcel in) {
            return new ProjectInfo(in);
        }

        @Override
        public ProjectInfo[] newArray(int size) {
            return new ProjectInfo[size];
        }
    };

    public static class ItemsBean implements Parcelable {

        public String address;
        public double addressLat;
        public double addressLon;
        public String chinaName;
        public String country;
        public String createTime;
        public int devNum;
        public String deviceGroupImage;
        public String deviceGroupName;
        public String englishName;
        public int id;
        public int offLineStatusNum;
        public int onLineNum;
        public String remark;
        public String updateTime;
        /**
         * Kept as an int here, while some other beans in this package, such as
         * NewProjectInfo.RecordsBean, hold timeZone as a String.
         */
        public int timeZone;

        /**
         * Reads in the same order that writeToParcel writes, which differs from the field
         * declaration order: after id come remark, timeZone, offLineStatusNum, onLineNum and
         * updateTime. Reordering the field declarations is harmless. Moving a read or a write here
         * without its partner shifts every later value.
         */
        protected ItemsBean(Parcel in) {
            address = in.readString();
            addressLat = in.readDouble();
            addressLon = in.readDouble();
            chinaName = in.readString();
            country = in.readString();
            createTime = in.readString();
            devNum = in.readInt();
            deviceGroupImage = in.readString();
            deviceGroupName = in.readString();
            englishName = in.readString();
            id = in.readInt();
            remark = in.readString();
            timeZone = in.readInt();
            offLineStatusNum = in.readInt();
            onLineNum = in.readInt();
            updateTime = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(address);
            dest.writeDouble(addressLat);
            dest.writeDouble(addressLon);
            dest.writeString(chinaName);
            dest.writeString(country);
            dest.writeString(createTime);
            dest.writeInt(devNum);
            dest.writeString(deviceGroupImage);
            dest.writeString(deviceGroupName);
            dest.writeString(englishName);
            dest.writeInt(id);
            dest.writeString(remark);
            dest.writeInt(timeZone);
            dest.writeInt(offLineStatusNum);
            dest.writeInt(onLineNum);
            dest.writeString(updateTime);
        }

        @Override
        public int describeContents() {
            return 0;
        }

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
