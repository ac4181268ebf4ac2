/*
 * Defines a RongCloud chat message that carries a party card with an id, a time, a numeric type, a
 * name and an address. The message is serialized in two ways. encode and the byte[] constructor
 * turn it into Gson-generated JSON in UTF-8 and back. writeToParcel and the Parcel constructor,
 * reached through CREATOR, handle parcels. obtain fills a fresh instance field by field before
 * sending.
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
 * The tag value is the type name that the library uses to match incoming messages to this class,
 * so changing it breaks decoding of messages already sent under the old name.
 */
@MessageTag(value = "XP:PartyMsgCard", flag = MessageTag.ISCOUNTED)
public class PartyMsgMessage extends MessageContent {
    /**
     * Parcelable requires this static creator, and it delegates to the protected Parcel
     * constructor below.
     */
    public static final Parcelable.Creator<PartyMsgMessage> CREATOR = new Parcelable.Creator<PartyMsgMessage>() {
        @Override
        public PartyMsgMessage createFromParcel(Parcel in) {
            return new PartyMsgMessage(in);
        }

        @Override
        public PartyMsgMessage[] newArray(int size) {
            return new PartyMsgMessage[size];
        }
    };
    private static final String TAG = "PartyMsgMessage";
    private String partyId;
    private String partyTime;
    /**
     * PartyMsgProvider treats 0 as the meet kind and 1 as the activity kind. An absent value stays
     * 0.
     */
    private int partyType;
    private String partyName;
    private String partyAddress;

    public PartyMsgMessage() {
    }

    public String getPartyId() {
        return partyId;
    }

    public void setPartyId(String partyId) {
        this.partyId = partyId;
    }

    public String getPartyTime() {
        return partyTime;
    }

    public void setPartyTime(String partyTime) {
        this.partyTime = partyTime;
    }

    public int getPartyType() {
        return partyType;
    }

    public void setPartyType(int partyType) {
        this.partyType = partyType;
    }

    public String getPartyName() {
        return partyName;
    }

    public void setPartyName(String partyName) {
        this.partyName = partyName;
    }

    public String getPartyAddress() {
        return partyAddress;
    }

    public void setPartyAddress(String partyAddress) {
        this.partyAddress = partyAddress;
    }

    public static String getTAG() {
        return TAG;
    }

    @Override
    public byte[] encode() {
        try {
            // Gson reads the instance fields by reflection and skips static ones such as TAG, so
            // the JSON keys are exactly partyId, partyTime, partyType, partyName and partyAddress.
            // Renaming a field changes the format.
            String json = new Gson().toJson(this);
            Log.e(TAG, "ForwardingMessage--保存时:" + json);
            return json.getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // This is reached only when UTF-8 encoding throws.
        return null;
    }

    /**
     * Gson parses the bytes into a temporary instance, and each field is then copied onto this
     * one. Keys missing from the JSON leave strings null and partyType 0.
     */
    public PartyMsgMessage(byte[] data) {
        String jsonStr;
        try {
            jsonStr = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            jsonStr = null;
        }
        PartyMsgMessage bean = new Gson().fromJson(jsonStr, PartyMsgMessage.class);
        partyId = bean.getPartyId();
        partyType = bean.getPartyType();
        partyTime = bean.getPartyTime();
        partyName = bean.getPartyName();
        partyAddress = bean.getPartyAddress();
        Log.e(TAG, jsonStr);
    }

    public static PartyMsgMessage obtain(String partyId, int partyType, String partyTime, String partyName, String partyAddress) {
        PartyMsgMessage model = new PartyMsgMessage();
        model.setPartyId(partyId);
        model.setPartyType(partyType);
        model.setPartyTime(partyTime);
        model.setPartyName(partyName);
        model.setPartyAddress(partyAddress);
        return model;
    }

    /**
     * The write order is id, type, time, name, address. It must match the read order in the Parcel
     * constructor, because parcels carry no field names.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(partyId);
        dest.writeInt(partyType);
        dest.writeString(partyTime);
        dest.writeString(partyName);
        dest.writeString(partyAddress);
    }

    /**
     * Reads back in the same order that writeToParcel wrote.
     */
    protected PartyMsgMessage(Parcel in) {
        partyId = in.readString();
        partyType = in.readInt();
        partyTime = in.readString();
        partyName = in.readString();
        partyAddress = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
