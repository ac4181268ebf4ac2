/*
 * One wallet detail row parsed from JSON. Its type code, amount, message and creation time are
 * exposed as read-only values.
 */
package com.jm.qingmishejiao.bean;

/**
 * One row of the wallet details.
 */
public class WalletDetailBean {
    private int type;//0 支出, 其余为收入
    private double amount;
    private String message;
    private String createTime;

    public int getType() {
        return type;
    }

    public double getAmount() {
        return amount;
    }

    public String getMessage() {
        return message;
    }

    public String getCreateTime() {
        return createTime;
    }
}
