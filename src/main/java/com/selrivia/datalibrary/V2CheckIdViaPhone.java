/*
 * Holds a server reply to an id check by phone. Its payload is an int, and the reply also carries
 * a code, two messages and a success flag. It is Parcelable, and the write and read orders must
 * stay matched.
 */
package com.selrivia.datalibrary;

import android.os.Parcel;
import android.os.Parcelable;

public class V2CheckIdViaPhone implements Parcelable {

    public int code;
    public int data;
    public String message;
    public String errorMessage;
    public boolean success;

    /**
     * The payload is read with readInt, and message comes before errorMessage. This differs from
     * the registration replies, so their parcel code cannot be copied here unchanged.
     */
    protected V2CheckIdViaPhone(Parcel in) {
        code = in.readInt();
        data = in.readInt();
        message = in.readString();
        errorMessage = in.readString();
        // A nonzero byte means success.
        success = in.readByte() != 0;
    }

    public static final Creator<V2CheckIdViaPhone> CREATOR = new Creator<V2CheckIdViaPhone>() {
        @Override
        public V2CheckIdViaPhone createFromParcel(Parcel in) {
            return new V2CheckIdViaPhone(in);
        }

        @Override
        public V2CheckIdViaPhone[] newArray(int size) {
            return new V2CheckIdViaPhone[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(code);
        // Writing data as an int matches the readInt in the constructor. A mismatch would corrupt
        // every field that follows.
        dest.writeInt(data);
        dest.writeString(message);
        dest.writeString(errorMessage);
        dest.writeByte((byte) (success ? 1 : 0));
    }
}
