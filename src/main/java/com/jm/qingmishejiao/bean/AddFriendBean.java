package com.jm.qingmishejiao.bean;

/**
 * One member of my team list (LeagueMemberFgm): avatar and nick.
 */
public class AddFriendBean {
    private String avatar;
    private String nick;

    public String getAvatar() {
        return avatar;
    }

    public String getNick() {
        return nick;
    }
}
