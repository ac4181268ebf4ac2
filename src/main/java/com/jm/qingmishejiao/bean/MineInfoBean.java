/*
 * Carries my full profile between screens as a Parcelable: writeToParcel flattens the fields into
 * a Parcel, the protected Parcel constructor reads them back, and CREATOR is what Android calls to
 * rebuild the bean. Both methods must list the fields in the same order with the same types,
 * because a Parcel stores no field names. Setters exist only for nick, avatar, education, workUnit
 * and occupation, so these are the only fields code can change after the bean is built.
 */
package com.jm.qingmishejiao.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * My full profile as the basic-information screens show it; passed to MineInfoAct in a Bundle.
 * Education, emotional state and the place names come as display text.
 */
public class MineInfoBean implements Parcelable {
    private long accountId;
    private String nick;
    private String avatar;
    private int sex;//0 男 1 女
    private String birth;//出生日期, 以 yyyy-MM-dd 开头
    /**
     * age is stored beside birth and is not derived from it in this class; both hold whatever text
     * they were given.
     */
    private String age;
    private String constellation;//星座
    private String education;//学历
    private int height;//身高 cm, 0 为未填
    private String homeSheng;//家乡省
    private String homeShi;//家乡市
    private String homeQu;//家乡区
    private String school;
    private String sheng;//工作地省
    private String shi;//工作地市
    private String qu;//工作地区
    private String workUnit;//工作单位
    private String occupation;//职业
    private String emotionalState;//情感状态
    private String soliloquy;//独白

    /**
     * Leaves every field at its Java default, so until filled sex reads 0 (男), height reads 0 (未填)
     * and every string is null.
     */
    public MineInfoBean() {
    }

    public long getAccountId() {
        return accountId;
    }

    public String getNick() {
        return nick;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public int getSex() {
        return sex;
    }

    public String getBirth() {
        return birth;
    }

    public String getAge() {
        return age;
    }

    public String getConstellation() {
        return constellation;
    }

    public String getEducation() {
        return education;
    }

    public void setEducation(String education) {
        this.education = education;
    }

    public int getHeight() {
        return height;
    }

    public String getHomeSheng() {
        return homeSheng;
    }

    public String getHomeShi() {
        return homeShi;
    }

    public String getHomeQu() {
        return homeQu;
    }

    public String getSchool() {
        return school;
    }

    public String getSheng() {
        return sheng;
    }

    public String getShi() {
        return shi;
    }

    public String getQu() {
        return qu;
    }

    public String getWorkUnit() {
        return workUnit;
    }

    public void setWorkUnit(String workUnit) {
        this.workUnit = workUnit;
    }

    public String getOccupation() {
        return occupation;
    }

    public void setOccupation(String occupation) {
        this.occupation = occupation;
    }

    public String getEmotionalState() {
        return emotionalState;
    }

    public String getSoliloquy() {
        return soliloquy;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Same order as the Parcel constructor below.
        dest.writeLong(this.accountId);
        // writeString accepts null, so unset text fields survive the round trip as null rather
        // than as empty strings.
        dest.writeString(this.nick);
        dest.writeString(this.avatar);
        dest.writeInt(this.sex);
        dest.writeString(this.birth);
        dest.writeString(this.age);
        dest.writeString(this.constellation);
        dest.writeString(this.education);
        // height is the only int among the strings; reading it with readString, or moving it in
        // one method only, would shift every later field.
        dest.writeInt(this.height);
        dest.writeString(this.homeSheng);
        dest.writeString(this.homeShi);
        dest.writeString(this.homeQu);
        dest.writeString(this.school);
        dest.writeString(this.sheng);
        dest.writeString(this.shi);
        dest.writeString(this.qu);
        dest.writeString(this.workUnit);
        dest.writeString(this.occupation);
        dest.writeString(this.emotionalState);
        dest.writeString(this.soliloquy);
    }

    /**
     * Reads back in write order: long, two strings, an int (sex), four strings, an int (height) in
     * the ninth slot, then eleven strings.
     */
    protected MineInfoBean(Parcel in) {
        this.accountId = in.readLong();
        this.nick = in.readString();
        this.avatar = in.readString();
        this.sex = in.readInt();
        this.birth = in.readString();
        this.age = in.readString();
        this.constellation = in.readString();
        this.education = in.readString();
        this.height = in.readInt();
        this.homeSheng = in.readString();
        this.homeShi = in.readString();
        this.homeQu = in.readString();
        this.school = in.readString();
        this.sheng = in.readString();
        this.shi = in.readString();
        this.qu = in.readString();
        this.workUnit = in.readString();
        this.occupation = in.readString();
        this.emotionalState = in.readString();
        this.soliloquy = in.readString();
    }

    /**
     * Android finds this public static CREATOR by name when a Bundle is unparceled; without it the
     * bean cannot be read back.
     */
    public static final Parcelable.Creator<MineInfoBean> CREATOR = new Parcelable.Creator<MineInfoBean>() {
        @Override
        public MineInfoBean createFromParcel(Parcel source) {
            return new MineInfoBean(source);
        }

        @Override
        public MineInfoBean[] newArray(int size) {
            return new MineInfoBean[size];
        }
    };
}
