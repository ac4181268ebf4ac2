/*
 * Home recommend tab: shows a banner loaded by HomeUtil.httpGetBanner and a pull-to-refresh list
 * of recommended users loaded by HomeUtil.httpSearchWithFollow. initViewAndUtil creates HomeUtil
 * first, because initBanner and initRecyclerView both send requests through it, and then builds
 * the banner and the list. The rows live in recommendBeanList; the adapter draws that list, and
 * XPRefreshLoadUtil fills it through the page callback given to startRefresh. ButterKnife binds
 * the views in onCreateView and clears them in onDestroyView, so a late network reply can find the
 * banner field null. Tapping a row opens that user's personal home page, and tapping the search
 * bar opens FriendTypeSearchAct.
 */
package com.jm.qingmishejiao.ui.main.fgm.home;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.jm.api.util.IntentUtil;
import com.jm.api.util.RequestCallBack;
import com.jm.core.common.tools.tools.GsonUtil;
import com.jm.core.common.tools.utils.LayoutManagerTool;
import com.jm.core.common.widget.adapter.listadapter.BaseRecyclerAdapter;
import com.jm.core.common.widget.adapter.viewholder.ViewHolder;
import com.jm.qingmishejiao.R;
import com.jm.qingmishejiao.base.MyTitleBarFragment;
import com.jm.qingmishejiao.bean.BannerBean;
import com.jm.qingmishejiao.bean.RecommendBean;
import com.jm.qingmishejiao.ui.main.util.HomeUtil;
import com.jm.qingmishejiao.ui.mine.act.FriendTypeSearchAct;
import com.jm.qingmishejiao.ui.mine.act.PersonalHomePageAct;
import com.jm.qingmishejiao.utils.GlideImageLoader;
import com.jm.qingmishejiao.utils.GlideUtil;
import com.jm.qingmishejiao.utils.xp.XPRefreshLoadUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 功能描述：首页--推荐
 */
public class RecommendFgm extends MyTitleBarFragment {

    @BindView(R.id.rv_recommond)
    RecyclerView rvRecommond;
    @BindView(R.id.banner)
    Banner banner;

    /**
     * Set by ButterKnife.bind in onCreateView. onDestroyView uses it to null the bound view fields
     * and remove the search click listener.
     */
    Unbinder unbinder;
    @BindView(R.id.smartRefresh_layout)
    SmartRefreshLayout smartRefreshLayout;

    HomeUtil homeUtil;
    /**
     * Drives refresh and load-more on smartRefreshLayout. It is created in initRecyclerView and
     * stays null until then.
     */
    private XPRefreshLoadUtil<RecommendBean> xpRefreshLoadUtil;

    /**
     * Shared row list: the adapter reads it and xpRefreshLoadUtil writes pages into it, so both
     * must keep this same instance.
     */
    List<RecommendBean> recommendBeanList = new ArrayList<>();
    /**
     * Banner image URLs, one per BannerBean, in response order. The list is cleared before each
     * fill, so a repeated reply replaces the images instead of appending duplicates.
     */
    List<String> iamges = new ArrayList<>();

    @Override
    protected int layoutResID() {
        return R.layout.fragment_home_recommend;
    }

    @Override
    protected void initTitle() {
        hideTitleBar();
    }

    @Override
    public void initViewAndUtil(View view) {
        // Must run before initBanner and initRecyclerView, since both call methods on homeUtil.
        homeUtil = new HomeUtil(getContext());
        initBanner();
        initRecyclerView();
    }

    @Override
    public void initNetLink() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Called after super.onCreateView has produced the view. It fills rvRecommond, banner and
        // smartRefreshLayout and hooks up the ll_search click.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound fields. A second unbind would throw IllegalStateException.
        unbinder.unbind();
    }


    private void initBanner() {
        // Requests banners with argument 1. The reply arrives as a JSON string and is parsed into
        // BannerBean objects.
        homeUtil.httpGetBanner(1, new RequestCallBack() {
            @Override
            public void success(Object o) {
                String bannerBeanStr = (String) o;
                final List<BannerBean> bannerBeans = GsonUtil.gsonToList(bannerBeanStr, BannerBean.class);
                // The reply can arrive after onDestroyView has unbound the views and left banner
                // null. Returning here avoids touching a view that no longer exists.
                if (banner == null) {
                    return;
                }
                iamges.clear();
                for (BannerBean bean : bannerBeans) {
                    iamges.add(bean.getImage());
                }
                //设置图片加载器
                banner.setImageLoader(new GlideImageLoader())
                        .isAutoPlay(true)
                        .setImages(iamges)
                        .setIndicatorGravity(6)
                        .setOnBannerListener(new OnBannerListener() {
                            @Override
                            public void OnBannerClick(int position) {
                                // position indexes bannerBeans, which lines up one to one with
                                // iamges. Tapping the third image therefore passes the third
                                // BannerBean's link to IntentUtil.intentToBrowser.
                                IntentUtil.intentToBrowser(getContext(), bannerBeans.get(position).getLink());
                            }
                        })
                        .start();
            }
        });
    }


    private void initRecyclerView() {
        // Ties the refresh helper to smartRefreshLayout; its pull and load-more gestures lead to
        // the httpListRecord callback given to startRefresh below.
        xpRefreshLoadUtil = new XPRefreshLoadUtil<>(getContext(), smartRefreshLayout);
        new LayoutManagerTool.Builder(getContext(), rvRecommond)
                .divider(getResources().getDrawable(R.drawable.rv_divider_1_f7f7f7))
                .build()
                .linearLayoutMgr();
        BaseRecyclerAdapter adapter = new BaseRecyclerAdapter<RecommendBean>(getContext(), R.layout.item_home, recommendBeanList) {
            @Override
            public void convert(ViewHolder viewHolder, final RecommendBean recommendBean, int i) {
                // Row views are recycled, so every badge and text below is set both ways, visible
                // or gone. A branch that only showed a view would leave it showing for the next
                // user bound into that row.
                TextView tvNick = (TextView) viewHolder.getView(R.id.tv_nick);
                tvNick.setText(recommendBean.getNick());
                ImageView ivHead = (ImageView) viewHolder.getView(R.id.iv_head);
                GlideUtil.loadImage(getContext(), recommendBean.getAvatar(), ivHead);
                ImageView ivVip = (ImageView) viewHolder.getView(R.id.iv_vip);
                // Only isMember == 1 shows the VIP badge, and grade picks its image: 0 gives
                // vip03_yk, 1 gives vip01_nk, 2 gives vip02_zs. A grade outside 0..2 sets no
                // image, so the badge keeps whatever image it showed last.
                if (recommendBean.getIsMember() == 1) {
                    ivVip.setVisibility(View.VISIBLE);
                    switch (recommendBean.getGrade()) {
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
                } else {
                    ivVip.setVisibility(View.GONE);
                }
                // Each verification icon shows only when its flag equals exactly 1. Any other
                // value, including 2, hides it.
                if (recommendBean.getIdCard() == 1) {
                    viewHolder.getView(R.id.iv_card).setVisibility(View.VISIBLE);
                } else {
                    viewHolder.getView(R.id.iv_card).setVisibility(View.GONE);
                }
                if (recommendBean.getEducation() == 1) {
                    viewHolder.getView(R.id.iv_edu).setVisibility(View.VISIBLE);
                } else {
                    viewHolder.getView(R.id.iv_edu).setVisibility(View.GONE);
                }
                if (recommendBean.getEnterprise() == 1) {
                    viewHolder.getView(R.id.iv_busi).setVisibility(View.VISIBLE);
                } else {
                    viewHolder.getView(R.id.iv_busi).setVisibility(View.GONE);
                }
                if (recommendBean.getCar() == 1) {
                    viewHolder.getView(R.id.iv_car).setVisibility(View.VISIBLE);
                } else {
                    viewHolder.getView(R.id.iv_car).setVisibility(View.GONE);
                }
                if (recommendBean.getHouse() == 1) {
                    viewHolder.getView(R.id.iv_house).setVisibility(View.VISIBLE);
                } else {
                    viewHolder.getView(R.id.iv_house).setVisibility(View.GONE);
                }
                TextView tvGirl = (TextView) viewHolder.getView(R.id.tv_girl);
                TextView tvBoy = (TextView) viewHolder.getView(R.id.tv_boy);
                // Both gender tags start hidden, and at most one is then shown, carrying the age.
                // Example: sex 1 with age "25" shows tvGirl reading 25. A null age, or a sex other
                // than 0 or 1, leaves both tags hidden.
                tvGirl.setVisibility(View.GONE);
                tvBoy.setVisibility(View.GONE);
                if (recommendBean.getSex() == 0 && recommendBean.getAge() != null) {
                    tvBoy.setText(recommendBean.getAge());
                    tvBoy.setVisibility(View.VISIBLE);
                } else if (recommendBean.getSex() == 1 && recommendBean.getAge() != null) {
                    tvGirl.setText(recommendBean.getAge());
                    tvGirl.setVisibility(View.VISIBLE);
                }

                TextView tvOcc = (TextView) viewHolder.getView(R.id.tv_occ);
                // The occupation, city and monologue lines each collapse when their field is null.
                // An empty string still shows a visible, empty line.
                if (recommendBean.getOccupation() != null) {
                    tvOcc.setText(recommendBean.getOccupation());
                    tvOcc.setVisibility(View.VISIBLE);
                } else {
                    tvOcc.setVisibility(View.GONE);
                }


                TextView tvHometown = (TextView) viewHolder.getView(R.id.tv_hometown);
                if (recommendBean.getShi() != null) {
                    tvHometown.setText(recommendBean.getShi());
                    tvHometown.setVisibility(View.VISIBLE);
                } else {
                    tvHometown.setVisibility(View.GONE);
                }

                TextView tvMono = (TextView) viewHolder.getView(R.id.tv_mono);
                if (recommendBean.getSoliloquy() != null) {
                    tvMono.setText(recommendBean.getSoliloquy());
                    tvMono.setVisibility(View.VISIBLE);
                } else {
                    tvMono.setVisibility(View.GONE);
                }
                // The listener captures this row's recommendBean, so a tap opens the profile of
                // the user currently bound, by account id.
                viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        PersonalHomePageAct.actionStart(getContext(), recommendBean.getAccountId());
                    }
                });
            }
        };
        // Attached before startRefresh, which receives the same list and adapter so that the pages
        // it loads show up in this RecyclerView.
        rvRecommond.setAdapter(adapter);
        xpRefreshLoadUtil.startRefresh(recommendBeanList, adapter, new XPRefreshLoadUtil.RefreshLoadCallBack() {
            @Override
            public void httpListRecord(int pageNum, int pageSize) {
                // Called by xpRefreshLoadUtil with the page to fetch. pageSize is passed before
                // pageNum, and every other argument is a fixed constant.
                homeUtil.httpSearchWithFollow(pageSize, pageNum, 0, null, -2, null, null, -2, -2, null, -2, -2, -2, new RequestCallBack() {
                    @Override
                    public void success(Object o) {
                        // A null reply skips parsing, but stopRefreshLoad runs on both success and
                        // error, so the refresh or load-more indicator ends either way.
                        if (o != null) {
                            // Parses the page's JSONObject into RecommendBean rows.
                            // XPRefreshLoadUtil decides how the page merges with
                            // recommendBeanList.
                            xpRefreshLoadUtil.refreshListData((JSONObject) o, RecommendBean.class);
                        }
                        xpRefreshLoadUtil.stopRefreshLoad();
                    }

                    @Override
                    public void error(Object o) {
                        // Keeps the base RequestCallBack error handling before stopping the
                        // indicator.
                        super.error(o);
                        xpRefreshLoadUtil.stopRefreshLoad();
                    }
                });
            }
        });
    }


    @OnClick(R.id.ll_search)
    public void onViewClicked() {
        // Reached through the debounced listener that the view binding sets on ll_search.
        FriendTypeSearchAct.ationStart(getContext());
    }
}
