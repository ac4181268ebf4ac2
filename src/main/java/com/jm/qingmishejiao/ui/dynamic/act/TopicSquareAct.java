/*
 * Shows the posts for one theme as a pull-to-refresh list with no paging. actionStart puts the
 * theme id in a Bundle, and initData reads it back into themeId. Each refresh passes themeId and
 * the location held in MyApplication to DynamicUtil.httpThemePlaza, and XPRefreshLoadUtil turns
 * the JSON reply into TopicBean rows for datalists and the adapter. Each row shows the author's
 * badges, the text with a clickable theme tag, the place, the media and a like box. A like tap
 * goes through topicZan, which edits the matching entry in datalists from the server reply and
 * redraws the list.
 */
package com.jm.qingmishejiao.ui.dynamic.act;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jm.api.util.IntentUtil;
import com.jm.api.util.RequestCallBack;
import com.jm.core.common.tools.base.ColorUtil;
import com.jm.core.common.tools.base.StringUtil;
import com.jm.core.common.tools.utils.LayoutManagerTool;
import com.jm.core.common.tools.utils.TextSetColorAndClickUtil;
import com.jm.core.common.widget.adapter.listadapter.BaseRecyclerAdapter;
import com.jm.core.common.widget.adapter.viewholder.ViewHolder;
import com.jm.core.common.widget.textview.SpannableFoldTextView;
import com.jm.qingmishejiao.MyApplication;
import com.jm.qingmishejiao.R;
import com.jm.qingmishejiao.base.MyTitleBarActivity;
import com.jm.qingmishejiao.bean.TopicBean;
import com.jm.qingmishejiao.bean.UserBean;
import com.jm.qingmishejiao.bean.UserData;
import com.jm.qingmishejiao.bean.ZanBean;
import com.jm.qingmishejiao.ui.circle.act.DynamicsInfoAct;
import com.jm.qingmishejiao.ui.circle.util.TopicUtil;
import com.jm.qingmishejiao.ui.dynamic.util.DynamicUtil;
import com.jm.qingmishejiao.ui.mine.act.PersonalHomePageAct;
import com.jm.qingmishejiao.utils.GlideUtil;
import com.jm.qingmishejiao.utils.xp.XPRefreshLoadUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 主题广场
 */

public class TopicSquareAct extends MyTitleBarActivity {
    @BindView(R.id.rv_topic)
    RecyclerView rvTopic;
    @BindView(R.id.sl_topic)
    SmartRefreshLayout slTopic;

    /**
     * Filled from the launching Bundle in initData. Bundle.getInt gives 0 when the key was never
     * put, for example when the screen is not opened through actionStart.
     */
    private int themeId;//主题id

    DynamicUtil dynamicUtil;
    /**
     * Shared backing list: the adapter draws it, the refresh helper was handed it in startRefresh,
     * and topicZan changes its entries in place.
     */
    List<TopicBean> datalists = new ArrayList<>();
    BaseRecyclerAdapter<TopicBean> adapter;
    XPRefreshLoadUtil<TopicBean> xpRefreshLoadUtil;

    @Override
    protected int layoutResID() {
        return R.layout.activity_topic_square;
    }

    @Override
    public void initViewAndUtil() {
        dynamicUtil = new DynamicUtil(this);

        initRecyclerView();
    }

    /**
     * Needs slTopic and rvTopic already bound, because both the refresh helper and the layout
     * manager are built on those views.
     */
    private void initRecyclerView() {
        xpRefreshLoadUtil = new XPRefreshLoadUtil<>(this, slTopic);

        LayoutManagerTool ltool = new LayoutManagerTool.Builder(this, rvTopic)
                .divider(getResources().getDrawable(R.drawable.rv_divider_1_f7f7f7))
                .build();
        ltool.linearLayoutMgr();

        // convert runs each time a row is bound or rebound. That is why every branch below sets
        // both the shown and the hidden state of its view: a recycled row would otherwise keep the
        // badges, colours or labels of the post it showed before.
        adapter = new BaseRecyclerAdapter<TopicBean>(this, R.layout.item_dynamic, datalists) {
            @Override
            public void convert(ViewHolder holder, final TopicBean topicBean, int i) {
                UserBean userBean = topicBean.getUserBean();

                //加载头像照片
                GlideUtil.loadImage(getActivity(), userBean.getAvatar(), (ImageView) holder.getView(R.id.iv_head));
                //名称
                holder.setText(R.id.tv_nick, userBean.getNick());
                //vip等级
                ImageView iv_vip = holder.getView(R.id.iv_vip);
                if (userBean.getIsMember() == 0) {//0代表不是vip
                    iv_vip.setVisibility(View.GONE);
                } else {
                    iv_vip.setVisibility(View.VISIBLE);
                    // Grade 0, 1 and 2 each map to their own badge drawable.
                    switch (userBean.getGrade()) {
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
                //身份证
                if (userBean.getIdCard() == 0) {//0是没有认证
                    holder.getView(R.id.iv_card).setVisibility(View.GONE);
                } else {
                    holder.getView(R.id.iv_card).setVisibility(View.VISIBLE);
                }
                //学历认证
                if (userBean.getEducation() == 0) {//0是没有认证
                    holder.getView(R.id.iv_edu).setVisibility(View.GONE);

                } else {
                    holder.getView(R.id.iv_edu).setVisibility(View.VISIBLE);
                }
                //住房认证
                if (userBean.getHouse() == 0) {//0是没有认证
                    holder.getView(R.id.iv_house).setVisibility(View.GONE);
                } else {
                    holder.getView(R.id.iv_house).setVisibility(View.VISIBLE);
                }
                //车辆认证
                if (userBean.getCar() == 0) {//0是没有认证
                    holder.getView(R.id.iv_car).setVisibility(View.GONE);
                } else {
                    holder.getView(R.id.iv_car).setVisibility(View.VISIBLE);
                }
                //企业认证
                if (userBean.getEnterprise() == 0) {//0是没有认证
                    holder.getView(R.id.iv_busi).setVisibility(View.GONE);
                } else {
                    holder.getView(R.id.iv_busi).setVisibility(View.VISIBLE);
                }

                //地址年龄性别
                TextView tvCity = holder.getView(R.id.tv_city);
                TextView tvAge = holder.getView(R.id.tv_age);
                // Sex 0 gives both the age tag and the city tag the blue male icon, background and
                // text colour. Every other value gives them the red female styling.
                if (userBean.getSex() == 0) {// 0男
                    tvAge.setText(String.valueOf(userBean.getAge()));
                    tvAge.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.dyna_icon_man), null, null, null);
                    tvAge.setBackgroundResource(R.drawable.dyna_table_bg01);
                    ColorUtil.setTextColor(tvAge, R.color.color37BDEE);

                    tvCity.setText(userBean.getShi());
                    tvCity.setBackgroundResource(R.drawable.dyna_table_bg01);
                    ColorUtil.setTextColor(tvCity, R.color.color37BDEE);

                } else {
                    tvAge.setText(String.valueOf(userBean.getAge()));
                    tvAge.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.dyna_icon_girl), null, null, null);
                    tvAge.setBackgroundResource(R.drawable.dyna_table_bg02);
                    ColorUtil.setTextColor(tvAge, R.color.colorFF3A3A);

                    tvCity.setText(userBean.getShi());
                    tvCity.setBackgroundResource(R.drawable.dyna_table_bg02);
                    ColorUtil.setTextColor(tvCity, R.color.colorFF3A3A);
                }
                //创建时间
                String time = topicBean.getCreateTime().substring(5, 16);
                holder.setText(R.id.tv_time, time);
                //动态内容
                final SpannableFoldTextView tvContent = holder.getView(R.id.tv_content);
                // Only the first theme is prefixed, wrapped in '#'. Without a theme the plain
                // content is set.
                if (topicBean.getThemes() != null && topicBean.getThemes().size() > 0) {
                    final String topicName = "#" + topicBean.getThemes().get(0) + "#";
                    // The fold view's expand tip is made clickable and opens the post's detail
                    // page instead of unfolding the text in place.
                    tvContent.setTipClickable(true);
                    tvContent.setText(topicName + topicBean.getContent());
                    tvContent.setVisibility(View.VISIBLE);
                    tvContent.setTipListener(new SpannableFoldTextView.TipClickListener() {
                        @Override
                        public void onClick() {
                            //点击全文
                            DynamicsInfoAct.actionStart(getActivity(), topicBean.getId());
                        }
                    });
                    // Only characters 0 up to topicName.length() are coloured and made clickable,
                    // which is the #theme# prefix. For a theme named Food the prefix is "#Food#",
                    // so characters 0 to 5 react. A tap there opens this same screen for
                    // topicBean.getThemeId(), and a tap elsewhere in the text opens the post's
                    // detail page.
                    TextSetColorAndClickUtil.setColorAndClick(tvContent, topicName + topicBean.getContent(), 0, topicName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE, Color.rgb(0x1A, 0xB1, 0xFF),
                            new TextSetColorAndClickUtil.TextClickListener() {
                                @Override
                                public void onClick(View view) {
                                    //点击话题跳转
                                    TopicSquareAct.actionStart(getActivity(), topicBean.getThemeId());
                                }
                            }, new TextSetColorAndClickUtil.OtherClickListener() {
                                @Override
                                public void onClick(View view) {
                                    //点击其他部分跳转
                                    DynamicsInfoAct.actionStart(getActivity(), topicBean.getId());
                                }
                            });
                } else {
                    tvContent.setText(topicBean.getContent());
                }

                //显示位置
                TextView tv_position = holder.getView(R.id.tv_position);
                // With no site the label goes INVISIBLE rather than GONE, so it keeps its space
                // and the rest of the row does not shift.
                if (topicBean.getSite() != null) {
                    String position = topicBean.getSite() + "·" + StringUtil.doubleToString(topicBean.getDistance()) + "km";
                    tv_position.setText(position);
                    tv_position.setVisibility(View.VISIBLE);
                } else {
                    tv_position.setVisibility(View.INVISIBLE);
                }
                //评论
                LinearLayout llComments = holder.getView(R.id.ll_comment);
                llComments.setVisibility(View.VISIBLE);

                // 点赞
                final CheckBox cbZan = holder.getView(R.id.cb_zan);
                // The checked state is reset from the model on every bind. The request is sent
                // from an OnClickListener, not a checked-change listener, so this setChecked never
                // starts a like request by itself.
                if (topicBean.isZan()) {
                    cbZan.setChecked(true);
                } else {
                    cbZan.setChecked(false);
                }
                cbZan.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        //点赞操作
                        topicZan(topicBean);
                    }
                });

                //图片视频
                final ImageView iv_one_image = holder.getView(R.id.iv_one_image);
                RecyclerView recyclerView = holder.getView(R.id.recyclerView);
                TopicUtil.initChildRecycler(getActivity(), recyclerView, topicBean.getImages(), iv_one_image);
                ImageView ivVideo = holder.getView(R.id.videoplayer);
                FrameLayout videoplayer = holder.getView(R.id.fl_video);
                TopicUtil.initChildVideo(getActivity(), ivVideo, videoplayer, topicBean.getVideo(), topicBean.getImage());

                //头像点击跳转个人主页
                holder.getView(R.id.iv_head).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        PersonalHomePageAct.actionStart(getActivity(), topicBean.getAccountId());
                    }
                });

                //详情
                holder.getRootView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        DynamicsInfoAct.actionStart(getActivity(),topicBean.getId());
                    }
                });
            }
        };

        rvTopic.setAdapter(adapter);

        // page and rows are not passed on. Each load asks for themeId at the location stored in
        // MyApplication, and the reply is the whole list, so there is no more to load.
        slTopic.setEnableLoadmore(false);
        xpRefreshLoadUtil.startRefresh(datalists, adapter, new XPRefreshLoadUtil.RefreshLoadCallBack() {
            @Override
            public void httpListRecord(int page, int rows) {
                // The coordinates are read when the request is made, so each refresh uses whatever
                // MyApplication holds at that moment.
                dynamicUtil.httpThemePlaza(themeId, MyApplication.longitude, MyApplication.latitude, new RequestCallBack() {
                    @Override
                    public void success(Object o) {
                        // On success the reply is parsed as TopicBean items, and then the refresh
                        // indicator is stopped. On error only the indicator stops, so the rows
                        // already shown stay as they were.
                        xpRefreshLoadUtil.refreshListData((JSONObject) o, TopicBean.class);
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
    public void initNetLink() {
    }

    @Override
    protected void initData(Bundle bundle) {
        super.initData(bundle);
        themeId = bundle.getInt("themeId");
    }

    @Override
    protected void initTitle() {
        // The title bar gets a back button and a right-hand icon. Tapping the right-hand layout
        // opens the screen for publishing a new post.
        setTitle(true, getString(R.string.title_topic_square), R.drawable.ht_add_icon);
        getRightLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //发布动态
                ReleaseDynamicAct.actionStart(getActivity());
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * The key "themeId" must match the one initData reads with getInt. Any other key or value type
     * would leave themeId at 0.
     */
    public static void actionStart(Context context, int themeId) {
        Bundle bundle = new Bundle();
        bundle.putInt("themeId", themeId);
        IntentUtil.intentToActivity(context, TopicSquareAct.class, bundle);
    }

    /**
     * 动态点赞
     *
     * @param topicBean
     */
    private void topicZan(final TopicBean topicBean) {
        // A null post is ignored and no request is sent.
        if (topicBean == null) {
            return;
        }

        dynamicUtil.requestTopicZan(topicBean.getId(), new RequestCallBack() {
            @Override
            public void success(Object o) {
                // A non-null ZanBean in the reply means the post is now liked; null means the like
                // was withdrawn. The entry is found in datalists by id, not by reference.
                ZanBean zanBean = (ZanBean) o;
                for (TopicBean topicBean1 : datalists) {
                    if (topicBean1.getId() == topicBean.getId()) {
                        if (zanBean != null) {
                            //点赞成功
                            topicBean1.setZan(true);
                            // The returned like is added to the post's like list, and the list is
                            // redrawn so the row reflects the new state.
                            topicBean1.getZans().add(zanBean);
                            adapter.notifyDataSetChanged();
                            return;
                        } else {
                            //取消点赞
                            topicBean1.setZan(false);
                            // Removes the first like whose author's account id equals the
                            // logged-in user's id. Returning right after remove leaves the
                            // for-each before it advances, so the removal cannot raise a
                            // ConcurrentModificationException.
                            for (ZanBean zanBean1 : topicBean1.getZans()) {
                                if (zanBean1.getUserInfo().getAccountId() == UserData.getInstance().getId()) {
                                    topicBean1.getZans().remove(zanBean1);
                                    adapter.notifyDataSetChanged();
                                    return;
                                }
                            }
                        }
                    }
                }
            }

            @Override
            public void error(Object o) {
                super.error(o);
                // The CheckBox already toggled itself when it was tapped. Rebinding resets it to
                // topicBean.isZan(), which a failed request left unchanged.
                adapter.notifyDataSetChanged();
            }
        });
    }
}
