/*
 * Robolectric tests for the meet tab's activities: releasing one through its chain of picker
 * screens, signing up and cancelling a place, collecting, listing released and applied ones, the
 * owner's cancel with a cause, and the filter. Set-up either walks the UI or writes server state
 * through the PartyTest helpers and direct posts, and results are checked both on screen and in
 * PartyArea. Several tests switch accounts with signIn and logIn partway through, so each step
 * acts as the account that logged in last. The direct posts name party 1, the first activity
 * released in that test.
 */
package com.jm.qingmishejiao.meet;

import android.app.Activity;
import android.app.Dialog;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;

import com.contrarywind.view.WheelView;
import com.jm.qingmishejiao.R;
import com.jm.qingmishejiao.bean.UserData;
import com.jm.qingmishejiao.ui.main.act.Main2Act;
import com.jm.qingmishejiao.ui.meet.fgm.ActivityFgm;
import com.jm.qingmishejiao.ui.meet.fgm.MeetActivityFgm;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;


import backend.PartyArea;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

public class ActivityTest extends PartyTest {

    /**
     * Opens the time picker of that row and confirms it, the shown wheels (month, day, hour,
     * minute) each moved on by one row first when later is set.
     */
    private static void pickTime(Activity times, int rowId, boolean later) {
        // The row opens a time picker, taken as the latest dialog shown.
        click(times, rowId);
        Dialog picker = ShadowDialog.getLatestDialog();
        if (later) {
            for (WheelView wheel : wheels(picker.getWindow().getDecorView())) {
                // Touching one item height below the wheel's centre moves it on by one row; with a
                // 200 px wheel and 40 px items the touch lands at y = 140.
                float y = wheel.getHeight() / 2f + wheel.getItemHeight();
                long now = SystemClock.uptimeMillis();
                // Down and up at the same time and place form a tap, not a drag.
                wheel.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, y, 0));
                wheel.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 10, y, 0));
            }
        }
        // Confirming with the dialog's 确定 button writes the picked values back to the screen.
        tap(withText(picker.getWindow().getDecorView(), "确定"));
    }

    private static RecyclerView newestActivities(Main2Act main) {
        // The meet tab can hold several ActivityFgm pages; this helper reads the one whose type
        // argument is 0.
        for (android.support.v4.app.Fragment page : main.getSupportFragmentManager().getFragments()) {
            if (page instanceof ActivityFgm && page.getArguments().getInt("type") == 0) {
                return (RecyclerView) page.getView().findViewById(R.id.recyclerView);
            }
        }
        // Null when no such page is attached; a caller would then fail on its first read of the
        // list.
        return null;
    }

    /**
     * Opens the first activity of the meet tab's activity page.
     */
    private Activity detailFromTheList() throws Exception {
        Main2Act main = open(Main2Act.class);
        click(main, R.id.ll_two);
        tap(meetTab(main, R.id.ll_act));
        RecyclerView list = newestActivities(main);
        // Rows arrive after a load, so the first one can be tapped only once the adapter has any.
        waitFor(() -> list.getAdapter().getItemCount() > 0);
        tapRow(list, 0, 0);
        Activity detail = openNext(main);
        // The detail is ready once its title carries the leading # added in front of the headline.
        waitFor(() -> text(detail, R.id.tv_title).startsWith("#"));
        return detail;
    }

    @Test
    public void releaseAnActivityThroughItsPickers() throws Exception {
        signIn("13600000001", "小王");
        Main2Act main = open(Main2Act.class);
        click(main, R.id.ll_two);
        tap(meetTab(main, R.id.ll_act));
        // Release first passes an agreement screen, whose box must be checked before its confirm
        // moves on.
        tap(fragment(main.getSupportFragmentManager(), MeetActivityFgm.class).getView().findViewById(R.id.btn_release));
        Activity agreement = openNext(main);
        ((CheckBox) agreement.findViewById(R.id.cb_check)).setChecked(true);
        click(agreement, R.id.right_layout);
        Activity release = openNext(agreement);

        // Each field opens its own picker screen where choose picks a row by index; the stored
        // values asserted below follow from these rows.
        click(release, R.id.ll_type);
        choose(openNext(release), R.id.recyclerView, 2);
        click(release, R.id.ll_object);
        choose(openNext(release), R.id.recycler_view, 2);
        click(release, R.id.ll_cost);
        choose(openNext(release), R.id.recycler_view, 2);
        click(release, R.id.ll_age);
        Activity age = openNext(release);
        // Choosing no age limit is what the ageMin of -1 below checks.
        click(age, R.id.cb_unlimit);
        click(age, R.id.right_layout);
        click(release, R.id.ll_num);
        Activity num = openNext(release);
        ((EditText) num.findViewById(R.id.edit_num)).setText("6");
        click(num, R.id.right_layout);
        click(release, R.id.ll_time_slot);
        Activity times = openNext(release);
        pickTime(times, R.id.rl_start_time, false);
        // The end time is moved on one row on each wheel so it falls after the start, which the
        // timeMax check below needs.
        pickTime(times, R.id.rl_end_time, true);
        click(times, R.id.right_layout);
        click(release, R.id.tv_address);
        choose(openNext(release), R.id.rv_address, 0);

        click(release, R.id.right_layout);
        // Without a title the release is refused with a prompt.
        waitForToast("请输入标题");
        ((EditText) release.findViewById(R.id.edit_title)).setText("周末桌游局");
        ((EditText) release.findViewById(R.id.editMessage)).setText("新手也欢迎");
        click(release, R.id.right_layout);
        waitForToast("发布成功");
        PartyArea.Party activity = server.area(PartyArea.class).parties().get(0);
        assertEquals(1, activity.type);
        assertEquals("桌游", activity.genre);
        assertEquals("周末桌游局", activity.headline);
        assertEquals("新手也欢迎", activity.conten);
        assertEquals(-1, activity.sex);
        assertEquals(-1, activity.ageMin);
        assertEquals(2, activity.money);
        assertEquals(6, activity.num);
        assertEquals(text(release, R.id.tv_address), activity.site);
        // The slot text opens with the start time in the stored form, so its first 16 characters
        // must equal timeMin.
        assertEquals(text(release, R.id.tv_time_slot).substring(0, 16), activity.timeMin);
        // String order serves as time order only because both times share that fixed-width form.
        assertTrue(activity.timeMax.compareTo(activity.timeMin) > 0);
        // The local user data also records that this user now has an activity running.
        assertEquals(1, UserData.getInstance().getIsOnActivity());
    }

    @Test
    public void anActivityFromTheListTakesASignUpAndWaitsForTheOwner() throws Exception {
        signIn("13600000011", "小王");
        // Released by one account and viewed by a second, so the sign-up comes from someone other
        // than the owner.
        releaseActivity("周末徒步", "7");
        signIn("13600000012", "小李");
        Activity detail = detailFromTheList();
        assertEquals("#周末徒步", text(detail, R.id.tv_title));
        assertEquals("免费", text(detail, R.id.tv_cost));
        assertEquals("报名", text(detail, R.id.btn_sign_up));
        click(detail, R.id.btn_sign_up);
        waitForToast("报名成功，等待对方同意");
        assertEquals("报名中", text(detail, R.id.btn_sign_up));
        // A second tap while pending only repeats the wait notice; the server still holds exactly
        // one sign-up.
        click(detail, R.id.btn_sign_up);
        waitForToast("等待对方同意！");
        assertEquals(1, server.area(PartyArea.class).parties().get(0).signUps.size());

        // Once agreed, the place can be cancelled from the detail.
        String me = String.valueOf(UserData.getInstance().getId());
        logIn("13600000011");
        // The owner consents to this sign-up for party 1, after which the button offers 签到.
        post("party/consentMeet", "sessionId", mySession(), "partyId", "1", "accountId", me, "type", "0");
        logIn("13600000012");
        Activity again = detailFromTheList();
        assertEquals("签到", text(again, R.id.btn_sign_up));
        assertEquals("1人", text(again, R.id.tv_all_num));
        click(again, R.id.btn_cancel);
        Activity cancel = openNext(again);
        click(cancel, R.id.btn_commit);
        clickInDialog("确定");
        waitFor(cancel::isFinishing);
        assertEquals("已取消", text(again, R.id.btn_sign_up));
        // Cancelling marks the sign-up's state as -1 on the server.
        assertEquals(-1, server.area(PartyArea.class).parties().get(0).signUps.get(0).state);
        // A cancelled place asks for no sign-in.
        click(again, R.id.btn_sign_up);
        assertNotEquals("对方同意后才能签到", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void collectAnActivityAndFindItInMyCollection() throws Exception {
        signIn("13600000021", "小王");
        releaseActivity("周末徒步", "7");
        signIn("13600000022", "小李");
        Activity detail = detailFromTheList();
        click(detail, R.id.btn_collection);
        waitForToast("收藏成功");
        // Collecting flips the button to offer 取消收藏.
        assertEquals("取消收藏", text(detail, R.id.btn_collection));

        Main2Act main = open(Main2Act.class);
        click(main, R.id.ll_four);
        click(main, R.id.tv_my_collection);
        Activity collection = openNext(main);
        RecyclerView list = list(collection, R.id.rv_collection);
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("#周末徒步", rowText(list, 0, R.id.tv_title));
        // Cancelling from the collection row removes it from both the list and the server.
        tapRow(list, 0, R.id.btn_cancel);
        waitForToast("已取消收藏");
        waitFor(() -> list.getAdapter().getItemCount() == 0);
        assertTrue(server.area(PartyArea.class).collected(UserData.getInstance().getId()).isEmpty());
    }

    @Test
    public void myReleasedAndAppliedActivitiesAndDeletingOne() throws Exception {
        signIn("13600000031", "小王");
        releaseActivity("周末徒步", "7");
        signIn("13600000032", "小李");
        // The sign-up is posted directly for party 1 rather than through the detail screen.
        post("party/signUp", "sessionId", mySession(), "partyId", "1", "type", "1");
        Main2Act main = open(Main2Act.class);
        // The applied list is reached through the main screen's popup menu.
        popupEntry(main, R.id.btn_apply_act);
        Activity applied = openNext(main);
        RecyclerView appliedList = list(applied, R.id.recyclerView);
        waitFor(() -> appliedList.getAdapter().getItemCount() == 1);
        assertEquals("#周末徒步", rowText(appliedList, 0, R.id.tv_title));
        assertEquals("报名中", rowText(appliedList, 0, R.id.btn_sign_up));

        logIn("13600000031");
        main = open(Main2Act.class);
        popupEntry(main, R.id.btn_release_act);
        Activity mine = openNext(main);
        RecyclerView released = list(mine, R.id.rv_act);
        waitFor(() -> released.getAdapter().getItemCount() == 1);
        // Deleting asks for confirmation, then removes the party from the server.
        tapRow(released, 0, R.id.tv_del);
        clickInDialog("确定");
        waitForToast("删除成功");
        waitFor(() -> released.getAdapter().getItemCount() == 0);
        assertTrue(server.area(PartyArea.class).parties().isEmpty());
    }

    @Test
    public void theOwnerCancelsARunningActivityWithACause() throws Exception {
        signIn("13600000035", "小王");
        releaseActivity("周末徒步", "7");
        releaseActivity("桌游之夜", "8");
        PartyArea.Party ended = server.area(PartyArea.class).parties().get(0);
        // The first party released gets an end time in the past, so the list shows it as ended.
        ended.timeMax = "2020-01-01 10:00";
        Main2Act main = open(Main2Act.class);
        popupEntry(main, R.id.btn_release_act);
        Activity mine = openNext(main);
        RecyclerView released = list(mine, R.id.rv_act);
        waitFor(() -> released.getAdapter().getItemCount() == 2);
        // Rows run newest first: row 1 is the older 周末徒步, now 已结束, and row 0 is 桌游之夜, which can
        // still be cancelled.
        assertEquals("#周末徒步", rowText(released, 1, R.id.tv_title));
        assertEquals("已结束", rowText(released, 1, R.id.btn_cancel));
        assertEquals("取消", rowText(released, 0, R.id.btn_cancel));

        tapRow(released, 0, R.id.btn_cancel);
        Activity cancel = openNext(mine);
        type(cancel, R.id.editMessage, "下雨改期");
        click(cancel, R.id.btn_commit);
        clickInDialog("确定");
        waitFor(cancel::isFinishing);
        assertEquals("已取消", rowText(released, 0, R.id.btn_cancel));
        // Row 0 holds the second party released, hence index 1 in PartyArea.
        PartyArea.Party cancelled = server.area(PartyArea.class).parties().get(1);
        assertEquals(-1, cancelled.state);
        assertEquals("下雨改期", cancelled.cause);
    }

    @Test
    public void theActivityFilterFindsTheActivitiesThatMatch() throws Exception {
        signIn("13600000041", "小王");
        releaseActivity("周末徒步", "7");
        signIn("13600000042", "小赵");
        releaseActivity("桌游之夜", "8");
        signIn("13600000043", "小李");
        Main2Act main = open(Main2Act.class);
        click(main, R.id.ll_two);
        tap(meetTab(main, R.id.ll_act));
        tap(meetTab(main, R.id.ll_title_left));
        Activity filter = openNext(main);
        click(filter, R.id.cb_type);
        // The genre chooser is a popup window whose content may be the list itself or a view that
        // holds it.
        ViewGroup types = (ViewGroup) org.robolectric.Shadows.shadowOf(filter.getApplication()).getLatestPopupWindow().getContentView();
        RecyclerView genres = (RecyclerView) (types instanceof RecyclerView ? types : types.findViewById(R.id.recyclerView));
        waitFor(() -> genres.getAdapter().getItemCount() == 6);
        // 不限 leads the genres, so row 3 is 桌游 (genre 8).
        tapRow(genres, 3, R.id.btn_item);
        click(filter, R.id.btn_confirm);
        Activity result = openNext(filter);
        RecyclerView found = list(result, R.id.recyclerView);
        waitFor(() -> found.getAdapter().getItemCount() == 1);
        // Only 小赵's 桌游之夜 matches the chosen genre.
        assertEquals("#桌游之夜", rowText(found, 0, R.id.tv_title));
    }
}
