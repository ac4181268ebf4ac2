/*
 * Runs red envelope sending and opening against the server's WalletArea, checking balances
 * straight from wallet() after each step. groupChat gives alice 100, a pay password and an open
 * three-member group made by bob, so the group tests call it before sendScreen. bobSendsRed sends
 * private envelopes through the API. aSecondLater comes before each tap on the open button. A test
 * can move an envelope's createdAt back to make it expire.
 */
package com.jm.qingmishejiao.wallet;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.jm.qingmishejiao.R;
import com.jm.qingmishejiao.ui.main.act.Main2Act;
import com.jm.qingmishejiao.ui.radPacket.CheckGroupRedEnvelopeAct;
import com.jm.qingmishejiao.ui.radPacket.CheckPrivateRedEnvelopeAct;
import com.jm.qingmishejiao.ui.radPacket.SendGroupRedEnvelopeAct;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.time.LocalDateTime;
import java.util.Locale;

import backend.WalletArea;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class RedEnvelopeTest extends WalletTestBase {

    /** Alice with 100 yuan and a pay password, in captain Bob's group with Carol; the group chat open. */
    private Activity groupChat(Main2Act main) throws Exception {
        wallet().credit(alice.id, 100);
        bob.isTeam = 1;
        setPayPassword(mySession(), alice, "123456");
        // bob creates the group with alice and carol as ids, giving three members, the count
        // sendScreen waits to see.
        long groupId = post("group/create", "sessionId", session(bob), "name", "周末爬山",
                "ids", alice.id + "," + carol.id).getLong("data");
        // A message from bob puts the group in alice's conversation list, where openChat finds it
        // by name.
        sendGroupText(bob, groupId, "大家好");
        return openChat(main, "周末爬山");
    }

    private SendGroupRedEnvelopeAct sendScreen(Activity chat) throws Exception {
        plugin(chat, "红包");
        SendGroupRedEnvelopeAct screen = (SendGroupRedEnvelopeAct) follow(chat);
        // Sends are checked against this member count, so the test waits for it to load first.
        waitFor(() -> text(screen, R.id.tv_group_num).contains("3"));
        return screen;
    }

    @Test
    public void aGroupRedEnvelopeIsSentFromThePanelAndShared() throws Exception {
        Main2Act main = startAsAlice();
        Activity chat = groupChat(main);
        SendGroupRedEnvelopeAct screen = sendScreen(chat);
        // No remark typed: the envelope takes the field's greeting.
        type(screen, R.id.edit_num, "2");
        type(screen, R.id.edit_money, "10");
        click(screen, R.id.btn_submit);
        // pay enters the pay password that groupChat set.
        pay("123456");
        waitFor(screen::isFinishing);
        assertEquals(90.0, wallet().balance(alice.id), 0);
        waitFor(() -> rows(messages(chat)).toString().contains("恭喜发财，大吉大利|领取红包|"));

        // Bob's phone takes a share; then Alice opens hers from the bubble.
        String redId = String.valueOf(wallet().redEnvelopes().get(0).id);
        // bob takes one share through the API before alice opens hers, so after alice both shares
        // are gone.
        post("red/receiptFromGroup", "sessionId", session(bob), "redId", redId);
        tapMessage(chat, "恭喜发财，大吉大利");
        waitFor(() -> dialogWith("恭喜发财，大吉大利") != null);
        View dialog = dialogView("恭喜发财，大吉大利");
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.tv_record).getVisibility());
        aSecondLater();
        dialog.findViewById(R.id.iv_open).performClick();
        waitFor(() -> shadowOf(chat).peekNextStartedActivity() != null);
        CheckGroupRedEnvelopeAct detail = (CheckGroupRedEnvelopeAct) follow(chat);
        // "2/2" and "10.0" confirm that both shares are taken.
        waitFor(() -> text(detail, R.id.tv_msg).equals("已领取2/2个，已领完，共10.0元"));
        assertEquals("恭喜发财，大吉大利", text(detail, R.id.tv_content));
        // alice's share is her balance above 90, shown with two decimals. Together with bob's
        // share, the two add up to the 10 sent.
        assertEquals(String.format(Locale.ROOT, "%.2f", wallet().balance(alice.id) - 90), text(detail, R.id.tv_money));
        assertEquals(10.0, wallet().balance(alice.id) + wallet().balance(bob.id) - 90, 0.001);
        RecyclerView takers = detail.findViewById(R.id.recyclerView);
        waitFor(() -> takers.getAdapter().getItemCount() == 2);

        // The statement of the month, from the detail's title, opens on its red envelope tab.
        detail.getRightLayout().performClick();
        Activity statement = follow(detail);
        RecyclerView lines = statement.findViewById(R.id.recyclerView_content);
        waitFor(() -> lines.getAdapter().getItemCount() == 2);
        // Newest first: amount, time, what.
        String all = rowTexts(lines);
        // Two rows, newest first: a positive amount for the share taken, then -10 for the envelope
        // sent, each with a time and its kind.
        assertTrue(all, all.matches("\\[\\+[0-9.]+\\|[-0-9 :]+\\|领取红包\\|]\\[-10\\|[-0-9 :]+\\|发红包\\|]"));
        // The recharge tab filters the list down to a single row, the credit from groupChat.
        click(statement, R.id.ll_recharge);
        waitFor(() -> lines.getAdapter().getItemCount() == 1);
        assertTrue(rowTexts(lines).endsWith("|充值|]"));
    }

    @Test
    public void sendingARedEnvelopeChecksCountAmountAndBalance() throws Exception {
        Main2Act main = startAsAlice();
        Activity chat = groupChat(main);
        SendGroupRedEnvelopeAct screen = sendScreen(chat);
        // Each check is hit in turn: count missing, count 4 over the three members, amount
        // missing, then a total of 20001 over the 20000 cap.
        click(screen, R.id.btn_submit);
        waitForToast("请输入红包个数");
        type(screen, R.id.edit_num, "4");
        click(screen, R.id.btn_submit);
        waitForToast("红包个数不能超过群人数");
        type(screen, R.id.edit_num, "3");
        click(screen, R.id.btn_submit);
        waitForToast("请输入金额");
        type(screen, R.id.edit_money, "20001");
        click(screen, R.id.btn_submit);
        waitForToast("红包总金额不能超过20000元");

        // 普通红包: the amount is each one's; the total is shown.
        click(screen, R.id.tv_tip2);
        type(screen, R.id.edit_money, "201");
        click(screen, R.id.btn_submit);
        waitForToast("单个红包金额不能超过200元");
        type(screen, R.id.edit_money, "50");
        assertEquals("¥150.00", text(screen, R.id.tv_money));
        click(screen, R.id.btn_submit);
        // The pay window asks for the total too.
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        assertEquals("¥150.00", text(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), R.id.tv_money));
        pay("123456");
        // 150 is more than alice's 100, so the payment fails and no envelope is stored.
        waitForToast("余额不足");
        assertTrue(wallet().redEnvelopes().isEmpty());
    }

    /** Bob's phone sends Alice a red envelope (this app has no screen for sending one to a user). */
    private String bobSendsRed(String amount, String remark) throws Exception {
        // bob gets 50 and his own pay password before sending, so his balance covers the amounts
        // used here.
        String session = session(bob);
        wallet().credit(bob.id, 50);
        setPayPassword(session, bob, "654321");
        // The reply's data is the new envelope's id, returned as a string.
        return String.valueOf(post("red/sendToOne", "sessionId", session, "toUserId", String.valueOf(alice.id),
                "amount", amount, "remark", remark, "payPwd", "654321").getLong("data"));
    }

    @Test
    public void aPrivateRedEnvelopeIsOpenedFromItsBubble() throws Exception {
        Main2Act main = startAsAlice();
        bobSendsRed("8.88", "生日快乐");
        Activity chat = openChat(main, "小明");
        waitFor(() -> rows(messages(chat)).toString().contains("生日快乐|领取红包|"));

        tapMessage(chat, "生日快乐");
        waitFor(() -> dialogWith("生日快乐") != null);
        aSecondLater();
        dialogView("生日快乐").findViewById(R.id.iv_open).performClick();
        waitFor(() -> shadowOf(chat).peekNextStartedActivity() != null);
        CheckPrivateRedEnvelopeAct detail = (CheckPrivateRedEnvelopeAct) follow(chat);
        waitFor(() -> text(detail, R.id.tv_receiver_money).equals("8.88"));
        // The 8.88 lands in alice's balance, which had no credit in this test.
        assertEquals(8.88, wallet().balance(alice.id), 0);
        waitFor(() -> rows(messages(chat)).toString().contains("生日快乐|已领取|"));
        waitFor(() -> rows(messages(chat)).toString().contains("你领取了小明的红包"));

        // Once taken, the bubble goes straight to the detail.
        tapMessage(chat, "生日快乐");
        waitFor(() -> shadowOf(chat).peekNextStartedActivity() != null);
        assertEquals(CheckPrivateRedEnvelopeAct.class.getName(), started(chat));
        // The second tap opens no dialog.
        assertNull(dialogWith("生日快乐"));
    }

    @Test
    public void anExpiredRedEnvelopeGoesBackToItsSender() throws Exception {
        Main2Act main = startAsAlice();
        bobSendsRed("5", "迟到的红包");
        WalletArea.RedEnvelope red = wallet().redEnvelopes().get(0);
        // createdAt is moved 25 hours back, past the 24 hours after which the test expects the
        // envelope to be refunded.
        red.createdAt = LocalDateTime.now().minusHours(25);
        Activity chat = openChat(main, "小明");

        tapMessage(chat, "迟到的红包");
        // The refund time is createdAt plus 24 hours in ISO form, with the 'T' made a space and
        // cut to 16 characters, that is, date plus hours and minutes.
        String refunded = red.createdAt.plusHours(24).toString().replace('T', ' ').substring(0, 16);
        waitFor(() -> dialogWith("红包已过期，已于" + refunded + "退回") != null);
        assertEquals(View.GONE, dialogView("迟到的红包").findViewById(R.id.iv_open).getVisibility());
        // bob's 50 is whole again and alice got nothing.
        assertEquals(50.0, wallet().balance(bob.id), 0);
        assertEquals(0.0, wallet().balance(alice.id), 0);
        waitFor(() -> rows(messages(chat)).toString().contains("迟到的红包|红包已过期|"));

        // Bob sees it expired with nothing taken.
        assertEquals(2, post("red/detail", "sessionId", session(bob), "redId", String.valueOf(red.id))
                .getJSONObject("data").getInt("state"));
    }
}
