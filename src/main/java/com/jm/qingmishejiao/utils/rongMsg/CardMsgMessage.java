/*
 * Carries a personal card (user id, avatar, name and number) as RongCloud message content, which
 * moves two ways. It travels as UTF-8 JSON through encode and the byte[] constructor, and through
 * Android Parcels via writeToParcel, the Parcel constructor and CREATOR. Senders build an instance
 * with obtain. Receivers rebuild one by letting Gson parse a temporary instance and copying its
 * four fields. The JSON keys are the field names Gson serialises, so renaming a field changes the
 * wire format.
 */
package com.jm.qingmishejiao.utils.rongMsg;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import com.google.gson.Gson;

import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import java.io.UnsupportedEncodingException;

/**
 * 个人名片消息
 */
@MessageTag(value = "XP:PersonalCardMsg", flag = 3)
public class CardMsgMessage extends MessageContent {
    private final static String TAG = "XP:PersonalCardMsg";

    private String cardUserId; //用户id
    private String cardUserHead; //用户头像
    private String cardUserName; //用户名
    private String cardUserNo; //用户号

    public String getCardUserId() {
        return cardUserId;
    }

    public void setCardUserId(String cardUserId) {
        this.cardUserId = cardUserId;
    }

    public String getCardUserName() {
        return cardUserName;
    }

    public void setCardUserName(String cardUserName) {
        this.cardUserName = cardUserName;
    }

    public String getCardUserNo() {
        return cardUserNo;
    }

    public void setCardUserNo(String cardUserNo) {
        this.cardUserNo = cardUserNo;
    }

    public String getCardUserHead() {
        return cardUserHead;
    }

    public void setCardUserHead(String cardUserHead) {
        this.cardUserHead = cardUserHead;
    }

    public static Creator<CardMsgMessage> getCREATOR() {
        return CREATOR;
    }

    @Override
    public byte[] encode() {
        byte[] data = null;
        try {
            // Gson skips static fields, so TAG and CREATOR stay out of the JSON. Gson also omits
            // null fields by default: a card with no number encodes without a cardUserNo key and
            // decodes back to null.
            String json = new Gson().toJson(this);
            Log.e(TAG, "ForwardingMessage--保存时:" + json);
            data = json.getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return data;
    }

    /**
     * obtain uses this constructor, and Gson uses it when it builds the temporary instance in the
     * byte[] constructor.
     */
    public CardMsgMessage() {
    }

    /**
     * The argument order is id, name, number, head, which is not the field order. All four are
     * Strings, so swapping two at a call site still compiles.
     */
    public static CardMsgMessage obtain(String cardUserId, String cardUserName, String cardUserNo, String cardUserHead) {
        CardMsgMessage participantsMsgMessage = new CardMsgMessage();
        participantsMsgMessage.setCardUserId(cardUserId);
        participantsMsgMessage.setCardUserName(cardUserName);
        participantsMsgMessage.setCardUserNo(cardUserNo);
        participantsMsgMessage.setCardUserHead(cardUserHead);

        return participantsMsgMessage;
    }


    /**
     * A constructor cannot replace this with Gson's result, so the bytes are parsed into a
     * throwaway instance and its fields are copied one by one.
     */
    public CardMsgMessage(byte[] data) {
        String datas = null;
        try {
            datas = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e) {
        }
        CardMsgMessage participantsMsgMessage = new Gson().fromJson(datas, CardMsgMessage.class);
        cardUserId = participantsMsgMessage.getCardUserId();
        cardUserName = participantsMsgMessage.getCardUserName();
        cardUserNo = participantsMsgMessage.getCardUserNo();
        cardUserHead = participantsMsgMessage.getCardUserHead();
        Log.e(getTAG(), datas);
    }

    /**
     * Reads the strings in exactly the order writeToParcel writes them (id, name, number, head).
     * Changing one side without the other shifts every field.
     */
    protected CardMsgMessage(android.os.Parcel in) {
        cardUserId = in.readString();
        cardUserName = in.readString();
        cardUserNo = in.readString();
        cardUserHead = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(cardUserId);
        dest.writeString(cardUserName);
        dest.writeString(cardUserNo);
        dest.writeString(cardUserHead);
    }

    public static final Parcelable.Creator<CardMsgMessage> CREATOR = new Parcelable.Creator<CardMsgMessage>() {

        @Override
        public CardMsgMessage createFromParcel(Parcel source) {
            return new CardMsgMessage(source);
        }

        @Override
        public CardMsgMessage[] newArray(int size) {
            return new CardMsgMessage[size];
        }
    };

    public static String getTAG() {
        return TAG;
    }

}
