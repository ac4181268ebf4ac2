/*
 * Defines a custom RongIM message, tagged "XP:RequestJoinGroupMsg", that carries a request to join
 * a group. It holds the applicant's user id, a map of applicant details, the group id and a
 * remark. encode and the byte[] constructor turn it into UTF-8 JSON and back for sending, while
 * writeToParcel and the Parcel constructor copy it between Android components. The two parcel
 * methods must read and write the fields in the same order. obtain builds a message from its four
 * values through the setters.
 */
package com.jm.qingmishejiao.utils.rongMsg;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

@MessageTag(value = "XP:RequestJoinGroupMsg", flag = 3)
public class RequestJoinGroupMessage extends MessageContent {
    private long userId;
    /**
     * When decoded from JSON, only the "userId", "nick" and "head" keys are kept, as built by
     * jsonToMap.
     */
    private HashMap<String, Object> map = new HashMap<>();//“申请人”信息
    private long groupId;//群id
    private String remark;

    /**
     * Used by obtain; until the setters run, ids are 0, the map is empty and remark is null.
     */
    protected RequestJoinGroupMessage() {

    }

    public static final Parcelable.Creator<RequestJoinGroupMessage> CREATOR = new Parcelable.Creator<RequestJoinGroupMessage>() {
        @Override
        public RequestJoinGroupMessage createFromParcel(Parcel source) {
            return new RequestJoinGroupMessage(source);
        }

        @Override
        public RequestJoinGroupMessage[] newArray(int size) {
            return new RequestJoinGroupMessage[size];
        }
    };

    /**
     * Read order must match writeToParcel exactly: groupId, map, userId, remark; any change in one
     * must be mirrored in the other.
     */
    protected RequestJoinGroupMessage(Parcel in) {
        groupId = in.readLong();
        map = (HashMap<String, Object>) in.readSerializable();
        userId = in.readLong();
        remark = in.readString();
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public HashMap<String, Object> getMap() {
        return map;
    }

    public void setMap(HashMap<String, Object> map) {
        this.map = map;
    }

    public long getGroupId() {
        return groupId;
    }

    public void setGroupId(long groupId) {
        this.groupId = groupId;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public RequestJoinGroupMessage(byte[] data) {
        String jsonStr = null;
        try {
            jsonStr = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e) {
        }
        try {
            // Each key is read only if present, so absent keys keep the field defaults; for
            // example, a payload without "remark" leaves remark null.
            JSONObject jsonObj = new JSONObject(jsonStr);
            if (jsonObj.has("groupId")) {
                groupId = jsonObj.optLong("groupId");
            }
            if (jsonObj.has("map")) {
                // The nested object is rebuilt by jsonToMap, so keys beyond the three known ones
                // are dropped on receipt.
                map = jsonToMap(jsonObj.optJSONObject("map"));
            }
            if (jsonObj.has("userId")) {
                userId = jsonObj.optLong("userId");
            }
            if (jsonObj.has("remark")) {
                remark = jsonObj.optString("remark");
            }
        } catch (JSONException e) {
            // A parse error is logged, and the message keeps whatever fields were set before the
            // failure.
            Log.e("JSONException", e.getMessage());
        }
    }

    @Override
    public byte[] encode() {
        JSONObject jsonObj = new JSONObject();
        try {
            jsonObj.put("groupId", groupId);
            // The map is wrapped in a JSONObject so it nests as an object, which the byte[]
            // constructor reads back with optJSONObject.
            jsonObj.put("map", map == null ? null : new JSONObject(map));
            jsonObj.put("userId", userId);
            jsonObj.put("remark", remark);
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

    public static RequestJoinGroupMessage obtain(long userId, HashMap<String, Object> map, long groupId, String remark) {
        RequestJoinGroupMessage model = new RequestJoinGroupMessage();
        model.setUserId(userId);
        model.setMap(map);
        model.setGroupId(groupId);
        model.setRemark(remark);
        return model;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(groupId);
        dest.writeSerializable(map);
        dest.writeLong(userId);
        dest.writeString(remark);
    }

    /**
     * A key missing from the JSON yields a null value in the map, because opt returns null for
     * absent names.
     */
    private HashMap<String, Object> jsonToMap(JSONObject jsonObject) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("userId", jsonObject.opt("userId"));
        map.put("nick", jsonObject.opt("nick"));
        map.put("head", jsonObject.opt("head"));
        return map;
    }
}
