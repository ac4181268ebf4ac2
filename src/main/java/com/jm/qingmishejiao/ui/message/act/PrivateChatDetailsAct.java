/*
 * Shows the settings for one private conversation with a single peer, whose id arrives as the long
 * "userId" in the launch bundle. initViewAndUtil reads that id and builds the confirmation dialog.
 * initNetLink then calls initData, which starts three independent asynchronous requests: the
 * peer's avatar and nickname from the app server, and the pinned and muted states from the RongIM
 * SDK. isTop and isHint hold the last state the SDK reported or confirmed, and the click handler
 * reads them to decide which opposite state to request. Every SDK call uses the PRIVATE
 * conversation type with the peer id written as a decimal string.
 */
package com.jm.qingmishejiao.ui.message.act;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jm.api.util.IntentUtil;
import com.jm.api.util.RequestCallBack;
import com.jm.api.widget.MySpecificDialog;
import com.jm.core.common.widget.imageview.CircleImageView;
import com.jm.qingmishejiao.R;
import com.jm.qingmishejiao.base.MyTitleBarActivity;
import com.jm.qingmishejiao.bean.MainUserInfoBean;
import com.jm.qingmishejiao.bean.SelectFriendListBean;
import com.jm.qingmishejiao.ui.message.util.XPFansModuleUtil;
import com.jm.qingmishejiao.ui.mine.act.ReportAct;
import com.jm.qingmishejiao.ui.mine.util.PersonalHomeUtil;
import com.jm.qingmishejiao.utils.GlideUtil;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

/**
 * 私聊会话设置
 */
public class PrivateChatDetailsAct extends MyTitleBarActivity {
    private Intent intent;
    private Bundle bundle;
    /**
     * Peer user id, turned into the RongIM target id with String.valueOf in every conversation
     * call made here.
     */
    private long userId;
    /**
     * True while this conversation is muted. It is set from the SDK status in initData and flipped
     * only after a successful change.
     */
    private boolean isHint = false; //免打扰
    /**
     * True while this conversation is pinned. It is set from the fetched conversation and flipped
     * only after a successful change.
     */
    private boolean isTop = false; //置顶
    private SelectFriendListBean friendDataBean;
    private XPFansModuleUtil xpFansModuleUtil;
    private PersonalHomeUtil personalHomeUtil;
    @BindView(R.id.iv_head)
    CircleImageView ivHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.tv_is_top)
    TextView tvIsTop; //置顶
    @BindView(R.id.tv_is_hint)
    TextView tvIsHint; //免打扰
    @BindView(R.id.tv_clear_chat_record)
    TextView tvClearChatRecord; //清除聊天记录

    /**
     * Built once in initDialog and shown again on every tap of the clear-history row.
     */
    private MySpecificDialog deleteChatRecordDialog;

    @Override
    protected int layoutResID() {
        return R.layout.activity_private_chat_details;
    }

    @Override
    public void initViewAndUtil() {
        // The dialog callback reads userId only when the user confirms, so the id is always read
        // before any request uses it.
        initIntent();
        initDialog(); //清除聊天记录
        xpFansModuleUtil = new XPFansModuleUtil(this);
        personalHomeUtil = new PersonalHomeUtil(this);
    }

    /**
     * The left button only closes the dialog. The right button asks RongIM to clear this private
     * conversation's messages. The dialog is dismissed only on success; on failure a toast appears
     * and the dialog stays open, so the user can retry or cancel.
     */
    private void initDialog() {
        deleteChatRecordDialog = new MySpecificDialog.Builder(this)
                .strMessage("确定清除聊天记录？").strLeft("取消").strRight("确定")
                .myDialogCallBack(new MySpecificDialog.MyDialogCallBack() {
                    @Override
                    public void onLeftBtnFun(Dialog dialog) {
                        dialog.dismiss();
                    }
                    @Override
                    public void onRightBtnFun(final Dialog dialog) {
                        RongIM.getInstance().clearMessages(Conversation.ConversationType.PRIVATE, String.valueOf(userId), new RongIMClient.ResultCallback<Boolean>() {
                            @Override
                            public void onSuccess(Boolean aBoolean) {
                                showToast("清空聊天记录成功");
                                dialog.dismiss();
                            }

                            @Override
                            public void onError(RongIMClient.ErrorCode errorCode) {
                                showToast("清空聊天记录失败");
                            }
                        });
                    }
                })
                .buildDialog();
    }

    private void initIntent() {
        intent = getIntent();
        bundle = IntentUtil.getBundle(intent);
        // Reads the same key that actionStart writes. If the key is absent, Bundle.getLong yields
        // 0.
        userId = bundle.getLong("userId");
    }

    /**
     * The three requests run independently and may finish in any order. Each callback touches only
     * its own views and flag, so the order of replies does not matter.
     */
    private void initData() {
        //基本信息
        personalHomeUtil.httpGetMainInfo(userId, new RequestCallBack() {
            @Override
            public void success(Object result) {
                MainUserInfoBean userInfoBean = (MainUserInfoBean) result;
                // Avatar and nickname are each applied only when non-null. A missing field leaves
                // that view as the layout shows it.
                if (userInfoBean.getAvatar() != null)
                    GlideUtil.loadImage(PrivateChatDetailsAct.this,
                            userInfoBean.getAvatar(), ivHead);
                if (userInfoBean.getNick() != null)
                    tvName.setText(userInfoBean.getNick());

            }
        });

        //会话状态
        RongIM.getInstance().getConversation(Conversation.ConversationType.PRIVATE, String.valueOf(userId), new RongIMClient.ResultCallback<Conversation>() {
            @Override
            public void onSuccess(Conversation conversation) {
                // A null conversation leaves isTop at its current value, which is false on first
                // load, so the unselected icon is shown.
                if (conversation != null) {
                    isTop = conversation.isTop();
                }

                //置顶
                if (isTop) {
                    // setCompoundDrawables draws nothing useful without bounds. Sizing the
                    // drawable to its minimum width and height draws it at that size on the right
                    // of the label.
                    Drawable drawable = getResources().getDrawable(R.drawable.slxq_sel);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth()
                            , drawable.getMinimumHeight());
                    tvIsTop.setCompoundDrawables(null, null, drawable, null);
                } else {
                    Drawable drawable = getResources().getDrawable(R.drawable.slxq_unsel);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth()
                            , drawable.getMinimumHeight());
                    tvIsTop.setCompoundDrawables(null, null, drawable, null);
                }
            }

            // On error, isTop and the icon stay as they were.
            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {

            }
        });

        RongIM.getInstance().getConversationNotificationStatus(Conversation.ConversationType.PRIVATE, String.valueOf(userId), new RongIMClient.ResultCallback<Conversation.ConversationNotificationStatus>() {
            @Override
            public void onSuccess(Conversation.ConversationNotificationStatus conversationNotificationStatus) {
                // Only a status value of 1 counts as notifications on. Any other value sets
                // isHint, and the selected icon is shown.
                if (1 == conversationNotificationStatus.getValue())
                    isHint = false;
                else
                    isHint = true;

                //免打扰
                if (isHint) {
                    Drawable drawable = getResources().getDrawable(R.drawable.slxq_sel);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth()
                            , drawable.getMinimumHeight());
                    tvIsHint.setCompoundDrawables(null, null, drawable, null);
                } else {
                    Drawable drawable = getResources().getDrawable(R.drawable.slxq_unsel);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth()
                            , drawable.getMinimumHeight());
                    tvIsHint.setCompoundDrawables(null, null, drawable, null);
                }
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {

            }
        });


    }

    @Override
    public void initNetLink() {
        initData();
    }

    @Override
    protected void initTitle() {
        setTitle(true, getString(R.string.privatechatdetails_act_title));
    }

    /**
     * Starts this screen for the given peer. The id travels under the key that initIntent reads.
     */
    public static void actionStart(Context context, long userId) {
        Bundle bundle = new Bundle();
        bundle.putLong("userId", userId);
        IntentUtil.intentToActivity(context, PrivateChatDetailsAct.class, bundle);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated fields and the click handler after super.onCreate. The view fields
        // stay null until this runs.
        ButterKnife.bind(this);
    }

    /**
     * One handler serves all five rows. Each toggle branch requests the opposite of its stored
     * flag.
     */
    @OnClick({R.id.tv_report, R.id.tv_search, R.id.tv_is_top,
            R.id.tv_is_hint, R.id.tv_clear_chat_record})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            //搜索聊天记录
            case R.id.tv_search:
                // Opens the message search and passes the peer id as a string.
                SearchAct.actionStart(this, 1, String.valueOf(userId));
                break;
            //投诉
            case R.id.tv_report:
                ReportAct.actionStart(this, userId, ReportAct.REPORT_USER);
                break;
            //置顶会话
            case R.id.tv_is_top:
                // The flag changes only inside onSuccess, so it matches the last state the SDK
                // confirmed; a failed call leaves the flag and icon unchanged. For example, with
                // isTop false a tap sends true, and success shows 置顶成功, the selected icon and
                // isTop true. The next tap then takes this unpin branch.
                if (isTop) {
                    //取消置顶
                    RongIM.getInstance().setConversationToTop(Conversation.ConversationType.PRIVATE, String.valueOf(userId), false, new RongIMClient.ResultCallback<Boolean>() {
                        @Override
                        public void onSuccess(Boolean aBoolean) {
                            showToast(R.string.toast_cancel_top);
                            Drawable drawable = getResources().getDrawable(R.drawable.slxq_unsel);
                            drawable.setBounds(0, 0, drawable.getMinimumWidth()
                                    , drawable.getMinimumHeight());
                            tvIsTop.setCompoundDrawables(null, null, drawable, null);
                            isTop = false;
                        }

                        @Override
                        public void onError(RongIMClient.ErrorCode errorCode) {

                        }
                    });
                } else {
                    //置顶
                    RongIM.getInstance().setConversationToTop(Conversation.ConversationType.PRIVATE, String.valueOf(userId), true, new RongIMClient.ResultCallback<Boolean>() {
                        @Override
                        public void onSuccess(Boolean aBoolean) {
                            showToast("置顶成功");
                            Drawable drawable = getResources().getDrawable(R.drawable.slxq_sel);
                            drawable.setBounds(0, 0, drawable.getMinimumWidth()
                                    , drawable.getMinimumHeight());
                            tvIsTop.setCompoundDrawables(null, null, drawable, null);
                            isTop = true;
                        }

                        @Override
                        public void onError(RongIMClient.ErrorCode errorCode) {

                        }
                    });
                }

                break;
            //开启和取消会话 - 免打扰
            case R.id.tv_is_hint:
                // NOTIFY turns muting off and DO_NOT_DISTURB turns it on. As with pinning, isHint
                // and the icon change only when the SDK reports success.
                if (isHint) {
                    //取消免打扰
                    RongIM.getInstance().setConversationNotificationStatus(Conversation.ConversationType.PRIVATE, String.valueOf(userId), Conversation.ConversationNotificationStatus.NOTIFY, new RongIMClient.ResultCallback<Conversation.ConversationNotificationStatus>() {
                        @Override
                        public void onSuccess(Conversation.ConversationNotificationStatus conversationNotificationStatus) {
                            showToast(R.string.toast_close_not_disturb);
                            Drawable drawable = getResources().getDrawable(R.drawable.slxq_unsel);
                            drawable.setBounds(0, 0, drawable.getMinimumWidth()
                                    , drawable.getMinimumHeight());
                            tvIsHint.setCompoundDrawables(null, null, drawable, null);
                            isHint = false;
                        }

                        @Override
                        public void onError(RongIMClient.ErrorCode errorCode) {

                        }
                    });
                } else {
                    //开启免打扰
                    RongIM.getInstance().setConversationNotificationStatus(Conversation.ConversationType.PRIVATE, String.valueOf(userId), Conversation.ConversationNotificationStatus.DO_NOT_DISTURB, new RongIMClient.ResultCallback<Conversation.ConversationNotificationStatus>() {
                        @Override
                        public void onSuccess(Conversation.ConversationNotificationStatus conversationNotificationStatus) {
                            showToast(R.string.toast_opent_not_disturb);
                            Drawable drawable = getResources().getDrawable(R.drawable.slxq_sel);
                            drawable.setBounds(0, 0, drawable.getMinimumWidth()
                                    , drawable.getMinimumHeight());
                            tvIsHint.setCompoundDrawables(null, null, drawable, null);
                            isHint = true;
                        }

                        @Override
                        public void onError(RongIMClient.ErrorCode errorCode) {

                        }
                    });
                }
                break;
            //清除聊天记录
            case R.id.tv_clear_chat_record:
                // Nothing is cleared here. Clearing happens only when the dialog's right button is
                // pressed.
                deleteChatRecordDialog.show();
                break;
            default:
                break;
        }
    }

}
