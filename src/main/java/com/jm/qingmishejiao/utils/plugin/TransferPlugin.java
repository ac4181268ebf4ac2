package com.jm.qingmishejiao.utils.plugin;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v4.app.Fragment;

import com.jm.qingmishejiao.R;
import com.jm.qingmishejiao.ui.message.act.TransferAct;

import io.rong.imkit.RongExtension;
import io.rong.imkit.plugin.IPluginModule;
import io.rong.imlib.model.Conversation;

/**
 * "+" 面板的转账: opens TransferAct to the other user of this private conversation; in other
 * conversations there is no one user to pay, so it does nothing.
 */
public class TransferPlugin implements IPluginModule {

    @Override
    public Drawable obtainDrawable(Context context) {
        return ContextCompat.getDrawable(context, R.drawable.take_money);
    }

    @Override
    public String obtainTitle(Context context) {
        return "转账";
    }

    @Override
    public void onClick(Fragment currentFragment, RongExtension extension) {
        if (extension.getConversationType() == Conversation.ConversationType.PRIVATE) {
            TransferAct.actionStart(extension.getContext(), extension.getTargetId());
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
