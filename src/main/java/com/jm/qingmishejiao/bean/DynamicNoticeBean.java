/*
 * Holds one like-or-comment notice, read through getters; the read flag alone has a setter, so it
 * is the one field code can change after the bean is built.
 */
package com.jm.qingmishejiao.bean;

/**
 * One notice about my dynamics (a like or a comment), shown in NoticeFgm.
 */
public class DynamicNoticeBean {
    private long userId;
    private String nick;
    private String avatar;
    private int type;//0 点赞, 其余为评论
    private String message;
    private String content;
    private String image;//动态的图片, 可为空
    private long topicId;
    private int isRead;//0 未读 1 已读
    private String createTime;

    public long getUserId() {
        return userId;
    }

    public String getNick() {
        return nick;
    }

    public String getAvatar() {
        return avatar;
    }

    public int getType() {
        return type;
    }

    public String getMessage() {
        return message;
    }

    public String getContent() {
        return content;
    }

    public String getImage() {
        return image;
    }

    public long getTopicId() {
        return topicId;
    }

    public int getIsRead() {
        return isRead;
    }

    /**
     * Lets a list mark the notice read (1) in place without rebuilding the bean or reloading the
     * list.
     */
    public void setIsRead(int isRead) {
        this.isRead = isRead;
    }

    public String getCreateTime() {
        return createTime;
    }
}
