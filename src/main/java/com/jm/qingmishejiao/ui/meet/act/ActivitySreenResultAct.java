/*
 * Shows the party activities that match a filter passed in as a PartySreenBean, in a
 * pull-to-refresh list. actionStart puts the filter in the launch Bundle, and initData reads it
 * back. initViewAndUtil builds the PartyUtil and then the list. XPRefreshLoadUtil owns paging: on
 * each refresh or load it calls httpListRecord, which sends every filter field to
 * PartyUtil.httpSelectedActivity. It then feeds the JSON reply back into the shared list and
 * adapter. Each row is drawn from one ActivityBean, and taps open either the activity's details or
 * the poster's home page.
 */
package com.jm.qingmishejiao.ui.meet.act;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jm.api.util.IntentUtil;
import com.jm.api.util.RequestCallBack;
import com.jm.core.common.tools.base.ColorUtil;
import com.jm.core.common.tools.utils.LayoutManagerTool;
import com.jm.core.common.widget.adapter.listadapter.BaseRecyclerAdapter;
import com.jm.core.common.widget.adapter.viewholder.ViewHolder;
import com.jm.qingmishejiao.R;
import com.jm.qingmishejiao.base.MyTitleBarActivity;
import com.jm.qingmishejiao.bean.ActivityBean;
import com.jm.qingmishejiao.bean.PartySreenBean;
import com.jm.qingmishejiao.ui.circle.util.TopicUtil;
import com.jm.qingmishejiao.ui.meet.util.PartyUtil;
import com.jm.qingmishejiao.ui.mine.act.PersonalHomePageAct;
import com.jm.qingmishejiao.utils.GlideUtil;
import com.jm.qingmishejiao.utils.xp.XPRefreshLoadUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 派对筛选结果详情页面
 */
public class ActivitySreenResultAct extends MyTitleBarActivity {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * This one list instance is shared by the adapter and the refresh helper; refreshListData
     * fills it, and the adapter reads the same reference.
     */
    private List<ActivityBean> list = new ArrayList<>();

    private XPRefreshLoadUtil<ActivityBean> xpRefreshLoadUtil;
    private BaseRecyclerAdapter<ActivityBean> adapter;

    /**
     * Stays null unless the launch Bundle carried a "partySreenBean" entry; httpListRecord checks
     * for that before making a request.
     */
    PartySreenBean partySreenBean;
    PartyUtil partyUtil;

    @Override
    protected int layoutResID() {
        return R.layout.activity_sreen_result;
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        ButterKnife.bind(this);
    }

    @Override
    public void initViewAndUtil() {
        partyUtil = new PartyUtil(this);
        initRecyclerView();
    }

    @Override
    protected void initData(Bundle bundle) {
        super.initData(bundle);
        // The key must match the one actionStart writes, or no filter reaches this screen.
        partySreenBean = bundle.getParcelable("partySreenBean");
    }

    @Override
    public void initNetLink() {

    }

    @Override
    protected void initTitle() {
        setTitle(true, "筛选结果");
    }

    private void initRecyclerView() {
        // The refresh helper attaches to the SmartRefreshLayout bound by ButterKnife, so
        // ButterKnife.bind in onCreate must already have run.
        xpRefreshLoadUtil = new XPRefreshLoadUtil<>(this, refreshLayout);
        new LayoutManagerTool.Builder(getActivity(), recyclerView).canScroll(true).build().linearLayoutMgr();

        // Rows are recycled, so every branch below sets visibility and style in both directions;
        // if one side were skipped, a row would keep the icons of the bean it showed before.
        adapter = new BaseRecyclerAdapter<ActivityBean>(this, R.layout.item_dynamic, list) {
            @Override
            public void convert(ViewHolder holder, ActivityBean activityBean, int position) {

                GlideUtil.loadImage(getActivity(), activityBean.getAvatar(), (ImageView) holder.getView(R.id.iv_head));
                ImageView iv_vip = holder.getView(R.id.iv_vip);
                // Non-members get no badge. For members, grades 0, 1 and 2 each choose their own
                // drawable, and any other grade keeps whatever image the view already had.
                if (activityBean.getIsMember() == 0) {
                    iv_vip.setVisibility(View.GONE);
                } else {
                    iv_vip.setVisibility(View.VISIBLE);
                    switch (activityBean.getGrade()) {
                        case 0://游客
                            iv_vip.setImageResource(R.drawable.home_icon_vip03_yk);
                            break;
                        case 1:
                            iv_vip.setImageResource(R.drawable.home_icon_vip01_nk);
                            break;
                        case 2://钻石
                            iv_vip.setImageResource(R.drawable.home_icon_vip02_zs);
                            break;
                        default:
                            break;
                    }
                }
                holder.setText(R.id.tv_nick, activityBean.getNick());

                //认证
                if (activityBean.getIdCard() == 0) {
                    holder.getView(R.id.iv_card).setVisibility(View.GONE);
                } else {
                    holder.getView(R.id.iv_card).setVisibility(View.VISIBLE);
                }
                // Each flag works the same way: 0 hides its icon and any other value shows it. For
                // example, car 1 with house 0 shows only the car icon.
                if (activityBean.getEducation() == 0) {
                    holder.getView(R.id.iv_edu).setVisibility(View.GONE);
                } else {
                    holder.getView(R.id.iv_edu).setVisibility(View.VISIBLE);
                }
                if (activityBean.getHouse() == 0) {
                    holder.getView(R.id.iv_house).setVisibility(View.GONE);
                } else {
                    holder.getView(R.id.iv_house).setVisibility(View.VISIBLE);
                }
                if (activityBean.getCar() == 0) {
                    holder.getView(R.id.iv_car).setVisibility(View.GONE);
                } else {
                    holder.getView(R.id.iv_car).setVisibility(View.VISIBLE);
                }
                if (activityBean.getEnterprise() == 0) {
                    holder.getView(R.id.iv_busi).setVisibility(View.GONE);
                } else {
                    holder.getView(R.id.iv_busi).setVisibility(View.VISIBLE);
                }
                TextView tv_city = holder.getView(R.id.tv_city);
                TextView tv_age = holder.getView(R.id.tv_age);
                // sexMain 0 gives the male icon with blue styling; every other value gives the
                // girl icon with red styling. Age and city text are the same in both branches.
                if (activityBean.getSexMain() == 0) {
                    tv_age.setText(String.valueOf(activityBean.getAge()));
                    tv_age.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.dyna_icon_man), null, null, null);
                    tv_age.setBackgroundResource(R.drawable.dyna_table_bg01);
                    ColorUtil.setTextColor(tv_age, R.color.color37BDEE);

                    tv_city.setText(activityBean.getShi());
                    tv_city.setBackgroundResource(R.drawable.dyna_table_bg01);
                    ColorUtil.setTextColor(tv_city, R.color.color37BDEE);
                } else {
                    tv_age.setText(String.valueOf(activityBean.getAge()));
                    tv_age.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.dyna_icon_girl), null, null, null);
                    tv_age.setBackgroundResource(R.drawable.dyna_table_bg02);
                    ColorUtil.setTextColor(tv_age, R.color.colorFF3A3A);

                    tv_city.setText(activityBean.getShi());
                    tv_city.setBackgroundResource(R.drawable.dyna_table_bg02);
                    ColorUtil.setTextColor(tv_city, R.color.colorFF3A3A);
                }

                // The report view is shown on every row of this list.
                holder.getView(R.id.tv_report).setVisibility(View.VISIBLE);

                holder.setText(R.id.tv_time, activityBean.getCreateTime());

                //动态标题
                TextView tv_title = holder.getView(R.id.tv_title);
                // A null headline hides the title and clears its text; a non-null one, even an
                // empty one, is shown with a "#" before it.
                if (activityBean.getHeadline() != null) {
                    tv_title.setText("#" + activityBean.getHeadline());
                    tv_title.setVisibility(View.VISIBLE);
                } else {
                    tv_title.setText("");
                    tv_title.setVisibility(View.GONE);
                }

                // The distance gets two decimals, so a site "Park" at 3.14159 reads "Park·3.14km".
                holder.setText(R.id.tv_position, activityBean.getSite() + "·" + String.format("%.2f", activityBean.getDistance()) + "km");
                //时间
                TextView tv_time = holder.getView(R.id.tv_act_time);
                // Keeps only the first 16 characters of each bound and joins them with "~"; both
                // strings must be at least 16 characters long here.
                tv_time.setText(activityBean.getTimeMin().substring(0, 16) + "~" + activityBean.getTimeMax().substring(0, 16));
                tv_time.setVisibility(View.VISIBLE);

                //动态图片
                TopicUtil.initChildRecycler(getActivity(), (RecyclerView) holder.getView(R.id.recyclerView), activityBean.getImgList(), (ImageView) holder.getView(R.id.iv_one_image));

                // The listeners are set again on each bind, so a recycled row opens the bean it
                // shows now and not the one it showed before.
                holder.getRootView().setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        ActivityDetailsAct.actionStart(getActivity(), activityBean.getId());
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

        recyclerView.setAdapter(adapter);
        // startRefresh takes the list and adapter it will update, and calls httpListRecord
        // whenever it needs a page.
        xpRefreshLoadUtil.startRefresh(list, adapter, new XPRefreshLoadUtil.RefreshLoadCallBack() {
            @Override
            public void httpListRecord(int pageNum, int pageSize) {
                // Without a filter no request is sent, so the list stays as it is.
                if (partySreenBean == null) {
                    return;
                }
                // Sends every filter field, including location and the start and end time, in the
                // order httpSelectedActivity expects; pageNum and pageSize are not part of this
                // call.
                partyUtil.httpSelectedActivity(partySreenBean.getType(), partySreenBean.getSex(), partySreenBean.getMoney(), partySreenBean.getNum(), partySreenBean.getAgeMin(), partySreenBean.getAgeMax(), partySreenBean.getQu(), partySreenBean.getCategory(), partySreenBean.getDistanceMin(), partySreenBean.getDistanceMax(), partySreenBean.getLongitude(), partySreenBean.getLatitude(),partySreenBean.getStartTime(),partySreenBean.getEndTime(),new RequestCallBack() {
                    @Override
                    public void success(Object json) {
                        // The reply is parsed into ActivityBean rows in the shared list before the
                        // refresh or load indicator is stopped.
                        xpRefreshLoadUtil.refreshListData((JSONObject) json, ActivityBean.class);
                        xpRefreshLoadUtil.stopRefreshLoad();
                    }

                    @Override
                    public void error(Object msg) {
                        // The base error handling runs first; stopping the indicator afterwards
                        // keeps the spinner from staying up after a failed request.
                        super.error(msg);
                        xpRefreshLoadUtil.stopRefreshLoad();
                    }
                });
            }
        });
    }

    /**
     * Packs the filter under the same key that initData reads and opens this screen.
     */
    public static void actionStart(Context context, PartySreenBean bean) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("partySreenBean", bean);
        IntentUtil.intentToActivity(context, ActivitySreenResultAct.class, bundle);
    }
}
