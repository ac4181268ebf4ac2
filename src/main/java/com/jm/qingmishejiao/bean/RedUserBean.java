package com.jm.qingmishejiao.bean;

/**
 * One receiver of a red envelope. userId is a String (the screens compare it as text);
 * surplusTime is when it was taken, isMax marks the largest share.
 */
public class RedUserBean {
    private String userId;
    private String userName;
    private String userHead;
    private double money;
    private String surplusTime;//领取时间 yyyy-MM-dd HH:mm:ss
    private boolean isMax;//手气最佳

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserHead() {
        return userHead;
    }

    public double getMoney() {
        return money;
    }

    public String getSurplusTime() {
        return surplusTime;
    }

    public boolean isMax() {
        return isMax;
    }
}
