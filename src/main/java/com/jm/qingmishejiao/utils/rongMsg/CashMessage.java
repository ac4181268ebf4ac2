/*
 * Uses the same two paths as the card message. It is Gson JSON in UTF-8 through encode and the
 * byte[] constructor, and an Android Parcel through writeToParcel and CREATOR. Here it carries a
 * title string and an int form.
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
 * 现金消息
 */
@MessageTag(value = "XP:CashMsg", flag = 16)
public class CashMessage extends MessageContent {
    private final static String TAG = "XP:CashMsg";

    private String title;//标题
    /**
     * form is a primitive int, so Gson always writes it, and a payload without form decodes to 0.
     * title, by contrast, is left out when it is null.
     */
    private int form;//类型

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getForm() {
        return form;
    }

    /**
     * Takes an Integer and unboxes it into the int field, so passing null throws
     * NullPointerException.
     */
    public void setForm(Integer form) {
        this.form = form;
    }

    public static Creator<CashMessage> getCREATOR() {
        return CREATOR;
    }

    @Override
    public byte[] encode() {
        byte[] data = null;
        try {
            String json = new Gson().toJson(this);
            Log.e(TAG, "ForwardingMessage--保存时:" + json);
            data = json.getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return data;
    }

    public CashMessage() {
    }

    /**
     * Assigns the fields directly instead of going through the setters, so no Integer unboxing
     * happens here.
     */
    public static CashMessage obtain(String title, int form) {
        CashMessage participantsMsgMessage = new CashMessage();
        participantsMsgMessage.title = title;
        participantsMsgMessage.form = form;
        return participantsMsgMessage;
    }

    /**
     * Copies from a temporary Gson-parsed instance. For example, bytes of {"title":"t","form":2}
     * give title "t" and form 2.
     */
    public CashMessage(byte[] data) {
        String datas = null;
        try {
            datas = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e) {
        }
        CashMessage participantsMsgMessage = new Gson().fromJson(datas, CashMessage.class);
        title = participantsMsgMessage.getTitle();
        form = participantsMsgMessage.getForm();
        Log.e(TAG, datas);
    }

    /**
     * Reads title then form, the same order writeToParcel writes them; the two must stay in step.
     */
    protected CashMessage(android.os.Parcel in) {
        title = in.readString();
        form = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeInt(form);
    }

    public static final Parcelable.Creator<CashMessage> CREATOR = new Parcelable.Creator<CashMessage>() {

        @Override
        public CashMessage createFromParcel(Parcel source) {
            return new CashMessage(source);
        }

        @Override
        public CashMessage[] newArray(int size) {
            return new CashMessage[size];
        }
    };

    public static String getTAG() {
        return TAG;
    }

}
