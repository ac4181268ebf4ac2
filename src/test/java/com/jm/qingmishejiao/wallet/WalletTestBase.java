package com.jm.qingmishejiao.wallet;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.jm.qingmishejiao.AppTest;
import com.jm.qingmishejiao.R;
import com.jm.qingmishejiao.bean.UserData;
import com.jm.qingmishejiao.ui.login.act.AdvertisingAct;
import com.jm.qingmishejiao.ui.main.act.Main2Act;
import com.jm.qingmishejiao.utils.MoreClickUtils;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import backend.AccountArea;
import backend.WalletArea;
import io.rong.imlib.IMServer;
import io.rong.imlib.model.Conversation;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app behind the login and follows its screens; the other users act through the
 * server, as their own phones would.
 */
public abstract class WalletTestBase extends AppTest {

    private final List<ActivityController<?>> followed = new ArrayList<>();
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

    @After
    public void closeFollowed() {
        for (ActivityController<?> controller : followed) {
            controller.pause().stop().destroy();
        }
    }

    protected WalletArea wallet() {
        return server.area(WalletArea.class);
    }

    /** Bob, Carol, then Alice signed in; the app starts on Alice's kept session. */
    protected Main2Act startAsAlice() throws Exception {
        bob = signIn("13800000041", "小明");
        carol = signIn("13800000043", "小刚");
        alice = signIn("13800000042", "小红");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION);
        AdvertisingAct advert = open(AdvertisingAct.class);
        waitFor(() -> shadowOf(advert).peekNextStartedActivity() != null);
        return (Main2Act) follow(advert);
    }

    /** Alice's wallet, from the mine tab. */
    protected Activity openWallet(Main2Act main) throws Exception {
        click(main, R.id.ll_four);
        click(main, R.id.tv_wallet);
        return follow(main);
    }

    /** Opens the screen the given one started last, an explicit or an implicit (rong://) intent. */
    protected Activity follow(Activity from) throws Exception {
        Intent intent = shadowOf(from).getNextStartedActivity();
        ComponentName component = intent.getComponent() != null ? intent.getComponent()
                : intent.resolveActivity(from.getPackageManager());
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(
                Class.forName(component.getClassName()).asSubclass(Activity.class), intent).setup();
        followed.add(controller);
        return controller.get();
    }

    protected static String started(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    /** A session of another user, as their phone holds it. */
    protected String sessionOf(AccountArea.Account account) throws Exception {
        return post("account/login", "mobile", account.mobile, "password", "123456", "type", "1")
                .getJSONObject("data").getString("sessionId");
    }

    /** Sets the user's pay password with an SMS code, as the pay password screen does. */
    protected void setPayPassword(String session, AccountArea.Account account, String password) throws Exception {
        post("account/code", "mobile", account.mobile, "type", "7");
        post("balance/updatePayPsw", "sessionId", session, "payPsw", password, "type", "7",
                "code", server.area(AccountArea.class).lastCode(account.mobile, 7));
    }

    protected static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** Alice's session, as the app holds it. */
    protected static String aliceSession() {
        return UserData.getInstance().getSessionId();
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
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static View withText(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    protected static <T extends View> T find(View root, Class<T> type) {
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps the clickable view around the text, as a finger on it would. */
    protected static void tap(View root, String text) {
        View view = withText(root, text);
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A shown dialog holding the text, or null. */
    protected static Dialog dialogWith(String text) {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && withText(dialog.getWindow().getDecorView(), text) != null) {
                return dialog;
            }
        }
        return null;
    }

    protected static View dialogView(String text) {
        return dialogWith(text).getWindow().getDecorView();
    }

    /** What the visible texts of the view show, joined by '|'. */
    protected static String texts(View view) {
        StringBuilder out = new StringBuilder();
        collect(view, out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            out.append(((TextView) view).getText()).append('|');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /** The rows of a list screen, each drawn as the adapter draws it. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    protected static List<View> rows(RecyclerView list) {
        List<View> rows = new ArrayList<>();
        RecyclerView.Adapter adapter = list.getAdapter();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(i));
            adapter.bindViewHolder(holder, i);
            rows.add(holder.itemView);
        }
        return rows;
    }

    /** The rows' texts, each row in brackets. */
    protected static String rowTexts(RecyclerView list) {
        StringBuilder out = new StringBuilder();
        for (View row : rows(list)) {
            out.append('[').append(texts(row)).append(']');
        }
        return out.toString();
    }

    // ---------------------------------------------------------------- chats

    /** The chat's messages as they are drawn, one string per row. */
    protected static List<String> messages(Activity chat) {
        ListView list = find(chat.findViewById(R.id.fl_conversation), ListView.class);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            rows.add(texts(list.getAdapter().getView(i, null, list)));
        }
        return rows;
    }

    /** Lets a second pass: the app ignores a red envelope's or transfer's tap that follows another faster. */
    protected static void aSecondLater() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** Taps the message drawn with the text. */
    protected static void tapMessage(Activity chat, String text) {
        aSecondLater();
        ListView list = find(chat.findViewById(R.id.fl_conversation), ListView.class);
        for (int i = list.getAdapter().getCount() - 1; i >= 0; i--) {
            View row = list.getAdapter().getView(i, null, list);
            if (withText(row, text) != null) {
                tap(row, text);
                return;
            }
        }
        throw new AssertionError("no message " + text);
    }

    /** Opens the chat whose row in the message list shows the text. */
    protected Activity openChat(Main2Act main, String text) throws Exception {
        click(main, R.id.ll_three);
        ListView list = find(main.findViewById(R.id.fl_conversation_list), ListView.class);
        waitFor(() -> {
            for (int i = 0; i < list.getAdapter().getCount(); i++) {
                if (withText(list.getAdapter().getView(i, null, list), text) != null) {
                    list.performItemClick(list.getAdapter().getView(i, null, list), i, i);
                    return true;
                }
            }
            return false;
        });
        waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        return follow(main);
    }

    /** Bob's phone sends Alice a text. */
    protected void bobSays(String text) {
        IMServer.publishMessage(String.valueOf(bob.id), Conversation.ConversationType.PRIVATE, String.valueOf(alice.id),
                "RC:TxtMsg", "{\"content\":\"" + text + "\"}", true);
    }

    /** Taps the "+" panel's plugin with the title. */
    protected static void plugin(Activity chat, String title) {
        View bar = chat.findViewById(R.id.fl_conversation);
        tap(bar, "+");
        tap(bar, title);
    }
}
