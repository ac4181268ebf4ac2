/*
 * Checks the message tab's notices: a stranger's like and comment on the user's own dynamic each
 * make one notice, shown unread until the dynamic is opened. The test seeds the server through raw
 * posts, reads NoticeFgm's list, then opens the dynamic from a notice row and checks that the
 * server's notices and the row's unread dot both changed.
 */
package com.jm.qingmishejiao.dynamic;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.jm.qingmishejiao.R;
import com.jm.qingmishejiao.ui.circle.act.DynamicsInfoAct;
import com.jm.qingmishejiao.ui.main.act.Main2Act;
import com.jm.qingmishejiao.ui.message.fgm.NoticeFgm;

import org.junit.Test;

import backend.TopicArea;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;

public class NoticeTest extends DynamicTestBase {

    @Test
    public void likesAndCommentsOnMyDynamicAreNoticedUntilRead() throws Exception {
        signIn("13800000701", "小明");
        TopicArea.Topic topic = publish(mySession(), "故宫走走", 0, null);
        String bob = otherUser("13800000702", "阿波");
        // A like then a comment from the same stranger should give two notices.
        post("topic/zan", "sessionId", bob, "topicId", String.valueOf(topic.id));
        post("topic/talk", "sessionId", bob, "topicId", String.valueOf(topic.id), "content", "拍得真好");
        // My own like tells nobody.
        post("topic/zan", "sessionId", mySession(), "topicId", String.valueOf(topic.id));

        Main2Act main = open(Main2Act.class);
        click(main, R.id.ll_three);
        RecyclerView list = fragment(main, NoticeFgm.class).getView().findViewById(R.id.rv_notic);
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        // The comment came after the like and is listed first, so notices run newest first.
        assertEquals(asList("评论了你的动态", "点赞了你的动态"), column(list, R.id.tv_zan));
        assertEquals(asList("阿波", "阿波"), column(list, R.id.tv_nick));
        // Only the comment notice, row 0, carries the comment's text.
        assertEquals("拍得真好", column(list, R.id.tv_comment).get(0));
        assertEquals(asList("故宫走走", "故宫走走"), column(list, R.id.tv_content));
        // A dot marks the notice as unread before the dynamic is opened.
        assertEquals(View.VISIBLE, row(list, 0).findViewById(R.id.v_unread).getVisibility());

        // Opening the dynamic reads its notices.
        row(list, 0).findViewById(R.id.ll_dynamic).performClick();
        // Tapping the notice's dynamic part opens that dynamic's detail from the main screen.
        DynamicsInfoAct info = (DynamicsInfoAct) openNext(main);
        waitFor(() -> "小明".equals(text(info, R.id.tv_name)));
        // Every notice on the server is now read, not only the one tapped.
        assertEquals(0, server.area(TopicArea.class).notices().stream().filter(n -> n.isRead == 0).count());
        // The list row loses its dot without being reloaded by the test.
        assertEquals(View.GONE, row(list, 0).findViewById(R.id.v_unread).getVisibility());
    }
}
