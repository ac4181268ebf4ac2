/*
 * Defines a custom RongIM message, tagged "XP:TransferMsg", that carries a money transfer between
 * two users. It holds payer and payee names and ids, a transfer number, amount, title, currency
 * type, remark, arrival time and status. encode and the byte[] constructor convert it to and from
 * UTF-8 JSON, with one key per field named exactly after the field. writeToParcel and the Parcel
 * constructor copy it in a fixed field order that both must share. obtain fills every field
 * through the setters.
 */
package com.jm.qingmishejiao.utils.rongMsg;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 类描述：转账消息类
 */
@MessageTag(value = "XP:TransferMsg", flag = 3)
public class TransferMessage extends MessageContent {
    private String getName; //收款方姓名
    private String payName; //转账方姓名
    private String getUserId; //收款方用户id
    private String payUserId; //付款方用户id
    private String transferId; //转账单号
    /**
     * Defaults to 0, so a payload without "money" reads as a zero amount.
     */
    private double money = 0; //转账金额
    private String title; //转账标题
    private String moneyType; //货币类型
    private String remark; //转账备注
    private String incomeTime; //转账到账时间
    /**
     * -1 marks that no status was given; TransferProvider treats 2 as received and also sets it to
     * 2 itself once the transfer is marked used.
     */
    private int status = -1; //转账状态：确定收款（2）

    private static final String TAG = "RedEnvelopeMessage";

    /**
     * Used by obtain; before the setters run, all strings are null, money is 0 and status is -1.
     */
    protected TransferMessage() {

    }

    public static final Parcelable.Creator<TransferMessage> CREATOR = new Parcelable.Creator<TransferMessage>() {
        @Override
        public TransferMessage createFromParcel(Parcel source) {
            return new TransferMessage(source);
        }

        @Override
        public TransferMessage[] newArray(int size) {
            return new TransferMessage[size];
        }
    };

    /**
     * Reads in the same order writeToParcel writes: five strings, the money double, four more
     * strings, then the status int.
     */
    protected TransferMessage(Parcel in) {
        getName = in.readString();
        payName = in.readString();
        getUserId = in.readString();
        payUserId = in.readString();
        transferId = in.readString();
        money = in.readDouble();
        title = in.readString();
        moneyType = in.readString();
        remark = in.readString();
        incomeTime = in.readString();
        status = in.readInt();
    }

    public String getGetName() {
        return this.getName;
    }

    public void setGetName(String getName) {
        this.getName = getName;
    }

    public String getPayName() {
        return payName;
    }

    public void setPayName(String payName) {
        this.payName = payName;
    }

    public String getGetUserId() {
        return getUserId;
    }

    public void setGetUserId(String getUserId) {
        this.getUserId = getUserId;
    }

    public String getPayUserId() {
        return payUserId;
    }

    public void setPayUserId(String payUserId) {
        this.payUserId = payUserId;
    }

    public String getTransferId() {
        return transferId;
    }

    public void setTransferId(String transferId) {
        this.transferId = transferId;
    }

    public double getMoney() {
        return this.money;
    }

    public void setMoney(double money) {
        this.money = money;
    }

    public String getTitle() {
        return this.title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getMoneyType() {
        return moneyType;
    }

    public void setMoneyType(String moneyType) {
        this.moneyType = moneyType;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getIncomeTime() {
        return incomeTime;
    }

    public void setIncomeTime(String incomeTime) {
        this.incomeTime = incomeTime;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public TransferMessage(byte[] data) {
        String jsonStr = null;
        try {
            jsonStr = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e) {
        }
        try {
            // Only keys that are present overwrite the defaults, and optString turns other JSON
            // values into text, so "getUserId": 123 becomes the string "123".
            JSONObject jsonObj = new JSONObject(jsonStr);
            if (jsonObj.has("getName")) {
                getName = jsonObj.optString("getName");
            }
            if (jsonObj.has("payName")) {
                payName = jsonObj.optString("payName");
            }
            if (jsonObj.has("getUserId")) {
                getUserId = jsonObj.optString("getUserId");
            }
            if (jsonObj.has("payUserId")) {
                payUserId = jsonObj.optString("payUserId");
            }
            if (jsonObj.has("transferId")) {
                transferId = jsonObj.optString("transferId");
            }
            if (jsonObj.has("money")) {
                // optDouble gives NaN when the value cannot be read as a number, for example
                // "abc".
                money = jsonObj.optDouble("money");
            }
            if (jsonObj.has("title")) {
                title = jsonObj.optString("title");
            }
            if (jsonObj.has("moneyType")) {
                moneyType = jsonObj.optString("moneyType");
            }
            if (jsonObj.has("remark")) {
                remark = jsonObj.optString("remark");
            }
            if (jsonObj.has("incomeTime")) {
                incomeTime = jsonObj.optString("incomeTime");
            }
            if (jsonObj.has("status")) {
                // A "status" value that cannot be read as an int falls back to -1 rather than 0,
                // keeping the "no status" meaning.
                status = jsonObj.optInt("status", -1);
            }

        } catch (JSONException e) {
            // A parse error is logged, and fields set before the failure keep their values.
            Log.e("JSONException", e.getMessage());
        }
    }

    @Override
    public byte[] encode() {
        JSONObject jsonObj = new JSONObject();
        try {
            // Every field is written even when null or default, and the key names must stay the
            // same as those the byte[] constructor reads.
            jsonObj.put("getName", getName);
            jsonObj.put("payName", payName);
            jsonObj.put("getUserId", getUserId);
            jsonObj.put("payUserId", payUserId);
            jsonObj.put("transferId", transferId);
            jsonObj.put("money", money);
            jsonObj.put("title", title);
            jsonObj.put("moneyType", moneyType);
            jsonObj.put("remark", remark);
            jsonObj.put("incomeTime", incomeTime);
            jsonObj.put("status", status);

        } catch (JSONException e) {
            Log.e("JSONException", e.getMessage());
        }

        try {
            // The method returns null only if UTF-8 encoding is unsupported.
            return jsonObj.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Parameter order follows the field order, from payee and payer names and ids through the
     * transfer number and amount to the status.
     */
    public static TransferMessage obtain(String getName, String payName, String getUserId, String payUserId, String transferId, double money, String title, String moneyType, String remark, String incomeTime, int status) {
        TransferMessage model = new TransferMessage();
        model.setGetName(getName);
        model.setPayName(payName);
        model.setGetUserId(getUserId);
        model.setPayUserId(payUserId);
        model.setTransferId(transferId);
        model.setMoney(money);
        model.setTitle(title);
        model.setMoneyType(moneyType);
        model.setRemark(remark);
        model.setIncomeTime(incomeTime);
        model.setStatus(status);
        return model;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order must match the Parcel constructor exactly; adding a field means adding it at
        // the same place in both.
        dest.writeString(getName);
        dest.writeString(payName);
        dest.writeString(getUserId);
        dest.writeString(payUserId);
        dest.writeString(transferId);
        dest.writeDouble(money);
        dest.writeString(title);
        dest.writeString(moneyType);
        dest.writeString(remark);
        dest.writeString(incomeTime);
        dest.writeInt(status);
    }
}
