/*
 * Pairs a UserBean with a time string and passes both through a Parcel, nesting the user as its
 * own Parcelable.
 */
package com.jm.qingmishejiao.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class ZanBean implements Parcelable {
    private UserBean userInfo;
    private String time;

    public UserBean getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserBean userInfo) {
        this.userInfo = userInfo;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the user before the time; ZanBean(Parcel) must read in the same order, and a null
        // user is written as null.
        dest.writeParcelable(this.userInfo, flags);
        dest.writeString(this.time);
    }

    public ZanBean() {
    }

    protected ZanBean(Parcel in) {
        // UserBean's class loader lets the parcel find UserBean.CREATOR to rebuild the nested
        // user.
        this.userInfo = in.readParcelable(UserBean.class.getClassLoader());
        this.time = in.readString();
    }

    public static final Parcelable.Creator<ZanBean> CREATOR = new Parcelable.Creator<ZanBean>() {
        @Override
        public ZanBean createFromParcel(Parcel source) {
            return new ZanBean(source);
        }

        @Override
        public ZanBean[] newArray(int size) {
            return new ZanBean[size];
        }
    };
}
