/*
 * Gives a chat panel entry a fixed title and icon; a tap checks the conversation type and, for
 * groups only, starts the group red-envelope screen with the conversation's target id. It holds no
 * state and handles no activity results.
 */
package com.jm.qingmishejiao.utils.plugin;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v4.app.Fragment;

import com.jm.qingmishejiao.R;
import com.jm.qingmishejiao.ui.radPacket.SendGroupRedEnvelopeAct;

import io.rong.imkit.RongExtension;
import io.rong.imkit.plugin.IPluginModule;
import io.rong.imlib.model.Conversation;

/**
 * "+" 面板的红包: opens SendGroupRedEnvelopeAct for the group of this conversation. There is no
 * screen for private red envelopes, so in other conversations it does nothing.
 */
public class MyRedEnvelopePlugin implements IPluginModule {

    @Override
    public Drawable obtainDrawable(Context context) {
        return ContextCompat.getDrawable(context, R.drawable.redenvelope_small);
    }

    @Override
    public String obtainTitle(Context context) {
        return "红包";
    }

    @Override
    public void onClick(Fragment currentFragment, RongExtension extension) {
        // Private, system and any other conversation types fall through here with no feedback to
        // the user.
        if (extension.getConversationType() == Conversation.ConversationType.GROUP) {
            // In a group conversation the target id is the group id, so it is passed on unchanged
            // as a string.
            SendGroupRedEnvelopeAct.actionStart(extension.getContext(), extension.getTargetId());
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
