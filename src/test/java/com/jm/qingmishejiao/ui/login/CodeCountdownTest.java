/*
 * Checks the register tab's code button. It rejects an empty mobile, and after a code is sent it
 * stays disabled while counting down from 60 seconds. It also checks that an already registered
 * mobile can't register again. Time is moved forward with the main looper's idleFor, so the
 * countdown runs without real waiting.
 */
package com.jm.qingmishejiao.ui.login;

import android.os.Looper;
import android.widget.Button;
import android.widget.EditText;

import com.jm.qingmishejiao.AppTest;
import com.jm.qingmishejiao.R;
import com.jm.qingmishejiao.ui.login.act.LoginAct;

import org.junit.Test;

import backend.AccountArea;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class CodeCountdownTest extends AppTest {

    @Test
    public void theCodeButtonWaitsAMinuteAfterACodeIsSent() throws Exception {
        LoginAct login = open(LoginAct.class);
        click(login, R.id.tv_tab_register);
        Button button = login.findViewById(R.id.btn_get_code);
        click(login, R.id.btn_get_code);
        waitForToast("请输入手机号");
        assertTrue(button.isEnabled());

        ((EditText) login.findViewById(R.id.edit_register_mobile)).setText("13900000001");
        click(login, R.id.btn_get_code);
        waitForToast("验证码已发送");
        assertFalse(button.isEnabled());
        assertEquals("60秒后重试", button.getText().toString());
        // After 58 seconds about 2 remain. The regex accepts 1 to 3, which allows one tick of
        // drift either way.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(58));
        assertFalse(button.isEnabled());
        assertTrue(button.getText().toString(), button.getText().toString().matches("[123]秒后重试"));
        // Three more seconds make 61 in all, past the 60-second mark, so the button is enabled
        // again and relabelled.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(button.isEnabled());
        assertEquals("获取验证码", button.getText().toString());
    }

    @Test
    public void aTakenMobileCannotRegisterAgain() throws Exception {
        signIn("13900000002", "小王");
        LoginAct login = open(LoginAct.class);
        click(login, R.id.tv_tab_register);
        ((EditText) login.findViewById(R.id.edit_register_mobile)).setText("13900000002");
        click(login, R.id.btn_get_code);
        AccountArea accounts = server.area(AccountArea.class);
        // The code request is asynchronous, so the test waits until the server has issued one.
        // Type 1 is used here and in the other register flow, and type 2 for the password reset.
        waitFor(() -> accounts.lastCode("13900000002", 1) != null);
        ((EditText) login.findViewById(R.id.edit_register_code)).setText(accounts.lastCode("13900000002", 1));
        ((EditText) login.findViewById(R.id.edit_register_psw)).setText("secret1");
        click(login, R.id.btn_register);
        waitForToast("该手机号已注册");
    }
}
