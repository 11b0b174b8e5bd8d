/*
 * Holds the signed-in account's id, email, name, bound flag and session token, filled through
 * Builder and parcelled field by field. buildResult wraps it with a login type in a Result, which
 * writes it as a nested parcelable. bind sets the email and marks the account bound in one step.
 */
package com.weldatra.oversea.demain;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The signed-in account as the server reported it. It travels inside a Result.
 */
public class User implements Parcelable {

    private String id;
    private String email;
    private String name;
    private boolean bound;
    private String userToken;

    public static Builder builder() {
        return new Builder();
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getEmail() {
        return email;
    }

    public boolean isBound() {
        return bound;
    }

    /** What binding an email changes. */
    public void bind(String email) {
        this.email = email;
        bound = true;
    }

    public String getUserToken() {
        return userToken;
    }

    public void setUserToken(String userToken) {
        this.userToken = userToken;
    }

    /**
     * @param loginType 1 account, 2 Facebook, 3 Twitter, 4 Google
     */
    public Result buildResult(int loginType) {
        // The Result holds this same instance, so later setName or bind calls show through it
        // until it is parcelled.
        return new Result(this, loginType);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Field order here must match createFromParcel: id, email, name, bound as 1 or 0, then token.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(email);
        dest.writeString(name);
        dest.writeInt(bound ? 1 : 0);
        dest.writeString(userToken);
    }

    public static final Creator<User> CREATOR = new Creator<User>() {
        @Override
        public User createFromParcel(Parcel source) {
            // Reads back in the written order; bound is true only for 1.
            return builder().id(source.readString()).email(source.readString()).name(source.readString())
                    .isBound(source.readInt() == 1).userToken(source.readString()).build();
        }

        @Override
        public User[] newArray(int size) {
            return new User[size];
        }
    };

    public static class Builder {

        /**
         * Each builder fills a single User, so build returns the same object every time and later
         * setter calls change users already built.
         */
        private final User user = new User();

        public Builder id(String id) {
            user.id = id;
            return this;
        }

        public Builder email(String email) {
            user.email = email;
            return this;
        }

        public Builder name(String name) {
            user.name = name;
            return this;
        }

        public Builder isBound(boolean bound) {
            user.bound = bound;
            return this;
        }

        public Builder userToken(String userToken) {
            user.userToken = userToken;
            return this;
        }

        public User build() {
            return user;
        }
    }
}
