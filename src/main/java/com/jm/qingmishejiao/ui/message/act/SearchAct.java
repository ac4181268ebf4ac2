/*
 * Searches one keyword across contacts, groups and chat messages, and shows the matches in three
 * RecyclerViews with the matched text tinted red. The launch values "state" and "userId" set the
 * mode. State 0 searches contacts, groups and every private or group conversation. States 1 and 2
 * search only the messages of the one private or group conversation named by userId; the contact
 * and group requests still run, but their lists stay empty. Typing swaps in the search button and
 * clears earlier results. Pressing it runs initSearch, whose asynchronous callbacks fill the
 * lists, set one empty flag per section and post MY_SEARCH_ISNOTDATA, which onEventBusListener
 * reads to show or hide the no-result panel.
 */
package com.jm.qingmishejiao.ui.message.act;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jm.api.util.IntentUtil;
import com.jm.api.util.RequestCallBack;
import com.jm.core.common.tools.utils.LayoutManagerTool;
import com.jm.core.common.tools.utils.TextSetColorAndClickUtil;
import com.jm.core.common.widget.adapter.listadapter.BaseRecyclerAdapter;
import com.jm.qingmishejiao.R;
import com.jm.qingmishejiao.base.MyTitleBarActivity;
import com.jm.qingmishejiao.bean.GroupDetailsBean;
import com.jm.qingmishejiao.bean.GroupListBean;
import com.jm.qingmishejiao.bean.SelectFriendListBean;
import com.jm.qingmishejiao.bean.UserData;
import com.jm.qingmishejiao.config.MessageEvent;
import com.jm.qingmishejiao.ui.message.util.XPFansModuleUtil;
import com.jm.qingmishejiao.ui.message.util.XPGroupModuleUtil;
import com.jm.qingmishejiao.utils.GlideUtil;
import com.jm.qingmishejiao.utils.xp.XPRongIMUtil;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.SearchConversationResult;
import io.rong.message.TextMessage;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SearchAct extends MyTitleBarActivity {

    @BindView(R.id.recyclerView_contact)
    RecyclerView recyclerViewContact;
    @BindView(R.id.ll_search)
    LinearLayout llSearch;
    @BindView(R.id.recyclerView_group)
    RecyclerView recyclerViewGroup;
    @BindView(R.id.recyclerView_chat)
    RecyclerView recyclerViewChat;
    @BindView(R.id.edt_search)
    EditText edtSearch;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.ll_not_result)
    LinearLayout llNotResult;
    @BindView(R.id.tv_not_result)
    TextView tvNotResult;
    @BindView(R.id.tv_search)
    TextView tvSearch;

    /**
     * Contact rows bound to recyclerViewContact. initSearch fills it from the fans search only
     * when state is 0, so in other states it stays empty.
     */
    private ArrayList<SelectFriendListBean> dataListContact;
    private BaseRecyclerAdapter<SelectFriendListBean> adapterContact;
    private LinearLayoutManager layoutManagerContact;

    /**
     * Group rows bound to recyclerViewGroup. Like the contact list, it is filled only when state
     * is 0.
     */
    private ArrayList<GroupListBean> dataListGroup;
    private BaseRecyclerAdapter<GroupListBean> adapterGroup;
    private LinearLayoutManager layoutManagerGroup;

    /**
     * Message rows for state 0. They are gathered from every conversation that searchConversations
     * matched, and are shown by adapterChat.
     */
    private ArrayList<Message> dataListChat;
    private BaseRecyclerAdapter<Message> adapterChat;

    /**
     * Message rows for states 1 and 2. They come from a single conversation and are shown by
     * adapterChatHistory.
     */
    private List<Message> dataListChatHistory;
    private BaseRecyclerAdapter<Message> adapterChatHistory;

    private XPFansModuleUtil xpFansModuleUtil;
    private XPGroupModuleUtil xpGroupModuleUtil;

    /**
     * Only one of these two managers is built, chosen by state. Both are built on the same
     * recyclerViewChat.
     */
    private LinearLayoutManager layoutManagerChat;
    private LinearLayoutManager layoutManagerChatHistory;

    /**
     * Set true after a search runs. The next edit of the box uses it to wipe the shown results
     * once and then resets it.
     */
    private boolean isSearch = false;//搜索按钮
    /**
     * The three section flags start true. onEventBusListener shows the no-result panel only while
     * all three are true, and each search callback updates only its own flag. For example, if
     * contacts return 2 rows, isNotDataContact becomes false and the panel stays hidden even if
     * groups and chats are empty.
     */
    private boolean isNotDataContact = true;
    private boolean isNotDataGroup = true;
    private boolean isNotDataChat = true;

    /**
     * Raw responses from the fans and group requests. Each successful response replaces the list
     * object; the visible lists above are kept as the same objects and only cleared and refilled.
     */
    private List<SelectFriendListBean> selectFriendList;
    private List<GroupListBean> groupListBeanList;

    /**
     * 0 searches globally, 1 searches the private conversation with userId, and 2 searches the
     * group conversation with userId, following the switch in initSearch.
     */
    private int state = 0;//搜索状态
    /**
     * Target id of the conversation searched in states 1 and 2. It is also passed as the first
     * argument of the group list request.
     */
    private String userId;//对方ID

    private XPRongIMUtil xpRongIMUtil;
    /**
     * Reassigned on every row bind, so it only ever holds the helper of the row bound last.
     */
    private TextSetColorAndClickUtil textChangeColorSearch;

    /**
     * Creates the helpers and the empty lists. The adapters built later in initNetLink wrap these
     * same list objects, which is why the rest of the class clears and refills them instead of
     * replacing them. The text watcher added here calls those adapters.
     */
    @Override
    public void initViewAndUtil() {
        xpFansModuleUtil = new XPFansModuleUtil(this);
        xpGroupModuleUtil = new XPGroupModuleUtil(this);
        xpRongIMUtil = new XPRongIMUtil(this);

        dataListContact = new ArrayList<SelectFriendListBean>();
        dataListGroup = new ArrayList<GroupListBean>();
        dataListChat = new ArrayList<>();
        dataListChatHistory = new ArrayList<>();
        selectFriendList = new ArrayList<>();
        groupListBeanList = new ArrayList<>();

        initEdtListener();
    }

    /**
     * Reads the values written by actionStart. A missing "state" falls back to 0, the global
     * search.
     */
    @Override
    protected void initData(Bundle bundle) {
        super.initData(bundle);
        state = bundle.getInt("state", 0);
        userId = bundle.getString("userId");
    }

    /**
     * Only builds the three adapters. No request is sent until the user presses tv_search.
     */
    @Override
    public void initNetLink() {
        initRecyclerView();
    }

    private void initRecyclerView() {
        initContactRecyclerView();
        initGroupRecyclerView();
        initChatRecyclerView();
    }

    /**
     * Picks one of two adapters for recyclerViewChat by state. A non-zero state binds
     * dataListChatHistory, and state 0 binds dataListChat. The adapter that is not chosen stays
     * null, which is why afterTextChanged null-checks both.
     */
    private void initChatRecyclerView() {
        if (state != 0) {//其他类型
            layoutManagerChatHistory = new LayoutManagerTool.Builder(SearchAct.this, recyclerViewChat).build().linearLayoutMgr();
            adapterChatHistory = new BaseRecyclerAdapter<Message>(this, R.layout.item_search_list, dataListChatHistory) {
                @Override
                public void convert(com.jm.core.common.widget.adapter.viewholder.ViewHolder holder, final Message dataBean, int position) {
                    LinearLayout llParent = holder.getView(R.id.ll_parent);
                    ImageView ivHead = holder.getView(R.id.iv_head);
                    LinearLayout llContent = holder.getView(R.id.ll_content);
                    TextView tvTag = holder.getView(R.id.tv_tag);
                    final TextView tvName = holder.getView(R.id.tv_name);
                    TextView tvContent = holder.getView(R.id.tv_content);
                    TextView tvTime = holder.getView(R.id.tv_time);

                    // In a private conversation, a message sent by the logged-in user takes its
                    // avatar and nick from UserData with no request. Any other sender's profile is
                    // fetched by the sender id, which Integer.parseInt requires to be numeric.
                    if (dataBean.getConversationType() == Conversation.ConversationType.PRIVATE) {
                        if (dataBean.getSenderUserId().equals(String.valueOf(UserData.getInstance().getId()))) {
                            GlideUtil.loadImage(SearchAct.this, UserData.getInstance().getAvatar(), ivHead);
                            tvName.setText(UserData.getInstance().getNick());
                        } else {
                            xpRongIMUtil.httpUserData(getSessionId(), Integer.parseInt(dataBean.getSenderUserId()), new RequestCallBack() {
                                @Override
                                public void success(Object o) {
                                    SelectFriendListBean selectFriendListBean = (SelectFriendListBean) o;
                                    GlideUtil.loadImage(SearchAct.this, selectFriendListBean.getAvatar(), ivHead);
                                    tvName.setText(selectFriendListBean.getNick());
                                }
                            });
                        }
                    } else if (dataBean.getConversationType() == Conversation.ConversationType.GROUP) {
                        // For group messages the profile is fetched by the sender id, so each row
                        // names the member who wrote the message, not the group.
                        xpRongIMUtil.httpUserData(getSessionId(), Integer.parseInt(dataBean.getSenderUserId()), new RequestCallBack() {
                            @Override
                            public void success(Object o) {
                                SelectFriendListBean selectFriendListBean = (SelectFriendListBean) o;
                                GlideUtil.loadImage(SearchAct.this, selectFriendListBean.getAvatar(), ivHead);
                                tvName.setText(selectFriendListBean.getNick());
                            }
                        });
                    }
                    // Formats the message's millisecond sent time in the device's time zone as
                    // year, month, day, hour and minute, with Chinese date markers.
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日 HH:mm");
                    String time = sdf.format(new Date(dataBean.getSentTime()));
                    if (!TextUtils.isEmpty(time)) {
                        tvTime.setText(time);
                    } else {
                        tvTime.setText("");
                    }
                    // Rows show text message content. A message whose content is not a
                    // TextMessage shows an empty text.
                    tvContent.setText(dataBean.getContent() instanceof TextMessage ? ((TextMessage) dataBean.getContent()).getContent() : "");
                    // Opens the chat that the message belongs to. The title is the name currently
                    // shown in tvName, or the target id if the profile request has not filled it
                    // yet.
                    llParent.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) { //点击进入聊天界面
                            if (dataBean.getConversationType() == Conversation.ConversationType.PRIVATE) {
                                RongIM.getInstance().startPrivateChat(SearchAct.this, dataBean.getTargetId(), !TextUtils.isEmpty(tvName.getText()) ? String.valueOf(tvName.getText()) : dataBean.getTargetId());
                            } else if (dataBean.getConversationType() == Conversation.ConversationType.GROUP) {
                                RongIM.getInstance().startGroupChat(SearchAct.this, dataBean.getTargetId(), !TextUtils.isEmpty(tvName.getText()) ? String.valueOf(tvName.getText()) : dataBean.getTargetId());
                            }
                        }

                    });

                    // Finds the first occurrence of the current keyword in the shown content and
                    // tints that span #FE5455. For example, content "see you" with keyword "you"
                    // gives start 4 and end 7. The match is case-sensitive, and the keyword is
                    // read from edtSearch each time the row is bound.
                    textChangeColorSearch = new TextSetColorAndClickUtil(tvContent, tvContent.getText().toString());
                    final int start = tvContent.getText().toString().indexOf(edtSearch.getText().toString());
                    int end = start + edtSearch.getText().toString().length();
                    textChangeColorSearch.setColorAndClick(start, end, Color.parseColor("#FE5455"), new TextSetColorAndClickUtil.TextClickListener() {
                        @Override
                        public void onClick(View v) {
                        }
                    });
                }
            };

            recyclerViewChat.setAdapter(adapterChatHistory);
        } else {
            // State 0 rows identify the conversation, not the sender. A private row shows the
            // other party's profile fetched by targetId. A group row shows the group image, plus
            // the group name and getNum() formatted through tv_name_search.
            layoutManagerChat = new LayoutManagerTool.Builder(SearchAct.this, recyclerViewChat).build().linearLayoutMgr();
            adapterChat = new BaseRecyclerAdapter<Message>(this, R.layout.item_search_list, dataListChat) {
                @Override
                public void convert(com.jm.core.common.widget.adapter.viewholder.ViewHolder holder, final Message dataBean, int position) {
                    LinearLayout llParent = holder.getView(R.id.ll_parent);
                    ImageView ivHead = holder.getView(R.id.iv_head);
                    LinearLayout llContent = holder.getView(R.id.ll_content);
                    TextView tvTag = holder.getView(R.id.tv_tag);
                    final TextView tvName = holder.getView(R.id.tv_name);
                    TextView tvContent = holder.getView(R.id.tv_content);
                    TextView tvTime = holder.getView(R.id.tv_time);

                    if (dataBean.getConversationType() == Conversation.ConversationType.PRIVATE) {
                        xpRongIMUtil.httpUserData(getSessionId(), Integer.parseInt(dataBean.getTargetId()), new RequestCallBack() {
                            @Override
                            public void success(Object o) {
                                SelectFriendListBean selectFriendListBean = (SelectFriendListBean) o;
                                GlideUtil.loadImage(SearchAct.this, selectFriendListBean.getAvatar(), ivHead);
                                tvName.setText(selectFriendListBean.getNick());
                            }
                        });
                    } else if (dataBean.getConversationType() == Conversation.ConversationType.GROUP) {
                        xpRongIMUtil.httpGroupData(getSessionId(), Integer.parseInt(dataBean.getTargetId()), new RequestCallBack() {
                            @Override
                            public void success(Object o) {
                                GroupDetailsBean selectFriendListBean = (GroupDetailsBean) o;
                                GlideUtil.loadImage(SearchAct.this, String.valueOf(selectFriendListBean.getImage()), ivHead);
                                tvName.setText(String.format(SearchAct.this.getResources().getString(R.string.tv_name_search), selectFriendListBean.getName(), selectFriendListBean.getNum()));
                            }
                        });
                    }
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日 HH:mm");
                    String time = sdf.format(new Date(dataBean.getSentTime()));
                    if (!TextUtils.isEmpty(time)) {
                        tvTime.setText(time);
                    } else {
                        tvTime.setText("");
                    }
                    // The conversation search in initSearch asks only for "RC:TxtMsg" messages,
                    // and this line reads the text from them directly.
                    tvContent.setText(((TextMessage) dataBean.getContent()).getContent());
                    llParent.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) { //点击进入聊天界面
                            if (dataBean.getConversationType() == Conversation.ConversationType.PRIVATE) {
                                RongIM.getInstance().startPrivateChat(SearchAct.this, dataBean.getTargetId(), !TextUtils.isEmpty(tvName.getText()) ? String.valueOf(tvName.getText()) : dataBean.getTargetId());
                            } else if (dataBean.getConversationType() == Conversation.ConversationType.GROUP) {
                                RongIM.getInstance().startGroupChat(SearchAct.this, dataBean.getTargetId(), !TextUtils.isEmpty(tvName.getText()) ? String.valueOf(tvName.getText()) : dataBean.getTargetId());
                            }
                        }

                    });
                    // Same first-match tinting as in the history adapter, applied to the message
                    // content.
                    textChangeColorSearch = new TextSetColorAndClickUtil(tvContent, tvContent.getText().toString());
                    final int start = tvContent.getText().toString().indexOf(edtSearch.getText().toString());
                    int end = start + edtSearch.getText().toString().length();
                    textChangeColorSearch.setColorAndClick(start, end, Color.parseColor("#FE5455"), new TextSetColorAndClickUtil.TextClickListener() {
                        @Override
                        public void onClick(View v) {
                        }
                    });
                }
            };

            recyclerViewChat.setAdapter(adapterChat);
        }

    }

    /**
     * Group section adapter. The row at position 0 carries the tv_group label, so the label
     * appears once above the list.
     */
    private void initGroupRecyclerView() {

        layoutManagerGroup = new LayoutManagerTool.Builder(SearchAct.this, recyclerViewGroup).build().linearLayoutMgr();

        adapterGroup = new BaseRecyclerAdapter<GroupListBean>(this, R.layout.item_search_list, dataListGroup) {
            @Override
            public void convert(com.jm.core.common.widget.adapter.viewholder.ViewHolder holder, final GroupListBean dataBean, int position) {
                LinearLayout llParent = holder.getView(R.id.ll_parent);
                ImageView ivHead = holder.getView(R.id.iv_head);
                LinearLayout llContent = holder.getView(R.id.ll_content);
                TextView tvTag = holder.getView(R.id.tv_tag);
                TextView tvName = holder.getView(R.id.tv_name);
                TextView tvContent = holder.getView(R.id.tv_content);
                TextView tvTime = holder.getView(R.id.tv_time);

                if (position == 0) {
                    tvTag.setText(R.string.tv_group);
                    tvTag.setVisibility(View.VISIBLE);
                } else {
                    tvTag.setVisibility(View.GONE);
                }

                if (dataBean.getName() != null) {
                    tvName.setText(dataBean.getName());
                }
                // Loads the group image URL with the default group portrait as the placeholder
                // image. A group with no image shows the default portrait resource directly.
                if (dataBean.getImage() != null) {
                    GlideUtil.loadImage(SearchAct.this, dataBean.getImage().toString(), R.drawable.rc_default_group_portrait, ivHead);
                } else {
                    GlideUtil.loadImage(SearchAct.this, Integer.valueOf(R.drawable.rc_default_group_portrait), ivHead);
                }

                // Tints the first occurrence of the keyword inside the group name.
                textChangeColorSearch = new TextSetColorAndClickUtil(tvName, tvName.getText().toString());
                final int start = tvName.getText().toString().indexOf(edtSearch.getText().toString());
                int end = start + edtSearch.getText().toString().length();
                textChangeColorSearch.setColorAndClick(start, end, Color.parseColor("#FE5455"), new TextSetColorAndClickUtil.TextClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                });

                llParent.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) { //点击进入聊天界面
                        // Opens the group chat, using the group id as the target and the group
                        // name as the title.
                        RongIM.getInstance().startGroupChat(SearchAct.this, String.valueOf(dataBean.getId()), dataBean.getName());
                    }

                });
            }
        };

        recyclerViewGroup.setAdapter(adapterGroup);
    }

    /**
     * Contact section adapter. Like the group adapter, the row at position 0 carries the
     * tv_contact label, and a missing avatar falls back to the default portrait.
     */
    private void initContactRecyclerView() {

        layoutManagerContact = new LayoutManagerTool.Builder(SearchAct.this, recyclerViewContact).build().linearLayoutMgr();

        adapterContact = new BaseRecyclerAdapter<SelectFriendListBean>(this, R.layout.item_search_list, dataListContact) {
            @Override
            public void convert(com.jm.core.common.widget.adapter.viewholder.ViewHolder holder, final SelectFriendListBean dataBean, int position) {
                LinearLayout llParent = holder.getView(R.id.ll_parent);
                ImageView ivHead = holder.getView(R.id.iv_head);
                LinearLayout llContent = holder.getView(R.id.ll_content);
                TextView tvTag = holder.getView(R.id.tv_tag);
                TextView tvName = holder.getView(R.id.tv_name);
                TextView tvContent = holder.getView(R.id.tv_content);
                TextView tvTime = holder.getView(R.id.tv_time);

                if (position == 0) {
                    tvTag.setText(R.string.tv_contact);
                    tvTag.setVisibility(View.VISIBLE);
                } else {
                    tvTag.setVisibility(View.GONE);
                }

                if (dataBean.getNick() != null) {
                    tvName.setText(dataBean.getNick());
                }
                if (dataBean.getAvatar() != null) {
                    GlideUtil.loadImage(SearchAct.this, dataBean.getAvatar(), ivHead);
                } else {
                    GlideUtil.loadImage(SearchAct.this, Integer.valueOf(R.drawable.rc_default_portrait), ivHead);
                }

                // Tints the first occurrence of the keyword inside the contact's nick.
                textChangeColorSearch = new TextSetColorAndClickUtil(tvName, tvName.getText().toString());
                final int start = tvName.getText().toString().indexOf(edtSearch.getText().toString());
                int end = start + edtSearch.getText().toString().length();
                textChangeColorSearch.setColorAndClick(start, end, Color.parseColor("#FE5455"), new TextSetColorAndClickUtil.TextClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                });

                llParent.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) { //点击进入聊天界面
                        // Opens a private chat with the contact's account id. The title is the
                        // remark when one is set, otherwise the nick.
                        RongIM.getInstance().startPrivateChat(SearchAct.this, String.valueOf(dataBean.getAccountId()), dataBean.getRemark() != null ? dataBean.getRemark() : dataBean.getNick());
                    }

                });
            }
        };

        recyclerViewContact.setAdapter(adapterContact);
    }

    /**
     * The base title bar is hidden. Back and cancel are handled through iv_back and tv_cancel in
     * onViewClicked.
     */
    @Override
    protected void initTitle() {
        hideTitleBar();
    }

    /**
     * Only afterTextChanged does anything. An empty box clears all four lists and shows cancel
     * instead of search. A non-empty box shows the search button. If a search has run, the first
     * edit also clears every result and resets isSearch. For example, after searching "ab", typing
     * "c" wipes the rows, and typing "d" then only keeps the search button shown.
     */
    private void initEdtListener() {
        edtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit hides the no-result panel; it reappears only after a new search
                // reports empty results.
                llNotResult.setVisibility(View.GONE);
                if (TextUtils.isEmpty(edtSearch.getText())) {
                    dataListContact.clear();
                    dataListGroup.clear();
                    dataListChat.clear();
                    dataListChatHistory.clear();
                    tvCancel.setVisibility(View.VISIBLE);
                    tvSearch.setVisibility(View.GONE);
                    adapterContact.notifyDataSetChanged();
                    adapterGroup.notifyDataSetChanged();
                    // Null checks are needed because only one of the two chat adapters exists for
                    // a given state.
                    if (adapterChatHistory != null) {
                        adapterChatHistory.notifyDataSetChanged();
                    }
                    if (adapterChat != null) {
                        adapterChat.notifyDataSetChanged();
                    }
                } else {
                    if (!isSearch) {
                        tvCancel.setVisibility(View.GONE);
                        tvSearch.setVisibility(View.VISIBLE);
                    } else {
                        dataListContact.clear();
                        dataListGroup.clear();
                        dataListChat.clear();
                        dataListChatHistory.clear();
                        tvCancel.setVisibility(View.GONE);
                        tvSearch.setVisibility(View.VISIBLE);
                        adapterContact.notifyDataSetChanged();
                        adapterGroup.notifyDataSetChanged();
                        if (adapterChatHistory != null) {
                            adapterChatHistory.notifyDataSetChanged();
                        }
                        if (adapterChat != null) {
                            adapterChat.notifyDataSetChanged();
                        }
                        isSearch = false;
                    }
                }
            }
        });
    }

    @Override
    protected int layoutResID() {
        return R.layout.activity_search;
    }

    /**
     * Packs state and userId into the bundle that initData reads when the activity starts.
     */
    public static void actionStart(Context context, int state, String userId) {
        Bundle bundle = new Bundle();
        bundle.putInt("state", state);
        bundle.putString("userId", userId);
        IntentUtil.intentToActivity(context, SearchAct.class, bundle);
    }

    /**
     * Binds the ButterKnife views and click handlers after the base onCreate.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.tv_cancel, R.id.iv_back, R.id.tv_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // With an empty box, cancel closes the screen. Otherwise it clears the box, which
            // triggers the empty branch of afterTextChanged and so wipes all results.
            case R.id.tv_cancel: {
                if (TextUtils.isEmpty(edtSearch.getText())) {
                    finish();
                } else {
                    edtSearch.setText("");
                }

                break;
            }
            case R.id.iv_back: {
                finish();
                break;
            }
            // An empty keyword only shows a toast. Otherwise the search starts, isSearch is set so
            // the next edit clears the results, the keyboard is hidden, and cancel replaces the
            // search button.
            case R.id.tv_search: {
                if(TextUtils.isEmpty(edtSearch.getText())){
                    showToast(R.string.toast_input_search_content);
                }else {
                    initSearch();
                    isSearch = true;
                    hideSoftKeyboard();
                    tvCancel.setVisibility(View.VISIBLE);
                    tvSearch.setVisibility(View.GONE);
                }

                break;
            }
        }
    }

    /**
     * Starts the contact, group and message searches independently. Their callbacks may finish in
     * any order. Each posts MY_SEARCH_ISNOTDATA, so the no-result panel is checked again after
     * every response. Each request reads the keyword from edtSearch when it is sent.
     */
    private void initSearch() {
        xpFansModuleUtil.httpFansList(getSessionId(), edtSearch.getText().toString(), new RequestCallBack() {
            @Override
            public void success(Object o) {
                // Empties both lists, then takes the response as the new raw list. Only state 0
                // copies it into the visible list, so in states 1 and 2 the contact flag ends
                // true.
                selectFriendList.clear();
                dataListContact.clear();
                selectFriendList = (List<SelectFriendListBean>) o;
                if (state == 0) {
                    dataListContact.addAll(selectFriendList);
                }
                adapterContact.notifyDataSetChanged();
                if (dataListContact.size() == 0) {
                    isNotDataContact = true;
                } else {
                    isNotDataContact = false;
                }
                postEvent(MessageEvent.MY_SEARCH_ISNOTDATA);
            }
        });
        // Sends userId and the keyword to the group list request. Copying to the visible list and
        // setting the flag follow the same state-0 rule as for contacts.
        xpGroupModuleUtil.httpGroupList(userId, edtSearch.getText().toString(), new RequestCallBack() {
            @Override
            public void success(Object o) {
                groupListBeanList.clear();
                dataListGroup.clear();
                groupListBeanList = (List<GroupListBean>) o;
                if (state == 0) {
                    dataListGroup.addAll(groupListBeanList);
                }
                adapterGroup.notifyDataSetChanged();
                if (dataListGroup.size() == 0) {
                    isNotDataGroup = true;
                } else {
                    isNotDataGroup = false;
                }
                postEvent(MessageEvent.MY_SEARCH_ISNOTDATA);
            }
        });
        switch (state) {
            case 0:
                // State 0 first finds the private and group conversations that contain matching
                // "RC:TxtMsg" messages. No match clears the chat list and reports empty. Otherwise
                // each conversation found is searched for its messages, which are appended to
                // dataListChat, and the flag is recomputed after each batch.
                RongIMClient.getInstance().searchConversations(edtSearch.getText().toString(), new Conversation.ConversationType[]{Conversation.ConversationType.PRIVATE, Conversation.ConversationType.GROUP}, new String[]{"RC:TxtMsg"}, new RongIMClient.ResultCallback<List<SearchConversationResult>>() {
                    @Override
                    public void onSuccess(List<SearchConversationResult> searchConversationResults) {
                        if (searchConversationResults.isEmpty()) {
                            dataListChat.clear();
                            adapterChat.notifyDataSetChanged();
                            isNotDataChat = true;
                            postEvent(MessageEvent.MY_SEARCH_ISNOTDATA);
                        }
                        for (int i = 0; i < searchConversationResults.size(); i++) {
                            dataListChat.clear();
                            RongIMClient.getInstance().searchMessages(searchConversationResults.get(i).getConversation().getConversationType(), searchConversationResults.get(i).getConversation().getTargetId(), edtSearch.getText().toString(), 0, 0, new RongIMClient.ResultCallback<List<Message>>() {
                                @Override
                                public void onSuccess(List<Message> messages) {
                                    for (Message message : messages) {
                                        dataListChat.add(message);
                                    }
                                    adapterChat.notifyDataSetChanged();
                                    if (dataListChat.size() == 0) {
                                        isNotDataChat = true;
                                    } else {
                                        isNotDataChat = false;
                                    }
                                    postEvent(MessageEvent.MY_SEARCH_ISNOTDATA);
                                }

                                @Override
                                public void onError(RongIMClient.ErrorCode errorCode) {

                                }
                            });
                        }
                    }

                    // An error here changes no list or flag, and posts no event.
                    @Override
                    public void onError(RongIMClient.ErrorCode errorCode) {

                    }
                });
                break;
            case 1:
                // State 1 searches only the private conversation with userId. The result replaces
                // dataListChatHistory, and a null or empty answer leaves it empty and sets the
                // flag true.
                RongIMClient.getInstance().searchMessages(Conversation.ConversationType.PRIVATE, userId, edtSearch.getText().toString(), 0, 0, new RongIMClient.ResultCallback<List<Message>>() {
                    @Override
                    public void onSuccess(List<Message> messages) {
                        dataListChatHistory.clear();
                        if (messages != null && !messages.isEmpty() && messages.size() > 0) {
                            dataListChatHistory.addAll(messages);
                        }
                        adapterChatHistory.notifyDataSetChanged();
                        if (dataListChatHistory.size() == 0) {
                            isNotDataChat = true;
                        } else {
                            isNotDataChat = false;
                        }
                        postEvent(MessageEvent.MY_SEARCH_ISNOTDATA);
                    }

                    // An error here leaves the history list and the flag unchanged.
                    @Override
                    public void onError(RongIMClient.ErrorCode errorCode) {

                    }
                });
                break;
            case 2:
                // State 2 does the same as state 1, but for the group conversation with userId.
                RongIMClient.getInstance().searchMessages(Conversation.ConversationType.GROUP, userId, edtSearch.getText().toString(), 0, 0, new RongIMClient.ResultCallback<List<Message>>() {
                    @Override
                    public void onSuccess(List<Message> messages) {
                        dataListChatHistory.clear();
                        if (messages != null && !messages.isEmpty() && messages.size() > 0) {
                            dataListChatHistory.addAll(messages);
                        }
                        adapterChatHistory.notifyDataSetChanged();
                        if (dataListChatHistory.size() == 0) {
                            isNotDataChat = true;
                        } else {
                            isNotDataChat = false;
                        }
                        postEvent(MessageEvent.MY_SEARCH_ISNOTDATA);
                    }

                    @Override
                    public void onError(RongIMClient.ErrorCode errorCode) {

                    }
                });
                break;
        }
    }

    /**
     * Runs on the main thread after each search callback posts MY_SEARCH_ISNOTDATA. When all three
     * flags are true, it shows the panel with the typed keyword. For example, a state 1 search
     * with no matching messages leaves the contact and group flags true (their lists are never
     * filled outside state 0) and sets the chat flag true, so the panel appears.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusListener(MessageEvent messageEvent) {
        if (messageEvent.getId() == MessageEvent.MY_SEARCH_ISNOTDATA) {
            if (isNotDataContact && isNotDataGroup && isNotDataChat) {
                llNotResult.setVisibility(View.VISIBLE);
                tvNotResult.setText(edtSearch.getText().toString());
            } else {
                llNotResult.setVisibility(View.GONE);
            }
        }
    }

}
