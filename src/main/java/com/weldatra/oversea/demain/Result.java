package com.weldatra.oversea.demain;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A successful login: the user and how they signed in. The login screens hand it back to the
 * game under "key_login_callback".
 */
public class Result implements Parcelable {

    private final User user;
    private final int loginType;

    Result(User user, int loginType) {
        this.user = user;
        this.loginType = loginType;
    }

    public User getUser() {
        return user;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(user, flags);
        dest.writeInt(loginType);
    }

    public static final Creator<Result> CREATOR = new Creator<Result>() {
        @Override
        public Result createFromParcel(Parcel source) {
            User user = source.readParcelable(User.class.getClassLoader());
            return new Result(user, source.readInt());
        }

        @Override
        public Result[] newArray(int size) {
            return new Result[size];
        }
    };
}
