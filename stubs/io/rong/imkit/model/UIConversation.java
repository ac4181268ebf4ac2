// Stand-in for RongCloud IM (io.rong.*), which no registry serves: in-memory service and UI kit.
package io.rong.imkit.model;

import android.content.Context;
import android.net.Uri;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;

import io.rong.imkit.RongContext;
import io.rong.imkit.userInfoCache.RongUserInfoManager;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Group;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;

/**
 * One row of the conversation list: the conversation plus what the row shows. The title and icon
 * come from the user/group info cache (the target id when nothing is known), the content is the
 * latest message's summary from its provider.
 */
public class UIConversation {
    /** Shown for a message no registered provider draws. */
    public static final String UNSUPPORTED = "当前版本暂不支持查看此消息";

    private Conversation.ConversationType conversationType;
    private String targetId;
    private String title;
    private Uri iconUrl;
    private Spanned content;
    private long time;
    private int unReadMessageCount;
    private Conversation.ConversationNotificationStatus notificationStatus;
    private boolean top;
    private String senderId;
    private MessageContent messageContent;

    public static UIConversation obtain(Context context, Conversation conversation) {
        UIConversation ui = new UIConversation();
        ui.conversationType = conversation.getConversationType();
        ui.targetId = conversation.getTargetId();
        ui.title = conversation.getTargetId();
        if (ui.conversationType == Conversation.ConversationType.GROUP) {
            Group group = RongUserInfoManager.getInstance().getGroupInfo(ui.targetId);
            if (group != null) {
                ui.title = group.getName() != null ? group.getName() : ui.title;
                ui.iconUrl = group.getPortraitUri();
            }
        } else {
            UserInfo user = RongUserInfoManager.getInstance().getUserInfo(ui.targetId);
            if (user != null) {
                ui.title = user.getName() != null ? user.getName() : ui.title;
                ui.iconUrl = user.getPortraitUri();
            }
        }
        ui.time = conversation.getSentTime();
        ui.unReadMessageCount = conversation.getUnreadMessageCount();
        ui.notificationStatus = conversation.getNotificationStatus();
        ui.top = conversation.isTop();
        ui.senderId = conversation.getSenderUserId();
        ui.messageContent = conversation.getLatestMessage();
        ui.content = summaryOf(ui);
        return ui;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static Spanned summaryOf(UIConversation ui) {
        if (ui.messageContent == null) {
            return new SpannableString("");
        }
        Class<? extends MessageContent> type = ui.messageContent.getClass();
        IContainerItemProvider.MessageProvider provider = RongContext.getInstance().getMessageTemplate(type);
        if (provider == null) {
            return new SpannableString(UNSUPPORTED);
        }
        Spanned summary = provider.getContentSummary(ui.messageContent);
        if (summary == null) {
            summary = new SpannableString("");
        }
        ProviderTag tag = RongContext.getInstance().getMessageProviderTag(type);
        String me = RongIMClient.getInstance().getCurrentUserId();
        if (ui.conversationType == Conversation.ConversationType.GROUP && tag != null && tag.showSummaryWithName()
                && ui.senderId != null && !ui.senderId.equals(me)) {
            UserInfo sender = RongUserInfoManager.getInstance().getUserInfo(ui.senderId);
            String name = sender != null && sender.getName() != null ? sender.getName() : ui.senderId;
            return new SpannableStringBuilder(name).append(": ").append(summary);
        }
        return summary;
    }

    public Conversation.ConversationType getConversationType() {
        return conversationType;
    }

    public String getConversationTargetId() {
        return targetId;
    }

    public String getUIConversationTitle() {
        return title;
    }

    public Uri getIconUrl() {
        return iconUrl;
    }

    /** Summary of the latest message, empty when there is none. */
    public Spanned getConversationContent() {
        return content;
    }

    /** Sent time of the latest message, 0 when there is none. */
    public long getUIConversationTime() {
        return time;
    }

    public int getUnReadMessageCount() {
        return unReadMessageCount;
    }

    public Conversation.ConversationNotificationStatus getNotificationStatus() {
        return notificationStatus;
    }

    public boolean isTop() {
        return top;
    }

    public String getConversationSenderId() {
        return senderId;
    }

    public MessageContent getMessageContent() {
        return messageContent;
    }
}
