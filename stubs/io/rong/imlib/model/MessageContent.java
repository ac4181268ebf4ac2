// Stand-in for RongCloud IM (io.rong.*), which no registry serves: in-memory service and UI kit.
package io.rong.imlib.model;

import android.os.Parcelable;

import java.util.List;

/**
 * Base of every message body. A subclass carries @MessageTag, writes its payload with encode() and
 * reads it back in a constructor taking byte[] (the receiving side is built that way). This class
 * has no fields on purpose: subclasses that serialise themselves with Gson would pick them up.
 */
public abstract class MessageContent implements Parcelable {

    public MessageContent() {
    }

    public abstract byte[] encode();

    /**
     * Words searchMessages/searchConversations match against; null means the message is not
     * searchable.
     */
    public List<String> getSearchableWord() {
        return null;
    }
}
