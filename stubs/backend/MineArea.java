// Stand-in for the app's own server, which can't be had: the mine tab, profile edits, friend-making conditions, invites, site texts, authentication and captains.
package backend;

import java.time.LocalDate;
import java.time.YearMonth;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import backend.AccountArea.Account;

/**
 * The mine tab's profile and counts, the profile edits under account/expand (the avatar waits for
 * the back office; non-members may send one a month; the height is set once; the work area
 * changes once in three months), the friend-making conditions, the invited users, the site's
 * texts, the authentications with their photos, the captain application with its team (the
 * income records are WalletArea's). Occupations, emotional states, texts and the captain explanation
 * are server configuration. The back office's decisions come in through reviewAvatar, review
 * and reviewTeam.
 */
public class MineArea {

    /** Authentication kinds: the keys of checking/table/AC. */
    public static final int ID_CARD = 2;
    public static final int EDUCATION = 3;
    public static final int CAR = 4;
    public static final int ENTERPRISE = 5;
    public static final int HOUSE = 6;

    /** Profile education levels; the app sends index + 1. */
    private static final String[] EDUCATIONS = {"高中及以下", "中专", "大专", "本科", "硕士", "博士"};
    /** Friend-making education conditions, 1..6; -1 is 不限. */
    private static final String[] CONDITION_EDUCATIONS = {"高中及以下", "高中以上", "中专及以上", "大专及以上", "本科及以上", "硕士以上"};

    /** What this area keeps per account beside the profile fields. */
    private static class Mine {
        String pendingAvatar;
        YearMonth avatarMonth;
        int avatarsThisMonth;
        LocalDate workAreaChanged;
        final Map<String, Object> condition = new LinkedHashMap<>();
        final Map<Integer, Map<String, Object>> checks = new TreeMap<>();
        Map<String, Object> team;
    }

    private final BackendServer server;
    private final Map<Integer, Mine> mine = new HashMap<>();
    private final List<Map<String, Object>> occupations = HomeArea.occupations();
    private final List<Map<String, Object>> emotionalStates = new ArrayList<>();
    private final Map<Integer, String> contents = new HashMap<>();
    private final String teamExplain;

    MineArea(BackendServer server) {
        this.server = server;
        String[] states = {"单身", "离异", "已婚"};
        for (int i = 0; i < states.length; i++) {
            emotionalStates.add(BackendServer.map("id", i + 1, "name", states[i]));
        }
        contents.put(1, "<p>倾觅是一款同城交友应用，陪你遇见身边的TA。</p>");
        contents.put(4, "<p>用户协议和隐私政策：请遵守法律法规，文明交友；我们只为提供服务使用你的信息。</p>");
        contents.put(5, "<p>偶遇协议：发布偶遇请如实填写时间地点，注意人身财产安全。</p>");
        contents.put(6, "<p>动态协议：请勿发布违法、低俗或侵犯他人权益的内容。</p>");
        contents.put(7, "<p>活动协议：活动发起人对活动内容负责，参与者请量力而行。</p>");
        contents.put(8, "<p>联系客服：工作日 9:00-18:00 在线。</p>");
        teamExplain = "<p>团长说明：通过身份认证后即可申请成为团长；你邀请的好友是一级成员，他们邀请的好友是二级成员。</p>";

        server.route("account/expand/my", this::my);

        server.route("account/expand/getUserInfo", this::userInfo);
        server.route("account/expand/findAvatarNumAndSex", this::avatarNumAndSex);
        server.route("account/expand/isUpdateWork", this::isUpdateWork);
        server.route("account/expand/updateAvatar", this::updateAvatar);
        server.route("account/expand/updateNick", this::updateNick);
        server.route("account/expand/updateBirth", this::updateBirth);
        server.route("account/expand/updateConstellation", this::updateConstellation);
        server.route("account/expand/updateHeight", this::updateHeight);
        server.route("account/expand/updateEducation", this::updateEducation);
        server.route("account/expand/updateHometown", this::updateHometown);
        server.route("account/expand/updateSchool", this::updateSchool);
        server.route("account/expand/updateWorkUnit", this::updateWorkUnit);
        server.route("account/expand/updateOccupationId", this::updateOccupation);
        server.route("account/expand/updateEmotionalState", this::updateEmotionalState);
        server.route("account/expand/updateSoliloquy", this::updateSoliloquy);
        server.route("account/expand/emotionalStateList", call -> emotionalStates);

        server.route("account/friendCondition/details", this::conditionDetails);
        server.route("account/friendCondition/updateAgeScope", this::conditionAge);
        server.route("account/friendCondition/updateHeightScope", this::conditionHeight);
        server.route("account/friendCondition/updateSex", this::conditionSex);
        server.route("account/friendCondition/updateEducationId", this::conditionEducation);
        server.route("account/friendCondition/updateHometown", this::conditionHometown);
        server.route("account/friendCondition/updateConstellation", this::conditionConstellation);
        server.route("account/friendCondition/updateOccupation", this::conditionOccupation);
        server.route("account/friendCondition/updateEmotionalState", this::conditionEmotionalState);

        server.route("account/inviteList", this::inviteList);
        server.route("content/get", this::content);

        server.route("checking/table/AC", this::checks);
        server.route("checking/table/idCard", call -> check(call, ID_CARD));
        server.route("checking/table/education", call -> check(call, EDUCATION));
        server.route("checking/table/car", call -> check(call, CAR));
        server.route("checking/table/enterprise", call -> check(call, ENTERPRISE));
        server.route("checking/table/house", call -> check(call, HOUSE));
        server.route("checking/table/getTeamExplain", call -> teamExplain);
        server.route("checking/table/teamState", this::teamState);
        server.route("checking/table/team", this::applyTeam);
        server.route("checking/table/myTeamMember", this::teamMembers);
    }

    private Mine of(Account account) {
        return mine.computeIfAbsent(account.id, id -> {
            Mine created = new Mine();
            // No condition set yet: 不限 in the codes the app reads.
            created.condition.put("sex", -1);
            created.condition.put("educationId", -1);
            created.condition.put("emotionalState", "-1");
            return created;
        });
    }

    private Account account(int id) {
        return server.area(AccountArea.class).byId(id);
    }

    private String areaName(int id) {
        return server.area(AddressArea.class).name(id);
    }

    // ---- the mine tab ----

    private Object my(Call call) {
        return call.user().card();
    }

    // ---- the profile ----

    private Object userInfo(Call call) {
        Account a = call.user();
        return BackendServer.map("accountId", a.id, "nick", a.nick, "avatar", a.avatar, "sex", a.sex,
                "birth", a.birth, "age", a.age(), "constellation", a.constellation,
                "education", a.educationId > 0 ? EDUCATIONS[a.educationId - 1] : null, "height", a.height,
                "homeSheng", a.homeSheng, "homeShi", a.homeShi, "homeQu", a.homeQu, "school", a.school,
                "sheng", a.sheng, "shi", a.shi, "qu", a.qu, "workUnit", a.workUnit,
                "occupation", a.occupation, "emotionalState", a.emotionalState, "soliloquy", a.soliloquy);
    }

    /**
     * Avatar changes left this month: non-members have one, members are not counted.
     */
    private int avatarsLeft(Account account) {
        Mine m = of(account);
        if (account.isMember == 1 || !YearMonth.now().equals(m.avatarMonth)) {
            return 1;
        }
        return Math.max(0, 1 - m.avatarsThisMonth);
    }

    private boolean mayChangeWorkArea(Account account) {
        LocalDate changed = of(account).workAreaChanged;
        return changed == null || !LocalDate.now().isBefore(changed.plusMonths(3));
    }

    private Object avatarNumAndSex(Call call) {
        Account a = call.user();
        // The sex is fixed once the profile is complete; the height is set once.
        return BackendServer.map("isSex", 0, "heightNum", a.height == 0 ? 1 : 0, "avatarNum", avatarsLeft(a));
    }

    private Object isUpdateWork(Call call) {
        return BackendServer.map("check", mayChangeWorkArea(call.user()));
    }

    private Object updateAvatar(Call call) {
        Account a = call.user();
        String avatar = call.file("avatar");
        if (avatar == null) {
            throw new BackendServer.Refusal("请选择头像");
        }
        if (avatarsLeft(a) == 0) {
            throw new BackendServer.Refusal("修改头像次数已达上限");
        }
        Mine m = of(a);
        if (!YearMonth.now().equals(m.avatarMonth)) {
            m.avatarMonth = YearMonth.now();
            m.avatarsThisMonth = 0;
        }
        m.avatarsThisMonth++;
        m.pendingAvatar = avatar;
        // The current avatar stays until the back office passes the new one.
        return BackendServer.ok("头像已提交审核", BackendServer.map("avatar", a.avatar == null ? "" : a.avatar));
    }

    /**
     * The back office's decision on the avatar the account sent last: passed, it becomes the
     * avatar; either way it is no longer pending.
     */
    public void reviewAvatar(int accountId, boolean pass) {
        Account a = account(accountId);
        Mine m = of(a);
        if (pass && m.pendingAvatar != null) {
            a.avatar = m.pendingAvatar;
        }
        m.pendingAvatar = null;
    }

    public String pendingAvatar(int accountId) {
        return of(account(accountId)).pendingAvatar;
    }

    private Object updateNick(Call call) {
        Account a = call.user();
        a.nick = call.need("nick", "请输入昵称");
        return BackendServer.ok("修改成功", null);
    }

    private Object updateBirth(Call call) {
        Account a = call.user();
        String birth = call.need("birth", "请选择生日");
        try {
            if (LocalDate.parse(birth).isAfter(LocalDate.now())) {
                throw new BackendServer.Refusal("生日不能晚于今天");
            }
        } catch (DateTimeParseException e) {
            throw new BackendServer.Refusal("生日格式有误");
        }
        a.birth = birth;
        return BackendServer.ok("修改成功", null);
    }

    private Object updateConstellation(Call call) {
        call.user().constellation = call.need("constellation", "请选择星座");
        return BackendServer.ok("修改成功", null);
    }

    private Object updateHeight(Call call) {
        Account a = call.user();
        int height = call.integer("height", 0);
        if (a.height != 0) {
            throw new BackendServer.Refusal("您已设置身高，无法修改！");
        }
        if (height <= 0) {
            throw new BackendServer.Refusal("请选择身高");
        }
        a.height = height;
        return BackendServer.ok("修改成功", null);
    }

    private Object updateEducation(Call call) {
        Account a = call.user();
        int id = call.integer("educationId", 0);
        if (id < 1 || id > EDUCATIONS.length) {
            throw new BackendServer.Refusal("请选择学历");
        }
        a.educationId = id;
        return BackendServer.ok("修改成功", null);
    }

    /**
     * type 1 is the hometown, 0 the work area (the picker's own states). Without ids (a pick by
     * location) only the coordinates are kept.
     */
    private Object updateHometown(Call call) {
        Account a = call.user();
        boolean hometown = call.integer("type", 0) == 1;
        if (!hometown && !mayChangeWorkArea(a)) {
            throw new BackendServer.Refusal("三个月内只能修改一次工作地区");
        }
        String[] names = areaNames(call);
        if (hometown) {
            if (names != null) {
                a.homeShengId = call.integer("shengId", 0);
                a.homeShiId = call.integer("shiId", 0);
                a.homeQuId = call.integer("quId", 0);
                a.homeSheng = names[0];
                a.homeShi = names[1];
                a.homeQu = names[2];
            }
        } else {
            if (names != null) {
                a.shengId = call.integer("shengId", 0);
                a.shiId = call.integer("shiId", 0);
                a.quId = call.integer("quId", 0);
                a.sheng = names[0];
                a.shi = names[1];
                a.qu = names[2];
            }
            a.longitude = call.decimal("longitude", a.longitude);
            a.latitude = call.decimal("latitude", a.latitude);
            of(a).workAreaChanged = LocalDate.now();
        }
        return BackendServer.ok("修改成功", null);
    }

    /**
     * The names of the province, city and district the call names, null when it names none.
     */
    private String[] areaNames(Call call) {
        if (call.str("shengId") == null && call.str("shiId") == null && call.str("quId") == null) {
            if (call.str("longitude") == null) {
                throw new BackendServer.Refusal("请选择地区");
            }
            return null;
        }
        String[] names = {areaName(call.integer("shengId", 0)), areaName(call.integer("shiId", 0)),
                areaName(call.integer("quId", 0))};
        for (String name : names) {
            if (name == null) {
                throw new BackendServer.Refusal("请选择地区");
            }
        }
        return names;
    }

    private Object updateSchool(Call call) {
        call.user().school = call.need("school", "请输入学校名称");
        return BackendServer.ok("修改成功", null);
    }

    private Object updateWorkUnit(Call call) {
        call.user().workUnit = call.need("workUnit", "请输入单位名称");
        return BackendServer.ok("修改成功", null);
    }

    private Object updateOccupation(Call call) {
        Account a = call.user();
        Map<String, Object> occupation = find(occupations, call.integer("occupationId", 0), "请选择职业");
        a.occupationId = (int) occupation.get("id");
        a.occupation = (String) occupation.get("name");
        return BackendServer.ok("修改成功", null);
    }

    private Object updateEmotionalState(Call call) {
        Account a = call.user();
        a.emotionalState = (String) find(emotionalStates, call.integer("emotionalState", 0), "请选择情感状态").get("name");
        return BackendServer.ok("修改成功", null);
    }

    private Object updateSoliloquy(Call call) {
        call.user().soliloquy = call.need("soliloquy", "请输入内心独白");
        return BackendServer.ok("修改成功", null);
    }

    private static Map<String, Object> find(List<Map<String, Object>> items, int id, String refusal) {
        for (Map<String, Object> item : items) {
            if ((int) item.get("id") == id) {
                return item;
            }
        }
        throw new BackendServer.Refusal(refusal);
    }

    // ---- friend-making conditions ----

    /**
     * The account's conditions, keyed as the app's MakeFriendBean reads them.
     */
    public Map<String, Object> condition(int accountId) {
        return of(account(accountId)).condition;
    }

    private Object conditionDetails(Call call) {
        call.user();
        Account a = account(call.integer("userId", 0));
        if (a == null) {
            throw new BackendServer.Refusal("用户不存在");
        }
        Map<String, Object> details = new LinkedHashMap<>(of(a).condition);
        details.put("accountId", a.id);
        return details;
    }

    private Object conditionAge(Call call) {
        Map<String, Object> c = of(call.user()).condition;
        int min = call.integer("ageMin", 0);
        int max = call.integer("ageMax", 0);
        // 0 and 0 is 不限.
        if (!(min == 0 && max == 0) && (min < 18 || max > 60 || min > max)) {
            throw new BackendServer.Refusal("年龄范围有误");
        }
        c.put("ageMin", min);
        c.put("ageMax", max);
        return BackendServer.ok("修改成功", null);
    }

    private Object conditionHeight(Call call) {
        Map<String, Object> c = of(call.user()).condition;
        int min = call.integer("heightMin", 0);
        int max = call.integer("heightMax", 0);
        if (min <= 0 || min > max) {
            throw new BackendServer.Refusal("身高选择有误");
        }
        c.put("heightMin", min);
        c.put("heightMax", max);
        return BackendServer.ok("修改成功", null);
    }

    /**
     * -1 不限, 0 女, 1 男.
     */
    private Object conditionSex(Call call) {
        Map<String, Object> c = of(call.user()).condition;
        int sex = call.integer("sex", -2);
        if (sex < -1 || sex > 1) {
            throw new BackendServer.Refusal("请选择对象");
        }
        c.put("sex", sex);
        return BackendServer.ok("修改成功", null);
    }

    private Object conditionEducation(Call call) {
        Map<String, Object> c = of(call.user()).condition;
        int id = call.integer("educationId", 0);
        if (id != -1 && (id < 1 || id > CONDITION_EDUCATIONS.length)) {
            throw new BackendServer.Refusal("请选择学历");
        }
        c.put("educationId", id);
        c.put("education", id == -1 ? "不限" : CONDITION_EDUCATIONS[id - 1]);
        return BackendServer.ok("修改成功", null);
    }

    /**
     * type 1 the hometown, 0 the work area, as for the profile.
     */
    private Object conditionHometown(Call call) {
        Map<String, Object> c = of(call.user()).condition;
        boolean hometown = call.integer("type", 0) == 1;
        String[] names = areaNames(call);
        if (names != null) {
            c.put(hometown ? "homeShengId" : "shengId", call.integer("shengId", 0));
            c.put(hometown ? "homeShiId" : "shiId", call.integer("shiId", 0));
            c.put(hometown ? "homequId" : "quId", call.integer("quId", 0));
            c.put(hometown ? "HomeSheng" : "sheng", names[0]);
            c.put(hometown ? "HomeShi" : "shi", names[1]);
            c.put(hometown ? "HomeQu" : "qu", names[2]);
        }
        if (call.str("longitude") != null) {
            c.put(hometown ? "homeLongitude" : "longitude", call.decimal("longitude", 0));
            c.put(hometown ? "homeLatitude" : "latitude", call.decimal("latitude", 0));
        }
        return BackendServer.ok("修改成功", null);
    }

    private Object conditionConstellation(Call call) {
        of(call.user()).condition.put("constellation", call.need("constellation", "请选择星座"));
        return BackendServer.ok("修改成功", null);
    }

    private Object conditionOccupation(Call call) {
        Map<String, Object> c = of(call.user()).condition;
        Map<String, Object> occupation = find(occupations, call.integer("occupationId", 0), "请选择职业");
        c.put("occupationId", occupation.get("id"));
        c.put("occupation", occupation.get("name"));
        return BackendServer.ok("修改成功", null);
    }

    /**
     * -1 不限, 1 单身, 2 离异, 3 已婚; kept as the code string the app switches on.
     */
    private Object conditionEmotionalState(Call call) {
        Map<String, Object> c = of(call.user()).condition;
        int state = call.integer("emotionalState", 0);
        if (state != -1 && (state < 1 || state > 3)) {
            throw new BackendServer.Refusal("请选择情感状态");
        }
        c.put("emotionalState", String.valueOf(state));
        return BackendServer.ok("修改成功", null);
    }

    // ---- invites and texts ----

    private List<Account> invitedBy(List<Integer> inviters) {
        List<Account> found = new ArrayList<>();
        for (Account account : server.area(AccountArea.class).accounts()) {
            if (account.invitedBy != null && inviters.contains(account.invitedBy)) {
                found.add(account);
            }
        }
        return found;
    }

    private Object inviteList(Call call) {
        Account me = call.user();
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Account invited : invitedBy(Collections.singletonList(me.id))) {
            rows.add(BackendServer.map("createTime", invited.createTime, "accountExpand",
                    BackendServer.map("accountId", invited.id, "nick", invited.nick, "avatar", invited.avatar)));
        }
        return page(rows, call);
    }

    private Object content(Call call) {
        int id = call.integer("id", 0);
        if (!contents.containsKey(id)) {
            throw new BackendServer.Refusal("内容不存在");
        }
        return BackendServer.map("id", id, "content", contents.get(id));
    }

    /**
     * One page of rows, {list: [...], pageNumber, totalRow}, by pageNumber (from 1) and pageSize.
     */
    private static Map<String, Object> page(List<Map<String, Object>> rows, Call call) {
        return BackendServer.map("list", call.page(rows),
                "pageNumber", call.integer("pageNumber", 1), "totalRow", rows.size());
    }

    // ---- authentication ----

    private Object checks(Call call) {
        Map<String, Object> data = new LinkedHashMap<>();
        for (Map.Entry<Integer, Map<String, Object>> check : of(call.user()).checks.entrySet()) {
            data.put(String.valueOf(check.getKey()), check.getValue());
        }
        return data;
    }

    /**
     * A new application of that kind, allowed when there is none or the last was rejected. The
     * ID card needs the name, the number and three photos; education the school, the certificate
     * number and a photo; the enterprise its name and a photo; car and house a photo.
     */
    private Object check(Call call, int kind) {
        Account a = call.user();
        Map<String, Object> last = of(a).checks.get(kind);
        if (last != null && (int) last.get("state") == 0) {
            throw new BackendServer.Refusal("认证审核中，请耐心等待");
        }
        if (last != null && (int) last.get("state") == 1) {
            throw new BackendServer.Refusal("已认证通过");
        }
        String name = null;
        String number = null;
        if (kind == ID_CARD || kind == EDUCATION || kind == ENTERPRISE) {
            name = call.need("name", kind == ID_CARD ? "请先填写身份信息" : "请填写完整信息");
        }
        if (kind == ID_CARD || kind == EDUCATION) {
            number = call.need("number", kind == ID_CARD ? "请先填写身份信息" : "请填写完整信息");
        }
        if (call.file("img1") == null || (kind == ID_CARD && (call.file("img2") == null || call.file("img3") == null))) {
            throw new BackendServer.Refusal(kind == ID_CARD ? "请上传完整照片" : "请上传照片");
        }
        of(a).checks.put(kind, BackendServer.map("state", 0, "name", name, "number", number,
                "img1", call.file("img1"), "img2", call.file("img2"), "img3", call.file("img3"),
                "createTime", AccountArea.now()));
        return BackendServer.ok("提交成功", null);
    }

    /**
     * The back office's decision on the account's application of that kind: passed (state 1,
     * the account gets the badge) or rejected (state 2, it may apply again).
     */
    public void review(int accountId, int kind, boolean pass) {
        Account a = account(accountId);
        of(a).checks.get(kind).put("state", pass ? 1 : 2);
        int flag = pass ? 1 : 0;
        switch (kind) {
            case ID_CARD:
                a.idCard = flag;
                break;
            case EDUCATION:
                a.education = flag;
                break;
            case CAR:
                a.car = flag;
                break;
            case ENTERPRISE:
                a.enterprise = flag;
                break;
            default:
                a.house = flag;
                break;
        }
    }

    /**
     * The account's application of that kind as the app reads it, null when there is none.
     */
    public Map<String, Object> check(int accountId, int kind) {
        return of(account(accountId)).checks.get(kind);
    }

    // ---- captains ----

    private void checkMayApply(Account a) {
        if (a.isTeam != 0) {
            throw new BackendServer.Refusal("您已经是团长了");
        }
        Map<String, Object> team = of(a).team;
        if (team != null && (int) team.get("state") == 0) {
            throw new BackendServer.Refusal("您的申请正在审核中，请耐心等待");
        }
        if (a.idCard != 1) {
            throw new BackendServer.Refusal("需认证通过身份信息!");
        }
    }

    /**
     * Code 1 when the user may apply to become a captain, else a refusal saying why.
     */
    private Object teamState(Call call) {
        checkMayApply(call.user());
        return BackendServer.ok("可以申请", null);
    }

    private Object applyTeam(Call call) {
        Account a = call.user();
        checkMayApply(a);
        String name = call.need("name", "请输入姓名");
        String mobile = call.need("number", "请输入手机号");
        String remark = call.need("remark", "请输入申请理由");
        if (remark.length() > 200) {
            throw new BackendServer.Refusal("申请理由不能超过200字");
        }
        of(a).team = BackendServer.map("state", 0, "name", name, "mobile", mobile, "remark", remark,
                "createTime", AccountArea.now());
        return BackendServer.ok("提交成功", null);
    }

    /**
     * The back office's decision on the account's captain application.
     */
    public void reviewTeam(int accountId, boolean pass) {
        Account a = account(accountId);
        of(a).team.put("state", pass ? 1 : 2);
        if (pass) {
            a.isTeam = 1;
        }
    }

    public Map<String, Object> team(int accountId) {
        return of(account(accountId)).team;
    }

    /**
     * type 1: the users the captain invited; type 2: the users those invited.
     */
    private Object teamMembers(Call call) {
        Account me = call.user();
        if (me.isTeam == 0) {
            throw new BackendServer.Refusal("您还不是团长");
        }
        List<Account> members = invitedBy(Collections.singletonList(me.id));
        if (call.integer("type", 1) == 2) {
            List<Integer> firstLevel = new ArrayList<>();
            for (Account member : members) {
                firstLevel.add(member.id);
            }
            members = invitedBy(firstLevel);
        }
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Account member : members) {
            rows.add(BackendServer.map("accountId", member.id, "nick", member.nick, "avatar", member.avatar));
        }
        return page(rows, call);
    }
}
