// Stand-in for the app's own server, which can't be had: finding people, profiles and evaluations.
package backend;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

/**
 * The home tab's people lists and their search and filters (account/expand/searchWithFollow),
 * the occupations to pick from, someone's profile page (account/expand/getMainUserInfo) and the
 * evaluations users write about each other (estimate/saveEstimate, estimate/estimateList).
 */
public class HomeArea {

    /** The occupations users pick from, id = index + 1: the back office's configuration. */
    private static final String[] OCCUPATIONS = {"IT/互联网", "金融", "教育", "医疗", "销售", "设计", "公务员", "学生", "其他"};
    /** The filter's emotional states by the id it sends. */
    private static final String[] EMOTIONAL_STATES = {null, "单身", "已婚", "离异", "保密"};
    /**
     * The filter's education ids (1 高中以下, 2 高中以上, 3 中专以上, 4 大专以上, 5 本科以上,
     * 6 硕士以上) as the lowest profile education id that matches (1 高中及以下, 2 中专, 3 大专,
     * 4 本科, 5 硕士, 6 博士); 高中以下 matches only 1.
     */
    private static final int[] EDUCATION_FLOOR = {0, 1, 2, 2, 3, 4, 5};

    /**
     * accountId wrote content about byAccountId.
     */
    public static class Estimate {
        public final int accountId;
        public final int byAccountId;
        public final String content;
        public final String createTime;

        Estimate(int accountId, int byAccountId, String content, String createTime) {
            this.accountId = accountId;
            this.byAccountId = byAccountId;
            this.content = content;
            this.createTime = createTime;
        }
    }

    private final BackendServer server;
    private final List<Estimate> estimates = new ArrayList<>();

    HomeArea(BackendServer server) {
        this.server = server;
        server.route("account/expand/searchWithFollow", this::search);
        server.route("account/expand/findOccupationList", call -> occupations());
        server.route("account/expand/getMainUserInfo", this::mainUserInfo);
        server.route("estimate/saveEstimate", this::saveEstimate);
        server.route("estimate/estimateList", this::estimateList);
    }

    /**
     * The occupation's name, or null for an unknown id.
     */
    public static String occupation(int id) {
        return id >= 1 && id <= OCCUPATIONS.length ? OCCUPATIONS[id - 1] : null;
    }

    public List<Estimate> estimates() {
        return estimates;
    }

    private AccountArea accounts() {
        return server.area(AccountArea.class);
    }

    /**
     * genre 0 (推荐): members first (higher grade first), then the more certified, then the
     * newer; genre 1 (最新): the newest accounts first. Only accounts with a completed profile
     * (a nick), never the caller. The keyword matches the nick, the account number or the id.
     * A filter is left out when it is missing or -1 (an age bound when it is 0 or less, the
     * constellation when it is "不限").
     */
    private Object search(Call call) {
        AccountArea.Account me = call.user();
        List<AccountArea.Account> found = new ArrayList<>();
        for (AccountArea.Account account : accounts().accounts()) {
            if (account.id != me.id && account.nick != null && matches(call, account)) {
                found.add(account);
            }
        }
        Comparator<AccountArea.Account> newest = Comparator.comparingInt(a -> -a.id);
        if (call.integer("genre", 0) == 0) {
            found.sort(Comparator.<AccountArea.Account>comparingInt(a -> -a.isMember)
                    .thenComparingInt(a -> -a.isMember * a.grade)
                    .thenComparingInt(a -> -(a.idCard + a.education + a.enterprise + a.car + a.house))
                    .thenComparing(newest));
        } else {
            found.sort(newest);
        }
        List<Map<String, Object>> page = new ArrayList<>();
        for (AccountArea.Account account : call.page(found)) {
            page.add(account.card());
        }
        return BackendServer.map("list", page, "total", found.size());
    }

    private static boolean matches(Call call, AccountArea.Account account) {
        String keyword = call.str("keyword");
        if (keyword != null && !keyword.isEmpty() && !account.nick.contains(keyword)
                && !keyword.equals(account.no) && !keyword.equals(String.valueOf(account.id))) {
            return false;
        }
        String age = account.age();
        int ageMin = call.integer("ageMin", -1);
        int ageMax = call.integer("ageMax", -1);
        if (ageMin > 0 && (age.isEmpty() || Integer.parseInt(age) < ageMin)
                || ageMax > 0 && (age.isEmpty() || Integer.parseInt(age) > ageMax)) {
            return false;
        }
        String constellation = call.str("constellation");
        if (constellation != null && !constellation.isEmpty() && !"不限".equals(constellation)
                && !constellation.equals(account.constellation)) {
            return false;
        }
        int emotionalState = call.integer("emotionalState", -1);
        if (emotionalState > 0 && emotionalState < EMOTIONAL_STATES.length
                && !EMOTIONAL_STATES[emotionalState].equals(account.emotionalState)) {
            return false;
        }
        return same(call, "sex", account.sex) && same(call, "homeQuId", account.homeQuId)
                && same(call, "quId", account.quId) && same(call, "occupationId", account.occupationId)
                && educationMatches(call.integer("educationId", -1), account.educationId);
    }

    /**
     * The filter is left out (missing or -1) or equals the value.
     */
    private static boolean same(Call call, String filter, int value) {
        int wanted = call.integer(filter, -1);
        return wanted == -1 || wanted == value;
    }

    private static boolean educationMatches(int filter, int educationId) {
        if (filter < 1 || filter >= EDUCATION_FLOOR.length) {
            return true;
        }
        return filter == 1 ? educationId == 1 : educationId >= EDUCATION_FLOOR[filter];
    }

    static List<Map<String, Object>> occupations() {
        List<Map<String, Object>> list = new ArrayList<>();
        for (int i = 0; i < OCCUPATIONS.length; i++) {
            list.add(BackendServer.map("id", i + 1, "name", OCCUPATIONS[i]));
        }
        return list;
    }

    /**
     * Someone's profile as the caller sees it: the profile fields, follow counts, whether the
     * caller follows them or has blacklisted them and the remark the caller gave them. Opening
     * another's profile is a visit (VisitArea).
     */
    private Object mainUserInfo(Call call) {
        AccountArea.Account me = call.user();
        AccountArea.Account user = accounts().byId(call.integer("accountId", 0));
        if (user == null) {
            throw new BackendServer.Refusal("用户不存在");
        }
        server.area(VisitArea.class).visit(me.id, user.id);
        FollowArea follow = server.area(FollowArea.class);
        Map<String, Object> info = user.card();
        info.putAll(BackendServer.map("id", user.id, "no", user.no, "createTime", user.createTime,
                "constellation", user.constellation, "height", user.height, "educationId", user.educationId,
                "emotionalState", user.emotionalState, "school", user.school, "workUnit", user.workUnit,
                "shengId", user.shengId, "quId", user.quId, "sheng", user.sheng, "qu", user.qu,
                "homeShengId", user.homeShengId, "homeShiId", user.homeShiId, "homeQuId", user.homeQuId,
                "HomeSheng", user.homeSheng, "HomeShi", user.homeShi, "HomeQu", user.homeQu,
                "followCount", follow.followed(user.id).size(), "byFollowCount", follow.followers(user.id).size(),
                "otherNick", follow.remark(me.id, user.id), "isFollow", follow.follows(me.id, user.id),
                "isBlack", server.area(BlackArea.class).isBlack(me.id, user.id)));
        info.put("shiId", user.shiId);
        return info;
    }

    private Object saveEstimate(Call call) {
        AccountArea.Account me = call.user();
        AccountArea.Account user = accounts().byId(call.integer("byAccountId", 0));
        if (user == null) {
            throw new BackendServer.Refusal("用户不存在");
        }
        if (user.id == me.id) {
            throw new BackendServer.Refusal("不能评价自己");
        }
        String content = call.need("content", "请输入评价内容").trim();
        if (content.isEmpty()) {
            throw new BackendServer.Refusal("请输入评价内容");
        }
        estimates.add(new Estimate(me.id, user.id, content, AccountArea.now()));
        return BackendServer.ok("评价成功", null);
    }

    /**
     * The evaluations of userId, newest first, each with its author as they are now.
     */
    private Object estimateList(Call call) {
        int userId = call.integer("userId", 0);
        List<Map<String, Object>> list = new ArrayList<>();
        for (int i = estimates.size() - 1; i >= 0; i--) {
            Estimate estimate = estimates.get(i);
            AccountArea.Account author = accounts().byId(estimate.accountId);
            if (estimate.byAccountId == userId && author != null) {
                list.add(BackendServer.map("id", i + 1, "accountId", author.id, "nick", author.nick,
                        "avatar", author.avatar, "isMember", author.isMember, "grade", author.grade,
                        "content", estimate.content, "createTime", estimate.createTime));
            }
        }
        return BackendServer.map("list", list);
    }
}
