/*
 * Gives a chat panel entry its icon and title and, when tapped, only posts a MY_CAMERA_PLUGIN
 * event on the default EventBus; whoever subscribes does the capture and sending, so this class
 * keeps no state.
 */
package com.jm.qingmishejiao.utils.plugin;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;

import com.jm.qingmishejiao.R;
import com.jm.qingmishejiao.config.MessageEvent;

import io.rong.imkit.RongExtension;
import io.rong.imkit.plugin.IPluginModule;

import org.greenrobot.eventbus.EventBus;

/**
 * "+" 面板的拍照: asks the chat screen (PrivateChatAct, on MY_CAMERA_PLUGIN) to take a picture,
 * which it then sends as an image message.
 */
public class MyCameraPlugin implements IPluginModule {

    @Override
    public Drawable obtainDrawable(Context context) {
        return ContextCompat.getDrawable(context, R.drawable.jbxq_icon_add_pto);
    }

    @Override
    public String obtainTitle(Context context) {
        return context.getString(R.string.mineinfo_act_dialog_camear);
    }

    @Override
    public void onClick(Fragment currentFragment, RongExtension extension) {
        // The event carries no conversation type or target id, and nothing from currentFragment or
        // extension is passed on, so the subscriber must already know which conversation it shows.
        EventBus.getDefault().post(new MessageEvent(MessageEvent.MY_CAMERA_PLUGIN));
    }

    /**
     * Nothing is started for a result here, so there is nothing to handle.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
