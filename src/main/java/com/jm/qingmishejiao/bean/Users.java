/*
 * Moves a user's id, nick and head image across a Parcel. The Creator rebuilds a Users by reading
 * the three values in the order writeToParcel wrote them.
 */
package com.jm.qingmishejiao.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A user invited into a group, carried by the join-group tip message.
 */
public class Users implements Parcelable {
    private long userId;
    private String nick;
    private String userHead;

    public Users() {
    }

    public long getUserId() {
        return userId;
    }

    public String getNick() {
        return nick;
    }

    public String getUserHead() {
        return userHead;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so 0.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Same order as the Parcel constructor below.
        dest.writeLong(this.userId);
        dest.writeString(this.nick);
        dest.writeString(this.userHead);
    }

    /**
     * Must mirror writeToParcel exactly: the long first, then the two strings. Reordering either
     * side shifts every later value.
     */
    protected Users(Parcel in) {
        this.userId = in.readLong();
        this.nick = in.readString();
        this.userHead = in.readString();
    }

    /**
     * Parcelable requires this field name, and Android looks it up when unparceling a Users.
     */
    public static final Parcelable.Creator<Users> CREATOR = new Parcelable.Creator<Users>() {
        @Override
        public Users createFromParcel(Parcel source) {
            return new Users(source);
        }

        @Override
        public Users[] newArray(int size) {
            return new Users[size];
        }
    };
}
