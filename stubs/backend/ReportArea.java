// Stand-in for the app's own server, which can't be had: the reasons a report can give.
package backend;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * report/listByType answers the reasons offered for a report of a type (0 user, 1 group,
 * 2 dynamic, 3 meet, 4 activity). The reasons are the back office's configuration.
 */
public class ReportArea {

    private static final String[] REASONS = {"色情低俗", "垃圾广告", "欺诈骗钱", "违法犯罪", "侮辱谩骂", "其他"};
    private static final int TYPES = 5;

    ReportArea(BackendServer server) {
        server.route("report/listByType", this::listByType);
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
}
