// Stand-in for RongCloud IM (io.rong.*), which no registry serves: in-memory service and UI kit.
package io.rong.message;

import android.os.Parcel;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A recorded clip; payload {&lt;uriKey&gt;: the clip's uri, "duration": seconds}, the key named by
 * the subclass. Nothing here records one (no camera, no microphone).
 */
abstract class ClipMessage extends JsonMessage {
    private final String uriKey;
    private String uri;
    private int duration;

    ClipMessage(String uriKey, byte[] data) {
        this.uriKey = uriKey;
        JSONObject json = read(data);
        if (json.has(uriKey)) {
            uri = json.optString(uriKey);
        }
        duration = json.optInt("duration");
    }

    ClipMessage(String uriKey, Parcel in) {
        this.uriKey = uriKey;
        uri = in.readString();
        duration = in.readInt();
    }

    @Override
    void put(JSONObject json) throws JSONException {
        json.put(uriKey, uri);
        json.put("duration", duration);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(uri);
        dest.writeInt(duration);
    }
}
