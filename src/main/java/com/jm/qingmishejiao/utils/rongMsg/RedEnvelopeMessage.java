/*
 * Defines a RongCloud chat message for a red envelope, holding a display name, an envelope id and
 * an integer state. encode writes these as an org.json object in UTF-8 with keys name, redId and
 * state, and the byte[] constructor reads them back. The Parcel constructor, writeToParcel and
 * CREATOR carry the same three fields between components. obtain is the public way to build one,
 * since the no-arg constructor is protected.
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

@MessageTag(value = "XP:RedMsg", flag = MessageTag.ISCOUNTED)
public class RedEnvelopeMessage extends MessageContent {

    private String name;
    private String redId;
    /**
     * -1 is the value used when no state has been set or decoded.
     */
    private int state = -1;

    private final static String TAG = "RedEnvelopeMessage";

    protected RedEnvelopeMessage() {
    }

    protected RedEnvelopeMessage(Parcel in) {
        name = in.readString();
        redId = in.readString();
        state = in.readInt();
    }

    /**
     * Only keys present in the JSON overwrite fields, so a missing name or redId stays null and a
     * missing state stays -1. optInt returns -1 when state is present but not numeric.
     */
    public RedEnvelopeMessage(byte[] data) {
        String jsonStr;
        try {
            jsonStr = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            jsonStr = null;
        }

        try {
            JSONObject jsonObject = new JSONObject(jsonStr);
            if (jsonObject.has("name")) {
                name = jsonObject.optString("name");
            }
            if (jsonObject.has("redId")) {
                redId = jsonObject.optString("redId");
            }

            if (jsonObject.has("state")) {
                state = jsonObject.optInt("state", -1);
            }
        } catch (JSONException e) {
            // A malformed payload is only logged, so the message keeps whatever fields were set
            // before the failure.
            Log.e("JSONException", e.getMessage());
        }

    }


    @Override
    public byte[] encode() {

        // org.json's put removes the key when the value is null, so a null name or redId is left
        // out of the output and decodes back as null.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("name", name);
            jsonObject.put("redId", redId);
            jsonObject.put("state", state);
        } catch (JSONException e) {
            Log.e("JSONException", e.getMessage());
        }
        try {
            return jsonObject.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return null;
    }


    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getRedId() {
        return redId;
    }

    public void setRedId(String redId) {
        this.redId = redId;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }
    public static RedEnvelopeMessage obtain(String name, String redId, int state ) {

        RedEnvelopeMessage model = new RedEnvelopeMessage();
        model.setName(name);
        model.setRedId(redId);
        model.setState(state);
        return model;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order name, redId, state must match the Parcel constructor.
        dest.writeString(name);
        dest.writeString(redId);
        dest.writeInt(state);
    }

    public static final Parcelable.Creator<RedEnvelopeMessage> CREATOR = new Parcelable.Creator<RedEnvelopeMessage>() {
        @Override
        public RedEnvelopeMessage createFromParcel(Parcel in) {
            return new RedEnvelopeMessage(in);
        }

        @Override
        public RedEnvelopeMessage[] newArray(int size) {
            return new RedEnvelopeMessage[size];
        }
    };
}
