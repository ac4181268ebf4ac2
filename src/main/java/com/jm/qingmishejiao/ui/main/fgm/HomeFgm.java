package com.jm.qingmishejiao.ui.main.fgm;

import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.jm.core.common.tools.viewpager.ViewPagerFgmUtil;
import com.jm.qingmishejiao.R;
import com.jm.qingmishejiao.base.MyTitleBarFragment;
import com.jm.qingmishejiao.ui.main.fgm.home.NewestFgm;
import com.jm.qingmishejiao.ui.main.fgm.home.RecommendFgm;

public class HomeFgm extends MyTitleBarFragment {

    @BindView(R.id.tv_recommend)
    TextView tvRecommend;
    @BindView(R.id.tv_newest)
    TextView tvNewest;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.iv_home_link1)
    ImageView ivHomeLink1;
    @BindView(R.id.iv_homelink2)
    ImageView ivHomelink2;
    Unbinder unbinder;
    ViewPagerFgmUtil viewPagerFgmUtil;

    /**
     * Array order sets the page indexes: 0 is the recommend page and 1 is the newest page,
     * matching setTitle and onViewClicked.
     */
    Class[] fragments = {
            RecommendFgm.class,
            NewestFgm.class
    };

    @Override
    protected int layoutResID() {
        return R.layout.fragment_home;
    }

    @Override
    public void initNetLink() {

    }

    @Override
    public void initViewAndUtil(View mainView) {
        viewPagerFgmUtil = new ViewPagerFgmUtil(this);
        // The page callback passes the new index to setTitle, so the tab styling follows swipes as
        // well as taps.
        viewPagerFgmUtil.init(viewpager, fragments, null,
                new ViewPagerFgmUtil.TabBarCallBack() {
                    @Override
                    public void changeTabBar(int page) {
                        setTitle(page);
                    }
                });
    }

    @Override
    protected void initTitle() {
        // The layout draws its own tab row, so the shared title bar stays hidden.
        hideTitleBar();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = super.onCreateView(inflater, container, savedInstanceState);
        // Binds to the view that super inflated. The unbinder is kept for onDestroyView.
        unbinder = ButterKnife.bind(this, root);
        return root;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this the bound views are null, so setTitle must not run once the view is
        // destroyed.
        unbinder.unbind();
    }

    @OnClick({R.id.tv_recommend, R.id.tv_newest})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_recommend:
                viewpager.setCurrentItem(0);
                setTitle(0);
                break;
            case R.id.tv_newest:
                viewpager.setCurrentItem(1);
                setTitle(1);
                break;
        }
    }

    /**
     * The selected tab gets 21sp bold and the other 15sp regular, and only the selected tab's link
     * image shows. Values other than 0 and 1 change nothing.
     */
    public void setTitle(int type) {
        switch (type) {
            case 0:
                tvNewest.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                tvRecommend.setTextSize(TypedValue.COMPLEX_UNIT_SP, 21);
                tvRecommend.setTypeface(Typeface.DEFAULT_BOLD);
                tvNewest.setTypeface(Typeface.DEFAULT);
                ivHomelink2.setVisibility(View.GONE);
                ivHomeLink1.setVisibility(View.VISIBLE);
                break;
            case 1:
                tvRecommend.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                tvNewest.setTextSize(TypedValue.COMPLEX_UNIT_SP, 21);
                ivHomelink2.setVisibility(View.VISIBLE);
                ivHomeLink1.setVisibility(View.GONE);
                tvNewest.setTypeface(Typeface.DEFAULT_BOLD);
                tvRecommend.setTypeface(Typeface.DEFAULT);
                break;
        }
    }

}
