package com.jm.qingmishejiao.bean;

/**
 * My membership: grade, expiry time and the explanation page (html).
 */
public class MyMemberBean {
    private String nick;
    private String avatar;
    private int grade;
    private String memberOutTime;//会员到期时间
    private String explain;//会员说明 html

    public String getNick() {
        return nick;
    }

    public String getAvatar() {
        return avatar;
    }

    public int getGrade() {
        return grade;
    }

    public String getMemberOutTime() {
        return memberOutTime;
    }

    public String getExplain() {
        return explain;
    }
}
