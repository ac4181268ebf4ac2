package com.jm.qingmishejiao.bean;

/**
 * A system notice; withdrawal notices also carry bank name, amount and remark.
 */
public class SystemNoticeBean {
    private int id;
    private int type;//0,1 普通通知 2-5 提现通知
    private String title;
    private String name;
    private double money;
    private String remark;
    private String createTime;

    public int getId() {
        return id;
    }

    public int getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public String getName() {
        return name;
    }

    public double getMoney() {
        return money;
    }

    public String getRemark() {
        return remark;
    }

    public String getCreateTime() {
        return createTime;
    }
}
