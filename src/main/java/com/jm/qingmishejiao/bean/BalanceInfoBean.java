package com.jm.qingmishejiao.bean;

/**
 * My wallet: the small-change balance.
 */
public class BalanceInfoBean {
    private double count;//零钱余额

    public double getCount() {
        return count;
    }
}
