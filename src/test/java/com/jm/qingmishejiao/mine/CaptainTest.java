/*
 * Tests the captain feature: applying needs a passed ID check and then waits for review, and a
 * captain can open their members by level and their income page. The apply helper keeps tapping
 * the apply button until the tap either shows a dialog or starts an activity, because the screen's
 * captain state arrives asynchronously and an early tap does nothing. Account flags are changed
 * directly on the server's accounts to stand for the back office's decisions.
 */
package com.jm.qingmishejiao.mine;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;

import com.jm.qingmishejiao.R;
import com.jm.qingmishejiao.ui.main.act.Main2Act;
import com.jm.qingmishejiao.ui.main.fgm.MineFgm;
import com.jm.qingmishejiao.ui.mine.act.ApplyCaptainAct;
import com.jm.qingmishejiao.ui.mine.act.MyIncomeAct;
import com.jm.qingmishejiao.ui.mine.fgm.LeagueMemberFgm;

import org.junit.Test;

import java.util.HashMap;
import java.util.Map;

import backend.AccountArea;
import backend.MineArea;
import backend.WalletArea;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class CaptainTest extends MineTestBase {

    /** Taps 申请 until the captain state has arrived and the tap did something. */
    private void apply(ApplyCaptainAct screen) throws Exception {
        waitFor(() -> {
            click(screen, R.id.btn_apply);
            // Success means either of the two outcomes the button can have, a refusal dialog or
            // the application form.
            return dialog() != null && dialog().isShowing() || shadowOf(screen).peekNextStartedActivity() != null;
        });
    }

    @Test
    public void applyingNeedsAPassedIdCardAndThenWaitsForTheReview() throws Exception {
        AccountArea.Account me = signIn("13800001501", "小林");
        ApplyCaptainAct refused = open(ApplyCaptainAct.class);
        // The screen is ready once its WebView has loaded its content.
        waitFor(() -> shadowOf((WebView) refused.findViewById(R.id.webView)).getLastLoadDataWithBaseURL() != null);
        apply(refused);
        assertTrue(dialogShows("需认证通过身份信息!"));
        dialog().dismiss();

        // With the ID check marked passed, a newly opened screen leads to the form instead of the
        // refusal dialog.
        me.idCard = 1;
        ApplyCaptainAct allowed = open(ApplyCaptainAct.class);
        apply(allowed);
        Activity form = openNext(allowed);
        assertEquals("账号：" + me.id, text(form, R.id.tv_account));
        type(form, R.id.edit_name, "林小林");
        type(form, R.id.edit_mobile, "13800001501");
        type(form, R.id.edit_reason, "想带大家一起玩");
        clickTitleRight(form);
        waitFor(() -> dialogShows("提交成功，请耐心等待审核！"));
        clickInDialog("确定");
        assertTrue(form.isFinishing());
        Map<String, Object> team = server.area(MineArea.class).team(me.id);
        assertEquals("想带大家一起玩", team.get("remark"));

        // After submitting, a third screen shows the under-review dialog instead of the form.
        ApplyCaptainAct pending = open(ApplyCaptainAct.class);
        apply(pending);
        assertTrue(dialogShows("您的申请正在审核中，请耐心等待"));
    }

    @Test
    public void aCaptainSeesTheMembersOfBothLevelsAndTheIncomePage() throws Exception {
        AccountArea.Account me = signIn("13800001502", "小何");
        AccountArea.Account first = register("13800001503", "一号", me);
        // register takes an inviter: two accounts are registered by this user and a third by the
        // first of them, which yields two members at level 1 and one at level 2.
        register("13800001504", "二号", me);
        register("13800001505", "三号", first);
        // The back office passed the application; the next login knows it.
        me.isTeam = 1;
        // Logging in again makes the app read the isTeam flag just set on the server account.
        logIn(me);

        Main2Act main = open(Main2Act.class);
        click(main, R.id.ll_four);
        View tab = fragment(main, MineFgm.class).getView();
        // A captain's tab relabels the apply entry as the members entry once the account has
        // loaded.
        waitFor(() -> "我的团员".equals(text(tab, R.id.tv_apply_captain)));
        // The empty loop drains activity starts queued by the other tabs, so openNext takes the
        // members screen.
        while (shadowOf(main).getNextStartedActivity() != null) {
            // Drops what the other tabs started.
        }
        tap(tab.findViewById(R.id.tv_apply_captain));
        Activity members = openNext(main);

        Map<Integer, RecyclerView> lists = new HashMap<>();
        // Each level has its own LeagueMemberFgm, so the lists are keyed by the fragment's type
        // argument.
        for (Fragment fragment : ((FragmentActivity) members).getSupportFragmentManager().getFragments()) {
            if (fragment instanceof LeagueMemberFgm) {
                lists.put(fragment.getArguments().getInt("type"), fragment.getView().findViewById(R.id.recyclerView));
            }
        }
        waitFor(() -> lists.get(1).getAdapter().getItemCount() == 2 && lists.get(2).getAdapter().getItemCount() == 1);

        // Two members bought cards; the back office paid the captain their rewards.
        server.area(WalletArea.class).reward(me.id, 0, 3);
        server.area(WalletArea.class).reward(me.id, 1, 29.8);
        clickTitleRight(members);
        MyIncomeAct income = (MyIncomeAct) openNext(members);
        assertEquals("我的收益", income.getTitleView().getText().toString());
        RecyclerView rewards = list(income, R.id.recyclerView);
        waitFor(() -> count(rewards) == 2);
        assertEquals(asList("年卡会员奖励", "月卡会员奖励"), column(rewards, R.id.tv_content));
        // The 29.8 reward, granted second, is listed first, and amounts show a plus sign with one
        // decimal, so 3 becomes "+3.0".
        assertEquals(asList("+29.8", "+3.0"), column(rewards, R.id.tv_money));
        assertTrue(rowText(rewards, 0, R.id.tv_time).matches("\\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}:\\d{2}"));
        // The balance is the sum of both rewards: 3 + 29.8 = 32.8.
        assertEquals(32.8, server.area(WalletArea.class).balance(me.id), 0.001);
    }
}
