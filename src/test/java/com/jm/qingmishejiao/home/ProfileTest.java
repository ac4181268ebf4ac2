/*
 * Robolectric tests that drive another user's profile page end to end: a viewer signs in after
 * her, taps her in the home tab's recommend list, then checks the page, its tabs and the More
 * screen's remark, blacklist, report and share actions. The two openHerPage helpers set the shared
 * fields other and me, which later asserts read, so a test must open the page before using them.
 * Each action goes through the UI, and its result is checked both on screen and in the server's
 * areas. The last test skips the profile page and feeds codes straight to the QR scanner.
 */
package com.jm.qingmishejiao.home;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.jm.qingmishejiao.AppTest;
import com.jm.qingmishejiao.R;
import com.jm.qingmishejiao.bean.MainUserInfoBean;
import com.jm.qingmishejiao.ui.common.act.FriendInfoAct;
import com.jm.qingmishejiao.ui.common.act.UserInfoAct;
import com.jm.qingmishejiao.ui.contact.act.AlterRemarkAct;
import com.jm.qingmishejiao.ui.main.act.Main2Act;
import com.jm.qingmishejiao.ui.main.fgm.home.RecommendFgm;
import com.jm.qingmishejiao.ui.main.fgm.personpage.BaseInformationFgm;
import com.jm.qingmishejiao.ui.main.fgm.personpage.EvaluateFgm;
import com.jm.qingmishejiao.ui.main.fgm.personpage.GroupFgm;
import com.jm.qingmishejiao.ui.mine.act.MoreAct;
import com.jm.qingmishejiao.ui.mine.act.PersonalHomePageAct;
import com.jm.qingmishejiao.ui.mine.act.ReportAct;
import com.jm.qingmishejiao.ui.mine.act.ReportAct2;
import com.jm.qingmishejiao.ui.mine.act.ScanQRcodeAct;
import com.jm.qingmishejiao.ui.share.act.RecommendFriendAct;

import org.junit.Test;

import backend.AccountArea;
import backend.BlackArea;
import backend.FollowArea;
import backend.HomeArea;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ProfileTest extends AppTest {

    /**
     * Set by the openHerPage helpers; the profile owner whose id the server-side asserts compare
     * against.
     */
    private AccountArea.Account other;
    /**
     * The viewing account, signed in second so that its session is the active one, as the
     * evaluation author's name 我 later shows.
     */
    private AccountArea.Account me;

    /**
     * 小红 registers, then 我 signs in, finds her on the home tab and opens her page.
     */
    private PersonalHomePageAct openHerPage() throws Exception {
        other = signIn("13900000001", "小红");
        return openHerPage(other);
    }

    private PersonalHomePageAct openHerPage(AccountArea.Account her) throws Exception {
        other = her;
        // Signing in after her makes this the active account; the recommend list then holds only
        // her, which the count of one below relies on.
        me = signIn("13800000000", "我");
        Main2Act main = open(Main2Act.class);
        RecyclerView list = fragment(main, RecommendFgm.class).getView().findViewById(R.id.rv_recommond);
        waitFor(() -> count(list) == 1);
        row(list, 0).performClick();
        PersonalHomePageAct page = (PersonalHomePageAct) openNext(main);
        // The wait is pinned to the name 小红, so any account passed in must carry that nickname or
        // this wait cannot finish.
        waitFor(() -> "小红".equals(text(page, R.id.tv_name)));
        return page;
    }

    private MoreAct openMore(PersonalHomePageAct page) throws Exception {
        // The toolbar's right button opens the More screen for the shown user.
        click(page, R.id.toolbar_right);
        return (MoreAct) openNext(page);
    }

    @Test
    public void theProfilePageShowsTheUsersInformation() throws Exception {
        AccountArea.Account her = signIn("13900000001", "小红");
        // These fields are set on her server account before the viewer opens the page, so the page
        // and its info tab load them.
        her.constellation = "天秤座";
        her.height = 165;
        her.homeSheng = "北京市";
        her.homeShi = "北京市";
        her.homeQu = "东城区";
        her.shi = "上海市";
        her.occupationId = 3;
        // Text and id are kept in step through HomeArea.occupation; for id 3 the info tab is
        // expected to show 教育.
        her.occupation = HomeArea.occupation(3);
        her.soliloquy = "你好";
        PersonalHomePageAct page = openHerPage(her);
        assertEquals("上海市", text(page, R.id.tv_city));
        assertEquals("你好", text(page, R.id.tv_content));
        View info = fragment(page, BaseInformationFgm.class).getView();
        // The info tab fills in after its own load, so the wait must come before the asserts that
        // read it.
        waitFor(() -> "天秤座".equals(text(info, R.id.tv_constellation)));
        assertEquals(String.valueOf(her.id), text(info, R.id.tv_id));
        // The register time shows only the first 10 characters of createTime.
        assertEquals(her.createTime.substring(0, 10), text(info, R.id.tv_register_time));
        assertEquals("165cm", text(info, R.id.tv_height));
        // Hometown joins province, city and district with hyphens, in that order.
        assertEquals("北京市-北京市-东城区", text(info, R.id.tv_hometown));
        assertEquals("教育", text(info, R.id.tv_occoupation));
    }

    @Test
    public void followAndUnfollowFromTheProfilePage() throws Exception {
        PersonalHomePageAct page = openHerPage();
        FollowArea follows = server.area(FollowArea.class);
        ToggleButton follow = page.findViewById(R.id.tv_follow);
        // The first tap follows and the second unfollows; the toggle's checked state and
        // FollowArea must change together each time.
        click(page, R.id.tv_follow);
        waitForShownToast("关注成功");
        assertTrue(follow.isChecked());
        assertTrue(follows.follows(me.id, other.id));

        click(page, R.id.tv_follow);
        waitForShownToast("已取消关注");
        assertFalse(follow.isChecked());
        assertFalse(follows.follows(me.id, other.id));
    }

    @Test
    public void herGroupsAndEvaluationsAreEachListedOnceWhenPulledAgain() throws Exception {
        AccountArea.Account her = signIn("13900000001", "小红");
        her.isTeam = 1;
        post("group/create", "sessionId", session(her), "name", "爬山群", "ids", "");
        PersonalHomePageAct page = openHerPage(her);
        // Tabs are picked by position: row 4 is the groups tab and row 3 the evaluations tab, as
        // the fragments read after each click show.
        RecyclerView tabs = page.findViewById(R.id.rv_title);

        // Her groups come whole: a pull shows them again, not twice.
        row(tabs, 4).performClick();
        View groups = fragment(page, GroupFgm.class).getView();
        RecyclerView groupList = groups.findViewById(R.id.rv_group);
        waitFor(() -> count(groupList) == 1);
        // Created after the first load, so only a fresh pull can show it.
        post("group/create", "sessionId", session(her), "name", "读书群", "ids", "");
        // A refresh (true) must replace the rows: 1 already shown plus 2 fetched would give 3 if
        // they were appended.
        pull(groups.findViewById(R.id.smartRefresh_layout), true);
        assertEquals(2, count(groupList));

        // So do her evaluations: ten are not a page with more behind it.
        for (int i = 0; i < 10; i++) {
            // Ten evaluations of her, each written with the viewer's session.
            post("estimate/saveEstimate", "sessionId", mySession(), "byAccountId", String.valueOf(her.id), "content", "靠谱" + i);
        }
        row(tabs, 3).performClick();
        View evaluations = fragment(page, EvaluateFgm.class).getView();
        RecyclerView evaluationList = evaluations.findViewById(R.id.rv_evaluate);
        pull(evaluations.findViewById(R.id.smartRefresh_layout), true);
        assertEquals(10, count(evaluationList));
        // A load-more pull (false) after a refresh of all 10 must add nothing, so the count stays
        // 10 rather than 20.
        pull(evaluations.findViewById(R.id.smartRefresh_layout), false);
        assertEquals(10, count(evaluationList));
    }

    @Test
    public void evaluateTheUserAndSeeTheEvaluations() throws Exception {
        PersonalHomePageAct page = openHerPage();
        RecyclerView tabs = page.findViewById(R.id.rv_title);
        row(tabs, 3).performClick();
        // On the evaluations tab the comment bar takes the place of the chat bar.
        assertEquals(View.VISIBLE, page.findViewById(R.id.ll_comment).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.ll_chat).getVisibility());
        EditText box = page.findViewById(R.id.edit_comment);

        // Sending from an empty box is refused with a prompt.
        box.onEditorAction(EditorInfo.IME_ACTION_SEND);
        waitForShownToast("请输入评价内容");

        box.setText("很靠谱");
        box.onEditorAction(EditorInfo.IME_ACTION_SEND);
        RecyclerView list = fragment(page, EvaluateFgm.class).getView().findViewById(R.id.rv_evaluate);
        waitFor(() -> count(list) == 1);
        // The new row shows the text with the viewer as author, the box is emptied, and the server
        // stores her id as the evaluated account.
        assertEquals("很靠谱", rowText(list, 0, R.id.tv_content));
        assertEquals("我", rowText(list, 0, R.id.tv_name));
        assertEquals("", box.getText().toString());
        assertEquals(other.id, server.area(HomeArea.class).estimates().get(0).byAccountId);

        // The author's head opens their own page, which offers neither follow nor evaluation.
        row(list, 0).findViewById(R.id.iv_head).performClick();
        PersonalHomePageAct mine = (PersonalHomePageAct) openNext(page);
        assertEquals(View.GONE, mine.findViewById(R.id.toolbar_right).getVisibility());
        assertEquals(View.GONE, mine.findViewById(R.id.ll_chat).getVisibility());
        assertEquals(View.GONE, mine.findViewById(R.id.ll_comment).getVisibility());
    }

    @Test
    public void setARemarkNameFromMore() throws Exception {
        PersonalHomePageAct page = openHerPage();
        MoreAct more = openMore(page);
        click(more, R.id.tv_setting_remark);
        // The remark editor starts from her current nickname.
        AlterRemarkAct remark = (AlterRemarkAct) openNext(more);
        assertEquals("小红", text(remark, R.id.edit_nick_name));
        // Confirming the unchanged name only shows a notice and closes the editor.
        remark.getRightLayout().performClick();
        waitForShownToast("备注未更改");
        assertTrue(remark.isFinishing());

        click(more, R.id.tv_setting_remark);
        AlterRemarkAct again = (AlterRemarkAct) openNext(more);
        ((EditText) again.findViewById(R.id.edit_nick_name)).setText("老同学");
        // A changed name is saved to FollowArea and written back into the profile page's name
        // field.
        again.getRightLayout().performClick();
        waitFor(again::isFinishing);
        assertEquals("老同学", server.area(FollowArea.class).remark(me.id, other.id));
        assertEquals("老同学", text(page, R.id.tv_name));
    }

    @Test
    public void blacklistToggleFromMore() throws Exception {
        PersonalHomePageAct page = openHerPage();
        BlackArea blacks = server.area(BlackArea.class);
        MoreAct more = openMore(page);
        TextView black = more.findViewById(R.id.tv_black_list);
        // The switch icon is the right-hand compound drawable (index 2) and is set only once the
        // state has loaded, so the test waits for it before tapping.
        waitFor(() -> black.getCompoundDrawables()[2] != null);
        click(more, R.id.tv_black_list);
        waitForShownToast("已加入黑名单");
        assertTrue(blacks.isBlack(me.id, other.id));

        // Opened again, the switch shows the kept state, and a tap takes her off the list.
        MoreAct second = openMore(page);
        TextView switchView = second.findViewById(R.id.tv_black_list);
        // The reopened screen must show the on icon, read back as the resource id the drawable was
        // created from.
        waitFor(() -> switchView.getCompoundDrawables()[2] != null
                && shadowOf(switchView.getCompoundDrawables()[2]).getCreatedFromResId() == R.drawable.more_btn_on);
        click(second, R.id.tv_black_list);
        waitForShownToast("已移出黑名单");
        assertFalse(blacks.isBlack(me.id, other.id));
    }

    @Test
    public void reportTheUserFromMore() throws Exception {
        PersonalHomePageAct page = openHerPage();
        MoreAct more = openMore(page);
        click(more, R.id.tv_report);
        ReportAct report = (ReportAct) openNext(more);
        RecyclerView reasons = report.findViewById(R.id.recyclerView);
        // Six reasons load; row 1, 垃圾广告, must yield reasonType 2 in the extras.
        waitFor(() -> count(reasons) == 6);
        assertEquals("垃圾广告", rowText(reasons, 1, R.id.tv_area));
        row(reasons, 1).performClick();
        // The next screen is checked from its started intent rather than opened.
        Intent intent = shadowOf(report).getNextStartedActivity();
        assertEquals(ReportAct2.class.getName(), intent.getComponent().getClassName());
        assertEquals(2, intent.getExtras().getInt("reasonType"));
        assertEquals(other.id, intent.getExtras().getLong("byId"));
        assertEquals(ReportAct.REPORT_USER, intent.getExtras().getInt("type"));
    }

    @Test
    public void shareTheUsersCardFromMore() throws Exception {
        PersonalHomePageAct page = openHerPage();
        MoreAct more = openMore(page);
        click(more, R.id.tv_recommend_friend);
        Intent intent = shadowOf(more).getNextStartedActivity();
        assertEquals(RecommendFriendAct.class.getName(), intent.getComponent().getClassName());
        assertEquals(RecommendFriendAct.CARD, intent.getExtras().getInt("type"));
        // The bean for her sits at index 2 of the objects array handed to the share screen.
        assertEquals(other.id, ((MainUserInfoBean) intent.getExtras().getParcelableArray("objects")[2]).getAccountId());
    }

    private Activity scan(ScanQRcodeAct scanner, int userId) throws Exception {
        // The marker is followed directly by the user id, e.g. qingmiUserNo=5 for id 5.
        scanner.onScanQRCodeSuccess("qingmiUserNo=" + userId);
        // The scanner resolves the code before it starts a screen, so the wait ends only once one
        // has been started.
        waitFor(() -> shadowOf(scanner).peekNextStartedActivity() != null);
        return openNext(scanner);
    }

    @Test
    public void scanningAUsersCodeOpensMyOwnOrAFriendsInfo() throws Exception {
        other = signIn("13900000001", "小红");
        // Her session is taken before the viewer signs in, so her side of the follow can be posted
        // later.
        String hers = session(other);
        me = signIn("13800000000", "我");
        // A follow in each direction is set up before her code is scanned, which is then expected
        // to open FriendInfoAct.
        post("focus/addOne", "sessionId", mySession(), "byUserId", String.valueOf(other.id));
        post("focus/addOne", "sessionId", hers, "byUserId", String.valueOf(me.id));
        ScanQRcodeAct scanner = open(ScanQRcodeAct.class);
        // A code with more than the user number after the marker is no user's code.
        scanner.onScanQRCodeSuccess("qingmiUserNo=" + me.id + "&from=web");
        waitForToast("请扫描正确的二维码");

        // The viewer's own code opens UserInfoAct, where chatting with oneself is refused.
        Activity mine = scan(scanner, me.id);
        assertEquals(UserInfoAct.class, mine.getClass());
        assertEquals("我", text(mine, R.id.tv_nickname));
        click(mine, R.id.btn_chat);
        waitForShownToast("不能和自己聊天");

        Activity friend = scan(scanner, other.id);
        assertEquals(FriendInfoAct.class, friend.getClass());
        assertEquals("小红", text(friend, R.id.tv_nickname));
        // The friend view includes her mobile number in tv_mobile.
        assertTrue(text(friend, R.id.tv_mobile).contains("13900000001"));
    }
}
