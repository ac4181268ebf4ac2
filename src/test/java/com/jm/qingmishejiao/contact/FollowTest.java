/*
 * Tests following, fans and mutual friends on two sets of screens: the mine-tab activities in
 * ui.mine and their ui.common counterparts. A last test posts to the focus endpoints directly to
 * check paging and search. Relations are seeded through FollowArea, and each change made on screen
 * is checked again in FollowArea. mineTab signs 我 in last and opens the mine tab; open(View, ...)
 * taps one of its entries and casts the activity that tap started.
 */
package com.jm.qingmishejiao.contact;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.jm.qingmishejiao.R;
import com.jm.qingmishejiao.ui.main.act.Main2Act;
import com.jm.qingmishejiao.ui.main.fgm.MineFgm;
import com.jm.qingmishejiao.ui.mine.act.MyFansAct;
import com.jm.qingmishejiao.ui.mine.act.MyFollowAct;
import com.jm.qingmishejiao.ui.mine.act.MyFriendAct;
import com.jm.qingmishejiao.ui.mine.act.PersonalHomePageAct;

import org.junit.Test;

import java.util.Arrays;
import java.util.Collections;

import backend.AccountArea;
import backend.FollowArea;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class FollowTest extends ContactTestBase {

    /**
     * These three are set by mineTab, or by tests that sign in without it, before any use.
     */
    private AccountArea.Account me;
    private AccountArea.Account xiaoming;
    private AccountArea.Account aming;

    private FollowArea follows() {
        return server.area(FollowArea.class);
    }

    /** 小明 and 阿明 register, then 我 signs in and opens the mine tab. */
    private View mineTab() throws Exception {
        xiaoming = signIn("13900000001", "小明");
        // Gives 小明 a city so that the fans row's tv_city can be checked.
        xiaoming.shi = "上海市";
        aming = signIn("13900000002", "阿明");
        me = signIn("13800000000", "我");
        Main2Act main = open(Main2Act.class);
        return tab(main, R.id.ll_four, MineFgm.class).getView();
    }

    /**
     * Taps an entry on the mine tab's view and follows the activity started from the view's
     * context. The cast to type throws if a different screen opened.
     */
    private <T> T open(View mine, int entry, Class<T> type) throws Exception {
        tap(mine.findViewById(entry));
        return type.cast(follow((android.app.Activity) mine.getContext()));
    }

    @Test
    public void followBackAFanFromMyFans() throws Exception {
        View mine = mineTab();
        // 小明 follows 我, so 小明 is 我's fan and not yet a friend.
        follows().follow(xiaoming.id, me.id);
        MyFansAct fans = open(mine, R.id.rl_fans, MyFansAct.class);
        RecyclerView list = fans.findViewById(R.id.rv_fans);
        waitFor(() -> column(list, R.id.tv_name).equals(Collections.singletonList("小明")));
        assertEquals("上海市", text(row(list, 0), R.id.tv_city));
        assertEquals("添加关注", text(row(list, 0), R.id.btn_follow));

        row(list, 0).findViewById(R.id.btn_follow).performClick();
        waitFor(() -> column(list, R.id.btn_follow).equals(Collections.singletonList("取消关注")));
        // Following back makes the follow mutual, which FollowArea reports as friends.
        assertTrue(follows().friends(me.id, xiaoming.id));
        // The mine tab counts again: one follow, one fan, one friend.
        waitFor(() -> "1".equals(text(mine, R.id.tv_friend_num)) && "1".equals(text(mine, R.id.tv_follow_num))
                && "1".equals(text(mine, R.id.tv_fans_num)));

        // Tapping the row itself rather than its button opens 小明's profile, with the account id
        // passed as the "accountId" extra.
        row(list, 0).performClick();
        Intent page = shadowOf(fans).getNextStartedActivity();
        assertEquals(PersonalHomePageAct.class.getName(), page.getComponent().getClassName());
        assertEquals(xiaoming.id, page.getLongExtra("accountId", 0));
    }

    @Test
    public void unfollowFromMyFollowsAfterConfirming() throws Exception {
        View mine = mineTab();
        follows().follow(me.id, xiaoming.id);
        follows().follow(me.id, aming.id);
        MyFollowAct followed = open(mine, R.id.rl_follow, MyFollowAct.class);
        RecyclerView list = followed.findViewById(R.id.rv_follow);
        // Newest first.
        waitFor(() -> column(list, R.id.tv_name).equals(Arrays.asList("阿明", "小明"))
                && "共2人".equals(text(followed, R.id.tv_num)));

        // Row 0 is 阿明, followed last. Unfollowing needs the confirm dialog's "确定", and only 阿明's
        // row and follow go.
        tap(row(list, 0).findViewById(R.id.btn_follow));
        tapInDialog("确定");
        waitFor(() -> column(list, R.id.tv_name).equals(Collections.singletonList("小明"))
                && "共1人".equals(text(followed, R.id.tv_num)));
        assertFalse(follows().follows(me.id, aming.id));
        assertTrue(follows().follows(me.id, xiaoming.id));
    }

    @Test
    public void myFriendsAreTheMutualFollowsByLetter() throws Exception {
        AccountArea.Account fan = signIn("13900000003", "粉丝");
        View mine = mineTab();
        for (AccountArea.Account friend : new AccountArea.Account[]{xiaoming, aming}) {
            befriend(me, friend);
        }
        // A one-way fan is not a friend, so the friend list holds 2 people and not 3.
        follows().follow(fan.id, me.id);
        MyFriendAct friends = open(mine, R.id.rl_firend, MyFriendAct.class);
        RecyclerView list = friends.findViewById(R.id.rv_friend);
        waitFor(() -> column(list, R.id.tv_name).equals(Arrays.asList("阿明", "小明")));
        assertEquals("共2人", text(friends, R.id.tv_num));

        // By letter order row 1 is 小明, whose id the profile intent must carry.
        row(list, 1).performClick();
        Intent page = shadowOf(friends).getNextStartedActivity();
        assertEquals(xiaoming.id, page.getLongExtra("accountId", 0));
    }

    @Test
    public void theCircleOfFriendsFansAndFollowLists() throws Exception {
        // Same accounts as mineTab, but the ui.common screens are opened directly with no main
        // screen.
        xiaoming = signIn("13900000001", "小明");
        aming = signIn("13900000002", "阿明");
        me = signIn("13800000000", "我");
        follows().follow(xiaoming.id, me.id);
        follows().follow(me.id, aming.id);

        com.jm.qingmishejiao.ui.common.act.MyFansAct fans = open(com.jm.qingmishejiao.ui.common.act.MyFansAct.class);
        RecyclerView fanList = fans.findViewById(R.id.recyclerView_content);
        waitFor(() -> column(fanList, R.id.tv_name).equals(Collections.singletonList("小明")));
        // A fan whom 我 does not follow back shows "关注了你" and the button "+关注".
        assertEquals("关注了你", text(row(fanList, 0), R.id.tv_content));
        assertEquals("+关注", text(row(fanList, 0), R.id.btn_follow));
        row(fanList, 0).findViewById(R.id.btn_follow).performClick();
        waitFor(() -> "相互关注".equals(text(row(fanList, 0), R.id.btn_follow)));
        assertTrue(follows().friends(me.id, xiaoming.id));

        com.jm.qingmishejiao.ui.common.act.MyFollowAct followed = open(com.jm.qingmishejiao.ui.common.act.MyFollowAct.class);
        RecyclerView followList = followed.findViewById(R.id.recyclerView_content);
        // Newest first.
        waitFor(() -> column(followList, R.id.tv_name).equals(Arrays.asList("小明", "阿明")));
        // 小明, now followed back, reads "相互关注"; 阿明, followed one way, reads "已关注". 小明 is first
        // because that follow came later.
        assertEquals(Arrays.asList("相互关注", "已关注"), column(followList, R.id.btn_follow));
        // Row 1 is 阿明; the unfollow again asks for "确定" first.
        tap(row(followList, 1).findViewById(R.id.btn_follow));
        tapInDialog("确定");
        waitFor(() -> column(followList, R.id.tv_name).equals(Collections.singletonList("小明")));
        assertFalse(follows().follows(me.id, aming.id));
    }

    @Test
    public void theFollowListsPageAndSearch() throws Exception {
        me = signIn("13800000000", "我");
        String mine = session(me);
        for (int i = 1; i <= 12; i++) {
            // Phones run from 13900000011 to 13900000022 and nicknames from 粉丝1 to 粉丝12, each one
            // following 我.
            AccountArea.Account fan = signIn("139000000" + (10 + i), "粉丝" + i);
            follows().follow(fan.id, me.id);
        }
        // Twelve fans with a page size of 10 give a full first page.
        assertEquals(10, post("focus/listFocusMe", "sessionId", mine, "pageNumber", "1", "pageSize", "10")
                .getJSONObject("data").getJSONArray("list").length());
        // Newest first, page 1 holds 粉丝12 down to 粉丝3, so page 2 begins with 粉丝2.
        assertEquals("粉丝2", post("focus/listFocusMe", "sessionId", mine, "pageNumber", "2", "pageSize", "10")
                .getJSONObject("data").getJSONArray("list").getJSONObject(0).getString("nick"));
        // The keyword 粉丝1 matches 粉丝1, 粉丝10, 粉丝11 and 粉丝12, which makes 4.
        assertEquals(4, post("focus/listFocusMe", "sessionId", mine, "keyword", "粉丝1", "pageNumber", "1", "pageSize", "10")
                .getJSONObject("data").getJSONArray("list").length());
        // focusMe counts every fan, not one page.
        assertEquals(12, post("focus/sumFocus", "sessionId", mine).getJSONObject("data").getInt("focusMe"));
    }
}
