/*
 * Shows PartyMsgMessage items in the chat list and handles taps on them. newView inflates the card
 * and stores a holder of its text views as the view tag. bindView fetches that holder from the
 * reused view and fills it in according to partyType. getContentSummary supplies the short
 * conversation-list text, and onItemClick opens a detail screen with the party id parsed as an
 * integer.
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
import com.jm.qingmishejiao.ui.meet.act.ActivityDetailsAct;
import com.jm.qingmishejiao.ui.meet.act.MeetDetailAct;

import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.IContainerItemProvider;

/**
 * PartyMsg  item provider
 */

@ProviderTag(messageContent = PartyMsgMessage.class)
public class PartyMsgProvider extends IContainerItemProvider.MessageProvider<PartyMsgMessage> {

    private Context context;

    public PartyMsgProvider(Context context) {
        this.context = context;
    }

    /**
     * Caches the findViewById results so that each bind can skip the lookups.
     */
    class ViewHolde {
        TextView tvName, tvTime, tvAddress, tvType;
    }

    @Override
    public void bindView(View view, int position, PartyMsgMessage content, UIMessage message) {
        ViewHolde holde = (ViewHolde) view.getTag();
        holde.tvName.setText(content.getPartyName());
        // Type 0 shows the address and hides the time, and type 1 does the reverse. For any other
        // type only the name is set, so visibility stays as the previous bind on this reused view
        // left it.
        if (content.getPartyType() == 0) {
            holde.tvTime.setVisibility(View.GONE);
            holde.tvAddress.setVisibility(View.VISIBLE);
            holde.tvAddress.setText("地址："+content.getPartyAddress());
            holde.tvType.setText("偶遇");
        } else if (content.getPartyType() == 1) {
            holde.tvAddress.setVisibility(View.GONE);
            holde.tvTime.setVisibility(View.VISIBLE);
            holde.tvTime.setText("时间："+content.getPartyTime());
            holde.tvType.setText("活动");
        }
    }

    @Override
    public Spannable getContentSummary(PartyMsgMessage data) {
        // Only type 0 gives "[偶遇]". Any other value, for example 1 or 5, gives "[活动]".
        SpannableString spannableString = new SpannableString("[" + (data.getPartyType() == 0 ? "偶遇" : "活动") + "]");
        return spannableString;
    }

    @Override
    public void onItemClick(View view, int position, PartyMsgMessage content, UIMessage message) {
        // Integer.valueOf throws NumberFormatException when partyId is null or not numeric. Type 0
        // opens MeetDetailAct and every other type opens ActivityDetailsAct.
        if (content.getPartyType() == 0) {
            MeetDetailAct.actionStart(view.getContext(), Integer.valueOf(content.getPartyId()));
        } else {
            ActivityDetailsAct.actionStart(view.getContext(), Integer.valueOf(content.getPartyId()));
        }
    }

    @Override
    public View newView(Context context, ViewGroup group) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_party_msg, null);
        ViewHolde holde = new ViewHolde();
        holde.tvName = view.findViewById(R.id.tv_name);
        holde.tvTime = view.findViewById(R.id.tv_time);
        holde.tvAddress = view.findViewById(R.id.tv_address);
        holde.tvType = view.findViewById(R.id.tv_type);
        view.setTag(holde);
        return view;
    }
}
