/*
 * Fragment that shows a paged, pull-to-refresh list of topic posts in a RecyclerView, one
 * item_dynamic row per post, fetched through DynamicUtil.httpFollowTopic. initViewAndUtil creates
 * the DynamicUtil and calls initRecyclerView. initRecyclerView builds the adapter over the shared
 * list and hands both to XPRefreshLoadUtil, which calls back httpListRecord with page indices and
 * parses each JSON reply into TopicBean rows. Like taps go through topicZan, which edits the
 * matching bean in that same list and rebinds the rows. The ButterKnife fields must be bound in
 * onCreateView before initRecyclerView touches recyclerView or smartRefreshLayout.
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

public class FollowFgm extends MyTitleBarFragment {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.smartRefresh_layout)
    SmartRefreshLayout smartRefreshLayout;
    /**
     * Drives refresh and load-more on smartRefreshLayout and fills list from each page reply; it
     * is created in initRecyclerView.
     */
    private XPRefreshLoadUtil<TopicBean> xpRefreshLoadUtil;

    private DynamicUtil dynamicUtil;
    /**
     * Backing rows for the adapter. The same instance is passed to the adapter and to
     * startRefresh, and topicZan searches it, so replacing it with a new list object would
     * disconnect them.
     */
    private List<TopicBean> list = new ArrayList<>();

    private BaseRecyclerAdapter<TopicBean> adapter;
    @Override
    public void initViewAndUtil(View rootView) {
        dynamicUtil = new DynamicUtil(getContext());
        initRecyclerView();
    }

    private void initRecyclerView(){
        xpRefreshLoadUtil = new XPRefreshLoadUtil<>(getContext(), smartRefreshLayout);

        LayoutManagerTool layoutManagerTool = new LayoutManagerTool.Builder(getActivity(), recyclerView)
                .canScroll(true)
                .build();
        layoutManagerTool.linearLayoutMgr();
        // Binds one post per row. Every visibility, text style and checked state is set in both
        // branches because row views are reused and would otherwise keep values from an earlier
        // post.
        adapter = new BaseRecyclerAdapter<TopicBean>(getContext(), R.layout.item_dynamic, list) {
            @Override
            public void convert(ViewHolder holder, TopicBean topicBean, int position) {
                UserBean userBean;
                userBean=topicBean.getUserBean();
                GlideUtil.loadImage(getContext(), userBean.getAvatar(),(ImageView) holder.getView(R.id.iv_head));
                holder.setText(R.id.tv_nick, userBean.getNick());
                // Each badge flag below hides its icon when it is 0 and shows it for any other
                // value.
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
                // The grade picks the member icon, with 0, 1 and 2 each mapping to their own
                // drawable. Any other grade leaves whatever image the view already holds.
                ImageView ivVip = holder.getView(R.id.iv_vip);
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
                TextView tvCity = holder.getView(R.id.tv_city);
                TextView tvAge = holder.getView(R.id.tv_age);
                // Sex 0 gets the dyna_icon_man icon, the bg01 background and color37BDEE text on
                // both the age and city tags. Every other value gets the girl icon, bg02 and
                // colorFF3A3A.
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
                // Keeps characters 5 through 15 of the creation time; a string shorter than 16
                // characters makes substring throw StringIndexOutOfBoundsException.
                holder.setText(R.id.tv_time, topicBean.getCreateTime().substring(5, 16));
                //内容
                SpannableFoldTextView tvContent = holder.getView(R.id.tv_content);
                // Tapping the fold tip of the collapsed text opens the detail page for this post's
                // id.
                tvContent.setTipClickable(true);
                tvContent.setVisibility(View.VISIBLE);
                tvContent.setTipListener(new SpannableFoldTextView.TipClickListener() {
                    @Override
                    public void onClick() {
                        //展开点击查看更多的时候点击
                        DynamicsInfoAct.actionStart(getContext(), topicBean.getId());
                    }
                });
                // With at least one theme, only the first is shown, wrapped in # and put before
                // the content. For example, theme "abc" gives "#abc#" of length 5, so characters 0
                // to 5 are coloured and open TopicSquareAct for getThemeId, while taps elsewhere
                // in the text open the post detail.
                if (topicBean.getThemes() != null && topicBean.getThemes().size()>0) {
                    String theme = "#" + topicBean.getThemes().get(0)+ "#";
                    tvContent.setExpand(false, theme + topicBean.getContent());
                    tvContent.setText(theme + topicBean.getContent());
                    TextSetColorAndClickUtil.setColorAndClick(tvContent, theme + topicBean.getContent(), 0, theme.length(),
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, Color.rgb(0x1a, 0xb1, 0xff),
                            new TextSetColorAndClickUtil.TextClickListener() {
                                @Override
                                public void onClick(View widget) {
                                    //点击话题时候
                                    TopicSquareAct.actionStart(getActivity(), topicBean.getThemeId());
                                }
                            }, new TextSetColorAndClickUtil.OtherClickListener() {
                                //点击其他地方
                                @Override
                                public void onClick(View widget) {
                                    DynamicsInfoAct.actionStart(getContext(), topicBean.getId());
                                }
                            });
                } else {
                    tvContent.setText(topicBean.getContent());
                }
                //地址
                TextView tvPosition = holder.getView(R.id.tv_position);
                // A null site hides the location line but keeps its space (INVISIBLE rather than
                // GONE). Otherwise the line reads the site, a middle dot, the formatted distance
                // and "km".
                if (topicBean.getSite() != null) {
                    tvPosition.setText(topicBean.getSite() + "·" + StringUtil.doubleToString(topicBean.getDistance()) + "km");
                    tvPosition.setVisibility(View.VISIBLE);
                } else {
                    tvPosition.setVisibility(View.INVISIBLE);
                }
                LinearLayout llComment = holder.getView(R.id.ll_comment);
                llComment.setVisibility(View.VISIBLE);
                CheckBox cbZan = holder.getView(R.id.cb_zan);
                if (topicBean.isZan()) {
                    cbZan.setChecked(true);
                } else {
                    cbZan.setChecked(false);
                }
                // The checkbox flips its own checked state on tap. topicZan then asks the server,
                // and the later notifyDataSetChanged redraws the box from isZan.
                cbZan.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        topicZan(topicBean);
                    }
                });
                ImageView ivOneImage = holder.getView(R.id.iv_one_image);
                //图片或视频
                TopicUtil.initChildRecycler(getActivity(), holder.getView(R.id.recyclerView), topicBean.getImages(), ivOneImage);
                TopicUtil.initChildVideo(getActivity(), holder.getView(R.id.videoplayer), holder.getView(R.id.fl_video), topicBean.getVideo(), topicBean.getImage());

                //头像点击
                holder.getView(R.id.iv_head).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        PersonalHomePageAct.actionStart(getActivity(), topicBean.getAccountId());
                    }
                });
                //item点击
                holder.getRootView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        DynamicsInfoAct.actionStart(getContext(), topicBean.getId());
                    }
                });
            }
        };

        recyclerView.setAdapter(adapter);

        // httpListRecord runs for each refresh or load-more, and its two indices go to
        // httpFollowTopic in load-then-refresh order. Both success and error stop the refresh/load
        // animation, so the layout is not left spinning after either outcome.
        xpRefreshLoadUtil.startRefresh(list, adapter, new XPRefreshLoadUtil.RefreshLoadCallBack() {
            @Override
            public void httpListRecord(final int curRefreshPageIndex, int curLoadPageIndex) {
                dynamicUtil.httpFollowTopic(curLoadPageIndex, curRefreshPageIndex, new RequestCallBack() {
                    @Override
                    public void success(Object object) {
                        // Parses the reply into TopicBean rows for list; the cast expects success
                        // to deliver a JSONObject.
                        xpRefreshLoadUtil.refreshListData((JSONObject) object, TopicBean.class);
                        xpRefreshLoadUtil.stopRefreshLoad();
                    }

                    @Override
                    public void error(Object object) {
                        super.error(object);
                        xpRefreshLoadUtil.stopRefreshLoad();
                    }
                });
                //哪里成功哪里调用停止刷新
            }
        });

        adapter.notifyDataSetChanged();


    }

    @Override
    protected void initTitle() {
        hideTitleBar();
    }

    /**
     * 动态点赞服务
     */
    private void topicZan(final TopicBean item) {
        // A null item sends no request.
        if (item == null) {
            return;
        }
        // The server toggles the like. A non-null ZanBean reply means the post is now liked, so
        // the matching bean is marked and the reply appended to its zans. A null reply means it
        // was unliked, so the bean is unmarked and the first zan whose user account id equals the
        // logged-in user's id is removed. Returning right after the add or remove ends the
        // for-each loops before they could continue over the changed list.
        dynamicUtil.requestTopicZan(item.getId(), new RequestCallBack() {
            @Override
            public void success(Object object) {
                ZanBean data = (ZanBean) object;
                for (TopicBean bean : list) {
                    if (bean.getId() == item.getId()) {
                        if (data != null) {
                            bean.setZan(true);
                            bean.getZans().add(data);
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
     * Unbinder returned by ButterKnife.bind, kept so onDestroyView can clear the bound views.
     */
    Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Fills the @BindView fields through FollowFgm_ViewBinding, using the view the base class
        // created.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Sets recyclerView and smartRefreshLayout back to null; unbinding a second time throws
        // IllegalStateException.
        unbinder.unbind();
    }

    @Override
    public void initNetLink() {

    }

    @Override
    protected int layoutResID() {
        return R.layout.fragment_follow;
    }
}
