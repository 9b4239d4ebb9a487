/*
 * Carries a paged result of project records and lets it cross Android component or process
 * boundaries as a Parcel. The outer object holds the paging counters current, size and total plus
 * a list of RecordsBean entries. Each RecordsBean writes and reads its own 28 fields through
 * writeToParcel and its Parcel constructor. The static CREATOR objects are what the Android
 * framework calls to rebuild instances. The parcel format is purely positional, so each writer and
 * its matching reader must keep the same field order and types.
 */
package com.selrivia.datalibrary;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class NewProjectInfo implements Parcelable {

    public int current;
    public int size;
    public int total;
    /**
     * records is not read or written by the outer parcel methods, so an instance rebuilt through
     * CREATOR has records left null.
     */
    public List<RecordsBean> records;

    /**
     * Reads the three counters in the order writeToParcel wrote them. All three are ints and the
     * parcel carries no field names, so swapping two readInt calls would silently exchange values.
     */
    protected NewProjectInfo(Parcel in) {
        current = in.readInt();
        size = in.readInt();
        total = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Only the three counters go into the parcel, in the same order the Parcel constructor
        // reads them back.
        dest.writeInt(current);
        dest.writeInt(size);
        dest.writeInt(total);
    }

    @Override
    public int describeContents() {
        // Zero tells the framework that the parcel holds no file descriptors.
        return 0;
    }

    /**
     * The framework finds this through the public static final field named CREATOR, and uses it to
     * rebuild instances from a Parcel.
     */
    public static final Creator<NewProjectInfo> CREATOR = new Creator<NewProjectInfo>() {
        @Override
        public NewProjectInfo createFromParcel(Parcel in) {
            return new NewProjectInfo(in);
        }

        @Override
        public NewProjectInfo[] newArray(int size) {
            // Only allocates the array; its elements stay null until filled.
            return new NewProjectInfo[size];
        }
    };

    /**
     * One project row of the page. A null string written with writeString reads back as null.
     * Unset primitives are 0 on both sides.
     */
    public static class RecordsBean implements Parcelable {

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
        public String nackName;
        public int order;
        public int pidUser;
        public String pidUserName;
        public double powerNormalized;
        public double realTimePower;
        public int status;
        public double sumGeneratedEnergy;
        public String timeZone;

        /**
         * Public, so code other than CREATOR can also build a record from a Parcel. It reads
         * fields in declaration order, step for step with writeToParcel. For example, address
         * comes first as a string, then avgBatteryCapacity as a double. Reading them the other way
         * round would misread the bytes and shift every later field.
         */
        public RecordsBean(Parcel in) {
            address = in.readString();
            avgBatteryCapacity = in.readDouble();
            countryArea = in.readString();
            createUser = in.readString();
            createUserName = in.readString();
            currGeneratedEnergy = in.readDouble();
            deviceCount = in.readInt();
            deviceOffline = in.readInt();
            deviceOnline = in.readInt();
            deviceWarning = in.readInt();
            fullHairHours = in.readDouble();
            iiDesignPower = in.readDouble();
            img = in.readString();
            itemBusinessId = in.readInt();
            itemBusinessIdName = in.readString();
            itemId = in.readString();
            itemName = in.readString();
            itemType = in.readInt();
            itemTypeName = in.readString();
            nackName = in.readString();
            order = in.readInt();
            pidUser = in.readInt();
            pidUserName = in.readString();
            powerNormalized = in.readDouble();
            realTimePower = in.readDouble();
            status = in.readInt();
            sumGeneratedEnergy = in.readDouble();
            timeZone = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(address);
            dest.writeDouble(avgBatteryCapacity);
            dest.writeString(countryArea);
            dest.writeString(createUser);
            dest.writeString(createUserName);
            dest.writeDouble(currGeneratedEnergy);
            dest.writeInt(deviceCount);
            dest.writeInt(deviceOffline);
            dest.writeInt(deviceOnline);
            dest.writeInt(deviceWarning);
            dest.writeDouble(fullHairHours);
            dest.writeDouble(iiDesignPower);
            dest.writeString(img);
            dest.writeInt(itemBusinessId);
            dest.writeString(itemBusinessIdName);
            dest.writeString(itemId);
            dest.writeString(itemName);
            dest.writeInt(itemType);
            dest.writeString(itemTypeName);
            dest.writeString(nackName);
            dest.writeInt(order);
            dest.writeInt(pidUser);
            dest.writeString(pidUserName);
            dest.writeDouble(powerNormalized);
            dest.writeDouble(realTimePower);
            dest.writeInt(status);
            dest.writeDouble(sumGeneratedEnergy);
            dest.writeString(timeZone);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<RecordsBean> CREATOR = new Creator<RecordsBean>() {
            @Override
            public RecordsBean createFromParcel(Parcel in) {
                return new RecordsBean(in);
            }

            @Override
            public RecordsBean[] newArray(int size) {
                return new RecordsBean[size];
            }
        };

        /**
         * Lets code create an empty record and fill the public fields directly; numbers start at 0
         * and strings at null.
         */
        public RecordsBean() {

        }
    }
}
