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
 * profile, then the main screen, whose current tab's texts are printed. Run it with
 * mvn -B -q test -Dtest=ProgramStart -Dsurefire.failIfNoSpecifiedTests=false
 */
public class ProgramStart extends AccountAppTest {

    private static final String MOBILE = "13700000000";

    @Test
    public void start() throws Exception {
        SplashAct splash = open(SplashAct.class);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Activity guide = follow(splash, GuidePagesAct.class);
        waitFor(() -> ((ViewPager) guide.findViewById(R.id.viewpager)).getAdapter() != null);
        click(guide, R.id.tv_jump_over);
        Activity login = follow(guide, LoginAct.class);

        click(login, R.id.tv_tab_register);
        type(login, R.id.edit_register_mobile, MOBILE);
        click(login, R.id.btn_get_code);
        AccountArea accounts = server.area(AccountArea.class);
        waitFor(() -> accounts.lastCode(MOBILE, 1) != null);
        type(login, R.id.edit_register_code, accounts.lastCode(MOBILE, 1));
        type(login, R.id.edit_register_psw, "secret1");
        click(login, R.id.btn_register);
        waitForToast("注册成功");
        type(login, R.id.edit_psw, "secret1");
        click(login, R.id.btn_login);

        PerfectInformationAct form = (PerfectInformationAct) follow(login, PerfectInformationAct.class);
        completeProfile(form, "小雨");
        click(form, R.id.right_layout);
        Main2Act main = (Main2Act) follow(form, Main2Act.class);
        // Lets the main screen's requests be answered.
        for (int i = 0; i < 50; i++) {
            Thread.sleep(40);
            idle();
        }
        int tab = ((ViewPager) main.findViewById(R.id.viewPager)).getCurrentItem();
        View page = main.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.viewPager + ":" + tab).getView();
        System.out.println("Main screen, tab " + new String[]{"首页", "动态", "偶遇", "消息", "我的"}[tab] + ":");
        for (String text : texts(page, new ArrayList<>())) {
            System.out.println("  " + text);
        }
    }

    private static List<String> texts(View view, List<String> found) {
        if (!view.isShown()) {
            return found;
        }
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
