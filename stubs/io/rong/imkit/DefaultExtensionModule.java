// Stand-in for RongCloud IM (io.rong.*), which no registry serves: in-memory service and UI kit.
package io.rong.imkit;

import android.widget.EditText;

import io.rong.imkit.emoticon.EmojiTab;
import io.rong.imkit.emoticon.IEmojiItemClickListener;
import io.rong.imkit.emoticon.IEmoticonTab;
import io.rong.imkit.plugin.IPluginModule;
import io.rong.imkit.plugin.ImagePlugin;
import io.rong.imkit.widget.provider.FilePlugin;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

import java.util.ArrayList;
import java.util.List;

/**
 * The module RongIM.init registers first: the picture and file plugins and the emoji tab, whose
 * emoji go into (and delete key deletes from) the input box of the attached extension bar.
 */
public class DefaultExtensionModule implements IExtensionModule {
    private EditText editText;

    @Override
    public void onInit(String appKey) {
    }

    @Override
    public void onConnect(String token) {
    }

    @Override
    public void onAttachedToExtension(RongExtension extension) {
        editText = extension.getInputEditText();
    }

    @Override
    public void onDetachedFromExtension() {
        editText = null;
    }

    @Override
    public void onReceivedMessage(Message message) {
    }

    @Override
    public List<IPluginModule> getPluginModules(Conversation.ConversationType conversationType) {
        List<IPluginModule> plugins = new ArrayList<>();
        plugins.add(new ImagePlugin());
        plugins.add(new FilePlugin());
        return plugins;
    }

    @Override
    public List<IEmoticonTab> getEmoticonTabs() {
        EmojiTab emojiTab = new EmojiTab();
        emojiTab.setOnItemClickListener(new IEmojiItemClickListener() {
            @Override
            public void onEmojiClick(String emoji) {
                if (editText != null) {
                    int start = Math.max(editText.getSelectionStart(), 0);
                    int end = Math.max(editText.getSelectionEnd(), 0);
                    editText.getText().replace(Math.min(start, end), Math.max(start, end), emoji);
                }
            }

            @Override
            public void onDeleteClick() {
                if (editText != null) {
                    int end = Math.max(editText.getSelectionEnd(), 0);
                    if (end > 0) {
                        int start = Character.isLowSurrogate(editText.getText().charAt(end - 1)) && end > 1 ? end - 2 : end - 1;
                        editText.getText().delete(start, end);
                    }
                }
            }
        });
        List<IEmoticonTab> tabs = new ArrayList<>();
        tabs.add(emojiTab);
        return tabs;
    }

    @Override
    public void onDisconnect() {
    }
}
