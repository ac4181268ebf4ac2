package com.jm.qingmishejiao.bean;

import java.util.List;

/**
 * A red envelope with its sender and receivers. desc is the server's verdict on opening it
 * (e.g. "可以打开", "您已领取过了"); the dialog switches on that exact text.
 */
public class RedDetailBean {
    private long userId;//发红包的人
    private String nick;
    private String avatar;
    private String name;//红包祝福语
    private int mode;//1 拼手气
    private int state;//2 已过期
    private double amount;//总金额
    private int num;//红包个数
    private int surplus;//剩余个数
    private String desc;
    private String createTime;
    private String refundTime;//退回时间
    private List<RedUserBean> users;//领取记录

    public long getUserId() {
        return userId;
    }

    public String getNick() {
        return nick;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getName() {
        return name;
    }

    public int getMode() {
        return mode;
    }

    public int getState() {
        return state;
    }

    public double getAmount() {
        return amount;
    }

    public int getNum() {
        return num;
    }

    public int getSurplus() {
        return surplus;
    }

    public String getDesc() {
        return desc;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getRefundTime() {
        return refundTime;
    }

    public List<RedUserBean> getUsers() {
        return users;
    }
}
