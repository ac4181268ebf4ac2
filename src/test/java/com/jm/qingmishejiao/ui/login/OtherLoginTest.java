/*
 * Shows that a session ended by a login elsewhere is caught on the next server call. The wallet
 * screen's request gets the expired-session reply and an alert appears. Confirming it clears the
 * stored session and starts the login screen.
 */
package com.jm.qingmishejiao.ui.login;

import android.app.AlertDialog;
import android.content.DialogInterface;

import com.jm.qingmishejiao.AppTest;
import com.jm.qingmishejiao.ui.login.act.LoginAct;
import com.jm.qingmishejiao.ui.wallet.act.MyWalletAct;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

public class OtherLoginTest extends AppTest {

    @Test
    public void aSessionEndedElsewhereLeadsBackToTheLogin() throws Exception {
        signIn("13700000001", "小吴");
        // Logging in on another device ends this device's session.
        post("account/login", "mobile", "13700000001", "password", "123456", "type", "1");

        // Opening a screen that calls the server is what brings up the dead session.
        MyWalletAct wallet = open(MyWalletAct.class);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("登录已失效或账号已在其他设备登录，请重新登录", shadowOf(dialog).getMessage().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // settle lets pending work run before the session and the next activity are checked.
        settle();
        assertNull(mySession());
        assertEquals(LoginAct.class.getName(), shadowOf(wallet).getNextStartedActivity().getComponent().getClassName());
    }
}
