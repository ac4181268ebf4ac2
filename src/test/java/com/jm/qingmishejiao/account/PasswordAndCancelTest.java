/*
 * Covers the account security screen's three paths: changing the login password by SMS code,
 * changing it by the old password, and cancelling the account. Each test first trips the screen's
 * checks one at a time, waiting for each toast. It then completes the action. The result is
 * confirmed by calling the server's login directly through the login helper, where 1 marks an
 * accepted password and 0 a refused one in these assertions.
 */
package com.jm.qingmishejiao.account;

import android.app.Activity;
import android.support.v7.app.AlertDialog;

import com.jm.qingmishejiao.R;
import com.jm.qingmishejiao.ui.login.act.LoginAct;
import com.jm.qingmishejiao.ui.mine.act.UpdatePswAct;
import com.jm.qingmishejiao.ui.setting.act.AccountSecurityAct;
import com.jm.qingmishejiao.ui.wallet.act.PayPswAct;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import backend.AccountArea;
import backend.AccountSettingArea;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

public class PasswordAndCancelTest extends AccountAppTest {

    /**
     * Posts the credentials straight to account/login and returns the response's code, so a
     * password can be checked without driving the login screen.
     */
    private int login(String mobile, String password) throws Exception {
        return post("account/login", "mobile", mobile, "password", password, "type", "1").getInt("code");
    }

    @Test
    public void changeTheLoginPasswordWithAnSmsCode() throws Exception {
        // The account starts with password 123456, as the successful old-password change below
        // shows.
        signIn("13900000201", "小赵");
        AccountSecurityAct security = open(AccountSecurityAct.class);
        click(security, R.id.tv_psw_code);
        Activity change = follow(security, PayPswAct.class);
        // The mobile is masked to its first three and last four digits: 13900000201 becomes
        // 139****0201.
        assertEquals("手机号:139****0201", text(change, R.id.tv_mobile));
        // The checks run in order: empty password, then length (the five-character "12345" is
        // refused), then a missing code.
        click(change, R.id.btn_submit);
        waitForToast("请输入密码");
        type(change, R.id.edit_psw, "12345");
        click(change, R.id.btn_submit);
        waitForToast("密码不能少于6位");
        type(change, R.id.edit_psw, "newpass1");
        click(change, R.id.btn_submit);
        waitForToast("请输入验证码");

        click(change, R.id.btn_send_code);
        AccountArea accounts = server.area(AccountArea.class);
        waitFor(() -> accounts.lastCode("13900000201", 1) != null);
        String code = accounts.lastCode("13900000201", 1);
        // Types a six-digit code that surely differs from the real one: 111111 if the real code is
        // 000000, otherwise 000000.
        type(change, R.id.edit_code, code.equals("000000") ? "111111" : "000000");
        click(change, R.id.btn_submit);
        waitForToast("验证码错误");
        type(change, R.id.edit_code, code);
        click(change, R.id.btn_submit);
        waitForToast("密码修改成功");
        // A successful change leads to the login screen.
        expectNext(change, LoginAct.class);
        assertEquals(1, login("13900000201", "newpass1"));
    }

    @Test
    public void changeTheLoginPasswordWithTheOldOne() throws Exception {
        signIn("13900000202", "小钱");
        AccountSecurityAct security = open(AccountSecurityAct.class);
        click(security, R.id.tv_psw_old);
        Activity change = follow(security, UpdatePswAct.class);
        // The old password 654321 is wrong from the start, yet the mismatch and length toasts come
        // first, so those checks run before the old password is tried.
        type(change, R.id.edit_psw_old, "654321");
        type(change, R.id.edit_psw, "abcdef");
        // The two new passwords differ only in their last letter.
        type(change, R.id.edit_psw2, "abcdeg");
        click(change, R.id.right_layout);
        waitForToast("两次输入的密码不一致");
        type(change, R.id.edit_psw, "abc");
        type(change, R.id.edit_psw2, "abc");
        click(change, R.id.right_layout);
        waitForToast("密码不能少于6位");
        type(change, R.id.edit_psw, "abcdef");
        type(change, R.id.edit_psw2, "abcdef");
        click(change, R.id.right_layout);
        waitForToast("原密码错误");

        type(change, R.id.edit_psw_old, "123456");
        click(change, R.id.right_layout);
        waitForToast("修改成功");
        waitFor(change::isFinishing);
        assertEquals(1, login("13900000202", "abcdef"));
        // After the change the new password logs in and the old one is refused.
        assertEquals(0, login("13900000202", "123456"));
    }

    @Test
    public void cancelTheAccountForAReason() throws Exception {
        AccountArea.Account me = signIn("13900000203", "小孙");
        AccountSecurityAct security = open(AccountSecurityAct.class);
        click(security, R.id.tv_cancel_account);
        // Waits until the latest dialog is the reason list, which is an AlertDialog.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        AlertDialog reasons = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("不想用了", reasons.getListView().getAdapter().getItem(0));
        // Selects the first reason on the list view itself, with no row view and id 0.
        reasons.getListView().performItemClick(null, 0, 0);
        // A confirmation dialog follows the reason choice.
        clickText(latestDialog(), "确定");
        waitForToast("注销成功");
        expectNext(security, LoginAct.class);
        assertNull(mySession());
        // Cancelling removes the account, so no account is found for its mobile.
        assertNull(server.area(AccountArea.class).byMobile("13900000203"));
        // The first reason in the list is recorded as cancelTypeId 1 together with the account id.
        assertEquals(1, server.area(AccountSettingArea.class).cancelled().get(0).get("cancelTypeId"));
        assertEquals(me.id, server.area(AccountSettingArea.class).cancelled().get(0).get("accountId"));
        assertEquals(0, login("13900000203", "123456"));
    }
}
