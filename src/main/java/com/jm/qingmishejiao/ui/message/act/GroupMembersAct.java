/*
 * Lists a group's members in a five-column grid that loads page by page through the refresh
 * helper, keeping one add tile and one remove tile at the end of the list after every page. The
 * paged callback fills dataList, which the adapter renders in place. Separately, initNetLink asks
 * for every member in one page to learn whether the current user is master and to put the member
 * count in the title. The adapter reads isMaster on each bind, so the remove tile shows its icon
 * and opens the selection screen only after that request has set the flag and refreshed the
 * adapter.
 */
package com.jm.qingmishejiao.ui.message.act;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jm.api.util.IntentUtil;
import com.jm.api.util.RequestCallBack;
import com.jm.core.common.tools.tools.GsonUtil;
import com.jm.core.common.tools.utils.LayoutManagerTool;
import com.jm.core.common.widget.adapter.listadapter.BaseRecyclerAdapter;
import com.jm.core.common.widget.adapter.viewholder.ViewHolder;
import com.jm.core.common.widget.imageview.CircleImageView;
import com.jm.qingmishejiao.R;
import com.jm.qingmishejiao.base.MyTitleBarActivity;
import com.jm.qingmishejiao.bean.AddFriendInfoBean;
import com.jm.qingmishejiao.bean.FriendBean;
import com.jm.qingmishejiao.bean.GroupUsersBean;
import com.jm.qingmishejiao.bean.SelectFriendListBean;
import com.jm.qingmishejiao.ui.common.act.FriendInfoAct;
import com.jm.qingmishejiao.ui.common.act.UserInfoAct;
import com.jm.qingmishejiao.ui.contact.act.AddFriendInfoAct;
import com.jm.qingmishejiao.ui.message.util.XPFansModuleUtil;
import com.jm.qingmishejiao.ui.message.util.XPGroupModuleUtil;
import com.jm.qingmishejiao.utils.GlideUtil;
import com.jm.qingmishejiao.utils.xp.XPRefreshLoadUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Shows a group's members as a paged grid. The loaded members are followed by one add tile and
 * one remove tile, and both open the member selection screen (the remove tile only for the master).
 */
public class GroupMembersAct extends MyTitleBarActivity {
    /**
     * Mode values that setActionStart switches on to choose which profile screen to open for a
     * selected friend.
     */
    private static final int MODE_FRIEND = 799;
    private static final int MODE_MY = 891;
    private static final int MODE_NOT_FRIEND = 265;
    private XPFansModuleUtil xpFansModuleUtil;
    /**
     * Group whose members are shown; read from the launch bundle in initData and passed to every
     * request and to each screen opened from here.
     */
    private long groupId;
    private XPGroupModuleUtil xpGroupModuleUtil;
    @BindView(R.id.recyclerView_content)
    RecyclerView recyclerViewContent;
    @BindView(R.id.smartRefresh_layout)
    SmartRefreshLayout smartRefreshLayout;
    private BaseRecyclerAdapter<GroupUsersBean> adapter;
    private XPRefreshLoadUtil<GroupUsersBean> refreshLoadUtil;
    private LinearLayoutManager linearLayoutManager;
    /**
     * Backing list shared by the adapter and the paged callback, ordered as loaded members, then
     * the add tile, then the remove tile.
     */
    private List<GroupUsersBean> dataList;
    /**
     * Set only by the response in initNetLink; until then it stays false and the remove tile draws
     * as a blank slot.
     */
    private boolean isMaster;

    @Override
    protected void initData(Bundle bundle) {
        super.initData(bundle);
        // Same key that actionStart writes; a bundle without it yields 0.
        groupId = bundle.getLong("groupId");
    }


    @Override
    public void initViewAndUtil() {
        xpGroupModuleUtil = new XPGroupModuleUtil(this);
        dataList = new ArrayList<>();
        // Five tiles per row.
        linearLayoutManager = new LayoutManagerTool.Builder(this, recyclerViewContent)
                .size(5).build().gridLayoutMgr();
        adapter = new BaseRecyclerAdapter<GroupUsersBean>(this, R.layout.item_group_users_head, dataList) {
            CircleImageView imageView;

            @Override
            public void convert(ViewHolder holder, GroupUsersBean dataBean, int position) {
                imageView = (CircleImageView) holder.getView(R.id.iv_head);
                // Marker tiles are told apart from real members only by their nick text, the same
                // strings the paged callback sets on the two marker beans.
                if (dataBean.getNick().equals("添加成员")) {
                    imageView.setCircle(false);
                    GlideUtil.loadImage(GroupMembersAct.this, dataBean.getAvatar(), R.drawable.gchat_icon_add_use, R.drawable.gchat_icon_add_use, imageView);
                    holder.setText(R.id.tv_name, getString(R.string.text_and_member));
                } else if (dataBean.getNick().equals("移除成员")) {
                    imageView.setCircle(false);
                    // Non-masters get an empty, unlabeled slot instead of the remove icon, and the
                    // click handler below ignores it as well.
                    if (isMaster) {
                        GlideUtil.loadImage(GroupMembersAct.this, dataBean.getAvatar(), R.drawable.gchar_icon_del_use, R.drawable.gchar_icon_del_use, imageView);
                        holder.setText(R.id.tv_name, getString(R.string.text_sub_member));
                    } else {
                        imageView.setImageDrawable(null);
                        holder.setText(R.id.tv_name, "");
                    }
                } else {
                    // Real members show their avatar, with the default portrait as fallback, and
                    // their nick as the label.
                    GlideUtil.loadImage(getActivity(), String.valueOf(dataBean.getAvatar()), R.drawable.rc_default_portrait,imageView);
                    holder.setText(R.id.tv_name, dataBean.getNick());
                }
                // Only the two marker tiles react to taps, and member tiles do nothing here. Both
                // open the selection screen for this group and differ only in the mode number
                // passed.
                holder.setOnRootClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (dataBean.getNick().equals("添加成员")) {
                            SelectUsersAct.actionStart(getActivity(), 855, groupId);
                        }
                        if (dataBean.getNick().equals("移除成员") && isMaster) {
                            SelectUsersAct.actionStart(getActivity(), 16, groupId);
                        }
                    }
                });
            }

        };
        recyclerViewContent.setAdapter(adapter);
        refreshLoadUtil = new XPRefreshLoadUtil<>(this, smartRefreshLayout);
        // The helper calls httpListRecord with a page number and size each time it refreshes or
        // loads more.
        refreshLoadUtil.startRefresh(dataList, adapter, new XPRefreshLoadUtil.RefreshLoadCallBack() {
            @Override
            public void httpListRecord(int pageNum, int pageSize) {
                xpGroupModuleUtil.httpGroupUsers(getSessionId(), groupId, null, pageNum, pageSize,
                        new RequestCallBack() {
                            @Override
                            public void success(Object t) {
                                JSONObject jsonObject = (JSONObject) t;
                                // A response without a data object changes nothing; it only
                                // reaches the stop call below.
                                if (jsonObject.optJSONObject("data") != null) {
                                    List<GroupUsersBean> data = GsonUtil.gsonToList(jsonObject.optJSONObject("data").optJSONArray("list"), GroupUsersBean.class);
                                    // An empty page leaves the list untouched and just stops the
                                    // indicator.
                                    if (data.size() != 0) {
                                        // Page 1 (a refresh) starts the list again.
                                        if (pageNum == 1) dataList.clear();
                                        GroupUsersBean add = new GroupUsersBean();
                                        add.setNick("添加成员");
                                        GroupUsersBean sub = new GroupUsersBean();
                                        sub.setNick("移除成员");
                                        // Strip the trailing add and remove tiles before
                                        // appending, so they stay last and are never doubled; the
                                        // check needs both, in that order, which is how every
                                        // earlier page leaves them.
                                        if (dataList.size() >= 2 && "移除成员".equals(dataList.get(dataList.size() - 1).getNick())
                                                && "添加成员".equals(dataList.get(dataList.size() - 2).getNick())) {
                                            dataList.remove(dataList.size() - 1);
                                            dataList.remove(dataList.size() - 1);
                                        }
                                        dataList.add(add);
                                        dataList.add(sub);
                                        // Inserts the new members just before the two re-added
                                        // tiles. Example: [m1, m2, m3, add, sub] plus a page of
                                        // n1, n2 becomes [m1, m2, m3] after the strip, [m1, m2,
                                        // m3, add, sub] after re-adding, then [m1, m2, m3, n1, n2,
                                        // add, sub].
                                        dataList.addAll(dataList.size() - 2, data);
                                        adapter.notifyDataSetChanged();
                                    } else {
                                        refreshLoadUtil.stopRefreshLoad();
                                    }
                                }
                                // Reached on every branch of a success response, so the indicator
                                // stops whether or not rows were added.
                                refreshLoadUtil.stopRefreshLoad();
                            }

                            @Override
                            public void error(Object t) {
                                super.error(t);
                                // A failure stops the indicator and leaves the list as it was.
                                refreshLoadUtil.stopRefreshLoad();
                            }
                        });
            }

        });

    }

    /**
     * Picks a profile screen by mode: the add-friend screen, marked as not a fan, for
     * MODE_NOT_FRIEND; the user info screen for MODE_MY; or the friend info screen, which also
     * gets mobile and remark, for MODE_FRIEND. Any other mode opens nothing.
     */
    private void setActionStart(Context activity, SelectFriendListBean bean, int mFromId) {
        switch (mFromId) {
            case MODE_NOT_FRIEND:
                AddFriendInfoBean friendInfoBean = new AddFriendInfoBean();
                friendInfoBean.setNick(bean.getNick());
                friendInfoBean.setAvatar(bean.getAvatar());
                friendInfoBean.setAccountId(bean.getAccountId());
                friendInfoBean.setFans(false);
                AddFriendInfoAct.actionStart(activity, friendInfoBean);
                break;
            case MODE_MY:
                FriendBean mFriendBean = new FriendBean();
                mFriendBean.setNick(bean.getNick());
                mFriendBean.setAvatar(bean.getAvatar());
                mFriendBean.setAccountId(bean.getAccountId());
                UserInfoAct.actionStart(activity, mFriendBean);
                break;
            case MODE_FRIEND:
                FriendBean mFriendBean1 = new FriendBean();
                mFriendBean1.setNick(bean.getNick());
                mFriendBean1.setAvatar(bean.getAvatar());
                mFriendBean1.setAccountId(bean.getAccountId());
                mFriendBean1.setMobile(bean.getMobile());
                mFriendBean1.setRemark(bean.getRemark());
                FriendInfoAct.actionStart(activity, mFriendBean1);
                break;
        }
    }

    @Override
    public void initNetLink() {
        // Asks for page 1 with a page size of 9999 so that one response holds the whole member
        // list, which is used only for the master flag and the member count.
        xpGroupModuleUtil.httpGroupUsers(getSessionId(), groupId, null, 1, 9999,
                new RequestCallBack() {
                    @Override
                    public void success(Object t) {
                        JSONObject jsonObject = (JSONObject) t;
                        JSONObject data = jsonObject.optJSONObject("data");
                        try {
                            // If the response has no isMaster, the exception is printed and the
                            // flag keeps its earlier value, false by default.
                            isMaster = data.getBoolean("isMaster");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // Rebinds the tiles so the remove tile reflects the new flag; this needs
                        // the adapter built in initViewAndUtil to exist already.
                        adapter.notifyDataSetChanged();
                        List<GroupUsersBean> users = GsonUtil.gsonToList(jsonObject.optJSONObject("data").optJSONArray("list"), GroupUsersBean.class);
                        if (users != null) {
                            // The title shows the size of this full list, formatted into the group
                            // member string resource.
                            getTitleView().setText(String.format(getResources().getString(R.string.tv_group_member), users.size()));
                        }
                    }
                });
    }

    @Override
    protected void initTitle() {
        setTitle(true, getString(R.string.groupmembers_act_title));
    }

    @Override
    protected int layoutResID() {
        return R.layout.activity_group_membersa;
    }

    /**
     * The caller's id is stored under the key that initData reads back as the group id.
     */
    public static void actionStart(Context activity, long mSessionId) {
        Bundle bundle = new Bundle();
        bundle.putLong("groupId", mSessionId);
        IntentUtil.intentToActivity(activity, GroupMembersAct.class, bundle);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated view fields and the search bar click handler to this activity's
        // layout.
        ButterKnife.bind(this);
    }

    @OnClick(R.id.ll_search)
    public void onViewClicked() {
        SearchGroupMemberAct.actionStart(this, groupId);
    }
}
