/*
 * A pull-to-refresh, paged list of meet entries for one category, shown as a tab inside
 * MeetMeetFgm. The category code arrives in the fragment arguments as "type" and is sent to
 * partyUtil.httpGetMeet with the coordinates stored on MyApplication. XPRefreshLoadUtil owns the
 * paging: it asks for each page through the callback, parses the JSON reply into the shared list
 * and updates the adapter. The adapter turns each MeetBean into one item_meet row. A
 * RELEASE_MEET_SUCCESS event makes the list reload.
 */
package com.jm.qingmishejiao.ui.meet.fgm;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.jm.api.util.RequestCallBack;
import com.jm.core.common.tools.base.ColorUtil;
import com.jm.core.common.tools.base.DateUtil;
import com.jm.core.common.tools.base.ReciprocalUtil;
import com.jm.core.common.tools.utils.LayoutManagerTool;
import com.jm.core.common.widget.adapter.listadapter.BaseRecyclerAdapter;
import com.jm.core.common.widget.adapter.viewholder.ViewHolder;
import com.jm.qingmishejiao.MyApplication;
import com.jm.qingmishejiao.R;
import com.jm.qingmishejiao.base.MyTitleBarFragment;
import com.jm.qingmishejiao.bean.MeetBean;
import com.jm.qingmishejiao.config.MessageEvent;
import com.jm.qingmishejiao.ui.meet.act.MeetDetailAct;
import com.jm.qingmishejiao.ui.meet.util.MeetUtil;
import com.jm.qingmishejiao.ui.meet.util.PartyUtil;
import com.jm.qingmishejiao.ui.mine.act.PersonalHomePageAct;
import com.jm.qingmishejiao.utils.GlideUtil;
import com.jm.qingmishejiao.utils.xp.XPRefreshLoadUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class MeetListFgm extends MyTitleBarFragment {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    Unbinder unbinder;


    /**
     * Category code from the arguments, read each time a page is requested. MeetMeetFgm passes -1,
     * 1, 2 or 0 depending on the tab.
     */
    private int type;

    private XPRefreshLoadUtil<MeetBean> xpRefreshLoadUtil;
    /**
     * Backing list, shared by the adapter and xpRefreshLoadUtil. The util fills it and the adapter
     * reads it, so both must keep this same instance.
     */
    private List<MeetBean> list = new ArrayList<>();
    private BaseRecyclerAdapter<MeetBean> adapter;
    MeetUtil meetUtil;
    PartyUtil partyUtil;
    ReciprocalUtil reciprocalUtil;

    @Override
    public void initViewAndUtil(View view) {
        partyUtil = new PartyUtil(getContext());
        reciprocalUtil = new ReciprocalUtil();
        meetUtil = new MeetUtil(getContext());
        initRecyclerView();
    }

    @Override
    protected void initData(Bundle data) {
        super.initData(data);
        type = data.getInt("type");
    }

    private void initRecyclerView() {
        // Created before the adapter because the refresh callback at the end of initRecyclerView
        // uses it.
        xpRefreshLoadUtil = new XPRefreshLoadUtil<>(getContext(), refreshLayout);
        new LayoutManagerTool
                .Builder(getActivity(), recyclerView)
                .canScroll(true)
                .build().linearLayoutMgr();
        adapter = new BaseRecyclerAdapter<MeetBean>(getContext(), R.layout.item_meet, list) {
            @Override
            public void convert(ViewHolder holder, final MeetBean meetBean, int position) {
                holder.setText(R.id.tv_meet_title, meetBean.getExplain());
                // Where the genre label goes depends on whether there are images. With none it
                // shows in tv_meet_state. With images it goes into tv_state and tv_meet_state is
                // hidden, so a recycled row never shows both.
                if (meetBean.getImgList().size() == 0) {
                    holder.setText(R.id.tv_meet_state, meetBean.getGenre());
                    holder.getView(R.id.tv_meet_state).setVisibility(View.VISIBLE);
                } else {
                    holder.setText(R.id.tv_state, meetBean.getGenre());
                    holder.getView(R.id.tv_meet_state).setVisibility(View.GONE);
                }

                ((TextView) holder.getView(R.id.tv_meet_time)).setText("截止时间:" + DateUtil.getEndTime(meetBean.getCreateTime(), meetBean.getApplyTime()).substring(10, 16));
                TextView tvReq = holder.getView(R.id.tv_meet_req);

                String age = null;
                // A -1 in either bound means no age limit. For example, min 18 and max 25 give
                // "18-25岁".
                if (meetBean.getAgeMin() == -1 || meetBean.getAgeMax() == -1) {
                    age = "年龄不限";
                } else {
                    age = meetBean.getAgeMin() + "-" + meetBean.getAgeMax() + "岁";
                }
                String sex = null;
                switch (meetBean.getSex()) {
                    case 0:
                        sex = "男";
                        break;
                    case 1:
                        sex = "女";
                        break;
                    case -1:
                        sex = "性别不限";
                        break;
                }
                // Joins the three parts with "|". For example, sex 1, num 3 and both age bounds -1
                // give "女|3人|年龄不限".
                tvReq.setText(sex + "|" + meetBean.getNum() + "人|" + age);
                holder.setText(R.id.tv_meet_address, meetBean.getSite());

                RelativeLayout rlImg = holder.getView(R.id.rl_img);
                // Tapping the image block opens a preview of the whole image list, starting at the
                // first image.
                rlImg.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        meetUtil.previewImg(meetUtil.requestPhotoList(meetBean.getImgList()), 0);
                    }
                });

                // An empty image list hides the block. Otherwise only the first image is loaded
                // and the counter always starts at 1, so 4 images show "1/4".
                if (meetBean.getImgList().size() <= 0) {
                    rlImg.setVisibility(View.GONE);
                } else {
                    rlImg.setVisibility(View.VISIBLE);
                    ImageView ivPhoto = holder.getView(R.id.iv_meet_photo);
                    GlideUtil.loadImage(getContext(), meetBean.getImgList().get(0), ivPhoto);
                    holder.setText(R.id.tv_photo_num, 1 + "/" + meetBean.getImgList().size());
                }

                ImageView ivHead = holder.getView(R.id.iv_head);
                GlideUtil.loadImage(getContext(), meetBean.getAvatar(), ivHead);

                TextView tvCity = holder.getView(R.id.tv_city);
                TextView tvAge = holder.getView(R.id.tv_age);
                // sexMain 0 gets the man icon with blue styling. Every other value gets the girl
                // icon with red styling, on both the age and city tags.
                if (meetBean.getSexMain() == 0) {
                    tvAge.setText(String.valueOf(meetBean.getAge()));
                    tvAge.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.dyna_icon_man), null, null, null);
                    tvAge.setBackgroundResource(R.drawable.dyna_table_bg01);
                    ColorUtil.setTextColor(tvAge, R.color.color37BDEE);
                    tvCity.setText(meetBean.getShi());
                    tvCity.setBackgroundResource(R.drawable.dyna_table_bg01);
                    ColorUtil.setTextColor(tvCity, R.color.color37BDEE);
                } else {
                    tvAge.setText(String.valueOf(meetBean.getAge()));
                    tvAge.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.dyna_icon_girl), null, null, null);
                    tvAge.setBackgroundResource(R.drawable.dyna_table_bg02);
                    ColorUtil.setTextColor(tvAge, R.color.colorFF3A3A);
                    tvCity.setText(meetBean.getShi());
                    tvCity.setBackgroundResource(R.drawable.dyna_table_bg02);
                    ColorUtil.setTextColor(tvCity, R.color.colorFF3A3A);
                }

                ImageView ivVip = holder.getView(R.id.iv_vip);
                // isMember 0 hides the badge. Otherwise grade 0, 1 or 2 picks the badge image.
                if (meetBean.getIsMember() == 0) {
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
                // Money codes 0 to 3 map to who pays: me, the other side, free, or split.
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

                // Distance is rounded to two decimals, so 3.14159 shows as "3.14km".
                holder.setText(R.id.tv_distance, String.format("%.2f", meetBean.getDistance()) + "km");
                // Each certification flag shows its icon when nonzero and hides it when zero. Both
                // branches are set because row views are recycled.
                if (meetBean.getIdCard() != 0) {
                    holder.getView(R.id.iv_card).setVisibility(View.VISIBLE);
                } else {
                    holder.getView(R.id.iv_card).setVisibility(View.GONE);
                }

                if (meetBean.getEducation() != 0) {
                    holder.getView(R.id.iv_edu).setVisibility(View.VISIBLE);
                } else {
                    holder.getView(R.id.iv_edu).setVisibility(View.GONE);
                }

                if (meetBean.getHouse() != 0) {
                    holder.getView(R.id.iv_house).setVisibility(View.VISIBLE);
                } else {
                    holder.getView(R.id.iv_house).setVisibility(View.GONE);
                }

                if (meetBean.getCar() != 0) {
                    holder.getView(R.id.iv_car).setVisibility(View.VISIBLE);
                } else {
                    holder.getView(R.id.iv_car).setVisibility(View.GONE);
                }

                if (meetBean.getEnterprise() != 0) {
                    holder.getView(R.id.iv_busi).setVisibility(View.VISIBLE);
                } else {
                    holder.getView(R.id.iv_busi).setVisibility(View.GONE);
                }

                // Tapping the row opens the detail screen for this entry's id. Tapping the avatar
                // opens the publisher's home page by accountId instead.
                holder.getRootView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        MeetDetailAct.actionStart(getActivity(), meetBean.getId());
                    }
                });

                holder.getView(R.id.iv_head).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        PersonalHomePageAct.actionStart(getContext(), meetBean.getAccountId());

                    }
                });

            }
        };

        recyclerView.setAdapter(adapter);
        // The callback is invoked by xpRefreshLoadUtil whenever it needs a page. Note that
        // pageIndex is passed in the slot before pageNo.
        xpRefreshLoadUtil.startRefresh(list, adapter, new XPRefreshLoadUtil.RefreshLoadCallBack() {

            @Override
            public void httpListRecord(int pageNo, int pageIndex) {
                partyUtil.httpGetMeet(type, MyApplication.longitude, MyApplication.latitude, pageIndex, pageNo, new RequestCallBack() {
                    @Override
                    public void success(Object o) {
                        // Parses the reply into MeetBean items in the shared list.
                        xpRefreshLoadUtil.refreshListData((JSONObject) o, MeetBean.class);
                        // stopRefreshLoad runs on both success and error so the refresh or
                        // load-more indicator is always ended.
                        xpRefreshLoadUtil.stopRefreshLoad();
                    }

                    @Override
                    public void error(Object object) {
                        super.error(object);
                        xpRefreshLoadUtil.stopRefreshLoad();
                    }
                });
            }
        });
        adapter.notifyDataSetChanged();
    }

    /**
     * Left empty because all loading goes through xpRefreshLoadUtil's callback.
     */
    @Override
    public void initNetLink() {

    }

    @Override
    protected void initTitle() {
        hideTitleBar();

    }

    @Override
    protected int layoutResID() {
        return R.layout.fragment_meet_list;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // The @BindView fields are only valid after this bind and until unbind in onDestroyView.
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onEventCallBack(MessageEvent event) {
        super.onEventCallBack(event);
        // Only RELEASE_MEET_SUCCESS is handled here. It reloads the list data through
        // xpRefreshLoadUtil.
        if (event.getId() == MessageEvent.RELEASE_MEET_SUCCESS) {
            xpRefreshLoadUtil.reloadListData();
        }
    }
}
