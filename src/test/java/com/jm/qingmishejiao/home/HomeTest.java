/*
 * Exercises the home tab: recommended and newest user lists, the banner link, keyword search and
 * the filter screen. accounts() registers numbered users and then signs in as 我, so registration
 * order decides which users are newest. Each test edits account fields straight on the backend
 * before opening Main2Act, then waits for the lists to load. The search and filter tests share
 * search(), which opens the search screen and fires a keyboard search.
 */
package com.jm.qingmishejiao.home;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.jm.qingmishejiao.AppTest;
import com.jm.qingmishejiao.R;
import com.jm.qingmishejiao.ui.main.act.Main2Act;
import com.jm.qingmishejiao.ui.main.fgm.home.NewestFgm;
import com.jm.qingmishejiao.ui.main.fgm.home.RecommendFgm;
import com.jm.qingmishejiao.ui.mine.act.FriendSreenAct;
import com.jm.qingmishejiao.ui.mine.act.FriendTypeSearchAct;
import com.jm.qingmishejiao.ui.mine.act.PersonalHomePageAct;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import backend.AccountArea;
import backend.AdvertArea;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class HomeTest extends AppTest {

    /**
     * Registers users 用户0.. in that order, then signs in as 我.
     */
    private AccountArea accounts(int others) throws Exception {
        // The format gives 13900000000 for i=0 up to 13900000010 for i=10.
        for (int i = 0; i < others; i++) {
            signIn(String.format("139000000%02d", i), "用户" + i);
        }
        // 我 signs in after the others exist, and is not among the listed users.
        signIn("13800000000", "我");
        return server.area(AccountArea.class);
    }

    @Test
    public void recommendedUsersComeMembersFirstPageByPageAndOpenTheirPage() throws Exception {
        AccountArea accounts = accounts(11);
        // Only 用户3 is a member, so it leads the list.
        accounts.byMobile("13900000003").isMember = 1;
        Main2Act main = open(Main2Act.class);
        View page = fragment(main, RecommendFgm.class).getView();
        RecyclerView list = page.findViewById(R.id.rv_recommond);
        waitFor(() -> count(list) == 10);
        assertEquals("用户3", rowText(list, 0, R.id.tv_nick));
        // After the member, users come newest first: page one is 3, 10, 9, 8, 7, 6, 5, 4, 2, 1,
        // ten rows.
        assertEquals("用户10", rowText(list, 1, R.id.tv_nick));

        ((SmartRefreshLayout) page.findViewById(R.id.smartRefresh_layout)).autoLoadmore();
        waitFor(() -> count(list) == 11);
        // The eleventh user, 用户0 (the oldest), arrives only with the second page.
        assertEquals("用户0", rowText(list, 10, R.id.tv_nick));

        row(list, 0).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(PersonalHomePageAct.class.getName(), intent.getComponent().getClassName());
        // The personal page receives the account id as a long "accountId" extra.
        assertEquals(accounts.byMobile("13900000003").id, intent.getExtras().getLong("accountId"));
    }

    @Test
    public void newestUsersComeNewestFirst() throws Exception {
        AccountArea accounts = accounts(3);
        // Membership does not reorder this list: 用户0 stays last despite it.
        accounts.byMobile("13900000000").isMember = 1;
        // A birth date lets the row's age be compared with the account's own age().
        accounts.byMobile("13900000002").birth = "2000-01-01";
        Main2Act main = open(Main2Act.class);
        click(main, R.id.tv_newest);
        RecyclerView list = fragment(main, NewestFgm.class).getView().findViewById(R.id.rv_newest);
        waitFor(() -> count(list) == 3);
        assertEquals("用户2", rowText(list, 0, R.id.tv_nick));
        assertEquals(accounts.byMobile("13900000002").age(), rowText(list, 0, R.id.tv_boy));
        assertEquals("用户0", rowText(list, 2, R.id.tv_nick));
    }

    @Test
    public void theHomeBannerOpensItsLink() throws Exception {
        // The image URL does not matter for the click; only the link is checked.
        server.area(AdvertArea.class).publish(1, "http://127.0.0.1/banner.png", "https://example.com/party");
        accounts(0);
        Main2Act main = open(Main2Act.class);
        ViewGroup banner = fragment(main, RecommendFgm.class).getView().findViewById(R.id.banner);
        // The banner's first child holds its pages, one per published advert.
        ViewGroup pages = (ViewGroup) banner.getChildAt(0);
        waitFor(() -> pages.getChildCount() == 1);
        pages.getChildAt(0).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        // The banner hands its link to a plain ACTION_VIEW intent.
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("https://example.com/party", intent.getDataString());
    }

    private FriendTypeSearchAct search(Main2Act main, String keyword) throws Exception {
        fragment(main, RecommendFgm.class).getView().findViewById(R.id.ll_search).performClick();
        FriendTypeSearchAct search = (FriendTypeSearchAct) openNext(main);
        EditText box = search.findViewById(R.id.edit_search);
        box.setText(keyword);
        // Sends the keyboard's search action, which is what starts the search.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        return search;
    }

    @Test
    public void searchUsersByKeyword() throws Exception {
        AccountArea accounts = accounts(3);
        accounts.byMobile("13900000001").nick = "小明";
        accounts.byMobile("13900000002").nick = "明月";
        Main2Act main = open(Main2Act.class);
        FriendTypeSearchAct search = search(main, "明");
        RecyclerView list = search.findViewById(R.id.recyclerView);
        waitFor(() -> count(list) == 2);
        // 明月 (用户2) comes before 小明 (用户1) because it was registered later.
        assertEquals("明月", rowText(list, 0, R.id.tv_nick));
        assertEquals("小明", rowText(list, 1, R.id.tv_nick));

        // Nobody matches: the empty picture shows instead of the list.
        EditText box = search.findViewById(R.id.edit_search);
        box.setText("不存在");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor(() -> search.findViewById(R.id.iv_null).getVisibility() == View.VISIBLE);
        // The list is hidden rather than left empty.
        assertEquals(View.GONE, list.getVisibility());
    }

    private static void pick(RecyclerView grid, int position) {
        row(grid, position).performClick();
    }

    private static void pickInPopup(int position) {
        PopupWindow popup = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        RecyclerView items = popup.getContentView().findViewById(R.id.recyclerView);
        // The tap goes to the row's btn_item, the view that listens, not the row itself.
        row(items, position).findViewById(R.id.btn_item).performClick();
    }

    @Test
    public void filterUsersBySexAgeAreasOccupationEducationStateAndConstellation() throws Exception {
        AccountArea accounts = accounts(3);
        for (int i = 0; i < 3; i++) {
            AccountArea.Account user = accounts.byMobile("1390000000" + i);
            user.sex = 1;
            // Twenty-five years and one day back gives age 25 on any run day, inside the 20 to 30
            // range set below.
            user.birth = java.time.LocalDate.now().minusYears(25).minusDays(1).toString();
            // All three share one hometown and work district, so the area filters do not separate
            // them.
            user.homeQuId = 110101;
            user.quId = 110101;
            user.occupationId = 3;
            user.educationId = 4;
            user.emotionalState = "单身";
            user.constellation = "天秤座";
        }
        // Each of these misses one condition.
        accounts.byMobile("13900000000").constellation = "白羊座";
        accounts.byMobile("13900000001").educationId = 2;
        Main2Act main = open(Main2Act.class);
        // An empty keyword lists all three users before filtering.
        FriendTypeSearchAct search = search(main, "");
        RecyclerView list = search.findViewById(R.id.recyclerView);
        waitFor(() -> count(list) == 3);

        click(search, R.id.ll_title_right);
        FriendSreenAct filter = (FriendSreenAct) openNext(search);
        pick(filter.findViewById(R.id.rv_sex), 2);                 // 女
        pick(filter.findViewById(R.id.rv_education), 5);           // 本科以上
        pick(filter.findViewById(R.id.rv_emotion), 1);             // 单身
        ((EditText) filter.findViewById(R.id.edit_min_age)).setText("20");
        ((EditText) filter.findViewById(R.id.edit_max_age)).setText("30");
        click(filter, R.id.cb_type);
        pickInPopup(3);                                            // 教育
        click(filter, R.id.cb_constellation);
        pickInPopup(7);                                            // 天秤座
        for (int id : new int[]{R.id.cb_hometown, R.id.cb_work_area}) {
            // The picker opens once the area data is read; it starts on 北京市-北京市-东城区.
            waitFor(() -> {
                click(filter, id);
                return ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing();
            });
            tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm));
        }
        assertEquals("北京市-北京市-东城区", text(filter, R.id.cb_work_area));
        click(filter, R.id.btn_confirm);

        // 用户0 fails on constellation and 用户1 on education, leaving only 用户2.
        waitFor(() -> count(list) == 1);
        assertEquals("用户2", rowText(list, 0, R.id.tv_nick));
    }
}
