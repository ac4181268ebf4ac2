/*
 * Shows a red envelope pop-up for a chat message. showDialog stores the message and its UI
 * wrapper, then fetches the packet detail through RedUtil. When the detail arrives, setUserInfo
 * fills in the sender, and showRedDialog uses the detail's description text to decide what happens
 * next: show this dialog, go straight to the private or group record screen, or only show a toast.
 * Tapping open sends the private or group receive request and moves to the record screen on
 * success. Throughout, the stored message's conversation type picks the private or group path. Any
 * other type does nothing on those paths.
 */
package com.jm.qingmishejiao.widget.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jm.api.util.RequestCallBack;
import com.jm.core.common.tools.base.DateUtil;
import com.jm.core.common.tools.base.SharedPreferencesTool;
import com.jm.qingmishejiao.R;
import com.jm.qingmishejiao.bean.RedDetailBean;
import com.jm.qingmishejiao.bean.UserData;
import com.jm.qingmishejiao.ui.radPacket.CheckGroupRedEnvelopeAct;
import com.jm.qingmishejiao.ui.radPacket.CheckPrivateRedEnvelopeAct;
import com.jm.qingmishejiao.ui.radPacket.util.RedUtil;
import com.jm.qingmishejiao.utils.GlideUtil;
import com.jm.qingmishejiao.utils.MoreClickUtils;
import com.jm.qingmishejiao.utils.rongMsg.RedEnvelopeMessage;

import io.rong.imkit.model.UIMessage;
import io.rong.imlib.model.Conversation;

/**
 * 红包弹窗
 */
public class RedEnvelopeDialog extends BaseCustomDialog implements View.OnClickListener {
    private ImageView ivHead;
    private TextView tvName;
    private TextView tvTip;
    private TextView tvContent;
    private ImageView ivOpen;
    private TextView tvRecord;
    private TextView tvName2;
    private TextView tvTip2;

    private SharedPreferencesTool sharedPreferencesUtil = null;
    private RedEnvelopeMessage redEnvelopeMessage;
    private UIMessage uiMessage;
    /**
     * Created once per dialog instance and reused for every request it makes.
     */
    private RedUtil redUtil = new RedUtil(getContext());

    public RedEnvelopeDialog(Context context) {
        super(context);
    }

    /**
     * Binds the views once. Only close, open and the record link take clicks.
     */
    @Override
    public void initDialogView(View contentView) {
        contentView.findViewById(R.id.iv_close).setOnClickListener(this);
        ivHead = (ImageView) contentView.findViewById(R.id.iv_head);
        tvName = (TextView) contentView.findViewById(R.id.tv_name);
        tvName2 = (TextView) contentView.findViewById(R.id.tv_name2);
        tvTip = (TextView) contentView.findViewById(R.id.tv_tip);
        tvTip2 = (TextView) contentView.findViewById(R.id.tv_tip2);
        tvContent = (TextView) contentView.findViewById(R.id.tv_content);
        ivOpen = (ImageView) contentView.findViewById(R.id.iv_open);
        tvRecord = (TextView) contentView.findViewById(R.id.tv_record);

        ivOpen.setOnClickListener(this);
        tvRecord.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // This relies on showDialog having set uiMessage and redEnvelopeMessage before any button
        // can be tapped.
        switch (v.getId()) {
            case R.id.iv_close:
                dismiss();
                break;
            case R.id.iv_open:
                // Taps reported by isFastDoubleClick are skipped, so repeated taps do not send a
                // second receive request.
                if (!MoreClickUtils.isFastDoubleClick()) {
                    if (uiMessage.getConversationType() == Conversation.ConversationType.PRIVATE) {
                        redUtil.requestRedReceiptOne(redEnvelopeMessage.getRedId(), new RequestCallBack() {
                            // Only success is handled here. It opens the private record screen for
                            // the packet and closes this dialog.
                            @Override
                            public void success(Object data) {
                                CheckPrivateRedEnvelopeAct.actionStart(getContext(),
                                        redEnvelopeMessage.getRedId());
                                dismiss();
                            }
                        });
                    } else if (uiMessage.getConversationType() == Conversation.ConversationType.GROUP) {
                        redUtil.requestReceiptFromGroup(redEnvelopeMessage.getRedId(), new RequestCallBack() {
                            // Same flow as the private case, but uses the group receive request
                            // and the group record screen.
                            @Override
                            public void success(Object data) {
                                CheckGroupRedEnvelopeAct.actionStart(getContext(),
                                        redEnvelopeMessage.getRedId());
                                dismiss();
                            }
                        });
                    }

                }
                break;
            case R.id.tv_record:
                // The record link opens the record screen that matches the conversation type, and
                // dismisses the dialog in every case.
                if (uiMessage.getConversationType() == Conversation.ConversationType.PRIVATE) {
                    CheckPrivateRedEnvelopeAct.actionStart(getContext(),
                            redEnvelopeMessage.getRedId());
                } else if (uiMessage.getConversationType() == Conversation.ConversationType.GROUP) {
                    CheckGroupRedEnvelopeAct.actionStart(getContext(),
                            redEnvelopeMessage.getRedId());
                }
                dismiss();
                break;
        }
    }

    /**
     * tvTip is hidden first because showRedDialog only ever makes it visible for mode 1. Without
     * this, a reused dialog could keep the tip from an earlier packet. This method does not show
     * the dialog itself; showRedDialog decides whether it appears.
     */
    public void showDialog(RedEnvelopeMessage redEnvelopeMessage, UIMessage uiMessage) {
        this.redEnvelopeMessage = redEnvelopeMessage;
        this.uiMessage = uiMessage;
        tvTip.setVisibility(View.GONE);
        requestPrivateRedDetail(redEnvelopeMessage.getRedId(), uiMessage.getConversationType());
    }

    /**
     * Used for both private and group messages. The error data is also cast to RedDetailBean and
     * handled the same way as success, so its description still picks the branch in showRedDialog.
     */
    private void requestPrivateRedDetail(String redId, final Conversation.ConversationType conversationType) {
        redUtil.requestRedPrereadRed(redId, new RequestCallBack() {
            @Override
            public void success(Object data) {
                RedDetailBean bean = (RedDetailBean) data;
                setUserInfo(bean);
                showRedDialog(bean, conversationType);
            }

            @Override
            public void error(Object data) {
                super.error(data);
                RedDetailBean bean = (RedDetailBean) data;
                setUserInfo(bean);
                showRedDialog(bean, conversationType);
            }
        });
    }

    private void showRedDialog(RedDetailBean bean, Conversation.ConversationType conversationType) {
        // Mode 1 swaps tvName for tvName2, which has the same formatted nick, and shows tvTip.
        if (bean.getMode() == 1) {
            tvName2.setText(String.format(tvName2.getResources().getString(R.string.red_package_name_suffix), bean.getNick()));
            tvTip.setVisibility(View.VISIBLE);
            tvName2.setVisibility(View.VISIBLE);
            tvName.setVisibility(View.GONE);
        }
        // The branch is chosen by exact match on the description text. Cases that call show()
        // reveal the dialog. The rest only navigate or toast, so the dialog stays hidden. Any
        // unknown text falls to default.
        switch (bean.getDesc()) {
            case "可以打开":
                ivOpen.setVisibility(View.VISIBLE);
                // The record link is shown only when the packet's user id equals the current
                // user's id.
                if (bean.getUserId() == UserData.getInstance().getId()) {
                    tvRecord.setVisibility(View.VISIBLE);
                }
                show();
                break;
            // For an already received packet the dialog is never shown; the user goes straight to
            // the record screen.
            case "您已领取过了":
                if (conversationType == Conversation.ConversationType.PRIVATE) {
                    CheckPrivateRedEnvelopeAct.actionStart(getContext(), redEnvelopeMessage.getRedId());
                } else if (conversationType == Conversation.ConversationType.GROUP) {
                    CheckGroupRedEnvelopeAct.actionStart(getContext(), redEnvelopeMessage.getRedId());
                }
                break;
            case "手慢了，红包领完了":
                tvContent.setVisibility(View.GONE);
                tvTip2.setVisibility(View.VISIBLE);
                tvTip2.setTextSize(15);
                tvTip2.setText(bean.getDesc());
                tvRecord.setVisibility(View.VISIBLE);
                show();
                break;
            // When state is 2, a true flag is stored under "timeOut" plus the packet id in the
            // "RedEnvelopeId" preferences before moving to the record screen.
            case "这是你自己的红包":
                if (bean.getState() == 2) {
                    new SharedPreferencesTool(getContext(), "RedEnvelopeId")
                            .setParam("timeOut" + redEnvelopeMessage.getRedId(), true);
                }
                if (conversationType == Conversation.ConversationType.PRIVATE) {
                    CheckPrivateRedEnvelopeAct.actionStart(getContext(), redEnvelopeMessage.getRedId());
                } else if (conversationType == Conversation.ConversationType.GROUP) {
                    CheckGroupRedEnvelopeAct.actionStart(getContext(), redEnvelopeMessage.getRedId());
                }
                break;
            case "红包不存在":
                showToast(bean.getDesc());
                break;
            case "红包已超过24小时，如已领取，可在红包记录中查看":
                //特殊处理
                if (bean.getState() == 2) {
                    tvContent.setVisibility(View.GONE);
                    tvTip2.setVisibility(View.VISIBLE);
                    tvTip2.setTextSize(15);
                    tvTip2.setText(String.format(tvTip2.getResources().getString(R.string.red_package_system_expired), DateUtil.formatString2(bean.getRefundTime())));
                    new SharedPreferencesTool(getContext(), "RedEnvelopeId")
                            .setParam("timeOut" + redEnvelopeMessage.getRedId(), true);
                    show();
                } else {
                    if (conversationType == Conversation.ConversationType.PRIVATE) {
                        CheckPrivateRedEnvelopeAct.actionStart(getContext(), redEnvelopeMessage.getRedId());
                    } else if (conversationType == Conversation.ConversationType.GROUP) {
                        CheckGroupRedEnvelopeAct.actionStart(getContext(), redEnvelopeMessage.getRedId());
                    }
                }
                break;
            // Shows the description itself as the message, hides the greeting text, and offers the
            // record link.
            default:
                tvContent.setVisibility(View.GONE);
                tvTip2.setVisibility(View.VISIBLE);
                tvTip2.setTextSize(15);
                tvTip2.setText(bean.getDesc());
                tvRecord.setVisibility(View.VISIBLE);
                show();
                break;
        }
    }

    /**
     * Fills in the greeting text, avatar and sender name. It runs before showRedDialog, so the
     * dialog already has them when shown.
     */
    private void setUserInfo(RedDetailBean bean) {
        tvContent.setText(bean.getName());
        GlideUtil.loadImage(getContext(), bean.getAvatar(), ivHead);
        tvName.setText(String.format(tvName.getResources().getString(R.string.red_package_name_suffix), bean.getNick()));
    }

    @Override
    public int requestLayoutId() {
        return R.layout.dialog_red_envelope;
    }
}
