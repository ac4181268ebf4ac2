package com.jm.qingmishejiao.chat;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.jm.qingmishejiao.AppTest;
import com.jm.qingmishejiao.R;
import com.jm.qingmishejiao.ui.login.act.AdvertisingAct;
import com.jm.qingmishejiao.ui.login.act.SplashAct;
import com.jm.qingmishejiao.ui.main.act.Main2Act;
import com.jm.qingmishejiao.ui.meet.act.MeetDetailAct;
import com.jm.qingmishejiao.ui.message.act.PrivateChatAct;
import com.jm.qingmishejiao.ui.message.act.PrivateChatDetailsAct;
import com.jm.qingmishejiao.ui.message.act.SearchAct;
import com.jm.qingmishejiao.ui.mine.act.PersonalHomePageAct;
import com.jm.qingmishejiao.utils.rongMsg.CardMsgMessage;
import com.jm.qingmishejiao.utils.rongMsg.PartyMsgMessage;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import backend.AccountArea;
import backend.ChatArea;
import backend.FollowArea;
import io.rong.imkit.RongExtension;
import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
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

    private final List<ActivityController<?>> followed = new ArrayList<>();
    private AccountArea.Account alice;
    private AccountArea.Account bob;
    private AccountArea.Account carol;

    @After
    public void closeFollowed() {
        for (ActivityController<?> controller : followed) {
            controller.pause().stop().destroy();
        }
    }

    /** Bob, Carol, then Alice signed in; Alice's kept session goes through the start, which connects the chat. */
    private Main2Act startAsAlice() throws Exception {
        bob = signIn("13800000031", "小明");
        carol = signIn("13800000033", "小刚");
        alice = signIn("13800000032", "小红");
        // Location was allowed before (the meet tab's map asks for it).
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION);
        AdvertisingAct advert = open(AdvertisingAct.class);
        waitFor(() -> shadowOf(advert).peekNextStartedActivity() != null);
        Main2Act main = (Main2Act) follow(advert);
        click(main, R.id.ll_three);
        click(main, R.id.ll_msg);
        return main;
    }

    /** Opens the screen the given one started last, an explicit or an implicit (rong://) intent. */
    private Activity follow(Activity from) throws Exception {
        Intent intent = shadowOf(from).getNextStartedActivity();
        ComponentName component = intent.getComponent() != null ? intent.getComponent()
                : intent.resolveActivity(from.getPackageManager());
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(
                Class.forName(component.getClassName()).asSubclass(Activity.class), intent).setup();
        followed.add(controller);
        return controller.get();
    }

    private static String started(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    /** What the list's rows show, one string per row. */
    private static List<String> rows(ListView list) {
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            StringBuilder row = new StringBuilder();
            collect(list.getAdapter().getView(i, null, list), row);
            rows.add(row.toString());
        }
        return rows;
    }

    private static void collect(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            out.append(((TextView) view).getText()).append('|');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    private static <T extends View> T find(View root, Class<T> type) {
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static View withText(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps the clickable view around the text, as a finger on it would. */
    private static void tap(View root, String text) {
        View view = withText(root, text);
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static ListView conversationList(Main2Act main) {
        return find(main.findViewById(R.id.fl_conversation_list), ListView.class);
    }

    private static ListView messages(Activity chat) {
        return find(chat.findViewById(R.id.fl_conversation), ListView.class);
    }

    /** Types into the chat's input bar and taps 发送. */
    private static void send(Activity chat, String text) {
        RongExtension bar = find(chat.findViewById(R.id.fl_conversation), RongExtension.class);
        bar.getInputEditText().setText(text);
        tap(bar, "发送");
    }

    /** The sender's phone sends this to Alice. */
    private void sends(AccountArea.Account sender, MessageContent content, String objectName) {
        IMServer.publishMessage(String.valueOf(sender.id), Conversation.ConversationType.PRIVATE, String.valueOf(alice.id),
                objectName, new String(content.encode(), StandardCharsets.UTF_8), true);
    }

    private void bobSends(String text) {
        sends(bob, TextMessage.obtain(text), "RC:TxtMsg");
    }

    /** A shown dialog holding the text, or null. */
    private static Dialog dialogWith(String text) {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && withText(dialog.getWindow().getDecorView(), text) != null) {
                return dialog;
            }
        }
        return null;
    }

    /** Alice's conversation with Bob as the IM store holds it. */
    private static Conversation conversationWith(AccountArea.Account user) {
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

    /** Taps the conversation row that shows the text. */
    private void tapConversation(Main2Act main, String text) throws Exception {
        ListView list = conversationList(main);
        waitFor(() -> rows(list).toString().contains(text));
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (rows(list).get(i).contains(text)) {
                list.performItemClick(list.getAdapter().getView(i, null, list), i, i);
            }
        }
    }

    /** Alice opens Bob's chat from her message list, where his message waits. */
    private Activity chatFromTheList(Main2Act main, String waiting) throws Exception {
        bobSends(waiting);
        tapConversation(main, waiting);
        waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        return follow(main);
    }

    @Test
    public void aTextSentFromSomeonesPageShowsInTheChatAndTheMessageList() throws Exception {
        Main2Act main = startAsAlice();
        PersonalHomePageAct.actionStart(main, bob.id);
        Activity page = follow(main);
        click(page, R.id.tv_hello);
        waitFor(() -> shadowOf(page).peekNextStartedActivity() != null);
        Activity chat = follow(page);
        assertTrue(chat instanceof PrivateChatAct);
        waitFor(() -> "小明".equals(((PrivateChatAct) chat).getTitleView().getText().toString()));

        send(chat, "周末去爬山吗");
        waitFor(() -> rows(messages(chat)).toString().contains("周末去爬山吗"));
        waitFor(() -> rows(conversationList(main)).toString().contains("小明|周末去爬山吗"));
    }

    @Test
    public void aGroupChatFromTheMessageListTakesMyText() throws Exception {
        Main2Act main = startAsAlice();
        String bobSession = post("account/login", "mobile", bob.mobile, "password", "123456", "type", "1")
                .getJSONObject("data").getString("sessionId");
        bob.isTeam = 1;
        String groupId = String.valueOf(post("group/create", "sessionId", bobSession, "name", "周末爬山",
                "ids", String.valueOf(alice.id)).getLong("data"));
        IMServer.publishMessage(String.valueOf(bob.id), Conversation.ConversationType.GROUP, groupId, "RC:TxtMsg",
                "{\"content\":\"大家好\"}", true);

        tapConversation(main, "周末爬山");
        waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        Activity chat = follow(main);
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
        waitFor(() -> ShadowToast.showedToast("置顶成功"));
        click(details, R.id.tv_is_hint);
        waitFor(() -> ShadowToast.showedToast("已开启免打扰"));
        assertEquals(Conversation.ConversationNotificationStatus.DO_NOT_DISTURB, conversationWith(bob).getNotificationStatus());
        // The pinned chat stays on top of a newer one.
        sends(carol, TextMessage.obtain("新消息"), "RC:TxtMsg");
        waitFor(() -> rows(conversationList(main)).size() == 2);
        assertTrue(rows(conversationList(main)).get(0).contains("小明|在吗"));

        click(details, R.id.tv_clear_chat_record);
        tap(dialogWith("确定清除聊天记录？").getWindow().getDecorView(), "确定");
        waitFor(() -> ShadowToast.showedToast("清空聊天记录成功"));
        waitFor(() -> rows(messages(chat)).isEmpty());

        // Tapping again undoes both.
        click(details, R.id.tv_is_top);
        waitFor(() -> ShadowToast.showedToast("已取消置顶"));
        click(details, R.id.tv_is_hint);
        waitFor(() -> ShadowToast.showedToast("已关闭免打扰"));
        assertFalse(conversationWith(bob).isTop());
    }

    @Test
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void searchTheChatHistory() throws Exception {
        Main2Act main = startAsAlice();
        Activity chat = chatFromTheList(main, "明天去爬山");
        send(chat, "好的几点");
        ((PrivateChatAct) chat).getRightImage().performClick();
        Activity details = follow(chat);
        click(details, R.id.tv_search);
        SearchAct search = (SearchAct) follow(details);

        click(search, R.id.tv_search);
        waitForToast("请输入搜索内容");

        ((EditText) search.findViewById(R.id.edt_search)).setText("爬山");
        click(search, R.id.tv_search);
        RecyclerView results = search.findViewById(R.id.recyclerView_chat);
        waitFor(() -> results.getAdapter().getItemCount() == 1);
        RecyclerView.Adapter adapter = results.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(results, adapter.getItemViewType(0));
        adapter.bindViewHolder(holder, 0);
        View row = holder.itemView;
        waitFor(() -> ((TextView) row.findViewById(R.id.tv_name)).getText().toString().equals("小明"));
        assertEquals("明天去爬山", ((TextView) row.findViewById(R.id.tv_content)).getText().toString());

        ((EditText) search.findViewById(R.id.edt_search)).setText("游泳");
        click(search, R.id.tv_search);
        waitFor(() -> search.findViewById(R.id.ll_not_result).getVisibility() == View.VISIBLE);
        assertEquals("游泳", text(search, R.id.tv_not_result));
    }

    @Test
    public void aUserCardAndAMeetCardOpenFromTheirBubbles() throws Exception {
        Main2Act main = startAsAlice();
        sends(bob, CardMsgMessage.obtain(String.valueOf(carol.id), "小刚", "QM1001", null), "XP:PersonalCardMsg");
        Activity chat = chatFromTheList(main, "看看这个");
        sends(bob, PartyMsgMessage.obtain("7", 0, "2024-05-01 10:00:00", "爬山", "香山公园"), "XP:PartyMsgCard");

        ListView list = messages(chat);
        waitFor(() -> rows(list).toString().contains("小刚|QM1001"));
        waitFor(() -> rows(list).toString().contains("爬山|地址：香山公园|偶遇"));
        waitFor(() -> rows(conversationList(main)).toString().contains("小明|[偶遇]"));

        tap(list.getAdapter().getView(0, null, list), "小刚");
        Intent card = shadowOf(chat).getNextStartedActivity();
        assertEquals(PersonalHomePageAct.class.getName(), card.getComponent().getClassName());
        assertEquals(carol.id, card.getLongExtra("accountId", 0));

        tap(list.getAdapter().getView(2, null, list), "爬山");
        Intent meet = shadowOf(chat).getNextStartedActivity();
        assertEquals(MeetDetailAct.class.getName(), meet.getComponent().getClassName());
        assertEquals(7, meet.getIntExtra("partyId", 0));
    }

    @Test
    public void theGreetingGateRefusesThenLetsThrough() throws Exception {
        Main2Act main = startAsAlice();
        server.area(ChatArea.class).greetingsPerDay = 0;
        bobSends("你好呀");
        tapConversation(main, "你好呀");
        waitFor(() -> dialogWith("您今日的打招呼次数已用完") != null);
        assertNull(shadowOf(main).getNextStartedActivity());
        dialogWith("您今日的打招呼次数已用完").dismiss();

        // Bob lets only the people he follows greet him.
        server.area(ChatArea.class).greetingsPerDay = 20;
        bob.callScope = 1;
        tapConversation(main, "你好呀");
        waitFor(() -> dialogWith("仅对方关注的人才能与他打招呼") != null);
        assertNull(shadowOf(main).getNextStartedActivity());

        server.area(FollowArea.class).follow(bob.id, alice.id);
        tapConversation(main, "你好呀");
        waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        assertTrue(follow(main) instanceof PrivateChatAct);

        // A greeting uses one of the day's; chatting again with the same person is free.
        bob.callScope = 0;
        server.area(ChatArea.class).greetingsPerDay = 1;
        for (int i = 0; i < 2; i++) {
            tapConversation(main, "你好呀");
            waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
            assertEquals(PrivateChatAct.class.getName(), shadowOf(main).getNextStartedActivity().resolveActivity(main.getPackageManager()).getClassName());
        }
    }

    @Test
    public void tappingAPushNotificationOpensTheApp() throws Exception {
        android.app.Application app = RuntimeEnvironment.getApplication();
        for (String pushType : new String[]{"MI", "HW"}) {
            app.sendBroadcast(new Intent(PushMessageReceiver.ACTION_MESSAGE_CLICKED)
                    .setPackage(app.getPackageName()).putExtra("pushType", pushType));
            shadowOf(Looper.getMainLooper()).idle();
            Intent started = shadowOf(app).getNextStartedActivity();
            assertEquals(SplashAct.class.getName(), started.getComponent().getClassName());
        }
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
