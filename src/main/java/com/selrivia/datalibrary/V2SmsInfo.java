/*
 * Holds an SMS reply with only a code and a string payload, and passes it through a Parcel via
 * CREATOR.
 */
package com.selrivia.datalibrary;

import android.os.Parcel;
import android.os.Parcelable;

public class V2SmsInfo implements Parcelable {

    public int code;
    public String data;

    /**
     * Reads the int first and then the string, the same order writeToParcel writes them.
     */
    protected V2SmsInfo(Parcel in) {
        code = in.readInt();
        data = in.readString();
    }

    public static final Creator<V2SmsInfo> CREATOR = new Creator<V2SmsInfo>() {
        @Override
        public V2SmsInfo createFromParcel(Parcel in) {
            return new V2SmsInfo(in);
        }

        @Override
        public V2SmsInfo[] newArray(int size) {
            return new V2SmsInfo[size];
        }
    };

    @Override
    public int describeContents() {
        // There are no file descriptors, so no content flags are returned.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(code);
        dest.writeString(data);
    }
}
