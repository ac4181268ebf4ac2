package com.jm.qingmishejiao.bean;

/**
 * One row of the balance details list.
 */
public class BalanceBean {
    private int form;//-1 提现 0 月卡会员奖励 1 年卡会员奖励 2 终身会员奖励
    private double money;
    private String createTime;

    public int getForm() {
        return form;
    }

    public double getMoney() {
        return money;
    }

    public String getCreateTime() {
        return createTime;
    }
}
