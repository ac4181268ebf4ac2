package com.jm.qingmishejiao.meet;

import android.app.Activity;
import android.app.Dialog;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jm.qingmishejiao.AppTest;
import com.jm.qingmishejiao.R;
import com.jm.qingmishejiao.bean.UserData;

import org.junit.Before;
import org.robolectric.shadows.ShadowDialog;

/**
 * Helpers of the meet and activity tests: several users take turns, so a test logs each in
 * again before it acts; parties are set up by posting what the release screens post.
 */
abstract class PartyTest extends AppTest {

    /**
     * The user has allowed the app their location.
     */
    @Before
    public void allowLocation() {
        org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication())
                .grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION);
    }

    /**
     * Logs an account registered by signIn in again, as the login screen would.
     */
    void logIn(String mobile) throws Exception {
        UserData.login(post("account/login", "mobile", mobile, "password", "123456", "type", "1")
                .getJSONObject("data").toString());
    }

    static String session() {
        return UserData.getInstance().getSessionId();
    }

    /**
     * Releases a meet at (latitude, longitude) as the logged-in user, open to anyone.
     */
    void releaseMeet(String site, String latitude, String longitude, String category) throws Exception {
        post("party/save", "sessionId", session(), "type", "0", "genreId", "1", "sex", "-1", "ageMin", "-1",
                "ageMax", "-1", "money", "3", "num", "2", "category", category, "explain", "一起吃火锅",
                "longitude", longitude, "latitude", latitude, "site", site);
    }

    /**
     * Releases an activity from now to tomorrow at the default position, open to anyone.
     */
    void releaseActivity(String headline, String genreId) throws Exception {
        java.text.SimpleDateFormat format = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm");
        long now = System.currentTimeMillis();
        post("party/save", "sessionId", session(), "type", "1", "genreId", genreId, "headline", headline,
                "conten", "周末一起出发", "sex", "-1", "ageMin", "-1", "ageMax", "-1", "money", "2", "num", "5",
                "longitude", "116.397477", "latitude", "39.908692", "site", "天安门广场",
                "timeMin", format.format(now), "timeMax", format.format(now + 86400000L));
    }

    /**
     * The row's view, laid out first: the list lays its rows out only when asked.
     */
    static View row(RecyclerView list, int position) {
        list.measure(0, 0);
        list.layout(0, 0, 1000, 20000);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        return holder == null ? null : holder.itemView;
    }

    static String rowText(RecyclerView list, int position, int id) {
        View row = row(list, position);
        return row == null ? "" : ((TextView) row.findViewById(id)).getText().toString();
    }

    static RecyclerView list(Activity activity, int id) {
        return (RecyclerView) activity.findViewById(id);
    }

    /**
     * Taps the row, or the view with the given id inside it.
     */
    static void tapRow(RecyclerView list, int position, int id) {
        View row = row(list, position);
        (id == 0 ? row : row.findViewById(id)).performClick();
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /**
     * Opens the screen a row of a picker list leads back from: taps the row, then the title's
     * right text, as a user choosing one entry does.
     */
    void choose(Activity picker, int listId, int position) throws Exception {
        RecyclerView list = list(picker, listId);
        waitFor(() -> list.getAdapter().getItemCount() > position);
        tapRow(list, position, 0);
        click(picker, R.id.right_layout);
    }

    /**
     * The meet tab's fragment of that class, found among the nested fragments.
     */
    static <T extends Fragment> T fragment(android.support.v4.app.FragmentManager manager, Class<T> type) {
        for (Fragment fragment : manager.getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
            T inner = fragment.isAdded() ? fragment(fragment.getChildFragmentManager(), type) : null;
            if (inner != null) {
                return inner;
            }
        }
        return null;
    }

    /**
     * The view with that id on the main screen's meet tab.
     */
    static View meetTab(Activity main, int id) {
        return fragment(((android.support.v4.app.FragmentActivity) main).getSupportFragmentManager(),
                com.jm.qingmishejiao.ui.main.fgm.MeetFgm.class).getView().findViewById(id);
    }

    static void tap(View view) {
        view.performClick();
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /**
     * Taps an entry of the meet tab's title-right popup.
     */
    static void popupEntry(Activity main, int id) {
        tap(meetTab(main, R.id.rl_title_right));
        View content = org.robolectric.Shadows.shadowOf(main.getApplication()).getLatestPopupWindow().getContentView();
        content.findViewById(id).performClick();
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /**
     * Confirms the latest confirm dialog (its right button).
     */
    static void confirm() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView right = find((ViewGroup) dialog.getWindow().getDecorView(), "确定");
        right.performClick();
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    static TextView find(ViewGroup group, String text) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof TextView && text.contentEquals(((TextView) child).getText())) {
                return (TextView) child;
            }
            if (child instanceof ViewGroup) {
                TextView found = find((ViewGroup) child, text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
