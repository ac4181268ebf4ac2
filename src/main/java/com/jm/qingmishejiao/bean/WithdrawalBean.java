/*
 * One withdrawal row parsed from JSON. type decides which of the two account fields applies, and
 * every value is read only through its getter.
 */
package com.jm.qingmishejiao.bean;

/**
 * One withdrawal record.
 */
public class WithdrawalBean {
    private int type;//0 支付宝, 其余为银行卡
    private String alipayAccount;
    private String bankAccount;
    private double count;//提现金额
    private int state;//0 待完成 1 已完成 其余为失败

    public int getType() {
        return type;
    }

    public String getAlipayAccount() {
        return alipayAccount;
    }

    public String getBankAccount() {
        return bankAccount;
    }

    public double getCount() {
        return count;
    }

    public int getState() {
        return state;
    }
}
