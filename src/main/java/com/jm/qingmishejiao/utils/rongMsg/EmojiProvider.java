/*
 * Displays animated emoji messages. newView inflates a layout with a left and a right ImageView
 * and keeps them in a ViewHolder tag. bindView shows the side that matches the message direction
 * and has Glide load the emoji URL as a GIF into it. Taps and long presses have empty handlers,
 * and the conversation list shows a fixed label.
 */
package com.jm.qingmishejiao.utils.rongMsg;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.jm.qingmishejiao.R;

import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.model.Message;

/**
 * 动态表情消息展示界面
 */
@ProviderTag(messageContent = EmojiMessage.class)
public class EmojiProvider extends IContainerItemProvider.MessageProvider<EmojiMessage> {


    @Override
    public void bindView(View v, int position, EmojiMessage content, UIMessage message) {
        ViewHolder viewHolder = (ViewHolder) v.getTag();
        // Sent messages use the right image and received ones the left. Both visibilities are
        // reset on each bind because the row may be reused.
        if (message.getMessageDirection() == Message.MessageDirection.SEND) {
            viewHolder.messageRight.setVisibility(View.VISIBLE);
            viewHolder.messageLeft.setVisibility(View.GONE);
            // String.valueOf turns a null URL into the text "null" rather than passing null to
            // Glide.
            String url = String.valueOf(content.getImgUrl());
            // asGif asks Glide for an animated GIF. DiskCacheStrategy.NONE skips the disk cache,
            // so a bind that misses the memory cache fetches the URL again.
            Glide.with(v.getContext())
                    .asGif()
                    .load(url)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .into(viewHolder.messageRight);

        } else {
            viewHolder.messageLeft.setVisibility(View.VISIBLE);
            viewHolder.messageRight.setVisibility(View.GONE);
            String url = String.valueOf(content.getImgUrl());
            Glide.with(v.getContext())
                    .asGif()
                    .load(url)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .into(viewHolder.messageLeft);
        }
    }

    @Override
    public Spannable getContentSummary(EmojiMessage data) {
        return new SpannableString("[动态表情]");

    }

    /**
     * Empty, so tapping an emoji row does nothing.
     */
    @Override
    public void onItemClick(View v, int position, EmojiMessage content, UIMessage message) {


    }

    @Override
    public View newView(Context context, ViewGroup viewGroup) {
        View v = LayoutInflater.from(context).inflate(R.layout.item_emoji_message, null);
        ViewHolder holder = new ViewHolder();
        holder.messageLeft = (ImageView) v.findViewById(R.id.iv_left);
        holder.messageRight = (ImageView) v.findViewById(R.id.iv_right);
        v.setTag(holder);
        return v;
    }

    /**
     * The empty body replaces whatever the base class does on a long press.
     */
    @Override
    public void onItemLongClick(View view, int position, EmojiMessage content, UIMessage message) {

    }

    /**
     * Caches both image views so bindView can switch sides without calling findViewById.
     */
    class ViewHolder {
        ImageView messageLeft;
        ImageView messageRight;
    }
}
