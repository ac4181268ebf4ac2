// Stand-in for RongCloud IM (io.rong.*), which no registry serves: in-memory service and UI kit.
package io.rong.imkit.model;

import io.rong.imlib.model.Message;

/**
 * A message as the conversation screen shows it: a copy of the stored message's fields (same
 * content object) plus whether it is checked in the multi-select ("more action") state.
 */
public class UIMessage extends Message {
    private Message message;
    private boolean checked;

    public static UIMessage obtain(Message message) {
        UIMessage uiMessage = new UIMessage();
        uiMessage.message = message;
        uiMessage.setConversationType(message.getConversationType());
        uiMessage.setTargetId(message.getTargetId());
        uiMessage.setMessageId(message.getMessageId());
        uiMessage.setUId(message.getUId());
        uiMessage.setMessageDirection(message.getMessageDirection());
        uiMessage.setSenderUserId(message.getSenderUserId());
        uiMessage.setSentStatus(message.getSentStatus());
        uiMessage.setSentTime(message.getSentTime());
        uiMessage.setReceivedTime(message.getReceivedTime());
        uiMessage.setObjectName(message.getObjectName());
        uiMessage.setContent(message.getContent());
        return uiMessage;
    }

    /** The stored message this one was made from. */
    public Message getMessage() {
        return message;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
