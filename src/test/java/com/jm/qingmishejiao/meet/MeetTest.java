/*
 * Tests the meet feature end to end by driving the real activities with clicks and typing, then
 * checking both what the screens show and what the server object's PartyArea recorded. Several
 * users take turns within one test, so signIn creates an account and logIn switches back to an
 * earlier one before each step. Parties are usually set up by posting party/save directly, and the
 * tests refer to them by party id in release order, starting at 1. The detail screen is reached
 * the way a user reaches it, from the map marker and its card dialog.
 */
package com.jm.qingmishejiao.meet;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import com.amap.api.maps.MapView;

import com.jm.qingmishejiao.R;
import com.jm.qingmishejiao.bean.UserData;
import com.jm.qingmishejiao.ui.main.act.Main2Act;
import com.jm.qingmishejiao.ui.meet.act.MyReleaseMeetAct;
import com.jm.qingmishejiao.ui.meet.act.ReleaseMeetAct;
import com.jm.qingmishejiao.ui.meet.fgm.MeetListFgm;
import com.jm.qingmishejiao.ui.meet.fgm.MeetMeetFgm;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import backend.AccountArea;
import backend.PartyArea;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MeetTest extends PartyTest {

    @Test
    public void releaseAMeetThroughItsPickersAfterTheAgreement() throws Exception {
        signIn("13700000001", "小王");
        Main2Act main = open(Main2Act.class);
        click(main, R.id.ll_two);
        click(main, R.id.btn_release);
        // The release button's check finishes asynchronously, so the test waits until an activity
        // start is queued before taking it with openNext.
        waitFor(() -> org.robolectric.Shadows.shadowOf(main).peekNextStartedActivity() != null);
        Activity agreement = openNext(main);
        // The first confirm is made before the agreement box is ticked, so it must be refused with
        // the read-and-agree toast and no next screen.
        click(agreement, R.id.right_layout);
        waitForToast("请阅读并同意协议内容");
        ((CheckBox) agreement.findViewById(R.id.cb_check)).setChecked(true);
        click(agreement, R.id.right_layout);
        Activity release = openNext(agreement);

        // Confirming the empty form first proves that the incomplete-information toast guards it.
        click(release, R.id.right_layout);
        waitForToast("请将信息填写完整");
        click(release, R.id.ll_type);
        // Each picker is a separate activity that choose completes, and the release screen shows
        // whatever it returns; picker positions 1, 1, 3 and 0 are checked later against the saved
        // genre, sex, money and category.
        choose(openNext(release), R.id.recyclerView, 1);
        click(release, R.id.ll_object);
        choose(openNext(release), R.id.recycler_view, 1);
        click(release, R.id.ll_cost);
        choose(openNext(release), R.id.recycler_view, 3);
        click(release, R.id.ll_category);
        choose(openNext(release), R.id.recycler_view, 0);
        click(release, R.id.ll_age);
        Activity age = openNext(release);
        type(age, R.id.edit_min_age, "20");
        type(age, R.id.edit_max_age, "30");
        click(age, R.id.right_layout);
        click(release, R.id.ll_num);
        Activity num = openNext(release);
        type(num, R.id.edit_num, "2");
        click(num, R.id.right_layout);
        click(release, R.id.ll_explain);
        Activity explain = openNext(release);
        type(explain, R.id.edit_explain, "下班一起看电影");
        click(explain, R.id.right_layout);
        click(release, R.id.ll_address);
        choose(openNext(release), R.id.rv_address, 0);
        // The age text joins the typed minimum and maximum with a dash, so typing 20 and 30 yields
        // "20-30岁".
        assertEquals("看电影", text(release, R.id.tv_type));
        assertEquals("20-30岁", text(release, R.id.tv_age));

        click(release, R.id.right_layout);
        waitForToast("发布成功");
        PartyArea.Party meet = server.area(PartyArea.class).parties().get(0);
        assertEquals("看电影", meet.genre);
        assertEquals(1, meet.sex);
        // Cost position 3 is stored as money 3, while category position 0 is stored as category 1;
        // the assertions pin both mappings.
        assertEquals(3, meet.money);
        assertEquals(1, meet.category);
        assertEquals(20, meet.ageMin);
        assertEquals("下班一起看电影", meet.explain);
        // The saved site is compared with the label the address picker set, so the test does not
        // depend on which address row 0 holds.
        assertEquals(text(release, R.id.tv_address), meet.site);
        assertTrue(release.isFinishing());
        // Releasing sets the user's one-meet flag to 1, which makes the next release tap below
        // answer with the meet-in-progress toast instead of opening the agreement.
        assertEquals(1, UserData.getInstance().getIsOneMeet());

        // One running meet at a time.
        click(main, R.id.btn_release);
        waitForToast("您已有一个偶遇正在进行中");
    }

    @Test
    public void theAgeAndNumberPickersCheckWhatIsTyped() throws Exception {
        signIn("13700000091", "小王");
        Activity release = open(ReleaseMeetAct.class);
        click(release, R.id.ll_age);
        Activity age = openNext(release);
        // Each triple is a minimum, a maximum and the toast expected for them: a minimum below 18,
        // a maximum above 60, and a minimum above the maximum.
        String[][] wrong = {{"16", "30", "最低年龄不低于18岁"}, {"20", "70", "最大年龄不高于60岁"}, {"40", "30", "最小年龄不能高于最大年龄"}};
        for (String[] entry : wrong) {
            type(age, R.id.edit_min_age, entry[0]);
            type(age, R.id.edit_max_age, entry[1]);
            click(age, R.id.right_layout);
            waitForToast(entry[2]);
        }
        // None of the wrong entries may close the age screen.
        assertTrue(!age.isFinishing());
        click(release, R.id.ll_num);
        Activity num = openNext(release);
        type(num, R.id.edit_num, "0");
        click(num, R.id.right_layout);
        waitForToast("输入人数有误");
        // A count of 0 is refused, and the release screen's count label stays empty because
        // nothing was passed back.
        assertEquals("", text(release, R.id.tv_num));
    }

    /**
     * Opens the meet detail from the meet tab's map, as a user tapping the meet's marker and card.
     */
    private Activity detailFromTheMap() throws Exception {
        Main2Act main = open(Main2Act.class);
        click(main, R.id.ll_two);
        // The map view sits in the MeetFgm tab, and its markers load asynchronously, so the helper
        // waits for exactly one.
        MapView map = (MapView) meetTab(main, R.id.mv_map);
        waitFor(() -> map.getMap().getMarkers().size() == 1);
        map.getMap().performMarkerClick(map.getMap().getMarkers().get(0));
        // The marker tap opens a dialog whose content's first child is the meet card, and tapping
        // that card starts the detail activity.
        tap(((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0));
        Activity detail = openNext(main);
        // The detail fields fill in after a request, so a non-empty address marks the moment the
        // screen is ready.
        waitFor(() -> text(detail, R.id.tv_meet_add).length() > 0);
        return detail;
    }

    @Test
    public void aMeetsDetailTakesASignUpButNotItsOwners() throws Exception {
        signIn("13700000011", "小王");
        // The helper takes site, latitude, longitude and category in that order, and releases a
        // hot-pot meet with money 3 for two people that is open to anyone.
        releaseMeet("国贸", "39.9087", "116.3975", "0");
        int owner = UserData.getInstance().getId();
        signIn("13700000012", "小李");
        Activity detail = detailFromTheMap();
        assertEquals("一起吃火锅", text(detail, R.id.tv_meet_explain));
        assertEquals("吃饭", text(detail, R.id.tv_meet_type));
        assertEquals("AA", text(detail, R.id.btn_pay));
        assertEquals("报名", text(detail, R.id.btn_sign_up));
        click(detail, R.id.btn_sign_up);
        waitForToast("报名成功，等待对方同意");
        // After a successful sign-up the same button switches to its pending label without the
        // screen reopening.
        assertEquals("报名中", text(detail, R.id.btn_sign_up));
        PartyArea.Party meet = server.area(PartyArea.class).parties().get(0);
        assertEquals(UserData.getInstance().getId(), meet.signUps.get(0).accountId);

        // The owner's own marker leads to their released meets, and the server refuses them.
        logIn("13700000011");
        Main2Act main = open(Main2Act.class);
        MapView map = (MapView) meetTab(main, R.id.mv_map);
        waitFor(() -> map.getMap().getMarkers().size() == 1);
        map.getMap().performMarkerClick(map.getMap().getMarkers().get(0));
        tap(((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0));
        // For the owner the same marker-and-card path starts MyReleaseMeetAct instead of a detail
        // screen.
        assertEquals(MyReleaseMeetAct.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // The server must also refuse a direct sign-up by the owner, and the size check below
        // confirms it added no row.
        assertEquals("不能报名自己发布的偶遇", post("party/signUp", "sessionId", mySession(), "partyId", "1", "type", "0").getString("desc"));
        assertEquals(1, meet.signUps.size());
        assertEquals(owner, meet.accountId);
    }

    @Test
    public void aSignUpOutsideTheMeetsRulesIsRefused() throws Exception {
        signIn("13700000021", "小王");
        // This meet asks for sex 1 and has room for only one person, which is what the later
        // refusals test.
        post("party/save", "sessionId", mySession(), "type", "0", "genreId", "2", "sex", "1", "ageMin", "-1",
                "ageMax", "-1", "money", "0", "num", "1", "category", "0", "explain", "只找女生看电影",
                "longitude", "116.3975", "latitude", "39.9087", "site", "国贸");
        // A new account is a man (sex 0).
        signIn("13700000022", "小李");
        Activity detail = detailFromTheMap();
        click(detail, R.id.btn_sign_up);
        waitForToast("您的性别不符合要求");
        assertEquals("报名", text(detail, R.id.btn_sign_up));

        // Changing the account on the server is enough without logging in again, because the
        // sign-up check reads the server account.
        server.area(AccountArea.class).byMobile("13700000022").sex = 1;
        click(detail, R.id.btn_sign_up);
        waitForToast("报名成功，等待对方同意");
        signIn("13700000023", "小红");
        server.area(AccountArea.class).byMobile("13700000023").sex = 1;
        logIn("13700000021");
        // Once the owner agrees to the first applicant, the single place is taken, so the third
        // user is refused with the full-meet message.
        post("party/consentMeet", "sessionId", mySession(), "partyId", "1", "accountId",
                String.valueOf(server.area(AccountArea.class).byMobile("13700000022").id), "type", "0");
        logIn("13700000023");
        assertEquals("报名人数已满", post("party/signUp", "sessionId", mySession(), "partyId", "1", "type", "0").getString("desc"));
    }

    @Test
    public void theOwnerAgreesOrRefusesAndSeesWhoSignedIn() throws Exception {
        signIn("13700000031", "小王");
        releaseMeet("国贸", "39.9087", "116.3975", "0");
        signIn("13700000032", "小李");
        post("party/signUp", "sessionId", mySession(), "partyId", "1", "type", "0");
        signIn("13700000033", "小张");
        post("party/signUp", "sessionId", mySession(), "partyId", "1", "type", "0");

        logIn("13700000031");
        Main2Act main = open(Main2Act.class);
        // The popup entry leads to the owner's own released meets; openNext takes the activity it
        // starts.
        popupEntry(main, R.id.btn_release_meet);
        Activity mine = openNext(main);
        RecyclerView meets = list(mine, R.id.rv_meet);
        waitFor(() -> meets.getAdapter().getItemCount() == 1);
        // The row's sign-up button opens the list of applicants for that meet.
        tapRow(meets, 0, R.id.btn_sign_up);
        Activity signUps = openNext(mine);
        RecyclerView applicants = list(signUps, R.id.rv_sign_up);
        waitFor(() -> applicants.getAdapter().getItemCount() == 2);
        assertEquals("小李", rowText(applicants, 0, R.id.tv_name));
        // Both agree and refuse ask for confirmation in a dialog before anything is sent.
        tapRow(applicants, 0, R.id.btn_agree);
        clickInDialog("确定");
        waitForToast("已同意");
        tapRow(applicants, 1, R.id.btn_refuse);
        clickInDialog("确定");
        waitForToast("已拒绝");
        List<PartyArea.SignUp> states = server.area(PartyArea.class).parties().get(0).signUps;
        // The server records agreeing as state 1 and refusing as state 4, and the agreed row then
        // shows its state view.
        assertEquals(1, states.get(0).state);
        assertEquals(4, states.get(1).state);
        assertEquals(View.VISIBLE, row(applicants, 0).findViewById(R.id.btn_state).getVisibility());

        logIn("13700000032");
        // The agreed user signs in at the meet's own coordinates.
        post("party/signIn", "sessionId", mySession(), "partyId", "1", "longitude", "116.3975", "latitude", "39.9087");
        logIn("13700000031");
        // The owner's list is still open from before, so its row's sign-in button is tapped
        // without reopening the screen.
        tapRow(meets, 0, R.id.btn_sign_in);
        Activity signIns = openNext(mine);
        RecyclerView signedIn = list(signIns, R.id.recyclerView);
        waitFor(() -> signedIn.getAdapter().getItemCount() == 1);
        assertEquals("小李", rowText(signedIn, 0, R.id.tv_name));
    }

    @Test
    public void anAgreedUserSignsInOnlyNearTheMeet() throws Exception {
        signIn("13700000041", "小王");
        releaseMeet("国贸", "39.9087", "116.3975", "0");
        signIn("13700000042", "小赵");
        // About 5.6 km north of the user.
        releaseMeet("奥林匹克公园", "39.9587", "116.3975", "0");
        signIn("13700000043", "小李");
        post("party/signUp", "sessionId", mySession(), "partyId", "1", "type", "0");
        // The user applies to both meets and is agreed to in both, so both rows offer sign-in.
        post("party/signUp", "sessionId", mySession(), "partyId", "2", "type", "0");
        String me = String.valueOf(UserData.getInstance().getId());
        logIn("13700000041");
        post("party/consentMeet", "sessionId", mySession(), "partyId", "1", "accountId", me, "type", "0");
        logIn("13700000042");
        post("party/consentMeet", "sessionId", mySession(), "partyId", "2", "accountId", me, "type", "0");

        logIn("13700000043");
        Main2Act main = open(Main2Act.class);
        popupEntry(main, R.id.btn_apply_meet);
        Activity applied = openNext(main);
        RecyclerView meets = list(applied, R.id.recyclerView);
        waitFor(() -> meets.getAdapter().getItemCount() == 2);
        // Newest first: the far one.
        assertEquals("签到", rowText(meets, 0, R.id.btn_sign_up));
        tapRow(meets, 0, R.id.btn_sign_up);
        waitForToast("您不在签到范围内");
        tapRow(meets, 1, R.id.btn_sign_up);
        waitForToast("签到成功");
        assertEquals("签到成功", rowText(meets, 1, R.id.btn_sign_up));
        // A successful sign-in moves the sign-up in party 1 from state 1 to 2, while the refused
        // one in party 2 stays at 1.
        assertEquals(2, server.area(PartyArea.class).party(1).signUps.get(0).state);
        assertEquals(1, server.area(PartyArea.class).party(2).signUps.get(0).state);
    }

    @Test
    public void aUserCancelsTheirPlaceAndTheOwnerCancelsTheMeet() throws Exception {
        signIn("13700000051", "小王");
        releaseMeet("国贸", "39.9087", "116.3975", "0");
        signIn("13700000052", "小李");
        post("party/signUp", "sessionId", mySession(), "partyId", "1", "type", "0");
        String me = String.valueOf(UserData.getInstance().getId());
        logIn("13700000051");
        post("party/consentMeet", "sessionId", mySession(), "partyId", "1", "accountId", me, "type", "0");

        logIn("13700000052");
        Activity detail = detailFromTheMap();
        assertEquals("签到", text(detail, R.id.btn_sign_up));
        // An agreed user cancels through a separate screen that takes a reason and asks for
        // confirmation; the server then marks their sign-up with state -1.
        click(detail, R.id.btn_cancel);
        Activity cancel = openNext(detail);
        type(cancel, R.id.editMessage, "临时有事");
        click(cancel, R.id.btn_commit);
        clickInDialog("确定");
        waitFor(cancel::isFinishing);
        assertEquals("已取消", text(detail, R.id.btn_cancel));
        PartyArea.Party meet = server.area(PartyArea.class).parties().get(0);
        assertEquals(-1, meet.signUps.get(0).state);

        logIn("13700000051");
        Main2Act main = open(Main2Act.class);
        popupEntry(main, R.id.btn_release_meet);
        Activity mine = openNext(main);
        RecyclerView meets = list(mine, R.id.rv_meet);
        waitFor(() -> meets.getAdapter().getItemCount() == 1);
        // The owner cancels the whole meet the same way; the party's own state becomes -1 and its
        // cause holds the typed reason.
        tapRow(meets, 0, R.id.btn_cancel);
        Activity ownerCancel = openNext(mine);
        type(ownerCancel, R.id.editMessage, "下雨了，改天吧");
        click(ownerCancel, R.id.btn_commit);
        clickInDialog("确定");
        waitFor(ownerCancel::isFinishing);
        assertEquals(-1, meet.state);
        assertEquals("下雨了，改天吧", meet.cause);
        // The owner's list row, still open, relabels its cancel button.
        assertEquals("已取消", rowText(meets, 0, R.id.btn_cancel));
    }

    @Test
    public void myReleasedAndAppliedMeetsAndDeletingOne() throws Exception {
        signIn("13700000061", "小王");
        releaseMeet("国贸", "39.9087", "116.3975", "0");
        signIn("13700000062", "小李");
        post("party/signUp", "sessionId", mySession(), "partyId", "1", "type", "0");
        Main2Act main = open(Main2Act.class);
        popupEntry(main, R.id.btn_apply_meet);
        Activity applied = openNext(main);
        RecyclerView appliedMeets = list(applied, R.id.recyclerView);
        waitFor(() -> appliedMeets.getAdapter().getItemCount() == 1);
        // The applicant's list shows the meet's site and the pending label that the sign-up set.
        assertEquals("国贸", rowText(appliedMeets, 0, R.id.tv_meet_add));
        assertEquals("报名中", rowText(appliedMeets, 0, R.id.btn_sign_up));

        logIn("13700000061");
        main = open(Main2Act.class);
        popupEntry(main, R.id.btn_release_meet);
        Activity mine = openNext(main);
        RecyclerView meets = list(mine, R.id.rv_meet);
        waitFor(() -> meets.getAdapter().getItemCount() == 1);
        assertEquals("国贸", rowText(meets, 0, R.id.tv_address));
        // Deleting asks for confirmation, then removes the row and the party from the server.
        tapRow(meets, 0, R.id.tv_del);
        clickInDialog("确定");
        waitForToast("删除成功");
        waitFor(() -> meets.getAdapter().getItemCount() == 0);
        assertTrue(server.area(PartyArea.class).parties().isEmpty());
    }

    @Test
    public void theMeetListsShowEachCategoryAndOpenADetail() throws Exception {
        signIn("13700000071", "小王");
        releaseMeet("北京大学", "39.9927", "116.3055", "2");
        signIn("13700000072", "小赵");
        releaseMeet("国贸", "39.9087", "116.3975", "1");
        signIn("13700000073", "小李");
        Main2Act main = open(Main2Act.class);
        click(main, R.id.ll_two);
        // The switch shows the list pages, and the school tab selects the page with the list for
        // category 2.
        tap(meetTab(main, R.id.btn_switch));
        tap(meetTab(main, R.id.tv_school));
        MeetListFgm school = null;
        // The page is found by its type argument among MeetMeetFgm's child fragments, because a
        // tab does not name its fragment.
        for (android.support.v4.app.Fragment page : fragment(main.getSupportFragmentManager(), MeetMeetFgm.class)
                .getChildFragmentManager().getFragments()) {
            if (page instanceof MeetListFgm && page.getArguments().getInt("type") == 2) {
                school = (MeetListFgm) page;
            }
        }
        RecyclerView list = (RecyclerView) school.getView().findViewById(R.id.recyclerView);
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("北京大学", rowText(list, 0, R.id.tv_meet_address));
        // An id of 0 makes tapRow tap the whole row, which opens the detail of that meet.
        tapRow(list, 0, 0);
        Activity detail = openNext(main);
        waitFor(() -> "北京大学".equals(text(detail, R.id.tv_meet_add)));
    }

    @Test
    public void theMeetFilterFindsTheMeetsThatMatch() throws Exception {
        signIn("13700000081", "小王");
        releaseMeet("北京大学", "39.9927", "116.3055", "2");
        signIn("13700000082", "小赵");
        // This meet is posted with money 0, while the one released before it has money 3, so only
        // this one should match the cost chosen in the filter.
        post("party/save", "sessionId", mySession(), "type", "0", "genreId", "2", "sex", "-1", "ageMin", "-1",
                "ageMax", "-1", "money", "0", "num", "3", "category", "0", "explain", "我请客看电影",
                "longitude", "116.3975", "latitude", "39.9087", "site", "国贸");
        signIn("13700000083", "小李");
        Main2Act main = open(Main2Act.class);
        click(main, R.id.ll_two);
        tap(meetTab(main, R.id.ll_title_left));
        Activity filter = openNext(main);
        // 你请客: a meet whose owner treats.
        tapRow(list(filter, R.id.rv_cost), 2, 0);
        click(filter, R.id.btn_confirm);
        Activity result = openNext(filter);
        RecyclerView found = list(result, R.id.recyclerView);
        waitFor(() -> found.getAdapter().getItemCount() == 1);
        assertEquals("国贸", rowText(found, 0, R.id.tv_meet_address));
    }
}
