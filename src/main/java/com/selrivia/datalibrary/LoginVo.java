/*
 * Carries the same four login strings as LoginInfo, but as a Parcelable so they can be passed
 * between Android components.
 */
package com.selrivia.datalibrary;

import android.os.Parcel;
import android.os.Parcelable;

public class LoginVo implements Parcelable {
    public String account;
    public String secret;
    public String token;
    public String userId;

    /**
     * The only constructor, so instances come from CREATOR reading a Parcel; reads must follow the
     * write order account, secret, token, userId or fields swap silently.
     */
    protected LoginVo(Parcel in) {
        account = in.readString();
        secret = in.readString();
        token = in.readString();
        userId = in.readString();
    }

    public static final Creator<LoginVo> CREATOR = new Creator<LoginVo>() {
        @Override
        public LoginVo createFromParcel(Parcel in) {
            return new LoginVo(in);
        }

        @Override
        public LoginVo[] newArray(int size) {
            return new LoginVo[size];
        }
    };

    /**
     * Returns 0 because no file descriptors are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(account);
        parcel.writeString(secret);
        parcel.writeString(token);
        parcel.writeString(userId);
    }
}
