// Stand-in for the app's own server, which can't be had: who visited whose profile.
package backend;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Visits of a user's profile (HomeArea records one whenever someone opens another's profile):
 * one record per visitor and user, with the last visit's time. The visits a user has not seen yet
 * make the mine tab's count (tovisitor/logs/num); opening the visitor lists sees them. The recent
 * visitors are those of the last recentDays days (tovisitor/logs/lately), all of them come paged
 * from tovisitor/logs/latelyAll; both newest first.
 */
public class VisitArea {

    /**
     * visitorId last visited userId's profile at time (yyyy-MM-dd HH:mm:ss).
     */
    public static class Visit {
        public final int visitorId;
        public final int userId;
        public String time;
        public boolean seen;

        Visit(int visitorId, int userId) {
            this.visitorId = visitorId;
            this.userId = userId;
        }
    }

    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    /** How many days back a visitor counts as recent (server configuration). */
    public int recentDays = 7;

    private final BackendServer server;
    /** Oldest visit first. */
    private final List<Visit> visits = new ArrayList<>();

    VisitArea(BackendServer server) {
        this.server = server;
        server.route("tovisitor/logs/num", this::num);
        server.route("tovisitor/logs/lately", call -> page(call, true));
        server.route("tovisitor/logs/latelyAll", call -> page(call, false));
    }

    public List<Visit> visits() {
        return visits;
    }

    /**
     * visitorId opens userId's profile now; one's own profile is no visit.
     */
    public void visit(int visitorId, int userId) {
        if (visitorId == userId) {
            return;
        }
        for (Visit visit : visits) {
            if (visit.visitorId == visitorId && visit.userId == userId) {
                visits.remove(visit);
                break;
            }
        }
        Visit visit = new Visit(visitorId, userId);
        visit.time = AccountArea.now();
        visits.add(visit);
    }

    /** How many visits of my profile I have not seen. */
    private Object num(Call call) {
        AccountArea.Account me = call.user();
        int count = 0;
        for (Visit visit : visits) {
            if (visit.userId == me.id && !visit.seen) {
                count++;
            }
        }
        return count;
    }

    /**
     * A page {list, total} of my visitors (VisitRecordBean: the visitor's card and whether I follow
     * them), only the recent ones when asked; either way the visits count as seen from now on.
     */
    private Object page(Call call, boolean recentOnly) {
        AccountArea.Account me = call.user();
        String since = LocalDateTime.now().minusDays(recentDays).format(TIME);
        List<Map<String, Object>> rows = new ArrayList<>();
        for (int i = visits.size() - 1; i >= 0; i--) {
            Visit visit = visits.get(i);
            AccountArea.Account visitor = server.area(AccountArea.class).byId(visit.visitorId);
            if (visit.userId == me.id && visitor != null && (!recentOnly || visit.time.compareTo(since) >= 0)) {
                visit.seen = true;
                Map<String, Object> row = visitor.card();
                row.put("isFollow", server.area(FollowArea.class).follows(me.id, visitor.id));
                row.put("createTime", visit.time);
                rows.add(row);
            }
        }
        return call.pageWithTotal(rows);
    }
}
