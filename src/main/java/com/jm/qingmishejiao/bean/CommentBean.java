package com.jm.qingmishejiao.bean;

import java.util.List;

/**
 * A comment on a dynamic with its replies in secondList. A reply names the user it answers in
 * byUserName. expand is local state: whether all replies are shown instead of the first three.
 */
public class CommentBean {
    private long id;
    private long userId;
    private String userName;
    private String avatar;
    private int isMember;
    private int grade;//会员等级
    private String byUserName;//被回复人
    private String content;
    private String createTime;//yyyy-MM-dd HH:mm:ss
    private List<CommentBean> secondList;//回复列表
    private boolean expand;

    public long getId() {
        return id;
    }

    public long getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getAvatar() {
        return avatar;
    }

    public int getIsMember() {
        return isMember;
    }

    public int getGrade() {
        return grade;
    }

    public String getByUserName() {
        return byUserName;
    }

    public String getContent() {
        return content;
    }

    public String getCreateTime() {
        return createTime;
    }

    public List<CommentBean> getSecondList() {
        return secondList;
    }

    public boolean isExpand() {
        return expand;
    }

    public void setExpand(boolean expand) {
        this.expand = expand;
    }
}
