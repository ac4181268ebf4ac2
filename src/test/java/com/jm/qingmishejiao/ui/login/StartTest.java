/*
 * Follows the launch path. After a delay, the splash screen starts the guide on the first run and
 * the advert page on later runs; the advert page goes to the main screen when a session is kept.
 * Each screen is opened on its own and only the activity it starts is checked. idleFor(1 s) moves
 * the splash's delay forward without real waiting.
 */
package com.jm.qingmishejiao.ui.login;

import android.app.Activity;
import android.os.Looper;

import com.jm.qingmishejiao.AppTest;
import com.jm.qingmishejiao.R;
import com.jm.qingmishejiao.ui.login.act.AdvertisingAct;
import com.jm.qingmishejiao.ui.login.act.GuidePagesAct;
import com.jm.qingmishejiao.ui.login.act.LoginAct;
import com.jm.qingmishejiao.ui.login.act.SplashAct;
import com.jm.qingmishejiao.ui.main.act.Main2Act;

import org.junit.Test;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class StartTest extends AppTest {

    @Test
    public void firstStartShowsTheGuideThenTheLogin() throws Exception {
        SplashAct splash = open(SplashAct.class);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(GuidePagesAct.class.getName(), started(splash));

        Activity guide = open(GuidePagesAct.class);
        // The skip is pressed only once the guide's pager has an adapter.
        waitFor(() -> ((android.support.v4.view.ViewPager) guide.findViewById(R.id.viewpager)).getAdapter() != null);
        click(guide, R.id.tv_jump_over);
        assertEquals(LoginAct.class.getName(), started(guide));

        // The guide is shown once; later starts go through the advert page.
        SplashAct again = open(SplashAct.class);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(AdvertisingAct.class.getName(), started(again));
    }

    @Test
    public void aKeptSessionStartsOnTheMainScreenWithItsTabs() throws Exception {
        signIn("13800000010", "小周");
        AdvertisingAct advert = open(AdvertisingAct.class);
        waitFor(() -> shadowOf(advert).peekNextStartedActivity() != null);
        assertEquals(Main2Act.class.getName(), started(advert));

        // With 首页 as page 0, the fourth tab, ll_four, selects page 4.
        Main2Act main = open(Main2Act.class);
        assertEquals("首页", text(main, R.id.tv_home));
        assertEquals("动态", text(main, R.id.tv_one));
        assertEquals("偶遇", text(main, R.id.tv_two));
        assertEquals("消息", text(main, R.id.tv_three));
        assertEquals("我的", text(main, R.id.tv_four));
        click(main, R.id.ll_four);
        assertEquals(4, ((android.support.v4.view.ViewPager) main.findViewById(R.id.viewPager)).getCurrentItem());
    }
}
