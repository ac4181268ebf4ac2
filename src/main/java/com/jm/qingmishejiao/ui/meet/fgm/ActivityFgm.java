/*
 * A fragment that shows one paged, pull-to-refresh list of activity posts loaded from the server.
 * initViewAndUtil creates the PartyUtil and then calls initRecyclerView. That method attaches an
 * adapter over the shared list and passes both to XPRefreshLoadUtil. Each time the util needs a
 * page, httpListRecord calls PartyUtil.httpPartyActivity with the type field and the coordinates
 * stored in MyApplication, and the JSON reply goes back to the util through refreshListData. A
 * RELEASE_ACTIVITY_SUCCESS event makes the list reload. ButterKnife binds the views in
 * onCreateView and releases them in onDestroyView.
 */
package com.jm.qingmishejiao.ui.meet.fgm;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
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
import com.jm.qingmishejiao.config.MessageEvent;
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

public class ActivityFgm extends MyTitleBarFragment {
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    Unbinder unbinder;
    /**
     * Holds the paging and refresh state. It is only created in initRecyclerView, so
     * onEventCallBack depends on that method having run first.
     */
    private XPRefreshLoadUtil<ActivityBean> xpRefreshLoadUtil;
    PartyUtil partyUtil;
    private BaseRecyclerAdapter<ActivityBean> adapter;
    /**
     * The adapter and startRefresh share this one instance, so rows that refreshListData adds show
     * up through the adapter. Reassigning the field would break that link.
     */
    private List<ActivityBean> list = new ArrayList<>();
    /**
     * Sent as the first argument of httpPartyActivity, so it decides which list the server
     * returns. MeetActivityFgm creates one instance with 0 and one with 1 under the key "type".
     */
    private int type = 0;//0最新活动，1最近活动

    @Override
    protected int layoutResID() {
        return R.layout.fragment_meet_activity;
    }

    @Override
    protected void initTitle() {
        hideTitleBar();
    }

    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Bundle.getInt returns 0 when the key is absent, so a bundle without "type" gives the
        // type-0 list.
        type = savedInstanceState.getInt("type");
    }

    @Override
    public void initViewAndUtil(View view) {
        partyUtil = new PartyUtil(getContext());
        initRecyclerView();
    }

    private void initRecyclerView() {
        xpRefreshLoadUtil = new XPRefreshLoadUtil<>(getContext(), refreshLayout);
        // Gives the list a linear layout with the divider drawable between rows.
        new LayoutManagerTool.Builder(getActivity(), recyclerView)
                .divider(getContext().getResources().getDrawable(R.drawable.rv_divider_10_f7f7f7))
                .canScroll(true).build().linearLayoutMgr();
        // Binds item_dynamic for each ActivityBean. Rows are recycled, so convert sets every
        // view's visibility and text on each bind; a view left unset would keep the values of an
        // earlier row.
        adapter = new BaseRecyclerAdapter<ActivityBean>(getContext(), R.layout.item_dynamic, list) {

            @Override
            public void convert(ViewHolder holder, ActivityBean activityBean, int position) {
                GlideUtil.loadImage(getContext(), activityBean.getAvatar(), (ImageView) holder.getView(R.id.iv_head));

                ImageView iv_vip = holder.getView(R.id.iv_vip);

                // An isMember of 0 hides the badge, and any other value shows it. Grades 0, 1 and
                // 2 each choose an icon; any other grade leaves whatever image the recycled view
                // last had.
                if (activityBean.getIsMember() == 0) {
                    iv_vip.setVisibility(View.GONE);
                } else {    //0游客 1女会员 2钻石
                    iv_vip.setVisibility(View.VISIBLE);
                    switch (activityBean.getGrade()) {
                        case 0:
                            iv_vip.setImageResource(R.drawable.home_icon_vip03_yk);
                            break;
                        case 1:
                            iv_vip.setImageResource(R.drawable.home_icon_vip01_nk);
                            break;
                        case 2:
                            iv_vip.setImageResource(R.drawable.home_icon_vip02_zs);

                            break;
                    }
                }
                holder.setText(R.id.tv_nick, activityBean.getNick());

                //（ 身份证 ，学历，房产，小车，营业）1 有 0 无
                if (activityBean.getIdCard() != 0)
                    holder.getView(R.id.iv_card).setVisibility(View.VISIBLE);
                else
                    holder.getView(R.id.iv_card).setVisibility(View.GONE);
                if (activityBean.getEducation() != 0)
                    holder.getView(R.id.iv_edu).setVisibility(View.VISIBLE);
                else
                    holder.getView(R.id.iv_edu).setVisibility(View.GONE);
                if (activityBean.getHouse() != 0)
                    holder.getView(R.id.iv_house).setVisibility(View.VISIBLE);
                else
                    holder.getView(R.id.iv_house).setVisibility(View.GONE);
                if (activityBean.getCar() != 0)
                    holder.getView(R.id.iv_car).setVisibility(View.VISIBLE);
                else
                    holder.getView(R.id.iv_car).setVisibility(View.GONE);
                if (activityBean.getEnterprise() != 0)
                    holder.getView(R.id.iv_busi).setVisibility(View.VISIBLE);
                else
                    holder.getView(R.id.iv_busi).setVisibility(View.GONE);

                TextView tvCity = holder.getView(R.id.tv_city);
                TextView tvAge = holder.getView(R.id.tv_age);
                // A sexMain of 0 gives the age and city tags the man icon, bg01 and color37BDEE.
                // Every other value gets the girl icon, bg02 and colorFF3A3A.
                if (activityBean.getSexMain() == 0) {
                    tvAge.setText(String.valueOf(activityBean.getAge()));
                    Drawable manDrawable = getResources().getDrawable(R.drawable.dyna_icon_man);
                    tvAge.setCompoundDrawablesWithIntrinsicBounds(manDrawable, null, null, null);
                    tvAge.setBackgroundResource(R.drawable.dyna_table_bg01);
                    ColorUtil.setTextColor(tvAge, R.color.color37BDEE);

                    tvCity.setText(activityBean.getShi());
                    tvCity.setBackgroundResource(R.drawable.dyna_table_bg01);
                    ColorUtil.setTextColor(tvCity, R.color.color37BDEE);

                } else {
                    tvAge.setText(String.valueOf(activityBean.getAge()));
                    Drawable womenDrawable = getResources().getDrawable(R.drawable.dyna_icon_girl);
                    tvAge.setCompoundDrawablesWithIntrinsicBounds(womenDrawable, null, null, null);
                    tvAge.setBackgroundResource(R.drawable.dyna_table_bg02);
                    ColorUtil.setTextColor(tvAge, R.color.colorFF3A3A);

                    tvCity.setText(activityBean.getShi());
                    tvCity.setBackgroundResource(R.drawable.dyna_table_bg02);
                    ColorUtil.setTextColor(tvCity, R.color.colorFF3A3A);
                }
                // The report label is shown on every row of this list.
                holder.getView(R.id.tv_report).setVisibility(View.VISIBLE);


                holder.setText(R.id.tv_time, activityBean.getCreateTime());

                TextView tv_title = holder.getView(R.id.tv_title);
                // A null headline hides the title view.
                if (activityBean.getHeadline() != null) {
                    tv_title.setText("#" + activityBean.getHeadline());
                    tv_title.setVisibility(View.VISIBLE);
                } else {
                    tv_title.setVisibility(View.GONE);
                }

                // The distance is rounded to two decimals: site "Park" at 3.14159 becomes
                // "Park·3.14km". String.format uses the default locale, so some locales print a
                // comma as the decimal separator.
                holder.setText(R.id.tv_position, activityBean.getSite() + "·" + String.format("%.2f", activityBean.getDistance()) + "km");
                TextView tv_act_time = holder.getView(R.id.tv_act_time);
                // Keeps the first 16 characters of each time string, so a 19-character value loses
                // its last 3. Each string needs at least 16 characters, or substring throws
                // StringIndexOutOfBoundsException.
                tv_act_time.setText(activityBean.getTimeMin().substring(0, 16) + "~" + activityBean.getTimeMax().substring(0, 16));
                tv_act_time.setVisibility(View.VISIBLE);
                // Passes the image list to TopicUtil together with the nested RecyclerView and the
                // single-image view; TopicUtil decides how the images appear.
                TopicUtil.initChildRecycler(getContext(), (RecyclerView) holder.getView(R.id.recyclerView)
                        , activityBean.getImgList(), (ImageView) holder.getView(R.id.iv_one_image));

                // A new listener is set on every bind and replaces the old one, so a recycled row
                // opens the details of the bean it shows now.
                holder.getRootView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ActivityDetailsAct.actionStart(getContext(), activityBean.getId());
                    }
                });

                // Tapping the avatar opens the poster's home page by accountId. Tapping anywhere
                // else on the row opens the activity itself.
                holder.getView(R.id.iv_head).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        PersonalHomePageAct.actionStart(getActivity(), activityBean.getAccountId());
                    }
                });
            }
        };
        recyclerView.setAdapter(adapter);
        // The util calls httpListRecord with the page and page size it wants. Success and error
        // both call stopRefreshLoad, so the refresh or load indicator stops even when the request
        // fails.
        xpRefreshLoadUtil.startRefresh(list, adapter, new XPRefreshLoadUtil.RefreshLoadCallBack() {
            @Override
            public void httpListRecord(int page, int pageSize) {
                // Longitude and latitude are read from MyApplication when each page is requested,
                // so every page uses the current values.
                partyUtil.httpPartyActivity(type, page, pageSize, String.valueOf(MyApplication.longitude), String.valueOf(MyApplication.latitude), new RequestCallBack() {
                    @Override
                    public void success(Object response) {
                        // Turns the JSON reply into ActivityBean rows in the shared list.
                        xpRefreshLoadUtil.refreshListData((JSONObject) response, ActivityBean.class);
                        xpRefreshLoadUtil.stopRefreshLoad();
                    }

                    @Override
                    public void error(Object response) {
                        super.error(response);
                        xpRefreshLoadUtil.stopRefreshLoad();
                    }
                });
            }
        });
        // Redraws the adapter once it is attached. Rows that arrive later are added through the
        // util.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void initNetLink() {

    }


    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view references; it relies on onCreateView having set unbinder.
        unbinder.unbind();
    }

    @Override
    public void onEventCallBack(@NonNull MessageEvent event) {
        super.onEventCallBack(event);
        // After a new activity is published, the list reloads so the new post appears.
        if (event.getId() == MessageEvent.RELEASE_ACTIVITY_SUCCESS) {
            xpRefreshLoadUtil.reloadListData();
        }
    }

}
