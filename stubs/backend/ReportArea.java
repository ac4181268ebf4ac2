// Stand-in for the app's own server, which can't be had: the reasons a report can give, and the reports made.
package backend;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * report/listByType answers the reasons offered for a report of a type (0 user, 1 group,
 * 2 dynamic, 3 meet, 4 activity). The reasons are the back office's configuration.
 * report/save keeps a report of one of those with one of its reasons, a text and up to nine
 * images (image1..image9); report/add keeps a short video's report (type 5), whose reason comes
 * as its text (content) with the reporter's contact.
 */
public class ReportArea {

    /**
     * userId reported byId (of the type) for reason, at createTime.
     */
    public static class Report {
        public int userId;
        public long byId;
        public int type;
        public String reason;
        public String content;
        public String contact;
        public final List<String> images = new ArrayList<>();
        public String createTime;
    }

    private static final String[] REASONS = {"色情低俗", "垃圾广告", "欺诈骗钱", "违法犯罪", "侮辱谩骂", "其他"};
    private static final int TYPES = 5;
    /** The type report/add takes for a short video. */
    public static final int VIDEO = 5;

    private final BackendServer server;
    private final List<Report> reports = new ArrayList<>();

    ReportArea(BackendServer server) {
        this.server = server;
        server.route("report/listByType", this::listByType);
        server.route("report/save", this::save);
        server.route("report/add", this::add);
    }

    /**
     * Every report made, oldest first.
     */
    public List<Report> reports() {
        return reports;
    }

    private Object listByType(Call call) {
        int type = call.integer("type", -1);
        List<Map<String, Object>> reasons = new ArrayList<>();
        if (type >= 0 && type < TYPES) {
            for (int i = 0; i < REASONS.length; i++) {
                reasons.add(BackendServer.map("id", i + 1, "name", REASONS[i], "type", type));
            }
        }
        return reasons;
    }

    private Report report(Call call, int type) {
        Report report = new Report();
        report.userId = call.user().id;
        String byId = call.need("byId", "举报对象不存在");
        if (!byId.matches("\\d+")) {
            throw new BackendServer.Refusal("举报对象不存在");
        }
        report.byId = Long.parseLong(byId);
        report.type = type;
        report.createTime = AccountArea.now();
        return report;
    }

    private Object save(Call call) {
        int type = call.integer("type", -1);
        if (type < 0 || type >= TYPES) {
            throw new BackendServer.Refusal("举报类型错误");
        }
        Report report = report(call, type);
        int reason = call.integer("reasonType", 0);
        if (reason < 1 || reason > REASONS.length) {
            throw new BackendServer.Refusal("请选择举报原因");
        }
        report.reason = REASONS[reason - 1];
        report.content = call.str("content");
        for (int i = 1; i <= 9; i++) {
            if (call.file("image" + i) != null) {
                report.images.add(call.file("image" + i));
            }
        }
        reports.add(report);
        return BackendServer.ok("举报成功", null);
    }

    private Object add(Call call) {
        int type = call.integer("type", VIDEO);
        Report report = report(call, type);
        report.reason = call.need("content", "请选择举报原因");
        report.contact = call.str("contact");
        if (type == VIDEO && server.area(VideoArea.class).video(report.byId) == null) {
            throw new BackendServer.Refusal("视频不存在");
        }
        reports.add(report);
        return BackendServer.ok("举报成功", null);
    }
}
