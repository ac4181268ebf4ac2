/*
 * Checks the friend-making conditions screen reached from personal info: values chosen in its
 * sub-screens are saved into the server's condition map for the signed-in account and shown again
 * when the screen is reopened, and the age and height screens refuse bad ranges with toasts. Each
 * test fetches that map once as kept and then waits on its entries, because saving finishes after
 * the tap returns.
 */
package com.jm.qingmishejiao.mine;

import android.app.Activity;

import com.jm.qingmishejiao.R;
import com.jm.qingmishejiao.ui.mine.act.MineInfoAct;

import org.junit.Test;

import java.util.Map;

import backend.AccountArea;
import backend.MineArea;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

public class FriendConditionTest extends MineTestBase {

    /** Mine tab → personal info → friend-making conditions, once they show the sex wanted. */
    private Activity conditions(String sex) throws Exception {
        MineInfoAct info = open(MineInfoAct.class);
        click(info, R.id.tv_intent);
        Activity make = openNext(info);
        // Waiting on the sex label, not just on the screen opening, makes sure the server's
        // conditions are loaded and drawn before a test reads any other label.
        waitFor(() -> sex.equals(text(make, R.id.tv_object)));
        return make;
    }

    @Test
    public void theConditionsPickedAreKeptAndShownAgain() throws Exception {
        AccountArea.Account me = signIn("13800001201", "小周");
        Map<String, Object> kept = server.area(MineArea.class).condition(me.id);
        // Nothing set is 不限.
        Activity make = conditions("不限");
        assertEquals("不限", text(make, R.id.tv_mational));

        click(make, R.id.ll_age);
        Activity age = openNext(make);
        type(age, R.id.edit_min_age, "20");
        type(age, R.id.edit_max_age, "30");
        clickTitleRight(age);
        // The save is asynchronous, so the test waits for the maximum to reach the map before
        // reading the label built from both ends: 20 and 30 give 20-30.
        waitFor(() -> Integer.valueOf(30).equals(kept.get("ageMax")));
        assertEquals("20-30", text(make, R.id.tv_age));

        // pick taps the row at that index, which is not the stored value: object row 2 later reads
        // 女 yet keeps sex 0, while emotion row 1 keeps "1" and education row 5 keeps 5.
        pick(make, R.id.ll_object, R.id.recyclerView, 2);
        pick(make, R.id.ll_motional, R.id.rv_mational, 1);
        pick(make, R.id.ll_educatioin, R.id.rv_education, 5);
        click(make, R.id.ll_hometown);
        Activity hometown = openNext(make);
        pickArea(hometown, "广东省", "深圳市", "南山区");
        // The area picker finishes only after its completion is handled, so the map is read after
        // that.
        waitFor(hometown::isFinishing);
        assertEquals(0, kept.get("sex"));
        assertEquals("1", kept.get("emotionalState"));
        assertEquals(5, kept.get("educationId"));
        assertEquals("南山区", kept.get("HomeQu"));

        // Reopening now waits for 女, the saved sex, so every label below comes from the saved
        // conditions.
        Activity again = conditions("女");
        assertEquals("20-30", text(again, R.id.tv_age));
        assertEquals("女", text(again, R.id.tv_object));
        assertEquals("单身", text(again, R.id.tv_mational));
        assertEquals("本科及以上", text(again, R.id.tv_edu));
        assertEquals("广东省-深圳市-南山区", text(again, R.id.tv_hometown));
    }

    @Test
    public void ageAndHeightRangesAreChecked() throws Exception {
        AccountArea.Account me = signIn("13800001202", "小吴");
        Map<String, Object> kept = server.area(MineArea.class).condition(me.id);
        Activity make = conditions("不限");

        click(make, R.id.ll_age);
        Activity age = openNext(make);
        type(age, R.id.edit_min_age, "16");
        type(age, R.id.edit_max_age, "30");
        clickTitleRight(age);
        waitForToast("最低年龄不低于18岁");
        // Only the minimum changes, so 35 against the maximum of 30 still in its field trips the
        // order check.
        type(age, R.id.edit_min_age, "35");
        clickTitleRight(age);
        waitForToast("最小年龄不能高于最大年龄");
        assertFalse(age.isFinishing());
        // 不限 sends no range, whatever the fields held.
        click(age, R.id.cb_unlimit);
        clickTitleRight(age);
        waitFor(() -> Integer.valueOf(0).equals(kept.get("ageMin")));
        assertEquals(0, kept.get("ageMax"));
        assertEquals("不限", text(make, R.id.tv_age));

        click(make, R.id.ll_height);
        Activity height = openNext(make);
        // Spins add to where each wheel stands; min 50 rows up against max 10 rows up puts the
        // minimum above the maximum.
        spin(height.findViewById(R.id.wv_min), 50);
        spin(height.findViewById(R.id.wv_max), 10);
        clickTitleRight(height);
        waitForToast("身高选择有误");
        // After these spins the min wheel stands 30 rows up and the max wheel 45, which save as
        // 160 and 175: one centimetre per row from 130.
        spin(height.findViewById(R.id.wv_min), -20);
        spin(height.findViewById(R.id.wv_max), 35);
        clickTitleRight(height);
        waitFor(height::isFinishing);
        assertEquals(160, kept.get("heightMin"));
        assertEquals(175, kept.get("heightMax"));
        assertEquals("160-175", text(make, R.id.tv_height));
    }
}
