package com.jm.qingmishejiao.dynamic;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jm.qingmishejiao.AppTest;
import com.jm.qingmishejiao.R;
import com.jm.qingmishejiao.ui.circle.act.DynamicsInfoAct;
import com.jm.qingmishejiao.ui.dynamic.fgm.HotFgm;
import com.jm.qingmishejiao.ui.main.act.Main2Act;

import org.json.JSONObject;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import backend.AccountArea;
import backend.TopicArea;

import static org.robolectric.Shadows.shadowOf;

/**
 * Helpers of the dynamics tests: other users on the server, their posts, and the rows a list
 * shows.
 */
abstract class DynamicTestBase extends AppTest {

    /**
     * Registers and logs in another user on the server (the app stays logged in as it was) and
     * gives its session.
     */
    protected String otherUser(String mobile, String nick) throws Exception {
        AccountArea accounts = server.area(AccountArea.class);
        post("account/code", "mobile", mobile, "type", "1");
        post("account/phoneRegister", "mobile", mobile, "password", "123456", "code", accounts.lastCode(mobile, 1), "byInviteCode", "");
        accounts.byMobile(mobile).nick = nick;
        return post("account/login", "mobile", mobile, "password", "123456").getJSONObject("data").getString("sessionId");
    }

    /**
     * Posts a text dynamic as the session's user, with a topic (0 for none) and a place (null
     * for none), and gives the kept post.
     */
    protected TopicArea.Topic publish(String session, String content, int themeId, double[] place) throws Exception {
        List<String> form = new ArrayList<>();
        form.add("sessionId");
        form.add(session);
        form.add("content");
        form.add(content);
        if (themeId != 0) {
            form.add("themeId");
            form.add(String.valueOf(themeId));
        }
        if (place != null) {
            form.add("longitude");
            form.add(String.valueOf(place[0]));
            form.add("latitude");
            form.add(String.valueOf(place[1]));
            form.add("site");
            form.add("某地");
        }
        JSONObject answer = post("topic/publish", form.toArray(new String[0]));
        if (answer.getInt("code") != 1) {
            throw new AssertionError(answer.toString());
        }
        List<TopicArea.Topic> topics = server.area(TopicArea.class).topics();
        return topics.get(topics.size() - 1);
    }

    protected String mySession() {
        return com.jm.qingmishejiao.bean.UserData.getInstance().getSessionId();
    }

    /**
     * The first fragment of that class under the activity, at any depth.
     */
    protected static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> type) {
        return find(activity.getSupportFragmentManager(), type);
    }

    private static <T extends Fragment> T find(FragmentManager manager, Class<T> type) {
        for (Fragment fragment : manager.getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
            T inner = find(fragment.getChildFragmentManager(), type);
            if (inner != null) {
                return inner;
            }
        }
        return null;
    }

    /**
     * Lays the list out on a tall screen, so that every row it holds is bound.
     */
    protected static void layOut(RecyclerView list) {
        shadowOf(Looper.getMainLooper()).idle();
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
    }

    /**
     * The row at that position of the list.
     */
    protected static View row(RecyclerView list, int position) {
        layOut(list);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * The texts the list's rows show in the view of that id, top to bottom.
     */
    protected static List<String> rows(RecyclerView list, int id) {
        layOut(list);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            texts.add(((TextView) list.findViewHolderForAdapterPosition(i).itemView.findViewById(id)).getText().toString());
        }
        return texts;
    }

    /**
     * Opens the main screen on its dynamic tab and gives the hot feed once it shows count posts.
     */
    protected RecyclerView hotFeed(Main2Act main, int count) throws Exception {
        click(main, R.id.ll_one);
        RecyclerView hot = fragment(main, HotFgm.class).getView().findViewById(R.id.recyclerView);
        waitFor(() -> hot.getAdapter().getItemCount() == count);
        return hot;
    }

    /**
     * Taps the row of the feed and opens the dynamic's detail it asks for.
     */
    protected DynamicsInfoAct openDetail(Main2Act main, RecyclerView feed, int position) throws Exception {
        row(feed, position).performClick();
        return (DynamicsInfoAct) openNext(main);
    }

    /**
     * Clicks the button with that text in the dialog shown last.
     */
    protected static void clickInDialog(String text) {
        View button = withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text);
        button.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static View withText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
