/*
 * Detail screen for a friend: shows avatar, nickname, phone and account number from the FriendBean
 * passed through actionStart. It offers a chat button and a title-bar menu that toggles blacklist
 * status or deletes the friend. Deletion runs a confirmation dialog, the server request and then
 * removal of the local private conversation, and only after all three posts DEL_FRIEND and closes
 * the screen. Incoming UPDATE_REMARK and ALTER_IS_BLACK events keep the held FriendBean in step,
 * so the menu label reflects the latest blacklist state each time it opens.
 */
package com.jm.qingmishejiao.ui.common.act;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jm.api.util.IntentUtil;
import com.jm.api.util.RequestCallBack;
import com.jm.core.common.widget.imageview.CircleImageView;
import com.jm.qingmishejiao.R;
import com.jm.qingmishejiao.base.MyTitleBarActivity;
import com.jm.qingmishejiao.bean.FriendBean;
import com.jm.qingmishejiao.config.MessageEvent;
import com.jm.qingmishejiao.ui.common.util.FriendInfoUtil;
import com.jm.qingmishejiao.utils.GlideUtil;
import com.jm.qingmishejiao.utils.rongIM.MyRongIMUtil;
import com.jm.qingmishejiao.widget.dialog.SelectItemDialog;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;

public class FriendInfoAct extends MyTitleBarActivity {
    @BindView(R.id.iv_head)
    CircleImageView ivHead;
    @BindView(R.id.tv_nickname)
    TextView tvNickname;
    @BindView(R.id.tv_mobile)
    TextView tvMobile;
    @BindView(R.id.tv_account)
    TextView tvAccount;
    /**
     * Null when the bundle lacks it; each method below checks it for null before use.
     */
    private FriendBean friendBean;
    private FriendInfoUtil friendInfoUtil;
    /**
     * Both dialogs are created on first use and reused afterwards.
     */
    private SelectItemDialog selectItemDialog;
    private SelectItemDialog delDialog;

    @Override
    protected int layoutResID() {
        return R.layout.activity_friend_info;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void initNetLink() {

    }

    @Override
    public void initViewAndUtil() {
        friendInfoUtil = new FriendInfoUtil(getActivity());
        initViewData();
    }

    private void initViewData() {
        // Called from initViewAndUtil and again after a remark update; it does nothing without
        // data.
        if (friendBean == null) {
            return;
        }
        GlideUtil.loadImage(getActivity(), friendBean.getAvatar(), ivHead);
        // The phone and account labels come from format strings; a null account number falls back
        // to a separate fixed string instead.
        tvMobile.setText(String.format(getResources().getString(R.string.tv_mobile), friendBean.getMobile()));
        tvNickname.setText(friendBean.getNick());
        tvAccount.setText(friendBean.getNo() != null ? String.format(getResources().getString(R.string.friend_info_act_no), friendBean.getNo()) : getString(R.string.friend_info_act_no_null));
    }

    @Override
    protected void initData(Bundle bundle) {
        super.initData(bundle);
        friendBean = bundle.getParcelable("friendBean");
    }

    @Override
    protected void initTitle() {
        // The right title icon opens the blacklist/delete menu.
        setTitle(true, "详细资料", R.drawable.nav_more);
        setRightLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showSelectItemDialog();
            }
        });
    }

    public static void actionStart(Context context, FriendBean friendBean) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("friendBean", friendBean);
        IntentUtil.intentToActivity(context, FriendInfoAct.class, bundle);
    }

    private void showSelectItemDialog() {
        if (selectItemDialog == null) {
            selectItemDialog = new SelectItemDialog(getActivity());
            selectItemDialog.setSelectItemClickListener(new SelectItemDialog.SelectItemClickListener() {
                @Override
                public void one(Dialog dialog) {
                    dialog.dismiss();
                    if (friendBean != null) {
                        // Option one closes the dialog and sends the blacklist request; on
                        // success, ALTER_IS_BLACK is posted with the account id so that
                        // onEventCallBack, where it receives the event, flips the stored isBlack
                        // flag.
                        friendInfoUtil.setBlack(friendBean.getAccountId(), new RequestCallBack() {
                            @Override
                            public void success(Object object) {
                                postEvent(MessageEvent.ALTER_IS_BLACK, friendBean.getAccountId());
                            }
                        });
                    }
                }

                @Override
                public void two(Dialog dialog) {
                    dialog.dismiss();
                    showDelDialog();
                }
            });
            selectItemDialog.setTextColor(R.color.colorFE5455, R.color.color0A0A0A);
        }
        // Labels are recomputed on every show: isBlack 1 offers removal from the blacklist, and
        // any other value offers adding to it.
        if (friendBean != null && friendBean.getIsBlack() == 1) {
            selectItemDialog.setText("移除黑名单", "删除好友");
        } else {
            selectItemDialog.setText("加入黑名单", "删除好友");
        }
        selectItemDialog.show();
    }

    private void showDelDialog() {
        if (delDialog == null) {
            delDialog = new SelectItemDialog(getActivity());
            // Only the second entry acts; tapping the first, which holds the warning text, does
            // nothing.
            delDialog.setSelectItemClickListener(new SelectItemDialog.SelectItemClickListener() {
                @Override
                public void one(Dialog dialog) {

                }

                @Override
                public void two(Dialog dialog) {
                    dialog.dismiss();
                    delFans();
                }
            });
            delDialog.setText("删除联系人，同时删除与该联系人的聊天记录", "删除联系人");
            delDialog.setTextColor(R.color.color999999, R.color.colorFE5455);
        }
        delDialog.show();
    }

    private void delFans() {
        if (friendBean == null) {
            return;
        }
        // Steps are chained: the conversation is removed only after the server deletion succeeds,
        // and the DEL_FRIEND event and finish happen only after that removal succeeds.
        friendInfoUtil.delFans(friendBean.getAccountId(), new RequestCallBack() {
            @Override
            public void success(Object object) {
                MyRongIMUtil.getInstance(getActivity())
                        .removePrivateConversation(String.valueOf(friendBean.getAccountId()),
                                new RequestCallBack() {
                                    @Override
                                    public void success(Object object) {
                                        postEvent(MessageEvent.DEL_FRIEND, friendBean.getAccountId());
                                        FriendInfoAct.this.finish();
                                    }
                                });
            }
        });
    }

    @OnClick({R.id.tv_alter_remark, R.id.tv_user_photo,R.id.btn_chat})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_alter_remark:
                break;
            case R.id.tv_user_photo:
                if (friendBean == null) {
                    showDataErrorToast();
                }
                break;
            case R.id.btn_chat:
                if (friendBean == null) {
                    showDataErrorToast();
                    break;
                }
                // Posts MY_DISSOLVE_GROUP before opening the private chat, which is titled by the
                // remark or, if there is none, the nickname.
                postEvent(MessageEvent.MY_DISSOLVE_GROUP);
                RongIM.getInstance().startConversation
                        (this, Conversation.ConversationType.PRIVATE,
                                String.valueOf(friendBean.getAccountId()),
                                friendBean.getRemark() == null ? friendBean.getNick() : friendBean.getRemark());
                break;
        }
    }

    @Override
    public void onEventCallBack(MessageEvent event) {
        super.onEventCallBack(event);
        if (event.getId() == MessageEvent.UPDATE_REMARK) {//更新备注
            // The UPDATE_REMARK payload is read as [Long friendId, String remark]; the casts throw
            // if the sender packs other types. Events for other accounts are ignored by the id
            // check.
            long friendId = (long) event.getMessage()[0];
            String remark = (String) event.getMessage()[1];
            if (friendBean != null && friendId == friendBean.getAccountId()) {
                friendBean.setRemark(remark);
                initViewData();
            }
        }
        if (event.getId() == MessageEvent.ALTER_IS_BLACK) {
            long accountId = (long) event.getMessage()[0];
            if (friendBean != null && accountId == friendBean.getAccountId()) {
                // Toggles rather than sets: 1 becomes 0 and any other value becomes 1, so each
                // ALTER_IS_BLACK event for this account flips the state once.
                friendBean.setIsBlack(friendBean.getIsBlack() == 1 ? 0 : 1);
            }
        }
    }
}
