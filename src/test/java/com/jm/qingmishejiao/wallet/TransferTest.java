/*
 * Drives the money-transfer flow through the chat screens: Alice pays Bob from the chat's "+"
 * panel and accepts Bob's transfers from their bubbles, while Bob acts only through server posts.
 * Each test signs the users in with startAsAlice, funds wallets and sets pay passwords on the
 * server, then walks the screens with follow. It checks both the texts shown and the WalletArea
 * ledger. A pay password must exist before submit reaches the pay window; without one the app
 * sends the user to the pay password screen.
 */
package com.jm.qingmishejiao.wallet;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import com.jm.qingmishejiao.R;
import com.jm.qingmishejiao.ui.main.act.Main2Act;
import com.jm.qingmishejiao.ui.message.act.PayResultAct;
import com.jm.qingmishejiao.ui.message.act.TransferAct;
import com.jm.qingmishejiao.ui.message.act.TransferMsgAct;
import com.jm.qingmishejiao.ui.wallet.act.MyWalletAct;
import com.jm.qingmishejiao.ui.wallet.act.PayPswAct;

import org.junit.Test;

import java.time.LocalDateTime;

import backend.WalletArea;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class TransferTest extends WalletTestBase {

    /** Alice's transfer screen, from the "+" panel of her chat with Bob. */
    private TransferAct transferScreen(Main2Act main) throws Exception {
        // Bob's message comes first so that a conversation with him, shown as 小明, exists in the
        // message tab for openChat to find.
        sendText(bob, alice, "借我点钱");
        Activity chat = openChat(main, "小明");
        plugin(chat, "转账");
        return (TransferAct) follow(chat);
    }

    @Test
    public void aTransferWithARemarkIsSentFromThePanel() throws Exception {
        Main2Act main = startAsAlice();
        wallet().credit(alice.id, 100);
        setPayPassword(mySession(), alice, "123456");
        TransferAct screen = transferScreen(main);

        click(screen, R.id.tv_mark);
        View remark = dialogView("确定");
        ((EditText) remark.findViewById(R.id.et_remark)).setText("房租");
        remark.findViewById(R.id.tv_confirm).performClick();
        assertEquals("房租", text(screen, R.id.tv_remark_info));
        assertEquals("修改", text(screen, R.id.tv_mark));

        // Typing "20." with a trailing dot still pays 20: the result screen shows ¥20 and the
        // server records 2000, the amount in hundredths, so 100 − 20 leaves 80.
        type(screen, R.id.et_num, "20.");
        click(screen, R.id.btn_submit);
        pay("123456");
        // Payment answers asynchronously, so the test waits until the result screen has been
        // started before following it.
        waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null);
        Activity result = follow(screen);
        assertTrue(result instanceof PayResultAct);
        assertEquals("转账成功", text(result, R.id.tv_result));
        assertEquals("待小明确认收款", text(result, R.id.tv_name));
        assertEquals("¥20", text(result, R.id.tv_money));

        WalletArea.Transfer transfer = wallet().transfers().get(0);
        assertEquals(bob.id, transfer.to);
        assertEquals(2000, transfer.amount);
        assertEquals("房租", transfer.remark);
        assertEquals(1, transfer.state);
        assertEquals(80.0, wallet().balance(alice.id), 0);
    }

    @Test
    public void aTransferAsksForThePayPasswordAndRefusesAWrongOne() throws Exception {
        Main2Act main = startAsAlice();
        TransferAct screen = transferScreen(main);
        // An empty amount is refused before any password is asked for.
        click(screen, R.id.btn_submit);
        waitForToast("请输入金额");

        // No pay password yet: the user is sent to set one.
        type(screen, R.id.et_num, "20");
        click(screen, R.id.btn_submit);
        waitFor(() -> dialogWith("您还未设置支付密码，请先设置支付密码") != null);
        tap(dialogView("您还未设置支付密码，请先设置支付密码"), "去设置");
        assertEquals(PayPswAct.class.getName(), started(screen));

        setPayPassword(mySession(), alice, "123456");
        click(screen, R.id.btn_submit);
        // A wrong password still leads to a result screen, one that shows failure, and no transfer
        // is recorded.
        pay("111111");
        waitForToast("支付密码错误");
        Activity result = follow(screen);
        assertEquals("转账失败", text(result, R.id.tv_result));
        assertTrue(wallet().transfers().isEmpty());
    }

    @Test
    public void aTransferIsReceivedFromItsBubble() throws Exception {
        Main2Act main = startAsAlice();
        String bobSession = session(bob);
        // Bob starts with 50 and sends 15, so after Alice accepts he keeps 35 and she has 15.
        wallet().credit(bob.id, 50);
        setPayPassword(bobSession, bob, "654321");
        post("transfer/sendToOne", "sessionId", bobSession, "toUserId", String.valueOf(alice.id), "amount", "15",
                "remark", "午饭钱", "payPwd", "654321");
        Activity chat = openChat(main, "小明");
        // The bubble's row text carries the amount with two decimals, which is how the test knows
        // the pushed transfer has reached Alice's chat.
        waitFor(() -> rows(messages(chat)).toString().contains("转账给小红用户|15.00|"));

        tapMessage(chat, "转账给小红用户");
        Activity detail = follow(chat);
        assertTrue(detail instanceof TransferMsgAct);
        waitFor(() -> text(detail, R.id.tv_name).equals("待确认收款"));
        assertEquals("15.00", text(detail, R.id.tv_money));
        click(detail, R.id.btn_confirm);
        waitForToast("收款成功");
        assertTrue(detail.isFinishing());
        assertEquals(15.0, wallet().balance(alice.id), 0);
        assertEquals(35.0, wallet().balance(bob.id), 0);
        waitFor(() -> rows(messages(chat)).toString().contains("已收钱|15.00|"));

        // Received: the detail shows it and leads to the wallet.
        tapMessage(chat, "已被领取");
        Activity again = follow(chat);
        waitFor(() -> text(again, R.id.tv_name).equals("已收钱"));
        click(again, R.id.tv_check_money);
        assertEquals(MyWalletAct.class.getName(), started(again));

        // One left unreceived for a day has gone back, and its detail says so.
        post("transfer/sendToOne", "sessionId", bobSession, "toUserId", String.valueOf(alice.id), "amount", "5",
                "remark", "车费", "payPwd", "654321");
        waitFor(() -> rows(messages(chat)).toString().contains("转账给小红用户|5.00|"));
        // 25 hours is past the one-day limit; index 1 is the 5.00 transfer, since the first one
        // was already received.
        wallet().transfers().get(1).createdAt = LocalDateTime.now().minusHours(25);
        tapMessage(chat, "转账给小红用户");
        Activity expired = follow(chat);
        waitFor(() -> text(expired, R.id.tv_name).equals("已过期"));
    }
}
