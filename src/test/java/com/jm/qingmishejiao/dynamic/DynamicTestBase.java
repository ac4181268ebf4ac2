package com.jm.qingmishejiao.dynamic;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.jm.qingmishejiao.AppTest;
import com.jm.qingmishejiao.R;
import com.jm.qingmishejiao.ui.circle.act.DynamicsInfoAct;
import com.jm.qingmishejiao.ui.dynamic.fgm.HotFgm;
import com.jm.qingmishejiao.ui.main.act.Main2Act;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import backend.TopicArea;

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
        return session(register(mobile, nick, null));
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

    /**
     * Lays the list out on a tall screen, so that every row it holds is bound.
     */
    protected static void layOut(RecyclerView list) {
        idle();
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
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
}
