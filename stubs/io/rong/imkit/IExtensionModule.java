// Stand-in for RongCloud IM (io.rong.*), which no registry serves: in-memory service and UI kit.
package io.rong.imkit;

import io.rong.imkit.emoticon.IEmoticonTab;
import io.rong.imkit.plugin.IPluginModule;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

import java.util.List;

/**
 * Supplies the conversation screen's plugins and emoticon tabs, and hears of the kit's life:
 * onInit (RongIM.init, or registration after it), onConnect/onDisconnect, every received message,
 * and each conversation screen's extension bar attaching and going away.
 */
public interface IExtensionModule {
    void onInit(String appKey);

    void onConnect(String token);

    void onAttachedToExtension(RongExtension extension);

    void onDetachedFromExtension();

    void onReceivedMessage(Message message);

    List<IPluginModule> getPluginModules(Conversation.ConversationType conversationType);

    List<IEmoticonTab> getEmoticonTabs();

    void onDisconnect();
}
