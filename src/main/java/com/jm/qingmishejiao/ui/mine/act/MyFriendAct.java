/*
 * Shows the account's friends as one non-paged list with an alphabet index bar, floating section
 * headers and a total count. Pull-to-refresh and initNetLink both call requestListFriend. That
 * method fetches a JSON array through addressBookUtil, writes the count and replaces the contents
 * of dataList through refreshFriendList. The adapter, the SuspensionDecoration and the IndexBar
 * all hold the same dataList. So after each change the adapter is notified and the list is handed
 * to the decoration and the index bar again. Tapping a row opens that user's profile.
 */
package com.jm.qingmishejiao.ui.mine.act;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.View;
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
import com.jm.qingmishejiao.bean.UserBean;
import com.jm.qingmishejiao.ui.main.util.AddressBookUtil;
import com.jm.qingmishejiao.utils.GlideUtil;
import com.jm.qingmishejiao.utils.SuspensionDecoration;
import com.jm.qingmishejiao.widget.IndexBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

/**
 * 我的好友
 */
public class MyFriendAct extends MyTitleBarActivity {

    @BindView(R.id.rv_friend)
    RecyclerView rvFriend;
    @BindView(R.id.smartRefresh_layout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.tv_num)
    TextView tvNum;//好友人数
    @BindView(R.id.indexBar)
    IndexBar indexBar;
    @BindView(R.id.tvSideBarHint)
    TextView tvSideBarHint;//显示首字母

    AddressBookUtil addressBookUtil;

    /**
     * Shared by the adapter, mDecoration and indexBar, so it is changed in place with clear and
     * addAll and never reassigned.
     */
    List<UserBean> dataList = new ArrayList<>();

    /**
     * Kept as a field so refreshFriendList can call notifyDataSetChanged on it.
     */
    BaseRecyclerAdapter<UserBean> adapter;

    @Override
    public void initViewAndUtil() {
        addressBookUtil = new AddressBookUtil(this);
        // initRecyclerView runs first because the refresh listener calls requestListFriend, which
        // uses adapter, indexBar and mDecoration created there.
        initRecyclerView();
        initRefreshLayout();
    }

    private void initRefreshLayout() {
        // Load-more is off because the whole friend list comes in one request, which is why
        // onLoadMore is empty.
        smartRefreshLayout.setEnableLoadmore(false);
        smartRefreshLayout.setEnableRefresh(true);
        RefreshLoadTool.initRefreshLoad(smartRefreshLayout, new RefreshLoadTool.RefreshLoadListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                requestListFriend();

            }

            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {

            }
        });
    }

    /**
     * Draws the floating letter headers over dataList. It is created in initRecyclerView, and the
     * request callbacks use it afterwards.
     */
    private SuspensionDecoration mDecoration;//侧边栏item 悬停显示
    /**
     * 初始化 recyclerView
     */
    private void initRecyclerView() {
        // The manager is kept so the index bar can scroll the list when a letter is pressed.
        LinearLayoutManager manager = new LayoutManagerTool.Builder(MyFriendAct.this, rvFriend)
                .divider(getResources().getDrawable(R.drawable.rv_divider_1_f7f7f7)).
                build().linearLayoutMgr();
        adapter = new BaseRecyclerAdapter<UserBean>(this, R.layout.item_my_friend, dataList) {
            @Override
            public void convert(ViewHolder holder, UserBean userBean, int position) {
                GlideUtil.loadImage(getActivity(), userBean.getAvatar(), (ImageView) holder.getView(R.id.iv_head));
                TextView tvCity = holder.getView(R.id.tv_city);
                TextView tvAge = holder.getView(R.id.tv_age);
                // Same styling rules as the follow list: sex 0 gets the blue man style, any other
                // value the red girl style, and both branches set every field.
                if (userBean.getSex()==0){
                    tvAge.setText(String.valueOf(userBean.getAge()));
                    tvAge.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.dyna_icon_man), null, null, null);
                    tvAge.setBackgroundResource(R.drawable.dyna_table_bg01);
                    ColorUtil.setTextColor(tvAge,R.color.color37BDEE);

                    tvCity.setText(userBean.getShi());
                    tvCity.setBackgroundResource(R.drawable.dyna_table_bg01);
                    ColorUtil.setTextColor(tvCity,R.color.color37BDEE);
                }else{
                    tvAge.setText(String.valueOf(userBean.getAge()));
                    tvAge.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.dyna_icon_girl), null, null, null);
                    tvAge.setBackgroundResource(R.drawable.dyna_table_bg02);
                    ColorUtil.setTextColor(tvAge,R.color.colorFF3A3A);

                    tvCity.setText(userBean.getShi());
                    tvCity.setBackgroundResource(R.drawable.dyna_table_bg02);
                    ColorUtil.setTextColor(tvCity,R.color.colorFF3A3A);
                }

                ImageView ivVip = holder.getView(R.id.iv_vip);
                if (userBean.getIsMember()==0){
                    ivVip.setVisibility(View.GONE);
                }else{
                    ivVip.setVisibility(View.VISIBLE);
                    switch (userBean.getGrade()){
                        case 0:
                            ivVip.setImageResource(R.drawable.home_icon_vip03_yk);
                            break;
                        case 1:
                            ivVip.setImageResource(R.drawable.home_icon_vip01_nk);
                            break;
                        case 2:
                            ivVip.setImageResource(R.drawable.home_icon_vip02_zs);
                            break;

                    }
                }

                holder.setText(R.id.tv_name, userBean.getNick());

                if (userBean.getIdCard()!=0) {
                    holder.getView(R.id.iv_card).setVisibility(View.VISIBLE);
                }else{
                    holder.getView(R.id.iv_card).setVisibility(View.GONE);
                }
                if (userBean.getEducation()!=0) {
                    holder.getView(R.id.iv_edu).setVisibility(View.VISIBLE);
                }else{
                    holder.getView(R.id.iv_edu).setVisibility(View.GONE);
                }
                if (userBean.getHouse()!=0) {
                    holder.getView(R.id.iv_hous).setVisibility(View.VISIBLE);
                }else{
                    holder.getView(R.id.iv_hous).setVisibility(View.GONE);
                }
                if (userBean.getCar()!=0) {
                    holder.getView(R.id.iv_car).setVisibility(View.VISIBLE);
                }else{
                    holder.getView(R.id.iv_car).setVisibility(View.GONE);
                }
                if (userBean.getEnterprise()!=0) {
                    holder.getView(R.id.iv_busi).setVisibility(View.VISIBLE);
                }else{
                    holder.getView(R.id.iv_busi).setVisibility(View.GONE);
                }

                // The confirm button in this shared row layout is hidden on the friend list.
                holder.getView(R.id.btn_confirm).setVisibility(View.GONE);
                holder.getRootView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Opens the friend's profile by accountId.
                        PersonalHomePageAct.actionStart(getActivity(), userBean.getAccountId());
                    }
                });
            }

        };

        rvFriend.setAdapter(adapter);
        // Receives dataList at construction. The same list is given again through setmDatas below.
        mDecoration = new SuspensionDecoration(getActivity(), dataList);
        //如果add两个，那么按照先后顺序，依次渲染。
        mDecoration.setmTitleHeight((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20, getResources().getDisplayMetrics()));
        // 12sp is converted to pixels with the display's scaled density, and the cast drops any
        // fraction. For example, a scaled density of 2.0 gives 24.
        mDecoration.setTitleFontSize((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, getResources().getDisplayMetrics()));
        mDecoration.setColorTitleBg(getResources().getColor(R.color.colorF8F8F8));
        mDecoration.setColorTitleFont(getResources().getColor(R.color.color666666));
        rvFriend.setAdapter(adapter);
        rvFriend.addItemDecoration(mDecoration);
        // Shows the pressed letter in tvSideBarHint, with setNeedRealIndex(false), and uses
        // manager to move the list.
        indexBar.setmPressedShowTextView(tvSideBarHint)//设置HintTextView
                .setNeedRealIndex(false)//设置不需要真实的索引
                .setmLayoutManager(manager);//设置RecyclerView的LayoutManager
        // dataList is still empty here. The first real data reaches the index bar through
        // refreshFriendList.
        indexBar.setmSourceDatas(dataList)//设置数据
                .invalidate();

        mDecoration.setmDatas(dataList);
    }

    /**
     * Replaces the contents without replacing the list object, so the adapter, index bar and
     * decoration keep pointing at current data. Then it notifies the adapter and passes the list
     * to the other two again.
     */
    private void refreshFriendList(List<UserBean> list) {
        dataList.clear();
        dataList.addAll(list);
        adapter.notifyDataSetChanged();

        indexBar.setmSourceDatas(dataList)//设置数据
                .invalidate();

        mDecoration.setmDatas(dataList);


    }


    @Override
    public void initNetLink() {
        // Starts the first load of the friend list.
        requestListFriend();
    }

    private void requestListFriend() {
        addressBookUtil.requestFansList(null, new RequestCallBack() {
            @Override
            public void success(Object object) {
                // The refresh indicator is stopped before the reply is parsed, so it ends even if
                // handling fails afterwards.
                RefreshLoadTool.finish(smartRefreshLayout);
                JSONArray jsonArray = (JSONArray) object;
                // An empty result shows a count of zero, matching the cleared list.
                if (jsonArray.length() > 0) {
                    // For example, an array of 3 users gives "共3人".
                    tvNum.setText("共" + jsonArray.length() + "人");
                } else {
                    tvNum.setText("共0人");
                }
                // Converts the JSON array into UserBean objects and swaps them into dataList.
                refreshFriendList(GsonUtil.gsonToList(jsonArray, UserBean.class));

                indexBar.setmSourceDatas(dataList)//设置数据
                        .invalidate();

                mDecoration.setmDatas(dataList);
            }

            @Override
            public void error(Object object) {
                // On failure only the indicator is stopped, and the list and count keep their last
                // values.
                RefreshLoadTool.finish(smartRefreshLayout);
                super.error(object);
            }
        });
    }

    @Override
    protected void initTitle() {
        setTitle(true, getString(R.string.title_my_friend));
    }

    public static void actionStart(Context activity) {
        IntentUtil.intentToActivity(activity, MyFriendAct.class);
    }

    @Override
    protected int layoutResID() {
       return  R.layout.activity_my_friend;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
