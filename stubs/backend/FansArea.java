// Stand-in for the app's own server, which can't be had: friend requests, and a friend's blacklist and deletion.
package backend;

import io.rong.imlib.IMServer;
import io.rong.imlib.model.Conversation;
import io.rong.message.TextMessage;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Finding a user by account number (fans/getByNo), asking them to be friends (fans/addByUId, which
 * also reaches them as a system message in the IM, in the asker's name), the requests I got
 * (fans/pageNews) and accepting one (fans/examineNews: from then on we follow each other, which is
 * what friends are in FollowArea), and on a friend's page the blacklist switch (fans/setBlack,
 * kept by BlackArea) and deleting the friend (fans/delFans: neither follows the other any more).
 */
public class FansArea {

    /**
     * userId asked byUserId to be friends; state 0 waits, 1 accepted.
     */
    public static class Request {
        public final int id;
        public final int userId;
        public final int byUserId;
        public String content;
        public String createTime;
        public int state;

        Request(int id, int userId, int byUserId) {
            this.id = id;
            this.userId = userId;
            this.byUserId = byUserId;
        }
    }

    private final BackendServer server;
    private final List<Request> requests = new ArrayList<>();

    FansArea(BackendServer server) {
        this.server = server;
        server.route("fans/getByNo", this::getByNo);
        server.route("fans/addByUId", this::addByUId);
        server.route("fans/pageNews", this::pageNews);
        server.route("fans/examineNews", this::examineNews);
        server.route("fans/setBlack", this::setBlack);
        server.route("fans/delFans", this::delFans);
    }

    public List<Request> requests() {
        return requests;
    }

    private FollowArea follows() {
        return server.area(FollowArea.class);
    }

    /**
     * The user whose account number (or, while they have none, account id) is no, as the add
     * friend screen shows them (AddFriendInfoBean); the mobile only between friends.
     */
    private Object getByNo(Call call) {
        AccountArea.Account me = call.user();
        String no = call.need("no", "请输入账号");
        for (AccountArea.Account user : server.area(AccountArea.class).accounts()) {
            if (no.equals(user.no) || no.equals(String.valueOf(user.id))) {
                boolean friends = follows().friends(me.id, user.id);
                return BackendServer.map("accountId", user.id, "nick", user.nick, "avatar", user.avatar,
                        "isFans", friends, "mobile", friends ? user.mobile : null);
            }
        }
        throw new BackendServer.Refusal("用户不存在");
    }

    /**
     * Asks byUserId to be friends. Asking again while a request waits renews it.
     */
    private Object addByUId(Call call) {
        AccountArea.Account me = call.user();
        AccountArea.Account other = follows().other(call, "byUserId");
        if (other.id == me.id) {
            throw new BackendServer.Refusal("不能添加自己为好友");
        }
        if (follows().friends(me.id, other.id)) {
            throw new BackendServer.Refusal("对方已经是你的好友");
        }
        Request request = null;
        for (Request waiting : requests) {
            if (waiting.userId == me.id && waiting.byUserId == other.id && waiting.state == 0) {
                request = waiting;
            }
        }
        if (request == null) {
            request = new Request(requests.size() + 1, me.id, other.id);
            requests.add(request);
        }
        String content = call.str("content");
        request.content = content == null || content.trim().isEmpty() ? "请求添加你为好友" : content.trim();
        request.createTime = AccountArea.now();
        IMServer.publishMessage(String.valueOf(me.id), Conversation.ConversationType.SYSTEM, String.valueOf(other.id),
                "RC:TxtMsg", new String(TextMessage.obtain(request.content).encode(), StandardCharsets.UTF_8), false);
        return BackendServer.ok("请求已发送", null);
    }

    /**
     * A page {list, total} of the requests I got, newest first, with the asker as they are now.
     */
    private Object pageNews(Call call) {
        AccountArea.Account me = call.user();
        List<Map<String, Object>> rows = new ArrayList<>();
        for (int i = requests.size() - 1; i >= 0; i--) {
            Request request = requests.get(i);
            AccountArea.Account asker = server.area(AccountArea.class).byId(request.userId);
            if (request.byUserId == me.id && asker != null) {
                rows.add(BackendServer.map("id", request.id, "userId", asker.id, "nick", asker.nick,
                        "head", asker.avatar, "content", request.content, "state", request.state,
                        "createTime", request.createTime));
            }
        }
        return call.pageWithTotal(rows);
    }

    /**
     * Accepts the request faId made to me: we follow each other from now on.
     */
    private Object examineNews(Call call) {
        AccountArea.Account me = call.user();
        int id = call.integer("faId", 0);
        Request request = id >= 1 && id <= requests.size() ? requests.get(id - 1) : null;
        if (request == null || request.byUserId != me.id) {
            throw new BackendServer.Refusal("好友申请不存在");
        }
        request.state = 1;
        follows().follow(me.id, request.userId);
        follows().follow(request.userId, me.id);
        return BackendServer.ok("已添加好友", null);
    }

    /**
     * Puts byUserId on my blacklist, or takes them off when they are on it.
     */
    private Object setBlack(Call call) {
        AccountArea.Account me = call.user();
        AccountArea.Account other = follows().other(call, "byUserId");
        BlackArea blacks = server.area(BlackArea.class);
        if (blacks.isBlack(me.id, other.id)) {
            blacks.remove(me.id, other.id);
            return BackendServer.ok("已移出黑名单", null);
        }
        if (other.id == me.id) {
            throw new BackendServer.Refusal("不能把自己加入黑名单");
        }
        blacks.add(me.id, other.id);
        return BackendServer.ok("已加入黑名单", null);
    }

    /**
     * Ends the friendship: neither follows the other any more.
     */
    private Object delFans(Call call) {
        AccountArea.Account me = call.user();
        AccountArea.Account other = follows().other(call, "byUserId");
        follows().unfollow(me.id, other.id);
        follows().unfollow(other.id, me.id);
        return BackendServer.ok("已删除好友", null);
    }
}
