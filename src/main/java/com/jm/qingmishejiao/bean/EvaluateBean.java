/*
 * Holds one evaluation: the writer's account, nick, avatar, member flag and grade, plus the text
 * and the time, all read-only through getters with no setters.
 */
package com.jm.qingmishejiao.bean;

/**
 * One evaluation on a personal page.
 */
public class EvaluateBean {
    private long accountId;
    private String nick;
    private String avatar;
    private int isMember;
    private int grade;//会员等级
    private String content;
    private String createTime;

    public long getAccountId() {
        return accountId;
    }

    public String getNick() {
        return nick;
    }

    public String getAvatar() {
        return avatar;
    }

    public int getIsMember() {
        return isMember;
    }

    public int getGrade() {
        return grade;
    }

    public String getContent() {
        return content;
    }

    public String getCreateTime() {
        return createTime;
    }
}
