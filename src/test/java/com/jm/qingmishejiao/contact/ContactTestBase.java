package com.jm.qingmishejiao.contact;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jm.qingmishejiao.AppTest;
import com.jm.qingmishejiao.R;
import com.jm.qingmishejiao.bean.UserData;
import com.jm.qingmishejiao.ui.login.act.AdvertisingAct;
import com.jm.qingmishejiao.ui.main.act.Main2Act;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import backend.AccountArea;

import static org.robolectric.Shadows.shadowOf;

/**
 * What the contact area's tests do: start the app as a user (the start connects the chat), act as
 * another user on the server, and read lists, dialogs and popups.
 */
abstract class ContactTestBase extends AppTest {

    /**
     * The user's kept session goes through the start screen to the main screen, which connects
     * the chat.
     */
    protected Main2Act start() throws Exception {
        // Location was allowed before (the meet tab's map asks for it).
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION);
        AdvertisingAct advert = open(AdvertisingAct.class);
        waitFor(() -> shadowOf(advert).peekNextStartedActivity() != null);
        return (Main2Act) next(advert);
    }

    /** Opens the screen the given one started last, an explicit or an implicit (rong://) intent. */
    protected Activity next(Activity from) throws Exception {
        Intent intent = shadowOf(from).getNextStartedActivity();
        ComponentName component = intent.getComponent() != null ? intent.getComponent()
                : intent.resolveActivity(from.getPackageManager());
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(
                Class.forName(component.getClassName()).asSubclass(Activity.class), intent).setup();
        keep(controller);
        return controller.get();
    }

    /** Logs the account in again, as the login screen would; the app then acts as it. */
    protected void logIn(AccountArea.Account account) throws Exception {
        UserData.login(post("account/login", "mobile", account.mobile, "password", "123456", "type", "1")
                .getJSONObject("data").toString());
    }

    /** A new session of the account, to act as it on the server beside the app. */
    protected String session(AccountArea.Account account) throws Exception {
        return post("account/login", "mobile", account.mobile, "password", "123456", "type", "1")
                .getJSONObject("data").getString("sessionId");
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Opens a tab of the main screen (ll_one ... ll_four) and gives the fragment of that type. */
    protected static <T extends Fragment> T tab(Main2Act main, int button, Class<T> type) {
        click(main, button);
        return fragment(main, type);
    }

    /** The fragment of that type anywhere under the main screen. */
    protected static <T extends Fragment> T fragment(Main2Act main, Class<T> type) {
        return fragment(main.getSupportFragmentManager(), type);
    }

    private static <T extends Fragment> T fragment(FragmentManager manager, Class<T> type) {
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

    /** What the view with that id shows in each row of the list. */
    protected static List<String> column(RecyclerView list, int id) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getItemCount(); i++) {
            texts.add(((TextView) row(list, i).findViewById(id)).getText().toString());
        }
        return texts;
    }

    /** The row at position, laid out on a tall enough list. */
    protected static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(40000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 40000);
        return list.getLayoutManager().findViewByPosition(position);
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

    /** Taps the text in the shown dialog that holds it. */
    protected static void tapInDialog(String text) {
        withText(dialogWith(text).getWindow().getDecorView(), text).performClick();
        idle();
    }

    /** Waits until a toast with the text was shown (other tabs toast their own answers meanwhile). */
    @Override
    protected void waitForToast(String text) throws Exception {
        waitFor(() -> ShadowToast.showedToast(text));
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Taps the "+" of the message tab's message page and then the popup's button. */
    protected static void addFriendPopup(View messagePage, int button) {
        messagePage.findViewById(R.id.right_layout).performClick();
        idle();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(button).performClick();
        idle();
    }
}
