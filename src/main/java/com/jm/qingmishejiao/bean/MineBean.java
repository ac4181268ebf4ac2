/*
 * Holds the mine-tab header data, read-only through getters with no setters, so a screen refreshes
 * it by fetching a new bean.
 */
package com.jm.qingmishejiao.bean;

/**
 * The header of the mine tab: profile, member grade and the certification flags (1 = certified).
 */
public class MineBean {
    private long accountId;
    private String nick;
    private String avatar;
    private int sex;//0 男 1 女
    /**
     * age is kept as text, unlike the numeric sex and grade, so it is shown as given and never
     * computed here.
     */
    private String age;
    private int isMember;
    private int grade;//会员等级
    /**
     * The five ints idCard, education, house, car and enterprise are the certification flags; any
     * value other than 1 counts as not certified.
     */
    private int idCard;
    private int education;
    private int house;
    private int car;
    private int enterprise;
    private String shi;//所在市
    private String occupation;

    public long getAccountId() {
        return accountId;
    }

    public String getNick() {
        return nick;
    }

    public String getAvatar() {
        return avatar;
    }

    public int getSex() {
        return sex;
    }

    public String getAge() {
        return age;
    }

    public int getIsMember() {
        return isMember;
    }

    public int getGrade() {
        return grade;
    }

    public int getIdCard() {
        return idCard;
    }

    public int getEducation() {
        return education;
    }

    public int getHouse() {
        return house;
    }

    public int getCar() {
        return car;
    }

    public int getEnterprise() {
        return enterprise;
    }

    public String getShi() {
        return shi;
    }

    public String getOccupation() {
        return occupation;
    }
}
