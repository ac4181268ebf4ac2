package com.jm.qingmishejiao.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A user who signed up for an activity; the list travels inside ActivityBean's Parcel.
 */
public class TopicUserInfoBean implements Parcelable {
    private String avatar;

    public TopicUserInfoBean() {
    }

    public String getAvatar() {
        return avatar;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Same order as the Parcel constructor below.
        dest.writeString(this.avatar);
    }

    protected TopicUserInfoBean(Parcel in) {
        this.avatar = in.readString();
    }

    public static final Parcelable.Creator<TopicUserInfoBean> CREATOR = new Parcelable.Creator<TopicUserInfoBean>() {
        @Override
        public TopicUserInfoBean createFromParcel(Parcel source) {
            return new TopicUserInfoBean(source);
        }

        @Override
        public TopicUserInfoBean[] newArray(int size) {
            return new TopicUserInfoBean[size];
        }
    };
}
