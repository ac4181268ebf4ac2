// Stand-in for the app's own server, which can't be had: the recent chat partners a share is offered to.
package backend;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The share screen knows its recent chats only as ids from the IM service; it asks here who they
 * are: account/expand/myNearUsers (the users among ids) and account/expand/myNearGroups (the
 * groups among ids that I am in), in the order of ids, those whose name holds keyWord when one
 * is given. Groups come in the user card's shape (accountId the group id, nick its name, avatar
 * its image), as the share list shows both kinds in one list.
 */
public class ShareArea {

    private final BackendServer server;

    ShareArea(BackendServer server) {
        this.server = server;
        server.route("account/expand/myNearUsers", this::nearUsers);
        server.route("account/expand/myNearGroups", this::nearGroups);
    }

    private static List<Integer> ids(Call call) {
        List<Integer> ids = new ArrayList<>();
        for (String id : String.valueOf(call.str("ids")).split(",")) {
            if (id.trim().matches("\\d+") && !ids.contains(Integer.parseInt(id.trim()))) {
                ids.add(Integer.parseInt(id.trim()));
            }
        }
        return ids;
    }

    private Object nearUsers(Call call) {
        call.user();
        String keyWord = call.str("keyWord");
        List<Map<String, Object>> found = new ArrayList<>();
        for (int id : ids(call)) {
            AccountArea.Account user = server.area(AccountArea.class).byId(id);
            if (user != null && BackendServer.matches(user.nick, keyWord)) {
                // The share list's bean reads the age as a number.
                found.add(user.userBean());
            }
        }
        return found;
    }

    private Object nearGroups(Call call) {
        AccountArea.Account me = call.user();
        String keyWord = call.str("keyWord");
        List<Map<String, Object>> found = new ArrayList<>();
        for (int id : ids(call)) {
            for (GroupArea.Group group : server.area(GroupArea.class).groups()) {
                if (group.id == id && group.members.contains(me.id) && BackendServer.matches(group.name, keyWord)) {
                    found.add(BackendServer.map("accountId", group.id, "nick", group.name, "avatar", group.image));
                }
            }
        }
        return found;
    }
}
