// Stand-in for RongCloud IM (io.rong.*), which no registry serves: in-memory service and UI kit.
package io.rong.imkit;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import io.rong.imkit.emoticon.IEmoticonTab;
import io.rong.imkit.plugin.IPluginModule;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;

import java.util.ArrayList;
import java.util.List;

/**
 * The conversation screen's input bar: an emoji toggle, the input box, a send button (sends the
 * text as a TextMessage) and a "+" toggle. "+" opens the plugins of every registered extension
 * module for this conversation type, in module order; the emoji toggle opens the modules'
 * emoticon tabs. Built in code, ids unset.
 */
public class RongExtension extends LinearLayout {
    private static final int PLUGINS_PER_ROW = 4;

    private final EditText inputEditText;
    private final Button emoticonToggle;
    private final Button pluginToggle;
    private final LinearLayout pluginPanel;
    private final LinearLayout emoticonPanel;
    private final LinearLayout emoticonTabBar;
    private final FrameLayout emoticonPage;

    private Fragment fragment;
    private Conversation.ConversationType conversationType;
    private String targetId;
    private final List<IExtensionModule> attachedModules = new ArrayList<>();
    private final List<IPluginModule> plugins = new ArrayList<>();
    private final List<IEmoticonTab> emoticonTabs = new ArrayList<>();
    private final List<View> emoticonPages = new ArrayList<>();

    public RongExtension(Context context) {
        this(context, null);
    }

    public RongExtension(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setBackgroundColor(0xFFF5F5F5);

        // The bar is built from plain widgets in code here, where the real kit inflates its own
        // layout resources, so looking up the kit's view ids on this bar finds nothing.
        LinearLayout inputBar = new LinearLayout(context);
        inputBar.setOrientation(HORIZONTAL);
        inputBar.setGravity(Gravity.CENTER_VERTICAL);
        emoticonToggle = new Button(context);
        emoticonToggle.setText("表情");
        inputEditText = new EditText(context);
        inputEditText.setMaxLines(4);
        Button send = new Button(context);
        send.setText("发送");
        pluginToggle = new Button(context);
        pluginToggle.setText("+");
        inputBar.addView(emoticonToggle, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        inputBar.addView(inputEditText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        inputBar.addView(send, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        inputBar.addView(pluginToggle, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(inputBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        pluginPanel = new LinearLayout(context);
        pluginPanel.setOrientation(VERTICAL);
        pluginPanel.setVisibility(GONE);
        addView(pluginPanel, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        emoticonPanel = new LinearLayout(context);
        emoticonPanel.setOrientation(VERTICAL);
        emoticonPanel.setVisibility(GONE);
        emoticonPage = new FrameLayout(context);
        emoticonTabBar = new LinearLayout(context);
        emoticonTabBar.setOrientation(HORIZONTAL);
        emoticonPanel.addView(emoticonPage, new LayoutParams(LayoutParams.MATCH_PARENT, dp(200)));
        emoticonPanel.addView(emoticonTabBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(emoticonPanel, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        send.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                sendText();
            }
        });
        pluginToggle.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean show = pluginPanel.getVisibility() != VISIBLE;
                collapseExtension();
                pluginPanel.setVisibility(show ? VISIBLE : GONE);
            }
        });
        emoticonToggle.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean show = emoticonPanel.getVisibility() != VISIBLE;
                collapseExtension();
                emoticonPanel.setVisibility(show ? VISIBLE : GONE);
            }
        });
    }

    private int dp(int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

    /** The fragment plugins get in onClick and that starts their activities. */
    public void setFragment(Fragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Attaches the registered extension modules and lays out their plugins and emoticon tabs for
     * this conversation.
     */
    public void setConversation(Conversation.ConversationType conversationType, String targetId) {
        this.conversationType = conversationType;
        this.targetId = targetId;
        detachModules();
        plugins.clear();
        emoticonTabs.clear();
        for (IExtensionModule module : RongExtensionManager.getInstance().getExtensionModules()) {
            module.onAttachedToExtension(this);
            attachedModules.add(module);
            List<IPluginModule> modulePlugins = module.getPluginModules(conversationType);
            if (modulePlugins != null) {
                plugins.addAll(modulePlugins);
            }
            List<IEmoticonTab> tabs = module.getEmoticonTabs();
            if (tabs != null) {
                emoticonTabs.addAll(tabs);
            }
        }
        layoutPlugins();
        layoutEmoticonTabs();
    }

    private void layoutPlugins() {
        pluginPanel.removeAllViews();
        LinearLayout row = null;
        for (int i = 0; i < plugins.size(); i++) {
            if (i % PLUGINS_PER_ROW == 0) {
                row = new LinearLayout(getContext());
                row.setOrientation(HORIZONTAL);
                pluginPanel.addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            }
            final IPluginModule plugin = plugins.get(i);
            LinearLayout button = new LinearLayout(getContext());
            button.setOrientation(VERTICAL);
            button.setGravity(Gravity.CENTER_HORIZONTAL);
            button.setPadding(0, dp(8), 0, dp(8));
            ImageView icon = new ImageView(getContext());
            icon.setImageDrawable(plugin.obtainDrawable(getContext()));
            TextView title = new TextView(getContext());
            title.setText(plugin.obtainTitle(getContext()));
            title.setGravity(Gravity.CENTER);
            button.addView(icon, new LayoutParams(dp(48), dp(48)));
            button.addView(title, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
            button.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    plugin.onClick(fragment, RongExtension.this);
                }
            });
            row.addView(button, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        if (row != null) {
            for (int i = plugins.size() % PLUGINS_PER_ROW; i > 0 && i < PLUGINS_PER_ROW; i++) {
                row.addView(new View(getContext()), new LayoutParams(0, 0, 1));
            }
        }
        pluginToggle.setVisibility(plugins.isEmpty() ? GONE : VISIBLE);
    }

    private void layoutEmoticonTabs() {
        emoticonTabBar.removeAllViews();
        emoticonPage.removeAllViews();
        emoticonPages.clear();
        for (int i = 0; i < emoticonTabs.size(); i++) {
            final int position = i;
            emoticonPages.add(null);
            ImageView tabIcon = new ImageView(getContext());
            tabIcon.setImageDrawable(emoticonTabs.get(i).obtainTabDrawable(getContext()));
            tabIcon.setPadding(dp(8), dp(4), dp(8), dp(4));
            tabIcon.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectEmoticonTab(position);
                }
            });
            emoticonTabBar.addView(tabIcon, new LayoutParams(dp(56), dp(40)));
        }
        emoticonToggle.setVisibility(emoticonTabs.isEmpty() ? GONE : VISIBLE);
        if (!emoticonTabs.isEmpty()) {
            selectEmoticonTab(0);
        }
    }

    private void selectEmoticonTab(int position) {
        View page = emoticonPages.get(position);
        if (page == null) {
            page = emoticonTabs.get(position).obtainTabPager(getContext());
            emoticonPages.set(position, page);
        }
        emoticonPage.removeAllViews();
        if (page != null) {
            if (page.getParent() != null) {
                ((android.view.ViewGroup) page.getParent()).removeView(page);
            }
            emoticonPage.addView(page, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT));
        }
        for (int i = 0; i < emoticonTabBar.getChildCount(); i++) {
            emoticonTabBar.getChildAt(i).setBackgroundColor(i == position ? 0xFFDDDDDD : 0);
        }
        emoticonTabs.get(position).onTableSelected(position);
    }

    private void sendText() {
        String text = inputEditText.getText().toString();
        if (TextUtils.isEmpty(text.trim()) || targetId == null) {
            return;
        }
        RongIM.getInstance().sendMessage(Message.obtain(targetId, conversationType, TextMessage.obtain(text)), null, null, null);
        inputEditText.setText("");
    }

    public Conversation.ConversationType getConversationType() {
        return conversationType;
    }

    public String getTargetId() {
        return targetId;
    }

    public EditText getInputEditText() {
        return inputEditText;
    }

    /** Hides the plugin and emoticon panels. */
    public void collapseExtension() {
        pluginPanel.setVisibility(GONE);
        emoticonPanel.setVisibility(GONE);
    }

    /**
     * Starts an activity for a plugin from the fragment; its result comes back to the plugin's
     * onActivityResult with the same requestCode (0..255).
     */
    public void startActivityForPluginResult(Intent intent, int requestCode, IPluginModule plugin) {
        int position = plugins.indexOf(plugin);
        if (position < 0 || fragment == null) {
            throw new IllegalArgumentException("plugin is not on this extension bar");
        }
        fragment.startActivityForResult(intent, ((position + 1) << 8) + (requestCode & 0xff));
    }

    /** Hands an activity result the fragment got to the plugin that asked for it. */
    public void onActivityPluginResult(int requestCode, int resultCode, Intent data) {
        int position = (requestCode >> 8) - 1;
        if (position >= 0 && position < plugins.size()) {
            plugins.get(position).onActivityResult(requestCode & 0xff, resultCode, data);
        }
    }

    /** Detaches the extension modules; the fragment calls it when its view goes away. */
    public void onDestroy() {
        detachModules();
    }

    private void detachModules() {
        for (IExtensionModule module : attachedModules) {
            module.onDetachedFromExtension();
        }
        attachedModules.clear();
    }
}
