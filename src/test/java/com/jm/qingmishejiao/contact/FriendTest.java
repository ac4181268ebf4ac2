/*
 * Tests the friend flows reached from the message page of the message tab. These are the "+"
 * popup's four entries, adding a friend by account number, accepting a request from the
 * conversation list, and blacklisting or deleting a friend from the details screen opened by a
 * scanned code. messagePage signs 小明 and then 我 in, starts the app, keeps the main activity in a
 * field and returns the message page's view; the tests then follow each started activity from
 * there. Server effects are checked through FansArea, FollowArea and BlackArea.
 */
package com.jm.qingmishejiao.contact;

import android.app.Activity;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.jm.qingmishejiao.R;
import com.jm.qingmishejiao.ui.common.act.FriendInfoAct;
import com.jm.qingmishejiao.ui.contact.act.AddFriendAct;
import com.jm.qingmishejiao.ui.contact.act.AddFriendInfoAct;
import com.jm.qingmishejiao.ui.contact.act.GroupListAct;
import com.jm.qingmishejiao.ui.contact.act.NewFriendAct;
import com.jm.qingmishejiao.ui.main.act.Main2Act;
import com.jm.qingmishejiao.ui.message.fgm.MessageMsgFgm;
import com.jm.qingmishejiao.ui.mine.act.MyFriendAct;
import com.jm.qingmishejiao.ui.mine.act.ScanQRcodeAct;

import org.junit.Test;

import java.time.Duration;
import java.util.Collections;

import backend.AccountArea;
import backend.BlackArea;
import backend.FansArea;
import backend.FollowArea;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class FriendTest extends ContactTestBase {

    /**
     * Set by messagePage, which each test calls first.
     */
    private AccountArea.Account xiaoming;
    private AccountArea.Account me;
    private Main2Act main;

    /** 小明 registers, then 我 starts the app and opens the message page of the message tab. */
    private View messagePage() throws Exception {
        xiaoming = signIn("13900000001", "小明");
        me = signIn("13800000000", "我");
        main = startApp();
        // The message tab holds sub-pages, and ll_msg picks the one with the "+" and the
        // conversation list.
        click(main, R.id.ll_three);
        click(main, R.id.ll_msg);
        return fragment(main, MessageMsgFgm.class).getView();
    }

    @Test
    public void thePlusOfTheMessagePageOpensGroupsAddFriendFriendsAndScan() throws Exception {
        View page = messagePage();
        int[] buttons = {R.id.btn_group_chat, R.id.btn_add_friend, R.id.btn_chat, R.id.btn_scan};
        Class<?>[] screens = {GroupListAct.class, AddFriendAct.class, MyFriendAct.class, ScanQRcodeAct.class};
        for (int i = 0; i < buttons.length; i++) {
            // Empties the started-activity queue so that started(main) reads only what this popup
            // entry launched.
            while (shadowOf(main).getNextStartedActivity() != null) {
                // Drops what other tabs started meanwhile.
            }
            addFriendPopup(page, buttons[i]);
            assertEquals(screens[i].getName(), started(main));
            // Each choice must also close the popup.
            assertFalse(shadowOf(main.getApplication()).getLatestPopupWindow().isShowing());
        }
    }

    @Test
    public void addAFriendByAccountNumber() throws Exception {
        View page = messagePage();
        addFriendPopup(page, R.id.btn_add_friend);
        AddFriendAct add = (AddFriendAct) follow(main);
        EditText search = add.findViewById(R.id.edit_search);
        View result = add.findViewById(R.id.ll_user_info);

        // Nobody has that number: the row stays hidden.
        search.setText("99999");
        // Advances the main looper's clock so that delayed work from the text change runs. The
        // sleep and idle() then let a reply arriving off that thread land.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        Thread.sleep(300);
        idle();
        // The row starts hidden, so only a fixed wait like the one above can show that it stays
        // hidden.
        assertEquals(View.GONE, result.getVisibility());

        // Searching by 小明's account id must find and show 小明.
        search.setText(String.valueOf(xiaoming.id));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        waitFor(() -> result.getVisibility() == View.VISIBLE);
        assertEquals("小明", text(add, R.id.tv_name));
        click(add, R.id.ll_user_info);
        AddFriendInfoAct info = (AddFriendInfoAct) follow(add);
        assertEquals("小明", text(info, R.id.tv_nickname));
        click(info, R.id.btn_add_friend);
        waitFor(() -> dialogWith("请求已发送") != null);
        FansArea.Request request = server.area(FansArea.class).requests().get(0);
        // The stored request names 我 as userId and 小明 as byUserId, with state 0.
        assertEquals(me.id, request.userId);
        assertEquals(xiaoming.id, request.byUserId);
        assertEquals(0, request.state);

        // Once friends, asking again is refused with the server's reason.
        befriend(me, xiaoming);
        click(info, R.id.btn_add_friend);
        waitForShownToast("对方已经是你的好友");
        // The refused request is not stored, so there is still only the first one.
        assertEquals(1, server.area(FansArea.class).requests().size());
    }

    @Test
    public void acceptAFriendRequestFromTheMessageList() throws Exception {
        View page = messagePage();
        // 小明 sends the request straight to the endpoint, with empty content.
        post("fans/addByUId", "sessionId", session(xiaoming), "byUserId", String.valueOf(me.id), "content", "");
        ListView conversations = find(page.findViewById(R.id.fl_conversation_list), ListView.class);
        waitFor(() -> conversations.getAdapter().getCount() == 1 && rowShows(conversations, "请求添加你为好友"));
        // The row view passed in is built fresh from the adapter, as a real tap on row 0 would
        // have it.
        conversations.performItemClick(conversations.getAdapter().getView(0, null, conversations), 0, 0);
        idle();
        // The system conversation opens the chat screen, which hands it on to the new friends.
        Activity chat = follow(main);
        // The chat screen closes itself right after handing on.
        assertTrue(chat.isFinishing());
        NewFriendAct news = (NewFriendAct) follow(chat);
        RecyclerView list = news.findViewById(R.id.recyclerView);
        waitFor(() -> column(list, R.id.tv_name).equals(Collections.singletonList("小明")));
        assertEquals("接受", text(row(list, 0), R.id.tv_agree));

        row(list, 0).findViewById(R.id.tv_agree).performClick();
        waitForShownToast("已添加好友");
        waitFor(() -> "已接受".equals(text(row(list, 0), R.id.tv_agree)));
        assertTrue(server.area(FollowArea.class).friends(me.id, xiaoming.id));
        // Once the request is accepted its system conversation leaves the list.
        waitFor(() -> conversations.getAdapter().getCount() == 0);
    }

    @Test
    public void blacklistAndDeleteAFriendFromTheirDetails() throws Exception {
        View page = messagePage();
        befriend(me, xiaoming);
        addFriendPopup(page, R.id.btn_scan);
        ScanQRcodeAct scanner = (ScanQRcodeAct) follow(main);
        // Feeds a scan result straight in, skipping the camera; the payload names 小明 by account
        // id.
        scanner.onScanQRCodeSuccess("qingmiUserNo=" + xiaoming.id);
        waitFor(() -> shadowOf(scanner).peekNextStartedActivity() != null);
        FriendInfoAct info = (FriendInfoAct) follow(scanner);
        assertEquals("小明", text(info, R.id.tv_nickname));
        BlackArea blacks = server.area(BlackArea.class);

        // The title bar's right layout opens the menu, whose blacklist entry switches between
        // "加入黑名单" and "移除黑名单" with the current state.
        tap(info.getRightLayout());
        tapInDialog("加入黑名单");
        waitForShownToast("已加入黑名单");
        assertTrue(blacks.isBlack(me.id, xiaoming.id));
        tap(info.getRightLayout());
        tapInDialog("移除黑名单");
        waitForShownToast("已移出黑名单");
        assertFalse(blacks.isBlack(me.id, xiaoming.id));

        tap(info.getRightLayout());
        // Deleting takes two taps, the menu entry and then the confirm. The follow is removed in
        // both directions and the details screen finishes.
        tapInDialog("删除好友");
        tapInDialog("删除联系人");
        waitForShownToast("已删除好友");
        waitFor(info::isFinishing);
        FollowArea follows = server.area(FollowArea.class);
        assertFalse(follows.follows(me.id, xiaoming.id));
        assertFalse(follows.follows(xiaoming.id, me.id));
    }

    /**
     * Builds each row fresh through getView with no view to reuse and looks for the text in it. It
     * returns true at the first match, and false when nothing matches or the adapter is empty.
     */
    private static boolean rowShows(ListView list, String text) {
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (withText(list.getAdapter().getView(i, null, list), text) != null) {
                return true;
            }
        }
        return false;
    }
}
