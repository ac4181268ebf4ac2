/*
 * Tests WeChat sign-in, where a WeChat login with no bound account asks for a phone, and custom
 * account numbers. requestBindCode types a mobile into the bind form, asks for a code and returns
 * the code of kind 4 the server recorded for it. Binding a new mobile opens an account with a
 * password and leads to the profile form. Binding an existing mobile reuses that account and goes
 * straight to the main screen. After binding, a later WeChat login signs in at once.
 */
package com.jm.qingmishejiao.account;

import android.app.Activity;

import com.jm.qingmishejiao.R;
import com.jm.qingmishejiao.bean.UserData;
import com.jm.qingmishejiao.ui.login.act.LoginAct;
import com.jm.qingmishejiao.ui.main.act.Main2Act;
import com.jm.qingmishejiao.ui.mine.act.MineInfoAct;
import com.jm.qingmishejiao.ui.mine.act.PerfectInformationAct;
import com.jm.qingmishejiao.ui.mine.act.SetAccountAct;

import org.junit.Test;

import backend.AccountArea;
import backend.AccountSettingArea;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

public class SignInAndNumberTest extends AccountAppTest {

    /**
     * Polls the server because the code is recorded only after the app's request reaches it.
     */
    private String requestBindCode(LoginAct login, String mobile) throws Exception {
        type(login, R.id.edit_register_mobile, mobile);
        click(login, R.id.btn_get_code);
        AccountArea accounts = server.area(AccountArea.class);
        waitFor(() -> accounts.lastCode(mobile, 4) != null);
        return accounts.lastCode(mobile, 4);
    }

    @Test
    public void aWechatUserBindsANewPhoneThenCompletesTheProfile() throws Exception {
        LoginAct login = open(LoginAct.class);
        click(login, R.id.tv_wechat_login);
        // An unbound WeChat login turns the register tab into a bind form, relabelling the tab
        // "绑定手机号".
        waitForToast("请绑定手机号");
        assertTrue(login.findViewById(R.id.ll_register).isShown());
        assertEquals("绑定手机号", text(login, R.id.tv_tab_register));
        type(login, R.id.edit_register_code, requestBindCode(login, "13900000301"));
        type(login, R.id.edit_register_psw, "wxpass1");
        click(login, R.id.btn_register);
        // The new account has no profile yet, so the profile form comes next.
        expectNext(login, PerfectInformationAct.class);

        AccountArea.Account account = server.area(AccountArea.class).byMobile("13900000301");
        // The WeChat authorization the server recorded now points at the new account.
        assertEquals(account.id, server.area(AccountSettingArea.class).authorization("standin-weixin").accountId);
        assertEquals(account.id, UserData.getInstance().getId());
        // The password set while binding also works for an ordinary mobile login.
        assertEquals(1, post("account/login", "mobile", "13900000301", "password", "wxpass1", "type", "1").getInt("code"));
    }

    @Test
    public void aWechatUserBindsAnExistingAccountAndLaterSignsInAtOnce() throws Exception {
        AccountArea.Account account = signIn("13900000302", "小微");
        // Clears local data so the app starts signed out.
        UserData.getInstance().clear();
        LoginAct login = open(LoginAct.class);
        click(login, R.id.tv_wechat_login);
        waitForToast("请绑定手机号");
        // The bind checks run in order: mobile, code, then a password for a mobile with no
        // account.
        click(login, R.id.btn_register);
        waitForToast("请输入手机号");
        String code = requestBindCode(login, "13900000303");
        click(login, R.id.btn_register);
        waitForToast("请输入验证码");
        // A mobile with no account needs a password to open one.
        type(login, R.id.edit_register_code, code);
        click(login, R.id.btn_register);
        waitForToast("请设置不少于6位的登录密码");

        // The bind form's password stays empty. Binding the existing mobile 13900000302 needs none
        // and leads to the main screen, because that account already has a profile.
        type(login, R.id.edit_register_code, requestBindCode(login, "13900000302"));
        click(login, R.id.btn_register);
        expectNext(login, Main2Act.class);
        assertEquals(account.id, UserData.getInstance().getId());

        // A second WeChat login with the same authorization skips binding and opens the main
        // screen.
        UserData.getInstance().clear();
        LoginAct again = open(LoginAct.class);
        click(again, R.id.tv_wechat_login);
        expectNext(again, Main2Act.class);
        assertEquals(account.id, UserData.getInstance().getId());
    }

    @Test
    public void setACustomAccountNumber() throws Exception {
        signIn("13900000304", "小甲");
        // Reserves "taken1" for the first account through the API, using the session just signed
        // in.
        assertEquals(1, post("account/expand/setNo", "sessionId", mySession(), "no", "taken1").getInt("code"));
        AccountArea.Account me = signIn("13900000305", "小乙");
        MineInfoAct info = open(MineInfoAct.class);
        click(info, R.id.ll_account);
        Activity set = follow(info, SetAccountAct.class);
        // The empty string, one starting with a digit and a four-character one are each refused
        // locally, so the dialog is checked without waiting.
        for (String wrong : new String[]{"", "1abcdef", "ab12"}) {
            type(set, R.id.edit_account, wrong);
            click(set, R.id.right_text);
            assertNotNull(find(latestDialog(), "账号格式错误，请重新设置"));
        }
        type(set, R.id.edit_account, "taken1");
        click(set, R.id.right_text);
        // The taken check needs the server, so the dialog is awaited.
        waitFor(() -> find(latestDialog(), "该账号已被使用，请重新设置") != null);

        type(set, R.id.edit_account, "mine01");
        click(set, R.id.right_text);
        waitForToast("设置成功");
        waitFor(set::isFinishing);
        // "mine01" passes both checks and is stored on the account.
        assertEquals("mine01", me.no);
    }
}
