/*
 * Shows a confirmation dialog that previews who will receive a share and what is shared, then
 * sends it as Rong IM messages on confirm. The constructor stores the content type, the shared
 * object and the recipients, and chooses between a single-recipient header and an avatar grid. It
 * then fills the view before building the dialog around it, so that order must hold. The type
 * picks one of three branches (personal card, meet, activity) both for the preview and for the
 * message sent in sharedMessage(), and each branch checks that obj has the matching class. Confirm
 * sends one message per recipient and dismisses at once, and the outcomes arrive later as toasts.
 */
package com.jm.qingmishejiao.widget.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jm.core.common.tools.utils.LayoutManagerTool;
import com.jm.core.common.widget.adapter.listadapter.BaseRecyclerAdapter;
import com.jm.core.common.widget.adapter.viewholder.ViewHolder;
import com.jm.core.common.widget.dialog.MyCustomDialog;
import com.jm.core.common.widget.imageview.MyCircleImageView;
import com.jm.core.common.widget.scrollview.NoScrollRecyclerView;
import com.jm.qingmishejiao.R;
import com.jm.qingmishejiao.bean.ActivityBean;
import com.jm.qingmishejiao.bean.MainUserInfoBean;
import com.jm.qingmishejiao.bean.MeetBean;
import com.jm.qingmishejiao.bean.UserBean;
import com.jm.qingmishejiao.utils.GlideUtil;
import com.jm.qingmishejiao.utils.rongMsg.CardMsgMessage;
import com.jm.qingmishejiao.utils.rongMsg.PartyMsgMessage;
import com.jm.qingmishejiao.utils.xp.XPBaseUtil;

import io.rong.imkit.RongIM;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

import java.util.List;

/**
 * 分享到对话窗口
 */

public class ShareDialog extends XPBaseUtil implements View.OnClickListener {

    private MyCustomDialog dialog;

    /**
     * Stays true unless more than one recipient is passed. It chooses the avatar-and-nick header
     * over the avatar grid.
     */
    private boolean SINGLE = true;

    LinearLayout llSingle;

    MyCircleImageView ivHead;

    TextView tvName;

    LinearLayout llMany;

    LinearLayout llCard;

    LinearLayout llMeet;

    NoScrollRecyclerView rvHead;

    TextView tvCancel;

    TextView tvConfirm;

    TextView tvSharedCard;

    TextView tvParty;

    TextView tvContent;

    View view;

    public static final int SEND_CARD_USERS = 0x3aa;
    public static final int SEND_GROUP_CARD_USERS = 0x3d5;

    /**
     * Values of type. MEET and ACTIVIYT share the ll_meet preview block and the PartyMsgMessage
     * format, while CARE uses ll_card and CardMsgMessage.
     */
    public static final int CARE = 0;
    public static final int MEET = 1;
    public static final int ACTIVIYT = 2;
    private int type = CARE;

    private int state;

    /**
     * The shared item, expected to be a MainUserInfoBean, MeetBean or ActivityBean for CARE, MEET
     * and ACTIVIYT. Any other object leaves the preview unfilled and makes confirm send nothing.
     */
    Object obj;
    List<UserBean> shareBeans;

    public ShareDialog(Context context, int type, Object object, List<UserBean> list, int state) {
        super(context);
        this.type = type;
        this.obj = object;
        this.state = state;
        this.shareBeans = list;
        // list must be non-null and non-empty. An empty list also keeps SINGLE true, and initView
        // then reads index 0, which throws.
        if (list.size() > 1) {
            SINGLE = false;
        }
        initView();
        initDialog();
    }

    /**
     * Binds every view, wires cancel and confirm to this class's onClick, then fills the recipient
     * and content blocks.
     */
    private void initView() {
        view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_share, null);
        llSingle = view.findViewById(R.id.ll_single);
        ivHead = view.findViewById(R.id.iv_head);
        tvName = view.findViewById(R.id.tv_name);
        llMany = view.findViewById(R.id.ll_many);
        llCard = view.findViewById(R.id.ll_card);
        llMeet = view.findViewById(R.id.ll_meet);
        rvHead = view.findViewById(R.id.rv_head);
        tvSharedCard = view.findViewById(R.id.tv_shared_card);
        tvCancel = view.findViewById(R.id.tv_cancel);
        tvConfirm = view.findViewById(R.id.tv_confirm);
        tvParty = view.findViewById(R.id.tv_party);
        tvContent = view.findViewById(R.id.tv_content);
        tvCancel.setOnClickListener(this);
        tvConfirm.setOnClickListener(this);
        // Makes one of the two recipient blocks visible and leaves the other as the layout defines
        // it.
        if (SINGLE) {
            llSingle.setVisibility(View.VISIBLE);
            GlideUtil.loadImage(getActivity(), shareBeans.get(0).getAvatar(), ivHead);
            tvName.setText(shareBeans.get(0).getNick());
        } else {
            llMany.setVisibility(View.VISIBLE);
            initRecyclerView();
        }
        // An unknown type shows no content block here and sends nothing in sharedMessage(), though
        // confirm still dismisses.
        switch (type) {
            case CARE:
                llCard.setVisibility(View.VISIBLE);
                sharedPersonCard();
                break;
            case MEET:
                llMeet.setVisibility(View.VISIBLE);
                sharedMeet();
                break;
            case ACTIVIYT:
                llMeet.setVisibility(View.VISIBLE);
                shareActivity();
                break;
            default:
                break;
        }
    }

    private void initRecyclerView() {
        // Grid layout with five avatars per row.
        new LayoutManagerTool.Builder(getContext(), rvHead)
                .size(5)
                .build()
                .gridLayoutMgr();
        BaseRecyclerAdapter<UserBean> adapter = new BaseRecyclerAdapter<UserBean>(getContext(), R.layout.item_share_head, shareBeans) {
            @Override
            public void convert(ViewHolder holder, final UserBean bean, int position) {
                // Binds only the avatar. Nicknames appear only in the single-recipient header.
                GlideUtil.loadImage(ShareDialog.this.getActivity(), bean.getAvatar(), (ImageView) holder.getView(R.id.iv_head));
            }
        };
        rvHead.setAdapter(adapter);
    }

    private void initDialog() {
        // Centered and not set to close on outside taps, so it ends through cancel or confirm.
        dialog = new MyCustomDialog.Builder(getContext())
                .view(view)
                .gravity(MyCustomDialog.DialogGravity.CENTER)
                .isClickOutSide(false)
                .build();
    }

    public void showDialog() {
        dialog.show();
    }

    @Override
    public void onClick(View v) {
        // Confirm starts the sends and dismisses without waiting for them. The results show up
        // later through each message's callback.
        switch (v.getId()) {
            case R.id.tv_cancel:
                dialog.dismiss();
                break;
            case R.id.tv_confirm:
                sharedMessage();
                dialog.dismiss();
                break;
        }
    }

    /**
     * Each branch re-checks obj's class, so a mismatched object is skipped with no message and no
     * toast.
     */
    private void sharedMessage() {
        switch (type) {
            case CARE:
                if (null != obj && obj instanceof MainUserInfoBean) {
                    MainUserInfoBean infoBean = (MainUserInfoBean) obj;
                    // One message per recipient, addressed to the recipient's account id. It goes
                    // as a group message when isGroup() is true and as a private one otherwise.
                    // Each send shows its own toast on success or failure.
                    for (UserBean bean : shareBeans) {
                        // The card carries the shared user's account id, nick, number and avatar
                        // each time. Only the addressee changes per iteration.
                        CardMsgMessage cardMsgMessage = CardMsgMessage.obtain(String.valueOf(infoBean.getAccountId()), infoBean.getNick(), infoBean.getNo(), infoBean.getAvatar());
                        Message message = Message.obtain(String.valueOf(bean.getAccountId()), bean.isGroup() ? Conversation.ConversationType.GROUP : Conversation.ConversationType.PRIVATE, cardMsgMessage);
                        // The second argument is the push text for the card. Each recipient gets
                        // its own callback, so N recipients yield N toasts.
                        RongIM.getInstance().sendMessage(message, "个人名片", "", new IRongCallback.ISendMessageCallback() {
                            @Override
                            public void onAttached(Message message) {
                            }

                            @Override
                            public void onSuccess(Message message) {
                                showToast("发送名片成功");
                            }

                            @Override
                            public void onError(Message message, RongIMClient.ErrorCode errorCode) {
                                showToast("发送名片失败");
                            }
                        });
                    }
                }
                break;
            case MEET:
                if (null != obj && obj instanceof MeetBean) {
                    MeetBean meetBean = (MeetBean) obj;
                    for (UserBean bean : shareBeans) {
                        // Meet messages carry the meet id, 0, the creation time, the genre and the
                        // site. The activity branch passes 1 in the same position.
                        PartyMsgMessage partyMsgMessage = PartyMsgMessage.obtain(String.valueOf(meetBean.getId()), 0,
                                meetBean.getCreateTime(), meetBean.getGenre(), meetBean.getSite());
                        Message message = Message.obtain(String.valueOf(bean.getAccountId()), bean.isGroup() ? Conversation.ConversationType.GROUP : Conversation.ConversationType.PRIVATE, partyMsgMessage);
                        // Sent per recipient in the same way as the card branch, with its own push
                        // text and toasts.
                        RongIM.getInstance().sendMessage(message, "偶遇", "", new IRongCallback.ISendMessageCallback() {
                            @Override
                            public void onAttached(Message message) {
                            }

                            @Override
                            public void onSuccess(Message message) {
                                showToast("分享偶遇成功");
                            }

                            @Override
                            public void onError(Message message, RongIMClient.ErrorCode errorCode) {
                                showToast("分享偶遇失败");
                            }
                        });
                    }
                }
                break;
            case ACTIVIYT:
                if (null != obj && obj instanceof ActivityBean) {
                    ActivityBean activityBean = (ActivityBean) obj;
                    for (UserBean bean : shareBeans) {
                        PartyMsgMessage partyMsgMessage = PartyMsgMessage.obtain(String.valueOf(activityBean.getId()), 1,
                                activityBean.getTimeMin().substring(0,10) + "~" + activityBean.getTimeMax().substring(0,10), activityBean.getHeadline(), activityBean.getSite());
                        Message message = Message.obtain(String.valueOf(bean.getAccountId()), bean.isGroup() ? Conversation.ConversationType.GROUP : Conversation.ConversationType.PRIVATE, partyMsgMessage);
                        RongIM.getInstance().sendMessage(message, "活动", "", new IRongCallback.ISendMessageCallback() {
                            @Override
                            public void onAttached(Message message) {
                            }

                            @Override
                            public void onSuccess(Message message) {
                                showToast("分享活动成功");
                            }

                            @Override
                            public void onError(Message message, RongIMClient.ErrorCode errorCode) {
                                showToast("分享活动失败");
                            }
                        });
                    }
                }
                break;
        }
    }

    private void sharedPersonCard() {
        if (null != obj && obj instanceof MainUserInfoBean) {
            MainUserInfoBean infoBean = (MainUserInfoBean) obj;
            // The preview line is the card tag followed by the shared user's nick.
            tvSharedCard.setText("[个人名片]" + infoBean.getNick());
        }
    }

    private void sharedMeet() {
        if (null != obj && obj instanceof MeetBean) {
            MeetBean meetBean = (MeetBean) obj;
            // The meet preview puts the tag and genre on the first line and the site on the
            // second.
            tvParty.setText("[偶遇]" + meetBean.getGenre());
            tvContent.setText("地址：" + meetBean.getSite());
        }
    }

    private void shareActivity() {
        if (null != obj && obj instanceof ActivityBean) {
            ActivityBean activityBean = (ActivityBean) obj;
            tvParty.setText("[活动]" + activityBean.getHeadline());
            // Shows the first 16 characters of each bound joined by ~. Either string shorter than
            // 16 characters throws StringIndexOutOfBoundsException while the dialog is being
            // built.
            tvContent.setText("时间：" + activityBean.getTimeMin().substring(0,16) +
                    "~" + activityBean.getTimeMax().substring(0,16));
        }
    }
}
