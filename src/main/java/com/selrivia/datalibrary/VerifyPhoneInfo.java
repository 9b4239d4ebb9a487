package com.selrivia.datalibrary;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Holds a server reply to phone verification: a code, a string payload, two messages and a success
 * flag. It is Parcelable, so it can be flattened into a Parcel and rebuilt through CREATOR.
 */
public class VerifyPhoneInfo implements Parcelable {

    public int code;
    public String data;
    public String errorMessage;
    public String message;
    public boolean success;

    /**
     * Reads the string payload, then errorMessage and message, matching the write order in
     * writeToParcel.
     */
    protected VerifyPhoneInfo(Parcel in) {
        code = in.readInt();
        data = in.readString();
        errorMessage = in.readString();
        message = in.readString();
        // Any nonzero byte means true.
        success = in.readByte() != 0;
    }

    public static final Creator<VerifyPhoneInfo> CREATOR = new Creator<VerifyPhoneInfo>() {
        @Override
        public VerifyPhoneInfo createFromParcel(Parcel in) {
            return new VerifyPhoneInfo(in);
        }

        @Override
        public VerifyPhoneInfo[] newArray(int size) {
            return new VerifyPhoneInfo[size];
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
        // Writes 1 or 0 so the constructor's byte test restores the flag.
        dest.writeByte((byte) (success ? 1 : 0));
    }
}
