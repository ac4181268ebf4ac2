/*
 * Carries an animated emoji message: the sender's id, avatar and nickname plus the image URL. It
 * is encoded as UTF-8 JSON by hand with org.json, and it also passes through Android Parcels via
 * CREATOR. The JSON keys are written as literals in encode and read back by the same literals in
 * the byte[] constructor, so both places must be renamed together. Each field starts with a
 * default (0 or an empty string), and the receiver keeps that default for any key the payload
 * lacks.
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
 * 动态表情消息
 */
@MessageTag(value = "XP:EmojiMsg", flag = 3)
public class EmojiMessage extends MessageContent {
    private static final String TAG = "EmojiMessage";
    private long userId;
    private String userHead = "";
    private String userNick = "";
    private String imgUrl = "";

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public String getUserHead() {
        return userHead;
    }

    public void setUserHead(String userHead) {
        this.userHead = userHead;
    }

    public String getUserNick() {
        return userNick;
    }

    public void setUserNick(String userNick) {
        this.userNick = userNick;
    }

    // read the message data from other devices or Rongcloud server.
    public EmojiMessage(byte[] data) {
        String jsonStr = null;
        try {
            jsonStr = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e) {
        }

        try {
            // Malformed text throws JSONException, which is only logged. The message then keeps
            // its defaults, 0 for userId and "" for the strings.
            JSONObject jsonObject = new JSONObject(jsonStr);
            // The has() checks leave a default in place when a key is missing. optLong also turns
            // a numeric string such as "42" into 42.
            if (jsonObject.has("userId"))
                setUserId(jsonObject.optLong("userId"));
            if (jsonObject.has("userHead"))
                setUserHead(jsonObject.optString("userHead"));
            if (jsonObject.has("userNick"))
                setUserNick(jsonObject.optString("userNick"));
            if (jsonObject.has("imgUrl"))
                setImgUrl(jsonObject.optString("imgUrl"));
        } catch (JSONException e) {
            Log.e("EmojiMessage", e.getLocalizedMessage());
        }
    }

    @Override
    public byte[] encode() {
        // JSONObject.put with a null value removes the key. A null string passed to a setter
        // therefore never reaches the JSON, and the receiver falls back to "".
        JSONObject jsonObj = new JSONObject();
        try {
            jsonObj.put("userId", userId);
            jsonObj.put("userHead", userHead);
            jsonObj.put("userNick", userNick);
            jsonObj.put("imgUrl", imgUrl);
        } catch (JSONException e) {
            Log.e("JSONException", e.getMessage());
        }
        try {
            return jsonObj.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * The parameters come in field order: userId, userHead, userNick, imgUrl. A null string here
     * replaces the "" default.
     */
    public static EmojiMessage obtain(long userId, String userHead, String userNick, String imgUrl) {
        EmojiMessage locationMessage = new EmojiMessage();
        locationMessage.setUserId(userId);
        locationMessage.setUserHead(userHead);
        locationMessage.setUserNick(userNick);
        locationMessage.setImgUrl(imgUrl);
        return locationMessage;
    }

    /**
     * Protected, so code outside the package and its subclasses gets instances from obtain, the
     * byte[] constructor or the Parcel constructor.
     */
    protected EmojiMessage() {
    }


    /**
     * Reads a long and then three strings, in the order writeToParcel writes them. Both sides must
     * keep the same order.
     */
    public EmojiMessage(android.os.Parcel in) {
        userId = in.readLong();
        userHead = in.readString();
        userNick = in.readString();
        imgUrl = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(userId);
        dest.writeString(userHead);
        dest.writeString(userNick);
        dest.writeString(imgUrl);
    }

    public static final Parcelable.Creator<EmojiMessage> CREATOR = new Parcelable.Creator<EmojiMessage>() {

        @Override
        public EmojiMessage createFromParcel(Parcel source) {
            return new EmojiMessage(source);
        }

        @Override
        public EmojiMessage[] newArray(int size) {
            return new EmojiMessage[size];
        }
    };
}
