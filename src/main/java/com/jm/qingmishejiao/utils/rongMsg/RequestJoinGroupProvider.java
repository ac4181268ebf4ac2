/*
 * Renders the join-group request message in a RongIM conversation. The row shows the applicant's
 * nickname, a fixed "applied to join the group chat" text and a confirm button that opens the
 * review screen. newView inflates the row and stores its views in a ViewHolder tag. bindView fills
 * them from the message, taking the nickname from the "nick" entry of its map and showing it in
 * quotation marks. The list summary is always the fixed review label.
 */
package com.jm.qingmishejiao.utils.rongMsg;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jm.qingmishejiao.R;
import com.jm.qingmishejiao.ui.message.act.JoinGroupExamineSingleAct;

import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.IContainerItemProvider;

@ProviderTag(messageContent = RequestJoinGroupMessage.class, showPortrait = false, showSummaryWithName = false)
public class RequestJoinGroupProvider extends IContainerItemProvider.MessageProvider<RequestJoinGroupMessage> {
    @Override
    public void bindView(View v, int position, RequestJoinGroupMessage content, UIMessage uiMessage) {
        ViewHolder holder = (ViewHolder) v.getTag();
        TextView tvNick = holder.nick;
        TextView tvContent = holder.tvContent;
        TextView tvGoConfirm = holder.tvGoConfirm;
        TextView tvConfirmed = holder.tvConfirmed;
        tvNick.setText("“" + content.getMap().get("nick").toString() + "”");
        tvContent.setText("申请加入群聊 ");
        // Rows are recycled, so both visibilities are reset on every bind; here the confirm button
        // is always shown and the confirmed label always hidden.
        tvGoConfirm.setVisibility(View.VISIBLE);
        tvConfirmed.setVisibility(View.GONE);
        tvGoConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the bound message content to the review screen, using the clicked view's
                // context to start it.
                JoinGroupExamineSingleAct.actionStart(v.getContext(), content);
            }
        });

    }

    @Override
    public Spannable getContentSummary(RequestJoinGroupMessage data) {
        return new SpannableString("入群审核");
    }

    @Override
    public View newView(Context context, ViewGroup group) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_join_group_tip_msg, null);
        ViewHolder holder = new ViewHolder();
        holder.nick = view.findViewById(R.id.tv_nick);
        holder.tvContent = view.findViewById(R.id.tv_content);
        holder.tvGoConfirm = view.findViewById(R.id.tv_go_confirm);
        holder.tvConfirmed = view.findViewById(R.id.tv_confirmed);
        view.setTag(holder);
        return view;
    }

    /**
     * Tapping the row itself does nothing; only the confirm button reacts.
     */
    @Override
    public void onItemClick(View view, int i, RequestJoinGroupMessage requestJoinGroupMessage, UIMessage uiMessage) {

    }

    /**
     * Caches the four views found in newView for reuse in bindView.
     */
    class ViewHolder {
        TextView nick;
        TextView tvContent;
        TextView tvGoConfirm;
        TextView tvConfirmed;
    }
}
