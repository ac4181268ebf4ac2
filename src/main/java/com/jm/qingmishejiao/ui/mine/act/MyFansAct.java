/*
 * Lists the users who follow the signed-in user, page by page with pull-to-refresh, and lets the
 * user follow back or unfollow each one. initViewAndUtil creates CircleOfFriendsUtil and then
 * builds the list. XPRefreshLoadUtil owns paging and calls back to fetch each page of FollowBean
 * records through httpMyFans. Each row's follow button takes its label and action from isIsmutual.
 * A successful change flips that flag, reloads the whole list and posts the UPDATE_FANS_FRIEND
 * event.
 */
package com.jm.qingmishejiao.ui.mine.act;

import android.content.Context;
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
import com.jm.core.common.tools.utils.LayoutManagerTool;
import com.jm.core.common.widget.adapter.listadapter.BaseRecyclerAdapter;
import com.jm.core.common.widget.adapter.viewholder.ViewHolder;
import com.jm.qingmishejiao.R;
import com.jm.qingmishejiao.base.MyTitleBarActivity;
import com.jm.qingmishejiao.bean.FollowBean;
import com.jm.qingmishejiao.bean.UserBean;
import com.jm.qingmishejiao.config.MessageEvent;
import com.jm.qingmishejiao.ui.circle.util.CircleOfFriendsUtil;
import com.jm.qingmishejiao.utils.GlideUtil;
import com.jm.qingmishejiao.utils.xp.XPRefreshLoadUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class MyFansAct extends MyTitleBarActivity {
    @BindView(R.id.rv_fans)
    RecyclerView rvFans;
    @BindView(R.id.smartRefresh_layout)
    SmartRefreshLayout smartRefreshLayout;
    CircleOfFriendsUtil circleOfFriendsUtil;

    XPRefreshLoadUtil<FollowBean> xpRefreshLoadUtil;

    public static void actionStart(Context context) {
        IntentUtil.intentToActivity(context, MyFansAct.class);
    }

    @Override
    protected int layoutResID() {
        return R.layout.activity_my_fans2;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields for this activity after the base class's onCreate has run.
        ButterKnife.bind(this);
    }

    @Override
    protected void initTitle() {
        setTitle(true, getString(R.string.title_my_fans));
    }

    @Override
    public void initViewAndUtil() {
        circleOfFriendsUtil = new CircleOfFriendsUtil(this);
        initRecyclerView();
    }

    /**
     * Backing list shared by the adapter and XPRefreshLoadUtil, which fills it page by page.
     */
    List<FollowBean> dataList = new ArrayList<>();

    private void initRecyclerView() {
        // The refresh helper drives pull-to-refresh and load-more on smartRefreshLayout.
        xpRefreshLoadUtil = new XPRefreshLoadUtil<>(this, smartRefreshLayout);
        new LayoutManagerTool.Builder(this, rvFans).divider(getResources().getDrawable(R.drawable.rv_divider_1_f7f7f7))
                .build().linearLayoutMgr();

        BaseRecyclerAdapter adapter = new BaseRecyclerAdapter<FollowBean>(this, R.layout.item_fans_or_follow, dataList) {
            @Override
            public void convert(ViewHolder holder, final FollowBean followBean, int position) {
                // Every field shown in the row comes from the follower's nested UserBean.
                UserBean userInfo = followBean.getUserInfo();
                //头像
                GlideUtil.loadImage(getActivity(), userInfo.getAvatar(), (ImageView) holder.getView(R.id.iv_head));


                //年龄性别
                TextView tvCity = holder.getView(R.id.tv_city);
                TextView tvAge = holder.getView(R.id.tv_age);
                // Sex 0 gets the man icon, bg01 and color37BDEE. Any other value gets the girl
                // icon, bg02 and colorFF3A3A. The city tag matches the age tag.
                if (userInfo.getSex() == 0) {// 男
                    tvAge.setText(String.valueOf(userInfo.getAge()));
                    Drawable drawable = getResources().getDrawable(R.drawable.dyna_icon_man);
                    tvAge.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                    tvAge.setBackgroundResource(R.drawable.dyna_table_bg01);
                    ColorUtil.setTextColor(tvAge, R.color.color37BDEE);

                    tvCity.setText(userInfo.getShi());
                    tvCity.setBackgroundResource(R.drawable.dyna_table_bg01);
                    ColorUtil.setTextColor(tvCity, R.color.color37BDEE);

                } else {// 女
                    tvAge.setText(String.valueOf(userInfo.getAge()));
                    Drawable drawable = getResources().getDrawable(R.drawable.dyna_icon_girl);
                    tvAge.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                    tvAge.setBackgroundResource(R.drawable.dyna_table_bg02);
                    ColorUtil.setTextColor(tvAge, R.color.colorFF3A3A);

                    tvCity.setText(userInfo.getShi());
                    tvCity.setBackgroundResource(R.drawable.dyna_table_bg02);
                    ColorUtil.setTextColor(tvCity, R.color.colorFF3A3A);

                }
                //会员等级
                ImageView ivVip = holder.getView(R.id.iv_vip);
                // Non-members have the badge hidden. Member grades 0 to 2 each pick a drawable,
                // and any other grade keeps the recycled view's image.
                if (userInfo.getIsMember() == 0) {
                    ivVip.setVisibility(View.GONE);
                } else {
                    ivVip.setVisibility(View.VISIBLE);
                    switch (userInfo.getGrade()) {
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
                //昵称
                holder.setText(R.id.tv_name, userInfo.getNick());

                //身份证
                if (userInfo.getIdCard() != 0) {
                    holder.getView(R.id.iv_card).setVisibility(View.VISIBLE);
                } else {
                    holder.getView(R.id.iv_card).setVisibility(View.GONE);
                }
                //最高学历
                if (userInfo.getEducation() != 0) {
                    holder.getView(R.id.iv_edu).setVisibility(View.VISIBLE);
                } else {
                    holder.getView(R.id.iv_edu).setVisibility(View.GONE);
                }
                //房产
                if (userInfo.getHouse() != 0) {
                    holder.getView(R.id.iv_hous).setVisibility(View.VISIBLE);
                } else {
                    holder.getView(R.id.iv_hous).setVisibility(View.GONE);
                }
                //汽车
                if (userInfo.getCar() != 0) {
                    holder.getView(R.id.iv_car).setVisibility(View.VISIBLE);
                } else {
                    holder.getView(R.id.iv_car).setVisibility(View.GONE);
                }
                //企业
                if (userInfo.getEnterprise() != 0) {
                    holder.getView(R.id.iv_busi).setVisibility(View.VISIBLE);
                } else {
                    holder.getView(R.id.iv_busi).setVisibility(View.GONE);
                }

                //关注
                Button btnFollow = holder.getView(R.id.btn_follow);
                // If not mutual, the button shows the add style with opaque white text and reads
                // "add follow". If mutual, it shows the close style with color999999 text and
                // reads "unfollow".
                if (!followBean.isIsmutual()) {
                    btnFollow.setBackgroundResource(R.drawable.frid_btn_add);
                    btnFollow.setTextColor(0xFFFFFFFF);
                    btnFollow.setText("添加关注");
                } else {
                    btnFollow.setBackgroundResource(R.drawable.atten_btn_close);
                    ColorUtil.setTextColor(btnFollow, R.color.color999999);
                    btnFollow.setText("取消关注");
                }
                btnFollow.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The flag is read at click time, so the action matches the current label.
                        // It follows or unfollows by userId.
                        if (!followBean.isIsmutual()) {
                            circleOfFriendsUtil.httpAddFollow(followBean.getUserId(), new RequestCallBack() {
                                @Override
                                public void success(Object result) {
                                    // The local flag is flipped, then the full list reloads, so
                                    // all rows are redrawn from server data after the change.
                                    followBean.setIsmutual(true);
                                    xpRefreshLoadUtil.reloadListData();
                                    postEvent(MessageEvent.UPDATE_FANS_FRIEND);
                                }
                            });
                        } else {
                            circleOfFriendsUtil.httpDelFollow(followBean.getUserId(), new RequestCallBack() {
                                @Override
                                public void success(Object result) {
                                    followBean.setIsmutual(false);
                                    xpRefreshLoadUtil.reloadListData();
                                    postEvent(MessageEvent.UPDATE_FANS_FRIEND);
                                }
                            });
                        }
                    }
                });

                // Tapping the row opens the follower's home page by userId.
                holder.getRootView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        PersonalHomePageAct.actionStart(getActivity(), followBean.getUserId());
                    }
                });
            }
        };
        rvFans.setAdapter(adapter);

        xpRefreshLoadUtil.startRefresh(dataList, adapter, new XPRefreshLoadUtil.RefreshLoadCallBack() {
            @Override
            public void httpListRecord(int index, int pageSize) {
                // The first argument is passed as null. Unlike the posts screen's request, this
                // one takes index before pageSize. Success parses FollowBean items into dataList
                // and error only stops the spinner.
                circleOfFriendsUtil.httpMyFans(null, index, pageSize, new RequestCallBack() {
                    @Override
                    public void success(Object result) {
                        xpRefreshLoadUtil.refreshListData((JSONObject) result, FollowBean.class);
                        xpRefreshLoadUtil.stopRefreshLoad();
                    }

                    @Override
                    public void error(Object result) {
                        super.error(result);
                        xpRefreshLoadUtil.stopRefreshLoad();
                    }
                });
            }
        });
    }


    /**
     * Left empty: loading is driven by the refresh callback set in initRecyclerView.
     */
    @Override
    public void initNetLink() {

    }
}
