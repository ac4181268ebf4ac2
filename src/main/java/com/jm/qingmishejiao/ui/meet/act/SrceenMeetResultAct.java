/*
 * Shows a paged, pull-to-refresh list of meet-up posts that match a set of filter criteria passed
 * in when the screen is opened. actionStart packs the criteria into a Bundle, initData reads them
 * back, and initViewAndUtil creates the two helpers and then builds the list. Each page request
 * sends the stored criteria through partyUtil, and the JSON reply is handed to the refresh helper,
 * which fills the list that the adapter shows. Each row shows the post, its poster's badges and
 * its requirements, and links to the detail and profile screens.
 */
package com.jm.qingmishejiao.ui.meet.act;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jm.api.util.IntentUtil;
import com.jm.api.util.RequestCallBack;
import com.jm.core.common.tools.base.ColorUtil;
import com.jm.core.common.tools.base.DateUtil;
import com.jm.core.common.tools.utils.LayoutManagerTool;
import com.jm.core.common.widget.adapter.listadapter.BaseRecyclerAdapter;
import com.jm.core.common.widget.adapter.viewholder.ViewHolder;
import com.jm.qingmishejiao.R;
import com.jm.qingmishejiao.base.MyTitleBarActivity;
import com.jm.qingmishejiao.bean.MeetBean;
import com.jm.qingmishejiao.bean.PartySreenBean;
import com.jm.qingmishejiao.ui.meet.util.MeetUtil;
import com.jm.qingmishejiao.ui.meet.util.PartyUtil;
import com.jm.qingmishejiao.ui.mine.act.PersonalHomePageAct;
import com.jm.qingmishejiao.utils.GlideUtil;
import com.jm.qingmishejiao.utils.xp.XPRefreshLoadUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * Single screen that lists filtered meet-up results; its views are filled by ButterKnife binding
 * in onCreate.
 */
public class SrceenMeetResultAct extends MyTitleBarActivity {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * The adapter and the refresh helper are handed this same list instance, so rows added by the
     * helper show up in the adapter.
     */
    private BaseRecyclerAdapter<MeetBean> adapter;
    private List<MeetBean> list = new ArrayList<>();
    private XPRefreshLoadUtil<MeetBean> xpRefreshLoadUtil;
    /**
     * Filter criteria for every page request; must be set before the first httpListRecord call, or
     * the getters there throw NullPointerException.
     */
    private PartySreenBean partySreenBean;

    /**
     * Both helpers are created in initViewAndUtil before initRecyclerView runs, because the page
     * callback and the image click listener dereference them.
     */
    PartyUtil partyUtil;
    MeetUtil meetUtil;

    /**
     * Builds the refresh helper, a linear scrolling layout and the row adapter, then starts the
     * first refresh; it dereferences the bound views, so it must run after ButterKnife.bind.
     */
    private void initRecyclerView() {
        xpRefreshLoadUtil = new XPRefreshLoadUtil<>(this, refreshLayout);
        LayoutManagerTool layoutManager = new LayoutManagerTool.Builder(
                getActivity(), recyclerView)
                .canScroll(true)
                .build();

        layoutManager.linearLayoutMgr();

        adapter = new BaseRecyclerAdapter<MeetBean>(this, R.layout.item_meet, list) {
            @Override
            public void convert(ViewHolder holder, final MeetBean meetBean, int position) {
                holder.setText(R.id.tv_meet_title, meetBean.getExplain());
                // With no images the genre goes in tv_meet_state, which is shown; with images it
                // goes in tv_state and tv_meet_state is hidden.
                if (meetBean.getImgList().size() == 0) {
                    holder.setText(R.id.tv_meet_state, meetBean.getGenre());
                    holder.getView(R.id.tv_meet_state).setVisibility(View.VISIBLE);
                } else {
                    holder.setText(R.id.tv_state, meetBean.getGenre());
                    holder.getView(R.id.tv_meet_state).setVisibility(View.GONE);
                }
                //截止时间
                TextView meetTime = holder.getView(R.id.tv_meet_time);
                // Keeps only characters 10 to 15 of the computed end time, six characters in all;
                // a result shorter than 16 characters throws StringIndexOutOfBoundsException.
                meetTime.setText("截止时间:" + DateUtil.getEndTime(meetBean
                        .getCreateTime(), meetBean.getApplyTime()).substring(10, 16));

                TextView tvReq = holder.getView(R.id.tv_meet_req);

                String age;
                //年龄
                if (meetBean.getAgeMin() != -1 && meetBean.getAgeMax() != -1) {
                    age = meetBean.getAgeMin() + "-" + meetBean.getAgeMax() + "岁";
                } else {
                    age = "年龄不限";
                }
                //性别
                String sex = null;
                // Maps -1, 0 and 1 to any sex, male and female; with sex 1, num 3 and ages 18 to
                // 25 the line reads "女|3人|18-25岁".
                switch (meetBean.getSex()) {
                    case -1:
                        sex = "性别不限";
                        break;
                    case 0:
                        sex = "男";
                        break;
                    case 1:
                        sex = "女";
                        break;
                }
                tvReq.setText(sex + "|" + meetBean.getNum() + "人|" + age);

                holder.setText(R.id.tv_meet_address, meetBean.getSite());

                RelativeLayout rlImg = holder.getView(R.id.rl_img);
                rlImg.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //预览图片
                        meetUtil.previewImg(meetUtil.requestPhotoList(meetBean.getImgList()), 0);
                    }
                });

                // Only the first image is loaded, so the counter always starts at 1, for example
                // "1/4" for four images.
                if (meetBean.getImgList().size() <= 0) {
                    rlImg.setVisibility(View.GONE);
                } else {
                    rlImg.setVisibility(View.VISIBLE);
                    ImageView ivPhoto = holder.getView(R.id.iv_meet_photo);
                    GlideUtil.loadImage(getActivity(), meetBean.getImgList().get(0), ivPhoto);
                    holder.setText(R.id.tv_photo_num, 1 + "/" + meetBean.getImgList().size());

                }
                GlideUtil.loadImage(getActivity(), meetBean.getAvatar(), (ImageView) holder.getView(R.id.iv_head));

                TextView tvCity = holder.getView(R.id.tv_city);
                TextView tvAge = holder.getView(R.id.tv_age);

                // Colours the poster's age and city tags by sexMain: 0 gets the blue style and
                // male icon, and every other value gets the red style and female icon.
                if (meetBean.getSexMain() == 0) {//男
                    tvAge.setText(String.valueOf(meetBean.getAge()));
                    tvAge.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.dyna_icon_man), null, null, null);
                    tvAge.setBackgroundResource(R.drawable.dyna_table_bg01);
                    ColorUtil.setTextColor(tvAge, R.color.color37BDEE);

                    tvCity.setText(meetBean.getShi());
                    tvCity.setBackgroundResource(R.drawable.dyna_table_bg01);
                    ColorUtil.setTextColor(tvCity, R.color.color37BDEE);
                } else {//女
                    tvAge.setText(String.valueOf(meetBean.getAge()));
                    tvAge.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.dyna_icon_girl), null, null, null);
                    tvAge.setBackgroundResource(R.drawable.dyna_table_bg02);
                    ColorUtil.setTextColor(tvAge, R.color.colorFF3A3A);

                    tvCity.setText(meetBean.getShi());
                    tvCity.setBackgroundResource(R.drawable.dyna_table_bg02);
                    ColorUtil.setTextColor(tvCity, R.color.colorFF3A3A);

                }
                //是否是VIP
                ImageView ivVip = holder.getView(R.id.iv_vip);
                // isMember 0 hides the badge; otherwise grade 0, 1 or 2 picks one of three VIP
                // icons.
                if (meetBean.getIsMember() == 0) {//非VIP
                    ivVip.setVisibility(View.GONE);
                } else {
                    ivVip.setVisibility(View.VISIBLE);
                    switch (meetBean.getGrade()) {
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
                holder.setText(R.id.tv_name, meetBean.getNick());
                //谁请客
                switch (meetBean.getMoney()) {
                    case 0:
                        holder.setText(R.id.tv_cost, "我请客");
                        break;
                    case 1:
                        holder.setText(R.id.tv_cost, "对方请客");
                        break;
                    case 2:
                        holder.setText(R.id.tv_cost, "免费");
                        break;
                    case 3:
                        holder.setText(R.id.tv_cost, "AA");
                        break;
                }

                //距离
                holder.setText(R.id.tv_distance, String.format("%.2f", Double.valueOf(meetBean.getDistance())) + "km");

                //是否实名认证
                if (meetBean.getIdCard() != 0) {
                    holder.getView(R.id.iv_card).setVisibility(View.VISIBLE);
                } else {
                    holder.getView(R.id.iv_card).setVisibility(View.GONE);
                }

                //是否学历认证
                if (meetBean.getEducation() != 0) {
                    holder.getView(R.id.iv_edu).setVisibility(View.VISIBLE);
                } else {
                    holder.getView(R.id.iv_edu).setVisibility(View.GONE);
                }

                //是否房产认证
                if (meetBean.getHouse() != 0) {
                    holder.getView(R.id.iv_house).setVisibility(View.VISIBLE);
                } else {
                    holder.getView(R.id.iv_house).setVisibility(View.GONE);
                }

                //是否车产认证
                if (meetBean.getCar() != 0) {
                    holder.getView(R.id.iv_car).setVisibility(View.VISIBLE);
                } else {
                    holder.getView(R.id.iv_car).setVisibility(View.GONE);
                }

                //是否企业认证
                if (meetBean.getEnterprise() != 0) {
                    holder.getView(R.id.iv_busi).setVisibility(View.VISIBLE);
                } else {
                    holder.getView(R.id.iv_busi).setVisibility(View.GONE);
                }
                //跳转详情
                holder.getRootView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        MeetDetailAct.actionStart(getActivity(), meetBean.getId());
                    }
                });

                //个人主页
                holder.getView(R.id.iv_head).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        PersonalHomePageAct.actionStart(getActivity(),meetBean.getAccountId());
                    }
                });
            }
        };
        recyclerView.setAdapter(adapter);

        //设置数据
        xpRefreshLoadUtil.startRefresh(list, adapter, new XPRefreshLoadUtil.RefreshLoadCallBack() {
            @Override
            public void httpListRecord(int page, int pageSize) {
                // Sends every stored criterion on each page; the distance bounds and coordinates
                // are sent as strings made with String.valueOf.
                partyUtil.httpPartySelectedMeet(page, pageSize, partySreenBean.getType(),
                        partySreenBean.getSex(), partySreenBean.getMoney(), partySreenBean
                                .getNum(), partySreenBean.getAgeMin(), partySreenBean.getAgeMax()
                        , partySreenBean.getCategory(), String.valueOf(partySreenBean
                                .getDistanceMin()), String.valueOf(partySreenBean
                                .getDistanceMax()), String.valueOf(partySreenBean.getLongitude()),
                        String.valueOf(partySreenBean.getLatitude()), new RequestCallBack() {
                            @Override
                            public void success(Object obj) {
                                // Parses the reply into MeetBean rows in the shared list, then
                                // stops the refresh or load-more indicator.
                                xpRefreshLoadUtil.refreshListData((JSONObject) obj, MeetBean.class);
                                xpRefreshLoadUtil.stopRefreshLoad();
                            }

                            @Override
                            public void error(Object obj) {
                                // Lets the base callback handle the error first, then stops the
                                // indicator so it does not keep spinning after a failed page.
                                super.error(obj);
                                xpRefreshLoadUtil.stopRefreshLoad();
                            }
                        });
            }
        });

        // Redraws the list from whatever the shared list holds right now.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void initNetLink() {

    }

    @Override
    public void initViewAndUtil() {
        partyUtil = new PartyUtil(this);
        meetUtil = new MeetUtil(this);
        initRecyclerView();
    }


    @Override
    protected int layoutResID() {
        return R.layout.activity_srceen_result;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        partySreenBean = savedInstanceState.getParcelable("partySreenBean");
    }

    @Override
    protected void initTitle() {
        setTitle(true, getString(R.string.text_srceen_result));
    }

    /**
     * 启动当前Activity
     *
     * @param context      上下文参数
     * @param partySreenBean 请求参数
     */
    public static void actionStart(Context context, PartySreenBean partySreenBean) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("partySreenBean", partySreenBean);
        IntentUtil.intentToActivity(context, SrceenMeetResultAct.class, bundle);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the recyclerView and refreshLayout fields, which stay null until this runs.
        ButterKnife.bind(this);
    }
}
