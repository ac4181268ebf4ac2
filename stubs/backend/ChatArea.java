// Stand-in for the app's own server, which can't be had: what the chat asks of it (greetings and users).
package backend;

import io.rong.imlib.IMServer;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The chat's side of the server: the greeting gate before a private chat opens
 * (account/expand/callScope; who follows whom is FollowArea's) and the friends the IM utils put
 * in the chat (focus/list); groups are GroupArea's. A new server starts a new IM service, so each
 * test begins with no conversation.
 */
public class ChatArea {

    /** How many new people one may greet a day (server configuration). */
    public int greetingsPerDay = 20;

    private final AccountArea accounts;
    private final BackendServer server;
    /** Pairs "a:b" (a < b) that have greeted each other: later chats between them are free. */
    private final Set<String> greeted = new HashSet<>();
    /** Account id to the day and the number of new greetings made on it. */
    private final Map<Integer, String> greetingDay = new HashMap<>();
    private final Map<Integer, Integer> greetingCount = new HashMap<>();

    ChatArea(BackendServer server) {
        this.server = server;
        accounts = server.area(AccountArea.class);
        IMServer.reset();
        server.route("account/expand/callScope", this::callScope);
        server.route("focus/list", this::friends);
    }

    private AccountArea.Account account(String id) {
        AccountArea.Account account = id == null || !id.matches("\\d+") ? null : accounts.byId(Integer.parseInt(id));
        if (account == null) {
            throw new BackendServer.Refusal("用户不存在");
        }
        return account;
    }

    private boolean follows(AccountArea.Account who, AccountArea.Account whom) {
        return server.area(FollowArea.class).follows(who.id, whom.id);
    }

    /**
     * May I greet accountId? 1 yes; 3 only if they follow me (their call scope is 1, "only the
     * people I follow"); 0 when my new greetings of the day are used up. A pair that has greeted
     * before chats freely.
     */
    private Object callScope(Call call) {
        AccountArea.Account me = call.user();
        AccountArea.Account other = account(call.str("accountId"));
        if (other.callScope == 1) {
            throw new BackendServer.Refusal(3, "仅对方关注的人才能与他打招呼");
        }
        String pair = Math.min(me.id, other.id) + ":" + Math.max(me.id, other.id);
        if (!greeted.contains(pair)) {
            String today = LocalDate.now().toString();
            int count = today.equals(greetingDay.get(me.id)) ? greetingCount.get(me.id) : 0;
            if (count >= greetingsPerDay) {
                throw new BackendServer.Refusal("您今日的打招呼次数已用完");
            }
            greetingDay.put(me.id, today);
            greetingCount.put(me.id, count + 1);
            greeted.add(pair);
        }
        return null;
    }

    /** A user as the chat shows them (SelectFriendListBean). */
    private Map<String, Object> friendCard(AccountArea.Account me, AccountArea.Account user) {
        String age = user.age();
        return BackendServer.map("id", user.id, "accountId", user.id, "nick", user.nick, "avatar", user.avatar,
                "sex", user.sex, "age", age.isEmpty() ? 0 : Integer.parseInt(age), "no", user.no,
                "soliloquy", user.soliloquy, "isMember", user.isMember, "grade", user.grade,
                "callScope", user.callScope, "isFocus", follows(me, user), "isFans", follows(user, me));
    }

    /** My friends (we follow each other), those whose nick holds the keyword when one is given. */
    private Object friends(Call call) {
        AccountArea.Account me = call.user();
        String keyword = call.str("keyword");
        List<Map<String, Object>> found = new ArrayList<>();
        for (AccountArea.Account user : accounts.accounts()) {
            if (user != me && follows(me, user) && follows(user, me)
                    && (keyword == null || keyword.isEmpty() || (user.nick != null && user.nick.contains(keyword)))) {
                found.add(friendCard(me, user));
            }
        }
        return found;
    }
}
