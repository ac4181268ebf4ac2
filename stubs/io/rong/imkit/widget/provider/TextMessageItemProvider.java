// Stand-in for RongCloud IM (io.rong.*), which no registry serves: in-memory service and UI kit.
package io.rong.imkit.widget.provider;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;

import io.rong.imkit.RongContext;
import io.rong.imkit.RongIM;
import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.AutoLinkTextView;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;

/**
 * Text bubble: an AutoLinkTextView with id android.R.id.text1, blue with white text for the
 * user's own messages, light grey with black text for others'. A tapped link goes to the
 * conversation click listener's onMessageLinkClick, and is opened when that does not take it.
 */
@ProviderTag(messageContent = TextMessage.class, showReadState = true)
public class TextMessageItemProvider extends IContainerItemProvider.MessageProvider<TextMessage> {

    @Override
    public View newView(Context context, ViewGroup group) {
        AutoLinkTextView textView = new AutoLinkTextView(context);
        textView.setId(android.R.id.text1);
        int padding = dp(context, 10);
        textView.setPadding(padding, padding, padding, padding);
        textView.setMaxWidth(dp(context, 240));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        return textView;
    }

    @Override
    public void bindView(View v, int position, TextMessage content, final UIMessage message) {
        AutoLinkTextView textView = v.findViewById(android.R.id.text1);
        boolean send = message.getMessageDirection() == Message.MessageDirection.SEND;
        GradientDrawable bubble = new GradientDrawable();
        bubble.setCornerRadius(dp(v.getContext(), 8));
        bubble.setColor(send ? Color.parseColor("#3D7CF6") : Color.parseColor("#EEEEEE"));
        textView.setBackground(bubble);
        textView.setTextColor(send ? Color.WHITE : Color.BLACK);
        textView.setText(content.getContent());
        if (textView.getText() instanceof Spannable) {
            Spannable text = (Spannable) textView.getText();
            for (URLSpan span : text.getSpans(0, text.length(), URLSpan.class)) {
                final String link = span.getURL();
                int start = text.getSpanStart(span);
                int end = text.getSpanEnd(span);
                text.removeSpan(span);
                text.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        RongIM.ConversationClickListener listener = RongContext.getInstance().getConversationClickListener();
                        if (listener != null && listener.onMessageLinkClick(widget.getContext(), link, message)) {
                            return;
                        }
                        try {
                            widget.getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
                        } catch (ActivityNotFoundException ignored) {
                        }
                    }
                }, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
    }

    @Override
    public Spannable getContentSummary(TextMessage data) {
        return new SpannableString(data.getContent() == null ? "" : data.getContent());
    }

    @Override
    public void onItemClick(View view, int position, TextMessage content, UIMessage message) {
    }

    static int dp(Context context, int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }
}
