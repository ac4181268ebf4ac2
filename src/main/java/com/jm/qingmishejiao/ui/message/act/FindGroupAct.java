/*
 * Shows two FindGroupFgm pages in a ViewPager, created with type 0 and type 1, under two tappable
 * headers. A header tap moves the pager, and the page-change callback given to ViewPagerFgmUtil
 * restyles the headers through setLayoutTitle, which keeps headers and pager in step. The standard
 * title bar is hidden, and the layout's own left button closes the screen.
 */
package com.jm.qingmishejiao.ui.message.act;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jm.api.util.IntentUtil;
import com.jm.core.common.tools.viewpager.ViewPagerFgmUtil;
import com.jm.qingmishejiao.R;
import com.jm.qingmishejiao.base.MyTitleBarActivity;
import com.jm.qingmishejiao.ui.message.fgm.FindGroupFgm;

public class FindGroupAct extends MyTitleBarActivity {


    @BindView(R.id.tv_recommend)
    TextView tvRecommend;
    @BindView(R.id.view_recommend)
    View viewRecommend;
    @BindView(R.id.tv_hot)
    TextView tvHot;
    @BindView(R.id.view_hot)
    View viewHot;
    @BindView(R.id.view_pager)
    ViewPager viewPager;

    /**
     * Pages in header order: index 0 sits under the recommend header and 1 under the hot header,
     * matching the indexes used by setCurrentItem and changeTabBar.
     */
    Fragment[] fragments;

    ViewPagerFgmUtil viewPagerFgmUtil;

    @Override
    protected int layoutResID() {
        return R.layout.activity_find_group;
    }

    @Override
    protected void initTitle() {
        hideTitleBar();
    }

    public static void actionStart(Context context) {
        IntentUtil.intentToActivity(context, FindGroupAct.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ButterKnife.bind(this);

    }

    @Override
    public void initViewAndUtil() {
        initFragment();
    }

    @Override
    public void initNetLink() {

    }

    private void initFragment() {

        Fragment recommendFragment = new FindGroupFgm();
        Bundle r_bundle = new Bundle();
        // The "type" argument is the only difference between the two pages.
        r_bundle.putInt("type", 0);

        recommendFragment.setArguments(r_bundle);

        Fragment hotFragment = new FindGroupFgm();
        Bundle h_bundle = new Bundle();
        h_bundle.putInt("type", 1);

        hotFragment.setArguments(h_bundle);

        fragments = new Fragment[]{recommendFragment, hotFragment};

        viewPagerFgmUtil = new ViewPagerFgmUtil(this);

        // The callback receives the selected page index and forwards it to setLayoutTitle; the
        // third argument is passed as null.
        viewPagerFgmUtil.init(viewPager, fragments, null, new ViewPagerFgmUtil.TabBarCallBack() {
            @Override
            public void changeTabBar(int index) {
                setLayoutTitle(index);
            }
        });
    }

    /**
     * 设置布局的标题文字
     *
     */
    private void setLayoutTitle(int currentStatus) {
        //标题的显示
        switch (currentStatus) {
            // The selected header gets text size 21 and a visible indicator, and the other gets
            // size 15 and GONE. For index 1, tvHot becomes 21 and viewRecommend is hidden. Any
            // other index changes nothing.
            case 0:
                tvRecommend.setTextSize(21);
                viewRecommend.setVisibility(View.VISIBLE);
                tvHot.setTextSize(15);
                viewHot.setVisibility(View.GONE);
                break;
            case 1:
                tvHot.setTextSize(21);
                viewHot.setVisibility(View.VISIBLE);

                tvRecommend.setTextSize(15);
                viewRecommend.setVisibility(View.GONE);
                break;
        }
    }

    @OnClick({R.id.ll_title_left, R.id.ll_recommend, R.id.ll_hot})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_title_left:
                finish();
                break;
            // Header taps only move the pager; header styling is left to the changeTabBar
            // callback.
            case R.id.ll_recommend:
                viewPager.setCurrentItem(0);
                break;
            case R.id.ll_hot:
                viewPager.setCurrentItem(1);
                break;
        }
    }

}
