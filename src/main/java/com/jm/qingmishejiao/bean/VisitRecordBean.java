/*
 * A read-only visitor row filled from JSON. Every field is exposed only through a getter, and none
 * can change after parsing.
 */
package com.jm.qingmishejiao.bean;

/**
 * A recent visitor; isFollow is true when I follow them.
 */
public class VisitRecordBean {
    private long userId;
    private long accountId;
    private String nick;
    private String avatar;
    private int sex;
    /**
     * age is kept as a string, unlike sex and the int markers below.
     */
    private String age;
    /**
     * isMember through house are raw server ints, and this class gives them no meaning.
     */
    private int isMember;
    private int grade;
    private int idCard;
    private int education;
    private int enterprise;
    private int car;
    private int house;
    private String occupation;
    private String shi;
    /**
     * Stays false when the JSON row leaves it out.
     */
    private boolean isFollow;

    public long getUserId() {
        return userId;
    }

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

    public int getEnterprise() {
        return enterprise;
    }

    public int getCar() {
        return car;
    }

    public int getHouse() {
        return house;
    }

    public String getOccupation() {
        return occupation;
    }

    public String getShi() {
        return shi;
    }

    /**
     * Returns isFollow. The getter name is used by callers as it stands.
     */
    public boolean isIsFollow() {
        return isFollow;
    }
}
