/*
 * Holds a user's nickname, account id, mobile number, avatar and fan flag as a Parcelable.
 * writeToParcel and the protected Parcel constructor handle the five fields in the same order, and
 * CREATOR calls that constructor when the system rebuilds an instance.
 */
package com.jm.qingmishejiao.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class AddFriendInfoBean implements Parcelable {
    private String nick;
    private long accountId;
    private String mobile;
    private boolean isFans;
    private String avatar;

    public String getNick() {
        return nick;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public long getAccountId() {
        return accountId;
    }

    public void setAccountId(long accountId) {
        this.accountId = accountId;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public boolean isFans() {
        return isFans;
    }

    public void setFans(boolean fans) {
        // The setter drops the "is" prefix, but it writes the isFans field that isFans() returns.
        isFans = fans;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.nick);
        dest.writeLong(this.accountId);
        dest.writeString(this.mobile);
        // The boolean goes out as one byte, 1 or 0, and the constructor reads any nonzero byte
        // back as true.
        dest.writeByte(this.isFans ? (byte) 1 : (byte) 0);
        dest.writeString(this.avatar);
    }

    public AddFriendInfoBean() {
    }

    /**
     * Must read nick, accountId, mobile, isFans and avatar in exactly the order writeToParcel
     * wrote them.
     */
    protected AddFriendInfoBean(Parcel in) {
        this.nick = in.readString();
        this.accountId = in.readLong();
        this.mobile = in.readString();
        this.isFans = in.readByte() != 0;
        this.avatar = in.readString();
    }

    public static final Creator<AddFriendInfoBean> CREATOR = new Creator<AddFriendInfoBean>() {
        @Override
        public AddFriendInfoBean createFromParcel(Parcel source) {
            return new AddFriendInfoBean(source);
        }

        @Override
        public AddFriendInfoBean[] newArray(int size) {
            return new AddFriendInfoBean[size];
        }
    };
}
