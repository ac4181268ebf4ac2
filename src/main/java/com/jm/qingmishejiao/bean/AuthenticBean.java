/*
 * Carries one certification record across a Parcel. writeToParcel writes the int state and then
 * five strings in a fixed order, and the protected Parcel constructor reads them back in that same
 * order. Android reaches that constructor through CREATOR when it unparcels the Bundle.
 */
package com.jm.qingmishejiao.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One certification record (ID card, education, car, enterprise or house), passed between the
 * certification screens in a Bundle.
 */
public class AuthenticBean implements Parcelable {
    private int state;//审核状态 0审核中 1审核通过 2审核未通过
    private String name;//姓名/学校/企业名
    private String number;//证件号
    private String img1;
    private String img2;
    private String img3;

    public AuthenticBean() {
    }

    public int getState() {
        return state;
    }

    public String getName() {
        return name;
    }

    public String getNumber() {
        return number;
    }

    public String getImg1() {
        return img1;
    }

    public String getImg2() {
        return img2;
    }

    public String getImg3() {
        return img3;
    }

    @Override
    public int describeContents() {
        // 0 because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Same order as the Parcel constructor below.
        dest.writeInt(this.state);
        dest.writeString(this.name);
        dest.writeString(this.number);
        dest.writeString(this.img1);
        dest.writeString(this.img2);
        dest.writeString(this.img3);
    }

    /**
     * Reads must match the write order exactly, or every later field is shifted into the wrong
     * slot.
     */
    protected AuthenticBean(Parcel in) {
        this.state = in.readInt();
        this.name = in.readString();
        this.number = in.readString();
        this.img1 = in.readString();
        this.img2 = in.readString();
        this.img3 = in.readString();
    }

    /**
     * Android looks up this static field by name to rebuild records; newArray supplies typed
     * arrays.
     */
    public static final Parcelable.Creator<AuthenticBean> CREATOR = new Parcelable.Creator<AuthenticBean>() {
        @Override
        public AuthenticBean createFromParcel(Parcel source) {
            return new AuthenticBean(source);
        }

        @Override
        public AuthenticBean[] newArray(int size) {
            return new AuthenticBean[size];
        }
    };
}
