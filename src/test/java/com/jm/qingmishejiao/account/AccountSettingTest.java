/*
 * Exercises the settings screen reached from the Mine tab, namely its account security link,
 * logout, cache clearing, version check, privacy scope and feedback. Each test signs in a mobile
 * of its own and opens the screen it needs directly or by following taps. It then drives the
 * screen through the AccountAppTest helpers and waits for the app's toast. Finally it checks the
 * effect on the server through its areas: the session, the account's callScope, the published
 * version and the recorded feedback.
 */
package com.jm.qingmishejiao.account;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.RadioButton;

import com.jm.qingmishejiao.R;
import com.jm.qingmishejiao.ui.login.act.LoginAct;
import com.jm.qingmishejiao.ui.main.act.Main2Act;
import com.jm.qingmishejiao.ui.mine.act.AccountSettingAct;
import com.jm.qingmishejiao.ui.setting.act.AccountSecurityAct;
import com.jm.qingmishejiao.ui.setting.act.PrivacyAct;
import com.jm.qingmishejiao.ui.setting.act.SubmitSuggestAct;

import org.junit.Test;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.Map;

import backend.AccountArea;
import backend.AccountSettingArea;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

public class AccountSettingTest extends AccountAppTest {

    @Test
    public void theSettingsOpenFromTheMineTabAndLeadToAccountSecurity() throws Exception {
        signIn("13900000101", "小周");
        Main2Act main = open(Main2Act.class);
        // ll_four is the Mine tab of the main screen.
        click(main, R.id.ll_four);
        // A release build hides the server choice.
        assertFalse(main.findViewById(R.id.tv_selectServer).isShown());
        click(main, R.id.iv_right_title);
        // follow asserts the started screen's class before opening it, so each step fails at the
        // first wrong screen.
        Activity settings = follow(main, AccountSettingAct.class);
        click(settings, R.id.tv_account);
        follow(settings, AccountSecurityAct.class);
    }

    @Test
    public void logOutEndsTheSessionAndReturnsToTheLogin() throws Exception {
        signIn("13900000102", "小吴");
        // The session is kept before logging out so it can be replayed against the server
        // afterwards.
        String session = mySession();
        AccountSettingAct settings = open(AccountSettingAct.class);
        click(settings, R.id.tv_logout);
        clickText(latestDialog(), "确定");
        waitForToast("退出成功");
        expectNext(settings, LoginAct.class);
        assertNull(mySession());
        // The old session is sent straight to a call that needs one; code -1 shows the server no
        // longer accepts it.
        assertEquals(-1, post("account/expand/myCallScope", "sessionId", session).getInt("code"));
    }

    @Test
    public void clearTheCache() throws Exception {
        signIn("13900000103", "小郑");
        // The file is written before the settings screen opens, because the screen shows the cache
        // size when it opens.
        File cached = new File(org.robolectric.RuntimeEnvironment.getApplication().getCacheDir(), "picture.tmp");
        try (FileOutputStream out = new FileOutputStream(cached)) {
            out.write(new byte[4096]);
        }
        AccountSettingAct settings = open(AccountSettingAct.class);
        // 4096 bytes divided by 1024 gives 4, which is shown with two decimals as "4.00KB".
        assertEquals("4.00KB", text(settings, R.id.tv_clear_cache));
        click(settings, R.id.tv_clear_cache);
        clickText(latestDialog(), "确定");
        // Advances the main looper a second so the clearing work posted after the confirmation has
        // run before the toast is awaited.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        waitForToast("清除成功");
        assertFalse(cached.exists());
        // An empty cache is shown as "0K", a different format from the non-empty size.
        assertEquals("0K", text(settings, R.id.tv_clear_cache));
    }

    @Test
    public void checkForANewVersion() throws Exception {
        signIn("13900000104", "小王");
        AccountSettingAct settings = open(AccountSettingAct.class);
        click(settings, R.id.tv_check_update);
        // Nothing has been published yet, so the first check reports the app as current.
        waitForToast("已是最新版本");

        // Publishes a newer version on the server; the next check should offer it.
        server.area(AccountSettingArea.class).publishVersion(2, "1.1.0", "修复已知问题", "http://127.0.0.1/qm/app.apk");
        click(settings, R.id.tv_check_update);
        // The dialog shows the version name and its notes on two lines, and it appears only after
        // the server answers, hence the wait.
        waitFor(() -> find(latestDialog(), "发现新版本 1.1.0\n修复已知问题") != null);
        clickText(latestDialog(), "立即更新");
        // Updating hands the download address to whatever handles an ACTION_VIEW of that URL,
        // rather than downloading inside the app.
        Intent download = shadowOf(settings).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, download.getAction());
        assertEquals("http://127.0.0.1/qm/app.apk", download.getDataString());
    }

    @Test
    public void onlyThePeopleIFollowMayGreetMe() throws Exception {
        AccountArea.Account me = signIn("13900000105", "小陈");
        AccountSettingAct settings = open(AccountSettingAct.class);
        click(settings, R.id.tv_privacy);
        Activity privacy = follow(settings, PrivacyAct.class);
        // The privacy screen loads the current scope from the server, which is "all" for a fresh
        // account, before any choice is made.
        waitFor(() -> ((RadioButton) privacy.findViewById(R.id.rb_scope_all)).isChecked());
        click(privacy, R.id.rb_scope_follow);
        waitForToast("设置成功");
        // callScope is read from the server's account object; choosing "follow" stores 1.
        assertEquals(1, me.callScope);

        // A fresh privacy screen reading back "follow" shows the choice persisted.
        PrivacyAct again = open(PrivacyAct.class);
        waitFor(() -> ((RadioButton) again.findViewById(R.id.rb_scope_follow)).isChecked());
    }

    @Test
    public void sendFeedback() throws Exception {
        AccountArea.Account me = signIn("13900000106", "小林");
        AccountSettingAct settings = open(AccountSettingAct.class);
        click(settings, R.id.tv_feedback);
        Activity suggest = follow(settings, SubmitSuggestAct.class);
        // Submitting with no content is refused locally with a toast.
        click(suggest, R.id.right_layout);
        waitForToast("请输入反馈内容");

        type(suggest, R.id.edit_content, "希望增加夜间模式");
        type(suggest, R.id.edit_contact, "xiaolin@example.com");
        click(suggest, R.id.right_layout);
        waitForToast("提交成功");
        // The screen closes itself after a successful submit.
        waitFor(suggest::isFinishing);
        // The first recorded feedback entry carries the sender's account id, both texts and a
        // creation time.
        Map<String, Object> sent = server.area(AccountSettingArea.class).feedback().get(0);
        assertEquals(me.id, sent.get("accountId"));
        assertEquals("希望增加夜间模式", sent.get("content"));
        assertEquals("xiaolin@example.com", sent.get("contact"));
        assertNotNull(sent.get("createTime"));
    }
}
