/*
 * Shows one account's posts as a pull-to-refresh, paged list on a person's page. The account id
 * comes from the "accountId" argument in initData. initViewAndUtil then builds the request helpers
 * and the list. The list's refresh helper asks PersonalHomeUtil for each page and loads the JSON
 * reply into datalist, and convert draws each row and sends taps to the report, topic, detail and
 * profile screens. Liking sends a request through DynamicUtil and posts a CLICK_ZAN event;
 * onEventCallBack then updates the matching post and redraws, so the bean changes only when that
 * event comes back.
 */
package com.jm.qingmishejiao.ui.main.fgm.personpage;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.jm.api.util.RequestCallBack;
import com.jm.core.common.tools.base.ColorUtil;
import com.jm.core.common.tools.base.StringUtil;
import com.jm.core.common.tools.utils.LayoutManagerTool;
import com.jm.core.common.tools.utils.TextSetColorAndClickUtil;
import com.jm.core.common.widget.adapter.listadapter.BaseRecyclerAdapter;
import com.jm.core.common.widget.adapter.viewholder.ViewHolder;
import com.jm.core.common.widget.textview.SpannableFoldTextView;
import com.jm.qingmishejiao.R;
import com.jm.qingmishejiao.base.MyTitleBarFragment;
import com.jm.qingmishejiao.bean.TopicBean;
import com.jm.qingmishejiao.bean.UserBean;
import com.jm.qingmishejiao.bean.UserData;
import com.jm.qingmishejiao.bean.ZanBean;
import com.jm.qingmishejiao.config.MessageEvent;
import com.jm.qingmishejiao.ui.circle.act.DynamicsInfoAct;
import com.jm.qingmishejiao.ui.circle.util.TopicUtil;
import com.jm.qingmishejiao.ui.dynamic.act.TopicSquareAct;
import com.jm.qingmishejiao.ui.dynamic.util.DynamicUtil;
import com.jm.qingmishejiao.ui.mine.act.PersonalHomePageAct;
import com.jm.qingmishejiao.ui.mine.act.ReportAct;
import com.jm.qingmishejiao.ui.mine.util.PersonalHomeUtil;
import com.jm.qingmishejiao.utils.GlideUtil;
import com.jm.qingmishejiao.utils.xp.XPRefreshLoadUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 个人中心页面中的动态
 */
public class DynamicFgm extends MyTitleBarFragment {

    @BindView(R.id.rv_Dynamic)
    RecyclerView rvDynamic;
    /**
     * Set by ButterKnife.bind in onCreateView and used in onDestroyView, so onCreateView must have
     * run before the view is destroyed.
     */
    Unbinder unbinder;
    @BindView(R.id.smartRefresh_layout)
    SmartRefreshLayout smartRefreshLayout;

    /**
     * Used only by topicZan to send the like request.
     */
    DynamicUtil dynamicUtil;//动态业务管理类

    private BaseRecyclerAdapter<TopicBean> adapter;
    /**
     * The one backing list shared by the adapter and the refresh helper. The helper fills it on
     * each load, and onEventCallBack edits its items in place before notifying the adapter.
     */
    private List<TopicBean> datalist = new ArrayList<>();

    private XPRefreshLoadUtil<TopicBean> xpRefreshLoadUtil;
    /**
     * Whose posts are listed. Bundle.getLong gives 0 when the key is absent, and that 0 is then
     * passed to every page request.
     */
    private long accountId;
    private PersonalHomeUtil personalHomeUtil;


    @Override
    protected int layoutResID() {
        return R.layout.fragment_info_dynamic;
    }

    @Override
    protected void initData(Bundle bundle) {
        super.initData(bundle);
        accountId = bundle.getLong("accountId");
    }

    @Override
    public void initNetLink() {

    }

    /**
     * The helpers are built before initRecyclerView because the adapter's callbacks and the load
     * callback call into them.
     */
    @Override
    public void initViewAndUtil(View view) {
        dynamicUtil = new DynamicUtil(getContext());
        personalHomeUtil = new PersonalHomeUtil(getContext());
        initRecyclerView();
    }

    /**
     * The refresh helper is made first because startRefresh at the end needs it together with the
     * adapter and datalist.
     */
    private void initRecyclerView() {
        xpRefreshLoadUtil = new XPRefreshLoadUtil<>(getActivity(), smartRefreshLayout);

        new LayoutManagerTool.Builder(getContext(), rvDynamic)
                .divider(getResources().getDrawable(R.drawable.rv_divider_1_f7f7f7))
                .canScroll(true).build().linearLayoutMgr();

        adapter = new BaseRecyclerAdapter<TopicBean>(getContext(), R.layout.item_dynamic, datalist) {
            @Override
            public void convert(ViewHolder holder, TopicBean topicBean, int position) {
                // Avatar, nick, membership, badges, sex, age and city all come from the nested
                // UserBean, not from the post itself.
                UserBean userBean = topicBean.getUserBean();
                GlideUtil.loadImage(getContext(), userBean.getAvatar(), (ImageView) holder.getView(R.id.iv_head));
                holder.setText(R.id.tv_nick, userBean.getNick());
                ImageView ivVip = holder.getView(R.id.iv_vip);
                // Non-members hide the VIP icon. Members get an icon by grade 0, 1 or 2, and other
                // grade values set no image here.
                if (userBean.getIsMember() == 0) {
                    ivVip.setVisibility(View.GONE);
                } else {
                    ivVip.setVisibility(View.VISIBLE);
                    switch (userBean.getGrade()) {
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
                //设置用户认证显示
                holder.getView(R.id.iv_card).setVisibility(userBean.getIdCard() == 0 ? View.GONE : View.VISIBLE);
                // Each badge shows for any nonzero flag and hides for 0. It is set on every bind
                // so that a recycled row never keeps another poster's badges.
                holder.getView(R.id.iv_edu).setVisibility(userBean.getEducation() == 0 ? View.GONE : View.VISIBLE);
                holder.getView(R.id.iv_house).setVisibility(userBean.getHouse() == 0 ? View.GONE : View.VISIBLE);
                holder.getView(R.id.iv_car).setVisibility(userBean.getCar() == 0 ? View.GONE : View.VISIBLE);
                holder.getView(R.id.iv_busi).setVisibility(userBean.getEnterprise() == 0 ? View.GONE : View.VISIBLE);

                TextView tvCity = holder.getView(R.id.tv_city);
                TextView tvAge = holder.getView(R.id.tv_age);
                // Sex 0 gets the man icon, the 01 background and 37BDEE text. Every other value
                // gets the girl icon, the 02 background and FF3A3A text. The age and city tags
                // always share the chosen style.
                if (userBean.getSex() == 0) {
                    //男
                    tvAge.setText(String.valueOf(userBean.getAge()));
                    Drawable drawable = getResources().getDrawable(R.drawable.dyna_icon_man);
                    tvAge.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                    tvAge.setBackgroundResource(R.drawable.dyna_table_bg01);
                    ColorUtil.setTextColor(tvAge, R.color.color37BDEE);
                    tvCity.setText(userBean.getShi());
                    tvCity.setBackgroundResource(R.drawable.dyna_table_bg01);
                    ColorUtil.setTextColor(tvCity, R.color.color37BDEE);
                } else {
                    //女
                    tvAge.setText(String.valueOf(userBean.getAge()));
                    Drawable drawable = getResources().getDrawable(R.drawable.dyna_icon_girl);
                    tvAge.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                    tvAge.setBackgroundResource(R.drawable.dyna_table_bg02);
                    ColorUtil.setTextColor(tvAge, R.color.colorFF3A3A);
                    tvCity.setText(userBean.getShi());
                    tvCity.setBackgroundResource(R.drawable.dyna_table_bg02);
                    ColorUtil.setTextColor(tvCity, R.color.colorFF3A3A);
                }

                // Keeps characters 5 through 15 of the creation time. For a value shaped
                // yyyy-MM-dd HH:mm:ss this leaves MM-dd HH:mm, dropping the year and the seconds.
                holder.setText(R.id.tv_time, topicBean.getCreateTime().substring(5, 16));
                // Reporting passes the post id with the REPORT_DYNAMIC kind.
                holder.getView(R.id.tv_report).setVisibility(View.VISIBLE); //举报显示
                holder.getView(R.id.tv_report).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ReportAct.actionStart(getContext(), topicBean.getId(), ReportAct.REPORT_DYNAMIC);
                    }
                });

                // The fold tip is made clickable, and tapping it opens this post's detail screen.
                final SpannableFoldTextView textView = holder.getView(R.id.tv_content);
                textView.setTipClickable(true);
                textView.setVisibility(View.VISIBLE);
                textView.setTipListener(new SpannableFoldTextView.TipClickListener() {
                    @Override
                    public void onClick() {
                        DynamicsInfoAct.actionStart(getContext(), topicBean.getId());
                    }
                });
                // Only the first theme is used. It is wrapped in # and put before the content. The
                // span from 0 to theme.length() is coloured rgb(26,177,255) and opens the topic
                // square for getThemeId, while the other listener opens the detail. For example,
                // theme "abc" gives "#abc#" and the span 0 to 5.
                if (topicBean.getThemes() != null && topicBean.getThemes().size() > 0) {//主题处理
                    String theme = "#" + topicBean.getThemes().get(0) + "#";
                    textView.setExpand(false, theme + topicBean.getContent());
                    textView.setText(theme + topicBean.getContent());
                    TextSetColorAndClickUtil.setColorAndClick(textView, theme + topicBean.getContent(), 0, theme.length(),
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE, Color.rgb(26, 177, 255), new TextSetColorAndClickUtil.TextClickListener() {
                                @Override
                                public void onClick(View view) {
                                    TopicSquareAct.actionStart(getActivity(), topicBean.getThemeId());
                                }
                            }, new TextSetColorAndClickUtil.OtherClickListener() {
                                @Override
                                public void onClick(View view) {
                                    DynamicsInfoAct.actionStart(getContext(), topicBean.getId());
                                }
                            });
                } else {
                    // Without themes, the plain content is set with no coloured span.
                    textView.setText(topicBean.getContent());
                }

                //地址，
                TextView tvPosition = holder.getView(R.id.tv_position);
                // A null site hides the line but keeps its space, because it is INVISIBLE rather
                // than GONE. Otherwise the line reads site·distance km, with the distance
                // formatted by StringUtil.
                if (topicBean.getSite() != null) {
                    tvPosition.setText(topicBean.getSite() + "·" + StringUtil.doubleToString(topicBean.getDistance()) + "km");
                    tvPosition.setVisibility(View.VISIBLE);
                } else {
                    tvPosition.setVisibility(View.INVISIBLE);
                }
                LinearLayout layBottom = holder.getView(R.id.ll_comment);//评论布局
                layBottom.setVisibility(View.VISIBLE);//评论显示
                CheckBox cb_zan = holder.getView(R.id.cb_zan);
                // The checkbox only mirrors isZan. A tap sends the request, and the bean and its
                // zans change only when the CLICK_ZAN event is handled.
                if (topicBean.isZan()) {
                    cb_zan.setChecked(true);
                } else {
                    cb_zan.setChecked(false);
                }
                cb_zan.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        topicZan(topicBean);
                    }
                });
                ImageView ivOneImage = holder.getView(R.id.iv_one_image);

                //处理子布局
                TopicUtil.initChildRecycler(getActivity(), holder.getView(R.id.recyclerView), topicBean.getImages(), ivOneImage);
                //处理子视频
                TopicUtil.initChildVideo(getActivity(), holder.getView(R.id.videoplayer), holder.getView(R.id.fl_video), topicBean.getVideo(), topicBean.getImage());

                //用户头像点击
                holder.getView(R.id.iv_head).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        PersonalHomePageAct.actionStart(getActivity(), topicBean.getAccountId());
                    }
                });

                // Taps on the whole row open the post detail. The head, report, like and theme
                // views have their own listeners.
                holder.getRootView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        DynamicsInfoAct.actionStart(getContext(), topicBean.getId());
                    }
                });
            }
        };
        rvDynamic.setAdapter(adapter);

        // Each refresh or load-more calls httpListRecord with the helper's page and limit. On
        // success, refreshListData parses the JSON into TopicBean items in datalist. Both success
        // and error stop the spinner, so it ends on either outcome.
        xpRefreshLoadUtil.startRefresh(datalist, adapter, new XPRefreshLoadUtil.RefreshLoadCallBack() {
            @Override
            public void httpListRecord(int limit, int page) {//获取列表数据接口
                personalHomeUtil.httpTopicPageOnes(page, limit, accountId, new RequestCallBack() {
                    @Override
                    public void success(Object object) {
                        xpRefreshLoadUtil.refreshListData((JSONObject) object, TopicBean.class);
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
    }
    //帖子点赞
    private void topicZan(final TopicBean topicBean) {
        // A null post sends nothing. Only a success is handled: the reply is cast to ZanBean and
        // broadcast for onEventCallBack.
        if (topicBean == null) return;
        dynamicUtil.requestTopicZan(topicBean.getId(), new RequestCallBack() {
            @Override
            public void success(Object object) {
                ZanBean zanBean = (ZanBean) object;
                // Payload order matters. Index 0 is the ZanBean and index 1 is the post id, as
                // onEventCallBack reads them; a null ZanBean is treated as an unlike.
                postEvent(MessageEvent.CLICK_ZAN, zanBean, topicBean.getId());
            }
        });
    }

    @Override
    protected void initTitle() {
        hideTitleBar();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the @BindView fields to the view inflated by the base class, and keeps the
        // Unbinder for onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields after the base teardown, so the fragment holds no
        // references to the destroyed views.
        unbinder.unbind();
    }

    @Override
    public void onEventCallBack(MessageEvent event) {
        // A non-null ZanBean marks the matching post liked, appends the like and redraws. A null
        // one marks it unliked and removes the first like whose account id equals the current
        // user's id. Handled cases return at once; this skips super.onEventCallBack and also stops
        // iteration right after the removal. If no like by this user is found, the search goes on
        // through the other posts and the event then reaches super.
        if (event.getId() == MessageEvent.CLICK_ZAN) {
            final ZanBean zanBean = (ZanBean) event.getMessage()[0];
            // The cast through long needs index 1 to hold a Long.
            long topicId = (long) event.getMessage()[1];
            for (TopicBean topicBean : datalist) {
                if (topicBean.getId() == topicId) {
                    if (zanBean != null) {
                        topicBean.setZan(true);
                        topicBean.getZans().add(zanBean);
                        adapter.notifyDataSetChanged();
                        return;
                    } else {
                        topicBean.setZan(false);
                        for (ZanBean zan : topicBean.getZans()) {
                            if (zan.getUserInfo().getAccountId() == UserData.getInstance().getId()) {
                                topicBean.getZans().remove(zan);
                                adapter.notifyDataSetChanged();
                                return;
                            }
                        }
                    }
                }
            }
        }
        super.onEventCallBack(event);
    }
}
