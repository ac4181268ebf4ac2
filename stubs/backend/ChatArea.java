// Stand-in for the app's own server, which can't be had: what the chat asks of it (greetings, users and groups).
package backend;

import io.rong.imlib.IMServer;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The chat's side of the server: the greeting gate before a private chat opens
 * (account/expand/callScope; who follows whom is FollowArea's, which also answers the friends list),
 * the group info the IM utils put in the chat (group/getDetail, group/users, group/list), and a group's creation
 * (group/create), which also tells the IM service its members. A new server starts a new IM
 * service, so each test begins with no conversation.
 */
public class ChatArea {

    /** A group chat: its owner first among the members. */
    public static class Group {
        public long id;
        public String name;
        public String image;
        public String notice;
        public int owner;
        public final Set<Integer> members = new LinkedHashSet<>();
        public String createTime;
    }

    /** How many new people one may greet a day (server configuration). */
    public int greetingsPerDay = 20;

    private final AccountArea accounts;
    private final List<Group> groups = new ArrayList<>();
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
        server.route("group/create", this::createGroup);
        server.route("group/getDetail", this::groupDetail);
        server.route("group/users", this::groupUsers);
        server.route("group/list", this::groupList);
    }

    public List<Group> groups() {
        return groups;
    }

    private AccountArea.Account account(String id) {
        AccountArea.Account account = id == null || !id.matches("\\d+") ? null : accounts.byId(Integer.parseInt(id));
        if (account == null) {
            throw new BackendServer.Refusal("用户不存在");
        }
        return account;
    }

    private Group group(String id) {
        for (Group group : groups) {
            if (id != null && String.valueOf(group.id).equals(id)) {
                return group;
            }
        }
        throw new BackendServer.Refusal("群不存在");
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

    /** A group of me and the users in ids (comma separated); answers its id. */
    private Object createGroup(Call call) {
        AccountArea.Account me = call.user();
        Group group = new Group();
        group.name = call.need("name", "请填写名称");
        group.id = groups.size() + 1;
        group.owner = me.id;
        group.image = call.file("image");
        group.createTime = AccountArea.now();
        group.members.add(me.id);
        for (String id : String.valueOf(call.str("ids")).split(",")) {
            if (id.trim().matches("\\d+") && accounts.byId(Integer.parseInt(id.trim())) != null) {
                group.members.add(Integer.parseInt(id.trim()));
            }
        }
        groups.add(group);
        String[] members = new String[group.members.size()];
        int i = 0;
        for (int member : group.members) {
            members[i++] = String.valueOf(member);
        }
        IMServer.joinGroup(String.valueOf(group.id), members);
        return BackendServer.ok("创建成功", group.id);
    }

    private Object groupDetail(Call call) {
        AccountArea.Account me = call.user();
        Group group = group(call.str("groupId"));
        return BackendServer.map("id", group.id, "name", group.name, "image", group.image, "num", group.members.size(),
                "notice", group.notice, "userId", group.owner, "isMaster", group.owner == me.id,
                "createTime", group.createTime);
    }

    /** A page {list:[...]} of the members whose nick holds the keyword. */
    private Object groupUsers(Call call) {
        call.user();
        Group group = group(call.str("groupId"));
        String keyword = call.str("keyword");
        int size = call.integer("pageSize", 10);
        int from = (call.integer("pageNumber", 1) - 1) * size;
        List<Map<String, Object>> list = new ArrayList<>();
        int index = 0;
        for (int id : group.members) {
            AccountArea.Account member = accounts.byId(id);
            if (keyword == null || keyword.isEmpty() || (member.nick != null && member.nick.contains(keyword))) {
                if (index >= from && list.size() < size) {
                    list.add(BackendServer.map("userId", member.id, "nick", member.nick, "avatar", member.avatar));
                }
                index++;
            }
        }
        return BackendServer.map("list", list, "total", index);
    }

    /** The groups userId is in, those whose name holds the keyword when one is given. */
    private Object groupList(Call call) {
        String userId = call.str("userId");
        String keyword = call.str("keyword");
        List<Map<String, Object>> found = new ArrayList<>();
        for (Group group : groups) {
            if (userId != null && userId.matches("\\d+") && group.members.contains(Integer.parseInt(userId))
                    && (keyword == null || keyword.isEmpty() || group.name.contains(keyword))) {
                found.add(BackendServer.map("id", group.id, "name", group.name, "image", group.image));
            }
        }
        return found;
    }
}
