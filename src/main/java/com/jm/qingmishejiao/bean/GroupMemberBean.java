/*
 * Holds a found member's id, nick and avatar, read-only through getters with no setters.
 */
package com.jm.qingmishejiao.bean;

/**
 * A group member found by SearchGroupMemberAct.
 */
public class GroupMemberBean {
    private long userId;
    private String nick;
    private String avatar;

    public long getUserId() {
        return userId;
    }

    public String getNick() {
        return nick;
    }

    public String getAvatar() {
        return avatar;
    }
}
