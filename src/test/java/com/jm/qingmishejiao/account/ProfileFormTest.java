/*
 * Checks the profile form a nick-less account meets after login. One test fills every field
 * through the form's own pickers and verifies each value on the server account and in the local
 * UserData. The other leaves the form and confirms the logout ends the session without saving.
 */
package com.jm.qingmishejiao.account;

import com.jm.qingmishejiao.R;
import com.jm.qingmishejiao.bean.UserData;
import com.jm.qingmishejiao.ui.login.act.LoginAct;
import com.jm.qingmishejiao.ui.main.act.Main2Act;
import com.jm.qingmishejiao.ui.mine.act.PerfectInformationAct;

import org.junit.Test;

import backend.AccountArea;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

public class ProfileFormTest extends AccountAppTest {

    @Test
    public void aNewAccountCompletesItsProfileThenReachesTheMainScreen() throws Exception {
        // signIn with a null nick makes an account without a profile.
        AccountArea.Account account = signIn("13900000001", null);
        // Clearing the local user data makes the login go through the login screen.
        UserData.getInstance().clear();
        LoginAct login = open(LoginAct.class);
        type(login, R.id.edit_mobile, "13900000001");
        type(login, R.id.edit_psw, "123456");
        click(login, R.id.btn_login);
        PerfectInformationAct form = (PerfectInformationAct) follow(login, PerfectInformationAct.class);

        // Every field is required.
        click(form, R.id.right_layout);
        waitForToast("请填写完整信息");

        completeProfile(form, "小雨");
        // The work area is shown as province, city and district joined by hyphens.
        assertEquals("浙江省-杭州市-西湖区", text(form, R.id.tv_word_area));
        click(form, R.id.right_layout);
        waitForToast("保存成功");
        expectNext(form, Main2Act.class);
        assertEquals("小雨", account.nick);
        assertNotNull(account.avatar);
        // The sex chosen as 女 in completeProfile is stored as 1.
        assertEquals(1, account.sex);
        assertEquals("1995-06-15", account.birth);
        assertEquals("杭州市", account.shi);
        assertEquals(330106, account.quId);
        assertEquals("教育", account.occupation);
        assertEquals("周末爱爬山", account.soliloquy);
        // The local user data picks up the saved nick as well.
        assertEquals("小雨", UserData.getInstance().getNick());
    }

    @Test
    public void leavingTheFormAsksToLogOut() throws Exception {
        AccountArea.Account account = signIn("13900000002", null);
        PerfectInformationAct form = open(PerfectInformationAct.class);
        click(form, R.id.left_layout);
        clickText(latestDialog(), "确定");
        // The session is cleared before the login screen starts, so it is awaited first.
        waitFor(() -> mySession() == null);
        expectNext(form, LoginAct.class);
        // Nothing from the form reached the account.
        assertNull(account.nick);
    }
}
