// Stand-in for RongCloud IM (io.rong.*), which no registry serves: in-memory service and UI kit.
package io.rong.imkit.fragment;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import io.rong.imkit.RongContext;
import io.rong.imkit.RongIM;
import io.rong.imkit.model.UIConversation;
import io.rong.imkit.widget.adapter.ConversationListAdapter;
import io.rong.imlib.IMServer;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.List;

/**
 * The connected user's conversation list (pinned first, then newest first), redrawn whenever the
 * store or the user info changes. The uri set with setUri may name the types to list as query
 * parameters, e.g. rong://pkg/conversationlist?private=false&amp;group=false (the values, which
 * ask the real kit to fold a type into one row, are not used); without one every type is listed.
 * A tap goes to the ConversationListBehaviorListener, else opens the conversation.
 */
public class ConversationListFragment extends Fragment {
    public static final String TAG = "ConversationListFragment";

    private Uri uri;
    private ConversationListAdapter adapter;
    private TextView emptyView;
    private int lastUnreadCount = -1;

    private final StoreRefresh storeObserver = new StoreRefresh(new Runnable() {
        @Override
        public void run() {
            redraw();
        }
    });

    public void setUri(Uri uri) {
        this.uri = uri;
        refresh();
    }

    /** The adapter that draws the rows; the default one unless a subclass gives its own. */
    public ConversationListAdapter onResolveAdapter(Context context) {
        return new ConversationListAdapter(context);
    }

    /** Called after a redraw in which the total unread count of the listed conversations changed (and after the first one). */
    public void onUnreadCountChanged() {
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final Context context = getActivity();
        FrameLayout root = new FrameLayout(context);
        ListView listView = new ListView(context);
        emptyView = new TextView(context);
        emptyView.setText("暂无会话");
        emptyView.setGravity(Gravity.CENTER);
        root.addView(listView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        root.addView(emptyView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        adapter = onResolveAdapter(context);
        if (adapter == null) {
            adapter = new ConversationListAdapter(context);
        }
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                UIConversation conversation = adapter.getItem(position);
                RongIM.ConversationListBehaviorListener listener = RongContext.getInstance().getConversationListBehaviorListener();
                if (listener == null || !listener.onConversationClick(view.getContext(), view, conversation)) {
                    open(view.getContext(), conversation);
                }
            }
        });
        listView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                UIConversation conversation = adapter.getItem(position);
                RongIM.ConversationListBehaviorListener listener = RongContext.getInstance().getConversationListBehaviorListener();
                if (listener == null || !listener.onConversationLongClick(view.getContext(), view, conversation)) {
                    showOptions(view.getContext(), conversation);
                }
                return true;
            }
        });
        adapter.setOnPortraitItemClick(new ConversationListAdapter.OnPortraitItemClick() {
            @Override
            public void onPortraitItemClick(View v, UIConversation data) {
                RongIM.ConversationListBehaviorListener listener = RongContext.getInstance().getConversationListBehaviorListener();
                if (listener == null || !listener.onConversationPortraitClick(v.getContext(), data.getConversationType(),
                        data.getConversationTargetId())) {
                    open(v.getContext(), data);
                }
            }

            @Override
            public boolean onPortraitItemLongClick(View v, UIConversation data) {
                RongIM.ConversationListBehaviorListener listener = RongContext.getInstance().getConversationListBehaviorListener();
                return listener != null && listener.onConversationPortraitLongClick(v.getContext(), data.getConversationType(),
                        data.getConversationTargetId());
            }
        });
        IMServer.addObserver(storeObserver);
        refresh();
        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
        refresh();
    }

    @Override
    public void onDestroyView() {
        IMServer.removeObserver(storeObserver);
        super.onDestroyView();
    }

    private void open(Context context, UIConversation conversation) {
        RongIM.getInstance().startConversation(context, conversation.getConversationType(),
                conversation.getConversationTargetId(), conversation.getUIConversationTitle());
    }

    /** Pin or unpin, delete from the list. */
    private void showOptions(Context context, final UIConversation conversation) {
        // This is a plain system dialog titled with the conversation name, where the real kit
        // shows the same two choices in its own popup dialog.
        String[] options = {conversation.isTop() ? "取消置顶" : "置顶聊天", "删除会话"};
        new AlertDialog.Builder(context)
                .setTitle(conversation.getUIConversationTitle())
                .setItems(options, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (which == 0) {
                            RongIM.getInstance().setConversationToTop(conversation.getConversationType(),
                                    conversation.getConversationTargetId(), !conversation.isTop(), null);
                        } else {
                            RongIM.getInstance().removeConversation(conversation.getConversationType(),
                                    conversation.getConversationTargetId(), null);
                        }
                    }
                })
                .show();
    }

    private Conversation.ConversationType[] listedTypes() {
        List<Conversation.ConversationType> types = new ArrayList<>();
        if (uri != null && uri.isHierarchical()) {
            for (Conversation.ConversationType type : Conversation.ConversationType.values()) {
                if (uri.getQueryParameter(type.getName()) != null) {
                    types.add(type);
                }
            }
        }
        return types.toArray(new Conversation.ConversationType[0]);
    }

    private void refresh() {
        storeObserver.run();
    }

    private void redraw() {
        if (adapter == null || getActivity() == null) {
            return;
        }
        RongIMClient.getInstance().getConversationList(new RongIMClient.ResultCallback<List<Conversation>>() {
            @Override
            public void onSuccess(List<Conversation> conversations) {
                show(conversations);
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                show(new ArrayList<Conversation>());
            }
        }, listedTypes());
    }

    private void show(List<Conversation> conversations) {
        if (adapter == null || getActivity() == null) {
            return;
        }
        List<UIConversation> rows = new ArrayList<>();
        int unread = 0;
        for (Conversation conversation : conversations) {
            rows.add(UIConversation.obtain(getActivity(), conversation));
            unread += conversation.getUnreadMessageCount();
        }
        adapter.clear();
        adapter.addCollection(rows);
        adapter.notifyDataSetChanged();
        emptyView.setVisibility(rows.isEmpty() ? View.VISIBLE : View.GONE);
        if (unread != lastUnreadCount) {
            lastUnreadCount = unread;
            onUnreadCountChanged();
        }
    }
}
