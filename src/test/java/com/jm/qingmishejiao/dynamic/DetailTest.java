/*
 * Exercises the detail screen of a dynamic opened from the hot feed: likes and the likers' list,
 * comments, replies and deleting a comment, deleting one's own dynamic, and reporting someone
 * else's. Each test seeds the server through DynamicTestBase's publish and raw post calls, opens
 * Main2Act, reaches the detail through hotFeed and openDetail, then checks both the views and
 * TopicArea's stored topics. The app's own user is signed in first, so every post made with
 * another session stands for a stranger.
 */
package com.jm.qingmishejiao.dynamic;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.jm.qingmishejiao.R;
import com.jm.qingmishejiao.ui.circle.act.DynamicsInfoAct;
import com.jm.qingmishejiao.ui.main.act.Main2Act;
import com.jm.qingmishejiao.ui.mine.act.ReportAct;

import org.junit.Test;

import backend.TopicArea;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class DetailTest extends DynamicTestBase {

    @Test
    public void likeSeeWhoLikedAndTakeTheLikeBack() throws Exception {
        signIn("13800000401", "小明");
        // The topic belongs to another user, so liking it from the app is a stranger's like.
        TopicArea.Topic topic = publish(otherUser("13800000402", "阿波"), "故宫走走", 0, null);
        // The loop adds the digit 0 to 7 to one prefix, giving eight distinct accounts that each
        // like the topic before the app does.
        for (int i = 0; i < 8; i++) {
            post("topic/zan", "sessionId", otherUser("1380000050" + i, "路人" + i), "topicId", String.valueOf(topic.id));
        }
        Main2Act main = open(Main2Act.class);
        // hotFeed waits for exactly one post, so row 0 is this topic.
        DynamicsInfoAct info = openDetail(main, hotFeed(main, 1), 0);
        // The name appears only once the detail has loaded, so the like below acts on a loaded
        // topic.
        waitFor(() -> "阿波".equals(text(info, R.id.tv_name)));

        click(info, R.id.cb_zan);
        waitForToast("点赞成功");
        // Eight earlier likes plus the app user's make the count 9.
        assertEquals("(9)", text(info, R.id.cb_zan));
        assertTrue(topic.zans.containsKey(com.jm.qingmishejiao.bean.UserData.getInstance().getId()));
        RecyclerView heads = info.findViewById(R.id.rv_head);
        // layOut runs pending work and lays out a tall list, so the head list reflects the new
        // like before it is counted.
        layOut(heads);
        assertEquals(9, heads.getAdapter().getItemCount());
        // Past eight faces the rest sit behind the more button (the screen's own, beside the
        // faces; each face's row has one of that id too).
        ViewGroup screen = (ViewGroup) heads.getParent();
        // Only the screen's direct children are searched, because findViewById could return the
        // same id inside one of the face rows.
        View more = null;
        for (int i = 0; i < screen.getChildCount(); i++) {
            if (screen.getChildAt(i).getId() == R.id.iv_more_head) {
                more = screen.getChildAt(i);
            }
        }
        assertEquals(View.VISIBLE, more.getVisibility());
        more.performClick();
        // The more button opens the likers' list as the detail's next activity.
        android.app.Activity zans = openNext(info);
        RecyclerView likers = zans.findViewById(R.id.recyclerview);
        waitFor(() -> likers.getAdapter().getItemCount() == 9);
        // Nine likers, so index 8 is the last one: the app user, who liked last.
        assertEquals("小明", column(likers, R.id.tv_name).get(8));

        click(info, R.id.cb_zan);
        waitForToast("已取消点赞");
        // Taking the like back leaves the eight earlier likes on the server.
        assertEquals(8, topic.zans.size());
        assertEquals("(8)", text(info, R.id.cb_zan));
        layOut(heads);
        assertEquals(8, heads.getAdapter().getItemCount());
    }

    @Test
    public void commentReplyAndDeleteMyComment() throws Exception {
        signIn("13800000411", "小明");
        TopicArea.Topic topic = publish(otherUser("13800000412", "阿波"), "故宫走走", 0, null);
        // A comment from a third user, so there is someone else's comment to answer later.
        post("topic/talk", "sessionId", otherUser("13800000413", "卡罗"), "topicId", String.valueOf(topic.id), "content", "真好看");
        Main2Act main = open(Main2Act.class);
        DynamicsInfoAct info = openDetail(main, hotFeed(main, 1), 0);
        RecyclerView comments = info.findViewById(R.id.recyclerView_comment);
        waitFor(() -> comments.getAdapter().getItemCount() == 1);

        // Tapping the comment entry brings up the input that the send actions below go through.
        click(info, R.id.tv_comment);
        EditText edit = info.findViewById(R.id.edit_comment);
        // Nothing is sent without text.
        edit.onEditorAction(EditorInfo.IME_ACTION_SEND);
        // idle lets any send the empty action might have started run before the count is checked.
        idle();
        assertEquals(1, topic.comments.size());
        edit.setText("我也想去");
        edit.onEditorAction(EditorInfo.IME_ACTION_SEND);
        waitForToast("评论成功");
        waitFor(() -> comments.getAdapter().getItemCount() == 2);
        // Comments are listed oldest first: the stranger's, then the app user's.
        assertEquals(asList("真好看", "我也想去"), column(comments, R.id.tv_content));

        // Tapping someone else's comment answers it.
        row(comments, 0).performClick();
        assertEquals("回复 卡罗 :", edit.getHint().toString());
        edit.setText("同感");
        edit.onEditorAction(EditorInfo.IME_ACTION_SEND);
        // The reply is stored under the first comment, not as a new top-level comment.
        waitFor(() -> topic.comments.get(0).replies.size() == 1);
        // The replies list sits inside the first comment's row, so it is looked up there.
        RecyclerView replies = row(comments, 0).findViewById(R.id.recyclerView);
        waitFor(() -> replies.getAdapter() != null && replies.getAdapter().getItemCount() == 1);
        assertEquals(asList("小明 回复 卡罗：同感"), column(replies, R.id.tv_comment));

        // Tapping my own comment offers to delete it.
        row(comments, 1).performClick();
        // Confirming the delete dialog removes the second comment, which is the app user's own.
        clickInDialog("确定");
        waitFor(() -> topic.comments.size() == 1);
        waitFor(() -> comments.getAdapter().getItemCount() == 1);
        assertEquals(asList("真好看"), column(comments, R.id.tv_content));
    }

    @Test
    public void deleteMyDynamicFromItsDetail() throws Exception {
        signIn("13800000421", "小明");
        // An own post, so the detail's report button reads delete instead.
        publish(mySession(), "旧动态", 0, null);
        Main2Act main = open(Main2Act.class);
        DynamicsInfoAct info = openDetail(main, hotFeed(main, 1), 0);
        // The label switches only after the detail has loaded and found the post is the user's
        // own.
        waitFor(() -> "删除".equals(text(info, R.id.tv_report)));
        click(info, R.id.tv_report);
        clickInDialog("确认");
        waitForToast("删除成功");
        // The only topic is gone from the server and the detail closes.
        assertEquals(0, server.area(TopicArea.class).topics().size());
        assertTrue(info.isFinishing());
    }

    @Test
    public void someoneElsesDynamicIsReportedAndAGoneOneSaysSo() throws Exception {
        signIn("13800000431", "小明");
        String bob = otherUser("13800000432", "阿波");
        // Published in this order, the feed's row 0 opens kept, as the byId check below shows.
        TopicArea.Topic gone = publish(bob, "马上删掉", 0, null);
        TopicArea.Topic kept = publish(bob, "故宫走走", 0, null);
        Main2Act main = open(Main2Act.class);
        RecyclerView hot = hotFeed(main, 2);
        DynamicsInfoAct info = openDetail(main, hot, 0);
        waitFor(() -> "阿波".equals(text(info, R.id.tv_name)));
        assertEquals("举报", text(info, R.id.tv_report));
        click(info, R.id.tv_report);
        Intent report = shadowOf(info).getNextStartedActivity();
        assertEquals(ReportAct.class.getName(), report.getComponent().getClassName());
        // The report screen receives the topic id and the dynamic report type as extras.
        assertEquals(kept.id, report.getExtras().getLong("byId"));
        assertEquals(ReportAct.REPORT_DYNAMIC, report.getExtras().getInt("type"));

        // Deleted by its owner since the feed was loaded.
        post("topic/delete", "sessionId", bob, "topicId", String.valueOf(gone.id));
        openDetail(main, hot, 1);
        // Opening a post the server no longer has gives the not-found toast.
        waitForToast("动态不存在");
    }
}
