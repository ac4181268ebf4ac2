/*
 * Renders RedEnvelopeMessage items in the chat list. Sent messages use the right-hand bubble and
 * received ones use the left. Whether an envelope is claimed or expired is read from the
 * SharedPreferences file "RedEnvelopeId". bindView picks the side and styles the bubble, and if
 * the envelope was unclaimed it restyles once more 200 ms later. A tap opens RedEnvelopeDialog.
 * The holder built in newView is shared between bindView and the delayed callbacks through the
 * view tag.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jm.core.common.tools.base.ColorUtil;
import com.jm.core.common.tools.base.SharedPreferencesTool;
import com.jm.qingmishejiao.R;
import com.jm.qingmishejiao.utils.MoreClickUtils;
import com.jm.qingmishejiao.widget.dialog.RedEnvelopeDialog;

import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.model.Message;

@ProviderTag(messageContent = RedEnvelopeMessage.class)
public class RedEnvelopeProvider extends IContainerItemProvider.MessageProvider<RedEnvelopeMessage> {

    @Override
    public void bindView(View v, int position, final RedEnvelopeMessage content, UIMessage message) {
        // boundContent records which message this reused view is showing now, so that the delayed
        // callbacks can tell whether the view has since been rebound to another item.
        final ViewHolder viewHolder = (ViewHolder) v.getTag();
        viewHolder.boundContent = content;
        // In this file the key redId holds the claimed flag and the key "timeOut" + redId holds
        // the expired flag. Both default to false when absent.
        final SharedPreferencesTool sp = new SharedPreferencesTool(v.getContext(), "RedEnvelopeId");
        final boolean isUsed = (boolean) sp.getParam(content.getRedId(), false);
        if (message.getMessageDirection() == Message.MessageDirection.SEND) {
            viewHolder.rlRight.setVisibility(View.VISIBLE);
            viewHolder.rlLeft.setVisibility(View.GONE);
            viewHolder.tvRight.setText(content.getName());
            showRightLayoutView(sp, viewHolder, content);
            if (!isUsed) {
                // The style is re-read once after 200 ms, so a claimed flag saved in that interval
                // shows up without a new bind. Claimed envelopes need no recheck.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // This is a reference comparison, so the restyle is skipped whenever the
                        // holder now belongs to another message object.
                        if (viewHolder.boundContent == content)
                            showRightLayoutView(sp, viewHolder, content);
                    }
                }, 200);
            }
        } else {
            viewHolder.rlRight.setVisibility(View.GONE);
            viewHolder.rlLeft.setVisibility(View.VISIBLE);
            viewHolder.tvLeft.setText(content.getName());
            showLeftLayoutView(sp, viewHolder, content);
            if (!isUsed) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (viewHolder.boundContent == content)
                            showLeftLayoutView(sp, viewHolder, content);
                    }
                }, 200);
            }
        }

    }

    /**
     * Picks one of three looks for the sent bubble. Claimed shows "已领取" with the used background.
     * Unclaimed shows "领取红包" with the yellow text. Unclaimed and expired both use the used styling
     * with "红包已过期". For example, with redId "7", the flag "7" false and "timeOut7" true, the
     * expired look results, while "7" true wins over any timeout flag.
     */
    private void showRightLayoutView(SharedPreferencesTool sp, ViewHolder viewHolder, RedEnvelopeMessage content) {
        boolean isUsed = (boolean) sp.getParam(content.getRedId(), false);
        if (isUsed) {
            viewHolder.ivRight.setImageResource(R.drawable.redenvelope_ic);
            ColorUtil.setTextColor(viewHolder.tvRight, R.color.white);
            viewHolder.rlRight.setBackgroundResource(R.drawable.hb_r_used);
            viewHolder.tvStatusRight.setText("已领取");
        } else {
            viewHolder.ivRight.setImageResource(R.drawable.redenvelope_s);
            ColorUtil.setTextColor(viewHolder.tvRight, R.color.colorFEEF71);
            viewHolder.rlRight.setBackgroundResource(R.drawable.hb_r_bg);
            viewHolder.tvStatusRight.setText("领取红包");
        }
        // This runs after the if/else, so for an unclaimed envelope it overrides the "领取红包"
        // styling just applied.
        if ((boolean) sp.getParam("timeOut" + content.getRedId(), false) && !isUsed) {
            viewHolder.ivRight.setImageResource(R.drawable.redenvelope_ic);
            ColorUtil.setTextColor(viewHolder.tvRight, R.color.white);
            viewHolder.rlRight.setBackgroundResource(R.drawable.hb_r_used);
            viewHolder.tvStatusRight.setText("红包已过期");
        }
    }

    /**
     * Mirrors showRightLayoutView for the received bubble, with the same three states but using
     * the left-hand backgrounds and views.
     */
    private void showLeftLayoutView(SharedPreferencesTool sp, ViewHolder viewHolder, RedEnvelopeMessage content) {
        boolean isUsed = (boolean) sp.getParam(content.getRedId(), false);
        if (isUsed) {
            viewHolder.ivLeft.setImageResource(R.drawable.redenvelope_ic);
            ColorUtil.setTextColor(viewHolder.tvLeft, R.color.white);
            viewHolder.rlLeft.setBackgroundResource(R.drawable.hb_l_used);
            viewHolder.tvStatusLeft.setText("已领取");
        } else {
            viewHolder.ivLeft.setImageResource(R.drawable.redenvelope_s);
            ColorUtil.setTextColor(viewHolder.tvLeft, R.color.colorFEEF71);
            viewHolder.rlLeft.setBackgroundResource(R.drawable.hb_l_bg);
            viewHolder.tvStatusLeft.setText("领取红包");
        }
        if ((boolean) sp.getParam("timeOut" + content.getRedId(), false) && !isUsed) {
            viewHolder.ivLeft.setImageResource(R.drawable.redenvelope_ic);
            ColorUtil.setTextColor(viewHolder.tvLeft, R.color.white);
            viewHolder.rlLeft.setBackgroundResource(R.drawable.hb_l_used);
            viewHolder.tvStatusLeft.setText("红包已过期");
        }
    }

    @Override
    public Spannable getContentSummary(RedEnvelopeMessage data) {
        // String concatenation turns a null name into the text "null" after the prefix.
        Spannable spannable = new SpannableString("[红包]" + data.getName());
        return spannable;
    }


    @Override
    public void onItemClick(View view, int i, RedEnvelopeMessage content, UIMessage message) {
        // Fast repeated taps are ignored, so at most one dialog opens per burst of clicks.
        if (!MoreClickUtils.isFastDoubleClick()) {
            new RedEnvelopeDialog(view.getContext()).showDialog(content, message);
        }
    }


    @Override
    public View newView(Context context, ViewGroup viewGroup) {
        // The layout holds both bubbles, and bindView hides one of them.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_red_envelope, null);

        ViewHolder holder = new ViewHolder();
        holder.rlLeft = view.findViewById(R.id.rl_left);
        holder.rlRight = view.findViewById(R.id.rl_right);
        holder.tvLeft = view.findViewById(R.id.tv_name_left);
        holder.tvRight = view.findViewById(R.id.tv_name_right);
        holder.tvStatusLeft = view.findViewById(R.id.tv_status_left);
        holder.tvStatusRight = view.findViewById(R.id.tv_status_right);
        holder.llBgLeft = view.findViewById(R.id.ll_bg_left);
        holder.llBgRight = view.findViewById(R.id.ll_bg_right);
        holder.ivLeft = view.findViewById(R.id.iv_left);
        holder.ivRight = view.findViewById(R.id.iv_right);

        view.setTag(holder);
        return view;
    }

    class ViewHolder {
        LinearLayout rlLeft, rlRight, llBgLeft, llBgRight;
        TextView tvLeft, tvStatusLeft, tvRight, tvStatusRight;
        ImageView ivLeft, ivRight;
        /**
         * This is set on each bind and compared only by identity.
         */
        RedEnvelopeMessage boundContent;
    }
}
