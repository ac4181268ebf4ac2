/*
 * Recolours the text of chat text messages after the superclass has bound them: white for messages
 * the local user sent and black for received ones. The tag registers it for TextMessage content
 * with read state shown.
 */
package com.jm.qingmishejiao.utils.xp;

import android.graphics.Color;
import android.view.View;

import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.AutoLinkTextView;
import io.rong.imkit.widget.provider.TextMessageItemProvider;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;

@ProviderTag(messageContent = TextMessage.class, showReadState = true)
public class MyTextMessageItemProvider extends TextMessageItemProvider {
    private AutoLinkTextView textView;

    @Override
    public void bindView(View view, int position, TextMessage content, UIMessage message) {
        super.bindView(view, position, content, message);
        // The view is looked up again on every bind because the same provider serves every row, so
        // the field only ever holds the most recently bound row's text view.
        this.textView = view.findViewById(android.R.id.text1);
        if (message.getMessageDirection() == Message.MessageDirection.SEND) {
            textView.setTextColor(Color.parseColor("#ffffff"));
        } else {
            textView.setTextColor(Color.parseColor("#000000"));
        }
    }

}
