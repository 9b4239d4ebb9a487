package com.selrivia.datalibrary;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Holds a server reply to email verification: a code, an int payload, two messages and a success
 * flag. It is Parcelable, so it can be flattened into a Parcel and rebuilt through CREATOR.
 */
public class VerifyEmailInfo implements Parcelable {

    public int code;
    public int data;
    public String errorMessage;
    public String message;
    public boolean success;

    /**
     * Reads the int payload and then errorMessage before message, following the order
     * writeToParcel uses.
     */
    protected VerifyEmailInfo(Parcel in) {
        code = in.readInt();
        data = in.readInt();
        errorMessage = in.readString();
        message = in.readString();
        // Any nonzero byte restores true.
        success = in.readByte() != 0;
    }

    public static final Creator<VerifyEmailInfo> CREATOR = new Creator<VerifyEmailInfo>() {
        @Override
        public VerifyEmailInfo createFromParcel(Parcel in) {
            return new VerifyEmailInfo(in);
        }

        @Override
        public VerifyEmailInfo[] newArray(int size) {
            return new VerifyEmailInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(code);
        dest.writeInt(data);
        dest.writeString(errorMessage);
        dest.writeString(message);
        // Stores the flag as a single byte, 1 or 0.
        dest.writeByte((byte) (success ? 1 : 0));
    }
}
