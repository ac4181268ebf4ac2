/*
 * Drives the app's RongIM chat screens against an IM server the test controls. startAsAlice signs
 * in Bob, Carol and then Alice, starts the app as Alice and opens her message list. Every test
 * calls it first, because the account fields stay null until then. Messages from others are
 * published through IMServer with sends, Alice types through the conversation's input bar with
 * send, and conversationWith reads a conversation's state from the IM store. The tests check the
 * chat list, the message list and the screens opened from bubbles, settings and push clicks.
 */
package com.jm.qingmishejiao.chat;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.jm.qingmishejiao.AppTest;
import com.jm.qingmishejiao.R;
import com.jm.qingmishejiao.ui.login.act.SplashAct;
import com.jm.qingmishejiao.ui.main.act.Main2Act;
import com.jm.qingmishejiao.ui.meet.act.MeetDetailAct;
import com.jm.qingmishejiao.ui.message.act.PrivateChatAct;
import com.jm.qingmishejiao.ui.message.act.PrivateChatDetailsAct;
import com.jm.qingmishejiao.ui.message.act.SearchAct;
import com.jm.qingmishejiao.ui.mine.act.PersonalHomePageAct;
import com.jm.qingmishejiao.utils.rongMsg.CardMsgMessage;
import com.jm.qingmishejiao.utils.rongMsg.PartyMsgMessage;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;

import backend.AccountArea;
import backend.ChatArea;
import backend.FollowArea;
import io.rong.imkit.RongExtension;
import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.message.ImageMessage;
import io.rong.message.TextMessage;
import io.rong.imlib.IMServer;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.MessageContent;
import io.rong.push.notification.PushMessageReceiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ChatTest extends AppTest {

    /**
     * These are set by startAsAlice, so they are null in a test that does not call it.
     */
    private AccountArea.Account alice;
    private AccountArea.Account bob;
    private AccountArea.Account carol;

    /** Bob, Carol, then Alice signed in; Alice's kept session goes through the start, which connects the chat. */
    private Main2Act startAsAlice() throws Exception {
        bob = signIn("13800000031", "小明");
        carol = signIn("13800000033", "小刚");
        // Alice is signed in last so that the session the app keeps at start is hers.
        alice = signIn("13800000032", "小红");
        Main2Act main = startApp();
        // ll_three is the 消息 tab of the main screen.
        click(main, R.id.ll_three);
        click(main, R.id.ll_msg);
        return main;
    }

    /** Types into the chat's input bar and taps 发送. */
    private static void send(Activity chat, String text) {
        // The input bar is found by type inside the conversation container, and 发送 is tapped by
        // its label.
        RongExtension bar = find(chat.findViewById(R.id.fl_conversation), RongExtension.class);
        bar.getInputEditText().setText(text);
        tap(bar, "发送");
    }

    /** The sender's phone sends this to Alice. */
    private void sends(AccountArea.Account sender, MessageContent content, String objectName) {
        // The content's encoded bytes are sent as a UTF-8 string with the object name that tells
        // the receiver which message type to decode.
        IMServer.publishMessage(String.valueOf(sender.id), Conversation.ConversationType.PRIVATE, String.valueOf(alice.id),
                objectName, new String(content.encode(), StandardCharsets.UTF_8), true);
    }

    private void bobSends(String text) {
        // RC:TxtMsg is RongIM's object name for a plain text message.
        sends(bob, TextMessage.obtain(text), "RC:TxtMsg");
    }

    /** Alice's conversation with Bob as the IM store holds it. */
    private static Conversation conversationWith(AccountArea.Account user) {
        // A one-element array lets the callback hand back its result. The value returned is set
        // only if onSuccess has run before getConversation returns; on error it stays null.
        Conversation[] found = new Conversation[1];
        RongIM.getInstance().getConversation(Conversation.ConversationType.PRIVATE, String.valueOf(user.id),
                new RongIMClient.ResultCallback<Conversation>() {
                    @Override
                    public void onSuccess(Conversation conversation) {
                        found[0] = conversation;
                    }

                    @Override
                    public void onError(RongIMClient.ErrorCode errorCode) {
                    }
                });
        return found[0];
    }

    /** Alice opens Bob's chat from her message list, where his message waits. */
    private Activity chatFromTheList(Main2Act main, String waiting) throws Exception {
        bobSends(waiting);
        return openConversation(main, waiting);
    }

    @Test
    public void aTextSentFromSomeonesPageShowsInTheChatAndTheMessageList() throws Exception {
        Main2Act main = startAsAlice();
        // Opens Bob's personal page from the main screen; follow then opens whatever it started.
        PersonalHomePageAct.actionStart(main, bob.id);
        Activity page = follow(main);
        click(page, R.id.tv_hello);
        // Greeting waits on the app's check before the chat starts, so the started screen is
        // awaited.
        waitFor(() -> shadowOf(page).peekNextStartedActivity() != null);
        Activity chat = follow(page);
        assertTrue(chat instanceof PrivateChatAct);
        // The chat title fills in Bob's nick only after it loads.
        waitFor(() -> "小明".equals(((PrivateChatAct) chat).getTitleView().getText().toString()));

        send(chat, "周末去爬山吗");
        // Rows are compared as their texts joined with "|", so the list expects the nick and the
        // last message as "小明|周末去爬山吗".
        waitFor(() -> rows(messages(chat)).toString().contains("周末去爬山吗"));
        waitFor(() -> rows(conversationList(main)).toString().contains("小明|周末去爬山吗"));
    }

    @Test
    public void aGroupChatFromTheMessageListTakesMyText() throws Exception {
        Main2Act main = startAsAlice();
        bob.isTeam = 1;
        // The server answers group/create with the new group's id in data, with Alice as the
        // listed member.
        long groupId = post("group/create", "sessionId", session(bob), "name", "周末爬山",
                "ids", String.valueOf(alice.id)).getLong("data");
        sendGroupText(bob, groupId, "大家好");

        Activity chat = openConversation(main, "周末爬山");
        // The group title carries its member count: Bob and Alice make 2.
        waitFor(() -> "周末爬山(2)".equals(((PrivateChatAct) chat).getTitleView().getText().toString()));
        send(chat, "我也去");
        waitFor(() -> rows(messages(chat)).toString().contains("小明|大家好"));
        waitFor(() -> rows(messages(chat)).toString().contains("我也去"));
        waitFor(() -> rows(conversationList(main)).toString().contains("周末爬山|我也去"));
    }

    @Test
    public void chatSettingsPinMuteAndClearTheHistory() throws Exception {
        Main2Act main = startAsAlice();
        Activity chat = chatFromTheList(main, "在吗");
        ((PrivateChatAct) chat).getRightImage().performClick();
        PrivateChatDetailsAct details = (PrivateChatDetailsAct) follow(chat);

        click(details, R.id.tv_is_top);
        waitForShownToast("置顶成功");
        click(details, R.id.tv_is_hint);
        waitForShownToast("已开启免打扰");
        // Muting is confirmed in the IM store, not only by the toast.
        assertEquals(Conversation.ConversationNotificationStatus.DO_NOT_DISTURB, conversationWith(bob).getNotificationStatus());
        // The pinned chat stays on top of a newer one.
        sends(carol, TextMessage.obtain("新消息"), "RC:TxtMsg");
        waitFor(() -> rows(conversationList(main)).size() == 2);
        assertTrue(rows(conversationList(main)).get(0).contains("小明|在吗"));

        click(details, R.id.tv_clear_chat_record);
        // The confirmation dialog is found by its message before 确定 is tapped.
        tap(dialogView("确定清除聊天记录？"), "确定");
        waitForShownToast("清空聊天记录成功");
        waitFor(() -> rows(messages(chat)).isEmpty());

        // Tapping again undoes both.
        click(details, R.id.tv_is_top);
        waitForShownToast("已取消置顶");
        click(details, R.id.tv_is_hint);
        waitForShownToast("已关闭免打扰");
        // Only the pin is re-read from the store after undoing.
        assertFalse(conversationWith(bob).isTop());
    }

    @Test
    public void searchTheChatHistory() throws Exception {
        Main2Act main = startAsAlice();
        Activity chat = chatFromTheList(main, "明天去爬山");
        // Alice's reply lacks 爬山, so a search for it matches Bob's message alone.
        send(chat, "好的几点");
        ((PrivateChatAct) chat).getRightImage().performClick();
        Activity details = follow(chat);
        click(details, R.id.tv_search);
        SearchAct search = (SearchAct) follow(details);

        // Searching with an empty box is refused with a toast.
        click(search, R.id.tv_search);
        waitForToast("请输入搜索内容");

        ((EditText) search.findViewById(R.id.edt_search)).setText("爬山");
        click(search, R.id.tv_search);
        RecyclerView results = search.findViewById(R.id.recyclerView_chat);
        waitFor(() -> results.getAdapter().getItemCount() == 1);
        // Binds row 0 so its fields can be read; the name arrives later than the content.
        View row = boundRow(results, 0);
        waitFor(() -> ((TextView) row.findViewById(R.id.tv_name)).getText().toString().equals("小明"));
        assertEquals("明天去爬山", ((TextView) row.findViewById(R.id.tv_content)).getText().toString());

        ((EditText) search.findViewById(R.id.edt_search)).setText("游泳");
        click(search, R.id.tv_search);
        // With no match, the empty view shows the search term.
        waitFor(() -> search.findViewById(R.id.ll_not_result).getVisibility() == View.VISIBLE);
        assertEquals("游泳", text(search, R.id.tv_not_result));
    }

    @Test
    public void aPictureReceivedAndOneSentShowInTheChat() throws Exception {
        Main2Act main = startAsAlice();
        Activity chat = chatFromTheList(main, "看看照片");
        File bobs = new File(chat.getCacheDir(), "bob.png");
        File mine = new File(chat.getCacheDir(), "mine.png");
        write(bobs);
        write(mine);
        // The received picture carries only a remote URI pointing at Bob's file.
        ImageMessage received = ImageMessage.obtain(null, null);
        received.setRemoteUri(Uri.fromFile(bobs));
        sends(bob, received, "RC:ImgMsg");

        View bar = chat.findViewById(R.id.fl_conversation);
        // The 图片 entry is reachable only after the bar's "+" opens the extension panel.
        tap(bar, "+");
        tap(bar, "图片");
        // The gallery is started for a result; mine.png is handed back as the chosen picture.
        Intent gallery = shadowOf(chat).getNextStartedActivityForResult().intent;
        shadowOf(chat).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(mine)));
        // The chat list summarises the last message, here the sent picture, as [图片].
        waitFor(() -> rows(conversationList(main)).toString().contains("小明|[图片]"));

        // The chat lays out both bubbles, each showing its picture.
        ListView list = messages(chat);
        // Laying the list out at 1080 by 4000 makes it create its rows. A row counts once it holds
        // an ImageView with a drawable, and two such rows mean both pictures loaded.
        waitFor(() -> {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 4000);
            int shown = 0;
            for (int i = 0; i < list.getChildCount(); i++) {
                ImageView bubble = find(list.getChildAt(i), ImageView.class);
                shown += bubble != null && bubble.getDrawable() != null ? 1 : 0;
            }
            return shown == 2;
        });
    }

    @Test
    public void aUserCardAndAMeetCardOpenFromTheirBubbles() throws Exception {
        Main2Act main = startAsAlice();
        // Bob's card for Carol is sent before the chat opens and becomes the conversation's first
        // message.
        sends(bob, CardMsgMessage.obtain(String.valueOf(carol.id), "小刚", "QM1001", null), "XP:PersonalCardMsg");
        Activity chat = chatFromTheList(main, "看看这个");
        // The meet card is sent after the chat opened, making it the third message after the card
        // and the text.
        sends(bob, PartyMsgMessage.obtain("7", 0, "2024-05-01 10:00:00", "爬山", "香山公园"), "XP:PartyMsgCard");

        ListView list = messages(chat);
        waitFor(() -> rows(list).toString().contains("小刚|QM1001"));
        // The meet bubble shows its title, the address prefixed with 地址：, and 偶遇.
        waitFor(() -> rows(list).toString().contains("爬山|地址：香山公园|偶遇"));
        waitFor(() -> rows(conversationList(main)).toString().contains("小明|[偶遇]"));

        // getView with no recycled view builds a fresh row 0, the card, and 小刚 is tapped in it.
        tap(list.getAdapter().getView(0, null, list), "小刚");
        Intent card = shadowOf(chat).getNextStartedActivity();
        assertEquals(PersonalHomePageAct.class.getName(), card.getComponent().getClassName());
        // The card's id string becomes Carol's accountId extra on her personal page.
        assertEquals(carol.id, card.getLongExtra("accountId", 0));

        // Row 2 is the meet card; its "7" reaches the detail screen as partyId 7.
        tap(list.getAdapter().getView(2, null, list), "爬山");
        Intent meet = shadowOf(chat).getNextStartedActivity();
        assertEquals(MeetDetailAct.class.getName(), meet.getComponent().getClassName());
        assertEquals(7, meet.getIntExtra("partyId", 0));
    }

    @Test
    public void theGreetingGateRefusesThenLetsThrough() throws Exception {
        Main2Act main = startAsAlice();
        // With no greetings allowed a day, opening Bob's conversation is refused with a dialog.
        server.area(ChatArea.class).greetingsPerDay = 0;
        bobSends("你好呀");
        tapConversation(main, "你好呀");
        waitFor(() -> dialogWith("您今日的打招呼次数已用完") != null);
        // The refusal starts no screen.
        assertNull(shadowOf(main).getNextStartedActivity());
        dialogWith("您今日的打招呼次数已用完").dismiss();

        // Bob lets only the people he follows greet him.
        server.area(ChatArea.class).greetingsPerDay = 20;
        bob.callScope = 1;
        tapConversation(main, "你好呀");
        waitFor(() -> dialogWith("仅对方关注的人才能与他打招呼") != null);
        assertNull(shadowOf(main).getNextStartedActivity());

        // Once Bob follows Alice, his follow-only scope lets her through.
        server.area(FollowArea.class).follow(bob.id, alice.id);
        assertTrue(openConversation(main, "你好呀") instanceof PrivateChatAct);

        // A greeting uses one of the day's; chatting again with the same person is free.
        bob.callScope = 0;
        server.area(ChatArea.class).greetingsPerDay = 1;
        // With one greeting a day and Bob's scope open, both taps start the chat; the second costs
        // nothing since it is the same person.
        for (int i = 0; i < 2; i++) {
            tapConversation(main, "你好呀");
            waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
            // The started class is found by resolving the intent through the package manager.
            assertEquals(PrivateChatAct.class.getName(), shadowOf(main).getNextStartedActivity().resolveActivity(main.getPackageManager()).getClassName());
        }
    }

    @Test
    public void tappingAPushNotificationOpensTheApp() throws Exception {
        android.app.Application app = RuntimeEnvironment.getApplication();
        for (String pushType : new String[]{"MI", "HW"}) {
            // A push-click broadcast is sent for each of the MI and HW push types; each must start
            // the launcher screen.
            app.sendBroadcast(new Intent(PushMessageReceiver.ACTION_MESSAGE_CLICKED)
                    .setPackage(app.getPackageName()).putExtra("pushType", pushType));
            // Runs the broadcast's delivery before the started screen is read.
            idle();
            Intent started = shadowOf(app).getNextStartedActivity();
            assertEquals(SplashAct.class.getName(), started.getComponent().getClassName());
        }
        // Each click starts exactly one screen, leaving nothing further queued.
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
