// Stand-in for RongCloud IM (io.rong.*), which no registry serves: in-memory service and UI kit.
package io.rong.imkit.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.util.TypedValue;
import android.view.ContextMenu;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import io.rong.imkit.RongContext;
import io.rong.imkit.RongExtension;
import io.rong.imkit.RongIM;
import io.rong.imkit.actions.DeleteClickActions;
import io.rong.imkit.actions.IClickActions;
import io.rong.imkit.actions.OnMoreActionStateListener;
import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIConversation;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.userInfoCache.RongUserInfoManager;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.IMServer;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

/**
 * One conversation's screen: its messages, oldest at the top, each drawn by the provider
 * registered for its content class (senders' names above the bubbles unless the provider's tag
 * says showPortrait = false), and the RongExtension input bar. The conversation comes from the
 * uri (setUri, else the activity's intent data): rong://pkg/conversation/&lt;type&gt;?targetId=..
 * While the screen is resumed its unread count stays zero.
 * <p>
 * Taps and long presses go to the ConversationClickListener first, then to the provider; the
 * default long press menu offers "删除" and "更多", which enters the multi-select state: check
 * boxes, and in place of the input bar the buttons of getMoreClickActions().
 */
public class ConversationFragment extends Fragment {
    private static final String TAG = "ConversationFragment";
    private static final String ARG_URI = "rong_conversation_uri";
    private static final int VIEW_TYPES = 32;
    private static final int MENU_DELETE = 1;
    private static final int MENU_MORE = 2;

    private Uri uri;
    private Conversation.ConversationType conversationType;
    private String targetId;
    private ListView listView;
    private MessageAdapter adapter;
    private RongExtension extension;
    private LinearLayout moreActionBar;
    private boolean moreActionState;
    private OnMoreActionStateListener moreActionStateListener;
    private final Set<Integer> checkedIds = new HashSet<>();
    private final List<UIMessage> messages = new ArrayList<>();
    private UIMessage pressedMessage;
    private boolean resumed;

    private final StoreRefresh storeObserver = new StoreRefresh(new Runnable() {
        @Override
        public void run() {
            redraw();
        }
    });

    public void setUri(Uri uri) {
        this.uri = uri;
        if (!isAdded()) {
            Bundle args = getArguments() != null ? getArguments() : new Bundle();
            args.putParcelable(ARG_URI, uri);
            setArguments(args);
        }
    }

    public Uri getUri() {
        if (uri == null && getArguments() != null) {
            uri = getArguments().getParcelable(ARG_URI);
        }
        if (uri == null && getActivity() != null && getActivity().getIntent() != null) {
            uri = getActivity().getIntent().getData();
        }
        return uri;
    }

    public void setMoreActionStateListener(OnMoreActionStateListener listener) {
        moreActionStateListener = listener;
    }

    /** The multi-select bar's buttons; a subclass may add its own. */
    public List<IClickActions> getMoreClickActions() {
        List<IClickActions> actions = new ArrayList<>();
        actions.add(new DeleteClickActions());
        return actions;
    }

    /** The checked messages, in screen order (empty outside the multi-select state). */
    public List<Message> getCheckedMessages() {
        List<Message> checked = new ArrayList<>();
        for (UIMessage message : messages) {
            if (message.isChecked()) {
                checked.add(message.getMessage());
            }
        }
        return checked;
    }

    /** Leaves the multi-select state (unchecking everything) and shows the input bar again. */
    public void resetMoreActionState() {
        if (!moreActionState) {
            return;
        }
        moreActionState = false;
        checkedIds.clear();
        for (UIMessage message : messages) {
            message.setChecked(false);
        }
        if (moreActionBar != null) {
            moreActionBar.setVisibility(View.GONE);
            extension.setVisibility(View.VISIBLE);
            adapter.notifyDataSetChanged();
        }
        if (moreActionStateListener != null) {
            moreActionStateListener.onHiddenMoreActionLayout();
        }
    }

    private void showMoreActionLayout(UIMessage first) {
        moreActionState = true;
        checkedIds.clear();
        checkedIds.add(first.getMessageId());
        for (UIMessage message : messages) {
            message.setChecked(checkedIds.contains(message.getMessageId()));
        }
        moreActionBar.removeAllViews();
        for (final IClickActions action : getMoreClickActions()) {
            ImageView button = new ImageView(getActivity());
            button.setImageDrawable(action.obtainDrawable(getActivity()));
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    action.onClick(ConversationFragment.this);
                }
            });
            moreActionBar.addView(button, new LinearLayout.LayoutParams(0, dp(48), 1));
        }
        extension.collapseExtension();
        extension.setVisibility(View.GONE);
        moreActionBar.setVisibility(View.VISIBLE);
        adapter.notifyDataSetChanged();
        if (moreActionStateListener != null) {
            moreActionStateListener.onShownMoreActionLayout();
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = getActivity();
        Uri conversationUri = getUri();
        if (conversationUri != null && conversationUri.getLastPathSegment() != null) {
            try {
                conversationType = Conversation.ConversationType.valueOf(conversationUri.getLastPathSegment().toUpperCase(Locale.US));
            } catch (IllegalArgumentException e) {
                Log.e(TAG, "unknown conversation type in " + conversationUri);
            }
            targetId = conversationUri.getQueryParameter("targetId");
        }
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        listView = new ListView(context);
        listView.setDivider(null);
        listView.setStackFromBottom(true);
        listView.setTranscriptMode(AbsListView.TRANSCRIPT_MODE_ALWAYS_SCROLL);
        adapter = new MessageAdapter();
        listView.setAdapter(adapter);
        root.addView(listView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        moreActionBar = new LinearLayout(context);
        moreActionBar.setOrientation(LinearLayout.HORIZONTAL);
        moreActionBar.setBackgroundColor(Color.parseColor("#F5F5F5"));
        moreActionBar.setVisibility(View.GONE);
        root.addView(moreActionBar, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        extension = new RongExtension(context);
        extension.setFragment(this);
        if (conversationType != null && targetId != null) {
            extension.setConversation(conversationType, targetId);
        }
        root.addView(extension, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        IMServer.addObserver(storeObserver);
        refresh();
        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
        resumed = true;
        refresh();
    }

    @Override
    public void onPause() {
        resumed = false;
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        IMServer.removeObserver(storeObserver);
        extension.onDestroy();
        super.onDestroyView();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (extension != null) {
            extension.onActivityPluginResult(requestCode, resultCode, data);
        }
    }

    private void refresh() {
        storeObserver.run();
    }

    private void redraw() {
        if (adapter == null || conversationType == null || targetId == null) {
            return;
        }
        // Every store change reloads the whole message list of the conversation, where the real
        // kit loads history one page at a time and fetches older messages as the user scrolls up.
        RongIMClient.getInstance().getLatestMessages(conversationType, targetId, 0,
                new RongIMClient.ResultCallback<List<Message>>() {
                    @Override
                    public void onSuccess(List<Message> latest) {
                        show(latest);
                    }

                    @Override
                    public void onError(RongIMClient.ErrorCode errorCode) {
                        show(new ArrayList<Message>());
                    }
                });
        if (resumed) {
            RongIMClient.getInstance().clearMessagesUnreadStatus(conversationType, targetId, null);
        }
    }

    private void show(List<Message> newestFirst) {
        List<Message> ordered = new ArrayList<>(newestFirst);
        Collections.reverse(ordered);
        messages.clear();
        for (Message message : ordered) {
            UIMessage uiMessage = UIMessage.obtain(message);
            uiMessage.setChecked(moreActionState && checkedIds.contains(message.getMessageId()));
            messages.add(uiMessage);
        }
        adapter.notifyDataSetChanged();
    }

    private int dp(int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

    // ---------------------------------------------------------------- clicks

    @SuppressWarnings({"unchecked", "rawtypes"})
    private void onBubbleClick(View view, int position, UIMessage message, IContainerItemProvider.MessageProvider provider) {
        if (moreActionState) {
            toggleChecked(message);
            return;
        }
        RongIM.ConversationClickListener listener = RongContext.getInstance().getConversationClickListener();
        if (listener != null && listener.onMessageClick(view.getContext(), view, message)) {
            return;
        }
        if (provider != null) {
            provider.onItemClick(view, position, message.getContent(), message);
        }
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private void onBubbleLongClick(View view, int position, UIMessage message, IContainerItemProvider.MessageProvider provider) {
        if (moreActionState) {
            return;
        }
        RongIM.ConversationClickListener listener = RongContext.getInstance().getConversationClickListener();
        if (listener != null && listener.onMessageLongClick(view.getContext(), view, message)) {
            return;
        }
        pressedMessage = message;
        registerForContextMenu(view);
        if (provider != null) {
            provider.onItemLongClick(view, position, message.getContent(), message);
        } else {
            view.showContextMenu();
        }
    }

    private void toggleChecked(UIMessage message) {
        message.setChecked(!message.isChecked());
        if (message.isChecked()) {
            checkedIds.add(message.getMessageId());
        } else {
            checkedIds.remove(message.getMessageId());
        }
        adapter.notifyDataSetChanged();
    }

    private int menuGroup() {
        return System.identityHashCode(this);
    }

    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        if (pressedMessage == null) {
            return;
        }
        // The real kit's long press menu also offers items such as copy for text messages and
        // recall of one's own sent messages.
        menu.add(menuGroup(), MENU_DELETE, 0, "删除");
        menu.add(menuGroup(), MENU_MORE, 1, "更多");
    }

    @Override
    public boolean onContextItemSelected(MenuItem item) {
        if (item.getGroupId() != menuGroup() || pressedMessage == null) {
            return false;
        }
        UIMessage message = pressedMessage;
        pressedMessage = null;
        if (item.getItemId() == MENU_DELETE) {
            RongIM.getInstance().deleteMessages(new int[]{message.getMessageId()});
        } else if (item.getItemId() == MENU_MORE) {
            showMoreActionLayout(message);
        }
        return true;
    }

    private void onPortraitClick(View view, UIMessage message, boolean longClick) {
        RongIM.ConversationClickListener listener = RongContext.getInstance().getConversationClickListener();
        if (listener == null) {
            return;
        }
        UserInfo user = RongUserInfoManager.getInstance().getUserInfo(message.getSenderUserId());
        if (user == null) {
            user = new UserInfo(message.getSenderUserId(), message.getSenderUserId(), null);
        }
        if (longClick) {
            listener.onUserPortraitLongClick(view.getContext(), conversationType, user, message.getSenderUserId());
        } else {
            listener.onUserPortraitClick(view.getContext(), conversationType, user, message.getSenderUserId());
        }
    }

    // ---------------------------------------------------------------- rows

    private static final class RowHolder {
        CheckBox check;
        LinearLayout column;
        TextView name;
        FrameLayout bubble;
        View content;
        TextView state;
    }

    private final class MessageAdapter extends BaseAdapter {
        /** Content classes in the order they got a view type; view type 0 is "no provider". */
        private final List<Class<? extends MessageContent>> typeOrder = new ArrayList<>();

        @Override
        public int getCount() {
            return messages.size();
        }

        @Override
        public UIMessage getItem(int position) {
            return messages.get(position);
        }

        @Override
        public long getItemId(int position) {
            return messages.get(position).getMessageId();
        }

        @Override
        public int getViewTypeCount() {
            return VIEW_TYPES;
        }

        @Override
        public int getItemViewType(int position) {
            MessageContent content = messages.get(position).getContent();
            if (content == null || RongContext.getInstance().getMessageTemplate(content.getClass()) == null) {
                return 0;
            }
            int index = typeOrder.indexOf(content.getClass());
            if (index < 0) {
                typeOrder.add(content.getClass());
                index = typeOrder.size() - 1;
            }
            return index + 1 < VIEW_TYPES ? index + 1 : IGNORE_ITEM_VIEW_TYPE;
        }

        @Override
        @SuppressWarnings({"unchecked", "rawtypes"})
        public View getView(final int position, View convertView, ViewGroup parent) {
            // Rows carry no time labels, where the real kit shows the send time above messages.
            final UIMessage message = messages.get(position);
            final Context context = parent.getContext();
            MessageContent content = message.getContent();
            final IContainerItemProvider.MessageProvider provider = content == null ? null
                    : RongContext.getInstance().getMessageTemplate(content.getClass());
            ProviderTag tag = content == null ? null : RongContext.getInstance().getMessageProviderTag(content.getClass());
            RowHolder holder = convertView == null ? null : (RowHolder) convertView.getTag();
            View row = convertView;
            if (holder == null) {
                row = newRow(context);
                holder = (RowHolder) row.getTag();
            }
            if (holder.content == null) {
                holder.content = provider != null ? provider.newView(context, holder.bubble) : unsupportedView(context);
                holder.bubble.addView(holder.content);
            }
            boolean send = message.getMessageDirection() == Message.MessageDirection.SEND;
            boolean portrait = tag == null || tag.showPortrait();
            holder.column.setGravity(!portrait ? Gravity.CENTER_HORIZONTAL : send ? Gravity.END : Gravity.START);

            holder.check.setVisibility(moreActionState ? View.VISIBLE : View.GONE);
            holder.check.setOnCheckedChangeListener(null);
            holder.check.setChecked(message.isChecked());
            holder.check.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    toggleChecked(message);
                }
            });

            // The sender's name text takes the portrait clicks, where the real kit draws an avatar
            // image beside the bubble.
            holder.name.setVisibility(portrait ? View.VISIBLE : View.GONE);
            holder.name.setText(senderName(message.getSenderUserId()));
            holder.name.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onPortraitClick(v, message, false);
                }
            });
            holder.name.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    onPortraitClick(v, message, true);
                    return true;
                }
            });

            if (provider != null) {
                provider.bindView(holder.content, position, message);
            }
            holder.content.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBubbleClick(v, position, message, provider);
                }
            });
            holder.content.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    onBubbleLongClick(v, position, message, provider);
                    return true;
                }
            });

            // Sending and failed states are plain text with no action, where the real kit shows a
            // progress spinner and a warning icon that resends the failed message when tapped.
            String state = null;
            if (send && message.getSentStatus() == Message.SentStatus.SENDING) {
                state = "发送中";
            } else if (send && message.getSentStatus() == Message.SentStatus.FAILED) {
                state = "发送失败";
            } else if (send && tag != null && tag.showReadState() && conversationType == Conversation.ConversationType.PRIVATE) {
                state = message.getSentStatus() == Message.SentStatus.READ ? "已读" : "未读";
            }
            holder.state.setVisibility(state == null ? View.GONE : View.VISIBLE);
            holder.state.setText(state);
            return row;
        }

        private View newRow(Context context) {
            RowHolder holder = new RowHolder();
            LinearLayout row = new LinearLayout(context);
            row.setOrientation(LinearLayout.HORIZONTAL);
            row.setPadding(dp(10), dp(6), dp(10), dp(6));
            holder.check = new CheckBox(context);
            row.addView(holder.check, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT));
            holder.column = new LinearLayout(context);
            holder.column.setOrientation(LinearLayout.VERTICAL);
            holder.name = new TextView(context);
            holder.name.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            holder.name.setTextColor(Color.GRAY);
            holder.bubble = new FrameLayout(context);
            holder.state = new TextView(context);
            holder.state.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
            holder.state.setTextColor(Color.GRAY);
            holder.column.addView(holder.name, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT));
            holder.column.addView(holder.bubble, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT));
            holder.column.addView(holder.state, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT));
            row.addView(holder.column, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
            row.setTag(holder);
            return row;
        }

        private View unsupportedView(Context context) {
            TextView text = new TextView(context);
            text.setText(UIConversation.UNSUPPORTED);
            text.setTextColor(Color.GRAY);
            return text;
        }

        private String senderName(String userId) {
            UserInfo user = RongUserInfoManager.getInstance().getUserInfo(userId);
            return user != null && user.getName() != null ? user.getName() : userId;
        }
    }
}
