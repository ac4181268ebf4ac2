/*
 * Renders the RongIM chat row for the tip shown when someone receives a red envelope, and records
 * claimed envelope ids. newView inflates the row and stores a ViewHolder in its tag. bindView
 * reads that holder and writes the envelope id as claimed into the "RedEnvelopeId" preferences
 * when the current user is the receiver, or is the sender in a private chat. It then picks one of
 * three texts by comparing the receiver and sender ids with the current user's id. Tips that
 * involve neither party are deleted soon after binding, and getContentSummary builds the matching
 * list text.
 */
package com.jm.qingmishejiao.utils.rongMsg;

import android.content.Context;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.jm.core.common.tools.base.SharedPreferencesTool;
import com.jm.qingmishejiao.R;
import com.jm.qingmishejiao.bean.UserData;

import io.rong.imkit.RongIM;
import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.model.Conversation;

@ProviderTag(messageContent = RedEnvelopeTipMessage.class, showPortrait=false, showSummaryWithName=false)
public class RedEnvelopeTipProvider extends IContainerItemProvider.MessageProvider<RedEnvelopeTipMessage> {

    @Override
    public void bindView(View v, int position, RedEnvelopeTipMessage content, UIMessage uiMessage) {
        // The holder was attached by newView, so bindView only works on rows that newView created.
        RedEnvelopeTipProvider.ViewHolder holder = (RedEnvelopeTipProvider.ViewHolder) v.getTag();
        holder.tvType.setText("红包");
        holder.ivType.setImageResource(R.drawable.redenvelope_small);
        // Entries are keyed by red envelope id with the value true; ids are compared as strings,
        // so the current user's numeric id is turned into a string with +"".
        final SharedPreferencesTool sp = new SharedPreferencesTool(v.getContext(), "RedEnvelopeId");
        // In a group chat, only the receiver's device records the claim from this tip; the
        // sender's device does not.
        if (content.getReceiveUserId().equals(UserData.getInstance().getId()+"")) {
            //自己领取了红包时，保存红包id为已领取
            sp.setParam(content.getRedId(),true);
        } else if (content.getSendUserId().equals(UserData.getInstance().getId()+"") && uiMessage.getConversationType() == Conversation.ConversationType.PRIVATE) {
            //单聊中，其他人领取自己红包时，也保存红包领取id为已领取
            sp.setParam(content.getRedId(),true);
        }
        // The receiver check runs first, so a tip where the user both sent and received the
        // envelope gets the "you received" text.
        if (content.getReceiveUserId().equals(UserData.getInstance().getId()+"")) {
            holder.name.setText(String.format(holder.name.getResources().getString(R.string.red_package_system_my_get),content.getSendUserName()));
        } else if (content.getSendUserId().equals(UserData.getInstance().getId()+"")) {
            holder.name.setText(String.format(holder.name.getResources().getString(R.string.red_package_system_other_get_my),content.getReceiveUserName()));
        } else {
            holder.name.setText(String.format(holder.name.getResources().getString(R.string.red_package_system_other_get),content.getReceiveUserName(),content.getSendUserName()));
            //与自己无关的领取消息，延迟后删除
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    RongIM.getInstance().deleteMessages(new int[]{uiMessage.getMessageId()});
                }
            }, 300);
        }
    }

    @Override
    public Spannable getContentSummary(RedEnvelopeTipMessage content) {
        // Uses the same three-way order as bindView, so the summary and the row text always agree
        // on who received the envelope.
        if (content.getReceiveUserId().equals(UserData.getInstance().getId()+"")) {
            return new SpannableString("你领取了" + content.getSendUserName() + "的红包");
        } else if (content.getSendUserId().equals(UserData.getInstance().getId()+"")) {
            return new SpannableString(content.getReceiveUserName() + "领取了您的红包");
        } else {
            return new SpannableString(content.getReceiveUserName() + "领取了" + content.getSendUserName() + "的红包");
        }
    }

    @Override
    public View newView(Context context, ViewGroup group) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_receive_red_envelope, null);
        RedEnvelopeTipProvider.ViewHolder holder = new RedEnvelopeTipProvider.ViewHolder();
        holder.name = (TextView) view.findViewById(R.id.tv_name);
        holder.tvType = (TextView) view.findViewById(R.id.tv_type);
        holder.ivType = (ImageView) view.findViewById(R.id.iv_type);
        view.setTag(holder);
        return view;
    }

    @Override
    public void onItemClick(View view, int i, RedEnvelopeTipMessage redEnvelopeMessage, UIMessage uiMessage) {

    }

    /**
     * Holds the three views found once in newView, so bindView does not search the layout on every
     * bind.
     */
    class ViewHolder {
        TextView name;//领取xx的红包
        TextView tvType;//提示类型：如红包、转账
        ImageView ivType;//图标


    }
}
