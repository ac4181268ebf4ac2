// Stand-in for the app's own server, which can't be had: the chat's greeting gate.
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
 * (account/expand/callScope); who follows whom and the friends list are FollowArea's, groups are
 * GroupArea's. A new server starts a new IM service, so each test begins with no conversation.
 */
public class ChatArea {

    /** How many new people one may greet a day (server configuration). */
    public int greetingsPerDay = 20;

    private final AccountArea accounts;
    /** Pairs "a:b" (a < b) that have greeted each other: later chats between them are free. */
    private final Set<String> greeted = new HashSet<>();
    /** Account id to the day and the number of new greetings made on it. */
    private final Map<Integer, String> greetingDay = new HashMap<>();
    private final Map<Integer, Integer> greetingCount = new HashMap<>();

    ChatArea(BackendServer server) {
        accounts = server.area(AccountArea.class);
        IMServer.reset();
        server.route("account/expand/callScope", this::callScope);
    }

    private AccountArea.Account account(String id) {
        AccountArea.Account account = id == null || !id.matches("\\d+") ? null : accounts.byId(Integer.parseInt(id));
        if (account == null) {
            throw new BackendServer.Refusal("用户不存在");
        }
        return account;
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
}
