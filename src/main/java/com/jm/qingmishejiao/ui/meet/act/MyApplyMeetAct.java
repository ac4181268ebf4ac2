/*
 * Shows a paged list of the meet-ups the current user has applied to, and lets the user act on
 * each one. XPRefreshLoadUtil drives refresh and load-more: it asks for a page through
 * httpMyApplyParty, passing the app's stored coordinates, then parses the JSON reply into the
 * shared list that the adapter renders. For each MeetBean, convert binds the poster's badges, a
 * countdown, the request terms and the action panels, whose look depends on applyState and then on
 * state. A successful sign-up or sign-in only changes the bean's applyState and redraws the rows.
 * Cancelling opens MeetCancelAct, and a later MEET_CANCEL event reloads the whole list.
 */
package com.jm.qingmishejiao.ui.meet.act;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jm.api.util.IntentUtil;
import com.jm.api.util.RequestCallBack;
import com.jm.core.common.tools.base.ColorUtil;
import com.jm.core.common.tools.base.DateUtil;
import com.jm.core.common.tools.base.ReciprocalUtil;
import com.jm.core.common.tools.utils.LayoutManagerTool;
import com.jm.core.common.widget.adapter.listadapter.BaseRecyclerAdapter;
import com.jm.core.common.widget.adapter.viewholder.ViewHolder;
import com.jm.qingmishejiao.MyApplication;
import com.jm.qingmishejiao.R;
import com.jm.qingmishejiao.base.MyTitleBarActivity;
import com.jm.qingmishejiao.bean.MeetBean;
import com.jm.qingmishejiao.config.MessageEvent;
import com.jm.qingmishejiao.ui.circle.util.TopicUtil;
import com.jm.qingmishejiao.ui.meet.util.PartyUtil;
import com.jm.qingmishejiao.ui.mine.act.PersonalHomePageAct;
import com.jm.qingmishejiao.ui.mine.act.ReportAct;
import com.jm.qingmishejiao.ui.share.act.RecommendFriendAct;
import com.jm.qingmishejiao.utils.GlideUtil;
import com.jm.qingmishejiao.utils.locaiton.LocationUtil;
import com.jm.qingmishejiao.utils.xp.XPRefreshLoadUtil;
import com.jm.qingmishejiao.widget.dialog.PublicHintDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import io.rong.imkit.RongIM;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 我申请的偶遇
 */
public class MyApplyMeetAct extends MyTitleBarActivity {

    /**
     * Filled by ButterKnife.bind in onCreate; initRecyclerView dereferences both views, so they
     * must already be bound when it runs.
     */
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * The one backing list: the adapter is built on this instance and startRefresh is handed the
     * same one, so it must not be reassigned or the two would drift apart.
     */
    private List<MeetBean> list = new ArrayList<>();
    private BaseRecyclerAdapter<MeetBean> adapter;
    /**
     * A single instance shared by every row; each row that qualifies for a countdown calls
     * reciprocal on it during binding.
     */
    ReciprocalUtil reciprocalUtil;
    LocationUtil locationUtil;
    PartyUtil partyUtil;
    /**
     * Created in initRecyclerView and used later by the page request callbacks and by
     * onEventCallBack to reload.
     */
    private XPRefreshLoadUtil<MeetBean> xpRefreshLoadUtil;

    @Override
    public void initViewAndUtil() {
        // These helpers are built before initRecyclerView because the adapter and the page
        // callback capture partyUtil, locationUtil and reciprocalUtil.
        reciprocalUtil = new ReciprocalUtil();
        partyUtil = new PartyUtil(this);
        locationUtil = new LocationUtil(this);
        initRecyclerView();
    }

    @Override
    protected void initTitle() {
        setTitle(true, "我申请的偶遇");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    private void initRecyclerView() {
        // The refresh helper wraps the bound refreshLayout, which convert also reads to see
        // whether a refresh or load is in progress.
        xpRefreshLoadUtil = new XPRefreshLoadUtil<>(this, refreshLayout);
        new LayoutManagerTool.Builder(getActivity(), recyclerView).canScroll(true).build().linearLayoutMgr();
        // Each row inflates activity_meet_detail and reads its bean from the shared list by
        // position.
        adapter = new BaseRecyclerAdapter<MeetBean>(this, R.layout.activity_meet_detail, list) {
            @Override
            public void convert(ViewHolder holder, final MeetBean meetBean, int position) {
                // A bean with no image list still gets every field and listener bound below.
                //头像
                GlideUtil.loadImage(getActivity(), meetBean.getAvatar(), (ImageView) holder.getView(R.id.iv_head));
                //昵称
                holder.setText(R.id.tv_name, meetBean.getNick());
                //会员标志
                ImageView ivVip = holder.getView(R.id.iv_vip);
                // The VIP badge shows only when isMember is nonzero. Grade then picks the
                // drawable: 0, 1 and 2 each map to one icon, and any other grade sets no image
                // here.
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
                //认证标志
                if (meetBean.getIdCard() != 0) {
                    // Each badge flag is treated as a boolean, so any nonzero value shows the icon
                    // and zero hides it. Both branches set visibility, so a reused row view never
                    // keeps the previous bean's badge.
                    holder.getView(R.id.iv_card).setVisibility(View.VISIBLE);
                } else {
                    holder.getView(R.id.iv_card).setVisibility(View.GONE);
                }
                //学历
                if (meetBean.getEducation() != 0) {
                    holder.getView(R.id.iv_edu).setVisibility(View.VISIBLE);
                } else {
                    holder.getView(R.id.iv_edu).setVisibility(View.GONE);
                }
                //房子
                if (meetBean.getHouse() != 0) {
                    holder.getView(R.id.iv_hous).setVisibility(View.VISIBLE);
                } else {
                    holder.getView(R.id.iv_hous).setVisibility(View.GONE);
                }
                //车子
                if (meetBean.getCar() != 0) {
                    holder.getView(R.id.iv_car).setVisibility(View.VISIBLE);
                } else {
                    holder.getView(R.id.iv_car).setVisibility(View.GONE);
                }
                //企业
                if (meetBean.getEnterprise() != 0) {
                    holder.getView(R.id.iv_busi).setVisibility(View.VISIBLE);
                } else {
                    holder.getView(R.id.iv_busi).setVisibility(View.GONE);
                }
                //性别、年龄、地址
                final TextView tvAge = holder.getView(R.id.tv_age);
                final TextView tvCity = holder.getView(R.id.tv_city);
                // A sexMain of 0 gets the blue man styling and any other value gets the red girl
                // styling. The age and city text are set the same way in both branches; only the
                // icon, background and colour differ.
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
                //时间
                holder.setText(R.id.tv_time, meetBean.getCreateTime());
                //付费
                switch (meetBean.getMoney()) {
                    // Money codes 0 to 3 map to four payment labels. Any other code leaves the
                    // button text as it was.
                    case 0:
                        holder.setText(R.id.btn_pay, "我请客");
                        break;
                    case 1:
                        holder.setText(R.id.btn_pay, "对方请客");
                        break;
                    case 2:
                        holder.setText(R.id.btn_pay, "免费");
                        break;
                    case 3:
                        holder.setText(R.id.btn_pay, "AA");
                        break;
                }
                //偶遇时间
                long suplueTime = DateUtil.getSuplueTime(meetBean.getCreateTime(), meetBean.getApplyTime());
                final TextView tvMeetTime = holder.getView(R.id.tv_meet);
                // The countdown runs only when getSuplueTime, computed from createTime and
                // applyTime, is not -1 and the meet's state is not -1. Otherwise the text shows
                // the ended label straight away.
                if (suplueTime != -1 && meetBean.getState() != -1) {
                    // While the list is refreshing or loading more, no countdown is started, and
                    // tvMeetTime keeps whatever text it already had.
                    if (!refreshLayout.isRefreshing() && !refreshLayout.isLoading()) {
                        // The long is narrowed to int for the timer. Each tick writes the number
                        // with an "s" suffix, for example 45 becomes "45s", and onFinish replaces
                        // it with the ended label.
                        reciprocalUtil.reciprocal((int) suplueTime, new ReciprocalUtil.OnGetCodeCallBack() {
                            @Override
                            public void onStart() {

                            }

                            @Override
                            public void onCode(int msg) {
                                tvMeetTime.setText(msg + "s");
                            }

                            @Override
                            public void onFinish() {
                                tvMeetTime.setText("已结束");
                            }
                        });
                    }
                } else {
                    tvMeetTime.setText("已结束");
                }
                //偶遇地点
                holder.setText(R.id.tv_meet_add, meetBean.getSite());
                // Tapping the address hands the bean's longitude and then its latitude, in that
                // order, to locationUtil to open the map.
                holder.getView(R.id.tv_meet_add).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        locationUtil.trunGDMap(meetBean.getLongitude(), meetBean.getLatitude());
                    }
                });
                //偶遇类型
                holder.setText(R.id.tv_meet_type, meetBean.getGenre());
                //偶遇信息
                String sex = null;
                // Sex codes -1, 0 and 1 map to "any", "male" and "female". No other code is
                // handled.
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

                String age;
                // A range is shown only when neither bound is -1, so min 18 and max 30 give
                // "18-30岁". If either bound is -1, the text reads "no age limit".
                if (meetBean.getAgeMin() != -1 && meetBean.getAgeMax() != -1) {
                    age = meetBean.getAgeMin() + "-" + meetBean.getAgeMax() + "岁";
                } else {
                    age = "年龄不限";
                }
                // The parts are joined with "|" and the count gets an "人" suffix. For example, sex
                // 1, num 3 and ages 18 to 30 give "女|3人|18-30岁".
                holder.setText(R.id.tv_meet_ask, sex + "|" + meetBean.getNum() + "人|" + age);
                //偶遇说明
                holder.setText(R.id.tv_meet_explain, meetBean.getExplain());
                //图片
                ImageView ivOneImage = holder.getView(R.id.iv_one_image);
                // TopicUtil gets the nested image RecyclerView, the bean's image list and the
                // single-image view, and fills the row's picture area from them.
                TopicUtil.initChildRecycler(getActivity(), (RecyclerView) holder.getView(R.id.recyclerView), meetBean.getImgList(), ivOneImage);
                //3个样式
                final RelativeLayout rlSignUp = holder.getView(R.id.rl_sign_up);
                final RelativeLayout rlShared = holder.getView(R.id.rl_shared);
                final RelativeLayout rlCancel = holder.getView(R.id.rl_cancel);
                Button btnShare = holder.getView(R.id.btn_share);
                final Button btnSignUp = holder.getView(R.id.btn_sign_up);
                final Button btnCancel = holder.getView(R.id.btn_cancel);
                // Only some states change panel visibility: 1 hides share and shows cancel, 2
                // hides share, -1 hides sign-up and share and shows cancel. The other cases keep
                // the default panels shown below, and an applyState outside these cases changes
                // nothing on the button.
                rlSignUp.setVisibility(View.VISIBLE);
                rlShared.setVisibility(View.VISIBLE);
                rlCancel.setVisibility(View.GONE);
                // The reason text starts hidden on every bind; only the state check after the
                // switch shows it again.
                holder.getView(R.id.tv_cause).setVisibility(View.GONE);
                // Code 10 gives the outlined "sign up" button. Codes 0, 1 and 2 use the filled
                // style with white text. Codes -2, 3 and 4 use the grey disabled look, and -2 and
                // 4 share the same "sign-up failed" text.
                switch (meetBean.getApplyState()) {
                    case 10:
                        btnSignUp.setBackgroundResource(R.drawable.mee_btn_lis_nor);
                        btnSignUp.setTextColor(getResources().getColor(R.color.color37BDEE));
                        btnSignUp.setText("报名");
                        break;
                    case 0:
                        btnSignUp.setText("报名中");
                        btnSignUp.setBackgroundResource(R.drawable.mee_btn_lis_pre);
                        btnSignUp.setTextColor(getResources().getColor(R.color.white));
                        break;
                    case 1:
                        btnSignUp.setText("签到");
                        btnSignUp.setBackgroundResource(R.drawable.mee_btn_lis_pre);
                        btnSignUp.setTextColor(getResources().getColor(R.color.white));
                        rlShared.setVisibility(View.GONE);
                        rlCancel.setVisibility(View.VISIBLE);
                        break;
                    case -2:
                        btnSignUp.setText("报名失败");
                        btnSignUp.setBackgroundResource(R.drawable.mee_btn_lis_dis);
                        btnSignUp.setTextColor(getResources().getColor(R.color.color999999));
                        break;
                    case 2:
                        btnSignUp.setText("签到成功");
                        btnSignUp.setBackgroundResource(R.drawable.mee_btn_lis_pre);
                        btnSignUp.setTextColor(getResources().getColor(R.color.white));
                        rlShared.setVisibility(View.GONE);
                        break;
                    case 3:
                        btnSignUp.setText("签到失败");
                        btnSignUp.setBackgroundResource(R.drawable.mee_btn_lis_dis);
                        btnSignUp.setTextColor(getResources().getColor(R.color.color999999));
                        break;
                    case 4:
                        btnSignUp.setText("报名失败");
                        btnSignUp.setBackgroundResource(R.drawable.mee_btn_lis_dis);
                        btnSignUp.setTextColor(getResources().getColor(R.color.color999999));
                        break;
                    case -1:
                        rlSignUp.setVisibility(View.GONE);
                        rlShared.setVisibility(View.GONE);
                        rlCancel.setVisibility(View.VISIBLE);
                        btnCancel.setText("已取消");
                        break;
                }
                //整体状态
                if (meetBean.getState() == -1) {
                    // This runs after the applyState switch, so a state of -1 overrides it: all
                    // three action panels are hidden and only the tappable reason text stays.
                    holder.getView(R.id.rl_cancel).setVisibility(View.GONE);
                    holder.getView(R.id.rl_sign_up).setVisibility(View.GONE);
                    holder.getView(R.id.rl_shared).setVisibility(View.GONE);
                    holder.getView(R.id.tv_cause).setVisibility(View.VISIBLE);
                }
                //监听事件-----------------------------------------------------------------------------------------------
                //头像
                holder.getView(R.id.iv_head).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        PersonalHomePageAct.actionStart(getActivity(), meetBean.getAccountId());
                    }
                });
                // One button serves two actions, chosen by the bean's current codes. It signs up
                // only when signUpState is 0 and applyState is 10, and it signs in when applyState
                // is 1. In any other state a tap does nothing.
                btnSignUp.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (meetBean.getSignUpState() == 0 && meetBean.getApplyState() == 10) {
                            //报名
                            partyUtil.httpPartySignUp(meetBean.getId(), 0, new RequestCallBack() {
                                @Override
                                public void success(Object obj) {
                                    meetBean.setApplyState(0);
                                    // The bean is updated in place, so the row redraws as code 0,
                                    // "signing up", without a reload. notifyDataSetChanged rebinds
                                    // every row, which also re-runs the countdown setup for the
                                    // visible rows.
                                    notifyDataSetChanged();
                                }
                            });
                        } else if (meetBean.getApplyState() == 1) {
                            //签到
                            partyUtil.httpPartySignIn(meetBean.getId(), String.valueOf(MyApplication.longitude), String.valueOf(MyApplication.latitude), new RequestCallBack() {
                                @Override
                                public void success(Object obj) {
                                    meetBean.setApplyState(2);
                                    notifyDataSetChanged();
                                }
                            });
                        }
                    }
                });
                //取消
                btnCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Cancelling is allowed only in applyState 1. The list is not changed
                        // here; it is reloaded when the MEET_CANCEL event reaches onEventCallBack.
                        if (meetBean.getApplyState() == 1) {
                            //取消
                            MeetCancelAct.actionStart(getActivity(), meetBean.getId(), 1, 0);
                        }
                    }
                });
                //举报
                holder.getView(R.id.tv_report).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The report screen receives the meet id and the meet report type
                        // constant, not the poster's account id.
                        ReportAct.actionStart(getActivity(), meetBean.getId(), ReportAct.REPORT_MEET);
                    }
                });
                //聊天
                holder.getView(R.id.btn_chat).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The chat target is the poster's accountId as a string, and the nickname
                        // is passed along with it.
                        RongIM.getInstance().startPrivateChat(getActivity(), String.valueOf(meetBean.getAccountId()), meetBean.getNick());
                    }
                });
                btnShare.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Share type 1 takes a three-slot array with the meet in the first slot
                        // and the other two slots null.
                        RecommendFriendAct.actionStart(getActivity(), 1, new Parcelable[]{meetBean, null, null});
                    }
                });
                holder.getView(R.id.tv_cause).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The dialog shows the bean's cause text. The trigger view is only visible
                        // when state is -1.
                        PublicHintDialog dialog = new PublicHintDialog(getActivity());
                        dialog.setContent(meetBean.getCause());
                        dialog.getDialog().show();
                    }
                });
            }
        };
        recyclerView.setAdapter(adapter);
        // startRefresh supplies page and limit for each refresh or load-more. The helper fills the
        // shared list and notifies the adapter.
        xpRefreshLoadUtil.startRefresh(list, adapter, new XPRefreshLoadUtil.RefreshLoadCallBack() {
            @Override
            public void httpListRecord(int page, int limit) {
                // The current coordinates are read at request time, so each page uses the latest
                // stored location.
                partyUtil.httpMyApplyParty(page, limit, 0, MyApplication.longitude, MyApplication.latitude, new RequestCallBack() {
                    @Override
                    public void success(Object obj) {
                        xpRefreshLoadUtil.refreshListData((JSONObject) obj, MeetBean.class);
                        // stopRefreshLoad runs on both success and error, so the refresh or load
                        // spinner ends even when the request fails.
                        xpRefreshLoadUtil.stopRefreshLoad();
                    }

                    @Override
                    public void error(Object msg) {
                        // The base error handling still runs first; the override only adds
                        // stopping the spinner.
                        super.error(msg);
                        xpRefreshLoadUtil.stopRefreshLoad();
                    }
                });
            }
        });
    }

    /**
     * Left empty: the first request is made by startRefresh inside initRecyclerView instead.
     */
    @Override
    public void initNetLink() {

    }

    @Override
    protected int layoutResID() {
        return R.layout.activity_my_apply_meet;
    }

    /**
     * Opens this screen with an empty bundle, since it needs no extras.
     */
    public static void actionStart(Context context) {
        Bundle mBundle = new Bundle();
        IntentUtil.intentToActivity(context, MyApplyMeetAct.class, mBundle);
    }

    @Override
    public void onEventCallBack(MessageEvent messageEvent) {
        // Only MEET_CANCEL reloads the list, which picks up the state set by MeetCancelAct. Every
        // event, this one included, is still passed on to the base class.
        if (messageEvent.getId() == MessageEvent.MEET_CANCEL) {
            xpRefreshLoadUtil.reloadListData();
        }
        super.onEventCallBack(messageEvent);
    }
}
