/*
 * Requests the welcome images and fills images from each entry's "image" field. Success and error
 * both end in fillPages, which sets the pager adapter and builds one dot per page in llGuideIndex.
 * The page listener then keeps the dot of the shown page highlighted. The adapter marks only the
 * last page as the one with the enter button, and any bound tap calls enter.
 */
package com.jm.qingmishejiao.ui.login.act;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.jm.core.common.tools.base.SharedPreferencesTool;
import com.jm.qingmishejiao.R;
import com.jm.qingmishejiao.base.MyTitleBarActivity;
import com.jm.qingmishejiao.http.HttpCenter;
import com.jm.qingmishejiao.listener.LoadingErrorResultListener;
import com.jm.qingmishejiao.ui.main.fgm.GuideFgm;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The guide pages of the first start: one page per welcome image the server gives (the logo
 * alone when it gives none), a dot per page, skip at any time; the last page holds the button
 * that enters the app.
 */
public class GuidePagesAct extends MyTitleBarActivity {

    /**
     * advert/myActivity type of the welcome pages.
     */
    private static final int WELCOME_TYPE = 2;

    ViewPager adViewPager;
    TextView tvJumpOver;
    TextView tvExperience;
    LinearLayout llGuideIndex;

    /**
     * Filled once by the response, then read by the adapter on demand, so its size is the page
     * count and its entries are the page images.
     */
    private final List<String> images = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected int layoutResID() {
        return R.layout.activity_guide_pages;
    }

    @Override
    protected void initTitle() {
        hideTitleBar();
    }

    @Override
    public void initViewAndUtil() {
        adViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showIndex(position);
            }
        });
    }

    @Override
    public void initNetLink() {
        HttpCenter.getInstance(this).getUserHttpTool().httpGetWelcomeView(WELCOME_TYPE, new LoadingErrorResultListener(this) {
            @Override
            public void normal(int id, JSONObject json, Object[] options) {
                JSONArray data = json.optJSONArray("data");
                // Stops at once when "data" is missing; otherwise each entry adds its "image"
                // string in server order.
                for (int i = 0; data != null && i < data.length(); i++) {
                    images.add(data.optJSONObject(i).optString("image"));
                }
                fillPages();
            }

            @Override
            public void error(int id, JSONObject json, Object[] options) {
                fillPages();
            }
        });
    }

    private void fillPages() {
        // With no images, one null entry gives the pager a single page, which is also the last
        // page and so carries the enter button.
        if (images.isEmpty()) {
            images.add(null);
        }
        adViewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // Only the final position gets true; with 3 images, pages 0 and 1 get false and
                // page 2 gets true.
                return GuideFgm.newInstance(images.get(position), position == images.size() - 1);
            }

            @Override
            public int getCount() {
                return images.size();
            }
        });
        // Clears old dots so the count always matches the pages just set.
        llGuideIndex.removeAllViews();
        for (int i = 0; i < images.size(); i++) {
            ImageView dot = new ImageView(this);
            // Padding is in pixels: 6 on the left and 6 on the right of each dot.
            dot.setPadding(6, 0, 6, 0);
            llGuideIndex.addView(dot);
        }
        // Highlights the first dot by hand, since setting the adapter does not report page 0
        // through onPageSelected.
        showIndex(0);
    }

    private void showIndex(int position) {
        // Walks every dot; only the one at position gets the selected image, so the previous
        // highlight is cleared in the same pass.
        for (int i = 0; i < llGuideIndex.getChildCount(); i++) {
            ((ImageView) llGuideIndex.getChildAt(i)).setImageResource(i == position ? R.drawable.slxq_sel : R.drawable.slxq_unsel);
        }
    }

    /**
     * Skip and the last page's button both end the guide the same way.
     */
    public void onViewClicked(View view) {
        enter();
    }

    /**
     * Ends the guide for good and goes on into the app.
     */
    public void enter() {
        // Saves "guided" as true in the "start" preferences, the same file AdvertisingAct caches
        // its advert in, before leaving.
        new SharedPreferencesTool(this, "start").setParam("guided", true);
        SplashAct.enterApp(this);
    }
}
