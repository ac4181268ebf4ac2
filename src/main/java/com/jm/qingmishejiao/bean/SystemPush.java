/*
 * Holds one pushed message's title, content, account and like data, and implements Parcelable so
 * it can be written to and rebuilt from an Android Parcel. writeToParcel and the protected Parcel
 * constructor handle the same eight fields in the same order, and CREATOR connects Android's
 * unparcelling to that constructor. Nothing here checks or derives values.
 */
package com.jm.qingmishejiao.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class SystemPush implements Parcelable {
    /**
     * isZan and zanNum are stored separately; changing isZan does not alter zanNum here, so a
     * caller updating a like must adjust both.
     */
    private int isZan;
    private String createTime;
    private int zanNum;
    private int id;
    private String title;
    private int userId;
    private String content;
    private String account;

    public int getIsZan() {
        return isZan;
    }

    public void setIsZan(int isZan) {
        this.isZan = isZan;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public int getZanNum() {
        return zanNum;
    }

    public void setZanNum(int zanNum) {
        this.zanNum = zanNum;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is the format the reader relies on: isZan, createTime, zanNum, id, title,
        // userId, content, account.
        dest.writeInt(this.isZan);
        dest.writeString(this.createTime);
        dest.writeInt(this.zanNum);
        dest.writeInt(this.id);
        dest.writeString(this.title);
        dest.writeInt(this.userId);
        dest.writeString(this.content);
        dest.writeString(this.account);
    }

    public SystemPush() {
    }

    /**
     * Reads in exactly the write order; adding a field to only one of the two lists makes every
     * later read land on another field's bytes.
     */
    protected SystemPush(Parcel in) {
        this.isZan = in.readInt();
        this.createTime = in.readString();
        this.zanNum = in.readInt();
        this.id = in.readInt();
        this.title = in.readString();
        this.userId = in.readInt();
        this.content = in.readString();
        this.account = in.readString();
    }

    /**
     * The required public static creator; createFromParcel delegates to the protected constructor,
     * and newArray returns a null-filled array.
     */
    public static final Creator<SystemPush> CREATOR = new Creator<SystemPush>() {
        @Override
        public SystemPush createFromParcel(Parcel source) {
            return new SystemPush(source);
        }

        @Override
        public SystemPush[] newArray(int size) {
            return new SystemPush[size];
        }
    };
}
