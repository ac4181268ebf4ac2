package com.jm.core.common.tools.viewpager;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;

import com.jm.core.common.widget.adapter.viewpageradapter.BaseFragmentPagerAdapter;

import java.util.ArrayList;

/**
 * Fills a ViewPager with fragments (inside a fragment: its child fragments; in an activity: the
 * activity's) and reports page changes to the tab bar.
 */
public class ViewPagerFgmUtil {

    private final FragmentManager fragmentManager;
    private final android.content.Context context;

    public ViewPagerFgmUtil(Fragment fragment) {
        this.fragmentManager = fragment.getChildFragmentManager();
        this.context = fragment.getContext();
    }

    public ViewPagerFgmUtil(FragmentActivity activity) {
        this.fragmentManager = activity.getSupportFragmentManager();
        this.context = activity;
    }

    /**
     * Pages made from fragment classes (each created with its no-arg constructor).
     */
    public void init(ViewPager viewPager, Class[] fragmentClasses, String[] titles, TabBarCallBack callBack) {
        Fragment[] fragments = new Fragment[fragmentClasses.length];
        for (int i = 0; i < fragmentClasses.length; i++) {
            fragments[i] = Fragment.instantiate(context, fragmentClasses[i].getName());
        }
        init(viewPager, fragments, titles, callBack);
    }

    /**
     * Pages from the given fragments, titled by titles when given. callBack hears the page index
     * after every page change, swipes included.
     */
    public void init(ViewPager viewPager, Fragment[] fragments, String[] titles, final TabBarCallBack callBack) {
        ArrayList<Fragment> list = new ArrayList<>();
        for (Fragment fragment : fragments) {
            list.add(fragment);
        }
        viewPager.setOffscreenPageLimit(Math.max(1, list.size() - 1));
        viewPager.setAdapter(new BaseFragmentPagerAdapter(fragmentManager, list, titles));
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (callBack != null) {
                    callBack.changeTabBar(position);
                }
            }
        });
    }

    public interface TabBarCallBack {
        void changeTabBar(int position);
    }
}
