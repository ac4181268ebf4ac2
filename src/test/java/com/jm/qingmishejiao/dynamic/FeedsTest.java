/*
 * Checks the three feeds of the dynamic tab against one seeded server: two strangers post with
 * places far apart, one likes the other's post, and the app user follows one of them. The hot,
 * followed and nearby fragments of Main2Act are each read through their own RecyclerView and
 * compared by post text; hotFeed must run first because it taps the dynamic tab that creates them.
 */
package com.jm.qingmishejiao.dynamic;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;

import com.jm.qingmishejiao.R;
import com.jm.qingmishejiao.ui.dynamic.fgm.FollowFgm;
import com.jm.qingmishejiao.ui.dynamic.fgm.NeardyFgm;
import com.jm.qingmishejiao.ui.main.act.Main2Act;

import org.junit.Test;

import backend.AccountArea;
import backend.TopicArea;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;

public class FeedsTest extends DynamicTestBase {

    @Test
    public void theDynamicTabShowsTheHotFollowedAndNearbyFeeds() throws Exception {
        signIn("13800000101", "小明");
        String bob = otherUser("13800000102", "阿波");
        String carol = otherUser("13800000103", "卡罗");
        // Longitude comes before latitude, as publish sends place[0] and place[1].
        publish(bob, "故宫走走", 0, new double[]{116.40, 39.91});
        TopicArea.Topic bund = publish(carol, "外滩夜景", 0, new double[]{121.47, 31.23});
        // One like puts the second post ahead of the first in the hot feed.
        post("topic/zan", "sessionId", bob, "topicId", String.valueOf(bund.id));
        AccountArea.Account bobAccount = server.area(AccountArea.class).byMobile("13800000102");
        // The app user follows only the first poster, so the followed feed should hold one post.
        post("focus/addOne", "sessionId", mySession(), "byUserId", String.valueOf(bobAccount.id));

        Main2Act main = open(Main2Act.class);
        // 热门: the liked post leads.
        RecyclerView hot = hotFeed(main, 2);
        // The dynamic tab opens on page 1 of its pager, the hot feed.
        assertEquals(1, ((ViewPager) main.findViewById(R.id.viewPager)).getCurrentItem());
        assertEquals(asList("外滩夜景", "故宫走走"), column(hot, R.id.tv_content));
        assertEquals(asList("卡罗", "阿波"), column(hot, R.id.tv_nick));

        // 关注: only the followed user's post.
        RecyclerView follow = fragment(main, FollowFgm.class).getView().findViewById(R.id.recyclerView);
        waitFor(() -> follow.getAdapter().getItemCount() == 1);
        assertEquals(asList("故宫走走"), column(follow, R.id.tv_content));

        // 附近: nearest first, with its place and distance.
        RecyclerView nearby = fragment(main, NeardyFgm.class).getView().findViewById(R.id.rv_neardy);
        waitFor(() -> nearby.getAdapter().getItemCount() == 2);
        // Both posts carry a place, so both appear in the nearby feed.
        assertEquals(asList("故宫走走", "外滩夜景"), column(nearby, R.id.tv_content));
    }
}
