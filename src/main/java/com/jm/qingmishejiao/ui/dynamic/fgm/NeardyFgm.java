/*
 * Shows a refreshable, paged list of nearby posts. initViewAndUtil creates the DynamicUtil request
 * helper and then builds the RecyclerView, whose adapter renders each TopicBean into item_dynamic.
 * XPRefreshLoadUtil drives paging: it asks httpNearbyList for each page, using the location stored
 * in MyApplication, and feeds the JSON result back into the shared objects list. Like taps go
 * through topicZan, which changes the matching bean in objects only after the server answers and
 * then redraws the list. ButterKnife binds the two view fields in onCreateView and clears them in
 * onDestroyView.
 */
package com.jm.qingmishejiao.ui.dynamic.fgm;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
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

/**
 * 附近
 */
public class NeardyFgm extends MyTitleBarFragment {
    /**
     * Holds the binding created in onCreateView; onDestroyView unbinds it, which sets rvNeardy and
     * smartRefreshLayout back to null.
     */
    Unbinder unbinder;
    @BindView(R.id.rv_neardy)
    RecyclerView rvNeardy;
    @BindView(R.id.smartRefresh_layout)
    SmartRefreshLayout smartRefreshLayout;

    DynamicUtil dynamicUtil;
    XPRefreshLoadUtil<TopicBean> xpRefreshLoadUtil;
    BaseRecyclerAdapter<TopicBean> adapter;
    /**
     * This list is passed to the adapter and to startRefresh and is searched by topicZan, so it
     * must stay this one instance rather than be replaced.
     */
    List<TopicBean> objects = new ArrayList<>();

    @Override
    protected int layoutResID() {
        return R.layout.fragment_neardy;
    }

    @Override
    protected void initTitle() {
        hideTitleBar();
    }

    @Override
    public void initViewAndUtil(View view) {
        // The helper must exist before initRecyclerView runs, because the page callback and the
        // like handler both call it.
        dynamicUtil = new DynamicUtil(getContext());

        initRecyclerView();
    }

    private void initRecyclerView() {
        // Created first because startRefresh below needs it, and the page callback refers back to
        // it to store results and stop the refresh.
        xpRefreshLoadUtil = new XPRefreshLoadUtil<>(getContext(),smartRefreshLayout);
        // Sets a linear layout manager with the rv_divider_1_f7f7f7 drawable between rows.
        new LayoutManagerTool.Builder(getContext(), rvNeardy).
                divider(getResources().getDrawable(R.drawable.rv_divider_1_f7f7f7)).build().linearLayoutMgr();

        adapter = new BaseRecyclerAdapter<TopicBean>(getContext(), R.layout.item_dynamic, objects) {
            @Override
            public void convert(ViewHolder holder, TopicBean topicBean, int position) {
                // Rows are recycled, so every badge and label below is set in both branches;
                // otherwise a row would keep the previous post's state.
                UserBean userBean = topicBean.getUserBean();
                GlideUtil.loadImage(getContext(),userBean.getAvatar(), (ImageView) holder.getView(R.id.iv_head));
                holder.setText(R.id.tv_nick, userBean.getNick());
                // Each badge is shown only when its flag is non-zero; a flag of 0 hides it with
                // GONE, so it takes no space.
                if (userBean.getIsMember() == 0) {
                    holder.getView(R.id.iv_vip).setVisibility(View.GONE);
                } else {
                    holder.getView(R.id.iv_vip).setVisibility(View.VISIBLE);
                }
                if (userBean.getIdCard() == 0) {
                    holder.getView(R.id.iv_card).setVisibility(View.GONE);
                } else {
                    holder.getView(R.id.iv_card).setVisibility(View.VISIBLE);
                }
                if (userBean.getEducation() == 0) {
                    holder.getView(R.id.iv_edu).setVisibility(View.GONE);
                } else {
                    holder.getView(R.id.iv_edu).setVisibility(View.VISIBLE);
                }
                if (userBean.getHouse() == 0) {
                    holder.getView(R.id.iv_house).setVisibility(View.GONE);
                } else {
                    holder.getView(R.id.iv_house).setVisibility(View.VISIBLE);
                }
                if (userBean.getCar() == 0) {
                    holder.getView(R.id.iv_car).setVisibility(View.GONE);
                } else {
                    holder.getView(R.id.iv_car).setVisibility(View.VISIBLE);
                }
                if (userBean.getEnterprise() == 0) {
                    holder.getView(R.id.iv_busi).setVisibility(View.GONE);
                } else {
                    holder.getView(R.id.iv_busi).setVisibility(View.VISIBLE);
                }

                ImageView ivVip = holder.getView(R.id.iv_vip);
                if (userBean.getIsMember() == 0) {
                    ivVip.setVisibility(View.GONE);
                } else {
                    ivVip.setVisibility(View.VISIBLE);
                    // For members, grade picks the badge image: 0, 1 and 2 each have a drawable.
                    // Any other grade sets none, so a recycled view keeps whatever image it showed
                    // before.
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
                TextView tvCity = holder.getView(R.id.tv_city);
                TextView tvAge = holder.getView(R.id.tv_age);

                // Sex 0 styles age and city with the man icon, bg01 and blue 37BDEE; any other
                // value gets the girl icon, bg02 and red FF3A3A.
                if (userBean.getSex() == 0) {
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

                // Keeps the characters at indices 5 to 15 of the creation time. The string must be
                // at least 16 characters long, or substring throws
                // StringIndexOutOfBoundsException.
                holder.setText(R.id.tv_time, topicBean.getCreateTime().substring(5, 16));

                SpannableFoldTextView tvContent = holder.getView(R.id.tv_content);
                // Tapping the fold tip opens the post detail, the same target as a tap on the row.
                tvContent.setTipClickable(true);
                tvContent.setVisibility(View.VISIBLE);
                tvContent.setTipListener(new SpannableFoldTextView.TipClickListener() {
                    @Override
                    public void onClick() {
                        DynamicsInfoAct.actionStart(getContext(),topicBean.getId());
                    }
                });
                // Only the first theme is used. It is wrapped as #name# and placed before the
                // content; for a theme named A the prefix is #A#, of length 3, so the colored span
                // covers characters 0 to 2.
                if (topicBean.getThemes() != null && topicBean.getThemes().size() > 0) {
                    String str = "#" + topicBean.getThemes().get(0) + "#";
                    tvContent.setExpand(false, str + topicBean.getContent());
                    tvContent.setText(str + topicBean.getContent());

                    // Tapping the colored prefix opens the topic square for themeId; a tap
                    // elsewhere in the text opens the post detail.
                    TextSetColorAndClickUtil.setColorAndClick(tvContent, str + topicBean.getContent(), 0, str.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, Color.rgb(26, 177, 255), new TextSetColorAndClickUtil.TextClickListener() {
                        @Override
                        public void onClick(View view) {
                            TopicSquareAct.actionStart(getActivity(), topicBean.getThemeId());
                        }
                    }, new TextSetColorAndClickUtil.OtherClickListener() {
                        @Override
                        public void onClick(View view) {
                            DynamicsInfoAct.actionStart(getContext(),topicBean.getId());
                        }
                    });

                } else {
                    tvContent.setText(topicBean.getContent());
                }


                TextView tvPosition = holder.getView(R.id.tv_position);
                // A null site hides the line with INVISIBLE, which keeps its space. Otherwise the
                // line shows the site, a middle dot, the distance formatted by StringUtil and a km
                // suffix.
                if (topicBean.getSite() != null) {
                    tvPosition.setText(topicBean.getSite() + "·" + StringUtil.doubleToString(topicBean.getDistance())+"km");
                    tvPosition.setVisibility(View.VISIBLE);
                } else {
                    tvPosition.setVisibility(View.INVISIBLE);
                }
                LinearLayout llComment = holder.getView(R.id.ll_comment);
                llComment.setVisibility(View.VISIBLE);
                CheckBox cbZan = holder.getView(R.id.cb_zan);
                // The checked state mirrors isZan on every bind. The click only sends the request;
                // the data changes in topicZan's success callback, which then rebinds the list.
                if (topicBean.isZan()) {
                    cbZan.setChecked(true);
                } else {
                    cbZan.setChecked(false);
                }
                cbZan.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        topicZan(topicBean);
                    }
                });
                //图片
                ImageView ivOneImage = holder.getView(R.id.iv_one_image);
                // The media views are handed to TopicUtil together with the post's image list,
                // video and cover image.
                TopicUtil.initChildRecycler(getActivity(), (RecyclerView) holder.getView(R.id.recyclerView),topicBean.getImages() , ivOneImage);
                TopicUtil.initChildVideo(getActivity(), (ImageView) holder.getView(R.id.videoplayer), (FrameLayout) holder.getView(R.id.fl_video), topicBean.getVideo(), topicBean.getImage());

                // Tapping the avatar opens the author's profile by accountId.
                holder.getView(R.id.iv_head).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        PersonalHomePageAct.actionStart(getActivity(), topicBean.getAccountId());
                    }
                });

                holder.getRootView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        DynamicsInfoAct.actionStart(getContext(),topicBean.getId());
                    }
                });

            }
        };
        rvNeardy.setAdapter(adapter);

        // Starts the refresh and paging cycle. For each page the helper calls httpListRecord,
        // which passes pageNo before pageSize to httpNearbyList together with the stored longitude
        // and latitude.
        xpRefreshLoadUtil.startRefresh(objects, adapter, new XPRefreshLoadUtil.RefreshLoadCallBack() {
            @Override
            public void httpListRecord(int pageSize, int pageNo) {
                dynamicUtil.httpNearbyList(pageNo, pageSize, MyApplication.longitude, MyApplication.latitude, new RequestCallBack() {
                    @Override
                    public void success(Object data) {
                        // On success the JSON page and the TopicBean class go to refreshListData.
                        // Both success and error end with stopRefreshLoad, so the refresh or load
                        // state closes either way.
                        xpRefreshLoadUtil.refreshListData((JSONObject) data, TopicBean.class);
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

        adapter.notifyDataSetChanged();
    }

    /**
     * Sends a like request and, on success, updates the bean in objects whose id matches. A
     * non-null ZanBean means the post is now liked: isZan is set and the ZanBean appended to its
     * zans. A null result means unliked: isZan is cleared and the first zan whose user accountId
     * equals the logged-in user's id is removed. Each branch returns right after its change, so
     * the loops never continue over a list just modified. A null topic sends nothing.
     */
    private void topicZan(final TopicBean topic) {
        if (topic == null) return;
        dynamicUtil.requestTopicZan(topic.getId(), new RequestCallBack() {
            @Override
            public void success(Object data) {
                ZanBean zanBean = (ZanBean) data;
                for (TopicBean bean : objects) {
                    if (bean.getId() == topic.getId()) {
                        if (zanBean != null) {
                            bean.setZan(true);
                            bean.getZans().add(zanBean);
                            adapter.notifyDataSetChanged();
                            return;
                        } else {
                            bean.setZan(false);
                            for (ZanBean zan : bean.getZans()) {
                                if (zan.getUserInfo().getAccountId() == UserData.getInstance().getId()) {
                                    bean.getZans().remove(zan);
                                    adapter.notifyDataSetChanged();
                                    return;
                                }
                            }
                        }
                    }
                }

            }
        });

    }

    /**
     * Nothing is requested here; the nearby list is loaded through startRefresh in
     * initRecyclerView.
     */
    @Override
    public void initNetLink() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the annotated fields to the view built by the base class and keeps the Unbinder
        // for onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the bound view fields, so nothing may touch rvNeardy or
        // smartRefreshLayout after this.
        unbinder.unbind();
    }
}
