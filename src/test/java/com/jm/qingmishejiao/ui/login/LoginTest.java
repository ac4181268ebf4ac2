/*
 * Covers login, registration and password reset against the in-memory server. Registration takes
 * the issued code from AccountArea.lastCode, so the code request must be waited for before the
 * code is typed. Tests with an existing account call signIn and then clear UserData, so the login
 * screen starts with no stored user. Successful logins are checked through the next started
 * activity, which depends on whether the profile is complete.
 */
package com.jm.qingmishejiao.ui.login;

import android.widget.EditText;

import com.jm.qingmishejiao.AppTest;
import com.jm.qingmishejiao.R;
import com.jm.qingmishejiao.bean.UserData;
import com.jm.qingmishejiao.ui.login.act.FindPswAct;
import com.jm.qingmishejiao.ui.login.act.LoginAct;
import com.jm.qingmishejiao.ui.main.act.Main2Act;
import com.jm.qingmishejiao.ui.mine.act.PerfectInformationAct;

import org.junit.Test;

import backend.AccountArea;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

public class LoginTest extends AppTest {

    @Test
    public void registerWithTheIssuedCodeThenLogIn() throws Exception {
        LoginAct login = open(LoginAct.class);
        click(login, R.id.tv_tab_register);
        type(login, R.id.edit_register_mobile, "13800000001");
        click(login, R.id.btn_get_code);
        AccountArea accounts = server.area(AccountArea.class);
        waitFor(() -> accounts.lastCode("13800000001", 1) != null);
        type(login, R.id.edit_register_code, accounts.lastCode("13800000001", 1));
        type(login, R.id.edit_register_psw, "secret1");
        click(login, R.id.btn_register);
        waitForToast("注册成功");
        // After registering, the login tab comes back with the new mobile already filled in.
        assertEquals("13800000001", text(login, R.id.edit_mobile));

        // A new account has no nickname yet, so the profile is completed first.
        type(login, R.id.edit_psw, "secret1");
        click(login, R.id.btn_login);
        waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        assertEquals(PerfectInformationAct.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        // Even before the profile is finished, UserData already holds the new account's id.
        assertEquals(accounts.byMobile("13800000001").id, UserData.getInstance().getId());
    }

    @Test
    public void aCompleteProfileLogsInToTheMainScreen() throws Exception {
        signIn("13800000002", "小红");
        UserData.getInstance().clear();
        LoginAct login = open(LoginAct.class);
        type(login, R.id.edit_mobile, "13800000002");
        // 123456 logs in to an account made by signIn.
        type(login, R.id.edit_psw, "123456");
        click(login, R.id.btn_login);
        waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        assertEquals(Main2Act.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void wrongPasswordIsRefusedWithTheServersDesc() throws Exception {
        signIn("13800000003", "小刚");
        UserData.getInstance().clear();
        LoginAct login = open(LoginAct.class);
        type(login, R.id.edit_mobile, "13800000003");
        type(login, R.id.edit_psw, "654321");
        click(login, R.id.btn_login);
        waitForToast("账号或密码错误");
        // A refused login leaves no session stored.
        assertNull(mySession());
    }

    @Test
    public void emptyFieldsShowTheirToast() throws Exception {
        LoginAct login = open(LoginAct.class);
        click(login, R.id.btn_login);
        waitForToast("请输入手机号");
        type(login, R.id.edit_mobile, "13800000004");
        click(login, R.id.btn_login);
        waitForToast("请输入密码");
    }

    @Test
    public void resetThePasswordWithACode() throws Exception {
        signIn("13800000005", "小李");
        FindPswAct find = open(FindPswAct.class);
        ((EditText) find.findViewById(R.id.edit_mobile)).setText("13800000005");
        click(find, R.id.btn_get_code);
        AccountArea accounts = server.area(AccountArea.class);
        waitFor(() -> accounts.lastCode("13800000005", 2) != null);
        ((EditText) find.findViewById(R.id.edit_code)).setText(accounts.lastCode("13800000005", 2));
        ((EditText) find.findViewById(R.id.edit_psw)).setText("newpass");
        ((EditText) find.findViewById(R.id.edit_psw2)).setText("newpass");
        click(find, R.id.btn_save);
        waitFor(find::isFinishing);
        // The new password is proven by logging in through the API directly; a code of 1 is the
        // success reply.
        assertEquals(1, post("account/login", "mobile", "13800000005", "password", "newpass", "type", "1").getInt("code"));
    }
}
