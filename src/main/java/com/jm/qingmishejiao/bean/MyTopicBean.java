/*
 * Holds one dynamic of the photo wall with its likes in zans and its comments in comment, both as
 * lists of beans.
 */
package com.jm.qingmishejiao.bean;

import java.util.List;

/**
 * A dynamic in a friend's photo wall (FriendPhotoAct), with its likes and comments.
 */
public class MyTopicBean {
    private long id;
    private long accountId;
    private String content;
    private String createTime;//yyyy-MM-dd HH:mm:ss
    private String image;//视频封面
    private String video;
    private boolean isZan;//我是否点过赞
    private List<ZanBean> zans;
    /**
     * Each CommentBean can carry its replies in its own secondList, so replies hang under their
     * comment rather than in this list.
     */
    private List<CommentBean> comment;

    public long getId() {
        return id;
    }

    public long getAccountId() {
        return accountId;
    }

    public String getContent() {
        return content;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getImage() {
        return image;
    }

    public String getVideo() {
        return video;
    }

    /**
     * Lets a like toggle update the liked state of the dynamic in place.
     */
    public void setZan(boolean zan) {
        isZan = zan;
    }

    public List<ZanBean> getZans() {
        return zans;
    }

    public List<CommentBean> getComment() {
        return comment;
    }
}
