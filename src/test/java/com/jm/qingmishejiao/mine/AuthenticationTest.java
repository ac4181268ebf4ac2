/*
 * Tests the authentication centre's flows for ID card, education, enterprise, car and house by
 * filling each screen, picking photos through the photo dialog and checking what MineArea
 * received. After each submission the centre's state label must switch to under review, and
 * MineArea.review is then called to pass or reject a check, after which a freshly opened centre
 * shows the result. The centre helper waits on a private field, by reflection, for the states to
 * load, because a new user's rows show no change to wait on.
 */
package com.jm.qingmishejiao.mine;

import android.app.Activity;

import com.jm.qingmishejiao.R;
import com.jm.qingmishejiao.ui.authentication.act.AuthenticationCenterAct;

import org.junit.Test;

import java.lang.reflect.Field;
import java.util.Map;

import backend.AccountArea;
import backend.MineArea;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

public class AuthenticationTest extends MineTestBase {

    /**
     * The authentication centre once its states have arrived (a new user's rows show none, so
     * the screen's list is looked at).
     */
    private AuthenticationCenterAct center() throws Exception {
        AuthenticationCenterAct center = open(AuthenticationCenterAct.class);
        Field states = AuthenticationCenterAct.class.getDeclaredField("authenticBeanList");
        states.setAccessible(true);
        // The list stays null until the states response arrives, so a non-null value is the ready
        // signal.
        waitFor(() -> states.get(center) != null);
        return center;
    }

    /** Taps the photo slot, takes the gallery in the photo dialog and picks a picture. */
    private static void photo(Activity screen, int slot) throws Exception {
        click(screen, slot);
        clickInDialog(R.id.tv_photo);
        pickPicture(screen);
    }

    @Test
    public void idAuthenticationSendsNameNumberAndThreePhotosThenShowsTheReview() throws Exception {
        AccountArea.Account me = signIn("13800001401", "小韩");
        AuthenticationCenterAct center = center();
        click(center, R.id.ll_id_aut);
        Activity id = openNext(center);
        click(id, R.id.ll_upload_id);
        // Uploading photos before the identity details are filled in is refused with a toast.
        waitForToast("请先填写身份信息");

        click(id, R.id.ll_write_info);
        Activity info = openNext(id);
        type(info, R.id.edit_name, "韩梅梅");
        type(info, R.id.edit_id, "440106199001020033");
        clickTitleRight(info);
        Activity upload = openNext(info);
        photo(upload, R.id.rl_positive);
        clickTitleRight(upload);
        // One photo out of three is not enough; all three slots must be filled before the
        // submission goes out.
        waitForToast("请上传完整照片");
        photo(upload, R.id.rl_back);
        photo(upload, R.id.rl_face);
        clickTitleRight(upload);
        waitForToast("提交成功");
        MineArea mine = server.area(MineArea.class);
        // check returns the map of fields sent for that user and kind, with the photos under img
        // keys, so img3 proves the third photo arrived.
        Map<String, Object> sent = mine.check(me.id, MineArea.ID_CARD);
        assertEquals("韩梅梅", sent.get("name"));
        assertEquals("440106199001020033", sent.get("number"));
        assertNotNull(sent.get("img3"));
        waitFor(() -> "审核中".equals(text(center, R.id.tv_id_aut)));

        // Passed: shown so, and no longer editable.
        mine.review(me.id, MineArea.ID_CARD, true);
        // Passing the review sets the account's idCard flag to 1, which other screens, such as the
        // captain application, check.
        assertEquals(1, me.idCard);
        AuthenticationCenterAct later = open(AuthenticationCenterAct.class);
        waitFor(() -> "审核通过".equals(text(later, R.id.tv_id_aut)));
        click(later, R.id.ll_id_aut);
        Activity passed = openNext(later);
        click(passed, R.id.ll_write_info);
        Activity shown = openNext(passed);
        assertEquals("韩梅梅", text(shown, R.id.edit_name));
        assertEquals("审核通过", text(shown, R.id.tv_check_state));
        // The empty loop drains every queued activity start, so the assertNull below sees only
        // what the title tap on a passed check starts, which must be nothing.
        while (shadowOf(shown).getNextStartedActivity() != null) {
            // Drops what earlier screens started (the picture pickers).
        }
        clickTitleRight(shown);
        assertNull(shadowOf(shown).getNextStartedActivity());
    }

    @Test
    public void educationAuthenticationMayBeSentAgainOnlyWhenRejected() throws Exception {
        AccountArea.Account me = signIn("13800001402", "小杨");
        AuthenticationCenterAct center = center();
        click(center, R.id.ll_edu_aut);
        Activity edu = openNext(center);
        clickTitleRight(edu);
        waitForToast("请上传照片");
        photo(edu, R.id.rl_edu);
        // The school and the certificate number are asked for by the server.
        clickTitleRight(edu);
        waitForToast("请填写完整信息");
        type(edu, R.id.edit_college, "中山大学");
        type(edu, R.id.edit_id, "105581201505000123");
        clickTitleRight(edu);
        waitForToast("上传成功");
        MineArea mine = server.area(MineArea.class);
        assertEquals("中山大学", mine.check(me.id, MineArea.EDUCATION).get("name"));
        waitFor(() -> "审核中".equals(text(center, R.id.tv_edu_aut)));

        // Under review the photo can't be changed.
        click(center, R.id.ll_edu_aut);
        Activity pending = openNext(center);
        android.app.Dialog before = dialog();
        click(pending, R.id.rl_edu);
        // While the check is under review, tapping the photo slot opens no new dialog, so the
        // latest dialog stays the same object.
        assertSame(before, dialog());

        mine.review(me.id, MineArea.EDUCATION, false);
        AuthenticationCenterAct later = open(AuthenticationCenterAct.class);
        waitFor(() -> "审核未通过".equals(text(later, R.id.tv_edu_aut)));
        click(later, R.id.ll_edu_aut);
        Activity again = openNext(later);
        photo(again, R.id.rl_edu);
        type(again, R.id.edit_college, "华南理工大学");
        type(again, R.id.edit_id, "105611201505000456");
        clickTitleRight(again);
        waitFor(() -> "华南理工大学".equals(mine.check(me.id, MineArea.EDUCATION).get("name")));
        // Sending again after a rejection replaces the stored check, with the new school and state
        // 0.
        assertEquals(0, mine.check(me.id, MineArea.EDUCATION).get("state"));
        waitFor(again::isFinishing);
    }

    @Test
    public void enterpriseCarAndHouseAreSentWithTheirPhoto() throws Exception {
        AccountArea.Account me = signIn("13800001403", "小黄");
        AuthenticationCenterAct center = center();
        // The four arrays run in parallel: entry row, photo slot, state label and MineArea kind
        // for enterprise, car and house.
        int[] rows = {R.id.ll_ent_aut, R.id.ll_car_aut, R.id.ll_pro_aut};
        int[] slots = {R.id.rl_aut, R.id.ll_car, R.id.rl_house};
        int[] states = {R.id.tv_ent_aut, R.id.tv_car_aut, R.id.tv_pro_aut};
        int[] kinds = {MineArea.ENTERPRISE, MineArea.CAR, MineArea.HOUSE};
        for (int i = 0; i < rows.length; i++) {
            click(center, rows[i]);
            Activity screen = openNext(center);
            // Only the enterprise screen needs a name as well as its photo.
            if (kinds[i] == MineArea.ENTERPRISE) {
                type(screen, R.id.edit_ent, "广州倾觅科技有限公司");
            }
            photo(screen, slots[i]);
            clickTitleRight(screen);
            waitFor(screen::isFinishing);
            assertNotNull(server.area(MineArea.class).check(me.id, kinds[i]).get("img1"));
            // The label id is copied to a local because the lambda below cannot capture the loop's
            // changing index.
            int state = states[i];
            waitFor(() -> "审核中".equals(text(center, state)));
        }
        assertEquals("广州倾觅科技有限公司", server.area(MineArea.class).check(me.id, MineArea.ENTERPRISE).get("name"));
    }
}
