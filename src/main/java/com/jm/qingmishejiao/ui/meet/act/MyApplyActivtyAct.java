/*
 * Lists the activities the signed-in user has applied to, in pages loaded through
 * XPRefreshLoadUtil, which calls back into partyUtil.httpMyApplyParty with the page number, page
 * size, the flag 1 and the coordinates stored on MyApplication. Each row shows the poster's
 * profile badges, the activity's time, place, cost and requirements, and an action button whose
 * label and nearby buttons follow applyState. The activity-level state of -1 then hides those
 * action buttons. Clicks on a row call the party or collection utilities; on success they change
 * the row's ActivityBean and ask for a redraw, or restyle the button directly. An ACTIVITY_CANCEL
 * event reloads the whole list. The utilities must exist before initRecyclerView builds the
 * adapter and starts the first load, because its callbacks use them.
 */
package com.jm.qingmishejiao.ui.meet.act;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jm.api.util.IntentUtil;
import com.jm.api.util.RequestCallBack;
import com.jm.core.common.tools.base.ColorUtil;
import com.jm.core.common.tools.utils.LayoutManagerTool;
import com.jm.core.common.widget.adapter.listadapter.BaseRecyclerAdapter;
import com.jm.core.common.widget.adapter.viewholder.ViewHolder;
import com.jm.core.common.widget.textview.SpannableFoldTextView;
import com.jm.qingmishejiao.MyApplication;
import com.jm.qingmishejiao.R;
import com.jm.qingmishejiao.base.MyTitleBarActivity;
import com.jm.qingmishejiao.bean.ActivityBean;
import com.jm.qingmishejiao.bean.TopicUserInfoBean;
import com.jm.qingmishejiao.config.MessageEvent;
import com.jm.qingmishejiao.ui.circle.util.TopicUtil;
import com.jm.qingmishejiao.ui.meet.util.PartyUtil;
import com.jm.qingmishejiao.ui.mine.act.PersonalHomePageAct;
import com.jm.qingmishejiao.ui.mine.util.CollectionUtil;
import com.jm.qingmishejiao.ui.share.act.RecommendFriendAct;
import com.jm.qingmishejiao.utils.GlideUtil;
import com.jm.qingmishejiao.utils.locaiton.LocationUtil;
import com.jm.qingmishejiao.utils.xp.XPRefreshLoadUtil;
import com.jm.qingmishejiao.widget.dialog.PublicHintDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 我申请的活动
 */
public class MyApplyActivtyAct extends MyTitleBarActivity {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private BaseRecyclerAdapter<ActivityBean> adapter;
    /**
     * The same list instance is passed to both the adapter and xpRefreshLoadUtil.startRefresh, so
     * whatever the loader writes into it is what the adapter draws.
     */
    private List<ActivityBean> list = new ArrayList<>();
    private XPRefreshLoadUtil<ActivityBean> xpRefreshLoadUtil;

    PartyUtil partyUtil;
    CollectionUtil collectionUtil;
    LocationUtil locationUtil;

    /**
     * Creates the three utilities first, because the row click handlers and the page-load callback
     * built in initRecyclerView call them.
     */
    @Override
    public void initViewAndUtil() {
        partyUtil = new PartyUtil(this);
        collectionUtil = new CollectionUtil(this);
        locationUtil = new LocationUtil(this);
        initRecyclerView();
    }

    @Override
    protected void initTitle() {
        setTitle(true, "我申请的活动");
    }

    private void initRecyclerView() {
        // The loader is bound to refreshLayout, so pull-to-refresh and load-more gestures drive
        // the httpListRecord callback registered below.
        xpRefreshLoadUtil = new XPRefreshLoadUtil<>(this, refreshLayout);
        LayoutManagerTool.Builder builder = new LayoutManagerTool.Builder(getActivity(), recyclerView);
        builder.canScroll(true).build().linearLayoutMgr();
        // One row layout is used per ActivityBean. Because ViewHolders are recycled, convert sets
        // every visibility, text and style explicitly on each bind, so that values from a previous
        // row do not carry over.
        adapter = new BaseRecyclerAdapter<ActivityBean>(this, R.layout.activity_details, list) {
            @Override
            public void convert(ViewHolder holder, final ActivityBean bean, int position) {
                GlideUtil.loadImage(getActivity(), bean.getAvatar(), (ImageView) holder.getView(R.id.iv_head));
                ImageView ivVip = holder.getView(R.id.iv_vip);
                // An isMember of 0 hides the badge. Any other value shows it, with grade 0, 1 or 2
                // choosing one of three icons.
                if (bean.getIsMember() == 0) {
                    ivVip.setVisibility(View.GONE);
                } else {
                    ivVip.setVisibility(View.VISIBLE);
                    switch (bean.getGrade()) {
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
                holder.setText(R.id.tv_name, bean.getNick());
                TextView tvAge = holder.getView(R.id.tv_age);
                TextView tvCity = holder.getView(R.id.tv_city);
                // Any sexMain other than 0 takes the second branch. Both branches fill the same
                // age and city text and differ only in icon, background and text colour.
                if (bean.getSexMain() == 0) { // 0-男 1-女
                    tvAge.setText(String.valueOf(bean.getAge()));
                    tvAge.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.dyna_icon_man), null, null, null);
                    tvAge.setBackgroundResource(R.drawable.dyna_table_bg01);
                    ColorUtil.setTextColor(tvAge, R.color.color37BDEE);
                    tvCity.setText(bean.getShi());
                    tvCity.setBackgroundResource(R.drawable.dyna_table_bg01);
                    ColorUtil.setTextColor(tvCity, R.color.color37BDEE);
                } else {
                    tvAge.setText(String.valueOf(bean.getAge()));
                    tvAge.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.dyna_icon_girl), null, null, null);
                    tvAge.setBackgroundResource(R.drawable.dyna_table_bg02);
                    ColorUtil.setTextColor(tvAge, R.color.colorFF3A3A);
                    tvCity.setText(bean.getShi());
                    tvCity.setBackgroundResource(R.drawable.dyna_table_bg02);
                    ColorUtil.setTextColor(tvCity, R.color.colorFF3A3A);
                }
                // Each verification icon is visible when its flag is nonzero and hidden when it is
                // 0. Both outcomes are set so that a recycled row cannot keep an icon from another
                // bean.
                if (bean.getIdCard() != 0)
                    holder.getView(R.id.iv_card).setVisibility(View.VISIBLE);
                else
                    holder.getView(R.id.iv_card).setVisibility(View.GONE);
                if (bean.getEducation() != 0)
                    holder.getView(R.id.iv_edu).setVisibility(View.VISIBLE);
                else
                    holder.getView(R.id.iv_edu).setVisibility(View.GONE);
                if (bean.getHouse() != 0)
                    holder.getView(R.id.iv_hous).setVisibility(View.VISIBLE);
                else
                    holder.getView(R.id.iv_hous).setVisibility(View.GONE);
                if (bean.getCar() != 0)
                    holder.getView(R.id.iv_car).setVisibility(View.VISIBLE);
                else
                    holder.getView(R.id.iv_car).setVisibility(View.GONE);
                if (bean.getEnterprise() != 0)
                    holder.getView(R.id.iv_busi).setVisibility(View.VISIBLE);
                else
                    holder.getView(R.id.iv_busi).setVisibility(View.GONE);
                holder.setText(R.id.tv_time, bean.getCreateTime());
                // When headline is null the title text is cleared on this bind.
                if (bean.getHeadline() != null) {
                    holder.setText(R.id.tv_title, "#" + bean.getHeadline());
                } else {
                    holder.setText(R.id.tv_title, "");
                }
                SpannableFoldTextView tvContent = holder.getView(R.id.tv_content);
                if (bean.getConten() != null) {
                    // Content starts collapsed; setExpand runs before setText, and a null content
                    // hides the view.
                    tvContent.setExpand(false, bean.getConten());
                    tvContent.setText(bean.getConten());
                    tvContent.setVisibility(View.VISIBLE);
                } else {
                    tvContent.setVisibility(View.GONE);
                }
                final TextView tvAddress = holder.getView(R.id.tv_address);
                // 距离单位km
                tvAddress.setText(bean.getSite() + "·" + String.format("%.2f", bean.getDistance()) + "km");
                // Tapping the address hands the bean's longitude and latitude to
                // locationUtil.trunGDMap.
                tvAddress.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        locationUtil.trunGDMap(bean.getLongitude(), bean.getLatitude());
                    }
                });
                TextView tvActTime = holder.getView(R.id.tv_act_time);
                // Only the first 16 characters of each time bound are kept. A timeMin or timeMax
                // shorter than 16 characters makes substring throw
                // StringIndexOutOfBoundsException, so both must be at least that long.
                String Min = bean.getTimeMin().substring(0, 16);
                String Max = bean.getTimeMax().substring(0, 16);
                tvActTime.setText(Min + "~" + Max);
                TextView tvCost = holder.getView(R.id.tv_cost);
                // money values 0 to 3 pick the cost label. Other values leave tvCost unchanged on
                // this bind.
                switch (bean.getMoney()) {
                    case 0:
                        tvCost.setText("我请客");
                        break;
                    case 1:
                        tvCost.setText("对方请客");
                        break;
                    case 2:
                        tvCost.setText("免费");
                        break;
                    case 3:
                        tvCost.setText("AA");
                        break;
                }
                TextView tvAsk = holder.getView(R.id.tv_ask);
                String age = "";
                // Only when both bounds are -1 does the text read "年龄不限". Otherwise the bounds are
                // joined as they are; for example, 20 and 30 give "20-30岁".
                if (bean.getAgeMin() == -1 && bean.getAgeMax() == -1)
                    age = "年龄不限";
                else
                    age = bean.getAgeMin() + "-" + bean.getAgeMax() + "岁";
                String sex = null;
                switch (bean.getSex()) {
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
                // For example, sex 1, num 3 and ages 20 to 30 give "女/3人/20-30岁". The total and
                // signed-up texts both read applyNum.
                tvAsk.setText(sex + "/" + bean.getNum() + "人/" + age);
                ((TextView) holder.getView(R.id.tv_all_num)).setText(bean.getApplyNum() + "人");
                ((TextView) holder.getView(R.id.tv_sign_up_num)).setText("当前" + bean.getApplyNum() + "人报名成功");
                LinearLayout llShared = holder.getView(R.id.ll_shared);
                LinearLayout llCancel = holder.getView(R.id.ll_cancel);
                LinearLayout llSignUp = holder.getView(R.id.ll_sign_up);

                final Button btnSingUp = holder.getView(R.id.btn_sign_up);
                // Sets the default before the switch: share and sign-up visible, cancel hidden.
                // Each case changes only what differs from this default.
                llShared.setVisibility(View.VISIBLE);
                llCancel.setVisibility(View.GONE);
                llSignUp.setVisibility(View.VISIBLE);
                // applyState 1 offers sign-in and shows the cancel area. State 0 shows a pending
                // label, and 10 shows "报名". States -1, -2 and 4 show failure or cancellation, 2
                // shows a successful sign-in, and 3 shows a failed sign-in. States -1, 2 and 3
                // also hide the share area.
                switch (bean.getApplyState()) {
                    case 1:
                        btnSingUp.setText("签到");
                        btnSingUp.setBackgroundResource(R.drawable.mee_btn_lis_nor);
                        btnSingUp.setTextColor(getResources().getColor(R.color.color37BDEE));
                        llCancel.setVisibility(View.VISIBLE);
                        break;
                    case 0:
                        btnSingUp.setText("报名中");
                        btnSingUp.setBackgroundResource(R.drawable.mee_btn_lis_pre);
                        btnSingUp.setTextColor(getResources().getColor(R.color.white));
                        break;
                    case 10:
                        btnSingUp.setText("报名");
                        break;
                    case -1:
                        btnSingUp.setText("已取消");
                        btnSingUp.setBackgroundResource(R.drawable.mee_btn_lis_dis);
                        btnSingUp.setTextColor(getResources().getColor(R.color.color999999));
                        llShared.setVisibility(View.GONE);
                        llCancel.setVisibility(View.GONE);
                        break;
                    case -2:
                        btnSingUp.setText("报名失败");
                        btnSingUp.setBackgroundResource(R.drawable.mee_btn_lis_dis);
                        btnSingUp.setTextColor(getResources().getColor(R.color.color999999));
                        break;
                    case 2:
                        btnSingUp.setText("签到成功");
                        btnSingUp.setBackgroundResource(R.drawable.mee_btn_lis_pre);
                        btnSingUp.setTextColor(getResources().getColor(R.color.white));
                        llCancel.setVisibility(View.GONE);
                        llShared.setVisibility(View.GONE);
                        break;
                    case 3:
                        btnSingUp.setText("签到失败");
                        btnSingUp.setBackgroundResource(R.drawable.mee_btn_lis_dis);
                        btnSingUp.setTextColor(getResources().getColor(R.color.color999999));
                        llCancel.setVisibility(View.GONE);
                        llShared.setVisibility(View.GONE);
                        break;
                    case 4:
                        btnSingUp.setText("报名失败");
                        btnSingUp.setBackgroundResource(R.drawable.mee_btn_lis_dis);
                        btnSingUp.setTextColor(getResources().getColor(R.color.color999999));
                        break;
                }
                TextView tvCause = holder.getView(R.id.tv_cause);
                // -1：活动已取消，显示取消原因
                if (bean.getState() == -1) {
                    llCancel.setVisibility(View.GONE);
                    llShared.setVisibility(View.GONE);
                    llSignUp.setVisibility(View.GONE);
                    tvCause.setVisibility(View.VISIBLE);
                } else {
                    tvCause.setVisibility(View.GONE);
                }
                //  个人信息卡片
                holder.getView(R.id.iv_head).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        PersonalHomePageAct.actionStart(getActivity(), bean.getAccountId());
                    }
                });
                tvCause.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        PublicHintDialog dialog = new PublicHintDialog(getActivity());
                        dialog.setContent(bean.getCause());
                        dialog.getDialog().show();
                    }
                });
                // The three checks read applyState at the moment of the click. State 1 signs in at
                // the location stored on MyApplication, state 10 applies, and state 0 only shows a
                // waiting toast.
                btnSingUp.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (bean.getApplyState() == 1) {
                            partyUtil.httpPartySignIn(bean.getId(), String.valueOf(MyApplication.longitude), String.valueOf(MyApplication.latitude), new RequestCallBack() {
                                @Override
                                public void success(Object data) {
                                    // After a successful sign-in the state becomes 2.
                                    // notifyDataSetChanged rebinds the row, so the switch above
                                    // shows "签到成功" and hides cancel and share.
                                    bean.setApplyState(2);
                                    notifyDataSetChanged();
                                }
                            });
                        }
                        if (bean.getApplyState() == 10) {
                            partyUtil.httpPartySignUp(bean.getId(), 1, new RequestCallBack() {
                                @Override
                                public void success(Object data) {
                                    // The button is restyled and the bean's applyState set to
                                    // pending; no rebind is requested.
                                    bean.setApplyState(0);
                                    btnSingUp.setText("报名中");
                                    btnSingUp.setBackgroundResource(R.drawable.mee_btn_lis_pre);
                                    btnSingUp.setTextColor(getResources().getColor(R.color.white));
                                }
                            });
                        }
                        if (bean.getApplyState() == 0) {
                            showToast("等待对方同意！");
                        }
                    }
                });
                // Opens MeetCancelAct for this activity id. When cancelling finishes, the
                // ACTIVITY_CANCEL event handled in onEventCallBack can reload the list.
                holder.getView(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        MeetCancelAct.actionStart(getActivity(), bean.getId(), 1, 1);
                    }
                });
                final Button btnCollection = holder.getView(R.id.btn_collection);
                // The button is styled from the bean's current isCollect on every bind, so it
                // reflects the flag as of the latest rebind.
                setCollectionButton(bean.isCollect(), btnCollection);
                btnCollection.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The request sent depends on isCollect at click time: delete when
                        // collected, save otherwise. On success the flag is flipped and the whole
                        // adapter is notified, so convert restyles the button from the new value.
                        if (bean.isCollect()) {
                            collectionUtil.httpCollectionDel(bean.getId(), new RequestCallBack() {
                                @Override
                                public void success(Object data) {
                                    setCollectionButton(bean.isCollect(), btnCollection);
                                    bean.setCollect(false);
                                    adapter.notifyDataSetChanged();
                                }
                            });
                        } else {
                            collectionUtil.httpCollectionSave(bean.getId(), new RequestCallBack() {
                                @Override
                                public void success(Object data) {
                                    setCollectionButton(bean.isCollect(), btnCollection);
                                    bean.setCollect(true);
                                    adapter.notifyDataSetChanged();
                                }
                            });
                        }
                    }
                });
                holder.getView(R.id.btn_share).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The share screen receives type 2 and a three-slot Parcelable array with
                        // this bean in the middle slot and null in the other two.
                        RecommendFriendAct.actionStart(getActivity(), 2, new Parcelable[]{null, bean, null});
                    }
                });
                // Builds the row's avatar grid, then lets TopicUtil fill the image list, using
                // ivOneImage as the single-image view.
                initHeadRecycelrView(bean, (RecyclerView) holder.getView(R.id.rv_head));
                ImageView ivOneImage = holder.getView(R.id.iv_one_image);
                RecyclerView recyclerView = holder.getView(R.id.recyclerView);
                TopicUtil.initChildRecycler(getActivity(), recyclerView, bean.getImgList(), ivOneImage);
            }
        };
        recyclerView.setAdapter(adapter);
        // Registers the page callback and starts loading. Both success and error call
        // stopRefreshLoad, so the refresh or load-more indicator ends whatever the response.
        xpRefreshLoadUtil.startRefresh(list, adapter, new XPRefreshLoadUtil.RefreshLoadCallBack() {
            @Override
            public void httpListRecord(int currentPage, int pageSize) {
                partyUtil.httpMyApplyParty(currentPage, pageSize, 1, MyApplication.longitude, MyApplication.latitude, new RequestCallBack() {
                    @Override
                    public void success(Object data) {
                        // The JSONObject response is handed to refreshListData with
                        // ActivityBean.class, which is where rows enter the shared list.
                        xpRefreshLoadUtil.refreshListData((JSONObject) data, ActivityBean.class);
                        xpRefreshLoadUtil.stopRefreshLoad();
                    }

                    @Override
                    public void error(Object data) {
                        super.error(data);
                        xpRefreshLoadUtil.stopRefreshLoad();
                    }
                });
            }
        });
        // Draws whatever the shared list holds at this point. Rows loaded later reach the screen
        // through xpRefreshLoadUtil.
        adapter.notifyDataSetChanged();
    }

    /**
     * 初始化参数（用户头像）
     */
    private void initHeadRecycelrView(ActivityBean bean, RecyclerView recyclerView) {
        // With no avatar list, the previous adapter is cleared and this returns.
        if (bean.getAccountExpands() == null) {
            // Clearing the adapter keeps a recycled row from showing another activity's avatars.
            recyclerView.setAdapter(null);
            return;
        }
        List<TopicUserInfoBean> list = bean.getAccountExpands();
        LayoutManagerTool.Builder builder1 = new LayoutManagerTool.Builder(this, recyclerView);
        // The column count is the list size, capped at 8. Twelve avatars give 8 columns, and three
        // avatars give 3.
        builder1.size(list.size() <= 8 ? list.size() : 8).build().gridLayoutMgr();
        // The inner bean and adapter names shadow the outer ones, so convert here reads
        // TopicUserInfoBean values only.
        BaseRecyclerAdapter adapter = new BaseRecyclerAdapter<TopicUserInfoBean>(this, R.layout.item_sign_in_head, list) {
            @Override
            public void convert(ViewHolder holder, TopicUserInfoBean bean, int position) {
                ImageView iv = holder.getView(R.id.iv_head);
                GlideUtil.loadImage(getActivity(), bean.getAvatar(), iv);
                // From position 8 onward the avatar is hidden and the "more" marker shown instead.
                // With 12 avatars, positions 0 to 7 show faces and 8 to 11 show the marker.
                if (position >= 8) {
                    holder.getView(R.id.iv_more_head).setVisibility(View.VISIBLE);
                    iv.setVisibility(View.GONE);
                    if (position > 8) {
                        iv.setVisibility(View.GONE);
                    }
                }
            }
        };
        recyclerView.setAdapter(adapter);
    }

    /**
     * 初始化收藏按钮
     */
    private void setCollectionButton(boolean isCollect, Button button) {
        // A collected item gets the filled style with "取消收藏". An uncollected one gets the outline
        // style with "收藏", matching the sign-up button's pre and nor backgrounds.
        if (isCollect) {
            button.setTextColor(getResources().getColor(R.color.white));
            button.setBackgroundResource(R.drawable.mee_btn_lis_pre);
            button.setText("取消收藏");
        } else {
            button.setTextColor(getResources().getColor(R.color.color37BDEE));
            button.setBackgroundResource(R.drawable.mee_btn_lis_nor);
            button.setText("收藏");
        }
    }


    /**
     * 跳转
     */
    public static void actionStart(Context context) {
        // No extras are needed: the list is loaded from the stored location rather than from
        // intent data.
        IntentUtil.intentToActivity(context, MyApplyActivtyAct.class, new Bundle());
    }

    @Override
    protected int layoutResID() {
        return R.layout.activity_my_apply_activty;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The @BindView fields recyclerView and refreshLayout are filled here, after
        // super.onCreate returns. initRecyclerView depends on both.
        ButterKnife.bind(this);
    }

    @Override
    public void initNetLink() {

    }

    @Override
    public void onEventCallBack(MessageEvent event) {
        super.onEventCallBack(event);
        // Only ACTIVITY_CANCEL is handled here. It uses xpRefreshLoadUtil, which exists only after
        // initRecyclerView has run, and reloads the list so that cancelled activities show their
        // new state.
        if (MessageEvent.ACTIVITY_CANCEL == event.getId()) {
            xpRefreshLoadUtil.reloadListData();
        }
    }

}
