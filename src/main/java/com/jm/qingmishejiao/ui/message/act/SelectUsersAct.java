/*
 * Lets the user pick several people from a list in one of three modes, set by the "type" value in
 * the launching bundle: creating a group chat, removing group members or adding group members.
 * initViewAndUtil reads the bundle, creates the helpers and empty lists, and hooks up the search
 * box and the right title button. initNetLink then calls initData, which loads candidates over the
 * network for the mode and then calls initRecyclerView and initIndexBar. The same bean objects sit
 * in dataList, searchList and selectedList, so each bean's select flag drives the check icon in
 * whichever list shows it. The complete button joins the chosen account ids into a comma string,
 * then either opens CreateGroupAct or sends an invite or removal request, posts an event and
 * closes.
 */
package com.jm.qingmishejiao.ui.message.act;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jm.api.util.IntentUtil;
import com.jm.api.util.RequestCallBack;
import com.jm.core.common.tools.tools.GsonUtil;
import com.jm.core.common.tools.utils.LayoutManagerTool;
import com.jm.core.common.widget.adapter.listadapter.BaseRecyclerAdapter;
import com.jm.core.common.widget.adapter.viewholder.ViewHolder;
import com.jm.qingmishejiao.R;
import com.jm.qingmishejiao.base.MyTitleBarActivity;
import com.jm.qingmishejiao.bean.GroupUsersBean;
import com.jm.qingmishejiao.bean.SelectFriendListBean;
import com.jm.qingmishejiao.bean.UserData;
import com.jm.qingmishejiao.config.MessageEvent;
import com.jm.qingmishejiao.ui.message.util.XPFansModuleUtil;
import com.jm.qingmishejiao.ui.message.util.XPGroupModuleUtil;
import com.jm.qingmishejiao.utils.GlideUtil;
import com.jm.qingmishejiao.utils.MySuspensionDecoration;
import com.mcxtzhang.indexlib.IndexBar.widget.IndexBar;
import com.mcxtzhang.indexlib.suspension.SuspensionDecoration;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * 选择用户界面
 */
public class SelectUsersAct extends MyTitleBarActivity {

    /**
     * Mode codes passed in the bundle under "type" by actionStart; they are compared with switch
     * and ==, so they only need to be distinct from each other.
     */
    public static final int CREATE_GROUP_CHAT = 247;//创建群聊
    public static final int REMOVE_GROUP_USERS = 16;//移除群聊用户
    public static final int ADD_GROUP_USERS = 855;//添加群聊用户
    private static final String INDEX_STRING_TOP = "↑";
    /**
     * Set once in initIntent; initData reads groupId from the bundle again rather than from the
     * field.
     */
    private Intent intent;
    private Bundle bundle;
    @BindView(R.id.edt_search)
    EditText edtSearch;
    @BindView(R.id.ll_search)
    LinearLayout llSearch;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.fl_search_bar_parent)
    FrameLayout flSearchBarParent;
    @BindView(R.id.recyclerView_search)
    RecyclerView recyclerViewSearch;
    @BindView(R.id.recyclerView_content)
    RecyclerView recyclerViewContent;
    @BindView(R.id.indexBar)
    IndexBar indexBar;
    @BindView(R.id.tvSideBarHint)
    TextView tvSideBarHint;
    @BindView(R.id.fl_parent_recyclerContent)
    FrameLayout flParentRecyclerContent;
    @BindView(R.id.recyclerView_selected)
    RecyclerView recyclerViewSelected;
    private SuspensionDecoration mDecoration;
    /**
     * Mode read from the bundle; any value other than the three constants loads no data, so no
     * adapters are built.
     */
    private int type;
    /**
     * Stays 0 when the screen is started through the one-argument actionStart, because
     * Bundle.getLong returns 0 for a missing key.
     */
    private long groupId;
    /**
     * Full candidate list behind the main list, the index bar and the section headers.
     */
    private List<SelectFriendListBean> dataList;
    /**
     * Subset of dataList, rebuilt in place on every non-empty search text.
     */
    private List<SelectFriendListBean> searchList;
    /**
     * Beans in the order they were tapped; it backs the avatar strip and is joined into the id
     * string.
     */
    private List<SelectFriendListBean> selectedList;
    private List<SelectFriendListBean> friendBeanList;
    private BaseRecyclerAdapter<SelectFriendListBean> adapter;
    private BaseRecyclerAdapter<SelectFriendListBean> searchAdapter;
    private BaseRecyclerAdapter<SelectFriendListBean> selecteAdapter;
    private XPGroupModuleUtil xpGroupModuleUtil;
    private XPFansModuleUtil xpFansModuleUtil;
    private MySuspensionDecoration mySuspensionDecoration;
    private LinearLayoutManager layoutManager;
    private LinearLayoutManager selectedLayoutManager;
    private LinearLayoutManager searchLayoutManager;
    /**
     * Current group members from the server; used to build the removal list and to filter fans in
     * add mode.
     */
    private List<GroupUsersBean> groupUsersBeanList;

    /**
     * initIntent runs first because later steps depend on type and groupId. The lists are created
     * here, before any request, so listeners and callbacks find them non-null.
     */
    @Override
    public void initViewAndUtil() {
        initIntent();
        xpGroupModuleUtil = new XPGroupModuleUtil(this);
        xpFansModuleUtil = new XPFansModuleUtil(this);
        initRightListener();
        dataList = new ArrayList<>();
        searchList = new ArrayList<>();
        selectedList = new ArrayList<>();
        initSearchListener();
    }

    private void initSearchListener() {
        edtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Returns early until initRecyclerView has built the adapters, that is until the first
            // load has finished.
            @Override
            public void afterTextChanged(Editable s) {
                if (adapter == null || searchAdapter == null) {
                    return;
                }
                // Clearing the text shows the main list again and refreshes it, so check icons
                // changed in the search list show up there.
                if (TextUtils.isEmpty(edtSearch.getText())) {
                    adapter.notifyDataSetChanged();
                    flParentRecyclerContent.setVisibility(View.VISIBLE);
                    recyclerViewSearch.setVisibility(View.GONE);
                } else {
                    // The match is a plain, case-sensitive substring test on the nick and then on
                    // the mobile number as a string; for example "138" keeps a person whose mobile
                    // starts with 138 even if the nick does not contain it.
                    searchList.clear();
                    for (SelectFriendListBean dataBean : dataList) {
                        if (dataBean.getNick().indexOf(edtSearch.getText().toString()) != -1) {
                            searchList.add(dataBean);
                        } else if (String.valueOf(dataBean.getMobile()).indexOf(edtSearch.getText().toString()) != -1) {
                            searchList.add(dataBean);
                        }
                    }
                    searchAdapter.notifyDataSetChanged();
                    flParentRecyclerContent.setVisibility(View.GONE);
                    recyclerViewSearch.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * Each case fills dataList and only then builds the adapters and index bar, because both read
     * dataList.
     */
    private void initData() {
        switch (type) {
            // Removal candidates are the group's members minus the signed-in user, whose id comes
            // from UserData, so the user cannot pick themselves.
            case REMOVE_GROUP_USERS:
                xpGroupModuleUtil.httpGroupUsers(getSessionId(), bundle.getLong("groupId"), "", 1, 9999, new RequestCallBack() {
                    @Override
                    public void success(Object response) {
                        JSONObject jsonObject = (JSONObject) response;
                        groupUsersBeanList = GsonUtil.gsonToList(jsonObject.optJSONObject("data").optJSONArray("list"), GroupUsersBean.class);
                        dataList.clear();
                        if (groupUsersBeanList != null && !groupUsersBeanList.isEmpty()) {
                            for (GroupUsersBean bean : groupUsersBeanList) {
                                if (UserData.getInstance().getId() != bean.getUserId()) {
                                    SelectFriendListBean selectBean = new SelectFriendListBean();
                                    selectBean.setAccountId(bean.getUserId());
                                    // The member avatar is turned into a string with toString to
                                    // fit the selection bean.
                                    selectBean.setAvatar(bean.getAvatar().toString());
                                    selectBean.setNick(bean.getNick());
                                    selectBean.setSelect(false);
                                    dataList.add(selectBean);
                                }
                            }
                        }
                        initRecyclerView();
                        initIndexBar();
                    }
                });
                break;
            // The fans helper hands back a ready list of SelectFriendListBean, which is copied
            // into dataList.
            case CREATE_GROUP_CHAT:
                xpFansModuleUtil.httpFansList(getSessionId(), "", new RequestCallBack() {
                    @Override
                    public void success(Object response) {
                        friendBeanList = (List<SelectFriendListBean>) response;
                        dataList.clear();
                        dataList.addAll(friendBeanList);
                        initRecyclerView();
                        initIndexBar();
                    }
                });
                break;
            // The two requests are chained: the fans request starts inside the members callback,
            // so groupUsersBeanList is set before the filtering loop runs.
            case ADD_GROUP_USERS:
                // Same request as the removal case, and the members are read from data.list
                // there too.
                xpGroupModuleUtil.httpGroupUsers(getSessionId(), bundle.getLong("groupId"), null, 1, 9999, new RequestCallBack() {
                    @Override
                    public void success(Object response) {
                        JSONObject jsonObject = (JSONObject) response;
                        groupUsersBeanList = GsonUtil.gsonToList(jsonObject.optJSONObject("data").optJSONArray("list"), GroupUsersBean.class);
                        xpFansModuleUtil.httpFansList(getSessionId(), "", new RequestCallBack() {
                            @Override
                            public void success(Object response) {
                                friendBeanList = (List<SelectFriendListBean>) response;
                                // From the next line on, dataList and friendBeanList refer to the
                                // same list object, and the adapters built below are bound to it.
                                dataList.clear();
                                dataList = friendBeanList;
                                // Compares each member's user id with a fan's account id and
                                // removes matching fans from dataList, so the list offers people
                                // not yet in the group.
                                for (int i = 0; i < groupUsersBeanList.size(); i++) {
                                    for (int j = 0; j < friendBeanList.size(); j++) {
                                        if (groupUsersBeanList.get(i).getUserId() == friendBeanList.get(j).getAccountId()) {
                                            dataList.remove(friendBeanList.get(j));
                                        }
                                    }
                                }
                                initRecyclerView();
                                initIndexBar();
                            }
                        });
                    }
                });
                break;
        }
    }

    /**
     * Builds three adapters over the live list objects. Later changes edit those lists in place
     * and call notifyDataSetChanged instead of building new adapters.
     */
    private void initRecyclerView() {
        // The manager is kept in a field because initIndexBar gives it to the index bar.
        layoutManager = new LayoutManagerTool.Builder(this, recyclerViewContent).orientation(LinearLayoutManager.VERTICAL).build().linearLayoutMgr();
        adapter = new BaseRecyclerAdapter<SelectFriendListBean>(this, R.layout.item_select_users, dataList) {
            @Override
            public void convert(ViewHolder holder, final SelectFriendListBean dataBean, int position) {
                LinearLayout ll_conten_parent = holder.getView(R.id.ll_content_parent);
                final ImageView iv_select = holder.getView(R.id.iv_select);
                ImageView iv_head = holder.getView(R.id.iv_head);
                TextView tv_name = holder.getView(R.id.tv_name);
                holder.getView(R.id.view_divider_bottom);
                if (dataBean != null) {
                    // The main list shows the remark when it is set and the nick otherwise; the
                    // search list shows only the nick.
                    tv_name.setText(dataBean.getRemark() != null ? dataBean.getRemark() : dataBean.getNick());
                }
                if (dataBean.getAvatar() != null) {
                    GlideUtil.loadImage(SelectUsersAct.this, dataBean.getAvatar(), iv_head);
                }
                // The icon is set from the bean's flag on every bind, so recycled rows show the
                // right state.
                if (dataBean.isSelect()) {
                    GlideUtil.loadImage(SelectUsersAct.this, R.drawable.user_icon_rb_n, iv_select);
                } else {
                    GlideUtil.loadImage(SelectUsersAct.this, R.drawable.xx_unsel, iv_select);
                }
                // A tap flips the bean's flag and adds it to or removes it from selectedList. The
                // icon is set at once, then all three adapters are refreshed so the same person's
                // row elsewhere and the strip match. For example, tapping A and then B gives
                // selectedList [A, B], and the strip shows A's avatar first.
                ll_conten_parent.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (dataBean.isSelect()) {
                            dataBean.setSelect(false);
                            selectedList.remove(dataBean);
                            GlideUtil.loadImage(SelectUsersAct.this, R.drawable.xx_unsel, iv_select);
                            // The three adapter fields are all set by the end of initRecyclerView,
                            // before any row can be tapped.
                            adapter.notifyDataSetChanged();
                            searchAdapter.notifyDataSetChanged();
                            selecteAdapter.notifyDataSetChanged();
                        } else {
                            dataBean.setSelect(true);
                            selectedList.add(dataBean);
                            GlideUtil.loadImage(SelectUsersAct.this, R.drawable.user_icon_rb_n, iv_select);
                            adapter.notifyDataSetChanged();
                            searchAdapter.notifyDataSetChanged();
                            selecteAdapter.notifyDataSetChanged();
                        }
                    }
                });
            }
        };
        recyclerViewContent.setAdapter(adapter);

        searchLayoutManager = new LayoutManagerTool.Builder(this, recyclerViewSearch).orientation(LinearLayoutManager.VERTICAL).build().linearLayoutMgr();
        // Uses the same row layout and toggle logic as the main list, but over searchList.
        searchAdapter = new BaseRecyclerAdapter<SelectFriendListBean>(this, R.layout.item_select_users, searchList) {
            @Override
            public void convert(ViewHolder holder, final SelectFriendListBean dataBean, int position) {
                LinearLayout ll_conten_parent = holder.getView(R.id.ll_content_parent);
                final ImageView iv_select = holder.getView(R.id.iv_select);
                ImageView iv_head = holder.getView(R.id.iv_head);
                TextView tv_name = holder.getView(R.id.tv_name);
                holder.getView(R.id.view_divider_bottom);
                if (dataBean != null) {
                    tv_name.setText(dataBean.getNick());
                }
                if (dataBean.getAvatar() != null) {
                    GlideUtil.loadImage(SelectUsersAct.this, dataBean.getAvatar(), iv_head);
                }
                if (dataBean.isSelect()) {
                    GlideUtil.loadImage(SelectUsersAct.this, R.drawable.user_icon_rb_n, iv_select);
                } else {
                    GlideUtil.loadImage(SelectUsersAct.this, R.drawable.xx_unsel, iv_select);
                }
                ll_conten_parent.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (dataBean.isSelect()) {
                            dataBean.setSelect(false);
                            selectedList.remove(dataBean);
                            GlideUtil.loadImage(SelectUsersAct.this, R.drawable.xx_unsel, iv_select);
                            adapter.notifyDataSetChanged();
                            searchAdapter.notifyDataSetChanged();
                            selecteAdapter.notifyDataSetChanged();
                        } else {
                            dataBean.setSelect(true);
                            selectedList.add(dataBean);
                            GlideUtil.loadImage(SelectUsersAct.this, R.drawable.user_icon_rb_n, iv_select);
                            adapter.notifyDataSetChanged();
                            searchAdapter.notifyDataSetChanged();
                            selecteAdapter.notifyDataSetChanged();
                        }
                    }
                });
            }
        };
        recyclerViewSearch.setAdapter(searchAdapter);

        // A horizontal strip of the chosen people's avatars; its rows have no click handler, so
        // people are unselected by tapping them in either list.
        selectedLayoutManager = new LayoutManagerTool.Builder(this, recyclerViewSelected).orientation(LinearLayoutManager.HORIZONTAL).build().linearLayoutMgr();
        selecteAdapter = new BaseRecyclerAdapter<SelectFriendListBean>(this, R.layout.item_select_users_head, selectedList) {
            @Override
            public void convert(ViewHolder holder, final SelectFriendListBean bean, final int position) {
                ImageView iv_head = holder.getView(R.id.iv_head);
                if (bean.getAvatar() != null) {
                    GlideUtil.loadImage(SelectUsersAct.this, bean.getAvatar(), iv_head);
                }
            }
        };
        recyclerViewSelected.setAdapter(selecteAdapter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * 初始化索引框
     */
    private void initIndexBar() {
        // Sets the main adapter again, then adds a decoration that reads dataList to draw the
        // floating section headers.
        recyclerViewContent.setAdapter(adapter);
        recyclerViewContent.addItemDecoration(mySuspensionDecoration = new MySuspensionDecoration(this, dataList));
        //如果add两个，那么按照先后顺序，依次渲染。
        //indexbar初始化步骤
        indexBar.setmPressedShowTextView(tvSideBarHint)//设置HintTextView
                .setNeedRealIndex(false)
                .setmLayoutManager(layoutManager);//设置RecyclerView的LayoutManager
        // The index bar takes its letters from dataList and is redrawn at once.
        indexBar.setmSourceDatas(dataList)
                .invalidate();
        mySuspensionDecoration.setColorTitleBg(Color.parseColor("#F8F8F8"));
        mySuspensionDecoration.setColorTitleFont(Color.parseColor("#666666"));
        // 11sp is converted to pixels with the display metrics; for example, a scaled density of
        // 2.0 gives 22px.
        mySuspensionDecoration.setTitleFontSize((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 11, getResources().getDisplayMetrics()));
        // 16dp header height in pixels; for example, density 3.0 gives 48px.
        mySuspensionDecoration.setmTitleHeight((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, getResources().getDisplayMetrics()));
        mySuspensionDecoration.setmDatas(dataList);
    }

    /**
     * 初始化传递数据
     */
    private void initIntent() {
        // type and groupId are copied to fields here; the bundle is also kept, because initData
        // reads it.
        intent = getIntent();
        bundle = IntentUtil.getBundle(intent);
        type = bundle.getInt("type");
        groupId = bundle.getLong("groupId");
    }

    /**
     * The network load is started from this hook, not from initViewAndUtil.
     */
    @Override
    public void initNetLink() {
        initData();
    }

    @Override
    protected int layoutResID() {
        return R.layout.activity_select_users;
    }

    @Override
    protected void initTitle() {
        // Left, centre and right title texts; the right text view is the complete button wired in
        // initRightListener.
        setTitle(getString(R.string.text_cancel),
                getString(R.string.selectusers_act_title),
                getString(R.string.title_right_complete));
    }

    private void initRightListener() {
        getRightTextView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With nothing chosen, a toast is shown and no request is made.
                if (selectedList == null || selectedList.isEmpty() || selectedList.size() <= 0) {
                    showToast(R.string.toast_select_user);
                    return;
                }
                // Joins the ids with commas and no trailing comma; ids 5, 9 and 12 give "5,9,12",
                // and a single id 5 gives "5".
                String userIds = "";
                for (int i = 0; i < selectedList.size(); i++) {
                    if (i == selectedList.size() - 1) {
                        userIds = userIds + selectedList.get(i).getAccountId();
                    } else {
                        userIds = userIds + selectedList.get(i).getAccountId() + ",";
                    }
                }
                // Create mode only hands the ids on. This screen stays open until a
                // MY_CREATE_GROUP event closes it.
                if (CREATE_GROUP_CHAT == type) {
                    CreateGroupAct.actionStart(SelectUsersAct.this, userIds);
                } else if (ADD_GROUP_USERS == type) {
                    // On success, the event tells other screens that members were added, then this
                    // screen closes.
                    xpGroupModuleUtil.httpInvitationJoinGroup(getSessionId(), groupId, null, userIds, new RequestCallBack() {
                        @Override
                        public void success(Object response) {
                            postEvent(MessageEvent.MY_ADD_GROUP_USERS);
                            finish();
                        }
                    });
                } else if (REMOVE_GROUP_USERS == type) {
                    // On success, a toast confirms the removal, the removal event is posted and
                    // the screen closes.
                    xpGroupModuleUtil.httpRemoveGroupUsers(getSessionId(), groupId, userIds, new RequestCallBack() {
                        @Override
                        public void success(Object response) {
                            showToast(R.string.toast_remove_succeed);
                            postEvent(MessageEvent.MY_REMOVE_GROUP_USERS);
                            finish();
                        }
                    });
                }
            }
        });
    }

    /**
     * Delivered on the main thread; closes this screen once a group has been created, which ends
     * the create flow.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusListener(MessageEvent event) {
        if (event.getId() == MessageEvent.MY_CREATE_GROUP) {
            finish();
        }
    }

    /**
     * Used for create mode; no groupId is put, so the field reads 0.
     */
    public static void actionStart(Context context, int type) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        IntentUtil.intentToActivity(context, SelectUsersAct.class, bundle);
    }

    /**
     * Used for the add and remove modes, which need the group's id for their requests.
     */
    public static void actionStart(Context context, int type, long groupId) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putLong("groupId", groupId);
        IntentUtil.intentToActivity(context, SelectUsersAct.class, bundle);
    }
}
