/*
 * Holds a server reply to an email registration: a code, a string payload, two messages and a
 * success flag. It implements Parcelable, so an instance can be written into a Parcel and rebuilt
 * from one through CREATOR.
 */
package com.selrivia.datalibrary;

import android.os.Parcel;
import android.os.Parcelable;

public class RegisterEmailInfo implements Parcelable {

    public int code;
    public String data;
    public String errorMessage;
    public String message;
    public boolean success;

    /**
     * Reads must follow the exact order that writeToParcel uses: an int, three strings, then one
     * byte.
     */
    protected RegisterEmailInfo(Parcel in) {
        code = in.readInt();
        data = in.readString();
        errorMessage = in.readString();
        message = in.readString();
        // The flag is stored as a byte, and any nonzero byte reads back as true.
        success = in.readByte() != 0;
    }

    public static final Creator<RegisterEmailInfo> CREATOR = new Creator<RegisterEmailInfo>() {
        @Override
        public RegisterEmailInfo createFromParcel(Parcel in) {
            return new RegisterEmailInfo(in);
        }

        @Override
        public RegisterEmailInfo[] newArray(int size) {
            return new RegisterEmailInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(code);
        dest.writeString(data);
        dest.writeString(errorMessage);
        dest.writeString(message);
        // Writes 1 for true and 0 for false, which the constructor reads back.
        dest.writeByte((byte) (success ? 1 : 0));
    }
}
