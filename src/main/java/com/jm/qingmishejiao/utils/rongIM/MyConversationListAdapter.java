package com.jm.qingmishejiao.utils.rongIM;

import android.content.Context;

import io.rong.imkit.widget.adapter.ConversationListAdapter;

/**
 * The message tab's conversation rows (MyConversationListFragment counts the unread ones through
 * it); drawn as the kit draws them.
 */
public class MyConversationListAdapter extends ConversationListAdapter {
    public MyConversationListAdapter(Context context) {
        super(context);
    }
}
