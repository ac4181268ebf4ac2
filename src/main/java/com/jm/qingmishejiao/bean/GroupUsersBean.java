package com.jm.qingmishejiao.bean;

/**
 * A member of a group. avatar holds the url from the server, or a drawable id for the local
 * "添加成员" and "移除成员" tiles, so it is an Object that image loading takes either way.
 */
public class GroupUsersBean {
    private long userId;
    private String nick;
    private Object avatar;

    public long getUserId() {
        return userId;
    }

    public String getNick() {
        return nick;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public Object getAvatar() {
        return avatar;
    }

    public void setAvatar(Object avatar) {
        this.avatar = avatar;
    }
}
