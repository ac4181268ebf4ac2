/*
 * Shows five fragments in a ViewPager above a bottom row of five tabs. Index i means the same tab
 * in the fragments array, both icon arrays and the icons and names view arrays, with 0 being home.
 * A tab tap calls select, which jumps the pager without animation and repaints the row. A swipe
 * repaints the row through the page listener. icons and names must be filled before showTab runs.
 */
package com.jm.qingmishejiao.ui.main.act;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.jm.core.common.tools.base.ColorUtil;
import com.jm.qingmishejiao.R;
import com.jm.qingmishejiao.base.MyTitleBarActivity;
import com.jm.qingmishejiao.ui.main.fgm.DynamicFgm;
import com.jm.qingmishejiao.ui.main.fgm.HomeFgm;
import com.jm.qingmishejiao.ui.main.fgm.MeetFgm;
import com.jm.qingmishejiao.ui.main.fgm.MessageFgm;
import com.jm.qingmishejiao.ui.main.fgm.MineFgm;

/**
 * The main screen: a page per main fragment and the bottom tab row. The home tab leads, then the
 * four tabs with an unread badge each: dynamics, meets, messages and mine.
 */
public class Main2Act extends MyTitleBarActivity {

    ViewPager viewPager;
    ImageView ivOne;
    TextView tvOne;
    ImageView ivTwo;
    TextView tvTwo;
    ImageView ivThree;
    TextView tvThree;
    ImageView ivFour;
    TextView tvFour;
    TextView tvUnreadNumOne;
    TextView tvUnreadNumTwo;
    TextView tvUnreadNumThree;
    TextView tvUnreadNumFour;

    /**
     * The order sets the pager positions. It must stay aligned with the icon arrays and with the
     * icons and names arrays.
     */
    private final Class[] fragments = {HomeFgm.class, DynamicFgm.class, MeetFgm.class, MessageFgm.class, MineFgm.class};
    private final int[] iconsNormal = {R.drawable.tab_home_icon_nor, R.drawable.tab_dyna_icon_nor,
            R.drawable.tab_meet_icon_nor, R.drawable.tab_mass_icon_nor, R.drawable.tab_mine_icon_nor};
    private final int[] iconsSelected = {R.drawable.tab_home_icon_pre, R.drawable.tab_dyna_icon_pre,
            R.drawable.tab_meet_icon_pre, R.drawable.tab_mass_icon_pre, R.drawable.tab_mine_icon_pre};
    private ImageView[] icons;
    private TextView[] names;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected int layoutResID() {
        return R.layout.activity_main2;
    }

    @Override
    protected void initTitle() {
        hideTitleBar();
    }

    @Override
    public void initViewAndUtil() {
        // The home views are looked up by id and the other four come from the fields. Together
        // they give index 0 to 4 in fragment order.
        icons = new ImageView[]{(ImageView) findViewById(R.id.iv_home), ivOne, ivTwo, ivThree, ivFour};
        names = new TextView[]{(TextView) findViewById(R.id.tv_home), tvOne, tvTwo, tvThree, tvFour};
        findViewById(R.id.ll_home).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                select(0);
            }
        });
        // A limit of length - 1, which is 4, keeps all five fragments alive, so switching tabs
        // never recreates a page.
        viewPager.setOffscreenPageLimit(fragments.length - 1);
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // Fragment.instantiate creates the page by class name through reflection, so each
                // fragment class needs a public no-argument constructor.
                return Fragment.instantiate(getActivity(), fragments[position].getName());
            }

            @Override
            public int getCount() {
                return fragments.length;
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showTab(position);
            }
        });
        // onPageSelected fires only when the page changes, so the first page is painted explicitly
        // here.
        showTab(0);
    }

    @Override
    public void initNetLink() {
    }

    /**
     * Maps ll_one to ll_four to pages 1 to 4. Any other id does nothing, and home is handled by
     * its own listener.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_one:
                select(1);
                break;
            case R.id.ll_two:
                select(2);
                break;
            case R.id.ll_three:
                select(3);
                break;
            case R.id.ll_four:
                select(4);
                break;
        }
    }

    private void select(int page) {
        // false jumps without a smooth scroll. If the page changes, onPageSelected also calls
        // showTab, and painting twice is harmless.
        viewPager.setCurrentItem(page, false);
        // Repaints even when the page did not change, because then onPageSelected does not fire.
        showTab(page);
    }

    private void showTab(int page) {
        for (int i = 0; i < icons.length; i++) {
            // For example, with page 2 only index 2 gets its selected icon and pink text, and
            // indices 0, 1, 3 and 4 revert to normal icons and grey text.
            icons[i].setImageResource(i == page ? iconsSelected[i] : iconsNormal[i]);
            ColorUtil.setTextColor(names[i], i == page ? R.color.colorFD7883 : R.color.color999999);
        }
    }
}
