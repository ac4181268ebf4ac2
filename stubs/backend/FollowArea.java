// Stand-in for the app's own server, which can't be had: who follows whom (the least the dynamics feed needs).
package backend;

import java.util.HashSet;
import java.util.Set;

/**
 * focus/addOne keeps that the session's user follows byUserId; the follow feed asks follows().
 * The home and profile area keeps the full follow state under this same name.
 */
public class FollowArea {

    private final BackendServer server;
    private final Set<String> follows = new HashSet<>();

    FollowArea(BackendServer server) {
        this.server = server;
        server.route("focus/addOne", this::addOne);
    }

    /**
     * Whether userId follows byUserId.
     */
    public boolean follows(int userId, int byUserId) {
        return follows.contains(userId + ">" + byUserId);
    }

    private Object addOne(Call call) {
        AccountArea.Account me = call.user();
        int byUserId = call.integer("byUserId", 0);
        if (server.area(AccountArea.class).byId(byUserId) == null) {
            throw new BackendServer.Refusal("用户不存在");
        }
        if (byUserId == me.id) {
            throw new BackendServer.Refusal("不能关注自己");
        }
        follows.add(me.id + ">" + byUserId);
        return BackendServer.ok("关注成功", null);
    }
}
