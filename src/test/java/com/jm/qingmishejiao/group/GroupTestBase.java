package com.jm.qingmishejiao.group;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.jm.qingmishejiao.AppTest;
import com.jm.qingmishejiao.R;
import com.jm.qingmishejiao.ui.main.act.Main2Act;

import java.util.ArrayList;
import java.util.List;

import backend.AccountArea;
import backend.GroupArea;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app as a signed-in user and follows its screens, for the group and notice tests.
 */
public abstract class GroupTestBase extends AppTest {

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
        Main2Act main = startApp();
        click(main, R.id.ll_three);
        return main;
    }

    /** Waits until the screen starts another, then opens it. */
    protected Activity next(Activity from) throws Exception {
        waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        return follow(from);
    }

    /** Taps the title bar's right button (its text, or the layout around it, whichever listens). */
    protected static void clickRight(Activity activity) {
        View text = activity.findViewById(R.id.right_text);
        tap(text.hasOnClickListeners() ? text : activity.findViewById(R.id.right_layout));
    }

    /** What the rows show, the visible texts of each joined by '|'. */
    protected static List<String> rows(RecyclerView list) {
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < count(list); i++) {
            rows.add(texts(boundRow(list, i)));
        }
        return rows;
    }

    /** The row of the list that shows the text. */
    protected static View rowWith(RecyclerView list, String text) {
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View row = boundRow(list, i);
            if (texts(row).contains(text)) {
                return row;
            }
        }
        throw new AssertionError("no row shows " + text + " in " + rows(list));
    }

    /** Taps the view of that id in the dialog that holds the text. */
    protected static void clickInDialog(String text, int id) {
        tap(dialogWith(text).findViewById(id));
    }

    /** Taps the conversation row of the message page (of the message tab) that shows the text. */
    @Override
    protected void tapConversation(Main2Act main, String text) throws Exception {
        click(main, R.id.ll_msg);
        super.tapConversation(main, text);
    }
}
