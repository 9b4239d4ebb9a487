/*
 * Represents a selectable parameter with a chosen flag, name, optional string and uint value, and
 * can be passed between Android components as a Parcelable. writeToParcel and the Parcel
 * constructor must handle fields in the same order (flag, name, optional, uint), and CREATOR calls
 * that constructor to rebuild instances.
 */
package com.selrivia.datalibrary;

import android.os.Parcel;
import android.os.Parcelable;

public class DeviceParameterSelectionData implements Parcelable {

    private boolean choose;
    private String name;
    private String optional;
    private String uint;

    public DeviceParameterSelectionData(boolean choose, String name, String optional, String uint) {
        this.choose = choose;
        this.name = name;
        this.optional = optional;
        this.uint = uint;
    }

    /**
     * Reads in exactly the order writeToParcel writes; adding or reordering a field on one side
     * without the other shifts every later read. Any nonzero byte reads back as true.
     */
    protected DeviceParameterSelectionData(Parcel in) {
        choose = in.readByte() != 0;
        name = in.readString();
        optional = in.readString();
        uint = in.readString();
    }

    public static final Creator<DeviceParameterSelectionData> CREATOR = new Creator<DeviceParameterSelectionData>() {
        @Override
        public DeviceParameterSelectionData createFromParcel(Parcel in) {
            return new DeviceParameterSelectionData(in);
        }

        @Override
        public DeviceParameterSelectionData[] newArray(int size) {
            return new DeviceParameterSelectionData[size];
        }
    };

    public boolean isChoose() {
        return choose;
    }

    public void setChoose(boolean choose) {
        this.choose = choose;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getOptional() {
        return optional;
    }

    public void setOptional(String optional) {
        this.optional = optional;
    }

    public String getUint() {
        return uint;
    }

    public void setUint(String uint) {
        this.uint = uint;
    }

    /**
     * Returns 0 because no file descriptors are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The flag goes out as byte 1 or 0 and is turned back into a boolean by the Parcel
        // constructor.
        parcel.writeByte((byte) (choose ? 1 : 0));
        parcel.writeString(name);
        parcel.writeString(optional);
        parcel.writeString(uint);
    }
}
