// Stand-in for the app's own server, which can't be had: wallets, pay passwords, bank cards, VIP orders, red envelopes and transfers.
package backend;

import com.google.gson.Gson;

import io.rong.imlib.IMServer;
import io.rong.imlib.model.Conversation;

import java.math.BigDecimal;
import java.security.SecureRandom;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Each account's balance (kept in fen) and the records of what moved it: red envelopes to a group
 * or a user, transfers, withdrawals to a bank card or Alipay, and back-office top-ups. Paying
 * needs the pay password, set with an SMS code of type 7. Red envelopes and transfers not taken
 * within 24 hours go back to the sender. The chat messages of red envelopes and transfers are
 * sent by the server in the users' names. VIP orders are made here and paid elsewhere (the payment
 * SDKs): paid stands for the payment service's notice.
 */
public class WalletArea {

    /** Statement kinds (balance/pageRecord msgType). */
    static final int RED = 1;
    static final int RECHARGE = 2;
    static final int REFUND = 3;
    static final int TRANSFER = 4;
    static final int WITHDRAW = 5;
    static final int REWARD = 0;

    private static final int EXPIRY_HOURS = 24;
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final Gson GSON = new Gson();
    private static final SecureRandom RANDOM = new SecureRandom();

    /** A red envelope: to a group (groupId) or to one user (toUserId). */
    public static class RedEnvelope {
        public long id;
        public int sender;
        public Long groupId;
        public int toUserId;
        public String name;
        /** 1 拼手气, 0 普通. */
        public int mode;
        public int num;
        public long total;
        public LocalDateTime createdAt = LocalDateTime.now();
        /** The shares not taken yet, in fen. */
        final List<Long> left = new ArrayList<>();
        /** Who took a share, newest first. */
        public final List<Taken> taken = new ArrayList<>();
        public boolean expired;
        String refundTime;
    }

    public static class Taken {
        public int userId;
        public long amount;
        public String time;
    }

    public static class Transfer {
        public long id;
        public int from;
        public int to;
        public long amount;
        public String remark;
        /** 1 waiting, 2 received, 3 expired (refunded). */
        public int state = 1;
        public LocalDateTime createdAt = LocalDateTime.now();
        String receptTime;
        String refundTime;
    }

    static class BankCard {
        int id;
        transient int owner;
        String bankNick;
        String bankName;
        String bankAddress;
        String bankAccount;
    }

    static class Withdrawal {
        transient int owner;
        /** 0 Alipay, 1 bank card. */
        int type;
        String alipayAccount;
        String alipayRealName;
        String bankAccount;
        double count;
        /** 0 pending, 1 done, 2 failed. */
        int state;
        String createTime;
    }

    /** A line of the balance details: a withdrawal (form -1) or a member reward (form 0 month, 1 year, 2 lifelong). */
    static class Detail {
        transient int owner;
        int form;
        double money;
        String createTime;
    }

    /** One line of a user's statement; type 0 is money out. */
    static class Record {
        transient int owner;
        transient int kind;
        int type;
        double amount;
        String message;
        String createTime;
    }

    public static class Order {
        public String orderNo;
        public int userId;
        /** 0 month, 1 year, 2 lifelong. */
        public int type;
        public int num;
        public long amount;
        public boolean paid;
    }

    // Server configuration, as the back office sets it.
    double cashMin = 10;
    double cashRatio = 0.5;
    String cashNotice = "提现申请提交后1-3个工作日内到账，手续费按提现金额的0.5%收取。";
    private final Map<String, Object> memberPrices = BackendServer.map("id", 1, "month", 30.0, "year", 298.0,
            "always", 998.0, "monthC", 3, "monthS", 1, "yearC", 1, "yearS", 2, "alwaysOld", 1998, "alwaysNew", 998);
    private final String memberExplain = "<p>会员可查看谁看过我，每月可多次更换头像，享专属会员标识。</p>";

    private final AccountArea accounts;
    private final GroupArea groups;
    private final Map<Integer, Long> balances = new HashMap<>();
    private final Map<Integer, String> payPasswords = new HashMap<>();
    private final Map<Integer, LocalDateTime> memberOutTimes = new HashMap<>();
    private final List<BankCard> cards = new ArrayList<>();
    private final List<Withdrawal> withdrawals = new ArrayList<>();
    private final List<Detail> details = new ArrayList<>();
    private final List<Record> records = new ArrayList<>();
    private final List<Order> orders = new ArrayList<>();
    private final List<RedEnvelope> redEnvelopes = new ArrayList<>();
    private final List<Transfer> transfers = new ArrayList<>();

    WalletArea(BackendServer server) {
        accounts = server.area(AccountArea.class);
        groups = server.area(GroupArea.class);
        server.route("balance/info", this::info);
        server.route("balance/isSetPayPsw", this::isSetPayPsw);
        server.route("balance/updatePayPsw", this::updatePayPsw);
        server.route("balance/cashMin", this::cashMin);
        server.route("balance/cashBank", this::cashBank);
        server.route("balance/cashLogs", this::cashLogs);
        server.route("balance/balanceDetail", this::balanceDetail);
        server.route("balance/pageRecord", this::pageRecord);
        server.route("shop/bank/pageAccount", this::bankCards);
        server.route("shop/bank/save", this::saveBankCard);
        server.route("shop/bank/delete", this::deleteBankCard);
        server.route("member/memberSelect", this::memberPrices);
        server.route("member/ktMember", this::openMember);
        server.route("member/myMember", this::myMember);
        server.route("red/sendToGroup", this::sendToGroup);
        server.route("red/sendToOne", this::sendToOne);
        server.route("red/prereadRed", this::prereadRed);
        server.route("red/receiptOne", this::receipt);
        server.route("red/receiptFromGroup", this::receipt);
        server.route("red/detail", this::redDetail);
        server.route("transfer/sendToOne", this::transfer);
        server.route("transfer/detail", this::transferDetail);
        server.route("transfer/receipt", this::transferReceipt);
    }

    // ---------------------------------------------------------------- state for tests and the back office

    /** The balance in yuan. */
    public double balance(int userId) {
        return yuan(balances.getOrDefault(userId, 0L));
    }

    /** A top-up made by the back office (the app itself only offers a phone call for it). */
    public void credit(int userId, double amount) {
        move(userId, RECHARGE, 1, fen(String.valueOf(amount)), "充值");
    }

    /** A member reward the back office pays a captain (form 0 month, 1 year, 2 lifelong card). */
    public void reward(int captainId, int form, double amount) {
        addDetail(captainId, form, amount);
        move(captainId, REWARD, 1, fen(String.valueOf(amount)), "会员奖励");
    }

    private void addDetail(int owner, int form, double money) {
        Detail detail = new Detail();
        detail.owner = owner;
        detail.form = form;
        detail.money = money;
        detail.createTime = AccountArea.now();
        details.add(0, detail);
    }

    public String payPassword(int userId) {
        return payPasswords.get(userId);
    }

    public List<RedEnvelope> redEnvelopes() {
        return redEnvelopes;
    }

    public List<Transfer> transfers() {
        return transfers;
    }

    public List<Order> orders() {
        return orders;
    }

    /**
     * The payment service's notice that an order was paid: the buyer becomes a member of its
     * grade, for the months bought plus the bonus months.
     */
    public void paid(String orderNo) {
        for (Order order : orders) {
            if (order.orderNo.equals(orderNo) && !order.paid) {
                order.paid = true;
                AccountArea.Account buyer = accounts.byId(order.userId);
                boolean member = buyer.isMember == 1;
                if (order.type == 2) {
                    buyer.grade = 2;
                    memberOutTimes.remove(buyer.id);
                } else if (!member || buyer.grade != 2) {
                    int months = order.type == 0
                            ? order.num + order.num / (int) memberPrices.get("monthC") * (int) memberPrices.get("monthS")
                            : order.num * 12 + order.num / (int) memberPrices.get("yearC") * (int) memberPrices.get("yearS");
                    LocalDateTime from = member ? memberOutTimes.getOrDefault(buyer.id, LocalDateTime.now()) : LocalDateTime.now();
                    memberOutTimes.put(buyer.id, from.plusMonths(months));
                    buyer.grade = member ? Math.max(buyer.grade, order.type) : order.type;
                }
                buyer.isMember = 1;
            }
        }
    }

    // ---------------------------------------------------------------- money

    private static long fen(String yuan) {
        try {
            BigDecimal value = new BigDecimal(yuan.trim());
            if (value.signum() <= 0 || value.stripTrailingZeros().scale() > 2) {
                throw new BackendServer.Refusal("请输入正确的金额");
            }
            return value.movePointRight(2).longValueExact();
        } catch (NumberFormatException | ArithmeticException | NullPointerException e) {
            throw new BackendServer.Refusal("请输入正确的金额");
        }
    }

    private static double yuan(long fen) {
        return fen / 100.0;
    }

    private static String time(LocalDateTime time) {
        return time.format(TIME);
    }

    /** Adds (type 1) or takes (type 0) the amount and writes the statement line. */
    private void move(int userId, int kind, int type, long amount, String message) {
        balances.put(userId, balances.getOrDefault(userId, 0L) + (type == 0 ? -amount : amount));
        Record record = new Record();
        record.owner = userId;
        record.kind = kind;
        record.type = type;
        record.amount = yuan(amount);
        record.message = message;
        record.createTime = AccountArea.now();
        records.add(0, record);
    }

    /** Refuses a payment without the right pay password or the money for it. */
    private void checkPay(AccountArea.Account me, String payPwd, long amount) {
        String password = payPasswords.get(me.id);
        if (password == null) {
            throw new BackendServer.Refusal("请先设置支付密码");
        }
        if (!password.equals(payPwd)) {
            throw new BackendServer.Refusal("支付密码错误");
        }
        if (balances.getOrDefault(me.id, 0L) < amount) {
            throw new BackendServer.Refusal("余额不足");
        }
    }

    /** Gives back what was not taken of red envelopes and transfers older than 24 hours. */
    private void expire() {
        LocalDateTime limit = LocalDateTime.now().minusHours(EXPIRY_HOURS);
        for (RedEnvelope red : redEnvelopes) {
            if (!red.expired && !red.left.isEmpty() && red.createdAt.isBefore(limit)) {
                red.expired = true;
                red.refundTime = time(red.createdAt.plusHours(EXPIRY_HOURS));
                long rest = 0;
                for (long share : red.left) {
                    rest += share;
                }
                red.left.clear();
                move(red.sender, REFUND, 1, rest, "红包退款");
            }
        }
        for (Transfer transfer : transfers) {
            if (transfer.state == 1 && transfer.createdAt.isBefore(limit)) {
                transfer.state = 3;
                transfer.refundTime = time(transfer.createdAt.plusHours(EXPIRY_HOURS));
                move(transfer.from, REFUND, 1, transfer.amount, "转账退款");
            }
        }
    }


    // ---------------------------------------------------------------- balance and pay password

    private Object info(Call call) {
        AccountArea.Account me = call.user();
        expire();
        return BackendServer.map("count", balance(me.id));
    }

    private Object isSetPayPsw(Call call) {
        return payPasswords.containsKey(call.user().id);
    }

    /** Sets the pay password (6 digits) with an SMS code of the given type (7). */
    private Object updatePayPsw(Call call) {
        AccountArea.Account me = call.user();
        String password = call.need("payPsw", "请输入支付密码");
        if (!password.matches("\\d{6}")) {
            throw new BackendServer.Refusal("支付密码为6位数字");
        }
        accounts.checkCode(me.mobile, call.integer("type", 7), call.str("code"));
        payPasswords.put(me.id, password);
        return BackendServer.ok("设置成功", null);
    }

    // ---------------------------------------------------------------- withdrawals and bank cards

    private Object cashMin(Call call) {
        call.user();
        return BackendServer.map("cashMin", cashMin, "cashRatio", cashRatio, "content", cashNotice);
    }

    /** Withdraws money to one of my bank cards (type 1) or an Alipay account (type 0). */
    private Object cashBank(Call call) {
        AccountArea.Account me = call.user();
        expire();
        long amount = fen(call.need("money", "请输入提现金额"));
        if (yuan(amount) < cashMin) {
            throw new BackendServer.Refusal("最低提现金额" + cashMin);
        }
        Withdrawal withdrawal = new Withdrawal();
        withdrawal.owner = me.id;
        withdrawal.type = call.integer("type", -1);
        if (withdrawal.type == 1) {
            BankCard card = card(me, call.str("bankId"), "请选择提现银行卡");
            withdrawal.bankAccount = card.bankAccount;
        } else if (withdrawal.type == 0) {
            withdrawal.alipayRealName = call.need("alipayRealName", "请填写支付宝姓名");
            withdrawal.alipayAccount = call.need("alipayAccount", "请填写支付宝账号");
        } else {
            throw new BackendServer.Refusal("请选择提现方式");
        }
        checkPay(me, call.str("payPwd"), amount);
        withdrawal.count = yuan(amount);
        withdrawal.createTime = AccountArea.now();
        withdrawals.add(0, withdrawal);
        addDetail(me.id, -1, withdrawal.count);
        move(me.id, WITHDRAW, 0, amount, "提现");
        return BackendServer.ok("提现申请已提交", null);
    }

    private Object cashLogs(Call call) {
        AccountArea.Account me = call.user();
        List<Withdrawal> mine = new ArrayList<>();
        for (Withdrawal withdrawal : withdrawals) {
            if (withdrawal.owner == me.id) {
                mine.add(withdrawal);
            }
        }
        return call.pageWithTotal(mine);
    }

    /** The balance details page, newest first: income (type 1, the rewards), expenses (2, the withdrawals) or all (0 or -1). */
    private Object balanceDetail(Call call) {
        AccountArea.Account me = call.user();
        int type = call.integer("type", 0);
        List<Detail> rows = new ArrayList<>();
        for (Detail detail : details) {
            boolean income = detail.form >= 0;
            if (detail.owner == me.id && (type != 1 || income) && (type != 2 || !income)) {
                rows.add(detail);
            }
        }
        return call.pageWithTotal(rows);
    }

    /** My statement of one month (yyyy-MM), of one kind or all (msgType -1). */
    private Object pageRecord(Call call) {
        AccountArea.Account me = call.user();
        expire();
        int kind = call.integer("msgType", -1);
        String month = String.valueOf(call.str("month"));
        List<Record> mine = new ArrayList<>();
        for (Record record : records) {
            if (record.owner == me.id && (kind == -1 || record.kind == kind) && record.createTime.startsWith(month)) {
                mine.add(record);
            }
        }
        return BackendServer.map("page", call.pageWithTotal(mine));
    }

    private BankCard card(AccountArea.Account me, String id, String absent) {
        for (BankCard card : cards) {
            if (card.owner == me.id && String.valueOf(card.id).equals(id)) {
                return card;
            }
        }
        throw new BackendServer.Refusal(absent);
    }

    private Object bankCards(Call call) {
        AccountArea.Account me = call.user();
        List<BankCard> mine = new ArrayList<>();
        for (BankCard card : cards) {
            if (card.owner == me.id) {
                mine.add(card);
            }
        }
        return BackendServer.map("list", mine);
    }

    private Object saveBankCard(Call call) {
        AccountArea.Account me = call.user();
        BankCard card = new BankCard();
        card.owner = me.id;
        card.bankNick = call.need("bankNick", "请填写完整信息");
        card.bankName = call.need("bankName", "请填写完整信息");
        card.bankAccount = call.need("bankAccount", "请填写完整信息");
        card.bankAddress = call.str("bankAddress");
        card.id = cards.isEmpty() ? 1 : cards.get(cards.size() - 1).id + 1;
        cards.add(card);
        return BackendServer.ok("添加成功", null);
    }

    private Object deleteBankCard(Call call) {
        cards.remove(card(call.user(), call.str("bankAccountId"), "银行卡不存在"));
        return BackendServer.ok("删除成功", null);
    }

    // ---------------------------------------------------------------- VIP

    private Object memberPrices(Call call) {
        call.user();
        return memberPrices;
    }

    /** An order for type (0 month, 1 year, 2 lifelong) and num; its payment data for WeChat (0) or Alipay (1). */
    private Object openMember(Call call) {
        AccountArea.Account me = call.user();
        Order order = new Order();
        order.userId = me.id;
        order.type = call.integer("type", -1);
        order.num = call.integer("num", 0);
        if (order.type < 0 || order.type > 2 || order.num < 1) {
            throw new BackendServer.Refusal("请选择会员类型");
        }
        String price = order.type == 0 ? "month" : order.type == 1 ? "year" : "alwaysNew";
        long unit = fen(String.valueOf(memberPrices.get(price)));
        order.amount = order.type == 2 ? unit : unit * order.num;
        order.orderNo = "VIP" + System.currentTimeMillis() + orders.size();
        orders.add(order);
        String subject = new String[]{"月度会员", "年度会员", "终身会员"}[order.type];
        if (call.integer("playType", 0) == 1) {
            return "out_trade_no=" + order.orderNo + "&total_amount=" + yuan(order.amount) + "&subject=" + subject;
        }
        return BackendServer.map("orderNo", order.orderNo, "amount", yuan(order.amount), "body", subject);
    }

    private Object myMember(Call call) {
        AccountArea.Account me = call.user();
        if (me.isMember != 1) {
            throw new BackendServer.Refusal("您还不是会员");
        }
        LocalDateTime out = memberOutTimes.get(me.id);
        return BackendServer.map("nick", me.nick, "avatar", me.avatar, "grade", me.grade,
                "memberOutTime", out == null ? null : time(out), "explain", memberExplain);
    }

    // ---------------------------------------------------------------- red envelopes

    private RedEnvelope red(String id) {
        for (RedEnvelope red : redEnvelopes) {
            if (String.valueOf(red.id).equals(id)) {
                return red;
            }
        }
        throw new BackendServer.Refusal("红包不存在");
    }

    private GroupArea.Group group(Object id) {
        for (GroupArea.Group group : groups.groups()) {
            if (String.valueOf(group.id).equals(String.valueOf(id))) {
                return group;
            }
        }
        throw new BackendServer.Refusal("群不存在");
    }

    private RedEnvelope newRed(AccountArea.Account me, Call call) {
        RedEnvelope red = new RedEnvelope();
        red.id = redEnvelopes.size() + 1;
        red.sender = me.id;
        red.name = call.str("remark");
        if (red.name == null || red.name.isEmpty() || "null".equals(red.name)) {
            red.name = "恭喜发财，大吉大利";
        }
        return red;
    }

    /** Sends the red envelope's chat message in the sender's name. */
    private void publishRed(RedEnvelope red, Conversation.ConversationType type, String targetId) {
        IMServer.publishMessage(String.valueOf(red.sender), type, targetId, "XP:RedMsg",
                GSON.toJson(BackendServer.map("name", red.name, "redId", String.valueOf(red.id))), true);
    }

    /**
     * A red envelope to a group I am in: num shares of amount (拼手气, mode 1) split at random, or
     * num shares of amount each (普通, mode 0).
     */
    private Object sendToGroup(Call call) {
        AccountArea.Account me = call.user();
        GroupArea.Group group = group(call.str("groupId"));
        if (!group.members.contains(me.id)) {
            throw new BackendServer.Refusal("你不在该群中");
        }
        RedEnvelope red = newRed(me, call);
        red.groupId = group.id;
        red.mode = call.integer("mode", 1) == 1 ? 1 : 0;
        red.num = call.integer("num", 0);
        if (red.num < 1) {
            throw new BackendServer.Refusal("请输入红包个数");
        }
        if (red.num > group.members.size()) {
            throw new BackendServer.Refusal("红包个数不能超过群人数");
        }
        long amount = fen(call.need("amount", "请输入金额"));
        red.total = red.mode == 1 ? amount : amount * red.num;
        if (red.total < red.num) {
            throw new BackendServer.Refusal("单个红包金额不能少于0.01元");
        }
        checkPay(me, call.str("payPwd"), red.total);
        long rest = red.total;
        for (int i = red.num; i > 1; i--) {
            // 拼手气: each share at random between 0.01 and twice the mean of what is left.
            long share = red.mode == 0 ? amount : 1 + (long) (RANDOM.nextDouble() * (rest / i * 2 - 1));
            red.left.add(share);
            rest -= share;
        }
        red.left.add(rest);
        Collections.shuffle(red.left, RANDOM);
        redEnvelopes.add(red);
        move(me.id, RED, 0, red.total, "发红包");
        publishRed(red, Conversation.ConversationType.GROUP, String.valueOf(group.id));
        return BackendServer.ok("发送成功", red.id);
    }

    /** A red envelope of amount to one user. */
    private Object sendToOne(Call call) {
        AccountArea.Account me = call.user();
        String to = call.str("toUserId");
        AccountArea.Account receiver = to == null || !to.matches("\\d+") ? null : accounts.byId(Integer.parseInt(to));
        if (receiver == null) {
            throw new BackendServer.Refusal("用户不存在");
        }
        if (receiver == me) {
            throw new BackendServer.Refusal("不能给自己发红包");
        }
        RedEnvelope red = newRed(me, call);
        red.toUserId = receiver.id;
        red.num = 1;
        red.total = fen(call.need("amount", "请输入金额"));
        checkPay(me, call.str("payPwd"), red.total);
        red.left.add(red.total);
        redEnvelopes.add(red);
        move(me.id, RED, 0, red.total, "发红包");
        publishRed(red, Conversation.ConversationType.PRIVATE, String.valueOf(receiver.id));
        return BackendServer.ok("发送成功", red.id);
    }

    private boolean tookFrom(AccountArea.Account me, RedEnvelope red) {
        for (Taken taken : red.taken) {
            if (taken.userId == me.id) {
                return true;
            }
        }
        return false;
    }

    /** Why I may not open it, or null when I may. */
    private String refusal(AccountArea.Account me, RedEnvelope red) {
        if (red.groupId == null && red.sender == me.id) {
            return "这是你自己的红包";
        }
        if (red.groupId == null ? red.toUserId != me.id : !group(red.groupId).members.contains(me.id)) {
            return "红包不存在";
        }
        if (tookFrom(me, red)) {
            return "您已领取过了";
        }
        if (red.expired) {
            return "红包已超过24小时，如已领取，可在红包记录中查看";
        }
        if (red.left.isEmpty()) {
            return "手慢了，红包领完了";
        }
        return null;
    }

    /** The red envelope with the verdict on opening it in desc (红包不存在 is a refusal). */
    private Object prereadRed(Call call) {
        AccountArea.Account me = call.user();
        expire();
        RedEnvelope red = red(call.str("redId"));
        String refusal = refusal(me, red);
        if ("红包不存在".equals(refusal)) {
            throw new BackendServer.Refusal(refusal);
        }
        Map<String, Object> detail = detail(red);
        detail.put("desc", refusal == null ? "可以打开" : refusal);
        return detail;
    }

    /** Takes a share of the red envelope; the chat gets the notice of it. */
    private Object receipt(Call call) {
        AccountArea.Account me = call.user();
        expire();
        RedEnvelope red = red(call.str("redId"));
        String refusal = refusal(me, red);
        if (refusal != null) {
            throw new BackendServer.Refusal(refusal);
        }
        Taken taken = new Taken();
        taken.userId = me.id;
        taken.amount = red.left.remove(0);
        taken.time = AccountArea.now();
        red.taken.add(0, taken);
        move(me.id, RED, 1, taken.amount, "领取红包");
        AccountArea.Account sender = accounts.byId(red.sender);
        IMServer.publishMessage(String.valueOf(me.id),
                red.groupId == null ? Conversation.ConversationType.PRIVATE : Conversation.ConversationType.GROUP,
                String.valueOf(red.groupId == null ? red.sender : red.groupId), "XP:RedTipMsg",
                GSON.toJson(BackendServer.map("isLast", red.left.isEmpty() ? 1 : 0, "receiveUserId", String.valueOf(me.id),
                        "receiveUserName", me.nick, "redCount", red.num, "redId", String.valueOf(red.id),
                        "sendUserId", String.valueOf(sender.id), "sendUserName", sender.nick)), true);
        return BackendServer.ok("领取成功", yuan(taken.amount));
    }

    private Map<String, Object> detail(RedEnvelope red) {
        AccountArea.Account sender = accounts.byId(red.sender);
        long max = 0;
        for (Taken taken : red.taken) {
            max = Math.max(max, taken.amount);
        }
        // 手气最佳 once a 拼手气 envelope is all taken.
        boolean showMax = red.mode == 1 && red.num > 1 && red.left.isEmpty() && !red.expired;
        List<Map<String, Object>> users = new ArrayList<>();
        for (Taken taken : red.taken) {
            AccountArea.Account user = accounts.byId(taken.userId);
            users.add(BackendServer.map("userId", String.valueOf(user.id), "userName", user.nick, "userHead", user.avatar,
                    "money", yuan(taken.amount), "surplusTime", taken.time, "isMax", showMax && taken.amount == max));
        }
        return BackendServer.map("userId", sender.id, "nick", sender.nick, "avatar", sender.avatar, "name", red.name,
                "mode", red.mode, "state", red.expired ? 2 : red.left.isEmpty() ? 1 : 0, "amount", yuan(red.total),
                "num", red.num, "surplus", red.num - red.taken.size(),
                "createTime", time(red.createdAt), "refundTime", red.refundTime, "users", users);
    }

    private Object redDetail(Call call) {
        call.user();
        expire();
        return detail(red(call.str("redId")));
    }

    // ---------------------------------------------------------------- transfers

    private Transfer transfer(AccountArea.Account me, String id) {
        for (Transfer transfer : transfers) {
            if (String.valueOf(transfer.id).equals(id) && (transfer.from == me.id || transfer.to == me.id)) {
                return transfer;
            }
        }
        throw new BackendServer.Refusal("转账不存在");
    }

    /** Sends the transfer's chat message (status 1 waiting, 2 received) in the name of from. */
    private void publishTransfer(Transfer transfer, int from, int to) {
        AccountArea.Account payer = accounts.byId(transfer.from);
        AccountArea.Account payee = accounts.byId(transfer.to);
        Map<String, Object> content = BackendServer.map("getName", payee.nick, "payName", payer.nick,
                "getUserId", String.valueOf(payee.id), "payUserId", String.valueOf(payer.id),
                "transferId", String.valueOf(transfer.id), "money", yuan(transfer.amount), "remark", transfer.remark,
                "status", transfer.state);
        if (transfer.receptTime != null) {
            content.put("incomeTime", transfer.receptTime);
        }
        IMServer.publishMessage(String.valueOf(from), Conversation.ConversationType.PRIVATE, String.valueOf(to),
                "XP:TransferMsg", GSON.toJson(content), true);
    }

    private Object transfer(Call call) {
        AccountArea.Account me = call.user();
        expire();
        String to = call.str("toUserId");
        AccountArea.Account payee = to == null || !to.matches("\\d+") ? null : accounts.byId(Integer.parseInt(to));
        if (payee == null) {
            throw new BackendServer.Refusal("用户不存在");
        }
        if (payee == me) {
            throw new BackendServer.Refusal("不能给自己转账");
        }
        Transfer transfer = new Transfer();
        transfer.id = transfers.size() + 1;
        transfer.from = me.id;
        transfer.to = payee.id;
        transfer.amount = fen(call.need("amount", "请输入金额"));
        transfer.remark = call.str("remark");
        checkPay(me, call.str("payPwd"), transfer.amount);
        transfers.add(transfer);
        move(me.id, TRANSFER, 0, transfer.amount, "转账");
        publishTransfer(transfer, me.id, payee.id);
        return BackendServer.ok("转账成功", transfer.id);
    }

    private Object transferDetail(Call call) {
        AccountArea.Account me = call.user();
        expire();
        Transfer transfer = transfer(me, call.str("transferId"));
        return BackendServer.map("id", transfer.id, "no", String.format("T%08d", transfer.id), "amount", yuan(transfer.amount),
                "fee", 0.0, "fromUserId", transfer.from, "toUserId", transfer.to, "remark", transfer.remark,
                "state", transfer.state, "createTime", time(transfer.createdAt), "receptTime", transfer.receptTime,
                "refundTime", transfer.refundTime);
    }

    /** The payee takes the money; the payer's chat gets the "received" message. */
    private Object transferReceipt(Call call) {
        AccountArea.Account me = call.user();
        expire();
        Transfer transfer = transfer(me, call.str("transferId"));
        if (transfer.to != me.id) {
            throw new BackendServer.Refusal("只有收款方可以收款");
        }
        if (transfer.state == 2) {
            throw new BackendServer.Refusal("已收款");
        }
        if (transfer.state == 3) {
            throw new BackendServer.Refusal("转账已过期");
        }
        transfer.state = 2;
        transfer.receptTime = AccountArea.now();
        move(me.id, TRANSFER, 1, transfer.amount, "转账收款");
        publishTransfer(transfer, me.id, transfer.from);
        return BackendServer.ok("收款成功", null);
    }
}
