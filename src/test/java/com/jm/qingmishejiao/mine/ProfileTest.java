/*
 * Checks editing the profile from personal info against the test server: list pickers; nickname,
 * school and monologue edits; hometown and work area from the area picker, with the three-month
 * work-area limit; the height that can be set only once; the birthday; and the avatar that waits
 * for review. Tests change and read me, the server's own record of the account, so assertions see
 * what was saved. basicInformation opens the basic-information screen and waits for the nickname,
 * and Heard records the avatar events posted over EventBus.
 */
package com.jm.qingmishejiao.mine;

import android.app.Activity;

import com.jm.qingmishejiao.R;
import com.jm.qingmishejiao.config.MessageEvent;
import com.jm.qingmishejiao.ui.mine.act.MineInfoAct;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

import backend.AccountArea;
import backend.MineArea;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

public class ProfileTest extends MineTestBase {

    /**
     * Assigned by each test's signIn; fields set on it before a screen opens are what that screen
     * loads.
     */
    private AccountArea.Account me;

    /** Mine tab → personal info → basic information, once it has loaded. */
    private Activity basicInformation(String nick) throws Exception {
        MineInfoAct info = open(MineInfoAct.class);
        click(info, R.id.tv_basic_info);
        Activity basic = openNext(info);
        // The nickname appears only after the profile loads, so waiting on it lets tests read
        // other labels straight away.
        waitFor(() -> nick.equals(text(basic, R.id.tv_nick)));
        return basic;
    }

    @Test
    public void basicInformationShowsMyProfileAndItsListPickersSaveTheChoice() throws Exception {
        me = signIn("13800001101", "小张");
        me.birth = "1990-01-02";
        me.school = "中山大学";
        Activity basic = basicInformation("小张");
        assertEquals("男", text(basic, R.id.tv_sex));
        assertEquals("1990-01-02", text(basic, R.id.tv_birth));
        assertEquals("中山大学", text(basic, R.id.tv_colleges));

        // Row indices are not the stored values: education row 3 saves id 4, shown as 本科, and
        // emotion row 1 gives 离异 here, though row 1 in the friend conditions keeps 单身.
        pick(basic, R.id.ll_constellation, R.id.rv_Constellation, 4);
        pick(basic, R.id.ll_education, R.id.rv_education, 3);
        pick(basic, R.id.ll_occuaption, R.id.recycler_view, 2);
        pick(basic, R.id.ll_motional, R.id.rv_mational, 1);
        assertEquals("狮子座", me.constellation);
        assertEquals(4, me.educationId);
        assertEquals("教育", me.occupation);
        assertEquals("离异", me.emotionalState);
        assertEquals("狮子座", text(basic, R.id.tv_constellation));
        assertEquals("本科", text(basic, R.id.tv_education));
        assertEquals("教育", text(basic, R.id.tv_occuaption));
        assertEquals("离异", text(basic, R.id.tv_mational));
    }

    @Test
    public void changeTheNicknameTheSchoolAndTheMonologue() throws Exception {
        me = signIn("13800001102", "小王");
        me.school = "中山大学";
        Activity basic = basicInformation("小王");

        click(basic, R.id.ll_nick);
        Activity name = openNext(basic);
        type(name, R.id.edit_nick_name, "大王");
        clickTitleRight(name);
        waitFor(name::isFinishing);
        assertEquals("大王", me.nick);
        assertEquals("大王", text(basic, R.id.tv_nick));

        click(basic, R.id.ll_colleges);
        Activity school = openNext(basic);
        // The unchanged name can't be sent.
        clickTitleRight(school);
        assertFalse(school.isFinishing());
        type(school, R.id.edit_colleges_name, "华南理工大学");
        clickTitleRight(school);
        waitFor(school::isFinishing);
        assertEquals("华南理工大学", me.school);

        click(basic, R.id.tv_monologue);
        Activity monologue = openNext(basic);
        type(monologue, R.id.edit_monologue, "喜欢爬山");
        clickTitleRight(monologue);
        waitFor(monologue::isFinishing);
        assertEquals("喜欢爬山", me.soliloquy);
        // Labels on the basic screen follow each save without the screen being reopened.
        assertEquals("华南理工大学", text(basic, R.id.tv_colleges));
        assertEquals("喜欢爬山", text(basic, R.id.tv_monologue));
    }

    @Test
    public void hometownAndWorkAreaComeFromTheAreaListsAndTheWorkAreaOnlyOnceInThreeMonths() throws Exception {
        me = signIn("13800001103", "小李");
        Activity basic = basicInformation("小李");

        click(basic, R.id.ll_hometown);
        Activity hometown = openNext(basic);
        // 完成 before an area is picked keeps the screen open.
        click(hometown, R.id.right_layout);
        assertFalse(hometown.isFinishing());
        // pickArea waits for each level's rows before tapping, so the names go province, city,
        // district.
        pickArea(hometown, "湖南省", "长沙市", "岳麓区");
        waitFor(hometown::isFinishing);
        assertEquals("岳麓区", me.homeQu);
        assertEquals(430104, me.homeQuId);
        assertEquals("湖南省-长沙市-岳麓区", text(basic, R.id.tv_hometown));

        click(basic, R.id.ll_work_area);
        // The work area warns first; only 确定 opens the picker.
        assertTrue(dialogShows("三个月修改一次工作地区请谨慎操作"));
        clickInDialog("确定");
        Activity workArea = openNext(basic);
        pickArea(workArea, "北京市", "北京市", "海淀区");
        waitFor(workArea::isFinishing);
        assertEquals("海淀区", me.qu);
        assertEquals("北京市-北京市-海淀区", text(basic, R.id.tv_work_area));

        click(basic, R.id.ll_work_area);
        clickInDialog("确定");
        Activity again = openNext(basic);
        pickArea(again, "上海市", "上海市", "黄浦区");
        // The second change within three months is refused by the server after the picker
        // completes, so qu keeps the first choice.
        waitForToast("三个月内只能修改一次工作地区");
        assertEquals("海淀区", me.qu);
    }

    @Test
    public void theHeightIsSetOnce() throws Exception {
        me = signIn("13800001104", "小赵");
        Activity basic = basicInformation("小赵");
        click(basic, R.id.ll_heigh);
        assertTrue(dialogShows("身高只能设置一次，请谨慎操作！"));
        clickInDialog("确定");
        Activity height = openNext(basic);
        click(height, R.id.ll_height);
        // Drags the wheel 40 rows up from 130.
        spin(dialog().findViewById(R.id.wheelview), 40);
        // 40 rows above 130 gives 170, shown on the height screen before saving.
        assertEquals("170", text(height, R.id.tv_height));
        clickTitleRight(height);
        waitFor(height::isFinishing);
        assertEquals(170, me.height);
        assertEquals("170", text(basic, R.id.tv_height));

        // The counters are asked again after the change.
        waitFor(() -> {
            // Each round taps again and dismisses the latest dialog, so the next check reads a
            // fresh one; until the counters are asked again the tap may still show the first-time
            // warning.
            click(basic, R.id.ll_heigh);
            boolean refused = dialogShows("您已设置身高，无法修改！");
            dialog().dismiss();
            return refused;
        });
    }

    @Test
    public void theBirthdayPickedIsSavedAndTheAgeFollows() throws Exception {
        me = signIn("13800001105", "小钱");
        Activity basic = basicInformation("小钱");
        click(basic, R.id.ll_birth);
        clickInDialog("确定");
        waitFor(() -> me.birth != null);
        // Confirming without moving the picker keeps today's date, so the age shown is 0.
        assertEquals(LocalDate.now().toString(), me.birth);
        assertEquals(me.birth, text(basic, R.id.tv_birth));
        assertEquals("0", text(basic, R.id.tv_age));
    }

    @Test
    public void aNewAvatarWaitsForTheBackOfficeAndNonMembersSendOneAMonth() throws Exception {
        me = signIn("13800001106", "小孙");
        me.avatar = "/upload/old.png";
        Activity basic = basicInformation("小孙");
        click(basic, R.id.ll_head);
        assertTrue(dialogShows("非会员用户每月只能修改一次头像，需要提交后台审核，审核通过之前您将使用当前头像！"));
        clickInDialog("确定");
        Activity head = openNext(basic);
        click(head, R.id.iv_head);
        clickInDialog(R.id.tv_photo);
        // Registered just before the upload, so it hears only the events this change posts.
        Heard heard = new Heard();
        EventBus.getDefault().register(heard);
        pickPicture(head);
        waitForToast("头像已提交审核");
        EventBus.getDefault().unregister(heard);
        // The screens behind hear of the avatar the server gives, the current one until the review.
        assertEquals(asList("/upload/old.png"), heard.avatars);
        MineArea mine = server.area(MineArea.class);
        // The server keeps the upload apart as pending while the account's avatar stays the old
        // one.
        String sent = mine.pendingAvatar(me.id);
        assertNotNull(sent);
        assertEquals("/upload/old.png", me.avatar);

        // Approving the review moves the pending path into the account.
        mine.reviewAvatar(me.id, true);
        assertEquals(sent, me.avatar);

        // A second change this month is refused before the picker opens.
        Activity later = basicInformation("小孙");
        // Retried as in the height check, dismissing each dialog, until the counters show this
        // month's change.
        waitFor(() -> {
            click(later, R.id.ll_head);
            boolean refused = dialogShows("修改头像次数已达上限");
            dialog().dismiss();
            return refused;
        });
    }

    /** Hears the avatar changes posted to the screens. */
    public static class Heard {
        /**
         * Avatar paths in the order they were posted.
         */
        final List<Object> avatars = new ArrayList<>();

        @Subscribe
        public void on(MessageEvent event) {
            // Only avatar-change events count; the first element of their message is the path.
            if (event.getId() == MessageEvent.ALTER_AVATAR) {
                avatars.add(event.getMessage()[0]);
            }
        }
    }

    @Test
    public void theAvatarSentFromPersonalInfoAlsoWaitsForTheBackOffice() throws Exception {
        me = signIn("13800001107", "小李");
        me.avatar = "/upload/old.png";
        MineInfoAct info = open(MineInfoAct.class);
        click(info, R.id.iv_head);
        // Personal info has its own avatar entry, with a menu offering 从相册选择.
        clickInDialog("从相册选择");
        pickPicture(info);
        MineArea mine = server.area(MineArea.class);
        waitFor(() -> mine.pendingAvatar(me.id) != null);
        // Until the review the current avatar stays, here as on the server.
        assertEquals("/upload/old.png", me.avatar);
        // The app's cached user data keeps the old avatar too.
        assertEquals("/upload/old.png", com.jm.qingmishejiao.bean.UserData.getInstance().getAvatar());
    }
}
