// Stand-in for RongCloud IM (io.rong.*), which no registry serves: in-memory service and UI kit.
package io.rong.message;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import io.rong.imlib.MessageTag;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * An image; payload {"imageUri": remote uri, "thumUri": thumbnail uri}. The local uri stays with
 * the sender; recipients see the remote one (the sender's local uri in this stand-in, which has
 * no file server).
 */
@MessageTag(value = "RC:ImgMsg", flag = MessageTag.ISCOUNTED)
public class ImageMessage extends JsonMessage {
    private Uri thumUri;
    private Uri localUri;
    private Uri remoteUri;

    protected ImageMessage() {
    }

    public static ImageMessage obtain(Uri thumUri, Uri localUri) {
        ImageMessage message = new ImageMessage();
        message.thumUri = thumUri;
        message.localUri = localUri;
        return message;
    }

    public ImageMessage(byte[] data) {
        JSONObject json = read(data);
        if (json.has("imageUri")) {
            remoteUri = Uri.parse(json.optString("imageUri"));
        }
        if (json.has("thumUri")) {
            thumUri = Uri.parse(json.optString("thumUri"));
        }
    }

    protected ImageMessage(Parcel in) {
        thumUri = in.readParcelable(Uri.class.getClassLoader());
        localUri = in.readParcelable(Uri.class.getClassLoader());
        remoteUri = in.readParcelable(Uri.class.getClassLoader());
    }

    public Uri getThumUri() {
        return thumUri;
    }

    public Uri getLocalUri() {
        return localUri;
    }

    public Uri getRemoteUri() {
        return remoteUri;
    }

    public void setRemoteUri(Uri remoteUri) {
        this.remoteUri = remoteUri;
    }

    /**
     * RongCloud's ImageMessage sends the thumbnail itself, Base64-encoded under "content", plus an
     * "extra" string; this stub sends neither, only the thumbnail's uri under "thumUri".
     */
    @Override
    void put(JSONObject json) throws JSONException {
        if (remoteUri != null) {
            json.put("imageUri", remoteUri.toString());
        }
        if (thumUri != null) {
            json.put("thumUri", thumUri.toString());
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(thumUri, flags);
        dest.writeParcelable(localUri, flags);
        dest.writeParcelable(remoteUri, flags);
    }

    public static final Parcelable.Creator<ImageMessage> CREATOR = new Parcelable.Creator<ImageMessage>() {
        @Override
        public ImageMessage createFromParcel(Parcel source) {
            return new ImageMessage(source);
        }

        @Override
        public ImageMessage[] newArray(int size) {
            return new ImageMessage[size];
        }
    };
}
