package com.jm.qingmishejiao.wallet;

import android.app.Activity;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.jm.qingmishejiao.AppTest;
import com.jm.qingmishejiao.R;
import com.jm.qingmishejiao.ui.main.act.Main2Act;
import com.jm.qingmishejiao.utils.MoreClickUtils;

import org.junit.Before;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.time.Duration;

import backend.AccountArea;
import backend.WalletArea;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app behind the login and follows its screens; the other users act through the
 * server, as their own phones would.
 */
public abstract class WalletTestBase extends AppTest {

    protected AccountArea.Account alice;
    protected AccountArea.Account bob;
    protected AccountArea.Account carol;

    /** The app's guard against double taps is static: a new test starts with no earlier tap. */
    @Before
    public void forgetEarlierTaps() throws Exception {
        Field last = MoreClickUtils.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        last.setLong(null, -1);
    }

    protected WalletArea wallet() {
        return server.area(WalletArea.class);
    }

    /** Bob, Carol, then Alice signed in; the app starts on Alice's kept session. */
    protected Main2Act startAsAlice() throws Exception {
        bob = signIn("13800000041", "小明");
        carol = signIn("13800000043", "小刚");
        alice = signIn("13800000042", "小红");
        return startApp();
    }

    /** Alice's wallet, from the mine tab. */
    protected Activity openWallet(Main2Act main) throws Exception {
        click(main, R.id.ll_four);
        click(main, R.id.tv_wallet);
        return follow(main);
    }

    /** Sets the user's pay password with an SMS code, as the pay password screen does. */
    protected void setPayPassword(String session, AccountArea.Account account, String password) throws Exception {
        post("account/code", "mobile", account.mobile, "type", "7");
        post("balance/updatePayPsw", "sessionId", session, "payPsw", password, "type", "7",
                "code", server.area(AccountArea.class).lastCode(account.mobile, 7));
    }

    private static boolean paying() {
        PopupWindow window = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        return window != null && window.isShowing();
    }

    /** Types the pay password into the pay window once it shows. */
    protected void pay(String password) throws Exception {
        waitFor(WalletTestBase::paying);
        PopupWindow window = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ((EditText) window.getContentView().findViewById(R.id.et_pwd)).setText(password);
        idle();
    }

    /** The rows' texts, each row in brackets. */
    protected static String rowTexts(RecyclerView list) {
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < count(list); i++) {
            out.append('[').append(texts(boundRow(list, i))).append(']');
        }
        return out.toString();
    }

    // ---------------------------------------------------------------- chats

    /** Lets a second pass: the app ignores a red envelope's or transfer's tap that follows another faster. */
    protected static void aSecondLater() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** Taps the message drawn with the text. */
    protected static void tapMessage(Activity chat, String text) {
        aSecondLater();
        ListView list = messages(chat);
        for (int i = list.getAdapter().getCount() - 1; i >= 0; i--) {
            View row = list.getAdapter().getView(i, null, list);
            if (withText(row, text) != null) {
                tap(row, text);
                return;
            }
        }
        throw new AssertionError("no message " + text);
    }

    /** Opens the chat whose row in the message tab's list shows the text. */
    protected Activity openChat(Main2Act main, String text) throws Exception {
        click(main, R.id.ll_three);
        return openConversation(main, text);
    }

    /** Taps the "+" panel's plugin with the title. */
    protected static void plugin(Activity chat, String title) {
        View bar = chat.findViewById(R.id.fl_conversation);
        tap(bar, "+");
        tap(bar, title);
    }
}
