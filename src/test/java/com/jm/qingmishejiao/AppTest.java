package com.jm.qingmishejiao;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.contrarywind.view.WheelView;
import com.jm.qingmishejiao.bean.UserData;
import com.jm.qingmishejiao.http.HttpCenter;
import com.jm.qingmishejiao.ui.login.act.AdvertisingAct;
import com.jm.qingmishejiao.ui.main.act.Main2Act;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import backend.AccountArea;
import backend.BackendServer;
import backend.FollowArea;
import io.rong.imlib.IMServer;
import io.rong.imlib.model.Conversation;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the app's tests: the backend stand-in runs on this machine for the whole run (the
 * qm.server setting points the app at it) and is emptied before each test. Below, what the tests
 * of every area do: sign users in, start and follow screens, find views, read lists and dialogs,
 * pick a picture and chat.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    /** A 2x2 PNG. */
    private static final byte[] PICTURE = Base64.decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAIAAAACCAIAAAD91JpzAAAAEElEQVR4nGP4W9EMRAwQCgA5Fgfh3yEd8wAAAABJRU5ErkJggg==", Base64.DEFAULT);

    protected static BackendServer server;
    private final List<ActivityController<?>> controllers = new ArrayList<>();

    @BeforeClass
    public static void startServer() throws Exception {
        if (server == null) {
            server = new BackendServer(0);
            server.start();
            System.setProperty("qm.server", server.address());
        }
    }

    @Before
    public void emptyServer() {
        server.reset();
        UserData.getInstance().clear();
    }

    @After
    public void closeScreens() throws Exception {
        // Answers still on their way belong to this test's screens: let them arrive first.
        settle();
        for (ActivityController<?> controller : controllers) {
            controller.pause().stop().destroy();
        }
    }

    /**
     * Lets every request on its way come back and its answer be handled on the main thread.
     */
    protected static void settle() {
        try {
            Object httpTool = field(HttpCenter.getInstance(RuntimeEnvironment.getApplication()), "httpTool");
            OkHttpClient client = (OkHttpClient) field(httpTool, "client");
            long end = System.currentTimeMillis() + 20000;
            do {
                idle();
                Thread.sleep(10);
            } while (client.dispatcher().runningCallsCount() > 0 && System.currentTimeMillis() < end);
            idle();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    private static Object field(Object owner, String name) throws Exception {
        java.lang.reflect.Field field = owner.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(owner);
    }

    /** Runs what the main thread has to do now. */
    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Pulls the list down (refresh) or up (load more) and lets its answer arrive. */
    protected static void pull(com.scwang.smartrefresh.layout.SmartRefreshLayout layout, boolean down) {
        if (down) {
            layout.autoRefresh();
        } else {
            layout.autoLoadmore();
        }
        settle();
    }

    // ---------------------------------------------------------------- screens

    /**
     * Closes the screen with the others when the test ends (for screens a test's own helper built).
     */
    protected void keep(ActivityController<?> controller) {
        controllers.add(controller);
    }

    /**
     * Starts the screen through its whole creation, as the system would.
     */
    protected <T extends Activity> T open(Class<T> type) {
        ActivityController<T> controller = Robolectric.buildActivity(type).setup();
        controllers.add(controller);
        settle();
        return controller.get();
    }

    /**
     * Opens the screen the given one started (the oldest one not opened yet), an explicit or an
     * implicit (rong://) intent.
     */
    protected Activity follow(Activity from) throws Exception {
        Intent intent = shadowOf(from).getNextStartedActivity();
        ComponentName component = intent.getComponent() != null ? intent.getComponent()
                : intent.resolveActivity(from.getPackageManager());
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(
                Class.forName(component.getClassName()).asSubclass(Activity.class), intent).setup();
        controllers.add(controller);
        return controller.get();
    }

    /**
     * Opens the next screen the given one asked for, and lets the requests it made answer.
     */
    protected Activity openNext(Activity from) throws Exception {
        Activity next = follow(from);
        settle();
        return next;
    }

    /** The class name of the next screen the given one started, or null. */
    protected static String started(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    /**
     * The user's kept session goes through the start (the advert screen) to the main screen,
     * which connects the chat. Location was allowed before (the meet tab's map asks for it).
     */
    protected Main2Act startApp() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION);
        AdvertisingAct advert = open(AdvertisingAct.class);
        waitFor(() -> shadowOf(advert).peekNextStartedActivity() != null);
        return (Main2Act) follow(advert);
    }

    /** The first fragment of that type under the screen, at any depth. */
    protected static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> type) {
        return fragment(activity.getSupportFragmentManager(), type);
    }

    protected static <T extends Fragment> T fragment(FragmentManager manager, Class<T> type) {
        for (Fragment fragment : manager.getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
            T found = fragment.isAdded() ? fragment(fragment.getChildFragmentManager(), type) : null;
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    // ---------------------------------------------------------------- waiting

    /**
     * Runs the main thread until the condition holds, for at most twenty seconds, then lets the
     * requests still on their way answer; answers from the server arrive on the main thread.
     */
    protected void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 20000;
        while (!condition.call()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(20);
            idle();
        }
        settle();
    }

    protected void waitForToast(String text) throws Exception {
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /**
     * Waits until a toast with the text was shown, the latest or not (the main screen's other
     * tabs toast their own answers meanwhile).
     */
    protected void waitForShownToast(String text) throws Exception {
        waitFor(() -> ShadowToast.showedToast(text));
    }

    // ---------------------------------------------------------------- views

    /**
     * Clicks the view and lets the main thread run what the click posted (ButterKnife takes no
     * second click before that) and the answers of the requests it made.
     */
    protected static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        settle();
    }

    /** Clicks the view and runs what the click posted. */
    protected static void tap(View view) {
        view.performClick();
        idle();
    }

    /** Taps the clickable view around the text, as a finger on it would. */
    protected static void tap(View root, String text) {
        View view = withText(root, text);
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        tap(view);
    }

    /** Types the text into the field, and lets the screen react. */
    protected static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
        idle();
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The first view of that type under root (root included), or null. */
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

    /** The view showing exactly that text under root, or null. */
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

    /** The shown wheels under root, in order. */
    protected static List<WheelView> wheels(View root) {
        List<WheelView> found = new ArrayList<>();
        if (root instanceof WheelView && root.getVisibility() == View.VISIBLE) {
            found.add((WheelView) root);
        } else if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                found.addAll(wheels(((ViewGroup) root).getChildAt(i)));
            }
        }
        return found;
    }

    // ---------------------------------------------------------------- lists

    protected static RecyclerView list(Activity activity, int id) {
        return activity.findViewById(id);
    }

    protected static int count(RecyclerView list) {
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /** The row at position, laid out on a tall enough list, or null. */
    protected static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(40000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 40000);
        return list.getLayoutManager().findViewByPosition(position);
    }

    /** What the view with that id shows in the row at position ("" for no row). */
    protected static String rowText(RecyclerView list, int position, int id) {
        View row = row(list, position);
        return row == null ? "" : text(row, id);
    }

    /** What the view with that id shows in each row of the list. */
    protected static List<String> column(RecyclerView list, int id) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < count(list); i++) {
            texts.add(text(row(list, i), id));
        }
        return texts;
    }

    /** The row at position as the adapter draws it, in a holder of its own (not laid out). */
    @SuppressWarnings({"unchecked", "rawtypes"})
    protected static View boundRow(RecyclerView list, int position) {
        RecyclerView.Adapter adapter = list.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder.itemView;
    }

    /** What the list's rows show, the visible texts of each joined by '|'. */
    protected static List<String> rows(ListView list) {
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            rows.add(texts(list.getAdapter().getView(i, null, list)));
        }
        return rows;
    }

    // ---------------------------------------------------------------- dialogs

    /** A shown dialog holding the text, or null. */
    protected static Dialog dialogWith(String text) {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && withText(dialog.getWindow().getDecorView(), text) != null) {
                return dialog;
            }
        }
        return null;
    }

    /** The views of the shown dialog holding the text. */
    protected static View dialogView(String text) {
        return dialogWith(text).getWindow().getDecorView();
    }

    /** Clicks the view with that text in the dialog shown last. */
    protected static void clickInDialog(String text) {
        tap(withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text));
    }

    /**
     * Answers the gallery the screen opened with a picture and the crop screen that follows with
     * its square.
     */
    protected static void pickPicture(Activity activity) throws IOException {
        ShadowActivity screen = shadowOf(activity);
        File picture = new File(activity.getCacheDir(), "picked.png");
        write(picture);
        Intent gallery = screen.getNextStartedActivityForResult().intent;
        screen.receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        Intent crop = screen.getNextStartedActivityForResult().intent;
        Uri output = crop.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        write(new File(activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES), output.getLastPathSegment()));
        screen.receiveResult(crop, Activity.RESULT_OK, null);
        idle();
    }

    /** Writes a small PNG picture into the file. */
    protected static void write(File file) throws IOException {
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(PICTURE);
        }
    }

    // ---------------------------------------------------------------- users

    /**
     * Registers an account with the SMS code the server issued, as the register screen sends it
     * (with the inviter's code, if any), and gives it the nick.
     */
    protected AccountArea.Account register(String mobile, String nick, AccountArea.Account inviter) throws Exception {
        AccountArea accounts = server.area(AccountArea.class);
        post("account/code", "mobile", mobile, "type", "1");
        post("account/phoneRegister", "mobile", mobile, "password", "123456", "code", accounts.lastCode(mobile, 1),
                "byInviteCode", inviter == null ? "" : inviter.inviteCode);
        AccountArea.Account account = accounts.byMobile(mobile);
        account.nick = nick;
        return account;
    }

    /**
     * Registers an account on the server and logs it in, as the login screen would, so a test
     * can start from the screens behind the login.
     */
    protected AccountArea.Account signIn(String mobile, String nick) throws Exception {
        AccountArea.Account account = register(mobile, nick, null);
        logIn(account);
        return account;
    }

    /** A signed-in user with a complete profile (completing it needs an avatar). */
    protected AccountArea.Account user(String mobile, String nick) throws Exception {
        AccountArea.Account account = signIn(mobile, nick);
        account.avatar = "/upload/head" + account.id + ".png";
        return account;
    }

    /** Logs the account in again, as the login screen would; the app then acts as it. */
    protected void logIn(AccountArea.Account account) throws Exception {
        logIn(account.mobile);
    }

    protected void logIn(String mobile) throws Exception {
        UserData.login(post("account/login", "mobile", mobile, "password", "123456", "type", "1")
                .getJSONObject("data").toString());
    }

    /**
     * A session of the account, to act as it on the server beside the app, as its own phone
     * would. A login ends the account's other session, so when it is the app's user the app
     * takes the new one.
     */
    protected String session(AccountArea.Account account) throws Exception {
        JSONObject user = post("account/login", "mobile", account.mobile, "password", "123456", "type", "1")
                .getJSONObject("data");
        if (UserData.getInstance().getId() == account.id) {
            UserData.login(user.toString());
        }
        return user.getString("sessionId");
    }

    /** The app's user's session, as the app holds it. */
    protected static String mySession() {
        return UserData.getInstance().getSessionId();
    }

    protected static void befriend(AccountArea.Account a, AccountArea.Account b) {
        server.area(FollowArea.class).follow(a.id, b.id);
        server.area(FollowArea.class).follow(b.id, a.id);
    }

    /**
     * Posts a form straight to the server and gives its answer.
     */
    protected JSONObject post(String path, String... keysAndValues) throws Exception {
        FormBody.Builder form = new FormBody.Builder();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            form.add(keysAndValues[i], keysAndValues[i + 1]);
        }
        Request request = new Request.Builder().url("http://" + server.address() + "/qm/api/" + path).post(form.build()).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            return new JSONObject(response.body().string());
        }
    }

    // ---------------------------------------------------------------- chats

    /** The sender's phone writes the user a text. */
    protected static void sendText(AccountArea.Account sender, AccountArea.Account to, String text) {
        IMServer.publishMessage(String.valueOf(sender.id), Conversation.ConversationType.PRIVATE, String.valueOf(to.id),
                "RC:TxtMsg", "{\"content\":\"" + text + "\"}", true);
    }

    /** The sender's phone writes a text into the group. */
    protected static void sendGroupText(AccountArea.Account sender, long groupId, String text) {
        IMServer.publishMessage(String.valueOf(sender.id), Conversation.ConversationType.GROUP, String.valueOf(groupId),
                "RC:TxtMsg", "{\"content\":\"" + text + "\"}", true);
    }

    /** The conversation list of the main screen's message tab. */
    protected static ListView conversationList(Main2Act main) {
        return find(main.findViewById(R.id.fl_conversation_list), ListView.class);
    }

    /** The IM conversation's messages on a chat screen. */
    protected static ListView messages(Activity chat) {
        return find(chat.findViewById(R.id.fl_conversation), ListView.class);
    }

    /** Taps the conversation row of the message tab that shows the text, once it shows. */
    protected void tapConversation(Main2Act main, String text) throws Exception {
        ListView list = conversationList(main);
        try {
            waitFor(() -> rows(list).toString().contains(text));
        } catch (AssertionError e) {
            throw new AssertionError("no conversation shows " + text + " in " + rows(list));
        }
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (rows(list).get(i).contains(text)) {
                list.performItemClick(list.getAdapter().getView(i, null, list), i, i);
            }
        }
    }

    /** Taps the conversation row that shows the text and opens the chat it starts. */
    protected Activity openConversation(Main2Act main, String text) throws Exception {
        tapConversation(main, text);
        waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        return follow(main);
    }
}
