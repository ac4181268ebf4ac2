// Stand-in for the app's own server, which can't be had: meets (偶遇) and activities (活动).
package backend;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

/**
 * Meets and activities are both "parties" (type 0 meet, 1 activity). A meet takes sign-ups for
 * MEET_OPEN_SECONDS after it is released (its applyTime, which the app counts down from
 * createTime). The genres a release picks from are server configuration.
 */
public class PartyArea {

    /**
     * How long a meet stays open, in seconds after its createTime.
     */
    static final long MEET_OPEN_SECONDS = 2 * 60 * 60;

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
        public String timeMin;
        public String timeMax;
        public final List<String> imgList = new ArrayList<>();
        public String createTime;
        public long applyTime;
        /** 0 released, -1 cancelled by its owner. */
        public int state;
        public String cause;
    }

    private final BackendServer server;
    private final List<Party> parties = new ArrayList<>();
    private final List<Map<String, Object>> genres = new ArrayList<>();

    PartyArea(BackendServer server) {
        this.server = server;
        // The genres a meet (type 0) or an activity (type 1) is released under.
        String[][] names = {{"吃饭", "看电影", "唱歌", "运动", "喝咖啡"}, {"聚餐", "户外", "桌游", "旅行", "展览"}};
        for (int type = 0; type < names.length; type++) {
            for (String name : names[type]) {
                genres.add(BackendServer.map("id", genres.size() + 1, "type", type, "name", name));
            }
        }
        server.route("party/save", this::save);
        server.route("party/meetPage", this::meetPage);
    }

    public List<Party> parties() {
        return parties;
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
        Map<String, Object> genre = genre(call.integer("genreId", 0), party.type);
        if (genre == null) {
            throw new BackendServer.Refusal("请选择类型");
        }
        party.num = call.integer("num", 0);
        if (party.num <= 0) {
            throw new BackendServer.Refusal("输入人数有误");
        }
        party.id = parties.size() + 1;
        party.accountId = user.id;
        party.genreId = (int) genre.get("id");
        party.genre = (String) genre.get("name");
        party.headline = call.str("headline");
        party.conten = call.str("conten");
        party.explain = call.str("explain");
        party.sex = call.integer("sex", -1);
        party.ageMin = call.integer("ageMin", -1);
        party.ageMax = call.integer("ageMax", -1);
        party.money = call.integer("money", 0);
        party.category = call.integer("category", 0);
        party.longitude = call.decimal("longitude", user.longitude);
        party.latitude = call.decimal("latitude", user.latitude);
        party.site = call.need("site", "请选择地点");
        party.timeMin = call.str("timeMin");
        party.timeMax = call.str("timeMax");
        for (String name : new String[]{"img1", "img2", "img3"}) {
            if (call.file(name) != null) {
                party.imgList.add(call.file(name));
            }
        }
        party.createTime = AccountArea.now();
        party.applyTime = MEET_OPEN_SECONDS;
        parties.add(party);
        return BackendServer.ok("发布成功", null);
    }

    /**
     * Meets still held (not cancelled) for the map (no type: nearest first) or a category list
     * (type -1 all, else that category: newest first), one page of them.
     */
    private Object meetPage(Call call) {
        call.user();
        double longitude = call.decimal("longitude", 0);
        double latitude = call.decimal("latitude", 0);
        String type = call.str("type");
        List<Party> found = new ArrayList<>();
        for (Party party : parties) {
            if (party.type == 0 && party.state != -1
                    && (type == null || "-1".equals(type) || String.valueOf(party.category).equals(type))) {
                found.add(party);
            }
        }
        if (type == null) {
            found.sort(Comparator.comparingDouble(p -> distance(p, longitude, latitude)));
        } else {
            found.sort(Comparator.comparingInt((Party p) -> p.id).reversed());
        }
        List<Object> list = new ArrayList<>();
        for (Party party : page(found, call.integer("pageNum", 1), call.integer("pageSize", 10))) {
            list.add(view(party, longitude, latitude));
        }
        return BackendServer.map("list", list, "total", found.size());
    }

    private static <T> List<T> page(List<T> all, int pageNum, int pageSize) {
        int from = Math.max(0, (pageNum - 1) * pageSize);
        return all.subList(Math.min(from, all.size()), Math.min(from + pageSize, all.size()));
    }

    /**
     * Kilometres from (longitude, latitude) to the party, along the earth's surface.
     */
    static double distance(Party party, double longitude, double latitude) {
        double dLat = Math.toRadians(party.latitude - latitude);
        double dLon = Math.toRadians(party.longitude - longitude);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(latitude))
                * Math.cos(Math.toRadians(party.latitude)) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 6371.0088 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    /**
     * The party as the screens read it (MeetBean / ActivityBean): with its owner's card and its
     * distance from the viewer's position.
     */
    private Map<String, Object> view(Party party, double longitude, double latitude) {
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
        view.put("state", party.state);
        view.put("cause", party.cause);
        view.put("distance", Math.round(distance(party, longitude, latitude) * 100) / 100.0);
        return view;
    }
}
