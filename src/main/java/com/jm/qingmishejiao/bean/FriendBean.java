/*
 * Serves as one entry of an alphabetical index list: it extends the index library's
 * BaseIndexPinyinBean and answers its callbacks, giving the library the userInfo nickname to
 * convert to pinyin. Entries flagged as pinned skip conversion and show no suspended index header.
 * The same object also carries account, relation and privacy fields and is Parcelable.
 * writeToParcel and the protected Parcel constructor must keep one field order, and CREATOR calls
 * that constructor when the system rebuilds an instance.
 */
package com.jm.qingmishejiao.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.mcxtzhang.indexlib.IndexBar.bean.BaseIndexPinyinBean;

public class FriendBean extends BaseIndexPinyinBean implements Parcelable {

    private long id;
    private long byAccountId;
    private String createTime;
    /**
     * Source of the nickname handed to the index library by getTarget, so it must be set for any
     * entry that goes through pinyin conversion.
     */
    private UserBean userInfo;

    public UserBean getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserBean userInfo) {
        this.userInfo = userInfo;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getByAccountId() {
        return byAccountId;
    }

    public void setByAccountId(long byAccountId) {
        this.byAccountId = byAccountId;
    }

    private String no;
    private boolean ismutual;
    private boolean isFocus;
    private String nick;
    private boolean isTop;

    public String getNo() {
        return no;
    }

    public void setNo(String no) {
        this.no = no;
    }

    public boolean isIsmutual() {
        return ismutual;
    }

    public void setIsmutual(boolean ismutual) {
        this.ismutual = ismutual;
    }

    public boolean isFocus() {
        return isFocus;
    }

    public void setFocus(boolean focus) {
        isFocus = focus;
    }

    public String getNick() {
        return nick;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public boolean isTop() {
        return isTop;
    }

    /**
     * Returns this so the flag can be set inline, e.g. new FriendBean("x").setTop(true) yields the
     * pinned bean in one expression.
     */
    public FriendBean setTop(boolean top) {
        isTop = top;
        return this;
    }

    @Override
    public boolean isNeedToPinyin() {
        return !isTop;  //置顶的，不需要转拼音
    }

    @Override
    public String getTarget() {
        return userInfo.getNick();    //汉字转换成拼音的source字段
    }

    @Override
    public boolean isShowSuspension() {
        return !isTop;  //上面显示完成索引bar后,置顶的不需要 展示index了
    }


    public FriendBean() {
    }


    private long accountId;
    /**
     * Only the nick field is set; userInfo stays null, so getTarget would fail on an entry built
     * this way until setUserInfo is called.
     */
    public FriendBean(String nick) {
        this.nick = nick;
    }

    public long getAccountId() {
        return accountId;
    }

    public void setAccountId(long accountId) {
        this.accountId = accountId;
    }

    private String remark;

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    private String avatar;

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    private String mobile;

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    private int isBlack; // 1加入 0未加入

    public int getIsBlack() {
        return isBlack;
    }

    public void setIsBlack(int isBlack) {
        this.isBlack = isBlack;
    }

    private int open1; //允许陌生人添加我 0开放

    public int getOpen1() {
        return open1;
    }

    public void setOpen1(int open1) {
        this.open1 = open1;
    }

    private int open2; // 0所有人都可以搜索 1群聊添加我 2添加群成员不需要验证

    public int getOpen2() {
        return open2;
    }

    public void setOpen2(int open2) {
        this.open2 = open2;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.nick);
        dest.writeLong(this.accountId);
        dest.writeString(this.remark);
        dest.writeString(this.avatar);
        dest.writeString(this.no);
        dest.writeString(this.mobile);
        dest.writeInt(this.isBlack);
        dest.writeInt(this.open1);
        dest.writeInt(this.open2);
        // The three booleans each go out as one byte, 1 or 0, in the order ismutual, isFocus,
        // isTop.
        dest.writeByte(this.ismutual ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isFocus ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isTop ? (byte) 1 : (byte) 0);
        dest.writeLong(this.id);
        dest.writeLong(this.byAccountId);
        dest.writeString(this.createTime);
        // Nests the UserBean through its own writeToParcel; a null userInfo is written as a null
        // marker and read back as null.
        dest.writeParcelable(this.userInfo, flags);
    }

    protected FriendBean(Parcel in) {
        this.nick = in.readString();
        this.accountId = in.readLong();
        this.remark = in.readString();
        this.avatar = in.readString();
        this.no = in.readString();
        this.mobile = in.readString();
        this.isBlack = in.readInt();
        this.open1 = in.readInt();
        this.open2 = in.readInt();
        this.ismutual = in.readByte() != 0;
        this.isFocus = in.readByte() != 0;
        this.isTop = in.readByte() != 0;
        this.id = in.readLong();
        this.byAccountId = in.readLong();
        this.createTime = in.readString();
        // Passing UserBean's class loader lets the Parcel resolve the nested class and its CREATOR
        // when rebuilding userInfo.
        this.userInfo = in.readParcelable(UserBean.class.getClassLoader());
    }

    public static final Creator<FriendBean> CREATOR = new Creator<FriendBean>() {
        @Override
        public FriendBean createFromParcel(Parcel source) {
            return new FriendBean(source);
        }

        @Override
        public FriendBean[] newArray(int size) {
            return new FriendBean[size];
        }
    };
}
