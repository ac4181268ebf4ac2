/*
 * Shows the newest tab: a banner of images at the top and a paged, pull-to-refresh list of
 * recommended users below it. initViewAndUtil creates a HomeUtil, requests the banner data and
 * sets up the list. Each page request goes through HomeUtil.httpSearchWithFollow, and the returned
 * JSON is passed back to XPRefreshLoadUtil, which was given the list and adapter at start. View
 * fields are bound with ButterKnife in onCreateView and released in onDestroyView. Tapping a row
 * opens that user's profile, a banner image opens its link in a browser, and the search bar opens
 * the friend search screen.
 */
package com.jm.qingmishejiao.ui.main.fgm.home;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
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

public class NewestFgm extends MyTitleBarFragment {

    /**
     * Set in onCreateView and used in onDestroyView to release the ButterKnife bindings.
     */
    Unbinder unbinder;
    @BindView(R.id.rv_newest)
    RecyclerView rvNewest;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.ll_search)
    LinearLayout llSearch;
    /**
     * The same instance is given to the adapter and to xpRefreshLoadUtil.startRefresh, so both
     * work on one list.
     */
    List<RecommendBean> recommendBeanList = new ArrayList<>();
    XPRefreshLoadUtil<RecommendBean> xpRefreshLoadUtil;
    @BindView(R.id.smartRefresh_layout)
    SmartRefreshLayout smartRefreshLayout;
    /**
     * Banner image URLs, in the same order as the BannerBean list they came from; cleared before
     * each refill.
     */
    List<String> iamges = new ArrayList<>();
    HomeUtil homeUtil;

    @Override
    protected int layoutResID() {
        return R.layout.fragment_home_newest;
    }

    @Override
    public void initViewAndUtil(View rootView) {
        // homeUtil must exist before the two init calls, since both send requests through it;
        // initRecyclerView also relies on rvNewest and smartRefreshLayout already being bound.
        homeUtil = new HomeUtil(getContext());
        initBanner();
        initRecyclerView();
    }

    /**
     * 功能描述: 加载头图
     *
     */
    private void initBanner() {
        homeUtil.httpGetBanner(1, new RequestCallBack() {
            @Override
            public void success(Object result) {
                // The response can arrive after onDestroyView, when unbind has set banner to null;
                // returning here avoids touching a released view.
                if (banner == null) {
                    return;
                }
                // result is cast to String and parsed as a JSON list, so any other result type
                // fails with ClassCastException.
                final List<BannerBean> bannerBeans = GsonUtil.gsonToList((String) result, BannerBean.class);
                // Clearing first keeps a repeated call from appending a second copy of every URL.
                iamges.clear();
                for (BannerBean bannerBean : bannerBeans) {
                    iamges.add(bannerBean.getImage());
                }
                banner.setImageLoader(new GlideImageLoader()).isAutoPlay(true).setImages(iamges).setIndicatorGravity(6)
                        .setOnBannerListener(new OnBannerListener() {
                            @Override
                            public void OnBannerClick(int position) {
                                // position indexes bannerBeans directly, which works because
                                // iamges was built from it in the same order; for example, tapping
                                // the third image opens the link of bannerBeans.get(2).
                                IntentUtil.intentToBrowser(getContext(), bannerBeans.get(position).getLink());
                            }
                        }).start();
            }
        });
    }

    /**
     * 功能描述: 展示最新
     * <p>
     */
    private void initRecyclerView() {
        xpRefreshLoadUtil = new XPRefreshLoadUtil<>(getContext(), smartRefreshLayout);
        new LayoutManagerTool.Builder(getContext(), rvNewest)
                .divider(getResources().getDrawable(R.drawable.rv_divider_1_f7f7f7))
                .build().linearLayoutMgr();
        BaseRecyclerAdapter adapter = new BaseRecyclerAdapter<RecommendBean>(getContext(), R.layout.item_home, recommendBeanList) {

            @Override
            public void convert(ViewHolder holder, final RecommendBean recommendBean, int position) {
                TextView tvNick = holder.getView(R.id.tv_nick);
                tvNick.setText(recommendBean.getNick());

                ImageView ivHead = holder.getView(R.id.iv_head);
                GlideUtil.loadImage(NewestFgm.this.getContext(), recommendBean.getAvatar(), ivHead);
                ImageView ivVip = holder.getView(R.id.iv_vip);
                // isMember 1 shows the icon and grade picks it: 0, 1 and 2 each map to their own
                // drawable, while any other grade sets no image and the view keeps whatever it
                // showed before.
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
                // Each verification flag shows its badge only when it is exactly 1; any other
                // value, such as 0, hides it.
                if (recommendBean.getIdCard() == 1) {
                    holder.getView(R.id.iv_card).setVisibility(View.VISIBLE);
                } else {
                    holder.getView(R.id.iv_card).setVisibility(View.GONE);
                }
                if (recommendBean.getEducation() == 1) {
                    holder.getView(R.id.iv_edu).setVisibility(View.VISIBLE);
                } else {
                    holder.getView(R.id.iv_edu).setVisibility(View.GONE);
                }
                if (recommendBean.getEnterprise() == 1) {
                    holder.getView(R.id.iv_busi).setVisibility(View.VISIBLE);
                } else {
                    holder.getView(R.id.iv_busi).setVisibility(View.GONE);
                }
                if (recommendBean.getCar() == 1) {
                    holder.getView(R.id.iv_car).setVisibility(View.VISIBLE);
                } else {
                    holder.getView(R.id.iv_car).setVisibility(View.GONE);
                }
                if (recommendBean.getHouse() == 1) {
                    holder.getView(R.id.iv_house).setVisibility(View.VISIBLE);
                } else {
                    holder.getView(R.id.iv_house).setVisibility(View.GONE);
                }


                TextView tvGril = holder.getView(R.id.tv_girl);
                TextView tvBoy = holder.getView(R.id.tv_boy);
                // Both age labels are hidden first, then at most one is shown: sex 0 uses tvBoy
                // and sex 1 uses tvGril, while any other sex or a null age leaves both hidden.
                tvGril.setVisibility(View.GONE);
                tvBoy.setVisibility(View.GONE);
                if (recommendBean.getSex() == 0) {
                    if (recommendBean.getAge() != null) {
                        tvBoy.setText(recommendBean.getAge());
                        tvBoy.setVisibility(View.VISIBLE);

                    }
                } else if (recommendBean.getSex() == 1) {
                    if (recommendBean.getAge() != null) {
                        tvGril.setText(recommendBean.getAge());
                        tvGril.setVisibility(View.VISIBLE);

                    }
                }

                TextView tvOcc = holder.getView(R.id.tv_occ);
                // A null value hides the label; any non-null value is shown as text.
                if (recommendBean.getOccupation() != null) {
                    tvOcc.setText(recommendBean.getOccupation());
                    tvOcc.setVisibility(View.VISIBLE);
                } else {
                    tvOcc.setVisibility(View.GONE);
                }
                TextView tvHometown = holder.getView(R.id.tv_hometown);
                if (recommendBean.getShi() != null) {
                    tvHometown.setText(recommendBean.getShi());
                    tvHometown.setVisibility(View.VISIBLE);
                } else {
                    tvHometown.setVisibility(View.GONE);
                }
                TextView tvMono = holder.getView(R.id.tv_mono);
                if (recommendBean.getSoliloquy() != null) {
                    tvMono.setText(recommendBean.getSoliloquy());
                    tvMono.setVisibility(View.VISIBLE);
                } else {
                    tvMono.setVisibility(View.GONE);
                }

                // The listener is replaced on every bind, so it opens the profile of the bean this
                // row currently shows.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        PersonalHomePageAct.actionStart(NewestFgm.this.getContext(), recommendBean.getAccountId());
                    }
                });
            }
        };
        rvNewest.setAdapter(adapter);

        xpRefreshLoadUtil.startRefresh(recommendBeanList, adapter, new XPRefreshLoadUtil.RefreshLoadCallBack() {
            @Override
            public void httpListRecord(int pageNum, int pageSize) {
                // The callback supplies pageNum then pageSize, but this call takes pageSize first
                // and pageNum second. All other arguments are constants, so every page is
                // requested with the same filter values.
                homeUtil.httpSearchWithFollow(pageSize, pageNum, 1, null, -2, null, null, -2, -2, null, -2, -2, -2,
                        new RequestCallBack() {
                            @Override
                            public void success(Object result) {
                                // A null result skips the list update but still reaches
                                // stopRefreshLoad.
                                if (result != null) {
                                    xpRefreshLoadUtil.refreshListData((JSONObject) result, RecommendBean.class);
                                }
                                // Called on both success and error, so the refresh or load
                                // indicator ends whichever way the request finishes.
                                xpRefreshLoadUtil.stopRefreshLoad();
                            }

                            @Override
                            public void error(Object msg) {
                                super.error(msg);
                                xpRefreshLoadUtil.stopRefreshLoad();
                            }
                        });
            }
        });
    }

    @Override
    protected void initTitle() {
        // The newest tab hides the title bar that the base fragment provides.
        hideTitleBar();
    }

    @Override
    public void initNetLink() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Binding happens after the parent has inflated the view, with that returned view as the
        // root.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbind nulls the bound fields, which is why pending callbacks such as the banner
        // response check for null.
        unbinder.unbind();
    }

    @OnClick(R.id.ll_search)
    public void onViewClicked() {
        FriendTypeSearchAct.ationStart(getContext());
    }
}
