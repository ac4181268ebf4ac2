/*
 * Carries one comment's ids, target user name and id, type and text, and can be flattened into an
 * Android Parcel and rebuilt from one so it can travel in an Intent or Bundle. writeToParcel
 * writes the nine fields in a fixed order and the protected Parcel constructor reads them back in
 * that same order, with CREATOR calling that constructor. The two lists must always change
 * together.
 */
package com.jm.qingmishejiao.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class SendCommentBean implements Parcelable {
    private long topicId;
    private String createTime;
    private String byUserName;
    private long byUserId;
    private long id;
    private int type;
    private long userId;
    private String content;
    private long parentId;

    public long getTopicId() {
        return topicId;
    }

    public void setTopicId(long topicId) {
        this.topicId = topicId;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getByUserName() {
        return byUserName;
    }

    public void setByUserName(String byUserName) {
        this.byUserName = byUserName;
    }

    public long getByUserId() {
        return byUserId;
    }

    public void setByUserId(long byUserId) {
        this.byUserId = byUserId;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public long getParentId() {
        return parentId;
    }

    public void setParentId(long parentId) {
        this.parentId = parentId;
    }


    /**
     * The no-arg constructor leaves the longs and type at 0 and the strings null; the Parcel
     * constructor is the other way to build one.
     */
    public SendCommentBean() {
    }

    /**
     * Android looks for this public static CREATOR field to unparcel the class: createFromParcel
     * delegates to the protected constructor, and newArray returns an array of nulls of the
     * requested size.
     */
    public static final Parcelable.Creator<SendCommentBean> CREATOR = new Parcelable.Creator<SendCommentBean>() {
        @Override
        public SendCommentBean createFromParcel(Parcel source) {
            return new SendCommentBean(source);
        }

        @Override
        public SendCommentBean[] newArray(int size) {
            return new SendCommentBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is the format the reader relies on: topicId, createTime, byUserName,
        // byUserId, id, type, userId, content, parentId. Adding or moving a write without the
        // matching read shifts every later field, so later reads pick up the wrong bytes.
        dest.writeLong(this.topicId);
        dest.writeString(this.createTime);
        dest.writeString(this.byUserName);
        dest.writeLong(this.byUserId);
        dest.writeLong(this.id);
        dest.writeInt(this.type);
        dest.writeLong(this.userId);
        dest.writeString(this.content);
        dest.writeLong(this.parentId);
    }

    /**
     * Mirrors writeToParcel read for read; a null String written there comes back null, and the
     * primitives come back exactly.
     */
    protected SendCommentBean(Parcel in) {
        this.topicId = in.readLong();
        this.createTime = in.readString();
        this.byUserName = in.readString();
        this.byUserId = in.readLong();
        this.id = in.readLong();
        this.type = in.readInt();
        this.userId = in.readLong();
        this.content = in.readString();
        this.parentId = in.readLong();
    }
}
