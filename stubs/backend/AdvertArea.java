// Stand-in for the app's own server, which can't be had: the adverts its back office publishes.
package backend;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * advert/myActivity answers the adverts of a type (1 home banner, 2 welcome pages, 3 advert
 * page). The app has no screen that publishes them; publish stands for the back office.
 */
public class AdvertArea {

    private final List<Map<String, Object>> adverts = new ArrayList<>();

    AdvertArea(BackendServer server) {
        server.route("advert/myActivity", this::list);
    }

    public void publish(int type, String image, String link) {
        adverts.add(BackendServer.map("id", adverts.size() + 1, "type", type, "image", image, "link", link));
    }

    private Object list(Call call) {
        int type = call.integer("type", 0);
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, Object> advert : adverts) {
            if ((int) advert.get("type") == type) {
                found.add(advert);
            }
        }
        return found;
    }
}
