/*
 * Checks the two entries of the message tab's notice page: system notices and pushes. Notices are
 * listed per user newest first, removed one at a time by long press and cleared all at once.
 * Pushes are listed, opened and liked or unliked. Each test seeds the backend's NoticeArea
 * directly, then drives the screens from start(). It asserts both the rows shown and the area's
 * state after each action.
 */
package com.jm.qingmishejiao.group;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.jm.qingmishejiao.R;
import com.jm.qingmishejiao.ui.main.act.Main2Act;
import com.jm.qingmishejiao.ui.main.fgm.MessageFgm;
import com.jm.qingmishejiao.ui.message.act.PushDetilAct;
import com.jm.qingmishejiao.ui.message.act.SystemNoticeAct;
import com.jm.qingmishejiao.ui.message.act.SystemPushAct;
import com.jm.qingmishejiao.ui.message.fgm.NoticeFgm;

import org.junit.Test;

import java.util.Arrays;

import backend.AccountArea;
import backend.NoticeArea;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class NoticeTest extends GroupTestBase {

    /** Taps an entry of the message tab's notice page. */
    private static void noticePage(Main2Act main, int entry) {
        // The notice page is a child fragment of MessageFgm, so the search goes through the tab's
        // child fragment manager.
        for (Fragment tab : main.getSupportFragmentManager().getFragments()) {
            if (tab instanceof MessageFgm) {
                for (Fragment page : tab.getChildFragmentManager().getFragments()) {
                    if (page instanceof NoticeFgm) {
                        tap(page.getView().findViewById(entry));
                        return;
                    }
                }
            }
        }
        // Reached only when no MessageFgm holds a NoticeFgm.
        throw new AssertionError("no notice page");
    }

    @Test
    public void systemNoticesAreListedDeletedAndCleared() throws Exception {
        AccountArea.Account bob = user("13800000061", "小明");
        AccountArea.Account alice = user("13800000062", "小红");
        NoticeArea notices = server.area(NoticeArea.class);
        // Each createTime is kept so the expected row texts can include the time the backend
        // stamped.
        String captain = notices.send(alice.id, 0, "您的团长申请已通过", null, 0, null).createTime;
        String cash = notices.send(alice.id, 2, "提现成功", "招商银行", 100.5, "已到账").createTime;
        String welcome = notices.send(alice.id, 1, "欢迎加入", null, 0, null).createTime;
        // bob's notice must appear neither in alice's list nor among the notices her clearing
        // removes.
        notices.send(bob.id, 0, "别人的通知", null, 0, null);

        Main2Act main = start();
        noticePage(main, R.id.ll_notice);
        SystemNoticeAct list = (SystemNoticeAct) next(main);
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        // Three rows, not four: bob's notice is excluded.
        waitFor(() -> rows(rows).size() == 3);
        // Newest first; a withdrawal shows its bank, amount and remark.
        assertEquals(Arrays.asList(welcome + "|欢迎加入|",
                cash + "|提现成功|提现成功|提现银行：招商银行|提现时间：" + cash + "|提现金额：100.5元|备注：已到账|",
                captain + "|您的团长申请已通过|"), rows(rows));

        // A long press offers to delete the notice.
        boundRow(rows, 1).performLongClick();
        clickInDialog("删除该通知", R.id.tv_del);
        waitForToast("删除成功");
        assertEquals(Arrays.asList(welcome + "|欢迎加入|", captain + "|您的团长申请已通过|"), rows(rows));
        // The deletion reaches the backend, not just the list.
        assertEquals(2, notices.noticesOf(alice.id).size());

        clickRight(list);
        tap(dialogView("确定清空所有系统通知？"), "确定");
        waitForToast("已清空");
        assertTrue(rows(rows).isEmpty());
        assertTrue(notices.noticesOf(alice.id).isEmpty());
        // Clearing removes only alice's notices; bob keeps his one.
        assertEquals(1, notices.noticesOf(bob.id).size());
    }

    @Test
    public void aPushIsReadAndLiked() throws Exception {
        AccountArea.Account alice = user("13800000062", "小红");
        NoticeArea notices = server.area(NoticeArea.class);
        notices.publish("春季交友活动", "<p>本周六下午两点</p>", "官方小助手");
        // Published second, this push is the newer one and leads the list; its object is kept for
        // its time and likes.
        NoticeArea.Push push = notices.publish("安全提示", "<p>谨防诈骗</p>", "官方小助手");

        Main2Act main = start();
        noticePage(main, R.id.ll_push);
        SystemPushAct list = (SystemPushAct) next(main);
        RecyclerView rows = list.findViewById(R.id.rv_push);
        waitFor(() -> rows(rows).size() == 2);
        assertEquals(push.createTime + "|安全提示|官方小助手|", rows(rows).get(0));
        // The empty-list picture stays hidden while there are rows.
        assertEquals(View.GONE, list.findViewById(R.id.iv_null).getVisibility());

        boundRow(rows, 0).performClick();
        PushDetilAct detail = (PushDetilAct) next(list);
        assertEquals("0人", text(detail, R.id.tv_zan_num));
        assertEquals("官方小助手", text(detail, R.id.tv_pushman));
        click(detail, R.id.iv_zan);
        waitForToast("点赞成功");
        assertEquals("1人", text(detail, R.id.tv_zan_num));
        // The like is stored as alice's id in the push's zans.
        assertTrue(push.zans.contains(alice.id));

        // Tapping again takes the like back.
        click(detail, R.id.iv_zan);
        waitForToast("已取消点赞");
        assertEquals("0人", text(detail, R.id.tv_zan_num));
        assertTrue(push.zans.isEmpty());
    }
}
