/*
 * Swaps in MyConversationListAdapter for the kit's list. Each time the kit reports a change in
 * unread counts, it recomputes the total from that adapter and posts it on the default EventBus as
 * a MY_UNREAD_COUNT event.
 */
package com.jm.qingmishejiao.utils.rongIM;

import android.content.Context;

import com.jm.qingmishejiao.config.MessageEvent;

import io.rong.imkit.fragment.ConversationListFragment;
import io.rong.imkit.model.UIConversation;
import io.rong.imkit.widget.adapter.ConversationListAdapter;
import io.rong.imlib.model.Conversation;

import org.greenrobot.eventbus.EventBus;

public class MyConversationListFragment extends ConversationListFragment {
    private IUnreadMessageListener unreadMessageListener;
    private MyConversationListAdapter myConversationListAdapter;

    @Override
    public ConversationListAdapter onResolveAdapter(Context context) {
        // The adapter and the listener are both created here. onUnreadCountChanged therefore
        // depends on the kit resolving the adapter first, because until then the listener field is
        // still null.
        initUnreadMessageCountListener(context);
        return myConversationListAdapter;
    }

    private void initUnreadMessageCountListener(Context context) {
        myConversationListAdapter = new MyConversationListAdapter(context);
        addUnreadMessageListener(new IUnreadMessageListener() {
            @Override
            public void onCountChanged(int count) {
                EventBus.getDefault().post(new MessageEvent(MessageEvent.MY_UNREAD_COUNT, count));
            }
        });
    }

    @Override
    public void onUnreadCountChanged() {
        super.onUnreadCountChanged();
        unreadMessageListener.onCountChanged(getUnreadCount());
    }

    /**
     * Holds a single listener, so a later call replaces the earlier one.
     */
    public void addUnreadMessageListener(IUnreadMessageListener unreadMessageListener) {
        this.unreadMessageListener = unreadMessageListener;
    }

    /**
     * Sums unread counts only over conversations whose notification status is NOTIFY, so muted
     * ones are left out. With 3 unread in a normal chat and 5 in a muted one, the result is 3.
     */
    private int getUnreadCount() {
        int count = 0;
        UIConversation uiConversation;
        for (int index = 0; index < myConversationListAdapter.getCount(); index++) {
            uiConversation = myConversationListAdapter.getItem(index);
            if (uiConversation.getNotificationStatus().equals(Conversation.ConversationNotificationStatus.NOTIFY)) {
                count += uiConversation.getUnReadMessageCount();
            }
        }
        return count;
    }
}
