/*
 * Renders join-group tip messages in the chat. bindView fills the nick and a formatted text from
 * the JoinGroupTipMessage, then shows either the go-confirm or the confirmed label depending on
 * the message's state. Tapping go-confirm opens JoinGroupExamineAct for that message. newView
 * inflates the layout and caches the four text views in a ViewHolder tag.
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
import com.jm.qingmishejiao.ui.message.act.JoinGroupExamineAct;

import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.IContainerItemProvider;

/**
 * The two flags turn off the portrait beside the item and the sender name in front of the summary.
 */
@ProviderTag(messageContent = JoinGroupTipMessage.class, showPortrait = false, showSummaryWithName = false)
public class JoinGroupTipProvider extends IContainerItemProvider.MessageProvider<JoinGroupTipMessage> {

    class ViewHolder {
        TextView nick;
        TextView tvContent;
        TextView tvGoConfirm;
        TextView tvConfirmed;
    }

    @Override
    public void bindView(View v, int position, final JoinGroupTipMessage content, UIMessage message) {
        ViewHolder viewHolder = (ViewHolder) v.getTag();
        final TextView nick = viewHolder.nick;
        final TextView tvContent = viewHolder.tvContent;
        final TextView tvGoConfirm = viewHolder.tvGoConfirm;
        final TextView tvConfirmed = viewHolder.tvConfirmed;
        nick.setText(content.getNick() != null ? content.getNick() : "");
        // String.format fills the resource's placeholder with getNumber(). The format specifier in
        // text_group_is_join_content must accept the type that getNumber returns.
        tvContent.setText(String.format(v.getContext().getResources().getString(R.string.text_group_is_join_content), content.getNumber()));
        // Only state 0 shows go-confirm. Any other value, not just 1, counts as confirmed.
        if (content.getState() == 0) {
            tvGoConfirm.setVisibility(View.VISIBLE);
            tvConfirmed.setVisibility(View.GONE);
        } else {
            tvConfirmed.setVisibility(View.VISIBLE);
            tvGoConfirm.setVisibility(View.GONE);
        }
        // The listener is set again on every bind, even when the label is hidden. A reused row
        // therefore opens the screen for its current message, not an earlier one.
        tvGoConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // content is declared final in the signature so this anonymous listener can
                // capture it.
                JoinGroupExamineAct.actionStart(view.getContext(),content);
            }
        });
    }

    @Override
    public Spannable getContentSummary(JoinGroupTipMessage data) {
        return new SpannableString("入群审核");

    }

    /**
     * Row taps do nothing; only the go-confirm label reacts.
     */
    @Override
    public void onItemClick(View v, int position, JoinGroupTipMessage content, UIMessage message) {

    }

    @Override
    public View newView(Context context, ViewGroup viewGroup) {
        View v = LayoutInflater.from(context).inflate(R.layout.layout_join_group_tip_msg, null);
        ViewHolder viewHolder = new ViewHolder();
        viewHolder.nick = v.findViewById(R.id.tv_nick);
        viewHolder.tvContent = v.findViewById(R.id.tv_content);
        viewHolder.tvGoConfirm = v.findViewById(R.id.tv_go_confirm);
        viewHolder.tvConfirmed = v.findViewById(R.id.tv_confirmed);
        // Stores the holder so bindView can fetch it with getTag on each rebind.
        v.setTag(viewHolder);
        return v;
    }
}
