// Stand-in for the app's own server, which can't be had: meets (偶遇) and activities (活动).
package backend;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Meets and activities are both "parties" (type 0 meet, 1 activity). Others sign up, the owner
 * agrees or refuses, and those agreed sign in on the spot with their position. A meet runs for
 * MEET_OPEN_SECONDS after it is released (its applyTime, which the app counts down from
 * createTime), an activity until its timeMax; a user runs one meet at a time. The genres a
 * release picks from are server configuration.
 */
public class PartyArea {

    /**
     * How long a meet runs, in seconds after its createTime.
     */
    static final long MEET_OPEN_SECONDS = 2 * 60 * 60;

    /**
     * How near the party's place a sign-in must be made, in kilometres.
     */
    static final double SIGN_IN_RANGE_KM = 1.0;

    /**
     * A sign-up's state, in the codes the app's screens read (applyState).
     */
    static final int PENDING = 0, AGREED = 1, SIGNED_IN = 2, SIGN_IN_MISSED = 3, REFUSED = 4,
            CANCELLED = -1, NOT_AGREED = -2, NONE = 10;

    /**
     * A released meet or activity.
     */
    public static class Party {
        public int id;
        /** 0 meet, 1 activity. */
        public int type;
        public int accountId;
        public int genreId;
        public String genre;
        public String headline;
        public String conten;
        public String explain;
        /** Who may come: -1 不限, 0 男, 1 女. */
        public int sex;
        /** -1 for both = 不限. */
        public int ageMin;
        public int ageMax;
        /** 0 我请客, 1 对方请客, 2 免费, 3 AA. */
        public int money;
        public int num;
        /** Meets: 0 生活, 1 工作, 2 校园. */
        public int category;
        public double longitude;
        public double latitude;
        public String site;
        /** Activities: start and end, yyyy-MM-dd HH:mm. */
        public String timeMin;
        public String timeMax;
        public final List<String> imgList = new ArrayList<>();
        public String createTime;
        public long applyTime;
        /** 0 released, -1 cancelled by its owner. */
        public int state;
        public String cause;
        public final List<SignUp> signUps = new ArrayList<>();

        String name() {
            return type == 0 ? "偶遇" : "活动";
        }

        LocalDateTime end() {
            return type == 0 ? time(createTime).plusSeconds(applyTime) : time(timeMax);
        }

        boolean ended() {
            return !LocalDateTime.now().isBefore(end());
        }

        boolean running() {
            return state != -1 && !ended();
        }

        SignUp signUpOf(int accountId) {
            for (SignUp signUp : signUps) {
                if (signUp.accountId == accountId) {
                    return signUp;
                }
            }
            return null;
        }

        /**
         * Those the owner agreed to (whether they signed in or not).
         */
        List<SignUp> agreed() {
            List<SignUp> agreed = new ArrayList<>();
            for (SignUp signUp : signUps) {
                if (signUp.state == AGREED || signUp.state == SIGNED_IN) {
                    agreed.add(signUp);
                }
            }
            return agreed;
        }

        boolean full() {
            return agreed().size() >= num;
        }

        /**
         * The account's state as its screens show it; once the party is over, an unanswered
         * sign-up has failed and an agreed one that never signed in has missed it.
         */
        int applyState(int accountId) {
            SignUp signUp = signUpOf(accountId);
            if (signUp == null) {
                return NONE;
            }
            if (ended() && signUp.state == PENDING) {
                return NOT_AGREED;
            }
            if (ended() && signUp.state == AGREED) {
                return SIGN_IN_MISSED;
            }
            return signUp.state;
        }
    }

    /**
     * One user's sign-up for a party.
     */
    public static class SignUp {
        public int accountId;
        public int state;
        public String createTime;
        public String signTime;
    }

    private final BackendServer server;
    private final List<Party> parties = new ArrayList<>();
    private final List<Map<String, Object>> genres = new ArrayList<>();
    /** The parties each account collected, last collected last. */
    private final Map<Integer, List<Integer>> collections = new HashMap<>();

    PartyArea(BackendServer server) {
        this.server = server;
        // The genres a meet (type 0) or an activity (type 1) is released under.
        String[][] names = {{"吃饭", "看电影", "唱歌", "运动", "喝咖啡"}, {"聚餐", "户外", "桌游", "旅行", "展览"}};
        for (int type = 0; type < names.length; type++) {
            for (String name : names[type]) {
                genres.add(BackendServer.map("id", genres.size() + 1, "type", type, "name", name));
            }
        }
        server.route("party/genreList", this::genreList);
        server.route("party/isMeetTogo", call -> runningMeet(call.user()) == null);
        server.route("party/save", this::save);
        server.route("party/meetPage", this::meetPage);
        server.route("party/activity", this::activityPage);
        server.route("party/selectedMeet", this::selectedMeet);
        server.route("party/selectedActivity", this::selectedActivity);
        server.route("party/detailMeet", this::detail);
        server.route("party/detailActivity", this::detail);
        server.route("party/myMeet", call -> released(call, 0));
        server.route("party/myActivity", call -> released(call, 1));
        server.route("party/myRequest", this::myRequest);
        server.route("party/deleteParty", this::delete);
        server.route("party/signUp", this::signUp);
        server.route("party/signIn", this::signIn);
        server.route("party/signUpList", this::signUpList);
        server.route("party/signInList", this::signInList);
        server.route("party/consentMeet", this::consent);
        server.route("party/cancelMeet", this::cancel);
        server.route("party/cancelActivity", this::cancel);
        server.route("collect/save", this::collect);
        server.route("collect/del", this::uncollect);
        server.route("collect/page", this::collectionPage);
    }

    public List<Party> parties() {
        return parties;
    }

    public Party party(int id) {
        for (Party party : parties) {
            if (party.id == id) {
                return party;
            }
        }
        return null;
    }

    /**
     * The parties the account collected, by id.
     */
    public List<Integer> collected(int accountId) {
        return collections.computeIfAbsent(accountId, id -> new ArrayList<>());
    }

    static LocalDateTime time(String text) {
        String minutes = text.trim().substring(0, 16);
        return LocalDateTime.parse(minutes, DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm"))
                .withSecond(text.trim().length() >= 19 ? Integer.parseInt(text.trim().substring(17, 19)) : 0);
    }

    private Party need(Call call) {
        Party party = party(call.integer("partyId", 0));
        if (party == null) {
            throw new BackendServer.Refusal("该聚会不存在或已删除");
        }
        return party;
    }

    private Party runningMeet(AccountArea.Account user) {
        for (Party party : parties) {
            if (party.type == 0 && party.accountId == user.id && party.running()) {
                return party;
            }
        }
        return null;
    }

    private Object genreList(Call call) {
        call.user();
        int type = call.integer("type", 0);
        List<Object> found = new ArrayList<>();
        for (Map<String, Object> genre : genres) {
            if ((int) genre.get("type") == type) {
                found.add(BackendServer.map("id", genre.get("id"), "name", genre.get("name")));
            }
        }
        return found;
    }

    private Map<String, Object> genre(int id, int type) {
        for (Map<String, Object> genre : genres) {
            if ((int) genre.get("id") == id && (int) genre.get("type") == type) {
                return genre;
            }
        }
        return null;
    }

    private Object save(Call call) {
        AccountArea.Account user = call.user();
        Party party = new Party();
        party.type = call.integer("type", 0);
        if (party.type == 0 && runningMeet(user) != null) {
            throw new BackendServer.Refusal("您已有一个偶遇正在进行中");
        }
        Map<String, Object> genre = genre(call.integer("genreId", 0), party.type);
        if (genre == null) {
            throw new BackendServer.Refusal("请选择类型");
        }
        if (party.type == 1) {
            party.headline = call.need("headline", "请输入标题");
            party.timeMin = call.need("timeMin", "请选择活动时间");
            party.timeMax = call.need("timeMax", "请选择活动时间");
            if (time(party.timeMax).isBefore(time(party.timeMin))) {
                throw new BackendServer.Refusal("活动结束时间不能早于开始时间");
            }
            if (!time(party.timeMax).isAfter(LocalDateTime.now())) {
                throw new BackendServer.Refusal("活动结束时间已过");
            }
        }
        party.num = call.integer("num", 0);
        if (party.num <= 0) {
            throw new BackendServer.Refusal("输入人数有误");
        }
        party.ageMin = call.integer("ageMin", -1);
        party.ageMax = call.integer("ageMax", -1);
        if ((party.ageMin != -1 || party.ageMax != -1)
                && (party.ageMin < 18 || party.ageMax > 60 || party.ageMin > party.ageMax)) {
            throw new BackendServer.Refusal("年龄范围有误");
        }
        party.site = call.need("site", party.type == 0 ? "请选择地点" : "请添加活动地点");
        party.id = parties.isEmpty() ? 1 : parties.get(parties.size() - 1).id + 1;
        party.accountId = user.id;
        party.genreId = (int) genre.get("id");
        party.genre = (String) genre.get("name");
        party.conten = call.str("conten");
        party.explain = call.str("explain");
        party.sex = call.integer("sex", -1);
        party.money = call.integer("money", 0);
        party.category = call.integer("category", 0);
        party.longitude = call.decimal("longitude", user.longitude);
        party.latitude = call.decimal("latitude", user.latitude);
        for (String name : new String[]{"img1", "img2", "img3"}) {
            if (call.file(name) != null) {
                party.imgList.add(call.file(name));
            }
        }
        party.createTime = AccountArea.now();
        party.applyTime = party.type == 0 ? MEET_OPEN_SECONDS : 0;
        parties.add(party);
        if (party.type == 0) {
            user.isOneMeet = 1;
        } else {
            user.isOnActivity = 1;
        }
        return BackendServer.ok("发布成功", null);
    }

    /**
     * Running meets for the map (no type: nearest first) or a category list (type -1 all, else
     * that category: newest first), one page of them.
     */
    private Object meetPage(Call call) {
        AccountArea.Account user = call.user();
        double longitude = call.decimal("longitude", 0);
        double latitude = call.decimal("latitude", 0);
        String type = call.str("type");
        List<Party> found = new ArrayList<>();
        for (Party party : parties) {
            if (party.type == 0 && party.running()
                    && (type == null || "-1".equals(type) || String.valueOf(party.category).equals(type))) {
                found.add(party);
            }
        }
        if (type == null) {
            found.sort(Comparator.comparingDouble(p -> distance(p, longitude, latitude)));
        } else {
            found.sort(Comparator.comparingInt((Party p) -> p.id).reversed());
        }
        return page(views(call.page(found, "pageNum"), user, longitude, latitude));
    }

    /**
     * Running activities, newest first (type 0) or nearest first (type 1).
     */
    private Object activityPage(Call call) {
        AccountArea.Account user = call.user();
        double longitude = call.decimal("longitude", 0);
        double latitude = call.decimal("latitude", 0);
        List<Party> found = new ArrayList<>();
        for (Party party : parties) {
            if (party.type == 1 && party.running()) {
                found.add(party);
            }
        }
        if (call.integer("type", 0) == 1) {
            found.sort(Comparator.comparingDouble(p -> distance(p, longitude, latitude)));
        } else {
            found.sort(Comparator.comparingInt((Party p) -> p.id).reversed());
        }
        return page(views(call.page(found), user, longitude, latitude));
    }

    private Object selectedMeet(Call call) {
        AccountArea.Account user = call.user();
        double longitude = call.decimal("longitude", 0);
        double latitude = call.decimal("latitude", 0);
        // The filter screen lists 不限, 商务, 校园, 普通 by position (0..3); 普通 is category 0.
        int category = call.integer("category", -1);
        List<Party> found = new ArrayList<>();
        for (Party party : parties) {
            if (party.type == 0 && party.running() && matches(party, call, longitude, latitude)
                    && (category <= 0 || party.category == category % 3)) {
                found.add(party);
            }
        }
        found.sort(Comparator.comparingInt((Party p) -> p.id).reversed());
        return page(views(call.page(found), user, longitude, latitude));
    }

    /**
     * Activities by the filter; stateTime..endTime (yyyy-MM-dd) keeps those that overlap those
     * days. The district (qu) is not applied: an activity's place is known by its position only.
     */
    private Object selectedActivity(Call call) {
        AccountArea.Account user = call.user();
        double longitude = call.decimal("longitude", 0);
        double latitude = call.decimal("latitude", 0);
        String from = call.str("stateTime");
        String to = call.str("endTime");
        List<Party> found = new ArrayList<>();
        for (Party party : parties) {
            if (party.type == 1 && party.running() && matches(party, call, longitude, latitude)
                    && (from == null || !time(party.timeMax).isBefore(time(from + " 00:00")))
                    && (to == null || !time(party.timeMin).isAfter(time(to + " 23:59")))) {
                found.add(party);
            }
        }
        found.sort(Comparator.comparingInt((Party p) -> p.id).reversed());
        return page(views(found, user, longitude, latitude));
    }

    /**
     * The filter both screens share; -1 = 不限. Their cost list is 不限, AA, 你请客, 我请客, 免费
     * by position, sent as position - 1: seen from the one filtering, 你请客 is a party whose owner
     * treats (我请客, 0) and 我请客 one where the other side treats (对方请客, 1).
     */
    private static boolean matches(Party party, Call call, double longitude, double latitude) {
        int genreId = call.integer("genreId", -1);
        int sex = call.integer("sex", -1);
        int money = call.integer("money", -1);
        int num = call.integer("num", -1);
        int ageMin = call.integer("ageMin", -1);
        int ageMax = call.integer("ageMax", -1);
        double distanceMin = call.decimal("distanceMin", -1);
        double distanceMax = call.decimal("distanceMax", -1);
        double distance = distance(party, longitude, latitude);
        return (genreId == -1 || party.genreId == genreId)
                && (sex == -1 || party.sex == sex)
                && (money == -1 || party.money == (money + 3) % 4)
                && (num == -1 || party.num == num)
                && (ageMin == -1 || party.ageMin == -1 || (party.ageMax >= ageMin && party.ageMin <= ageMax))
                && (distanceMin == -1 || distance >= distanceMin)
                && (distanceMax == -1 || distance <= distanceMax);
    }

    private Object detail(Call call) {
        AccountArea.Account user = call.user();
        return view(need(call), user, call.decimal("longitude", 0), call.decimal("latitude", 0));
    }

    /**
     * The meets or activities a user released, newest first, however they ended.
     */
    private Object released(Call call, int type) {
        AccountArea.Account user = call.user();
        int owner = call.integer("userId", user.id);
        List<Party> found = new ArrayList<>();
        for (Party party : parties) {
            if (party.type == type && party.accountId == owner) {
                found.add(0, party);
            }
        }
        return views(found, user, call.decimal("longitude", user.longitude), call.decimal("latitude", user.latitude));
    }

    /**
     * The meets (type 0) or activities (type 1) I signed up for, newest first.
     */
    private Object myRequest(Call call) {
        AccountArea.Account user = call.user();
        int type = call.integer("type", 0);
        List<Party> found = new ArrayList<>();
        for (Party party : parties) {
            if (party.type == type && party.signUpOf(user.id) != null) {
                found.add(0, party);
            }
        }
        return page(views(call.page(found), user,
                call.decimal("longitude", 0), call.decimal("latitude", 0)));
    }

    private Object delete(Call call) {
        AccountArea.Account user = call.user();
        Party party = need(call);
        if (party.accountId != user.id) {
            throw new BackendServer.Refusal("只能删除自己发布的" + party.name());
        }
        parties.remove(party);
        for (List<Integer> collected : collections.values()) {
            collected.remove(Integer.valueOf(party.id));
        }
        return BackendServer.ok("删除成功", null);
    }

    private Object signUp(Call call) {
        AccountArea.Account user = call.user();
        Party party = need(call);
        if (party.accountId == user.id) {
            throw new BackendServer.Refusal("不能报名自己发布的" + party.name());
        }
        if (party.state == -1) {
            throw new BackendServer.Refusal("该" + party.name() + "已取消");
        }
        if (party.ended()) {
            throw new BackendServer.Refusal("该" + party.name() + "已结束");
        }
        if (party.signUpOf(user.id) != null) {
            throw new BackendServer.Refusal("您已报名过该" + party.name());
        }
        if (party.full()) {
            throw new BackendServer.Refusal("报名人数已满");
        }
        if (party.sex != -1 && party.sex != user.sex) {
            throw new BackendServer.Refusal("您的性别不符合要求");
        }
        if (party.ageMin != -1) {
            String age = user.age();
            if (age.isEmpty() || Integer.parseInt(age) < party.ageMin || Integer.parseInt(age) > party.ageMax) {
                throw new BackendServer.Refusal("您的年龄不符合要求");
            }
        }
        SignUp signUp = new SignUp();
        signUp.accountId = user.id;
        signUp.state = PENDING;
        signUp.createTime = AccountArea.now();
        party.signUps.add(signUp);
        return BackendServer.ok("报名成功，等待对方同意", null);
    }

    private Object signIn(Call call) {
        AccountArea.Account user = call.user();
        Party party = need(call);
        SignUp signUp = party.signUpOf(user.id);
        if (party.state == -1) {
            throw new BackendServer.Refusal("该" + party.name() + "已取消");
        }
        if (signUp != null && signUp.state == SIGNED_IN) {
            throw new BackendServer.Refusal("您已签到");
        }
        if (signUp == null || signUp.state != AGREED) {
            throw new BackendServer.Refusal("对方同意后才能签到");
        }
        if (party.ended()) {
            throw new BackendServer.Refusal("该" + party.name() + "已结束");
        }
        double longitude = Double.parseDouble(call.need("longitude", "定位失败，请稍后再试"));
        double latitude = Double.parseDouble(call.need("latitude", "定位失败，请稍后再试"));
        if (distance(party, longitude, latitude) > SIGN_IN_RANGE_KM) {
            throw new BackendServer.Refusal("您不在签到范围内");
        }
        signUp.state = SIGNED_IN;
        signUp.signTime = AccountArea.now();
        return BackendServer.ok("签到成功", null);
    }

    private Party owned(Call call, AccountArea.Account user) {
        Party party = need(call);
        if (party.accountId != user.id) {
            throw new BackendServer.Refusal("只有发起人可以查看");
        }
        return party;
    }

    /**
     * Everyone who signed up and did not cancel, first come first.
     */
    private Object signUpList(Call call) {
        Party party = owned(call, call.user());
        AccountArea accounts = server.area(AccountArea.class);
        List<Object> list = new ArrayList<>();
        for (SignUp signUp : party.signUps) {
            if (signUp.state != CANCELLED) {
                // The list shows 0 unanswered, 1 agreed, 4 refused.
                int shown = signUp.state == SIGNED_IN ? AGREED : signUp.state;
                list.add(BackendServer.map("accountId", signUp.accountId, "signUpState", shown,
                        "createTime", signUp.createTime, "userInfo", accounts.byId(signUp.accountId).userBean()));
            }
        }
        return list;
    }

    private Object signInList(Call call) {
        Party party = owned(call, call.user());
        AccountArea accounts = server.area(AccountArea.class);
        List<Object> list = new ArrayList<>();
        for (SignUp signUp : party.signUps) {
            if (signUp.state == SIGNED_IN) {
                list.add(BackendServer.map("singnTime", signUp.signTime,
                        "userInfo", accounts.byId(signUp.accountId).userBean()));
            }
        }
        return list;
    }

    /**
     * The owner agrees to (type 0) or refuses (type 1) one sign-up.
     */
    private Object consent(Call call) {
        AccountArea.Account user = call.user();
        Party party = need(call);
        if (party.accountId != user.id) {
            throw new BackendServer.Refusal("只有发起人可以处理报名");
        }
        SignUp signUp = party.signUpOf(call.integer("accountId", 0));
        if (signUp == null || signUp.state == CANCELLED) {
            throw new BackendServer.Refusal("该用户已取消报名");
        }
        if (signUp.state != PENDING) {
            throw new BackendServer.Refusal("该报名已处理");
        }
        if (party.state == -1 || party.ended()) {
            throw new BackendServer.Refusal("该" + party.name() + "已结束");
        }
        if (call.integer("type", 0) == 1) {
            signUp.state = REFUSED;
            return BackendServer.ok("已拒绝", null);
        }
        if (party.full()) {
            throw new BackendServer.Refusal("报名人数已满");
        }
        signUp.state = AGREED;
        return BackendServer.ok("已同意", null);
    }

    /**
     * The owner cancels the party, with a cause its people are shown; anyone else cancels their own
     * sign-up. The screens' type says which they meant; the server goes by who asks.
     */
    private Object cancel(Call call) {
        AccountArea.Account user = call.user();
        Party party = need(call);
        if (party.state == -1) {
            throw new BackendServer.Refusal("该" + party.name() + "已取消");
        }
        if (party.ended()) {
            throw new BackendServer.Refusal("该" + party.name() + "已结束");
        }
        if (party.accountId == user.id) {
            party.state = -1;
            String cause = call.str("cause");
            party.cause = cause == null || cause.trim().isEmpty() ? "发起人取消了该" + party.name() : cause.trim();
            return BackendServer.ok("已取消", null);
        }
        SignUp signUp = party.signUpOf(user.id);
        if (signUp == null || (signUp.state != PENDING && signUp.state != AGREED)) {
            throw new BackendServer.Refusal("您没有可取消的报名");
        }
        signUp.state = CANCELLED;
        return BackendServer.ok("已取消", null);
    }

    private Object collect(Call call) {
        AccountArea.Account user = call.user();
        Party party = need(call);
        List<Integer> collected = collected(user.id);
        if (collected.contains(party.id)) {
            throw new BackendServer.Refusal("您已收藏过了");
        }
        collected.add(party.id);
        return BackendServer.ok("收藏成功", null);
    }

    private Object uncollect(Call call) {
        AccountArea.Account user = call.user();
        if (!collected(user.id).remove(Integer.valueOf(call.integer("partyId", 0)))) {
            throw new BackendServer.Refusal("您还没有收藏");
        }
        return BackendServer.ok("已取消收藏", null);
    }

    /**
     * What I collected, last collected first.
     */
    private Object collectionPage(Call call) {
        AccountArea.Account user = call.user();
        List<Party> found = new ArrayList<>();
        for (Integer id : collected(user.id)) {
            found.add(0, party(id));
        }
        return page(views(call.page(found, "pageNum"), user,
                call.decimal("longitude", 0), call.decimal("latitude", 0)));
    }

    private static Map<String, Object> page(List<Object> list) {
        return BackendServer.map("list", list);
    }

    /**
     * Kilometres from (longitude, latitude) to the party, along the earth's surface.
     */
    static double distance(Party party, double longitude, double latitude) {
        return 6371.0088 * BackendServer.arc(longitude, latitude, party.longitude, party.latitude);
    }

    private List<Object> views(List<Party> found, AccountArea.Account viewer, double longitude, double latitude) {
        List<Object> list = new ArrayList<>();
        for (Party party : found) {
            list.add(view(party, viewer, longitude, latitude));
        }
        return list;
    }

    /**
     * The party as the viewer's screens read it (MeetBean / ActivityBean): its owner's card, its
     * distance from the viewer's position, how many are agreed and whether it is full, and the
     * viewer's own sign-up state and collection.
     */
    private Map<String, Object> view(Party party, AccountArea.Account viewer, double longitude, double latitude) {
        AccountArea.Account owner = server.area(AccountArea.class).byId(party.accountId);
        Map<String, Object> view = owner.card();
        view.put("sexMain", owner.sex);
        view.put("id", party.id);
        view.put("type", party.type);
        view.put("accountId", party.accountId);
        view.put("genreId", party.genreId);
        view.put("genre", party.genre);
        view.put("headline", party.headline);
        view.put("conten", party.conten);
        view.put("explain", party.explain);
        view.put("sex", party.sex);
        view.put("ageMin", party.ageMin);
        view.put("ageMax", party.ageMax);
        view.put("money", party.money);
        view.put("num", party.num);
        view.put("category", party.category);
        view.put("longitude", party.longitude);
        view.put("latitude", party.latitude);
        view.put("site", party.site);
        view.put("timeMin", party.timeMin);
        view.put("timeMax", party.timeMax);
        view.put("imgList", party.imgList);
        for (int i = 0; i < 3; i++) {
            view.put("img" + (i + 1), i < party.imgList.size() ? party.imgList.get(i) : null);
        }
        view.put("createTime", party.createTime);
        view.put("applyTime", party.applyTime);
        view.put("endTime", party.end().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")));
        // ActivityBean's codes: an ended activity that was not cancelled reads 3 (过期).
        view.put("state", party.type == 1 && party.state == 0 && party.ended() ? 3 : party.state);
        view.put("cause", party.cause);
        view.put("distance", Math.round(distance(party, longitude, latitude) * 100) / 100.0);
        List<Object> agreed = new ArrayList<>();
        for (SignUp signUp : party.agreed()) {
            agreed.add(BackendServer.map("avatar", server.area(AccountArea.class).byId(signUp.accountId).avatar));
        }
        view.put("applyNum", agreed.size());
        view.put("accountExpands", agreed);
        view.put("signUpState", party.full() ? 1 : 0);
        view.put("applyState", party.applyState(viewer.id));
        view.put("collect", collected(viewer.id).contains(party.id));
        return view;
    }
}
