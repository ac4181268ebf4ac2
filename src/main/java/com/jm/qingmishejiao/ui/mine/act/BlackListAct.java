/*
 * Shows the list returned by BlackListUtil.httpGetBlankList for the current UserData id, with a
 * side IndexBar and section titles drawn by SuspensionDecoration, and lets each row be restored.
 * initViewAndUtil creates the helper and builds the adapter, decoration and index bar over the one
 * shared mList. It then enables pull-to-refresh. Both initNetLink and each pull call
 * requestListBlack, whose success handler refills mList and notifies all three views. Restoring a
 * row re-requests the whole list, while event callbacks edit mList in place. requestListBlack
 * needs blackListUtil, and refreshFriendList needs mAdapter and mDecoration, so initViewAndUtil
 * must run before any request returns.
 */
package com.jm.qingmishejiao.ui.mine.act;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jm.api.util.IntentUtil;
import com.jm.api.util.RequestCallBack;
import com.jm.core.common.tools.base.ColorUtil;
import com.jm.core.common.tools.layout.RefreshLoadTool;
import com.jm.core.common.tools.tools.GsonUtil;
import com.jm.core.common.tools.utils.LayoutManagerTool;
import com.jm.core.common.widget.adapter.listadapter.BaseRecyclerAdapter;
import com.jm.core.common.widget.adapter.viewholder.ViewHolder;
import com.jm.qingmishejiao.R;
import com.jm.qingmishejiao.base.MyTitleBarActivity;
import com.jm.qingmishejiao.bean.FriendBean;
import com.jm.qingmishejiao.bean.UserBean;
import com.jm.qingmishejiao.bean.UserData;
import com.jm.qingmishejiao.config.MessageEvent;
import com.jm.qingmishejiao.ui.mine.util.BlackListUtil;
import com.jm.qingmishejiao.utils.GlideUtil;
import com.jm.qingmishejiao.utils.SuspensionDecoration;
import com.jm.qingmishejiao.widget.IndexBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A title-bar activity whose adapter, index bar and decoration all read the same FriendBean list,
 * so every change goes through mList.
 */
public class BlackListAct extends MyTitleBarActivity {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    private BaseRecyclerAdapter<FriendBean> mAdapter;
    /**
     * The single backing list shared by mAdapter, indexBar and mDecoration. It is cleared and
     * refilled, never reassigned, so all three keep seeing current data.
     */
    private List<FriendBean> mList = new ArrayList<>();
    @BindView(R.id.indexBar)
    IndexBar indexBar;
    @BindView(R.id.tvSideBarHint)
    TextView tvSideBarHint;

    /**
     * Draws the section titles above rows. It keeps its own reference to mList, passed in the
     * constructor and again through setmDatas.
     */
    private SuspensionDecoration mDecoration;
    /**
     * Network helper for fetching the list and restoring entries; it is created in
     * initViewAndUtil, so nothing may call it earlier.
     */
    private BlackListUtil blackListUtil;

    @Override
    protected void initTitle() {
        setTitle(true, getString(R.string.blacklist_act_title));
    }

    private void initData() {
    }

    @Override
    public void initViewAndUtil() {
        blackListUtil = new BlackListUtil(getActivity());
        initData();
        // Builds mAdapter and mDecoration; refreshFriendList dereferences both, so this must
        // happen before a response can arrive.
        loadList();
        initRefreshLayout();
    }

    @Override
    public void initNetLink() {
        requestListBlack();
    }

    private void initRefreshLayout() {
        // The list request takes no page argument and returns the whole list, so only
        // pull-to-refresh is enabled and onLoadMore is left as a no-op.
        refreshLayout.setEnableLoadmore(false);
        refreshLayout.setEnableRefresh(true);
        RefreshLoadTool.initRefreshLoad(refreshLayout, new RefreshLoadTool.RefreshLoadListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                requestListBlack();
            }

            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
            }
        });
    }

    /**
     * Fetches the list for the current user id. Both outcomes stop the refresh indicator. On
     * success, data.list is parsed into FriendBeans and replaces mList. A missing "list" array
     * throws JSONException, which is only printed, so mList stays as it was.
     */
    private void requestListBlack() {
        blackListUtil.httpGetBlankList(UserData.getInstance().getId(), new RequestCallBack() {
            @Override
            public void success(Object object) {
                // Finishing before parsing means the spinner stops even when the JSON turns out
                // unusable.
                RefreshLoadTool.finish(refreshLayout);
                JSONObject data = ((JSONObject) object).optJSONObject("data");
                try {
                    List<FriendBean> list = GsonUtil.gsonToList(data.getJSONArray("list"), FriendBean.class);
                    refreshFriendList(list);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void error(Object object) {
                // Keeps the base callback's error handling, then stops the refresh indicator so a
                // failed pull does not spin forever.
                super.error(object);
                RefreshLoadTool.finish(refreshLayout);
            }
        });
    }

    /**
     * Replaces the contents of mList with the new data. An empty list empties the screen. The
     * index bar is handed the list again and invalidated so it redraws for the new entries, and
     * the decoration is handed the same list.
     */
    private void refreshFriendList(List<FriendBean> list) {
        mList.clear();
        mList.addAll(list);
        mAdapter.notifyDataSetChanged();
        indexBar.setmSourceDatas(mList).invalidate();
        mDecoration.setmDatas(mList);
    }

    /**
     * Sets up the RecyclerView with a linear layout manager and divider. The manager is kept
     * locally because the index bar needs it to scroll the list.
     */
    private void loadList() {
        LayoutManagerTool.Builder builder = new LayoutManagerTool.Builder(getActivity(), recyclerView);
        LinearLayoutManager layoutManager = builder.divider(getResources().getDrawable(R.drawable.rv_divider_1_f7f7f7)).build().linearLayoutMgr();

        mAdapter = new BaseRecyclerAdapter<FriendBean>(getActivity(), R.layout.item_my_friend, mList) {
            @Override
            public void convert(ViewHolder holder, final FriendBean bean, int position) {
                // Rows are bound from the nested UserBean rather than from FriendBean's own
                // fields.
                UserBean userBean = bean.getUserInfo();
                // Rows without user info are hidden, with their reused click listeners cleared.
                if (userBean == null) {
                    holder.getView(R.id.btn_confirm).setOnClickListener(null);
                    holder.getRootView().setOnClickListener(null);
                    holder.getRootView().setVisibility(View.GONE);
                    return;
                }
                // Visibility is restored explicitly, because a recycled holder may have been
                // hidden by an earlier row without user info.
                holder.getRootView().setVisibility(View.VISIBLE);

                GlideUtil.loadImage(getActivity(), userBean.getAvatar(), (ImageView) holder.getView(R.id.iv_head));

                TextView tv_city = holder.getView(R.id.tv_city);
                TextView tv_age = holder.getView(R.id.tv_age);
                // Only 0 selects dyna_icon_man, dyna_table_bg01 and color37BDEE for both the age
                // and city tags. Any other value, for example 1 or 2, selects dyna_icon_girl,
                // dyna_table_bg02 and colorFF3A3A.
                int sex = userBean.getSex();
                if (sex == 0) {
                    tv_age.setText(String.valueOf(userBean.getAge()));
                    Drawable topDrawable = getResources().getDrawable(R.drawable.dyna_icon_man);
                    tv_age.setCompoundDrawablesWithIntrinsicBounds(topDrawable, null, null, null);
                    tv_age.setBackgroundResource(R.drawable.dyna_table_bg01);
                    ColorUtil.setTextColor(tv_age, R.color.color37BDEE);
                    tv_city.setText(userBean.getShi());
                    tv_city.setBackgroundResource(R.drawable.dyna_table_bg01);
                    ColorUtil.setTextColor(tv_city, R.color.color37BDEE);
                } else {
                    tv_age.setText(String.valueOf(userBean.getAge()));
                    Drawable topDrawable = getResources().getDrawable(R.drawable.dyna_icon_girl);
                    tv_age.setCompoundDrawablesWithIntrinsicBounds(topDrawable, null, null, null);
                    tv_age.setBackgroundResource(R.drawable.dyna_table_bg02);
                    ColorUtil.setTextColor(tv_age, R.color.colorFF3A3A);
                    tv_city.setText(userBean.getShi());
                    tv_city.setBackgroundResource(R.drawable.dyna_table_bg02);
                    ColorUtil.setTextColor(tv_city, R.color.colorFF3A3A);
                }
                ImageView imageViewLev = holder.getView(R.id.iv_vip);
                // An isMember of 0 hides the badge. Otherwise grade 0, 1 or 2 picks one of three
                // icons, and any other grade leaves whatever image the recycled view last held.
                if (userBean.getIsMember() == 0) {
                    imageViewLev.setVisibility(View.GONE);
                } else {
                    imageViewLev.setVisibility(View.VISIBLE);
                    switch (userBean.getGrade()) {
                        case 0:
                            imageViewLev.setImageResource(R.drawable.home_icon_vip03_yk);//游客
                            break;
                        case 1:
                            imageViewLev.setImageResource(R.drawable.home_icon_vip01_nk);//年卡
                            break;
                        case 2:
                            imageViewLev.setImageResource(R.drawable.home_icon_vip02_zs);//钻石
                            break;
                    }
                }
                holder.setText(R.id.tv_name, userBean.getNick());

                // Each flag shows its icon when nonzero and hides it at 0. Both branches are set
                // because holders are reused across rows.
                if (userBean.getIdCard() != 0) {
                    holder.getView(R.id.iv_card).setVisibility(View.VISIBLE);
                } else {
                    holder.getView(R.id.iv_card).setVisibility(View.GONE);
                }
                if (userBean.getEducation() != 0) {
                    holder.getView(R.id.iv_edu).setVisibility(View.VISIBLE);
                } else {
                    holder.getView(R.id.iv_edu).setVisibility(View.GONE);
                }
                if (userBean.getHouse() != 0) {
                    holder.getView(R.id.iv_hous).setVisibility(View.VISIBLE);
                } else {
                    holder.getView(R.id.iv_hous).setVisibility(View.GONE);
                }
                if (userBean.getCar() != 0) {
                    holder.getView(R.id.iv_car).setVisibility(View.VISIBLE);
                } else {
                    holder.getView(R.id.iv_car).setVisibility(View.GONE);
                }
                if (userBean.getEnterprise() != 0) {
                    holder.getView(R.id.iv_busi).setVisibility(View.VISIBLE);
                } else {
                    holder.getView(R.id.iv_busi).setVisibility(View.GONE);
                }

                // Background, text and listener are set on every bind, so a reused holder never
                // keeps a previous row's button state.
                Button btnConfirm = holder.getView(R.id.btn_confirm);
                btnConfirm.setBackground(getResources().getDrawable(R.drawable.fillet_all_fd7883_15));
                btnConfirm.setText("恢复");
                btnConfirm.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Restores by getByAccountId. On success the whole list is fetched again
                        // rather than removing the row locally. No error override is given here,
                        // so a failed call leaves the list unchanged.
                        blackListUtil.httpCancelBlank(bean.getByAccountId(), new RequestCallBack() {
                            @Override
                            public void success(Object object) {
                                requestListBlack();
                            }
                        });
                    }
                });

                holder.getRootView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Opens the profile by getAccountId, a different field from the
                        // getByAccountId used to restore.
                        PersonalHomePageAct.actionStart(getActivity(), bean.getAccountId());
                    }
                });
            }
        };

        // The decoration receives the same mList instance. Title height is 20dp converted to
        // pixels, e.g. 60px at a density of 3.0. Font size is 12sp scaled by the display's scaled
        // density.
        mDecoration = new SuspensionDecoration(getActivity(), mList);
        mDecoration.setmTitleHeight((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20, getResources().getDisplayMetrics()));
        mDecoration.setTitleFontSize((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, getResources().getDisplayMetrics()));
        mDecoration.setColorTitleBg(getResources().getColor(R.color.colorF8F8F8));
        mDecoration.setColorTitleFont(getResources().getColor(R.color.color666666));

        // The adapter is attached before the decoration, so the decoration draws over rows
        // produced from the shared list.
        recyclerView.setAdapter(mAdapter);
        recyclerView.addItemDecoration(mDecoration);

        //indexbar初始化
        indexBar.setmPressedShowTextView(tvSideBarHint)//设置HintTextView
                .setNeedRealIndex(false)//设置是否需要真实的索引
                .setmLayoutManager(layoutManager);//设置RecyclerView的LayoutManager

        // At this point mList is still empty; refreshFriendList repeats this hand-off once data
        // arrives.
        indexBar.setmSourceDatas(mList)//设置数据
                .invalidate();

        // Re-hands the same list the decoration already received in its constructor.
        mDecoration.setmDatas(mList);
    }

    @Override
    protected int layoutResID() {
        // Layout that must contain the four views bound by BlackListAct_ViewBinding.
        return R.layout.activity_black_list;
    }

    /**
     * description: 拉起我的黑名单
     */
    public static void actionStart(Context context) {
        // The bundle stays empty: the screen takes its user id from UserData, not from intent
        // extras.
        Bundle bundle = new Bundle();
        IntentUtil.intentToActivity(context, BlackListAct.class, bundle);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields against this activity's window; until then recyclerView,
        // refreshLayout, indexBar and tvSideBarHint are null.
        ButterKnife.bind(this);
    }

    /**
     * description: 刷新页面
     */
    @Override
    public void onEventCallBack(MessageEvent event) {
        // Keeps the base class's event handling before reacting to the three list events below.
        super.onEventCallBack(event);
        // message[0] must be a boxed Long and, for remarks, message[1] a String; other types throw
        // ClassCastException. Only the first row with a matching accountId is updated.
        if (event.getId() == MessageEvent.UPDATE_REMARK) {
            long accountId = (long) event.getMessage()[0];
            String remark = (String) event.getMessage()[1];
            for (FriendBean friendBean : mList) {
                if (accountId == friendBean.getAccountId()) {
                    friendBean.setRemark(remark);
                    mAdapter.notifyDataSetChanged();
                    return;
                }
            }
        }

        if (event.getId() == MessageEvent.DEL_FRIEND) {
            long accountId = (long) event.getMessage()[0];
            for (FriendBean friendBean : mList) {
                if (accountId == friendBean.getAccountId()) {
                    // Removing inside the for-each is only valid because return follows
                    // immediately; continuing the loop after remove would throw
                    // ConcurrentModificationException.
                    mList.remove(friendBean);
                    mAdapter.notifyDataSetChanged();
                    return;
                }
            }
        }

        if (event.getId() == MessageEvent.ALTER_IS_BLACK) {
            // Same matching and single-removal rule as DEL_FRIEND. The row is matched on
            // getAccountId, not getByAccountId.
            long accountId = (long) event.getMessage()[0];
            for (FriendBean friendBean : mList) {
                if (accountId == friendBean.getAccountId()) {
                    mList.remove(friendBean);
                    mAdapter.notifyDataSetChanged();
                    return;
                }
            }
        }
    }
}
