/*
 * Renders personal card messages in the chat list. newView inflates one layout holding both a left
 * and a right card and caches their views in a ViewHolder stored as the view's tag. bindView shows
 * only the side that matches the message direction and fills it from the CardMsgMessage, and a tap
 * opens the card user's home page. The conversation list summary is a fixed label whatever the
 * card holds.
 */
package com.jm.qingmishejiao.utils.rongMsg;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jm.qingmishejiao.R;
import com.jm.qingmishejiao.ui.message.util.XPFansModuleUtil;
import com.jm.qingmishejiao.ui.mine.act.PersonalHomePageAct;
import com.jm.qingmishejiao.utils.GlideUtil;

import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.model.Message;

/**
 * 个人名片消息展示界面
 */
@ProviderTag(messageContent = CardMsgMessage.class)
public class CardMsgProvider extends IContainerItemProvider.MessageProvider<CardMsgMessage> {
    private final XPFansModuleUtil xpFansModuleUtil;
    private Context context;

    /**
     * Holds the views of both mirrored halves, so a reused row can switch sides without calling
     * findViewById again.
     */
    class ViewHolder {
        LinearLayout llLeft;
        ImageView ivHeadLeft;
        TextView tvNameLeft;
        TextView tvNoLeft;
        LinearLayout llRight;
        ImageView ivHeadRight;
        TextView tvNameRight;
        TextView tvNoRight;
        LinearLayout llBgLeft;
        LinearLayout llBgRight;
    }

    public CardMsgProvider(Context context) {
        this.context = context;
        xpFansModuleUtil = new XPFansModuleUtil(this.context);
    }

    @Override
    public void bindView(View v, int position, CardMsgMessage content, UIMessage message) {
        // The tag is set only in newView, so bindView depends on the view having come from
        // newView; any other view gives a null holder here.
        ViewHolder holder = (ViewHolder) v.getTag();
        /**
         * 消息方向，自己发送的
         */
        if (message.getMessageDirection() == Message.MessageDirection.SEND) {//消息方向 自己发送的
            // Both visibilities are set on every bind. A reused row last bound to a received card
            // would otherwise keep its left half showing as well.
            holder.llRight.setVisibility(View.VISIBLE);
            holder.llLeft.setVisibility(View.GONE);
            // The avatar loads with the bound view's own context rather than the context stored in
            // the constructor.
            GlideUtil.loadImage(v.getContext(), content.getCardUserHead(), holder.ivHeadRight); //用户头像
            holder.tvNameRight.setText(content.getCardUserName() != null ? content.getCardUserName() : ""); //用户名
            holder.tvNoRight.setText(content.getCardUserNo() != null ? content.getCardUserNo() : ""); //用户号
        } else {
            holder.llRight.setVisibility(View.GONE);
            holder.llLeft.setVisibility(View.VISIBLE);
            GlideUtil.loadImage(v.getContext(), content.getCardUserHead(), holder.ivHeadLeft); //用户头像
            holder.tvNameLeft.setText(content.getCardUserName() != null ? content.getCardUserName() : ""); //用户名
            holder.tvNoLeft.setText(content.getCardUserNo() != null ? content.getCardUserNo() : ""); //用户号
        }
    }

    @Override
    public Spannable getContentSummary(CardMsgMessage data) {
        return new SpannableString("[个人名片]");

    }

    @Override
    public void onItemClick(View v, int position, CardMsgMessage content, UIMessage message) {
        // Long.valueOf parses cardUserId, so the id must be a decimal number string. A null id or
        // text such as "abc" throws NumberFormatException.
        PersonalHomePageAct.actionStart(v.getContext(), Long.valueOf(content.getCardUserId()));
    }

    @Override
    public View newView(Context context, ViewGroup viewGroup) {
        // With a null parent, the root's layout attributes from the XML are not turned into layout
        // params.
        View v = LayoutInflater.from(context).inflate(R.layout.layout_card_msg, null);
        ViewHolder holder = new ViewHolder();
        holder.llLeft = v.findViewById(R.id.ll_left);
        holder.llBgLeft = v.findViewById(R.id.ll_bg_left);
        holder.ivHeadLeft = (ImageView) v.findViewById(R.id.iv_head_left);
        holder.tvNameLeft = (TextView) v.findViewById(R.id.tv_name_left);
        holder.tvNoLeft = v.findViewById(R.id.tv_no_left);
        holder.llRight = v.findViewById(R.id.ll_right);
        holder.llBgRight = v.findViewById(R.id.ll_bg_right);
        holder.ivHeadRight = (ImageView) v.findViewById(R.id.iv_head_right);
        holder.tvNameRight = v.findViewById(R.id.tv_name_right);
        holder.tvNoRight = v.findViewById(R.id.tv_no_right);
        // Stores the holder so every later bindView can fetch it with getTag.
        v.setTag(holder);
        return v;
    }
}
