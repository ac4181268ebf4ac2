/*
 * Holds one transfer record (sender and receiver ids and addresses, coin id and code, amount, fee,
 * state, remark and several time strings) and implements Parcelable. writeToParcel writes fifteen
 * fields, made up of eight Strings, two doubles, four longs and one int, and the protected
 * constructor reads them back in that order. CREATOR is how Android rebuilds an instance through
 * that constructor. Getters and setters store and return values unchanged, with no checks or
 * derived values.
 */
package com.jm.qingmishejiao.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class TransferDetailBean implements Parcelable {
    private String no;
    private String receptTime;
    /**
     * amount and fee are doubles passed through writeDouble and readDouble, so their exact bits
     * survive the parcel; any rounding for display is left to the caller.
     */
    private double amount;
    private long fromUserId;
    private String refundTime;
    private double fee;
    private String remark;
    private long toUserId;
    private String toAddress;
    private long coinId;
    /**
     * The time fields createTime, receptTime and refundTime are Strings with no parsing, so an
     * absent time is null rather than a sentinel value.
     */
    private String createTime;
    private String fromAddress;
    private long id;
    private int state;
    private String coinCode;

    public String getNo() {
        return no;
    }

    public void setNo(String no) {
        this.no = no;
    }

    public String getReceptTime() {
        return receptTime;
    }

    public void setReceptTime(String receptTime) {
        this.receptTime = receptTime;
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public long getFromUserId() {
        return fromUserId;
    }

    public void setFromUserId(long fromUserId) {
        this.fromUserId = fromUserId;
    }

    public String getRefundTime() {
        return refundTime;
    }

    public void setRefundTime(String refundTime) {
        this.refundTime = refundTime;
    }

    public double getFee() {
        return fee;
    }

    public void setFee(double fee) {
        this.fee = fee;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public long getToUserId() {
        return toUserId;
    }

    public void setToUserId(long toUserId) {
        this.toUserId = toUserId;
    }

    public String getToAddress() {
        return toAddress;
    }

    public void setToAddress(String toAddress) {
        this.toAddress = toAddress;
    }

    public long getCoinId() {
        return coinId;
    }

    public void setCoinId(long coinId) {
        this.coinId = coinId;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getFromAddress() {
        return fromAddress;
    }

    public void setFromAddress(String fromAddress) {
        this.fromAddress = fromAddress;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getCoinCode() {
        return coinCode;
    }

    public void setCoinCode(String coinCode) {
        this.coinCode = coinCode;
    }


    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is the format: no, receptTime, amount, fromUserId, refundTime, fee, remark,
        // toUserId, toAddress, coinId, createTime, fromAddress, id, state, coinCode. For example,
        // writing a new int before amount without a matching read would make readDouble take that
        // int's 4 bytes plus the first 4 of amount, corrupting amount and every field after it.
        dest.writeString(this.no);
        dest.writeString(this.receptTime);
        dest.writeDouble(this.amount);
        dest.writeLong(this.fromUserId);
        dest.writeString(this.refundTime);
        dest.writeDouble(this.fee);
        dest.writeString(this.remark);
        dest.writeLong(this.toUserId);
        dest.writeString(this.toAddress);
        dest.writeLong(this.coinId);
        dest.writeString(this.createTime);
        dest.writeString(this.fromAddress);
        dest.writeLong(this.id);
        dest.writeInt(this.state);
        dest.writeString(this.coinCode);
    }

    public TransferDetailBean() {
    }

    /**
     * Must read exactly as writeToParcel wrote; null Strings come back null, and the doubles and
     * longs come back bit for bit.
     */
    protected TransferDetailBean(Parcel in) {
        this.no = in.readString();
        this.receptTime = in.readString();
        this.amount = in.readDouble();
        this.fromUserId = in.readLong();
        this.refundTime = in.readString();
        this.fee = in.readDouble();
        this.remark = in.readString();
        this.toUserId = in.readLong();
        this.toAddress = in.readString();
        this.coinId = in.readLong();
        this.createTime = in.readString();
        this.fromAddress = in.readString();
        this.id = in.readLong();
        this.state = in.readInt();
        this.coinCode = in.readString();
    }

    /**
     * The public static CREATOR that Android uses to rebuild this bean; newArray yields a
     * null-filled array of the requested size.
     */
    public static final Parcelable.Creator<TransferDetailBean> CREATOR = new Parcelable.Creator<TransferDetailBean>() {
        @Override
        public TransferDetailBean createFromParcel(Parcel source) {
            return new TransferDetailBean(source);
        }

        @Override
        public TransferDetailBean[] newArray(int size) {
            return new TransferDetailBean[size];
        }
    };
}
