package com.jm.qingmishejiao.share;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.jm.qingmishejiao.AppTest;
import com.jm.qingmishejiao.R;
import com.jm.qingmishejiao.ui.login.act.AdvertisingAct;
import com.jm.qingmishejiao.ui.main.act.Main2Act;
import com.zhihu.matisse.ui.MatisseActivity;

import org.junit.After;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

import backend.AccountArea;
import io.rong.imlib.IMServer;
import io.rong.imlib.model.Conversation;

import static org.robolectric.Shadows.shadowOf;

/**
 * Helpers of the share area's tests: starting the program as a user with the chat connected,
 * following screens, reading lists and dialogs, and choosing photos.
 */
abstract class ShareAreaTest extends AppTest {

    private final List<ActivityController<?>> followed = new ArrayList<>();
    AccountArea.Account alice;
    AccountArea.Account bob;
    AccountArea.Account carol;

    @After
    public void closeFollowed() {
        for (ActivityController<?> controller : followed) {
            controller.pause().stop().destroy();
        }
    }

    /**
     * Bob, Carol, then Alice signed in; Alice's kept session goes through the start, which
     * connects the chat; the message tab shows.
     */
    Main2Act startAsAlice() throws Exception {
        bob = signIn("13800000031", "小明");
        carol = signIn("13800000033", "小刚");
        alice = signIn("13800000032", "小红");
        // A completed profile has an avatar (the group's member list reads it).
        for (AccountArea.Account user : new AccountArea.Account[]{bob, carol, alice}) {
            user.avatar = "/upload/head" + user.id + ".png";
        }
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION);
        AdvertisingAct advert = open(AdvertisingAct.class);
        waitFor(() -> shadowOf(advert).peekNextStartedActivity() != null);
        Main2Act main = (Main2Act) follow(advert);
        click(main, R.id.ll_three);
        click(main, R.id.ll_msg);
        return main;
    }

    /** Opens the screen the given one started last, an explicit or an implicit (rong://) intent. */
    Activity follow(Activity from) throws Exception {
        Intent intent = shadowOf(from).getNextStartedActivity();
        ComponentName component = intent.getComponent() != null ? intent.getComponent()
                : intent.resolveActivity(from.getPackageManager());
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(
                Class.forName(component.getClassName()).asSubclass(Activity.class), intent).setup();
        followed.add(controller);
        return controller.get();
    }

    /** Bob writes to Alice. */
    void bobSends(String text) {
        IMServer.publishMessage(String.valueOf(bob.id), Conversation.ConversationType.PRIVATE, String.valueOf(alice.id),
                "RC:TxtMsg", "{\"content\":\"" + text + "\"}", true);
    }

    /** Bob, a captain, makes a group with Alice and says hello in it; gives its id. */
    long bobsGroup(String name) throws Exception {
        bob.isTeam = 1;
        String session = post("account/login", "mobile", bob.mobile, "password", "123456", "type", "1")
                .getJSONObject("data").getString("sessionId");
        long id = post("group/create", "sessionId", session, "name", name, "ids", String.valueOf(alice.id)).getLong("data");
        IMServer.publishMessage(String.valueOf(bob.id), Conversation.ConversationType.GROUP, String.valueOf(id),
                "RC:TxtMsg", "{\"content\":\"大家好\"}", true);
        return id;
    }

    static ListView conversationList(Main2Act main) {
        return find(main.findViewById(R.id.fl_conversation_list), ListView.class);
    }

    static ListView messages(Activity chat) {
        return find(chat.findViewById(R.id.fl_conversation), ListView.class);
    }

    /** Taps the conversation row that shows the text and opens the chat it starts. */
    Activity openConversation(Main2Act main, String text) throws Exception {
        ListView list = conversationList(main);
        waitFor(() -> rows(list).toString().contains(text));
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (rows(list).get(i).contains(text)) {
                list.performItemClick(list.getAdapter().getView(i, null, list), i, i);
            }
        }
        waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        return follow(main);
    }

    /** What the list's rows show, one string per row. */
    static List<String> rows(ListView list) {
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            StringBuilder row = new StringBuilder();
            collect(list.getAdapter().getView(i, null, list), row);
            rows.add(row.toString());
        }
        return rows;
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

    static <T extends View> T find(View root, Class<T> type) {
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

    static View withText(View root, String text) {
        if (root instanceof TextView && ((TextView) root).getText().toString().equals(text)) {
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

    /** A shown dialog holding the text, or null. */
    static Dialog dialogWith(String text) {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && withText(dialog.getWindow().getDecorView(), text) != null) {
                return dialog;
            }
        }
        return null;
    }

    /** Taps the clickable view around the text, as a finger on it would. */
    static void tap(View root, String text) {
        View view = withText(root, text);
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The fragment of that type anywhere under the screen. */
    static <T extends Fragment> T fragment(FragmentManager manager, Class<T> type) {
        for (Fragment fragment : manager.getFragments()) {
            T found = type.isInstance(fragment) ? type.cast(fragment)
                    : fragment.isAdded() ? fragment(fragment.getChildFragmentManager(), type) : null;
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    static int count(RecyclerView list) {
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /** The row at position, laid out on a tall enough list. */
    static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(40000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 40000);
        return list.getLayoutManager().findViewByPosition(position);
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** A small PNG picture in the app's cache, as a gallery would hold it. */
    static File picture(String name) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "png", file);
        return file;
    }

    /** The gallery the activity opened chooses these pictures, and its answer goes back. */
    static void choose(Activity activity, File... pictures) {
        ShadowActivity.IntentForResult asked = shadowOf(activity).getNextStartedActivityForResult();
        ArrayList<Uri> uris = new ArrayList<>();
        for (File picture : pictures) {
            uris.add(Uri.fromFile(picture));
        }
        Intent intent = new Intent(asked.intent).putParcelableArrayListExtra(MatisseActivity.EXTRA_SOURCE, uris);
        MatisseActivity gallery = Robolectric.buildActivity(MatisseActivity.class, intent).setup().get();
        shadowOf(activity).receiveResult(asked.intent, shadowOf(gallery).getResultCode(), shadowOf(gallery).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }
}
