/*
 * Defines a RongCloud chat message announcing that a red envelope was claimed, naming the sender
 * and receiver by id and name along with the envelope id, a count, a last-envelope flag and a
 * types value. encode writes all eight fields into an org.json object in UTF-8 whose keys equal
 * the field names, and the byte[] constructor reads them back key by key. writeToParcel and the
 * Parcel constructor, reached through CREATOR, move the same eight fields in a fixed order. obtain
 * builds an outgoing instance.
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
 * The tag value is the type name matched on receipt, and it differs from the red envelope
 * message's own tag.
 */
@MessageTag(value = "XP:RedTipMsg", flag = MessageTag.ISCOUNTED)
public class RedEnvelopeTipMessage extends MessageContent {

    /**
     * This is an int rather than a boolean, and it decodes as 0 when absent.
     */
    private int isLast;// 是否是最后一个红包
    private String receiveUserId;//领取人ID
    private String receiveUserName;//领取人名字
    /**
     * It decodes as 0 when absent. The shown code sets and carries this value but never interprets
     * it.
     */
    private int redCount;
    private String redId;//红包的ID
    private String sendUserId;//发红包用户的id
    private String sendUserName;//发红包用户的name
    /**
     * It decodes as 0 when absent, and no meaning for its values is set in the code shown here.
     */
    private int types;

    public int getIsLast() {
        return isLast;
    }

    public void setIsLast(int isLast) {
        this.isLast = isLast;
    }

    public String getReceiveUserId() {
        return receiveUserId;
    }

    public void setReceiveUserId(String receiveUserId) {
        this.receiveUserId = receiveUserId;
    }

    public String getReceiveUserName() {
        return receiveUserName;
    }

    public void setReceiveUserName(String receiveUserName) {
        this.receiveUserName = receiveUserName;
    }

    public int getRedCount() {
        return redCount;
    }

    public void setRedCount(int redCount) {
        this.redCount = redCount;
    }

    public String getRedId() {
        return redId;
    }

    public void setRedId(String redId) {
        this.redId = redId;
    }

    public String getSendUserId() {
        return sendUserId;
    }

    public void setSendUserId(String sendUserId) {
        this.sendUserId = sendUserId;
    }

    public String getSendUserName() {
        return sendUserName;
    }

    public void setSendUserName(String sendUserName) {
        this.sendUserName = sendUserName;
    }

    public int getTypes() {
        return types;
    }

    public void setTypes(int types) {
        this.types = types;
    }


    @Override
    public byte[] encode() {
        // The int fields are always written. A null string field is dropped by put, so the decoder
        // leaves it null.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("isLast", isLast);
            jsonObject.put("receiveUserId", receiveUserId);
            jsonObject.put("receiveUserName", receiveUserName);
            jsonObject.put("redCount", redCount);
            jsonObject.put("redId", redId);
            jsonObject.put("sendUserId", sendUserId);
            jsonObject.put("sendUserName", sendUserName);
            jsonObject.put("types", types);

        } catch (JSONException e) {
            // If a put fails, the fields added before it are still encoded below.
            Log.e("JSONException", e.getMessage());
        }
        try {
            return jsonObject.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // This is reached only when UTF-8 encoding throws.
        return null;
    }

    /**
     * The constructor is protected so that outside code builds instances through obtain.
     */
    protected RedEnvelopeTipMessage() {

    }

    /**
     * Five of the parameters are Strings, so swapping two of them compiles but sends wrong ids or
     * names. Keep the argument order matched to the signature.
     */
    public static RedEnvelopeTipMessage obtain(int isLast, String receiveUserId, String receiveUserName, int redCount, String redId, String sendUserId, String sendUserName, int types) {

        RedEnvelopeTipMessage model = new RedEnvelopeTipMessage();
        model.setIsLast(isLast);
        model.setReceiveUserId(receiveUserId);
        model.setReceiveUserName(receiveUserName);
        model.setRedCount(redCount);
        model.setRedId(redId);
        model.setSendUserId(sendUserId);
        model.setSendUserName(sendUserName);
        model.setTypes(types);
        return model;

    }

    /**
     * Only keys present in the JSON overwrite fields. optInt without a default yields 0 for a
     * missing or non-numeric number, and absent strings stay null.
     */
    public RedEnvelopeTipMessage(byte[] data) {
        String jsonStr;
        try {
            jsonStr = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            jsonStr = null;
        }
        try {
            JSONObject jsonObject = new JSONObject(jsonStr);

            if (jsonObject.has("isLast")) {
                isLast = jsonObject.optInt("isLast");
            }
            if (jsonObject.has("receiveUserId")) {
                receiveUserId = jsonObject.optString("receiveUserId");
            }
            if (jsonObject.has("receiveUserName")) {
                receiveUserName = jsonObject.optString("receiveUserName");
            }
            if (jsonObject.has("redCount")) {
                redCount = jsonObject.optInt("redCount");
            }
            if (jsonObject.has("redId")) {
                redId = jsonObject.optString("redId");
            }
            if (jsonObject.has("sendUserId")) {
                sendUserId = jsonObject.optString("sendUserId");
            }
            if (jsonObject.has("sendUserName")) {
                sendUserName = jsonObject.optString("sendUserName");
            }
            if (jsonObject.has("types")) {
                types = jsonObject.optInt("types");
            }
        } catch (JSONException e) {
            // A parse error is only logged, leaving every field at its default.
            Log.e("JSONException", e.getMessage());
        }
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order isLast, receiveUserId, receiveUserName, redCount, redId, sendUserId,
        // sendUserName, types must match the Parcel constructor exactly.
        dest.writeInt(isLast);
        dest.writeString(receiveUserId);
        dest.writeString(receiveUserName);
        dest.writeInt(redCount);
        dest.writeString(redId);
        dest.writeString(sendUserId);
        dest.writeString(sendUserName);
        dest.writeInt(types);
    }

    /**
     * Reads in exactly the order that writeToParcel wrote.
     */
    protected RedEnvelopeTipMessage(Parcel in) {
        isLast = in.readInt();
        receiveUserId = in.readString();
        receiveUserName = in.readString();
        redCount = in.readInt();
        redId = in.readString();
        sendUserId = in.readString();
        sendUserName = in.readString();
        types = in.readInt();
    }

    /**
     * Parcelable requires this creator to rebuild instances and to allocate typed arrays.
     */
    public static final Parcelable.Creator<RedEnvelopeTipMessage> CREATOR = new Parcelable.Creator<RedEnvelopeTipMessage>() {
        @Override
        public RedEnvelopeTipMessage createFromParcel(Parcel in) {
            return new RedEnvelopeTipMessage(in);
        }

        @Override
        public RedEnvelopeTipMessage[] newArray(int size) {
            return new RedEnvelopeTipMessage[size];
        }
    };

    @Override
    public int describeContents() {
        // Returns 0 because the parcel holds only strings and ints, with no file descriptors.
        return 0;
    }
}
