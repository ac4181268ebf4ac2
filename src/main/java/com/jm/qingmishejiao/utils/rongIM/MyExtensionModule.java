/*
 * Extends the kit's default extension module to choose the chat input's plugin buttons by
 * conversation type. It also adds MyEmojiTab after the kit's own emoticon tabs. The lifecycle
 * overrides only call the base class. A sticker tap from the custom tab becomes a
 * MY_SEND_EMOJI_MESSAGE event on the default EventBus carrying the image URL string, and sending
 * is left to whatever subscribes.
 */
package com.jm.qingmishejiao.utils.rongIM;

import android.util.Log;

import com.jm.qingmishejiao.config.MessageEvent;
import com.jm.qingmishejiao.utils.plugin.MyCameraPlugin;
import com.jm.qingmishejiao.utils.plugin.MyRedEnvelopePlugin;
import com.jm.qingmishejiao.utils.plugin.TransferPlugin;

import io.rong.callkit.AudioPlugin;
import io.rong.callkit.VideoPlugin;
import io.rong.imkit.DefaultExtensionModule;
import io.rong.imkit.RongExtension;
import io.rong.imkit.emoticon.IEmojiItemClickListener;
import io.rong.imkit.emoticon.IEmoticonTab;
import io.rong.imkit.plugin.DefaultLocationPlugin;
import io.rong.imkit.plugin.IPluginModule;
import io.rong.imkit.plugin.ImagePlugin;
import io.rong.imkit.widget.provider.FilePlugin;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.sight.SightPlugin;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MyExtensionModule extends DefaultExtensionModule {
    @Override
    public void onInit(String appKey) {
        super.onInit(appKey);
    }

    @Override
    public void onDisconnect() {
        super.onDisconnect();
    }

    @Override
    public void onConnect(String token) {
        super.onConnect(token);
    }

    @Override
    public void onAttachedToExtension(RongExtension extension) {
        super.onAttachedToExtension(extension);
    }

    @Override
    public void onDetachedFromExtension() {
        super.onDetachedFromExtension();
    }

    @Override
    public void onReceivedMessage(Message message) {
        super.onReceivedMessage(message);
    }

    @Override
    public List<IPluginModule> getPluginModules(Conversation.ConversationType conversationType) {
        // Each call builds a fresh list with fresh plugin instances.
        List<IPluginModule> pluginModules = new ArrayList<>();
        ImagePlugin imagePlugin = new ImagePlugin();
        SightPlugin sightPlugin = new SightPlugin();
        MyCameraPlugin cameraPlugin = new MyCameraPlugin();
        FilePlugin filePlugin = new FilePlugin();
        MyRedEnvelopePlugin redEnvelopePlugin = new MyRedEnvelopePlugin();
        TransferPlugin transferPlugin = new TransferPlugin();
        DefaultLocationPlugin defaultLocationPlugin = new DefaultLocationPlugin();
        AudioPlugin audioPlugin = new AudioPlugin();
        VideoPlugin videoPlugin = new VideoPlugin();
        // Both branches add image, sight, location and file in that order. Groups then get the red
        // envelope plugin, and every other conversation type, private chats included, gets the
        // transfer plugin instead.
        if (conversationType == Conversation.ConversationType.GROUP) {
            pluginModules.add(imagePlugin);
            pluginModules.add(sightPlugin);
            pluginModules.add(defaultLocationPlugin);
            pluginModules.add(filePlugin);
            pluginModules.add(redEnvelopePlugin);
        } else {
            pluginModules.add(imagePlugin);
            pluginModules.add(sightPlugin);
            pluginModules.add(defaultLocationPlugin);
            pluginModules.add(filePlugin);
            pluginModules.add(transferPlugin);
        }
        return pluginModules;
    }

    @Override
    public List<IEmoticonTab> getEmoticonTabs() {
        MyEmojiTab myEmojiTab = new MyEmojiTab();
        // Tapping a sticker logs it and posts its URL as an event; the delete cell does nothing
        // here.
        myEmojiTab.setOnItemClickListener(new IEmojiItemClickListener() {
            @Override
            public void onEmojiClick(String emoji) {
                Log.e("TAG", "点击表情: " + emoji);
                EventBus.getDefault().post(new MessageEvent(MessageEvent.MY_SEND_EMOJI_MESSAGE, emoji));
            }

            @Override
            public void onDeleteClick() {
            }
        });
        // The kit's tabs are copied into a new list, so the custom tab is appended last without
        // altering the list the base class returned.
        List<IEmoticonTab> emoticonTabs = new ArrayList<>(super.getEmoticonTabs());
        emoticonTabs.add(myEmojiTab);
        return emoticonTabs;
    }
}
