/*
 * Holds a bound bank card's id and four text fields, exposed only through getters, with no setters
 * or other logic.
 */
package com.jm.qingmishejiao.bean;

/**
 * A bound bank card.
 */
public class BankCard {
    private int id;
    private String bankNick;//持卡人
    private String bankName;//银行名称
    private String bankAddress;//开户行
    private String bankAccount;//卡号

    public int getId() {
        return id;
    }

    public String getBankNick() {
        return bankNick;
    }

    public String getBankName() {
        return bankName;
    }

    public String getBankAddress() {
        return bankAddress;
    }

    public String getBankAccount() {
        return bankAccount;
    }
}
