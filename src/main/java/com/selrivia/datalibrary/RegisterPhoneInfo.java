/*
 * Holds a server reply to a phone registration with the same shape as the email reply: a code, a
 * string payload, two messages and a success flag. It is Parcelable, so it can be flattened into a
 * Parcel and rebuilt through CREATOR.
 */
package com.selrivia.datalibrary;

import android.os.Parcel;
import android.os.Parcelable;

public class RegisterPhoneInfo implements Parcelable {

    public int code;
    public String data;
    public String errorMessage;
    public String message;
    public boolean success;

    /**
     * The read order must mirror writeToParcel exactly; reordering either side shifts every later
     * field.
     */
    protected RegisterPhoneInfo(Parcel in) {
        code = in.readInt();
        data = in.readString();
        errorMessage = in.readString();
        message = in.readString();
        // Any nonzero byte becomes true.
        success = in.readByte() != 0;
    }

    public static final Creator<RegisterPhoneInfo> CREATOR = new Creator<RegisterPhoneInfo>() {
        @Override
        public RegisterPhoneInfo createFromParcel(Parcel in) {
            return new RegisterPhoneInfo(in);
        }

        @Override
        public RegisterPhoneInfo[] newArray(int size) {
            return new RegisterPhoneInfo[size];
        }
    };

    @Override
    public int describeContents() {
        // Returns 0 because the object holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(code);
        dest.writeString(data);
        dest.writeString(errorMessage);
        dest.writeString(message);
        dest.writeByte((byte) (success ? 1 : 0));
    }
}
