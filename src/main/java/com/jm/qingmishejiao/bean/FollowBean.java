package com.jm.qingmishejiao.bean;

/**
 * A follow relation in my fans and my follows lists: userId follows byUserId, userInfo is the
 * other user, ismutual is true when both follow each other.
 */
public class FollowBean {
    private long userId;
    private long byUserId;
    private UserBean userInfo;
    private boolean ismutual;//是否互相关注

    public long getUserId() {
        return userId;
    }

    public long getByUserId() {
        return byUserId;
    }

    public UserBean getUserInfo() {
        return userInfo;
    }

    public boolean isIsmutual() {
        return ismutual;
    }

    public void setIsmutual(boolean ismutual) {
        this.ismutual = ismutual;
    }
}
