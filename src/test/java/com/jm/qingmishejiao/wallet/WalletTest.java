/*
 * Checks the wallet screens reached from the mine tab: the balance, setting and changing the pay
 * password by SMS code, adding and deleting bank cards, withdrawing to a card or an account, the
 * balance details, and buying membership. Each test signs the users in with startAsAlice and seeds
 * money, passwords or cards straight on the server. It then drives the screens with click, type
 * and follow, and compares both the visible texts and WalletArea's records. Order and transfer
 * amounts are held in hundredths on the server, so a 596.0 order is stored as 59600.
 */
package com.jm.qingmishejiao.wallet;

import android.app.Activity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.jm.qingmishejiao.R;
import com.jm.qingmishejiao.base.MyTitleBarActivity;
import com.jm.qingmishejiao.ui.main.act.Main2Act;
import com.jm.qingmishejiao.ui.mine.act.MyVipAct;
import com.jm.qingmishejiao.ui.mine.act.PayManagementAct;
import com.jm.qingmishejiao.ui.mine.act.SetPayPswAllAct;
import com.jm.qingmishejiao.ui.wallet.act.AddBankCardAct;
import com.jm.qingmishejiao.ui.wallet.act.BalanceDetailsAct;
import com.jm.qingmishejiao.ui.wallet.act.OpenVipAct;
import com.jm.qingmishejiao.ui.wallet.act.PayPswAct;
import com.jm.qingmishejiao.ui.wallet.act.WithdrawRecordAct;

import org.junit.Test;

import java.time.LocalDate;

import backend.AccountArea;
import backend.WalletArea;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class WalletTest extends WalletTestBase {

    @Test
    public void theWalletShowsTheBalanceFromTheMineTab() throws Exception {
        Main2Act main = startAsAlice();
        wallet().credit(alice.id, 100);
        Activity walletScreen = openWallet(main);
        // The balance loads asynchronously, so the test waits for the formatted "¥100.00" before
        // opening the balance row; the balance and withdraw screens then show the same value.
        waitFor(() -> "¥100.00".equals(text(walletScreen, R.id.tv_smallChange)));

        click(walletScreen, R.id.ll_balance);
        MyTitleBarActivity balance = (MyTitleBarActivity) follow(walletScreen);
        assertEquals("¥100.00", text(balance, R.id.tv_balance));
        click(balance, R.id.btn_withdraw);
        Activity withdraw = follow(balance);
        assertEquals("¥100.00", text(withdraw, R.id.tv_balance2));
    }

    @Test
    public void thePayPasswordIsSetWithAnSmsCode() throws Exception {
        Main2Act main = startAsAlice();
        Activity walletScreen = openWallet(main);
        click(walletScreen, R.id.ll_pay_psw);
        PayPswAct screen = (PayPswAct) follow(walletScreen);

        // The fields are checked in order, the code first and then the password, so each empty
        // field gives its own toast.
        click(screen, R.id.btn_submit);
        waitForToast("请输入验证码");
        type(screen, R.id.edit_code, "000000");
        click(screen, R.id.btn_submit);
        waitForToast("请输入支付密码");

        click(screen, R.id.btn_send_code);
        AccountArea accounts = server.area(AccountArea.class);
        // Type 7 is the kind of code this screen requests; lastCode reads what the server issued
        // and stays null until the send request arrives.
        waitFor(() -> accounts.lastCode(alice.mobile, 7) != null);
        String code = accounts.lastCode(alice.mobile, 7);
        type(screen, R.id.edit_pay_pwd, "123456");
        // This picks a code sure to differ from the one issued: 111111 if the server happened to
        // issue 000000, otherwise 000000. A wrong code leaves the pay password unset.
        type(screen, R.id.edit_code, code.equals("000000") ? "111111" : "000000");
        click(screen, R.id.btn_submit);
        waitForToast("验证码错误");
        assertNull(wallet().payPassword(alice.id));

        type(screen, R.id.edit_code, code);
        click(screen, R.id.btn_submit);
        waitForToast("设置成功");
        assertEquals("123456", wallet().payPassword(alice.id));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void payManagementChangesThePayPassword() throws Exception {
        // Nothing in the app starts the pay management screen; it is opened as a menu would.
        startAsAlice();
        setPayPassword(mySession(), alice, "123456");
        PayManagementAct management = open(PayManagementAct.class);
        // The screen asks the server whether a pay password exists; once one does, only the change
        // entry is visible and the create entry is hidden.
        waitFor(() -> management.findViewById(R.id.tv_change_pay_psw).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, management.findViewById(R.id.tv_create_pay_psw).getVisibility());
        click(management, R.id.tv_change_pay_psw);
        SetPayPswAllAct screen = (SetPayPswAllAct) follow(management);

        // The title bar's right text submits the form; without a fetched code it is refused before
        // the passwords are looked at.
        screen.getRightTextView().performClick();
        waitForToast("请先获取验证码");
        click(screen, R.id.tv_get_code);
        waitFor(() -> server.area(AccountArea.class).lastCode(alice.mobile, 7) != null);
        type(screen, R.id.edit_code, server.area(AccountArea.class).lastCode(alice.mobile, 7));
        type(screen, R.id.edit_psw, "654321");
        // A valid code is not enough: a mismatched repeat (654321 against 654320) is refused.
        type(screen, R.id.edit_psw2, "654320");
        screen.getRightTextView().performClick();
        waitForToast("两次输入的密码不一致");
        type(screen, R.id.edit_psw2, "654321");
        screen.getRightTextView().performClick();
        waitForToast("修改成功");
        assertEquals("654321", wallet().payPassword(alice.id));
    }

    @Test
    public void bankCardsAreAddedAndDeleted() throws Exception {
        Main2Act main = startAsAlice();
        Activity walletScreen = openWallet(main);
        click(walletScreen, R.id.ll_bank_card);
        Activity cards = follow(walletScreen);
        click(cards, R.id.btn_add_card);
        AddBankCardAct add = (AddBankCardAct) follow(cards);

        type(add, R.id.edit_name, "小红");
        type(add, R.id.edit_bank, "招商银行");
        type(add, R.id.edit_bank_account, "6225880112345678");
        click(add, R.id.btn_confirm);
        // All four fields are required, and the branch address is still empty at this point, so
        // the form is refused.
        waitForToast("请填写完整信息");
        type(add, R.id.edit_bank_address, "深圳分行");
        click(add, R.id.btn_confirm);
        waitFor(add::isFinishing);
        waitFor(() -> list(cards, R.id.rv_card).getAdapter().getItemCount() == 1);
        String row = rowTexts(list(cards, R.id.rv_card));
        // The row joins the holder's name with the bank and branch, and leaves out the full card
        // number.
        assertTrue(row, row.contains("小红|招商银行(深圳分行)|"));
        assertFalse(row, row.contains("6225880112345678"));

        // Deleting goes through a confirmation dialog; the list empties only after the server
        // confirms.
        boundRow(list(cards, R.id.rv_card), 0).findViewById(R.id.iv_del).performClick();
        tap(dialogView("确认删除该银行卡吗？"), "确定");
        waitForToast("删除成功");
        waitFor(() -> list(cards, R.id.rv_card).getAdapter().getItemCount() == 0);
    }

    /** Alice with 100 yuan and a pay password, and a bank card if asked. */
    private Main2Act startWithMoney(boolean card) throws Exception {
        Main2Act main = startAsAlice();
        String session = mySession();
        wallet().credit(alice.id, 100);
        setPayPassword(session, alice, "123456");
        // The card is posted straight to the server so that the withdraw screen finds it when it
        // loads.
        if (card) {
            post("shop/bank/save", "sessionId", session, "bankNick", "小红", "bankName", "招商银行",
                    "bankAddress", "深圳分行", "bankAccount", "6225880112345678");
        }
        return main;
    }

    /** The withdraw screen, from the wallet's balance. */
    private Activity withdrawScreen(Main2Act main) throws Exception {
        Activity walletScreen = openWallet(main);
        // Waiting for the balance text keeps the click from racing the wallet's first load.
        waitFor(() -> !text(walletScreen, R.id.tv_smallChange).isEmpty());
        click(walletScreen, R.id.ll_balance);
        Activity balance = follow(walletScreen);
        click(balance, R.id.btn_withdraw);
        Activity screen = follow(balance);
        // The minimum-amount label appears once the withdraw screen has its settings, so callers
        // get a fully loaded screen.
        waitFor(() -> text(screen, R.id.tv_min_cash).equals("最低提现金额10.0，当前余额"));
        return screen;
    }

    @Test
    public void withdrawingToABankCardShowsInTheRecords() throws Exception {
        Main2Act main = startWithMoney(true);
        MyTitleBarActivity screen = (MyTitleBarActivity) withdrawScreen(main);
        // The card label shows the bank with only the last four digits, 5678 of 6225880112345678.
        waitFor(() -> text(screen, R.id.tv_bank_account).equals("招商银行(尾号5678)"));
        type(screen, R.id.edit_balance, "50");
        click(screen, R.id.btn_confim);
        pay("123456");
        waitForToast("提现申请已提交");
        assertTrue(screen.isFinishing());
        // Submitting deducts at once: 100 − 50 leaves 50, even though the record stays pending.
        assertEquals(50.0, wallet().balance(alice.id), 0);

        screen.getRightLayout().performClick();
        assertEquals(WithdrawRecordAct.class.getName(), shadowOf(screen).peekNextStartedActivity().getComponent().getClassName());
        Activity records = follow(screen);
        // Unlike the card label, the record lists the full account number.
        waitFor(() -> rowTexts(list(records, R.id.recyclerView)).equals("[银行卡账号:|6225880112345678|￥ 50.0|待完成|]"));

        // The balance details, from the wallet again.
        Activity walletScreen = openWallet(main);
        waitFor(() -> "¥50.00".equals(text(walletScreen, R.id.tv_smallChange)));
        // A member reward the back office paid since lists beside the withdrawal, newest first.
        wallet().reward(alice.id, 2, 5);
        click(walletScreen, R.id.ll_balance);
        MyTitleBarActivity balance = (MyTitleBarActivity) follow(walletScreen);
        balance.getRightLayout().performClick();
        Activity details = follow(balance);
        assertTrue(details instanceof BalanceDetailsAct);
        waitFor(() -> count(list(details, R.id.recyclerView)) == 2);
        String rows = rowTexts(list(details, R.id.recyclerView));
        // There are two rows, the +5.0 reward above the −50.0 withdrawal; the pattern accepts any
        // date and time, so the test does not depend on when it runs.
        assertTrue(rows, rows.matches("\\[终身会员奖励\\|[-0-9 :]+\\|\\+5\\.0\\|]\\[提现\\|[-0-9 :]+\\|-50\\.0\\|]"));
    }

    @Test
    public void withdrawingChecksTheAmountTheCardAndThePassword() throws Exception {
        Main2Act main = startWithMoney(false);
        Activity screen = withdrawScreen(main);
        // Validation runs in order: an empty amount, then one below the 10.0 minimum (5 fails),
        // then no card chosen for 20.
        click(screen, R.id.btn_confim);
        waitForToast("请输入提现金额");
        type(screen, R.id.edit_balance, "5");
        click(screen, R.id.btn_confim);
        waitForToast("最低提现金额10.0");
        type(screen, R.id.edit_balance, "20");
        click(screen, R.id.btn_confim);
        waitForToast("请选择提现银行卡");

        // To Alipay, with no card loaded.
        click(screen, R.id.rl_zfb);
        type(screen, R.id.edit_name, "小红");
        type(screen, R.id.edit_account, "xiaohong@example.com");
        click(screen, R.id.btn_confim);
        // A wrong pay password leaves the balance at 100 and lets the user try again; the right
        // one takes 20, leaving 80.
        pay("111111");
        waitForToast("支付密码错误");
        assertEquals(100.0, wallet().balance(alice.id), 0);
        pay("123456");
        waitForToast("提现申请已提交");
        assertEquals(80.0, wallet().balance(alice.id), 0);

        // More than the balance.
        Activity again = withdrawScreen(main);
        click(again, R.id.rl_zfb);
        type(again, R.id.edit_name, "小红");
        type(again, R.id.edit_account, "xiaohong@example.com");
        // 500 exceeds the remaining 80; unlike the minimum-amount check, this refusal only comes
        // after the password is entered.
        type(again, R.id.edit_balance, "500");
        click(again, R.id.btn_confim);
        pay("123456");
        waitForToast("余额不足");
    }

    @Test
    public void openingVipGoesToTheBillingWhichLeavesItUnpaid() throws Exception {
        // The mine tab opens this for a non-member once the mine area answers its data.
        startAsAlice();
        OpenVipAct screen = open(OpenVipAct.class);
        // The yearly price comes from the server; waiting for it makes sure the plans have loaded
        // before one is chosen.
        waitFor(() -> text(screen, R.id.tv_year_money).equals("￥298.0"));
        assertEquals("充值1年送2月", text(screen, R.id.tv_year_rule));
        click(screen, R.id.ll_year_member);
        click(screen, R.id.btn_confirm);
        View dialog = dialogView("年度会员");
        dialog.findViewById(R.id.btn_pay).performClick();
        // Paying requires the user agreement to be ticked first.
        waitForToast("请先勾选用户协议");
        ((CheckBox) dialog.findViewById(R.id.cb_read_rule)).setChecked(true);
        dialog.findViewById(R.id.iv_add).performClick();
        // The plus button raises the count to 2, which doubles 298.0 to 596.0.
        assertEquals("￥596.0", ((TextView) dialog.findViewById(R.id.tv_amount)).getText().toString());
        dialog.findViewById(R.id.btn_pay).performClick();

        View payment = dialogView("确定");
        payment.findViewById(R.id.tv_confirm).performClick();
        waitForToast("请先选择当前的支付方式");
        payment.findViewById(R.id.ll_zfb).performClick();
        payment.findViewById(R.id.tv_confirm).performClick();
        // The payment step fails, yet the order already exists, unpaid, with num 2 and 59600 in
        // hundredths, and Alice is not yet a member.
        waitForToast("支付失败");
        WalletArea.Order order = wallet().orders().get(0);
        assertEquals(1, order.type);
        assertEquals(2, order.num);
        assertEquals(59600, order.amount);
        assertFalse(order.paid);
        assertEquals(0, alice.isMember);

        // Once the payment service reports it paid, my VIP shows the grade and the end date.
        wallet().paid(order.orderNo);
        MyVipAct vip = open(MyVipAct.class);
        // Two years of 12 months, plus the rule's 2 bonus months for each year, give 24 + 4 = 28
        // months from today.
        waitFor(() -> text(vip, R.id.tv_time).equals(LocalDate.now().plusMonths(28) + " 到期"));
        assertEquals("小红", text(vip, R.id.tv_name));
        // Renewing leads back to the purchase screen.
        click(vip, R.id.tv_renew);
        assertEquals(OpenVipAct.class.getName(), started(vip));
    }
}
