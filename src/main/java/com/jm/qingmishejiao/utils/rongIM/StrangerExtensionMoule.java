/*
 * Replaces the default extension module's plugin list with one chosen per conversation type, by
 * extending DefaultExtensionModule and overriding only getPluginModules. Each call builds a new
 * ArrayList and new plugin objects, so no list or plugin is shared between calls.
 */
package com.jm.qingmishejiao.utils.rongIM;

import com.jm.qingmishejiao.utils.plugin.MyCameraPlugin;
import com.jm.qingmishejiao.utils.plugin.MyRedEnvelopePlugin;
import com.jm.qingmishejiao.utils.plugin.TransferPlugin;

import io.rong.callkit.AudioPlugin;
import io.rong.callkit.VideoPlugin;
import io.rong.imkit.DefaultExtensionModule;
import io.rong.imkit.plugin.DefaultLocationPlugin;
import io.rong.imkit.plugin.IPluginModule;
import io.rong.imkit.plugin.ImagePlugin;
import io.rong.imkit.widget.provider.FilePlugin;
import io.rong.imlib.model.Conversation;
import io.rong.sight.SightPlugin;

import java.util.ArrayList;
import java.util.List;

/**
 * Only private chats get the video and audio call plugins and transfer; every other conversation
 * type, including null, gets image, sight, location, file and red envelope.
 */
public class StrangerExtensionMoule extends DefaultExtensionModule {


    /**
     * The first four entries are image, sight, location and file, in that order, in both branches.
     * Only the tail differs, so a private chat gets seven entries and any other type gets five.
     */
    @Override
    public List<IPluginModule> getPluginModules(Conversation.ConversationType conversationType) {
        List<IPluginModule> pluginModules = new ArrayList<>();
        IPluginModule image = new ImagePlugin();
        IPluginModule sight = new SightPlugin();
        MyCameraPlugin cameraPlugin = new MyCameraPlugin();
        FilePlugin file = new FilePlugin();
        MyRedEnvelopePlugin myRedEnvelopePlugin = new MyRedEnvelopePlugin();
        TransferPlugin transferPlugin = new TransferPlugin();
        IPluginModule location = new DefaultLocationPlugin();
        AudioPlugin audioPlugin = new AudioPlugin();
        VideoPlugin videoPlugin = new VideoPlugin();
        // The constant is on the left of ==, so a null conversationType fails the test instead of
        // throwing.
        if (Conversation.ConversationType.PRIVATE == conversationType) {
            pluginModules.add(image);
            pluginModules.add(sight);
            pluginModules.add(location);
            pluginModules.add(file);
            pluginModules.add(videoPlugin);
            pluginModules.add(audioPlugin);
            pluginModules.add(transferPlugin);
        } else {
            pluginModules.add(image);
            pluginModules.add(sight);
            pluginModules.add(location);
            pluginModules.add(file);
            pluginModules.add(myRedEnvelopePlugin);
        }
        return pluginModules;
    }
}
