/*
 * Supplies a star button for the conversation screen's multi-select mode. When tapped, it walks
 * the checked messages. For text, voice, image and sight messages, it casts the content to its
 * type and writes a log line naming that type.
 */
package com.jm.qingmishejiao.utils.rongIM;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.app.Fragment;
import android.util.Log;

import com.jm.qingmishejiao.R;

import io.rong.imkit.actions.IClickActions;
import io.rong.imkit.fragment.ConversationFragment;
import io.rong.imkit.fragment.ConversationListFragment;
import io.rong.imlib.model.Message;
import io.rong.message.ImageMessage;
import io.rong.message.SightMessage;
import io.rong.message.TextMessage;
import io.rong.message.VoiceMessage;

import java.util.List;

/**
 * 描述：收藏事件
 */
public class StarClickActions implements IClickActions {

    @Override
    public Drawable obtainDrawable(Context context) {
        return context.getResources().getDrawable(R.drawable.my_rc_select_multi_star);
    }

    @Override
    public void onClick(Fragment fragment) {
        // The fragment is cast to ConversationFragment, so this action works only when the kit
        // hands it that fragment type.
        List<Message> messages = ((ConversationFragment) fragment).getCheckedMessages();
        // A null or empty selection does nothing.
        if (messages != null && messages.size() > 0) {
            for (Message message : messages) {
                // Matching is by object name; messages of any other type are skipped without a log
                // line.
                switch (message.getObjectName()) {
                    case "RC:TxtMsg":
                        final TextMessage textMessage = (TextMessage) message.getContent();
                        Log.e(ConversationListFragment.TAG, "文字消息");
                        break;
                    case "RC:VcMsg":
                        final VoiceMessage voiceMessage = (VoiceMessage) message.getContent();
                        Log.e(ConversationListFragment.TAG, "语音消息");
                        break;
                    case "RC:ImgMsg":
                        final ImageMessage imageMessage = (ImageMessage) message.getContent();
                        Log.e(ConversationListFragment.TAG, "图片消息");
                        break;
                    case "RC:SightMsg":
                        final SightMessage sightMessage = (SightMessage) message.getContent();
                        Log.e(ConversationListFragment.TAG, "小视频消息");
                        break;
                }
            }
        }
    }
}
