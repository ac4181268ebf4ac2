/*
 * Shows a paged, pull-to-refresh list of hot posts near the device's stored location, and keeps
 * each post's like state in step with like requests. initViewAndUtil creates the DynamicUtil
 * before building the recycler, because the paging callback calls it. That callback fetches each
 * page and hands the JSON and bean type to XPRefreshLoadUtil, which was given the shared list and
 * adapter. It then ends the refresh or load. Tapping the like box sends a request whose result is
 * posted as a CLICK_ZAN event; onEventCallBack finds the post in the same list, updates its like
 * flag and likes, and redraws the adapter.
 */
package com.jm.qingmishejiao.ui.dynamic.fgm;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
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
import com.jm.qingmishejiao.MyApplication;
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
import com.jm.qingmishejiao.utils.GlideUtil;
import com.jm.qingmishejiao.utils.xp.XPRefreshLoadUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class HotFgm extends MyTitleBarFragment {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.smartRefresh_layout)
    SmartRefreshLayout smartRefreshLayout;
    Unbinder unbinder;

    /**
     * Drives refresh and load-more on smartRefreshLayout; it is created in initRecyclerView, so it
     * is null until initViewAndUtil has run.
     */
    private XPRefreshLoadUtil<TopicBean> xpRefreshLoadUtil;
    private BaseRecyclerAdapter<TopicBean> adapter;
    /**
     * Backing list shared by the adapter, the paging helper and the like-event handler. It is only
     * mutated in place and never reassigned, so all three see the same rows.
     */
    private List<TopicBean> list = new ArrayList<>();
    DynamicUtil dynamicUtil;

    @Override
    public void initViewAndUtil(View view) {
        // Must come before initRecyclerView, whose paging callback and like handler both call
        // dynamicUtil.
        dynamicUtil=new DynamicUtil(getContext());
        initRecyclerView();
    }

    private void initRecyclerView() {
        xpRefreshLoadUtil = new XPRefreshLoadUtil(getContext(), smartRefreshLayout);
        // Configures the list's layout manager and row divider through the builder; the built
        // result is applied to recyclerView, not stored.
        new LayoutManagerTool.Builder(getActivity(), recyclerView)
                .divider(getContext().getResources().getDrawable(R.drawable.rv_divider_1_f7f7f7))
                .canScroll(true).build().linearLayoutMgr();
        adapter = new BaseRecyclerAdapter<TopicBean>(getContext(), R.layout.item_dynamic, list) {
            @Override
            public void convert(ViewHolder holder, TopicBean topicBean, int position) {
                // Each row assumes getUserBean() is non-null; every badge and label below is read
                // from it.
                UserBean userBean = topicBean.getUserBean();
                GlideUtil.loadImage(getContext(), userBean.getAvatar(), holder.getView(R.id.iv_head));
                holder.setText(R.id.tv_nick, userBean.getNick());
                // Each badge below is hidden only for 0 and shown for any other value. Every
                // branch sets visibility explicitly because rows are recycled and would otherwise
                // keep the previous post's state.
                if (userBean.getIsMember() == 0) {//是否vip(0=不是 1=是)
                    holder.getView(R.id.iv_vip).setVisibility(View.GONE);
                } else {
                    holder.getView(R.id.iv_vip).setVisibility(View.VISIBLE);
                }
                if (userBean.getIdCard() == 0) {//身份证是否认证(0=未认证  1=已认证)
                    holder.getView(R.id.iv_card).setVisibility(View.GONE);
                } else {
                    holder.getView(R.id.iv_card).setVisibility(View.VISIBLE);
                }
                if (userBean.getEducation() == 0) {//学历是否认证(0=未认证  1=已认证)
                    holder.getView(R.id.iv_edu).setVisibility(View.GONE);
                } else {
                    holder.getView(R.id.iv_edu).setVisibility(View.VISIBLE);
                }
                if (userBean.getHouse() == 0) {//房产是否认证(0=未认证  1=已认证)
                    holder.getView(R.id.iv_house).setVisibility(View.GONE);
                } else {
                    holder.getView(R.id.iv_house).setVisibility(View.VISIBLE);
                }
                if (userBean.getCar() == 0) {//是否有车(0=没有的  1=有车)
                    holder.getView(R.id.iv_car).setVisibility(View.GONE);
                } else {
                    holder.getView(R.id.iv_car).setVisibility(View.VISIBLE);
                }
                if (userBean.getEnterprise() == 0) {//是否有企业(0=没有  1=有)
                    holder.getView(R.id.iv_busi).setVisibility(View.GONE);
                } else {
                    holder.getView(R.id.iv_busi).setVisibility(View.VISIBLE);
                }
                // Grade picks the VIP icon only for 0, 1 or 2; for any other grade the image
                // resource is left as it was.
                ImageView iv_vip = holder.getView(R.id.iv_vip);
                if (userBean.getIsMember() == 0) {
                    iv_vip.setVisibility(View.GONE);
                } else {
                    iv_vip.setVisibility(View.VISIBLE);
                    switch (userBean.getGrade()) {
                        case 0:
                            iv_vip.setImageResource(R.drawable.home_icon_vip03_yk);
                            break;
                        case 1:
                            iv_vip.setImageResource(R.drawable.home_icon_vip01_nk);
                            break;
                        case 2://至尊
                            iv_vip.setImageResource(R.drawable.home_icon_vip02_zs);
                            break;
                    }
                }
                TextView tv_city = holder.getView(R.id.tv_city);
                TextView tv_age = holder.getView(R.id.tv_age);
                // Sex 0 gets the male icon and blue styling, any other value the female icon and
                // red; both branches show the same age and city text.
                if (userBean.getSex() == 0) {
                    tv_age.setText(String.valueOf(userBean.getAge()));
                    tv_age.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.dyna_icon_man), null, null, null);
                    tv_age.setBackgroundResource(R.drawable.dyna_table_bg01);
                    ColorUtil.setTextColor(tv_age, R.color.color37BDEE);
                    tv_city.setText(userBean.getShi());
                    tv_city.setBackgroundResource(R.drawable.dyna_table_bg01);
                    ColorUtil.setTextColor(tv_city, R.color.color37BDEE);
                } else {
                    tv_age.setText(String.valueOf(userBean.getAge()));
                    tv_age.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.dyna_icon_girl), null, null, null);
                    tv_age.setBackgroundResource(R.drawable.dyna_table_bg02);
                    ColorUtil.setTextColor(tv_age, R.color.colorFF3A3A);
                    tv_city.setText(userBean.getShi());
                    tv_city.setBackgroundResource(R.drawable.dyna_table_bg02);
                    ColorUtil.setTextColor(tv_city, R.color.colorFF3A3A);
                }
                // Assumes createTime has at least 16 characters. For a value shaped like
                // yyyy-MM-dd HH:mm:ss, indexes 5 to 15 keep MM-dd HH:mm, dropping the year and
                // seconds. A shorter string throws StringIndexOutOfBoundsException.
                holder.setText(R.id.tv_time, topicBean.getCreateTime().substring(5, 16));

                SpannableFoldTextView children_tv_content = holder.getView(R.id.tv_content);
                // The fold tip opens the post's detail screen, the same target as tapping the row.
                children_tv_content.setTipClickable(true);
                children_tv_content.setVisibility(View.VISIBLE);
                children_tv_content.setTipListener(new SpannableFoldTextView.TipClickListener() {
                    @Override
                    public void onClick() {
                        DynamicsInfoAct.actionStart(getContext(), topicBean.getId());
                    }
                });
                // Only the first theme is used, wrapped as #name# and put before the content. For
                // example, theme abc gives #abc#, so the span from index 0 to 5 is colored and
                // opens the topic square, while a tap elsewhere in the text opens the detail
                // screen.
                if (topicBean.getThemes() != null && topicBean.getThemes().size() > 0) {
                    String themeContent = "#" + topicBean.getThemes().get(0) + "#";
                    // The same combined string goes to setExpand, setText and the span helper, so
                    // the span offsets taken from themeContent line up with the shown text.
                    children_tv_content.setExpand(false, themeContent + topicBean.getContent());
                    children_tv_content.setText(themeContent + topicBean.getContent());
                    TextSetColorAndClickUtil.setColorAndClick(children_tv_content, themeContent + topicBean.getContent(),
                            0, themeContent.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE, Color.rgb(26, 177, 255),
                            new TextSetColorAndClickUtil.TextClickListener() {
                                @Override
                                public void onClick(View view) {
                                    TopicSquareAct.actionStart(getActivity(), topicBean.getThemeId());
                                }
                            },
                            new TextSetColorAndClickUtil.OtherClickListener() {
                                @Override
                                public void onClick(View view) {
                                    DynamicsInfoAct.actionStart(getContext(), topicBean.getId());
                                }
                            });
                } else {
                    children_tv_content.setText(topicBean.getContent());
                }

                TextView tv_position = holder.getView(R.id.tv_position);
                // Without a site the label is INVISIBLE rather than GONE, so its space in the row
                // is kept; the distance is appended in km after a middle dot.
                if (topicBean.getSite() != null) {
                    tv_position.setText(topicBean.getSite() + "·" + StringUtil.doubleToString(topicBean.getDistance()) + "km");
                    tv_position.setVisibility(View.VISIBLE);
                } else {
                    tv_position.setVisibility(View.INVISIBLE);
                }
                LinearLayout ll_comment = holder.getView(R.id.ll_comment);
                ll_comment.setVisibility(View.VISIBLE);
                CheckBox cb_zan = holder.getView(R.id.cb_zan);
                // Checked state is reset from the bean on every bind. The click below does not
                // touch the bean; the bean only changes when the like event comes back.
                if (topicBean.isZan()) {
                    cb_zan.setChecked(true);
                } else {
                    cb_zan.setChecked(false);
                }
                cb_zan.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        topicZan(topicBean);
                    }
                });

                ImageView iv_one_image = holder.getView(R.id.iv_one_image);
                // TopicUtil fills the image grid or single image from the post's images, then the
                // video player from its video and cover image.
                TopicUtil.initChildRecycler(getActivity(), holder.getView(R.id.recyclerView), topicBean.getImages(), iv_one_image);
                TopicUtil.initChildVideo(getActivity(), holder.getView(R.id.videoplayer), holder.getView(R.id.fl_video), topicBean.getVideo(), topicBean.getImage());
                holder.getView(R.id.iv_head).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        PersonalHomePageAct.actionStart(getActivity(), topicBean.getAccountId());
                    }
                });
                holder.getRootView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        DynamicsInfoAct.actionStart(getContext(), topicBean.getId());
                    }
                });
            }
        };
        recyclerView.setAdapter(adapter);
        // Each refresh or load-more calls httpListRecord with the page to fetch; the list and
        // adapter passed here are the ones handed to the helper.
        xpRefreshLoadUtil.startRefresh(list, adapter, new XPRefreshLoadUtil.RefreshLoadCallBack() {

            @Override
            public void httpListRecord(int page, int pageSize) {
                // Argument order is pageSize before page, and the position is MyApplication's
                // stored longitude and latitude at request time.
                dynamicUtil.httpHotList(pageSize,page,MyApplication.longitude,MyApplication.latitude,new RequestCallBack() {
                    @Override
                    public void success(Object successInfo) {
                        JSONObject jsonObject = (JSONObject) successInfo;
                        // Parses the page into TopicBean rows before the refresh or load animation
                        // is stopped.
                        xpRefreshLoadUtil.refreshListData(jsonObject, TopicBean.class);
                        xpRefreshLoadUtil.stopRefreshLoad();
                    }
                    @Override
                    public void error(Object errorInfo) {
                        // Stops the spinner before the base error handling, so a failed page does
                        // not leave it running.
                        xpRefreshLoadUtil.stopRefreshLoad();
                        super.error(errorInfo);
                    }
                });
            }
        });
        // Redraws whatever the list already holds once the adapter and paging are set up.
        adapter.notifyDataSetChanged();
    }


    @Override
    protected int layoutResID() {
        return R.layout.fragment_hot;
    }

    @Override
    protected void initTitle() {
        // The fragment shows no title bar of its own.
        hideTitleBar();
    }

    @Override
    public void initNetLink() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding after the base class inflates the layout gives recyclerView and
        // smartRefreshLayout their views; the unbinder is kept for onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound views after the base teardown, so the fragment holds no references to
        // the destroyed view tree.
        unbinder.unbind();
    }

    //点赞
    private void topicZan(TopicBean topicBean) {
        // A null post is ignored rather than sent.
        if (topicBean == null) {
            return;
        }
        dynamicUtil.requestTopicZan(topicBean.getId(), new RequestCallBack() {
            @Override
            public void success(Object successInfo) {
                ZanBean zanBean = (ZanBean) successInfo;
                // The result is not applied here. Posting CLICK_ZAN with the ZanBean and topic id
                // routes it to onEventCallBack, which edits the list; a failed request leaves the
                // list unchanged.
                postEvent(MessageEvent.CLICK_ZAN, zanBean, topicBean.getId());
            }
        });
    }

    @Override
    public void onEventCallBack(MessageEvent messageEvent) {
        // Message slot 0 holds the ZanBean and slot 1 the topic id as a long. A non-null ZanBean
        // marks a new like; null marks removal of the current user's like.
        if (messageEvent.getId() == MessageEvent.CLICK_ZAN) {
            ZanBean zanBean = (ZanBean) messageEvent.getMessage()[0];
            long topicId = (long) messageEvent.getMessage()[1];
            for (TopicBean topicBean : list) {
                if (topicBean.getId() == topicId) {
                    if (zanBean != null) {
                        topicBean.setZan(true);
                        // Returning after the first match handles each event once and redraws the
                        // adapter once.
                        topicBean.getZans().add(zanBean);
                        adapter.notifyDataSetChanged();
                        return;
                    } else {
                        topicBean.setZan(false);
                        // The like is matched by the logged-in account id from UserData. Returning
                        // right after remove stops the for-each before it reads the modified list
                        // again.
                        for (ZanBean topicZanBeans : topicBean.getZans()) {
                            if (topicZanBeans.getUserInfo().getAccountId() == (UserData.getInstance().getId())) {
                                topicBean.getZans().remove(topicZanBeans);
                                adapter.notifyDataSetChanged();
                                return;
                            }
                        }
                    }
                }
            }
        }
        // Other events, and CLICK_ZAN events that end without a redraw, pass to the base class.
        super.onEventCallBack(messageEvent);
    }

}
