// Stand-in for the app's own server, which can't be had: the provinces, cities and districts its pickers list.
package backend;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * area/getByShengList, getByShiList and getByQuList answer the areas under a parent id as
 * {id, name} arrays; the provinces hang under the country, id 1. The table is server
 * configuration, kept small, with the GB/T 2260 codes the app's own address table uses.
 */
public class AreaListArea {

    private static final int COUNTRY = 1;

    private final Map<Integer, String> names = new HashMap<>();
    private final Map<Integer, List<Integer>> children = new LinkedHashMap<>();

    AreaListArea(BackendServer server) {
        add(COUNTRY, 110000, "北京市");
        add(110000, 110100, "北京市");
        add(110100, 110101, "东城区");
        add(110100, 110105, "朝阳区");
        add(110100, 110108, "海淀区");
        add(COUNTRY, 310000, "上海市");
        add(310000, 310100, "上海市");
        add(310100, 310101, "黄浦区");
        add(310100, 310115, "浦东新区");
        add(COUNTRY, 440000, "广东省");
        add(440000, 440100, "广州市");
        add(440100, 440104, "越秀区");
        add(440100, 440106, "天河区");
        add(440000, 440300, "深圳市");
        add(440300, 440304, "福田区");
        add(440300, 440305, "南山区");
        server.route("area/getByShengList", this::list);
        server.route("area/getByShiList", this::list);
        server.route("area/getByQuList", this::list);
    }

    private void add(int parentId, int id, String name) {
        names.put(id, name);
        children.computeIfAbsent(parentId, key -> new ArrayList<>()).add(id);
    }

    /**
     * The name of the area with that id, or null for an unknown one.
     */
    public String name(int id) {
        return names.get(id);
    }

    private Object list(Call call) {
        List<Map<String, Object>> found = new ArrayList<>();
        for (int id : children.getOrDefault(call.integer("parentId", 0), new ArrayList<>())) {
            found.add(BackendServer.map("id", id, "name", names.get(id)));
        }
        return found;
    }
}
