// Stand-in for the app's own server, which can't be had: accounts, SMS codes and sessions.
package backend;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Registration with an SMS code, login, password reset and sessions. Codes are not sent
 * anywhere: lastCode tells what the server issued, as a phone would.
 */
public class AccountArea {

    /**
     * An account and its profile. Areas that keep more per-user state keep it in their own class.
     */
    public static class Account {
        public int id;
        public String mobile;
        transient String password;
        transient String sessionId;
        public String nick;
        public String avatar;
        public String inviteCode;
        public String no;
        public int isTeam;
        public int isOneMeet;
        public int isOnActivity;
        public int isOneDynamic;
        transient Integer invitedBy;
        /** 0 男, 1 女. */
        public int sex;
        /** yyyy-MM-dd, or null while unset. */
        public String birth;
        public String constellation;
        public int height;
        public int educationId;
        public String emotionalState;
        public int occupationId;
        public String occupation;
        public String soliloquy;
        public String school;
        public String workUnit;
        /** Work area. */
        public int shengId;
        public int shiId;
        public int quId;
        public String sheng;
        public String shi;
        public String qu;
        /** Hometown. */
        public int homeShengId;
        public int homeShiId;
        public int homeQuId;
        public String homeSheng;
        public String homeShi;
        public String homeQu;
        public double longitude;
        public double latitude;
        public int isMember;
        public int grade;
        /** Certification flags, 1 = certified. */
        public int idCard;
        public int education;
        public int enterprise;
        public int car;
        public int house;
        public String createTime;
        /** Who may greet me: 0 everyone, 1 only the people I follow. */
        public int callScope;

        /**
         * Age in whole years from the birth date, "" while it is unset.
         */
        public String age() {
            if (birth == null || birth.length() < 10) {
                return "";
            }
            java.time.LocalDate born = java.time.LocalDate.parse(birth.substring(0, 10));
            return String.valueOf(java.time.Period.between(born, java.time.LocalDate.now()).getYears());
        }

        /**
         * The user as the app's user cards read it (UserBean, RecommendBean...).
         */
        public Map<String, Object> card() {
            return BackendServer.map("accountId", id, "userId", id, "nick", nick, "avatar", avatar,
                    "sex", sex, "age", age(), "birth", birth, "isMember", isMember, "grade", grade,
                    "idCard", idCard, "education", education, "enterprise", enterprise, "car", car,
                    "house", house, "occupationId", occupationId, "occupation", occupation,
                    "shiId", String.valueOf(shiId), "shi", shi, "soliloquy", soliloquy);
        }

        /**
         * The card with the age as a whole number (0 while unset), for the beans that read it as
         * a number (UserBean in the follow, blacklist, party and post lists; the share list's bean).
         */
        public Map<String, Object> userBean() {
            Map<String, Object> card = card();
            card.put("age", age().isEmpty() ? 0 : Integer.parseInt(age()));
            return card;
        }
    }

    /**
     * The time now in the form the app reads, yyyy-MM-dd HH:mm:ss.
     */
    public static String now() {
        return java.time.LocalDateTime.now().format(java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
    }

    private static final SecureRandom RANDOM = new SecureRandom();

    private final List<Account> accounts = new ArrayList<>();
    private final Map<String, String> codes = new HashMap<>();
    /** Ids are never reused, also after an account was cancelled. */
    private int nextId = 10001;

    AccountArea(BackendServer server) {
        server.route("account/code", this::code);
        server.route("account/phoneRegister", this::register);
        server.route("account/login", this::login);
        server.route("account/find", this::find);
    }

    public List<Account> accounts() {
        return accounts;
    }

    public Account byMobile(String mobile) {
        for (Account account : accounts) {
            if (account.mobile.equals(mobile)) {
                return account;
            }
        }
        return null;
    }

    public Account byId(int id) {
        for (Account account : accounts) {
            if (account.id == id) {
                return account;
            }
        }
        return null;
    }

    Account bySession(String sessionId) {
        for (Account account : accounts) {
            if (sessionId != null && sessionId.equals(account.sessionId)) {
                return account;
            }
        }
        return null;
    }

    /**
     * The last code issued to the mobile for that type (1 register, 2 reset...), or null.
     */
    public String lastCode(String mobile, int type) {
        return codes.get(type + ":" + mobile);
    }

    private Object code(Call call) {
        String mobile = call.need("mobile", "请输入手机号");
        int type = call.integer("type", 0);
        // Type 1 also serves changing the login password by SMS (PayPswAct), so a registered
        // mobile gets one too; registration itself refuses a registered mobile.
        if (type == 2 && byMobile(mobile) == null) {
            throw new BackendServer.Refusal("该手机号未注册");
        }
        codes.put(type + ":" + mobile, String.format("%06d", RANDOM.nextInt(1000000)));
        return BackendServer.ok("验证码已发送", null);
    }

    /**
     * Checks and uses up the code of that type for the mobile.
     */
    void checkCode(String mobile, int type, String code) {
        if (code == null || !code.equals(codes.get(type + ":" + mobile))) {
            throw new BackendServer.Refusal("验证码错误");
        }
        codes.remove(type + ":" + mobile);
    }

    private Object register(Call call) {
        String mobile = call.need("mobile", "请输入手机号");
        String password = call.need("password", "请输入密码");
        if (byMobile(mobile) != null) {
            throw new BackendServer.Refusal("该手机号已注册");
        }
        if (password.length() < 6) {
            throw new BackendServer.Refusal("密码不能少于6位");
        }
        checkCode(mobile, 1, call.str("code"));
        Account account = open(mobile, password);
        for (Account inviter : accounts) {
            if (inviter != account && inviter.inviteCode.equalsIgnoreCase(String.valueOf(call.str("byInviteCode")))) {
                account.invitedBy = inviter.id;
            }
        }
        return BackendServer.ok("注册成功", null);
    }

    /**
     * Opens a new account for the mobile with the password.
     */
    Account open(String mobile, String password) {
        Account account = new Account();
        account.id = nextId++;
        account.mobile = mobile;
        account.password = password;
        account.createTime = now();
        account.inviteCode = Integer.toString(account.id * 7919 % 1000000, 36).toUpperCase();
        accounts.add(account);
        return account;
    }

    private Object login(Call call) {
        Account account = byMobile(call.need("mobile", "请输入手机号"));
        if (account == null || !account.password.equals(call.str("password"))) {
            throw new BackendServer.Refusal("账号或密码错误");
        }
        return BackendServer.ok("登录成功", session(account));
    }

    /**
     * Starts a new session for the account and gives the login answer's data.
     */
    Map<String, Object> session(Account account) {
        // A new login ends the session of any other device.
        account.sessionId = UUID.randomUUID().toString();
        return BackendServer.map(
                "sessionId", account.sessionId,
                "id", account.id,
                "mobile", account.mobile,
                "nick", account.nick,
                "avatar", account.avatar,
                "inviteCode", account.inviteCode,
                "no", account.no,
                "rongToken", "token-" + account.id,
                "isTeam", account.isTeam,
                "isOneMeet", account.isOneMeet,
                "isOnActivity", account.isOnActivity,
                "isOneDynamic", account.isOneDynamic);
    }

    private Object find(Call call) {
        String mobile = call.need("mobile", "请输入手机号");
        Account account = byMobile(mobile);
        if (account == null) {
            throw new BackendServer.Refusal("该手机号未注册");
        }
        String password = call.need("password", "请输入密码");
        if (password.length() < 6) {
            throw new BackendServer.Refusal("密码不能少于6位");
        }
        checkCode(mobile, call.integer("type", 0), call.str("code"));
        account.password = password;
        return BackendServer.ok("密码修改成功", null);
    }
}
