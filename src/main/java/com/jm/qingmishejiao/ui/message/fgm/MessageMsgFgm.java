package com.jm.qingmishejiao.ui.message.fgm;

import android.view.View;
import android.widget.ImageView;

import com.jm.qingmishejiao.R;
import com.jm.qingmishejiao.base.MyTitleBarFragment;
import com.jm.qingmishejiao.ui.contact.act.AddFriendAct;
import com.jm.qingmishejiao.ui.contact.act.GroupListAct;
import com.jm.qingmishejiao.ui.mine.act.MyFriendAct;
import com.jm.qingmishejiao.ui.mine.act.ScanQRcodeAct;
import com.jm.qingmishejiao.utils.rongIM.MyConversationListFragment;
import com.jm.qingmishejiao.widget.dialog.PopupAddFriend;

/**
 * The message tab's "消息" page: the IM conversation list (every conversation type). Its unread
 * total reaches MessageFgm's badge through MY_UNREAD_COUNT. Its title bar holds only a "+", which
 * drops down PopupAddFriend: my group chats, add a friend, my friends to chat with, scan a code.
 */
public class MessageMsgFgm extends MyTitleBarFragment {

    @Override
    protected int layoutResID() {
        return R.layout.fragment_message_msg;
    }

    @Override
    protected void initTitle() {
    }

    @Override
    public void initViewAndUtil(View view) {
        ImageView add = view.findViewById(R.id.right_image);
        add.setImageResource(R.drawable.ht_add_icon);
        add.setVisibility(View.VISIBLE);
        view.findViewById(R.id.right_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new PopupAddFriend(getActivity(), new PopupAddFriend.PopupClickListener() {
                    @Override
                    public void onClickGroupChat() {
                        GroupListAct.actionStart(getActivity());
                    }

                    @Override
                    public void onClickAddFriend() {
                        AddFriendAct.actionStart(getActivity());
                    }

                    @Override
                    public void onClickChat() {
                        MyFriendAct.actionStart(getActivity());
                    }

                    @Override
                    public void onClickScan() {
                        ScanQRcodeAct.actionStart(getActivity());
                    }
                }).showPopup(v);
            }
        });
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
