/*
 * Walks a new user from the launcher to the main screen and prints what each main tab shows. The
 * test goes through the launcher, the guide, registration with the code the server recorded,
 * login, the profile form and its save. It uses the shared helpers (open, follow, click, type,
 * waitFor) from AccountAppTest and AppTest. The server's AccountArea supplies the registration
 * code. The order of steps matters, because each follow only succeeds once the previous screen has
 * started the expected one.
 */
package com.jm.qingmishejiao;

import android.app.Activity;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.jm.qingmishejiao.account.AccountAppTest;
import com.jm.qingmishejiao.ui.login.act.GuidePagesAct;
import com.jm.qingmishejiao.ui.login.act.LoginAct;
import com.jm.qingmishejiao.ui.login.act.SplashAct;
import com.jm.qingmishejiao.ui.main.act.Main2Act;
import com.jm.qingmishejiao.ui.mine.act.PerfectInformationAct;

import org.junit.Test;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import backend.AccountArea;

import static org.robolectric.Shadows.shadowOf;

/**
 * The program's start as a user goes through it, with the backend stand-in running: the launcher
 * screen, the guide, registering with the code the server issued, logging in, completing the
 * profile, then the main screen, whose tabs' texts are printed one tab after the other. Run it with
 * mvn -B -q test -Dtest=ProgramStart -Dsurefire.failIfNoSpecifiedTests=false
 */
public class ProgramStart extends AccountAppTest {

    /**
     * The same number is used to ask the server for the code and to read that code back.
     */
    private static final String MOBILE = "13700000000";

    @Test
    public void start() throws Exception {
        SplashAct splash = open(SplashAct.class);
        // Runs any work the launcher posted for up to one second ahead, so that it has started the
        // guide before follow checks for it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Activity guide = follow(splash, GuidePagesAct.class);
        // Skipping is tapped only once the guide's pager has an adapter.
        waitFor(() -> ((ViewPager) guide.findViewById(R.id.viewpager)).getAdapter() != null);
        click(guide, R.id.tv_jump_over);
        Activity login = follow(guide, LoginAct.class);

        click(login, R.id.tv_tab_register);
        type(login, R.id.edit_register_mobile, MOBILE);
        click(login, R.id.btn_get_code);
        AccountArea accounts = server.area(AccountArea.class);
        // lastCode stays null until the server has recorded a code for this mobile, so the test
        // polls before typing it in.
        waitFor(() -> accounts.lastCode(MOBILE, 1) != null);
        type(login, R.id.edit_register_code, accounts.lastCode(MOBILE, 1));
        type(login, R.id.edit_register_psw, "secret1");
        click(login, R.id.btn_register);
        waitForToast("注册成功");
        type(login, R.id.edit_psw, "secret1");
        click(login, R.id.btn_login);

        // The new account has no profile yet, and follow asserts that login leads to the profile
        // form.
        PerfectInformationAct form = (PerfectInformationAct) follow(login, PerfectInformationAct.class);
        completeProfile(form, "小雨");
        click(form, R.id.right_layout);
        Main2Act main = (Main2Act) follow(form, Main2Act.class);
        // Lets the main screen finish its pending work before the tabs are read.
        settle();
        int[] tabs = {R.id.ll_home, R.id.ll_one, R.id.ll_two, R.id.ll_three, R.id.ll_four};
        for (int tab = 0; tab < tabs.length; tab++) {
            click(main, tabs[tab]);
            // A FragmentPagerAdapter tags each page "android:switcher:" plus the pager id plus the
            // item id, so the page for tab 2 is found by the tag ending ":2".
            View page = main.getSupportFragmentManager()
                    .findFragmentByTag("android:switcher:" + R.id.viewPager + ":" + tab).getView();
            System.out.println("Main screen, tab " + new String[]{"首页", "动态", "偶遇", "消息", "我的"}[tab] + ":");
            System.out.println("  " + String.join(" | ", texts(page, new ArrayList<>())));
        }
    }

    /**
     * Collects the texts depth first into found and returns that same list, so one list gathers
     * the whole page. A hidden view ends its branch, because isShown is false when the view or any
     * ancestor is not visible.
     */
    private static List<String> texts(View view, List<String> found) {
        if (!view.isShown()) {
            return found;
        }
        // Buttons count, since they are TextViews, while editable fields are skipped. A TextView
        // is never recursed into.
        if (view instanceof TextView && !(view instanceof EditText) && ((TextView) view).getText().length() > 0) {
            found.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), found);
            }
        }
        return found;
    }
}
