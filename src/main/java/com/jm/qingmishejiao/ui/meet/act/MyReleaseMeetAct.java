/*
 * Shows the signed-in user's own published meet-ups in a pull-to-refresh list, where each one can
 * be cancelled, deleted or opened on a map, and its sign-ups and sign-ins can be viewed.
 * initViewAndUtil builds the helpers, then the delete dialog, then the list. XPRefreshLoadUtil
 * calls httpListRecord, which fetches the user's meets through PartyUtil and parses the JSON into
 * datalist, the same list the adapter draws. Each row's delete and cancel taps store the row
 * position in the shared index field. The dialog's confirm handler and onEvent(MEET_CANCEL) later
 * read that field to find the target meet.
 */
package com.jm.qingmishejiao.ui.meet.act;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jm.api.util.IntentUtil;
import com.jm.api.util.RequestCallBack;
import com.jm.core.common.tools.base.ColorUtil;
import com.jm.core.common.tools.base.DateUtil;
import com.jm.core.common.tools.base.ReciprocalUtil;
import com.jm.core.common.tools.base.SharedPreferencesTool;
import com.jm.core.common.tools.utils.LayoutManagerTool;
import com.jm.core.common.widget.adapter.listadapter.BaseRecyclerAdapter;
import com.jm.core.common.widget.adapter.viewholder.ViewHolder;
import com.jm.qingmishejiao.R;
import com.jm.qingmishejiao.base.MyTitleBarActivity;
import com.jm.qingmishejiao.bean.MeetBean;
import com.jm.qingmishejiao.bean.UserData;
import com.jm.qingmishejiao.config.MessageEvent;
import com.jm.qingmishejiao.ui.circle.util.TopicUtil;
import com.jm.qingmishejiao.ui.meet.util.PartyUtil;
import com.jm.qingmishejiao.ui.mine.act.PersonalHomePageAct;
import com.jm.qingmishejiao.utils.GlideUtil;
import com.jm.qingmishejiao.utils.locaiton.LocationUtil;
import com.jm.qingmishejiao.utils.xp.XPRefreshLoadUtil;
import com.jm.qingmishejiao.widget.dialog.PublicHintSelectDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 我的发布列表
 */
public class MyReleaseMeetAct extends MyTitleBarActivity {
    @BindView(R.id.rv_meet)
    RecyclerView rvMeet;
    @BindView(R.id.smartRefresh_layout)
    SmartRefreshLayout smartRefreshLayout;
    /**
     * Owns the refresh and load state of smartRefreshLayout and fills datalist from server JSON;
     * it is also used to reload everything after a delete.
     */
    XPRefreshLoadUtil<MeetBean> xpRefreshLoadUtil;
    BaseRecyclerAdapter<MeetBean> adapter;
    /**
     * The same instance is handed to the adapter and to startRefresh, so whatever refreshListData
     * puts here is what the list shows.
     */
    List<MeetBean> datalist = new ArrayList<>();
    PartyUtil partyUtil;
    /**
     * One countdown helper is created once and shared by every row's timer.
     */
    ReciprocalUtil reciprocalUtil;
    LocationUtil locationUtil;
    PublicHintSelectDialog delDialog;


    @Override
    public void initViewAndUtil() {
        partyUtil = new PartyUtil(this);
        reciprocalUtil = new ReciprocalUtil();
        locationUtil = new LocationUtil(this);
        initDialog();
        initRecyclerView();
    }

    private void initDialog() {
        // Built once and reused for every row. The left button only dismisses it. The right button
        // dismisses it, asks the server to delete the meet at index, and on success reloads the
        // whole list instead of removing the row locally.
        delDialog = new PublicHintSelectDialog(this, new PublicHintSelectDialog.OnPublicHintSelectListener() {
            @Override
            public void onLeft(View view) {
                delDialog.getDialog().dismiss();
            }

            @Override
            public void onRight(View view) {
                delDialog.getDialog().dismiss();
                // The id is read when the user confirms, so index must already hold the row whose
                // tv_del was tapped, which the delete click does right after show().
                partyUtil.httpPartyDeleteParty(datalist.get(index).getId(), new RequestCallBack() {
                    @Override
                    public void success(Object o) {
                        xpRefreshLoadUtil.reloadListData();
                    }
                });


            }
        });
        delDialog.setContent("确定删除？");
        delDialog.setLeftContent("取消");
        delDialog.setRightContent("确定");
    }

    /**
     * This is the adapter position of the row whose delete or cancel was tapped last, and -1 until
     * then. The confirm handler and MEET_CANCEL read it, so it must be set before they run.
     */
    private int index = -1;

    private void initRecyclerView() {
        // Wraps the bound smartRefreshLayout; later code checks its loading and refreshing state
        // before starting row countdowns.
        xpRefreshLoadUtil = new XPRefreshLoadUtil<>(getActivity(), smartRefreshLayout);
        LayoutManagerTool layoutManagerTool = new LayoutManagerTool.Builder(this, rvMeet).build();
        layoutManagerTool.linearLayoutMgr();
        adapter = new BaseRecyclerAdapter<MeetBean>(this, R.layout.item_release, datalist) {
            @Override
            public void convert(ViewHolder holder, MeetBean meetBean, int position) {
                ImageView headView = holder.getView(R.id.iv_head);
                GlideUtil.loadImage(getActivity(), meetBean.getAvatar(), headView);
                holder.setText(R.id.tv_name, meetBean.getNick());
                ImageView ivVip = ((ImageView) holder.getView(R.id.iv_vip));
                // isMember 0 hides the badge. Otherwise grade 0, 1 or 2 picks one of three icons,
                // and any other grade keeps whatever image the recycled view already shows.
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
                // Both branches set visibility because rows are recycled. A nonzero flag shows its
                // icon, and 0 hides it so an icon from an earlier row does not linger.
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
                TextView tvAge = holder.getView(R.id.tv_age);
                TextView tvCity = holder.getView(R.id.tv_city);
                // sexMain 0 gives the man icon with blue background and text. Any other value
                // gives the girl icon in red. Age and city text are the same in both branches.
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
                holder.setText(R.id.tv_time, meetBean.getCreateTime());
                // money values 0 to 3 map to four labels; any other value leaves the button text
                // from the previous bind.
                switch (meetBean.getMoney()) {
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
                holder.getView(R.id.iv_head).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        PersonalHomePageAct.actionStart(getActivity(), meetBean.getAccountId());
                    }
                });
                //取消派对
                Button btnCancel = holder.getView(R.id.btn_cancel);
                // On the first bind of a given Button, its original background and text colours
                // are saved in its tag as {Drawable, ColorStateList}. Later binds read them back
                // (below) to undo the grey ended or cancelled style left by an earlier row.
                if (btnCancel.getTag() == null) {
                    btnCancel.setTag(new Object[]{btnCancel.getBackground(), btnCancel.getTextColors()});
                }
                btnCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Taps act only while the label is 取消, so ended or cancelled rows ignore
                        // them. The row position is stored so the MEET_CANCEL event can mark this
                        // row.
                        if (btnCancel.getText().toString().equals("取消")) {
                            MeetCancelAct.actionStart(getActivity(), meetBean.getId(), 0, 0);
                            index = position;
                        }
                    }
                });
                //============注意这里是判断该活动是否结束 利用后台返回时间
                long suplueTime = DateUtil.getSuplueTime(meetBean.getCreateTime(), meetBean.getApplyTime());
                // The tag holds the bean this view currently shows. Countdown callbacks compare it
                // with their own bean and do nothing once the view has been rebound to another
                // row.
                TextView tvMeet = holder.getView(R.id.tv_meet_time);
                tvMeet.setTag(meetBean);
                // The live path needs both a time value other than -1 and a state other than -1.
                // It first restores the saved normal style and the 取消 label, because a recycled
                // button may carry the grey style.
                if (suplueTime != -1 && meetBean.getState() != -1) {
                    Object[] cancelStyle = (Object[]) btnCancel.getTag();
                    btnCancel.setText("取消");
                    btnCancel.setBackgroundDrawable((Drawable) cancelStyle[0]);
                    btnCancel.setTextColor((ColorStateList) cancelStyle[1]);
                    // A countdown starts only when the list is neither loading nor refreshing.
                    // Otherwise the row keeps its restored label and tv_meet_time is left as it
                    // was.
                    if (!smartRefreshLayout.isLoading() && !smartRefreshLayout.isRefreshing()) {
                        // The time value is cast to int as the starting count, and each tick is
                        // shown with an "s" suffix.
                        reciprocalUtil.reciprocal((int) suplueTime, new ReciprocalUtil.OnGetCodeCallBack() {
                            @Override
                            public void onStart() {
                            }

                            @Override
                            public void onCode(int i) {
                                if (tvMeet.getTag() != meetBean) return;
                                tvMeet.setText(String.valueOf(i) + "s");
                            }

                            @Override
                            public void onFinish() {
                                // When the count ends, the row switches to the same grey 已结束 style
                                // used when the time has already run out.
                                if (tvMeet.getTag() != meetBean) return;
                                tvMeet.setText("已结束");
                                btnCancel.setText("已结束");
                                btnCancel.setBackgroundResource(R.drawable.mee_btn_lis_dis);
                                btnCancel.setTextColor(getResources().getColor(R.color.color999999));
                            }
                        });
                    }
                } else {
                    // Reached when the time is -1 or the state is -1: the row shows as ended at
                    // once, with no countdown.
                    tvMeet.setText("已结束");
                    btnCancel.setText("已结束");
                    btnCancel.setBackgroundResource(R.drawable.mee_btn_lis_dis);
                    btnCancel.setTextColor(getResources().getColor(R.color.color999999));
                }
                // For state -1 the else branch above has already applied the grey style, so this
                // only replaces the label. The button reads 已取消 while tv_meet_time still reads
                // 已结束.
                if (meetBean.getState() == -1) {
                    btnCancel.setText("已取消");
                    btnCancel.setBackgroundResource(R.drawable.mee_btn_lis_dis);
                    btnCancel.setTextColor(getResources().getColor(R.color.color999999));
                }
                //删除
                holder.getView(R.id.tv_del).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        delDialog.getDialog().show();
                        index = position;
                    }
                });
                // Delete is always offered. Both sign markers are hidden first, and only row 0 may
                // turn them back on from the MeetSignUp and MeetSignIn flags in the "party"
                // preferences.
                holder.getView(R.id.tv_del).setVisibility(View.VISIBLE);
                holder.getView(R.id.v_sign_up).setVisibility(View.GONE);
                holder.getView(R.id.v_sign_in).setVisibility(View.GONE);
                if (position == 0) {
                    SharedPreferencesTool partyTool = new SharedPreferencesTool(getActivity(), "party");
                    if ((boolean) partyTool.getParam("MeetSignUp", false)) {
                        holder.getView(R.id.v_sign_up).setVisibility(View.VISIBLE);
                    }
                    if ((boolean) partyTool.getParam("MeetSignIn", false)) {
                        holder.getView(R.id.v_sign_in).setVisibility(View.VISIBLE);
                    }
                }
                ((Button) holder.getView(R.id.btn_sign_up)).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (position == 0) {
                            //签到报名记录 清空
                            SharedPreferencesTool partyTool = new SharedPreferencesTool(getActivity(), "party");
                            partyTool.setParam("MeetSignUp", false);
                            postEvent(MessageEvent.MY_MEET);
                            holder.getView(R.id.v_sign_up).setVisibility(View.GONE);
                        }
                        SignUpAct.actionStart(getActivity(), 0, meetBean.getId());
                    }
                });
                ((Button) holder.getView(R.id.btn_sign_in)).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (position == 0) {
                            //签到报名记录 清空
                            SharedPreferencesTool partyTool = new SharedPreferencesTool(getActivity(), "party");
                            partyTool.setParam("MeetSignIn", false);
                            postEvent(MessageEvent.MY_MEET);
                            holder.getView(R.id.v_sign_in).setVisibility(View.GONE);
                        }
                        SignInAct.actionStart(getActivity(), SignInAct.MEET, meetBean.getId());
                    }
                });
                //活动地址
                holder.setText(R.id.tv_address, meetBean.getSite());
                //地图
                holder.getView(R.id.tv_address).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Longitude is passed before latitude.
                        locationUtil.trunGDMap(meetBean.getLongitude(), meetBean.getLatitude());
                    }
                });
                //活动类型
                holder.setText(R.id.tv_meet_type, meetBean.getGenre());
                //活动要求
                String sex, age;
                // -1 means any sex, 0 male and 1 female; any other value leaves sex as null.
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
                    default:
                        sex = null;
                }
                // Either bound set to -1 means no age limit. For example sex 1, num 5, ageMin 20
                // and ageMax 30 give "女|5人|20-30岁".
                if (meetBean.getAgeMin() == -1 || meetBean.getAgeMax() == -1) {
                    age = "年龄不限";
                } else {
                    age = meetBean.getAgeMin() + "-" + meetBean.getAgeMax() + "岁";
                }
                holder.setText(R.id.tv_requirement, sex + "|" + meetBean.getNum() + "人" + "|" + age);
                //派对内容
                holder.setText(R.id.tv_explain, meetBean.getExplain());
                //picture
                ImageView oneImage = holder.getView(R.id.iv_one_image);
                // TopicUtil receives both the image grid and the single-image view for this row's
                // picture list.
                TopicUtil.initChildRecycler(getActivity(), (RecyclerView) holder.getView(R.id.recyclerView), meetBean.getImgList(), oneImage);
            }
        };
        rvMeet.setAdapter(adapter);
        // Registers the list, its adapter and the fetch callback that the refresh helper calls for
        // each refresh or load.
        xpRefreshLoadUtil.startRefresh(datalist, adapter, new XPRefreshLoadUtil.RefreshLoadCallBack() {
            @Override
            public void httpListRecord(int page, int limit) {
                // page and limit are not forwarded; the request carries only the user id.
                partyUtil.httpPartyMyMeet(UserData.getInstance().getId(), new RequestCallBack() {
                    @Override
                    public void success(Object o) {
                        // stopRefreshLoad runs on both success and error, so the refresh or load
                        // indicator always ends.
                        xpRefreshLoadUtil.refreshListData((JSONObject) o, MeetBean.class);
                        xpRefreshLoadUtil.stopRefreshLoad();
                    }

                    @Override
                    public void error(Object o) {
                        super.error(o);
                        xpRefreshLoadUtil.stopRefreshLoad();
                    }
                });
            }
        });
    }

    @Override
    protected void initTitle() {
        setTitle(true, getString(R.string.title_my_release_meet));
    }

    public static void actionStart(Context context) {
        // Opens this screen with no extras.
        IntentUtil.intentToActivity(context, MyReleaseMeetAct.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views are bound only after super.onCreate returns.
        ButterKnife.bind(this);
    }

    @Override
    public void initNetLink() {

    }

    @Override
    public void onEvent(MessageEvent event) {
        // On MEET_CANCEL the row at index gets state -1 (shown as 已取消) and the list is redrawn.
        // super still receives every event afterwards.
        if (event.getId() == MessageEvent.MEET_CANCEL) {
            datalist.get(index).setState(-1);
            adapter.notifyDataSetChanged();
        }
        super.onEvent(event);
    }

    @Override
    protected int layoutResID() {
        return R.layout.activity_my_release_meet;
    }
}
