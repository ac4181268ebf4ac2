// Stand-in for the app's own server, which can't be had: each user's blacklist.
package backend;

import java.util.ArrayList;
import java.util.List;

/**
 * The users each user has put on their blacklist (black/isBlack, save, delete). Other areas read
 * it through isBlack() and blacklist().
 */
public class BlackArea {

    /**
     * userId put byUserId on their blacklist at createTime.
     */
    public static class Black {
        public final int userId;
        public final int byUserId;
        public final String createTime;

        Black(int userId, int byUserId, String createTime) {
            this.userId = userId;
            this.byUserId = byUserId;
            this.createTime = createTime;
        }
    }

    private final BackendServer server;
    private final List<Black> blacks = new ArrayList<>();

    BlackArea(BackendServer server) {
        this.server = server;
        server.route("black/isBlack", this::isBlackCall);
        server.route("black/save", this::save);
        server.route("black/delete", this::delete);
    }

    public boolean isBlack(int userId, int byUserId) {
        return find(userId, byUserId) != null;
    }

    /**
     * The users userId blacklisted, oldest first.
     */
    public List<Black> blacklist(int userId) {
        List<Black> found = new ArrayList<>();
        for (Black black : blacks) {
            if (black.userId == userId) {
                found.add(black);
            }
        }
        return found;
    }

    private Black find(int userId, int byUserId) {
        for (Black black : blacks) {
            if (black.userId == userId && black.byUserId == byUserId) {
                return black;
            }
        }
        return null;
    }

    private AccountArea.Account other(Call call) {
        AccountArea.Account account = server.area(AccountArea.class).byId(call.integer("byUserId", 0));
        if (account == null) {
            throw new BackendServer.Refusal("用户不存在");
        }
        return account;
    }

    /**
     * Code 1 when the caller has blacklisted byUserId, code 0 otherwise.
     */
    private Object isBlackCall(Call call) {
        if (!isBlack(call.user().id, other(call).id)) {
            throw new BackendServer.Refusal("未加入黑名单");
        }
        return BackendServer.ok("已加入黑名单", null);
    }

    private Object save(Call call) {
        AccountArea.Account me = call.user();
        AccountArea.Account other = other(call);
        if (other.id == me.id) {
            throw new BackendServer.Refusal("不能把自己加入黑名单");
        }
        if (!isBlack(me.id, other.id)) {
            blacks.add(new Black(me.id, other.id, AccountArea.now()));
        }
        return BackendServer.ok("已加入黑名单", null);
    }

    private Object delete(Call call) {
        AccountArea.Account me = call.user();
        blacks.remove(find(me.id, other(call).id));
        return BackendServer.ok("已移出黑名单", null);
    }
}
