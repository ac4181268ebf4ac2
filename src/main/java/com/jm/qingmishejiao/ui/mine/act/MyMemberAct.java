/*
 * Shows two lists of league members as swipeable pages with a two-tab header, and links to the
 * income screen from the title bar. initFragment makes two LeagueMemberFgm pages that differ only
 * in their "type" argument, 1 and 2. ViewPagerFgmUtil puts them in the pager and reports the
 * current page, which setTitleLayout uses to restyle the header. Tapping a tab header moves the
 * pager, so taps and swipes both change the page.
 */
package com.jm.qingmishejiao.ui.mine.act;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jm.api.util.IntentUtil;
import com.jm.core.common.tools.base.ColorUtil;
import com.jm.core.common.tools.viewpager.ViewPagerFgmUtil;
import com.jm.qingmishejiao.R;
import com.jm.qingmishejiao.base.MyTitleBarActivity;
import com.jm.qingmishejiao.ui.mine.fgm.LeagueMemberFgm;

public class MyMemberAct extends MyTitleBarActivity {

    @BindView(R.id.iv_null)
    ImageView ivNull;
    @BindView(R.id.tv_one)
    TextView tvOne;
    @BindView(R.id.v_one)
    View vOne;
    @BindView(R.id.ll_one)
    LinearLayout llOne;
    @BindView(R.id.tv_two)
    TextView tvTwo;
    @BindView(R.id.v_two)
    View vTwo;
    @BindView(R.id.ll_two)
    LinearLayout llTwo;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.ll_content)
    LinearLayout llContent;

    /**
     * Array order is tab order: index 0 belongs to ll_one and index 1 to ll_two.
     */
    Fragment[] fragments;

    @Override
    public void initViewAndUtil() {

        // Must run before the pager setup, which receives this array.
        initFragment();

        // The second argument is null here; header styling comes only from the changeTabBar
        // callback.
        new ViewPagerFgmUtil(this).init(viewpager, fragments,
                null, new ViewPagerFgmUtil.TabBarCallBack() {
                    @Override
                    public void changeTabBar(int currentItem) {
                        setTitleLayout(currentItem);
                    }
                });
    }

    private void initFragment() {
        Fragment fragment1 = new LeagueMemberFgm();
        Bundle bundle1 = new Bundle();
        // The "type" argument is the only difference between the two pages: 1 here and 2 for the
        // second.
        bundle1.putInt("type", 1);
        fragment1.setArguments(bundle1);


        Fragment fragment2 = new LeagueMemberFgm();
        Bundle bundle2 = new Bundle();
        bundle2.putInt("type", 2);
        fragment2.setArguments(bundle2);

        fragments = new Fragment[]{fragment1, fragment2};
    }

    @OnClick({R.id.ll_one, R.id.ll_two})
    public void onViewClicked(View v) {
        // Only sets the page; header colours are not changed here but from changeTabBar.
        switch (v.getId()) {
            case R.id.ll_one:
                viewpager.setCurrentItem(0);
                break;
            case R.id.ll_two:
                viewpager.setCurrentItem(1);
                break;
        }
    }

    // Highlights the tab header matching the selected page
    private void setTitleLayout(int i) {
        // Any index other than 0 styles tab two as selected; for example, 1 makes tvTwo black with
        // vTwo shown, and tvOne grey with vOne gone.
        if (i == 0) {
            ColorUtil.setTextColor(tvOne, R.color.black);
            vOne.setVisibility(View.VISIBLE);

            ColorUtil.setTextColor(tvTwo, R.color.colorCCCCCC);
            vTwo.setVisibility(View.GONE);
        } else {
            ColorUtil.setTextColor(tvTwo, R.color.black);
            vTwo.setVisibility(View.VISIBLE);

            ColorUtil.setTextColor(tvOne, R.color.colorCCCCCC);
            vOne.setVisibility(View.GONE);
        }

    }

    @Override
    public void initNetLink() {

    }

    @Override
    protected int layoutResID() {
        return R.layout.activity_my_member;
    }


    @Override
    protected void initTitle() {
        // Adds a right-hand title text, tinted colorFD7883, alongside the main title.
        setTitle(true, getString(R.string.title_my_member),
                getString(R.string.title_right_income));
        ColorUtil.setTextColor(getRightTextView(), R.color.colorFD7883);
        // The click is set on the whole right layout, not just the text view, and opens
        // MyIncomeAct.
        getRightLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyIncomeAct.actionStart(getActivity());
            }
        });

    }

    public static void actionStart(Context context) {
        IntentUtil.intentToActivity(context, MyMemberAct.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the fields and the two tab click handlers.
        ButterKnife.bind(this);
    }

}
