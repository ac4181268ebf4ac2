/*
 * Personal page activity tab: lists one account's activities, fetched by
 * PartyUtil.httpPartyMyActivity together with the app's current longitude and latitude. initData
 * reads accountId from the bundle, and initViewAndUtil creates PartyUtil and builds the list.
 * XPRefreshLoadUtil then fills datalist through the page callback on refresh or load-more. Each
 * row shows badges, age and city tags styled by sex, a headline, the place and distance, the time
 * span and images. Tapping a row opens the activity's details, and tapping the avatar opens the
 * home page of the row's account.
 */
package com.jm.qingmishejiao.ui.main.fgm.personpage;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.jm.api.util.RequestCallBack;
import com.jm.core.common.tools.base.ColorUtil;
import com.jm.core.common.tools.utils.LayoutManagerTool;
import com.jm.core.common.widget.adapter.listadapter.BaseRecyclerAdapter;
import com.jm.core.common.widget.adapter.viewholder.ViewHolder;
import com.jm.qingmishejiao.MyApplication;
import com.jm.qingmishejiao.R;
import com.jm.qingmishejiao.base.MyTitleBarFragment;
import com.jm.qingmishejiao.bean.ActivityBean;
import com.jm.qingmishejiao.ui.circle.util.TopicUtil;
import com.jm.qingmishejiao.ui.meet.act.ActivityDetailsAct;
import com.jm.qingmishejiao.ui.meet.util.PartyUtil;
import com.jm.qingmishejiao.ui.mine.act.PersonalHomePageAct;
import com.jm.qingmishejiao.utils.GlideUtil;
import com.jm.qingmishejiao.utils.xp.XPRefreshLoadUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 功能描述：个人主页--动态
 */
public class ActivityFgm extends MyTitleBarFragment {

    @BindView(R.id.rv_act)
    RecyclerView rvAct;

    Unbinder unbinder;

    PartyUtil partyUtil;

    @BindView(R.id.smartRefresh_layout)
    SmartRefreshLayout smartRefreshLayout;

    private BaseRecyclerAdapter<ActivityBean> adapter;
    /**
     * Backing list shared by the adapter and xpRefreshLoadUtil; both must keep this same instance.
     */
    private List<ActivityBean> datalist = new ArrayList<>();
    private XPRefreshLoadUtil<ActivityBean> xpRefreshLoadUtil;
    /**
     * The account whose activities are listed. It is read in initData and sent with every page
     * request.
     */
    private long accountId;

    @Override
    protected int layoutResID() {
        return R.layout.fragment_activity;
    }

    @Override
    protected void initTitle() {
        hideTitleBar();
    }

    @Override
    public void initViewAndUtil(View view) {
        partyUtil = new PartyUtil(getContext());
        initRecyclerView();
    }

    @Override
    public void initNetLink() {

    }

    @Override
    protected void initData(Bundle bundle) {
        super.initData(bundle);
        // The key must be "accountId", stored as a long. bundle.getLong returns 0 when the key is
        // absent.
        accountId = bundle.getLong("accountId");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Fills rvAct and smartRefreshLayout from the view that super.onCreateView returns.
        // onDestroyView unbinds them again.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    private void initRecyclerView() {
        // Ties refresh and load-more on smartRefreshLayout to the httpListRecord callback given to
        // startRefresh below.
        xpRefreshLoadUtil = new XPRefreshLoadUtil<>(getContext(), smartRefreshLayout);
        new LayoutManagerTool.Builder(getContext(), rvAct)
                .divider(getResources().getDrawable(R.drawable.rv_divider_10_f7f7f7))
                .canScroll(true)
                .build()
                .linearLayoutMgr();
        adapter = new BaseRecyclerAdapter<ActivityBean>(getContext(), R.layout.item_dynamic, datalist) {
            @Override
            public void convert(ViewHolder holder, final ActivityBean activityBean, int position) {
                ImageView ivHead = holder.getView(R.id.iv_head);
                GlideUtil.loadImage(getContext(), activityBean.getAvatar(), ivHead);
                ImageView ivVip = holder.getView(R.id.iv_vip);
                // Here any isMember other than 0 shows the badge. grade 0, 1 and 2 pick vip03_yk,
                // vip01_nk and vip02_zs; any other grade leaves the previous image in place.
                if (activityBean.getIsMember() == 0) {
                    ivVip.setVisibility(View.GONE);
                } else {
                    ivVip.setVisibility(View.VISIBLE);
                    switch (activityBean.getGrade()) {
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
                holder.setText(R.id.tv_nick, activityBean.getNick());
                // Each verification icon shows for any non-zero flag, not only for 1.
                if (activityBean.getIdCard() != 0) {
                    holder.getView(R.id.iv_card).setVisibility(View.VISIBLE);
                } else {
                    holder.getView(R.id.iv_card).setVisibility(View.GONE);
                }
                if (activityBean.getEducation() != 0) {
                    holder.getView(R.id.iv_edu).setVisibility(View.VISIBLE);
                } else {
                    holder.getView(R.id.iv_edu).setVisibility(View.GONE);
                }
                if (activityBean.getHouse() != 0) {
                    holder.getView(R.id.iv_house).setVisibility(View.VISIBLE);
                } else {
                    holder.getView(R.id.iv_house).setVisibility(View.GONE);
                }
                if (activityBean.getCar() != 0) {
                    holder.getView(R.id.iv_car).setVisibility(View.VISIBLE);
                } else {
                    holder.getView(R.id.iv_car).setVisibility(View.GONE);
                }
                if (activityBean.getEnterprise() != 0) {
                    holder.getView(R.id.iv_busi).setVisibility(View.VISIBLE);
                } else {
                    holder.getView(R.id.iv_busi).setVisibility(View.GONE);
                }
                TextView tvCity = holder.getView(R.id.tv_city);
                TextView tvAge = holder.getView(R.id.tv_age);
                // sexMain 0 gives the age and city tags the man icon, background dyna_table_bg01
                // and color37BDEE. Every other value, not only 1, gets the girl icon,
                // dyna_table_bg02 and colorFF3A3A.
                if (activityBean.getSexMain() == 0) {
                    tvAge.setText(String.valueOf(activityBean.getAge()));
                    tvAge.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.dyna_icon_man), null, null, null);
                    tvAge.setBackgroundResource(R.drawable.dyna_table_bg01);
                    ColorUtil.setTextColor(tvAge, R.color.color37BDEE);
                    tvCity.setText(activityBean.getShi());
                    tvCity.setBackgroundResource(R.drawable.dyna_table_bg01);
                    ColorUtil.setTextColor(tvCity, R.color.color37BDEE);
                } else {
                    tvAge.setText(String.valueOf(activityBean.getAge()));
                    tvAge.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.dyna_icon_girl), null, null, null);
                    tvAge.setBackgroundResource(R.drawable.dyna_table_bg02);
                    ColorUtil.setTextColor(tvAge, R.color.colorFF3A3A);
                    tvCity.setText(activityBean.getShi());
                    tvCity.setBackgroundResource(R.drawable.dyna_table_bg02);
                    ColorUtil.setTextColor(tvCity, R.color.colorFF3A3A);
                }
                holder.setText(R.id.tv_time, activityBean.getCreateTime());
                TextView tvTitle = holder.getView(R.id.tv_title);
                // A headline shows as "#" followed by its text, for example "#Hiking". A null
                // headline clears and hides the line; an empty one still shows a lone "#".
                if (activityBean.getHeadline() != null) {
                    tvTitle.setText("#" + activityBean.getHeadline());
                    tvTitle.setVisibility(View.VISIBLE);
                } else {
                    tvTitle.setText("");
                    tvTitle.setVisibility(View.GONE);
                }
                // Distance is formatted to two decimals in the default locale. Example: site
                // "Park" with distance 3.456 gives "Park·3.46km".
                holder.setText(R.id.tv_position, activityBean.getSite() + "·" + String.format("%.2f", activityBean.getDistance()) + "km");

                TextView tvActTime = holder.getView(R.id.tv_act_time);
                // Keeps the first 16 characters of the start time and of the end time and joins
                // them with "~".
                String timeMin = activityBean.getTimeMin().substring(0, 16);
                String timeMax = activityBean.getTimeMax().substring(0, 16);
                tvActTime.setText(timeMin + "~" + timeMax);
                tvActTime.setVisibility(View.VISIBLE);

                RecyclerView recyclerView = holder.getView(R.id.recyclerView);
                // Hands the image list, the nested recyclerView and the single-image view to
                // TopicUtil.initChildRecycler, which lays out this row's pictures.
                TopicUtil.initChildRecycler(getContext(), recyclerView, activityBean.getImgList(), (ImageView) holder.getView(R.id.iv_one_image));

                // New listeners are set on every bind so that they capture the current row's
                // activityBean. The root opens the details by activity id, and the avatar opens
                // the profile by account id.
                holder.getRootView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ActivityDetailsAct.actionStart(getContext(), activityBean.getId());
                    }
                });
                holder.getView(R.id.iv_head).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        PersonalHomePageAct.actionStart(getActivity(), activityBean.getAccountId());
                    }
                });
            }
        };
        rvAct.setAdapter(adapter);
        xpRefreshLoadUtil.startRefresh(datalist, adapter, new XPRefreshLoadUtil.RefreshLoadCallBack() {
            @Override
            public void httpListRecord(int pageNum, int pageSize) {
                // pageNum and pageSize are not passed on. Each call asks for this account's
                // activities using whatever location MyApplication holds at that moment.
                partyUtil.httpPartyMyActivity(accountId, MyApplication.longitude, MyApplication.latitude, new RequestCallBack() {
                    @Override
                    public void success(Object o) {
                        // Parses the JSONObject reply into ActivityBean rows through
                        // xpRefreshLoadUtil, then stops the indicator. The error path below stops
                        // it as well.
                        xpRefreshLoadUtil.refreshListData((JSONObject) o, ActivityBean.class);
                        xpRefreshLoadUtil.stopRefreshLoad();
                    }

                    @Override
                    public void error(Object o) {
                        // Keeps the base RequestCallBack error handling before ending the refresh
                        // or load-more indicator.
                        super.error(o);
                        xpRefreshLoadUtil.stopRefreshLoad();
                    }
                });
            }
        });
    }
}
