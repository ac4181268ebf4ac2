/*
 * Holds one friend request read through getters; state alone has a setter, so code can change a
 * pending request (0) to another value in place.
 */
package com.jm.qingmishejiao.bean;

/**
 * A friend request in the new-friend list.
 */
public class FriendApplyBean {
    private long id;//申请id
    private long userId;//申请人
    private String nick;
    private String head;
    private int state;//0 待处理, 其余为已接受

    public long getId() {
        return id;
    }

    public long getUserId() {
        return userId;
    }

    public String getNick() {
        return nick;
    }

    public String getHead() {
        return head;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }
}
