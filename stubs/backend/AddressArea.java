// Stand-in for the app's own server, which can't be had: its table of provinces, cities and districts.
package backend;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * area/getByShengList, getByShiList and getByQuList answer the areas under a parent id as
 * {id, name} arrays. The table is the one the app ships in src/main/assets/address.json (GB/T
 * 2260 codes), so ids picked from the server's lists and from the app's own picker agree. The
 * country the provinces hang under has the id 1.
 */
public class AddressArea {

    private static final int COUNTRY = 1;

    /** One area of the table; data holds the areas under it. */
    private static class Node {
        int id;
        String name;
        List<Node> data;
    }

    private final Map<Integer, Node> byId = new HashMap<>();
    private final Map<Integer, List<Node>> children = new HashMap<>();

    AddressArea(BackendServer server) {
        List<Node> provinces = load();
        children.put(COUNTRY, provinces);
        index(provinces);
        server.route("area/getByShengList", this::list);
        server.route("area/getByShiList", this::list);
        server.route("area/getByQuList", this::list);
    }

    private static List<Node> load() {
        File file = new File(System.getProperty("basedir", "."), "src/main/assets/address.json");
        try {
            return new Gson().fromJson(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8),
                    new TypeToken<List<Node>>() { }.getType());
        } catch (IOException e) {
            throw new IllegalStateException("area table not readable: " + file, e);
        }
    }

    private void index(List<Node> nodes) {
        for (Node node : nodes) {
            byId.put(node.id, node);
            if (node.data != null) {
                children.put(node.id, node.data);
                index(node.data);
            }
        }
    }

    /**
     * The name of the area with that id, or null for an unknown one.
     */
    public String name(int id) {
        Node node = byId.get(id);
        return node == null ? null : node.name;
    }

    private Object list(Call call) {
        List<Map<String, Object>> found = new ArrayList<>();
        List<Node> nodes = children.get(call.integer("parentId", 0));
        if (nodes != null) {
            for (Node node : nodes) {
                found.add(BackendServer.map("id", node.id, "name", node.name));
            }
        }
        return found;
    }
}
