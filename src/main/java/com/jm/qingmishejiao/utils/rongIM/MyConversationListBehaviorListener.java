/*
 * Handles taps in the conversation list. Avatar taps are swallowed, and long presses fall through
 * to the kit. A tap on a private conversation runs two chained server checks before the chat
 * opens. The first request (httpIsFcous) yields a flag that is captured for the second
 * (httpCallScope), whose integer result decides between opening the chat and showing a one-button
 * dialog built by callScopeDialog. Group and system conversations skip both checks.
 */
package com.jm.qingmishejiao.utils.rongIM;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import com.jm.api.util.RequestCallBack;
import com.jm.api.widget.MySpecificDialog;
import com.jm.qingmishejiao.ui.mine.util.PersonalHomeUtil;

import io.rong.imkit.RongIM;
import io.rong.imkit.model.UIConversation;
import io.rong.imlib.model.Conversation;

public class MyConversationListBehaviorListener implements RongIM.ConversationListBehaviorListener {
    @Override
    public boolean onConversationPortraitClick(Context context, Conversation.ConversationType conversationType, String s) {
        return true;
    }

    @Override
    public boolean onConversationPortraitLongClick(Context context, Conversation.ConversationType conversationType, String s) {
        return false;
    }

    @Override
    public boolean onConversationLongClick(Context context, View view, UIConversation uiConversation) {
        return false;
    }

    @Override
    public boolean onConversationClick(final Context context, View view, final UIConversation uiConversation) {
        // Groups and system conversations (friend requests) open as the kit does: PrivateChatAct
        // takes a system one on to NewFriendAct.
        if (uiConversation.getConversationType() == Conversation.ConversationType.GROUP
                || uiConversation.getConversationType() == Conversation.ConversationType.SYSTEM) {
            return false;
        } else {
            // The target id must parse as a long, since both requests take it through
            // Long.valueOf. The chat opens only inside the nested callbacks, so it appears after
            // both replies arrive, and never if either request does not report success.
            final PersonalHomeUtil personalHomeUtil = new PersonalHomeUtil(context);
            personalHomeUtil.httpIsFcous(Long.valueOf(uiConversation.getConversationTargetId()), new RequestCallBack() {
                @Override
                public void success(Object data) {
                    // The first reply is cast to int, and only 1 counts as the flag being set. It
                    // is final so the inner callback can read it.
                    final boolean isFocus = (int) (data) == 1;
                    personalHomeUtil.httpCallScope(Long.valueOf(uiConversation.getConversationTargetId()), new RequestCallBack() {
                        @Override
                        public void success(Object data) {
                            // Results 1 and 10 open the chat directly. Result 3 opens it only when
                            // the first flag was 1, and otherwise shows a dialog. Result 0 shows a
                            // dialog. Any other value does nothing and leaves the user on the
                            // list.
                            switch ((int) data) {
                                case 0:
                                    callScopeDialog(context, "您今日的打招呼次数已用完");
                                    break;
                                case 1:
                                    RongIM.getInstance().startPrivateChat(context, String.valueOf(uiConversation.getConversationTargetId()), uiConversation.getUIConversationTitle());
                                    break;
                                case 3:
                                    if (isFocus) {
                                        RongIM.getInstance().startPrivateChat(context, String.valueOf(uiConversation.getConversationTargetId()), uiConversation.getUIConversationTitle());
                                    } else {
                                        callScopeDialog(context, "仅对方关注的人才能与他打招呼");
                                    }
                                    break;
                                case 10:
                                    RongIM.getInstance().startPrivateChat(context, String.valueOf(uiConversation.getConversationTargetId()), uiConversation.getUIConversationTitle());
                                    break;
                            }
                        }
                    });
                }
            });
            // Returning true stops the kit from opening the conversation itself, so the switch
            // above is the only way into the chat.
            return true;
        }
    }

    /**
     * Shows a one-button dialog with the given message. Its single button only dismisses it, and
     * the method returns as soon as the dialog is shown.
     */
    private void callScopeDialog(Context context, String msg) {
        new MySpecificDialog.Builder(context).strCenter("确定").strMessage(msg).myDialogCenterCallBack(new MySpecificDialog.MyDialogCenterCallBack() {
            @Override
            public void onCenterBtnFun(Dialog dialog) {
                dialog.dismiss();
            }
        })
                .buildDialog()
                .showDialog();
    }
}
