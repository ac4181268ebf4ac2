/*
 * Drives the blacklist, recent-visitor and visit-count screens against the test server. Each test
 * seeds state straight into BlackArea or VisitArea, then checks both what the screens show and
 * what the server holds afterwards. The tests sign in the account the screens should act as last,
 * and switch back to it with logIn when another account had to act first. visitRules skips the
 * screens and posts straight to the visit endpoints to pin down counting, merging and recency.
 */
package com.jm.qingmishejiao.contact;

import android.app.Activity;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.jm.qingmishejiao.R;
import com.jm.qingmishejiao.ui.main.act.Main2Act;
import com.jm.qingmishejiao.ui.main.fgm.MineFgm;
import com.jm.qingmishejiao.ui.main.fgm.home.RecommendFgm;
import com.jm.qingmishejiao.ui.mine.act.BlackListAct;
import com.jm.qingmishejiao.ui.mine.act.PersonalHomePageAct;
import com.jm.qingmishejiao.ui.mine.act.RecentVisitAct;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import backend.AccountArea;
import backend.BlackArea;
import backend.FollowArea;
import backend.VisitArea;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class BlackAndVisitTest extends ContactTestBase {

    @Test
    public void takeSomeoneOffMyBlacklist() throws Exception {
        AccountArea.Account xiaoming = signIn("13900000001", "小明");
        AccountArea.Account aming = signIn("13900000002", "阿明");
        // 我 signs in last, so the settings and blacklist screens below act as 我.
        AccountArea.Account me = signIn("13800000000", "我");
        BlackArea blacks = server.area(BlackArea.class);
        // Both entries are stored before the main screen opens, so the blacklist's first load
        // already shows them.
        blacks.add(me.id, xiaoming.id);
        blacks.add(me.id, aming.id);
        Main2Act main = open(Main2Act.class);
        // Settings is reached through the right-hand icon in the title bar of the mine tab.
        tap(tab(main, R.id.ll_four, MineFgm.class).getView().findViewById(R.id.iv_right_title));
        Activity settings = follow(main);
        click(settings, R.id.tv_black_list);
        BlackListAct list = (BlackListAct) follow(settings);
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        // By letter.
        waitFor(() -> column(rows, R.id.tv_name).equals(Arrays.asList("阿明", "小明")));
        // Row 0 is 阿明 by the letter order above, and each row's button reads "恢复".
        assertEquals("恢复", text(row(rows, 0), R.id.btn_confirm));

        // Row 1 is 小明. Restoring 小明 must drop only that row and only that server entry, which the
        // next three lines check.
        row(rows, 1).findViewById(R.id.btn_confirm).performClick();
        waitFor(() -> column(rows, R.id.tv_name).equals(Collections.singletonList("阿明")));
        assertFalse(blacks.isBlack(me.id, xiaoming.id));
        assertTrue(blacks.isBlack(me.id, aming.id));
    }

    /** The user opens the first recommended user's profile, as from the home tab. */
    private void visitFromHome() throws Exception {
        Main2Act main = open(Main2Act.class);
        RecyclerView list = fragment(main, RecommendFgm.class).getView().findViewById(R.id.rv_recommond);
        // Exactly one recommended row has to load before it can be tapped; the wait on the page
        // title below checks that this row is 我's.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        row(list, 0).performClick();
        PersonalHomePageAct page = (PersonalHomePageAct) follow(main);
        waitFor(() -> "我".equals(text(page, R.id.tv_name)));
    }

    @Test
    public void visitorsCountOnTheMineTabAndListInRecentVisitors() throws Exception {
        AccountArea.Account me = signIn("13800000000", "我");
        AccountArea.Account xiaoming = signIn("13900000001", "小明");
        // 小明 signed in last, so the profile view in visitFromHome is recorded as 小明 visiting 我.
        visitFromHome();

        logIn(me);
        Main2Act main = open(Main2Act.class);
        View mine = tab(main, R.id.ll_four, MineFgm.class).getView();
        // The count comes with the next poll, every 30 seconds.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        // The badge shows the unseen-visitor count: one visitor gives "1".
        waitFor(() -> "1".equals(text(mine, R.id.tv_visit_num)));

        tap(mine.findViewById(R.id.ll_recent_visit));
        // The badge hides as soon as the entry is tapped, before the visitor screen has loaded.
        assertEquals(View.GONE, mine.findViewById(R.id.tv_visit_num).getVisibility());
        RecentVisitAct visits = (RecentVisitAct) follow(main);
        RecyclerView recent = visits.findViewById(R.id.rv_recent_visit);
        RecyclerView all = visits.findViewById(R.id.rv_all);
        waitFor(() -> column(recent, R.id.tv_name).equals(Collections.singletonList("小明"))
                && column(all, R.id.tv_name).equals(Collections.singletonList("小明")));
        // "加关注" shows because 我 does not follow 小明 yet; after the tap it reads "取消关注" and
        // FollowArea records the follow.
        assertEquals("加关注", text(row(all, 0), R.id.tv_follow));

        // Following from the list.
        row(all, 0).findViewById(R.id.tv_follow).performClick();
        waitFor(() -> "取消关注".equals(text(row(all, 0), R.id.tv_follow)));
        assertTrue(server.area(FollowArea.class).follows(me.id, xiaoming.id));

        // Seen now: the next poll leaves the count at none.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        // The badge is already GONE, so waitFor could not tell a finished poll from an unfinished
        // one. A fixed sleep lets the poll's reply arrive, and idle() then runs what it posted.
        Thread.sleep(300);
        idle();
        assertEquals(View.GONE, mine.findViewById(R.id.tv_visit_num).getVisibility());
    }

    @Test
    public void visitRules() throws Exception {
        AccountArea.Account me = signIn("13800000000", "我");
        String mine = session(me);
        AccountArea.Account xiaoming = signIn("13900000001", "小明");
        AccountArea.Account aming = signIn("13900000002", "阿明");
        VisitArea visits = server.area(VisitArea.class);
        // Opening one's own page is no visit; a visitor who comes again is one row, and one who
        // came long ago is no longer recent.
        post("account/expand/getMainUserInfo", "sessionId", mine, "accountId", String.valueOf(me.id));
        visits.visit(aming.id, me.id);
        visits.visit(xiaoming.id, me.id);
        // Three visits by two visitors: 阿明 twice, 小明 once.
        visits.visit(aming.id, me.id);
        // Backdates one stored record; the lists below show this drops 小明 from the recent list
        // while 阿明 stays recent.
        visits.visits().get(0).time = "2000-01-01 00:00:00";
        // The count is 2, one per distinct visitor: the own-page view adds nothing and 阿明's second
        // visit adds nothing.
        assertEquals(2, post("tovisitor/logs/num", "sessionId", mine).getInt("data"));
        assertEquals(Collections.singletonList("阿明"), nicks(post("tovisitor/logs/lately", "sessionId", mine, "pageNumber", "1", "pageSize", "10")));
        assertEquals(Arrays.asList("阿明", "小明"), nicks(post("tovisitor/logs/latelyAll", "sessionId", mine, "pageNumber", "1", "pageSize", "10")));
        // After the lists were read the unseen count is back to 0.
        assertEquals(0, post("tovisitor/logs/num", "sessionId", mine).getInt("data"));
    }

    /**
     * Collects the "nick" of each item in data.list, in server order. The org.json getters throw
     * if data, list or a nick is missing, which fails the test.
     */
    private static List<String> nicks(JSONObject answer) throws Exception {
        List<String> nicks = new ArrayList<>();
        JSONArray list = answer.getJSONObject("data").getJSONArray("list");
        for (int i = 0; i < list.length(); i++) {
            nicks.add(list.getJSONObject(i).getString("nick"));
        }
        return nicks;
    }
}
