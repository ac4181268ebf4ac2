// Stand-in for the app's own server, which can't be had: sign-in by another platform, the profile form and the account settings.
package backend;

import java.time.LocalDate;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Third-party sign-in (authorizeAPP, then bdLogin binds a phone), the profile form after
 * registration (updateInfo; the occupations are HomeArea's), logout, password change, account
 * cancel, the custom account number, who may greet me, feedback and the newest app version. The
 * cancel reasons are the back office's configuration; publishVersion stands for the back office
 * releasing an app version.
 */
public class AccountSettingArea {

    /** What a platform told about a user at sign-in, and the account it was bound to. */
    public static class Authorization {
        public String ids;
        public int authorize;
        public String nick;
        public String imgUrl;
        public String countryMobilePrefix;
        /** The bound account's id, 0 while no phone is bound. */
        public int accountId;
    }

    private final BackendServer server;
    private final List<Map<String, Object>> cancelReasons = new ArrayList<>();
    private final Map<String, Authorization> authorizations = new HashMap<>();
    private final List<Map<String, Object>> cancelled = new ArrayList<>();
    private final List<Map<String, Object>> feedback = new ArrayList<>();
    private Map<String, Object> newestVersion;

    AccountSettingArea(BackendServer server) {
        this.server = server;
        String[] reasons = {"不想用了", "已有其他账号", "担心隐私安全", "其他原因"};
        for (int i = 0; i < reasons.length; i++) {
            cancelReasons.add(BackendServer.map("id", i + 1, "name", reasons[i]));
        }
        server.route("account/authorizeAPP", this::authorize);
        server.route("account/bdLogin", this::bindLogin);
        server.route("account/expand/updateInfo", this::updateInfo);
        server.route("account/logout", this::logout);
        server.route("account/updatePwd", this::updatePassword);
        server.route("account/cancelList", call -> cancelReasons);
        server.route("account/cancelAccount", this::cancel);
        server.route("account/expand/setNo", this::setNo);
        server.route("account/expand/updateCallScope", this::updateCallScope);
        server.route("account/expand/myCallScope", call -> BackendServer.map("callScope", call.user().callScope));
        server.route("suggest/save", this::saveFeedback);
        server.route("app/version/getNewAndroid", call -> newestVersion);
    }

    private AccountArea accounts() {
        return server.area(AccountArea.class);
    }

    public Authorization authorization(String ids) {
        return authorizations.get(ids);
    }

    /** Cancelled accounts: accountId, mobile, cancelTypeId, time. */
    public List<Map<String, Object>> cancelled() {
        return cancelled;
    }

    /** Feedback sent: accountId, content, contact, createTime. */
    public List<Map<String, Object>> feedback() {
        return feedback;
    }

    /**
     * The back office releases an Android version; a higher versionCode replaces the newest.
     */
    public void publishVersion(int versionCode, String versionName, String content, String url) {
        if (newestVersion == null || (int) newestVersion.get("versionCode") < versionCode) {
            newestVersion = BackendServer.map("versionCode", versionCode, "versionName", versionName,
                    "content", content, "url", url);
        }
    }

    /**
     * A user a platform signed in: logged in when a phone is bound to that platform id, else
     * asked to bind one (data null).
     */
    private Object authorize(Call call) {
        String ids = call.need("ids", "授权失败");
        Authorization authorization = authorizations.get(ids);
        if (authorization == null) {
            authorization = new Authorization();
            authorization.ids = ids;
            authorizations.put(ids, authorization);
        }
        authorization.authorize = call.integer("authorize", 0);
        authorization.nick = call.str("nick");
        authorization.imgUrl = call.str("imgUrl");
        AccountArea.Account account = accounts().byId(authorization.accountId);
        if (account == null) {
            return BackendServer.ok("请绑定手机号", null);
        }
        return BackendServer.ok("登录成功", accounts().session(account));
    }

    /**
     * Binds a phone (with its code of type 4) to a signed-in platform id and logs in; a new
     * mobile opens an account with the password given.
     */
    private Object bindLogin(Call call) {
        String mobile = call.need("mobile", "请输入手机号");
        Authorization authorization = authorizations.get(call.str("ids"));
        if (authorization == null) {
            throw new BackendServer.Refusal("请先授权登录");
        }
        AccountArea.Account account = accounts().byMobile(mobile);
        String password = call.str("password");
        if (account == null && (password == null || password.length() < 6)) {
            throw new BackendServer.Refusal("请设置不少于6位的登录密码");
        }
        // The app sends the code as a number, so a leading 0 is lost; the codes have six digits.
        accounts().checkCode(mobile, 4, String.format("%06d", call.integer("code", -1)));
        if (account == null) {
            account = accounts().open(mobile, password);
            String imgUrl = authorization.imgUrl;
            account.avatar = imgUrl == null || imgUrl.isEmpty() ? null : imgUrl;
        }
        authorization.accountId = account.id;
        authorization.countryMobilePrefix = call.str("countryMobilePrefix");
        return BackendServer.ok("绑定成功", accounts().session(account));
    }

    /**
     * Takes the fields the form sent; the ones left out keep their values.
     */
    private Object updateInfo(Call call) {
        AccountArea.Account user = call.user();
        String avatar = call.file("avatar");
        if (avatar != null) {
            user.avatar = avatar;
        }
        String nick = call.str("nick");
        if (nick != null && !nick.isEmpty()) {
            user.nick = nick;
        }
        int sex = call.integer("sex", -1);
        if (sex == 0 || sex == 1) {
            user.sex = sex;
        }
        String birth = call.str("birth");
        if (birth != null && !birth.isEmpty()) {
            try {
                user.birth = LocalDate.parse(birth.substring(0, Math.min(10, birth.length()))).toString();
            } catch (DateTimeParseException e) {
                throw new BackendServer.Refusal("生日格式错误");
            }
        }
        if (call.str("quId") != null) {
            AddressArea areas = server.area(AddressArea.class);
            int shengId = call.integer("shengId", 0);
            int shiId = call.integer("shiId", 0);
            int quId = call.integer("quId", 0);
            if (areas.name(shengId) == null || areas.name(shiId) == null || areas.name(quId) == null) {
                throw new BackendServer.Refusal("地区不存在");
            }
            user.shengId = shengId;
            user.shiId = shiId;
            user.quId = quId;
            user.sheng = areas.name(shengId);
            user.shi = areas.name(shiId);
            user.qu = areas.name(quId);
        }
        if (call.str("longitude") != null && call.str("latitude") != null) {
            user.longitude = call.decimal("longitude", 0);
            user.latitude = call.decimal("latitude", 0);
        }
        if (call.str("occupationId") != null) {
            String occupation = HomeArea.occupation(call.integer("occupationId", 0));
            if (occupation == null) {
                throw new BackendServer.Refusal("职业不存在");
            }
            user.occupationId = call.integer("occupationId", 0);
            user.occupation = occupation;
        }
        String soliloquy = call.str("soliloquy");
        if (soliloquy != null && !soliloquy.isEmpty()) {
            user.soliloquy = soliloquy;
        }
        return BackendServer.ok("保存成功", null);
    }

    private Object logout(Call call) {
        call.user().sessionId = null;
        return BackendServer.ok("退出成功", null);
    }

    private Object updatePassword(Call call) {
        AccountArea.Account user = call.user();
        if (!user.password.equals(call.need("oldPwd", "请输入原密码"))) {
            throw new BackendServer.Refusal("原密码错误");
        }
        String password = call.need("newPwd", "请输入新密码");
        if (password.length() < 6) {
            throw new BackendServer.Refusal("密码不能少于6位");
        }
        user.password = password;
        return BackendServer.ok("修改成功", null);
    }

    /**
     * Cancels the account for a reason of the list: it is gone, with its session, and its mobile
     * may register anew.
     */
    private Object cancel(Call call) {
        AccountArea.Account user = call.user();
        int reason = call.integer("cancelTypeId", 0);
        boolean known = false;
        for (Map<String, Object> cancelReason : cancelReasons) {
            known |= (int) cancelReason.get("id") == reason;
        }
        if (!known) {
            throw new BackendServer.Refusal("请选择注销原因");
        }
        accounts().accounts().remove(user);
        user.sessionId = null;
        cancelled.add(BackendServer.map("accountId", user.id, "mobile", user.mobile,
                "cancelTypeId", reason, "time", AccountArea.now()));
        return BackendServer.ok("注销成功", null);
    }

    private Object setNo(Call call) {
        AccountArea.Account user = call.user();
        String no = call.need("no", "请输入账号");
        for (AccountArea.Account account : accounts().accounts()) {
            if (account != user && no.equalsIgnoreCase(account.no)) {
                throw new BackendServer.Refusal("该账号已被使用，请重新设置");
            }
        }
        user.no = no;
        return BackendServer.ok("设置成功", null);
    }

    private Object updateCallScope(Call call) {
        AccountArea.Account user = call.user();
        int state = call.integer("state", -1);
        if (state < 0 || state > 4) {
            throw new BackendServer.Refusal("设置有误");
        }
        user.callScope = state;
        return BackendServer.ok("设置成功", null);
    }

    private Object saveFeedback(Call call) {
        AccountArea.Account user = call.user();
        String content = call.need("content", "请输入反馈内容");
        if (content.length() > 200) {
            throw new BackendServer.Refusal("反馈内容不能超过200字");
        }
        feedback.add(BackendServer.map("accountId", user.id, "content", content,
                "contact", call.str("contact"), "createTime", AccountArea.now()));
        return BackendServer.ok("提交成功", null);
    }
}
