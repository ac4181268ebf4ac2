/*
 * Drives the in-app share flow end to end: a user card, a meet and an activity are each sent to
 * recent chats, friends or groups. The tests then read the conversation list to see which chats
 * got the share. Each test signs Alice in with startAsAlice and seeds Bob's messages, friendships
 * and groups before touching any screen, because the recent-chat list is built from conversations
 * that already exist. Screens are reached by a click followed by follow, which returns the
 * activity the previous screen started, so the steps must run in this order. confirmShare reads
 * the latest dialog, so it must come right after the click that opens it.
 */
package com.jm.qingmishejiao.share;

import android.app.Activity;
import android.app.Dialog;
import android.os.Parcelable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.google.gson.Gson;
import com.jm.qingmishejiao.R;
import com.jm.qingmishejiao.base.MyTitleBarActivity;
import com.jm.qingmishejiao.bean.ActivityBean;
import com.jm.qingmishejiao.bean.MainUserInfoBean;
import com.jm.qingmishejiao.bean.MeetBean;
import com.jm.qingmishejiao.ui.main.act.Main2Act;
import com.jm.qingmishejiao.ui.main.fgm.home.RecommendFgm;
import com.jm.qingmishejiao.ui.share.act.RecommendFriendAct;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.AccountArea;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

public class ShareTest extends ShareAreaTest {

    /** Confirms the share dialog, whose preview shows the text in the view. */
    private static void confirmShare(int previewId, String preview) {
        // ShadowDialog.getLatestDialog returns the most recently shown dialog, so this has to run
        // before anything else opens one.
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The preview is found through the window's decor view, and its text must match exactly,
        // for example "[个人名片]小刚" for a card.
        assertEquals(preview, text(dialog.getWindow().getDecorView(), previewId));
        // The confirm click is what sends; callers then poll the conversation list for the result.
        dialog.findViewById(R.id.tv_confirm).performClick();
    }

    @Test
    public void aUserCardGoesToTheRecentChatsAndShowsInEach() throws Exception {
        // Two conversations are seeded, a direct one from Bob and Bob's group, so the recent chats
        // and the conversation list each show two rows.
        Main2Act main = startAsAlice();
        sendText(bob, alice, "在吗");
        bobsGroup("周末爬山");
        waitFor(() -> rows(conversationList(main)).size() == 2);

        // Alice finds 小刚 on the home tab and recommends her from her page's more menu.
        RecyclerView people = fragment(main, RecommendFgm.class).getView().findViewById(R.id.rv_recommond);
        waitFor(() -> count(people) == 2);
        // The row is picked by nick rather than by position: row 0 if its tv_nick reads 小刚,
        // otherwise row 1. This relies on the list holding exactly two people.
        row(people, text(row(people, 0), R.id.tv_nick).equals("小刚") ? 0 : 1).performClick();
        Activity page = follow(main);
        waitFor(() -> "小刚".equals(text(page, R.id.tv_name)));
        click(page, R.id.toolbar_right);
        Activity more = follow(page);
        click(more, R.id.tv_recommend_friend);
        Activity recent = follow(more);
        RecyclerView chats = recent.findViewById(R.id.rv_friend);
        waitFor(() -> count(chats) == 2);

        // Here the first tap on ll_right comes before any row is picked. The second tap, once the
        // counter reads 2, opens the share dialog.
        click(recent, R.id.ll_right);
        row(chats, 0).performClick();
        row(chats, 1).performClick();
        assertEquals("2", text(recent, R.id.tv_select_num));
        click(recent, R.id.ll_right);
        confirmShare(R.id.tv_shared_card, "[个人名片]小刚");
        // Each row's string joins the chat name and its last message with '|', so both the direct
        // chat and the group must now end in a card.
        waitFor(() -> rows(conversationList(main)).toString().contains("小明|[个人名片]")
                && rows(conversationList(main)).toString().contains("周末爬山|[个人名片]"));
        assertTrue(ShadowToast.showedToast("发送名片成功"));

        // Inside Bob's chat, the card message is labelled with the shared user's nick.
        Activity chat = openConversation(main, "小明");
        waitFor(() -> rows(messages(chat)).toString().contains("小刚|"));
    }

    @Test
    public void aMeetGoesToAFriendAndAnActivityToAGroupThroughMore() throws Exception {
        Main2Act main = startAsAlice();
        befriend(alice, bob);
        bobsGroup("周末爬山");
        // What a meet's and an activity's detail pages hand over when their share is tapped.
        MeetBean meet = new Gson().fromJson("{\"id\":7,\"genre\":\"爬山\",\"site\":\"香山公园\",\"createTime\":\"2024-05-01 10:00:00\"}", MeetBean.class);
        ActivityBean party = new Gson().fromJson("{\"id\":3,\"headline\":\"读书会\",\"site\":\"图书馆\","
                + "\"timeMin\":\"2024-06-01 14:00:00\",\"timeMax\":\"2024-06-02 17:00:00\"}", ActivityBean.class);

        // The Parcelable array has one slot per kind, in the order meet, activity, card. Only the
        // slot for the chosen type is filled here and in the other calls.
        RecommendFriendAct.actionStart(main, RecommendFriendAct.MEET, new Parcelable[]{meet, null, null});
        Activity recent = follow(main);
        // ll_more leaves the recent chats for a chooser between friends and groups.
        click(recent, R.id.ll_more);
        Activity more = follow(recent);
        click(more, R.id.ll_friend);
        Activity friendList = follow(more);
        RecyclerView friends = friendList.findViewById(R.id.rv_friend);
        waitFor(() -> count(friends) == 1);
        // In the friend list, tapping the single friend leads straight to the confirm dialog, with
        // no select step first.
        row(friends, 0).performClick();
        confirmShare(R.id.tv_party, "[偶遇]爬山");
        waitFor(() -> rows(conversationList(main)).toString().contains("小明|[偶遇]"));

        RecommendFriendAct.actionStart(main, RecommendFriendAct.ACTIVITY, new Parcelable[]{null, party, null});
        Activity recent2 = follow(main);
        click(recent2, R.id.ll_more);
        Activity more2 = follow(recent2);
        click(more2, R.id.ll_groupchat);
        MyTitleBarActivity groupList = (MyTitleBarActivity) follow(more2);
        RecyclerView groups = groupList.findViewById(R.id.recyclerView);
        waitFor(() -> count(groups) == 1);
        // The group list needs its right layout tapped once to enter selection and once more after
        // picking, unlike the friend list above.
        groupList.getRightLayout().performClick();
        row(groups, 0).performClick();
        groupList.getRightLayout().performClick();
        // The activity preview shows timeMin and timeMax with the seconds dropped, joined by "~".
        confirmShare(R.id.tv_content, "时间：2024-06-01 14:00~2024-06-02 17:00");
        waitFor(() -> rows(conversationList(main)).toString().contains("周末爬山|[活动]"));
        assertTrue(ShadowToast.showedToast("分享活动成功"));
        // It went into the group chat, not to a user of the group's number.
        assertEquals(2, rows(conversationList(main)).size());
    }

    @Test
    public void aShareNeedsATargetAndTakesAtMostNine() throws Exception {
        // Ten extra accounts, with mobiles ending 0 to 9, are made before startAsAlice, whose
        // sign-in is then the current one.
        for (int i = 0; i < 10; i++) {
            signIn("1390000000" + i, "好友" + i);
        }
        Main2Act main = startAsAlice();
        for (int i = 0; i < 10; i++) {
            // Each account is found by mobile on the server side and befriended, so the friend
            // list later holds exactly these ten.
            befriend(alice, server.area(AccountArea.class).byMobile("1390000000" + i));
        }
        sendText(bob, alice, "在吗");
        bobsGroup("周末爬山");
        // carol.id is spliced into the JSON so the card points at a real account.
        MainUserInfoBean card = new Gson().fromJson("{\"accountId\":" + carol.id + ",\"nick\":\"小刚\"}", MainUserInfoBean.class);
        RecommendFriendAct.actionStart(main, RecommendFriendAct.CARD, new Parcelable[]{null, null, card});
        Activity recent = follow(main);
        RecyclerView chats = recent.findViewById(R.id.rv_friend);
        waitFor(() -> count(chats) == 2);

        // The keyboard's search looks among the recent chats.
        EditText search = recent.findViewById(R.id.edit_search);
        search.setText("小明");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor(() -> count(chats) == 1);
        assertEquals("小明", text(row(chats, 0), R.id.tv_name));
        // Entering select mode and pressing send with nothing picked must be refused with a toast.
        click(recent, R.id.ll_right);
        click(recent, R.id.ll_right);
        waitForShownToast("请选择分享好友");

        click(recent, R.id.ll_more);
        Activity more = follow(recent);
        click(more, R.id.ll_friend);
        MyTitleBarActivity friendList = (MyTitleBarActivity) follow(more);
        RecyclerView friends = friendList.findViewById(R.id.rv_friend);
        waitFor(() -> count(friends) == 10);
        // Select mode is entered first, then nine rows are ticked; the ninth row's check mark
        // shows the taps registered.
        friendList.getRightLayout().performClick();
        for (int i = 0; i < 9; i++) {
            row(friends, i).performClick();
        }
        assertEquals(View.VISIBLE, row(friends, 8).findViewById(R.id.iv_yes).getVisibility());
        // A tenth pick is over the limit of nine, so a dialog opens instead of a tick.
        row(friends, 9).performClick();
        assertNotNull(dialogWith("最多选择九个选项"));

        // The group chooser is opened from the same more screen. Confirming with no group picked
        // must be refused.
        click(more, R.id.ll_groupchat);
        MyTitleBarActivity groupList = (MyTitleBarActivity) follow(more);
        waitFor(() -> count(groupList.findViewById(R.id.recyclerView)) == 1);
        groupList.getRightLayout().performClick();
        groupList.getRightLayout().performClick();
        waitForShownToast("请选择要分享的对象");
    }
}
