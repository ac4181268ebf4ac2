/*
 * Exercises the video screens against the server's VideoArea: publishing, listing, likes and
 * comments, deleting and reporting. friends must run first in every test: it creates the three
 * accounts in a fixed order and fills videos, which the checks read directly. Screens open with
 * open and openNext. play ties the grid to the player by tapping a row and waiting until the
 * player's pager shows its first item.
 */
package com.jm.qingmishejiao.share;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.jm.qingmishejiao.R;
import com.jm.qingmishejiao.base.MyTitleBarActivity;
import com.jm.qingmishejiao.ui.world.act.MyVideoAct;
import com.jm.qingmishejiao.ui.world.act.ReleaseVideoAct;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;

import backend.ReportArea;
import backend.VideoArea;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * Nothing in the code starts MyVideoAct (the friends' videos) or ReleaseVideoAct, so these tests
 * open them as their own actionStart does.
 */
public class VideoTest extends ShareAreaTest {

    /**
     * Server-side store of published videos; it is set only by friends.
     */
    private VideoArea videos;

    /** 小明 and 小红 are friends, 小刚 is not; 小红 signs in last. */
    private void friends() throws Exception {
        bob = signIn("13800000031", "小明");
        carol = signIn("13800000033", "小刚");
        alice = signIn("13800000032", "小红");
        // Only alice and bob become friends, so carol's videos stay out of the friends' grid.
        befriend(alice, bob);
        videos = server.area(VideoArea.class);
    }

    /** Opens the video at the grid's row in the player. */
    private Activity play(Activity grid, int position) throws Exception {
        // Tapping the row starts the player, and openNext returns the activity that tap started.
        row(grid.findViewById(R.id.recyclerView), position).performClick();
        Activity details = openNext(grid);
        RecyclerView pager = details.findViewById(R.id.recyclerView);
        // Callers read row 0 right away, so it must exist before this returns.
        waitFor(() -> row(pager, 0) != null);
        return details;
    }

    @Test
    public void publishAVideoAndSeeItAmongMyVideos() throws Exception {
        friends();
        Activity mine = open(MyVideoAct.class);
        // The clip goes into the app's cache directory so the release screen gets a real file
        // path.
        File clip = new File(RuntimeEnvironment.getApplication().getCacheDir(), "clip.mp4");
        Files.write(clip.toPath(), new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p'});
        // Cover path, clip path and a duration string are passed in; the screen shows the duration
        // just as given.
        ReleaseVideoAct.actionStart(mine, picture("cover.png").getPath(), clip.getPath(), "00:15");
        Activity release = openNext(mine);
        assertEquals("00:15", text(release, R.id.tv_duration));

        ((EditText) release.findViewById(R.id.edit_content)).setText("海边日落");
        // A successful publish shows its toast and closes the release screen.
        click(release, R.id.btn_finish);
        waitForToast("发布成功");
        assertTrue(release.isFinishing());
        // The stored video is read straight from the server to check its owner and text, and that
        // both the video and its first image were filled.
        VideoArea.Video kept = videos.videos().get(0);
        assertEquals(alice.id, kept.accountId);
        assertEquals("海边日落", kept.content);
        assertNotNull(kept.video);
        assertNotNull(kept.firstImg);

        // Back on My videos, the grid picks up the new video as its only row.
        RecyclerView grid = mine.findViewById(R.id.recyclerView);
        waitFor(() -> count(grid) == 1);
        assertEquals("海边日落", text(row(grid, 0), R.id.tv_content));
    }

    @Test
    public void aFriendsVideoTakesLikesAndComments() throws Exception {
        friends();
        // Bob's video is kept to check likes and comments on the server. Carol's is published too
        // but must not appear, since carol is not alice's friend.
        VideoArea.Video sunset = videos.publish(bob.id, "海边日落", "/upload/1.mp4", "/upload/2.png");
        videos.publish(carol.id, "陌生人的视频", "/upload/3.mp4", "/upload/4.png");
        Activity mine = open(MyVideoAct.class);
        RecyclerView grid = mine.findViewById(R.id.recyclerView);
        waitFor(() -> count(grid) == 1);
        Activity details = play(mine, 0);
        RecyclerView pager = details.findViewById(R.id.recyclerView);
        assertEquals("小明", text(row(pager, 0), R.id.tv_nick));

        // A like turns the label into "已赞 1" and records alice's id in the video's zans.
        row(pager, 0).findViewById(R.id.tv_zan).performClick();
        waitFor(() -> "已赞 1".equals(text(row(pager, 0), R.id.tv_zan)));
        assertTrue(sunset.zans.contains(alice.id));

        // The comment button reveals the ll_comment input bar.
        row(pager, 0).findViewById(R.id.tv_comment).performClick();
        assertEquals(View.VISIBLE, details.findViewById(R.id.ll_comment).getVisibility());
        ((EditText) details.findViewById(R.id.edit_comment)).setText("真美");
        click(details, R.id.tv_send);
        RecyclerView comments = details.findViewById(R.id.rv_comment);
        waitFor(() -> count(comments) == 1);
        assertEquals("小红", text(row(comments, 0), R.id.tv_nick));
        assertEquals("真美", text(row(comments, 0), R.id.tv_content));
        // The video's own comment counter on the pager row moves to 1 too.
        assertEquals("评论 1", text(row(pager, 0), R.id.tv_comment));

        // A comment's like is a toggle too; the server's word shows.
        row(comments, 0).findViewById(R.id.tv_zan).performClick();
        waitForToast("点赞成功");
        assertTrue(sunset.comments.get(0).zans.contains(alice.id));
        row(comments, 0).findViewById(R.id.tv_zan).performClick();
        waitForToast("已取消点赞");

        // Once 小明 has deleted it, the server refuses a comment.
        String his = session(bob);
        // The deletion goes through the API with bob's session, so the open player still holds the
        // video and sends the comment anyway.
        post("video/del", "sessionId", his, "videoId", String.valueOf(sunset.id));
        ((EditText) details.findViewById(R.id.edit_comment)).setText("还在吗");
        click(details, R.id.tv_send);
        waitForToast("视频不存在");
    }

    @Test
    public void deleteMyVideoAndReportAFriends() throws Exception {
        friends();
        VideoArea.Video sunset = videos.publish(bob.id, "海边日落", "/upload/1.mp4", "/upload/2.png");
        // With one video each, the grid lists alice's first, which the delete below expects at row
        // 0.
        videos.publish(alice.id, "我的第一条", "/upload/3.mp4", "/upload/4.png");
        Activity mine = open(MyVideoAct.class);
        RecyclerView grid = mine.findViewById(R.id.recyclerView);
        waitFor(() -> count(grid) == 2);
        assertEquals("我的第一条", text(row(grid, 0), R.id.tv_content));

        Activity details = play(mine, 0);
        RecyclerView pager = details.findViewById(R.id.recyclerView);
        // On one's own video, the more button asks to delete. Confirming removes the video on the
        // server and from both the grid and the pager.
        row(pager, 0).findViewById(R.id.iv_more).performClick();
        tap(dialogView("确定删除此视频吗？"), "确定");
        waitFor(() -> videos.videos().size() == 1);
        waitFor(() -> count(grid) == 1 && count(pager) == 1);
        assertEquals("海边日落", text(row(grid, 0), R.id.tv_content));

        // Another's video offers a report instead.
        row(pager, 0).findViewById(R.id.iv_more).performClick();
        MyTitleBarActivity report = (MyTitleBarActivity) openNext(details);
        RecyclerView reasons = report.findViewById(R.id.recyclerView);
        // Reason row 1 is picked; the stored reason text checked below must be that row's.
        row(reasons, 1).performClick();
        report.getRightTextView().performClick();
        waitForShownToast("举报成功");
        // The report stores the video's id, the picked reason and the reporter's mobile as
        // contact.
        ReportArea.Report kept = server.area(ReportArea.class).reports().get(0);
        assertEquals(ReportArea.VIDEO, kept.type);
        assertEquals(sunset.id, kept.byId);
        assertEquals("发布网络钓鱼信息或广告", kept.reason);
        assertEquals(alice.mobile, kept.contact);
        // Sending the report returns to the player rather than closing it.
        assertFalse(details.isFinishing());
    }
}
