/*
 * Checks the topic fragment and the topic square: the topic list and its search, the square of one
 * topic's posts, its paging and its link to posting. The stranger's posts are published with theme
 * ids before Main2Act opens, so the counts below follow from those ids.
 */
package com.jm.qingmishejiao.dynamic;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.jm.qingmishejiao.R;
import com.jm.qingmishejiao.ui.dynamic.act.ReleaseDynamicAct;
import com.jm.qingmishejiao.ui.dynamic.act.TopicSquareAct;
import com.jm.qingmishejiao.ui.dynamic.fgm.TopicFgm;
import com.jm.qingmishejiao.ui.main.act.Main2Act;

import org.junit.Test;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class TopicsTest extends DynamicTestBase {

    @Test
    public void topicsLeadToTheirSquareWhichLeadsToPosting() throws Exception {
        signIn("13800000201", "小明");
        String bob = otherUser("13800000202", "阿波");
        // Theme 2 gets two posts and theme 3 one, so the searched topic's square should show two.
        publish(bob, "烤鸭真香", 2, null);
        publish(bob, "今天跑了十公里", 3, null);
        publish(bob, "又去吃了火锅", 2, null);

        Main2Act main = open(Main2Act.class);
        click(main, R.id.ll_one);
        TopicFgm topics = fragment(main, TopicFgm.class);
        RecyclerView list = topics.getView().findViewById(R.id.rv_topic);
        // Four topics are listed, in the order asserted.
        waitFor(() -> list.getAdapter().getItemCount() == 4);
        assertEquals(asList("旅行", "美食", "运动", "读书"), column(list, R.id.tv_content));

        EditText search = topics.getView().findViewById(R.id.edit_search);
        search.setText("美");
        // Searching one character leaves the single topic whose name holds it.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        assertEquals(asList("美食"), column(list, R.id.tv_content));

        // The square lists that topic's posts, newest first, each behind its topic's name.
        row(list, 0).performClick();
        Activity square = openNext(main);
        RecyclerView posts = square.findViewById(R.id.rv_topic);
        waitFor(() -> posts.getAdapter().getItemCount() == 2);
        // Newest first: the theme 2 post published last leads.
        assertEquals(asList("#美食#又去吃了火锅", "#美食#烤鸭真香"), column(posts, R.id.tv_content));

        // Ten posts are the whole topic, not a page with more behind it.
        for (int i = 0; i < 8; i++) {
            publish(bob, "第" + i + "顿", 2, null);
        }
        // Both pulls, the true one and the false one, must leave the 10 rows the topic has.
        pull(square.findViewById(R.id.sl_topic), true);
        assertEquals(10, posts.getAdapter().getItemCount());
        pull(square.findViewById(R.id.sl_topic), false);
        assertEquals(10, posts.getAdapter().getItemCount());

        ((TopicSquareAct) square).getRightLayout().performClick();
        assertEquals(ReleaseDynamicAct.class.getName(), shadowOf(square).getNextStartedActivity().getComponent().getClassName());
    }
}
