// Stand-in for RongCloud IM (io.rong.*), which no registry serves: in-memory service and UI kit.
package io.rong.message;

import android.util.Log;

import io.rong.imlib.model.MessageContent;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Base of the kit's own message bodies, whose payload is a JSON object in UTF-8: read() turns the
 * received bytes into the object and encode() the fields put() writes into bytes; what can't be
 * read or written is logged under the message's class name.
 */
abstract class JsonMessage extends MessageContent {

    /**
     * The payload's object; an empty one when the bytes are no JSON object.
     */
    JSONObject read(byte[] data) {
        try {
            return new JSONObject(new String(data, "UTF-8"));
        } catch (UnsupportedEncodingException | JSONException e) {
            Log.e(getClass().getSimpleName(), "decode", e);
            return new JSONObject();
        }
    }

    /**
     * Writes the payload's fields into json.
     */
    abstract void put(JSONObject json) throws JSONException;

    @Override
    public byte[] encode() {
        JSONObject json = new JSONObject();
        try {
            put(json);
            return json.toString().getBytes("UTF-8");
        } catch (JSONException | UnsupportedEncodingException e) {
            Log.e(getClass().getSimpleName(), "encode", e);
            return null;
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
