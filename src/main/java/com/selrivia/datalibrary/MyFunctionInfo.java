/*
 * Describes a function entry with functionName, name, a Bitmap icon, a sort int and an add flag,
 * and is Parcelable. The two argument constructors leave sort at 0, the first also leaves add
 * false, and the no-argument one leaves every field at its default.
 */
package com.selrivia.datalibrary;

import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;

public class MyFunctionInfo implements Parcelable {
    public String functionName;
    public Bitmap finctionIcon;
    public String name;
    public int sort;
    public boolean add;

    public MyFunctionInfo(String functionName, String name, Bitmap finctionIcon) {
        this.functionName = functionName;
        this.finctionIcon = finctionIcon;
        this.name = name;
    }

    public MyFunctionInfo(String functionName, String name, Bitmap finctionIcon, boolean add) {
        this.functionName = functionName;
        this.finctionIcon = finctionIcon;
        this.name = name;
        this.add = add;
    }

    public MyFunctionInfo() {
    }

    /**
     * Must read in the write order functionName, finctionIcon, name, sort, add; Bitmap is itself
     * Parcelable, so the icon goes through readParcelable with Bitmap's class loader.
     */
    protected MyFunctionInfo(Parcel in) {
        functionName = in.readString();
        finctionIcon = in.readParcelable(Bitmap.class.getClassLoader());
        name = in.readString();
        sort = in.readInt();
        add = in.readByte() != 0;
    }

    public static final Creator<MyFunctionInfo> CREATOR = new Creator<MyFunctionInfo>() {
        @Override
        public MyFunctionInfo createFromParcel(Parcel in) {
            return new MyFunctionInfo(in);
        }

        @Override
        public MyFunctionInfo[] newArray(int size) {
            return new MyFunctionInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(functionName);
        parcel.writeParcelable(finctionIcon, flags);
        parcel.writeString(name);
        parcel.writeInt(sort);
        // The boolean goes out as byte 1 or 0, and any nonzero byte reads back as true.
        parcel.writeByte((byte) (add ? 1 : 0));
    }
}
