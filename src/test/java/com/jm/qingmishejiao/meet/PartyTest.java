package com.jm.qingmishejiao.meet;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.jm.qingmishejiao.AppTest;
import com.jm.qingmishejiao.R;
import com.jm.qingmishejiao.ui.main.fgm.MeetFgm;

import org.junit.Before;
import org.robolectric.RuntimeEnvironment;

import static org.robolectric.Shadows.shadowOf;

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
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION);
    }

    /**
     * Releases a meet at (latitude, longitude) as the logged-in user, open to anyone.
     */
    void releaseMeet(String site, String latitude, String longitude, String category) throws Exception {
        post("party/save", "sessionId", mySession(), "type", "0", "genreId", "1", "sex", "-1", "ageMin", "-1",
                "ageMax", "-1", "money", "3", "num", "2", "category", category, "explain", "一起吃火锅",
                "longitude", longitude, "latitude", latitude, "site", site);
    }

    /**
     * Releases an activity from now to tomorrow at the default position, open to anyone.
     */
    void releaseActivity(String headline, String genreId) throws Exception {
        java.text.SimpleDateFormat format = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm");
        long now = System.currentTimeMillis();
        post("party/save", "sessionId", mySession(), "type", "1", "genreId", genreId, "headline", headline,
                "conten", "周末一起出发", "sex", "-1", "ageMin", "-1", "ageMax", "-1", "money", "2", "num", "5",
                "longitude", "116.397477", "latitude", "39.908692", "site", "天安门广场",
                "timeMin", format.format(now), "timeMax", format.format(now + 86400000L));
    }

    /**
     * Taps the row, or the view with the given id inside it.
     */
    static void tapRow(RecyclerView list, int position, int id) {
        View row = row(list, position);
        tap(id == 0 ? row : row.findViewById(id));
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
     * The view with that id on the main screen's meet tab.
     */
    static View meetTab(Activity main, int id) {
        return fragment((android.support.v4.app.FragmentActivity) main, MeetFgm.class).getView().findViewById(id);
    }

    /**
     * Taps an entry of the meet tab's title-right popup.
     */
    static void popupEntry(Activity main, int id) {
        tap(meetTab(main, R.id.rl_title_right));
        tap(shadowOf(main.getApplication()).getLatestPopupWindow().getContentView().findViewById(id));
    }
}
