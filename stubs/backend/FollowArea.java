// Stand-in for the app's own server, which can't be had: who follows whom, and remark names.
package backend;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The follow relation (a user follows another; two users who follow each other are friends) and
 * the remark name a user gives another: following, my fans, my follows, their counts and my
 * friends (focus/list, which the chat reads too). Other areas read the relation through
 * follows(), followed() and followers() and change it through follow() and unfollow().
 */
public class FollowArea {

    /**
     * userId follows byUserId since createTime.
     */
    public static class Follow {
        public final int userId;
        public final int byUserId;
        public final String createTime;

        Follow(int userId, int byUserId, String createTime) {
            this.userId = userId;
            this.byUserId = byUserId;
            this.createTime = createTime;
        }
    }

    private final BackendServer server;
    private final List<Follow> follows = new ArrayList<>();
    /** "owner:user" -> the remark the owner gave the user. */
    private final Map<String, String> remarks = new HashMap<>();

    FollowArea(BackendServer server) {
        this.server = server;
        server.route("focus/addOne", this::addOne);
        server.route("focus/delFocus", this::delFocus);
        server.route("focus/isFocus", this::isFocus);
        server.route("focus/setRemark", this::setRemark);
        server.route("focus/getByFaId", this::getByFaId);
        server.route("focus/listFocusMe", this::listFocusMe);
        server.route("focus/listMyFocus", this::listMyFocus);
        server.route("focus/sumFocus", this::sumFocus);
        server.route("focus/getFansNum", this::friendNum);
        server.route("focus/list", this::friendList);
    }

    /**
     * userId follows byUserId from now on (no change when already following).
     */
    public void follow(int userId, int byUserId) {
        if (!follows(userId, byUserId)) {
            follows.add(new Follow(userId, byUserId, AccountArea.now()));
        }
    }

    /**
     * userId no longer follows byUserId.
     */
    public void unfollow(int userId, int byUserId) {
        follows.remove(find(userId, byUserId));
    }

    public boolean follows(int userId, int byUserId) {
        return find(userId, byUserId) != null;
    }

    /**
     * Both follow each other.
     */
    public boolean friends(int userId, int otherId) {
        return follows(userId, otherId) && follows(otherId, userId);
    }

    /**
     * The follows userId made, oldest first.
     */
    public List<Follow> followed(int userId) {
        List<Follow> found = new ArrayList<>();
        for (Follow follow : follows) {
            if (follow.userId == userId) {
                found.add(follow);
            }
        }
        return found;
    }

    /**
     * The follows of userId by others, oldest first.
     */
    public List<Follow> followers(int userId) {
        List<Follow> found = new ArrayList<>();
        for (Follow follow : follows) {
            if (follow.byUserId == userId) {
                found.add(follow);
            }
        }
        return found;
    }

    /**
     * The remark owner gave the user, or null.
     */
    public String remark(int owner, int userId) {
        return remarks.get(owner + ":" + userId);
    }

    private Follow find(int userId, int byUserId) {
        for (Follow follow : follows) {
            if (follow.userId == userId && follow.byUserId == byUserId) {
                return follow;
            }
        }
        return null;
    }

    /**
     * The account the request names by the given parameter, refused when there is none.
     */
    AccountArea.Account other(Call call, String name) {
        AccountArea.Account account = server.area(AccountArea.class).byId(call.integer(name, 0));
        if (account == null) {
            throw new BackendServer.Refusal("用户不存在");
        }
        return account;
    }

    private Object addOne(Call call) {
        AccountArea.Account me = call.user();
        AccountArea.Account other = other(call, "byUserId");
        if (other.id == me.id) {
            throw new BackendServer.Refusal("不能关注自己");
        }
        follow(me.id, other.id);
        return BackendServer.ok("关注成功", BackendServer.map("isFocus", true, "ismutual", follows(other.id, me.id)));
    }

    private Object delFocus(Call call) {
        AccountArea.Account me = call.user();
        unfollow(me.id, other(call, "byUserId").id);
        return BackendServer.ok("已取消关注", null);
    }

    /**
     * Code 1 when byUserId follows the caller (greeting someone who lets only the people they
     * follow greet them), code 0 otherwise.
     */
    private Object isFocus(Call call) {
        AccountArea.Account me = call.user();
        if (!follows(other(call, "byUserId").id, me.id)) {
            throw new BackendServer.Refusal("对方未关注你");
        }
        return BackendServer.ok("对方已关注你", null);
    }

    /**
     * An empty remark clears it.
     */
    private Object setRemark(Call call) {
        AccountArea.Account me = call.user();
        AccountArea.Account other = other(call, "byUserId");
        String remark = call.str("remark");
        if (remark == null || remark.trim().isEmpty()) {
            remarks.remove(me.id + ":" + other.id);
        } else {
            remarks.put(me.id + ":" + other.id, remark.trim());
        }
        return BackendServer.ok("备注已修改", null);
    }

    /**
     * A user as the caller sees them: card, account number, follow state, the caller's remark;
     * the mobile only between friends.
     */
    private Object getByFaId(Call call) {
        AccountArea.Account me = call.user();
        AccountArea.Account other = other(call, "byId");
        boolean friends = friends(me.id, other.id);
        String age = other.age();
        return BackendServer.map("id", other.id, "accountId", other.id, "nick", other.nick, "avatar", other.avatar,
                "sex", other.sex, "age", age.isEmpty() ? 0 : Integer.parseInt(age), "no", other.no,
                "soliloquy", other.soliloquy, "isMember", other.isMember, "grade", other.grade,
                "callScope", other.callScope, "occupation", other.occupation, "shi", other.shi,
                "isFocus", follows(me.id, other.id), "ismutual", friends, "isFans", friends,
                "remark", remark(me.id, other.id), "otherNick", remark(me.id, other.id),
                "mobile", friends || other.id == me.id ? other.mobile : null);
    }

    /**
     * A page {list, total} of follows, newest first, as both fans/follows screens read them:
     * userId follows byUserId; the other user's card (userInfo) and its accountId, nick, avatar;
     * ismutual when the other user follows back. The keyword matches the other user's nick.
     */
    private Object followPage(Call call, List<Follow> found, boolean fans) {
        AccountArea.Account me = call.user();
        String keyword = call.str("keyword");
        List<Map<String, Object>> rows = new ArrayList<>();
        for (int i = found.size() - 1; i >= 0; i--) {
            Follow follow = found.get(i);
            AccountArea.Account other = server.area(AccountArea.class).byId(fans ? follow.userId : follow.byUserId);
            if (other != null && BackendServer.matches(other.nick, keyword)) {
                rows.add(BackendServer.map("userId", follow.userId, "byUserId", follow.byUserId,
                        "accountId", other.id, "nick", other.nick, "avatar", other.avatar,
                        "createTime", follow.createTime, "ismutual", friends(me.id, other.id), "userInfo", other.userBean()));
            }
        }
        return call.pageWithTotal(rows);
    }

    /** The users who follow me. */
    private Object listFocusMe(Call call) {
        return followPage(call, followers(call.user().id), true);
    }

    /** The users I follow. */
    private Object listMyFocus(Call call) {
        return followPage(call, followed(call.user().id), false);
    }

    private Object sumFocus(Call call) {
        AccountArea.Account me = call.user();
        return BackendServer.map("myFocus", followed(me.id).size(), "focusMe", followers(me.id).size());
    }

    /**
     * My friends, in the order I followed them; those whose nick or my remark for them holds the
     * keyword when one is given. Each as both MyFriendAct (UserBean) and the chat
     * (SelectFriendListBean) read a user.
     */
    private List<Map<String, Object>> friendRows(AccountArea.Account me, String keyword) {
        List<Map<String, Object>> found = new ArrayList<>();
        for (Follow follow : followed(me.id)) {
            AccountArea.Account user = server.area(AccountArea.class).byId(follow.byUserId);
            String remark = remark(me.id, follow.byUserId);
            if (user != null && follows(user.id, me.id)
                    && (BackendServer.matches(user.nick, keyword) || BackendServer.matches(remark, keyword))) {
                Map<String, Object> row = user.userBean();
                row.putAll(BackendServer.map("id", user.id, "no", user.no, "mobile", user.mobile,
                        "callScope", user.callScope, "isFocus", true, "isFans", true, "ismutual", true,
                        "remark", remark, "otherNick", remark));
                found.add(row);
            }
        }
        return found;
    }

    private Object friendList(Call call) {
        return friendRows(call.user(), call.str("keyword"));
    }

    /** How many friends I have (the mine tab's count). */
    private Object friendNum(Call call) {
        return friendRows(call.user(), null).size();
    }
}
