// Stand-in for the app's own server, which can't be had: system notices and the back office's pushes.
package backend;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * System notices to one user (notice/page, notice/deleteNotice; id -1 clears them all) and pushes
 * (articles) to everyone, which users like or unlike (notice/pushPage, notice/pushZan). The app
 * has no screen that writes either: send and publish stand for the server's own events and the
 * back office.
 */
public class NoticeArea {

    /** A notice: type 0/1 plain, 2-5 a withdrawal (name is then the bank, money the amount). */
    public static class Notice {
        public int id;
        public int accountId;
        public int type;
        public String title;
        public String name;
        public double money;
        public String remark;
        public String createTime;
    }

    /** A push; account is who published it, HTML content. */
    public static class Push {
        public int id;
        public String title;
        public String content;
        public String account;
        public String createTime;
        public final Set<Integer> zans = new HashSet<>();
    }

    private final List<Notice> notices = new ArrayList<>();
    private final List<Push> pushes = new ArrayList<>();
    private int nextNotice = 1;

    NoticeArea(BackendServer server) {
        server.route("notice/page", this::page);
        server.route("notice/deleteNotice", this::delete);
        server.route("notice/pushPage", this::pushPage);
        server.route("notice/pushZan", this::zan);
    }

    public Notice send(int accountId, int type, String title, String name, double money, String remark) {
        Notice notice = new Notice();
        notice.id = nextNotice++;
        notice.accountId = accountId;
        notice.type = type;
        notice.title = title;
        notice.name = name;
        notice.money = money;
        notice.remark = remark;
        notice.createTime = AccountArea.now();
        notices.add(notice);
        return notice;
    }

    public Push publish(String title, String content, String account) {
        Push push = new Push();
        push.id = pushes.size() + 1;
        push.title = title;
        push.content = content;
        push.account = account;
        push.createTime = AccountArea.now();
        pushes.add(push);
        return push;
    }

    /** The notices of that account, newest first. */
    public List<Notice> noticesOf(int accountId) {
        List<Notice> found = new ArrayList<>();
        for (Notice notice : notices) {
            if (notice.accountId == accountId) {
                found.add(0, notice);
            }
        }
        return found;
    }

    public List<Push> pushes() {
        return pushes;
    }

    private Object page(Call call) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Notice notice : noticesOf(call.user().id)) {
            rows.add(BackendServer.map("id", notice.id, "type", notice.type, "title", notice.title, "name", notice.name,
                    "money", notice.money, "remark", notice.remark, "createTime", notice.createTime));
        }
        return call.pageWithTotal(rows);
    }

    /** Deletes one of my notices, or all of them for noticeId -1. */
    private Object delete(Call call) {
        AccountArea.Account me = call.user();
        int id = call.integer("noticeId", 0);
        if (id == -1) {
            notices.removeAll(noticesOf(me.id));
            return BackendServer.ok("已清空", null);
        }
        for (Notice notice : noticesOf(me.id)) {
            if (notice.id == id) {
                notices.remove(notice);
                return BackendServer.ok("删除成功", null);
            }
        }
        throw new BackendServer.Refusal("通知不存在");
    }

    /** The pushes, newest first, with my like. */
    private Object pushPage(Call call) {
        AccountArea.Account me = call.user();
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Push push : pushes) {
            rows.add(0, BackendServer.map("id", push.id, "title", push.title, "content", push.content,
                    "account", push.account, "createTime", push.createTime, "zanNum", push.zans.size(),
                    "isZan", push.zans.contains(me.id) ? 1 : 0));
        }
        return call.pageWithTotal(rows);
    }

    /** Likes the push, or takes my like back. */
    private Object zan(Call call) {
        AccountArea.Account me = call.user();
        String id = call.str("pushId");
        for (Push push : pushes) {
            if (String.valueOf(push.id).equals(id)) {
                if (push.zans.remove(me.id)) {
                    return BackendServer.ok("已取消点赞", null);
                }
                push.zans.add(me.id);
                return BackendServer.ok("点赞成功", null);
            }
        }
        throw new BackendServer.Refusal("推送不存在");
    }
}
