package com.jm.qingmishejiao.bean;

/**
 * My account info as the settings read it.
 */
public class UserInfoBean {
    private String nick;
    private String head;//头像
    private String mobile;

    public String getNick() {
        return nick;
    }

    public String getHead() {
        return head;
    }

    public String getMobile() {
        return mobile;
    }
}
