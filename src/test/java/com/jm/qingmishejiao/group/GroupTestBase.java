package com.jm.qingmishejiao.group;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.jm.qingmishejiao.AppTest;
import com.jm.qingmishejiao.R;
import com.jm.qingmishejiao.bean.UserData;
import com.jm.qingmishejiao.ui.login.act.AdvertisingAct;
import com.jm.qingmishejiao.ui.main.act.Main2Act;

import org.json.JSONObject;
import org.junit.After;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import backend.AccountArea;
import backend.FollowArea;
import backend.GroupArea;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app as a signed-in user and follows its screens, for the group and notice tests.
 */
public abstract class GroupTestBase extends AppTest {

    /** A 2x2 PNG. */
    private static final byte[] PICTURE = Base64.decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAIAAAACCAIAAAD91JpzAAAAEElEQVR4nGP4W9EMRAwQCgA5Fgfh3yEd8wAAAABJRU5ErkJggg==", Base64.DEFAULT);

    private final List<ActivityController<?>> followed = new ArrayList<>();

    @After
    public void closeFollowed() {
        for (ActivityController<?> controller : followed) {
            controller.pause().stop().destroy();
        }
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A signed-in user with a complete profile (completing it needs an avatar). */
    protected AccountArea.Account user(String mobile, String nick) throws Exception {
        AccountArea.Account account = signIn(mobile, nick);
        account.avatar = "/upload/head" + account.id + ".png";
        return account;
    }

    /** Logs the account in again, as the login screen would, so the app holds its current profile. */
    protected void logIn(AccountArea.Account account) throws Exception {
        UserData.login(post("account/login", "mobile", account.mobile, "password", "123456", "type", "1")
                .getJSONObject("data").toString());
    }

    /**
     * A session of the account for posting in its name. A login ends the account's other session,
     * so when it is the app's user the app takes the new one.
     */
    protected String session(AccountArea.Account account) throws Exception {
        JSONObject user = post("account/login", "mobile", account.mobile, "password", "123456", "type", "1")
                .getJSONObject("data");
        if (UserData.getInstance().getId() == account.id) {
            UserData.login(user.toString());
        }
        return user.getString("sessionId");
    }

    protected static void befriend(AccountArea.Account a, AccountArea.Account b) {
        server.area(FollowArea.class).follow(a.id, b.id);
        server.area(FollowArea.class).follow(b.id, a.id);
    }

    /** A group made by the captain with the members, as its creation screen would post it. */
    protected GroupArea.Group group(AccountArea.Account owner, String name, AccountArea.Account... members) throws Exception {
        owner.isTeam = 1;
        StringBuilder ids = new StringBuilder();
        for (AccountArea.Account member : members) {
            ids.append(ids.length() == 0 ? "" : ",").append(member.id);
        }
        post("group/create", "sessionId", session(owner), "name", name, "ids", ids.toString(),
                "longitude", "116.40", "latitude", "39.90");
        return server.area(GroupArea.class).byName(name);
    }

    /** The app's user goes through the start to the main screen, on the message tab. */
    protected Main2Act start() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION);
        AdvertisingAct advert = open(AdvertisingAct.class);
        waitFor(() -> shadowOf(advert).peekNextStartedActivity() != null);
        Main2Act main = (Main2Act) follow(advert);
        click(main, R.id.ll_three);
        return main;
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

    /** Waits until the screen starts another, then opens it. */
    protected Activity next(Activity from) throws Exception {
        waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        return follow(from);
    }

    protected static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
        idle();
    }

    /** Taps the title bar's right button (its text, or the layout around it, whichever listens). */
    protected static void clickRight(Activity activity) {
        View text = activity.findViewById(R.id.right_text);
        (text.hasOnClickListeners() ? text : activity.findViewById(R.id.right_layout)).performClick();
        idle();
    }

    /** Row views of the list, each bound as the list would show it. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    protected static View row(RecyclerView list, int position) {
        RecyclerView.Adapter adapter = list.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder.itemView;
    }

    /** What the rows show, the visible texts of each joined by '|'. */
    protected static List<String> rows(RecyclerView list) {
        List<String> rows = new ArrayList<>();
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getItemCount(); i++) {
            rows.add(texts(row(list, i)));
        }
        return rows;
    }

    protected static List<String> rows(ListView list) {
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            rows.add(texts(list.getAdapter().getView(i, null, list)));
        }
        return rows;
    }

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

    /** The row of the list that shows the text. */
    protected static View rowWith(RecyclerView list, String text) {
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View row = row(list, i);
            if (texts(row).contains(text)) {
                return row;
            }
        }
        throw new AssertionError("no row shows " + text + " in " + rows(list));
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

    private static View withText(View root, String text) {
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

    /** Taps the clickable view around the text, as a finger on it would. */
    protected static void tap(View root, String text) {
        View view = withText(root, text);
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
        idle();
    }

    /** The shown dialog holding the text, or null. */
    protected static Dialog dialogWith(String text) {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && withText(dialog.getWindow().getDecorView(), text) != null) {
                return dialog;
            }
        }
        return null;
    }

    /** Taps the view of that id in the dialog that holds the text. */
    protected static void clickInDialog(String text, int id) {
        dialogWith(text).findViewById(id).performClick();
        idle();
    }

    /** The IM conversation's messages on a chat screen. */
    protected static ListView messages(Activity chat) {
        return find(chat.findViewById(R.id.fl_conversation), ListView.class);
    }

    /** Taps the conversation row of the message tab that shows the text. */
    protected void tapConversation(Main2Act main, String text) throws Exception {
        click(main, R.id.ll_msg);
        ListView list = find(main.findViewById(R.id.fl_conversation_list), ListView.class);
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

    /** Answers the gallery the screen opened with a picture and the crop screen that follows. */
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

    private static void write(File file) throws IOException {
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(PICTURE);
        }
    }
}
