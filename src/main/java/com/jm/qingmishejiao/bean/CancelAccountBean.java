package com.jm.qingmishejiao.bean;

/**
 * One reason of the account-cancel list (account/cancelList).
 */
public class CancelAccountBean {
    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
