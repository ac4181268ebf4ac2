/*
 * Carries one short video between screens. Gson-style JSON parsing fills the fields. The setters
 * change only the like flag and the two counts. writeToParcel and the Parcel constructor move the
 * whole object through a Bundle by writing and reading the ten values in one fixed order.
 */
package com.jm.qingmishejiao.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A short video of the world pages: the poster, the text, the video and its cover (firstImg, as
 * it is published), the like and comment counts and whether I liked it. VideoDetailsAct passes
 * the list in a Bundle, so it is Parcelable.
 */
public class VideoBean implements Parcelable {
    private long id;
    private long accountId;//发布人
    private String nick;
    private String avatar;
    private String content;
    private String video;//视频地址
    private String firstImg;//视频封面
    private int zanCount;
    private int commentCount;
    private boolean isZan;//我是否点过赞

    public VideoBean() {
    }

    public long getId() {
        return id;
    }

    public long getAccountId() {
        return accountId;
    }

    public String getNick() {
        return nick;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getContent() {
        return content;
    }

    public String getVideo() {
        return video;
    }

    public String getFirstImg() {
        return firstImg;
    }

    public int getZanCount() {
        return zanCount;
    }

    /**
     * The counts are set directly. Nothing here keeps them in step with isZan or with the server.
     */
    public void setZanCount(int zanCount) {
        this.zanCount = zanCount;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    public boolean isZan() {
        return isZan;
    }

    /**
     * Changes only the flag. zanCount keeps its value until setZanCount is called.
     */
    public void setZan(boolean zan) {
        isZan = zan;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Written in field order. The Parcel constructor reads in the same order, so a field added
        // here must be read at the same position there.
        dest.writeLong(id);
        dest.writeLong(accountId);
        dest.writeString(nick);
        dest.writeString(avatar);
        dest.writeString(content);
        dest.writeString(video);
        dest.writeString(firstImg);
        dest.writeInt(zanCount);
        dest.writeInt(commentCount);
        // The flag travels as a single byte, 1 for true and 0 for false. The reader counts any
        // non-zero byte as true.
        dest.writeByte(isZan ? (byte) 1 : (byte) 0);
    }

    /**
     * Rebuilds the object by reading each value in exactly the order writeToParcel wrote it.
     */
    protected VideoBean(Parcel in) {
        id = in.readLong();
        accountId = in.readLong();
        nick = in.readString();
        avatar = in.readString();
        content = in.readString();
        video = in.readString();
        firstImg = in.readString();
        zanCount = in.readInt();
        commentCount = in.readInt();
        isZan = in.readByte() != 0;
    }

    /**
     * Parcelable requires this field name, and Android uses it to rebuild VideoBean lists from a
     * Bundle.
     */
    public static final Parcelable.Creator<VideoBean> CREATOR = new Parcelable.Creator<VideoBean>() {
        @Override
        public VideoBean createFromParcel(Parcel source) {
            return new VideoBean(source);
        }

        @Override
        public VideoBean[] newArray(int size) {
            return new VideoBean[size];
        }
    };
}
