package com.jm.qingmishejiao.utils.rongIM;

import android.content.Context;
import android.view.View;

import com.jm.qingmishejiao.ui.mine.act.PersonalHomePageAct;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserInfo;

/**
 * Clicks in a chat: a user's portrait opens their home page; everything else is left to the kit
 * and the message bubbles.
 */
public class MyConversationClickListener implements RongIM.ConversationClickListener {
    @Override
    public boolean onUserPortraitClick(Context context, Conversation.ConversationType conversationType, UserInfo user, String targetId) {
        long userId;
        try {
            userId = Long.parseLong(user.getUserId());
        } catch (NumberFormatException e) {
            return false;// not a user of the backend
        }
        PersonalHomePageAct.actionStart(context, userId);
        return true;
    }

    @Override
    public boolean onUserPortraitLongClick(Context context, Conversation.ConversationType conversationType, UserInfo user, String targetId) {
        return false;
    }

    @Override
    public boolean onMessageClick(Context context, View view, Message message) {
        return false;
    }

    @Override
    public boolean onMessageLinkClick(Context context, String link, Message message) {
        return false;
    }

    @Override
    public boolean onMessageLongClick(Context context, View view, Message message) {
        return false;
    }
}
