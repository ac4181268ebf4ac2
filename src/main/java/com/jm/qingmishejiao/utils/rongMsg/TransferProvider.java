/*
 * Renders a transfer message as a left or right bubble in a RongIM chat and tracks whether each
 * transfer has been received. bindView stores true under the transfer id in the "TransferId"
 * preferences when the message status is 2. It then shows the right bubble for messages this
 * device sent and the left bubble otherwise. showRightLayoutView and showLeftLayoutView read the
 * stored flag to choose the used or unused background and text. If the flag was not set at bind
 * time, the same show method runs again 200 ms later, and tapping a row opens the transfer screen.
 */
package com.jm.qingmishejiao.utils.rongMsg;

import android.content.Context;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jm.core.common.tools.base.SharedPreferencesTool;
import com.jm.core.common.tools.num.DoubleUtil;
import com.jm.qingmishejiao.R;
import com.jm.qingmishejiao.ui.message.act.TransferMsgAct;
import com.jm.qingmishejiao.utils.MoreClickUtils;

import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.model.Message;

@ProviderTag(messageContent = TransferMessage.class)
public class TransferProvider extends IContainerItemProvider.MessageProvider<TransferMessage> {
    @Override
    public void bindView(View v, int position, TransferMessage res, UIMessage uiMessage) {
        ViewHolder holder = (ViewHolder) v.getTag();
        // Records which message this recycled row now shows; the delayed runnables compare against
        // it so they skip rows that were rebound to another message.
        holder.boundRes = res;
        final SharedPreferencesTool sp = new SharedPreferencesTool(v.getContext(), "TransferId");
        // Persisting status 2 means later binds of the same transfer id show it as used, even from
        // a message object whose status is lower.
        if (res.getStatus()==2) {
            sp.setParam(res.getTransferId(), true);
        }
        // This read only decides whether the delayed recheck is scheduled; the show methods read
        // the flag again themselves.
        boolean isUsed = (boolean) sp.getParam(res.getTransferId(), false);
        if (uiMessage.getMessageDirection() == Message.MessageDirection.SEND) {//自己发出消息
            holder.rlRight.setVisibility(View.VISIBLE);
            holder.rlLeft.setVisibility(View.GONE);
            // The amount is formatted by DoubleUtil before display.
            holder.tvMoneyRight.setText(DoubleUtil.toFormatString(res.getMoney()));
            showRightLayoutView(sp, holder, res, uiMessage.getSenderUserId());
            if (!isUsed) {//当前领取id如果没有领取,则延时检查更新领取状态
                final ViewHolder finalHolder = holder;
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        // Reference comparison: any later bindView on the same holder replaces
                        // boundRes, so this stale update is dropped.
                        if (finalHolder.boundRes != res) {
                            return;
                        }
                        showRightLayoutView(sp, finalHolder, res, uiMessage.getSenderUserId());
                    }
                }, 200);
            }
        } else {//别人发来的消息
            holder.rlRight.setVisibility(View.GONE);
            holder.rlLeft.setVisibility(View.VISIBLE);
            holder.tvMoneyLeft.setText(DoubleUtil.toFormatString(res.getMoney()));
            showLeftLayoutView(sp, holder, res, uiMessage.getSenderUserId());
            if (!isUsed) {
                final ViewHolder finalHolder1 = holder;
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        if (finalHolder1.boundRes != res) {
                            return;
                        }
                        showLeftLayoutView(sp, finalHolder1, res, uiMessage.getSenderUserId());
                    }
                }, 200);
            }
        }
    }

    /**
     * The stored flag drives both the background and the text; when it is set, the in-memory
     * message status also becomes 2, so the message reports received afterwards.
     */
    private void showRightLayoutView(SharedPreferencesTool sp, ViewHolder holder, TransferMessage res, String senderUserId) {
        boolean isUsed = (boolean) sp.getParam(res.getTransferId(), false);
        if (isUsed) {
            holder.rlRight.setBackgroundResource(R.drawable.hb_r_used);
            setReceivedType(res, senderUserId, holder.tvRight);
            res.setStatus(2);
        } else {
            holder.rlRight.setBackgroundResource(R.drawable.hb_r_bg);
            // Unused transfers name the payee, taken from getGetName.
            holder.tvRight.setText("转账给"+res.getGetName()+"用户");
        }

    }

    private void showLeftLayoutView(SharedPreferencesTool sp, ViewHolder holder, TransferMessage res, String senderUserId) {
        boolean isUsed = (boolean) sp.getParam(res.getTransferId(), false);
        if (isUsed) {
            holder.rlLeft.setBackgroundResource(R.drawable.hb_l_used);
            setReceivedType(res, senderUserId, holder.tvLeft);
            res.setStatus(2);
        } else {
            holder.rlLeft.setBackgroundResource(R.drawable.hb_l_bg);
            holder.tvLeft.setText("转账给"+res.getGetName()+"用户");
        }

    }

    //设置领取类型
    private void setReceivedType(TransferMessage res, String senderUserId, TextView textView) {
        // When the payer sent the message the text reads "已被领取", otherwise "已收钱"; for example,
        // payer id "7" with sender "7" gives the first text.
        if (res.getPayUserId().equals(senderUserId)) {
            textView.setText("已被领取");
        } else {
            textView.setText("已收钱");
        }
    }

    @Override
    public Spannable getContentSummary(TransferMessage res) {
        // Every transfer shows the same fixed summary in the conversation list.
        return new SpannableString("[华通转账]");
    }

    @Override
    public void onItemClick(View view, int i, TransferMessage transferMessage, UIMessage uiMessage) {
        // Fast repeated taps are ignored, so the transfer screen opens only once per burst of
        // clicks.
        if (!MoreClickUtils.isFastDoubleClick()){
            TransferMsgAct.actionStart(view.getContext(),transferMessage);
        }
    }

    @Override
    public View newView(Context context, ViewGroup group) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_transfer, null);
        ViewHolder holder = new ViewHolder();
        holder.rlLeft = (LinearLayout) view.findViewById(R.id.rl_left);
        holder.rlRight = (LinearLayout) view.findViewById(R.id.rl_right);
        holder.tvLeft = view.findViewById(R.id.tv_name_left);
        holder.tvRight = view.findViewById(R.id.tv_name_right);
        holder.tvMoneyLeft = view.findViewById(R.id.tv_money_left);
        holder.tvMoneyRight = view.findViewById(R.id.tv_money_right);
        view.setTag(holder);
        return view;
    }

    /**
     * boundRes is the only field not taken from the layout; it links the row to the message last
     * bound to it.
     */
    class ViewHolder {
        LinearLayout rlLeft;
        LinearLayout rlRight;
        TextView tvLeft;
        TextView tvRight;
        TextView tvMoneyLeft;
        TextView tvMoneyRight;
        TransferMessage boundRes;
    }
}
