/*
 * Signs in, sets profile fields on the server's account, opens the main screen on the fourth tab
 * and checks that the mine fragment shows those fields, the invite code and zero counts. Then it
 * checks that each entry starts its own screen.
 */
package com.jm.qingmishejiao.mine;

import android.view.View;

import com.jm.qingmishejiao.R;
import com.jm.qingmishejiao.ui.authentication.act.AuthenticationCenterAct;
import com.jm.qingmishejiao.ui.main.act.Main2Act;
import com.jm.qingmishejiao.ui.main.fgm.MineFgm;
import com.jm.qingmishejiao.ui.mine.act.AboutAppAct;
import com.jm.qingmishejiao.ui.mine.act.ApplyCaptainAct;
import com.jm.qingmishejiao.ui.mine.act.InvitationFriendAct;
import com.jm.qingmishejiao.ui.mine.act.MineInfoAct;
import com.jm.qingmishejiao.ui.mine.act.MyPhotoAct;

import org.junit.Test;

import backend.AccountArea;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class MineTabTest extends MineTestBase {

    @Test
    public void theMineTabShowsMyProfileCountsAndEntries() throws Exception {
        AccountArea.Account me = signIn("13800001001", "小美");
        // Set on the server's record before Main2Act opens, so the tab's first load reads them.
        me.sex = 1;
        me.birth = "1995-03-08";
        me.shi = "广州市";
        me.occupation = "教师";
        me.idCard = 1;
        Main2Act main = open(Main2Act.class);
        click(main, R.id.ll_four);
        View mine = fragment(main, MineFgm.class).getView();
        // Both the name and the group count must be filled before the other labels are read.
        waitFor(() -> "小美".equals(text(mine, R.id.tv_name)) && "0".equals(text(mine, R.id.tv_group_num)));
        assertEquals(String.valueOf(me.id), text(mine, R.id.tv_id));
        assertEquals(me.age(), text(mine, R.id.tv_girl_age));
        assertEquals("广州市", text(mine, R.id.tv_city));
        assertEquals("教师", text(mine, R.id.tv_occupation));
        // idCard is 1 and nothing about education was set, so only the bank-card badge shows.
        assertEquals(View.VISIBLE, mine.findViewById(R.id.iv_bank_card).getVisibility());
        assertEquals(View.GONE, mine.findViewById(R.id.iv_edu).getVisibility());
        assertEquals(me.inviteCode, text(mine, R.id.tv_inviteCode));
        assertEquals("申请团长", text(mine, R.id.tv_apply_captain));
        // No post, follow or group exists yet.
        for (int count : new int[]{R.id.tv_dynamic_num, R.id.tv_friend_num, R.id.tv_follow_num, R.id.tv_fans_num}) {
            assertEquals("0", text(mine, count));
        }

        int[] entries = {R.id.ll_user_info, R.id.tv_authentication, R.id.tv_apply_captain, R.id.tv_my_photo,
                R.id.tv_about_us, R.id.ll_invitation_friend};
        Class<?>[] screens = {MineInfoAct.class, AuthenticationCenterAct.class, ApplyCaptainAct.class, MyPhotoAct.class,
                AboutAppAct.class, InvitationFriendAct.class};
        // Before each tap the loop drains the screen's started intents, as getNextStartedActivity
        // removes each one it returns, so started(main) then sees only this tap's screen.
        for (int i = 0; i < entries.length; i++) {
            // Other tabs may have asked for a permission meanwhile.
            while (shadowOf(main).getNextStartedActivity() != null) {
            }
            tap(mine.findViewById(entries[i]));
            // Screens are compared by class name, in the same order as entries.
            assertEquals(screens[i].getName(), started(main));
        }
    }
}
