/*
 * Holds one fan or followed user; ismutual alone has a setter, so code can flip the mutual mark in
 * place while the other fields stay as read.
 */
package com.jm.qingmishejiao.bean;

/**
 * A fan or followed user in the common fans/follow lists.
 */
public class MyFansAndMyFollowBean {
    private long accountId;
    private String nick;
    private String avatar;
    private String createTime;
    private boolean ismutual;//是否互相关注

    public long getAccountId() {
        return accountId;
    }

    public String getNick() {
        return nick;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getCreateTime() {
        return createTime;
    }

    public boolean isIsmutual() {
        return ismutual;
    }

    public void setIsmutual(boolean ismutual) {
        this.ismutual = ismutual;
    }
}
