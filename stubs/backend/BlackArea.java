// Stand-in for the app's own server, which can't be had: each user's blacklist.
package backend;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The users each user has put on their blacklist (black/isBlack, save, delete, page). Other areas
 * read it through isBlack() and blacklist() and change it through add() and remove().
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
        server.route("black/page", this::page);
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

    /**
     * userId puts byUserId on their blacklist (no change when already there).
     */
    public void add(int userId, int byUserId) {
        if (!isBlack(userId, byUserId)) {
            blacks.add(new Black(userId, byUserId, AccountArea.now()));
        }
    }

    public void remove(int userId, int byUserId) {
        blacks.remove(find(userId, byUserId));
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
        add(me.id, other.id);
        return BackendServer.ok("已加入黑名单", null);
    }

    private Object delete(Call call) {
        AccountArea.Account me = call.user();
        remove(me.id, other(call).id);
        return BackendServer.ok("已移出黑名单", null);
    }

    /**
     * The caller's blacklist {list} as BlackListAct reads it (FriendBean): accountId and
     * byAccountId are both the blacklisted user, userInfo their card, remark the caller's remark.
     */
    private Object page(Call call) {
        AccountArea.Account me = call.user();
        List<Map<String, Object>> list = new ArrayList<>();
        for (Black black : blacklist(me.id)) {
            AccountArea.Account user = server.area(AccountArea.class).byId(black.byUserId);
            if (user != null) {
                list.add(BackendServer.map("accountId", user.id, "byAccountId", user.id,
                        "nick", user.nick, "avatar", user.avatar, "createTime", black.createTime, "isBlack", 1,
                        "remark", server.area(FollowArea.class).remark(me.id, user.id), "userInfo", user.userBean()));
            }
        }
        return BackendServer.map("list", list);
    }
}
