package com.jm.qingmishejiao.ui.message.fgm;

import android.view.View;

import com.jm.qingmishejiao.R;
import com.jm.qingmishejiao.base.MyTitleBarFragment;
import com.jm.qingmishejiao.utils.rongIM.MyConversationListFragment;

/**
 * The message tab's "消息" page: the IM conversation list (every conversation type). Its unread
 * total reaches MessageFgm's badge through MY_UNREAD_COUNT.
 */
public class MessageMsgFgm extends MyTitleBarFragment {

    @Override
    protected int layoutResID() {
        return R.layout.fragment_message_msg;
    }

    @Override
    protected void initTitle() {
        hideTitleBar();
    }

    @Override
    public void initViewAndUtil(View view) {
        // After a restore the list fragment is already there.
        if (getChildFragmentManager().findFragmentById(R.id.fl_conversation_list) == null) {
            getChildFragmentManager().beginTransaction()
                    .add(R.id.fl_conversation_list, new MyConversationListFragment())
                    .commit();
        }
    }

    @Override
    public void initNetLink() {
    }
}
