// Stand-in for the app's own server, which can't be had: group chats (members, owner, join requests, QR codes).
package backend;

import com.google.gson.Gson;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import io.rong.imlib.IMServer;
import io.rong.imlib.model.Conversation;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.imageio.ImageIO;

/**
 * Groups created by captains (Account.isTeam == 1): the owner and the members, name, avatar,
 * announcement and place, and the IM service told of every member change. Others join by
 * applying (group/requestJoin, approved by the owner with group/updateRequest), by a member's
 * invitation (group/joinConfirm; the owner adds at once, a member's invitation waits for the
 * owner's group/updateAdminRequest) or by the group's QR code (group/getCode, getInfoByCode,
 * joinByCode). A request or invitation reaches the group's chat as a message from the applicant
 * or inviter (XP:RequestJoinGroupMsg, XP:JoinGroupTipMsg), where the owner opens it.
 */
public class GroupArea {

    /** A group chat; members in joining order, the owner first. */
    public static class Group {
        public long id;
        public String name;
        public String image;
        public String notice;
        public int owner;
        public final Set<Integer> members = new LinkedHashSet<>();
        public String createTime;
        /** Where the group is (-1, -1 when no place was chosen). */
        public double longitude = -1;
        public double latitude = -1;
        /** Path of the group's QR code image, made on first asking; the code the image carries. */
        public String code;
    }

    /**
     * Someone's application (inviter 0, one user) or a member's invitation of users; state 0
     * waits, 1 approved, 2 refused.
     */
    public static class Request {
        public long groupId;
        public int inviter;
        public final List<Integer> users = new ArrayList<>();
        public String reason;
        public int state;
    }

    private static final Gson GSON = new Gson();

    private final BackendServer server;
    private final AccountArea accounts;
    private final List<Group> groups = new ArrayList<>();
    private final List<Request> requests = new ArrayList<>();
    private long nextId = 1;

    GroupArea(BackendServer server) {
        this.server = server;
        accounts = server.area(AccountArea.class);
        server.route("group/create", this::create);
        server.route("group/getDetail", this::detail);
        server.route("group/users", this::users);
        server.route("group/search", this::search);
        server.route("group/list", this::list);
        server.route("group/getGroupNum", this::count);
        server.route("group/findRecommend", this::findRecommend);
        server.route("group/findHot", this::findHot);
        server.route("group/requestJoin", this::requestJoin);
        server.route("group/updateRequest", this::updateRequest);
        server.route("group/joinConfirm", this::invite);
        server.route("group/updateAdminRequest", this::updateAdminRequest);
        server.route("group/eliminate", this::eliminate);
        server.route("group/updateInfo", this::updateInfo);
        server.route("group/dismiss", this::dismiss);
        server.route("group/exit", this::exit);
        server.route("group/getCode", this::code);
        server.route("group/getInfoByCode", this::infoByCode);
        server.route("group/joinByCode", this::joinByCode);
    }

    public List<Group> groups() {
        return groups;
    }

    public List<Request> requests() {
        return requests;
    }

    public Group byName(String name) {
        for (Group group : groups) {
            if (group.name.equals(name)) {
                return group;
            }
        }
        return null;
    }

    private Group group(String id) {
        for (Group group : groups) {
            if (id != null && String.valueOf(group.id).equals(id)) {
                return group;
            }
        }
        throw new BackendServer.Refusal("群不存在");
    }

    private static void needMember(Group group, AccountArea.Account me) {
        if (!group.members.contains(me.id)) {
            throw new BackendServer.Refusal("你不在该群中");
        }
    }

    private static void needOwner(Group group, AccountArea.Account me, String desc) {
        if (group.owner != me.id) {
            throw new BackendServer.Refusal(desc);
        }
    }

    /** The existing accounts among comma-separated ids. */
    private List<Integer> ids(String text) {
        List<Integer> ids = new ArrayList<>();
        for (String id : String.valueOf(text).split(",")) {
            if (id.trim().matches("\\d+") && accounts.byId(Integer.parseInt(id.trim())) != null
                    && !ids.contains(Integer.parseInt(id.trim()))) {
                ids.add(Integer.parseInt(id.trim()));
            }
        }
        return ids;
    }

    private static String[] strings(Collection<Integer> ids) {
        String[] out = new String[ids.size()];
        int i = 0;
        for (int id : ids) {
            out[i++] = String.valueOf(id);
        }
        return out;
    }

    /** Adds those not yet in and tells the IM service. */
    private static void join(Group group, Collection<Integer> ids) {
        List<Integer> added = new ArrayList<>();
        for (int id : ids) {
            if (group.members.add(id)) {
                added.add(id);
            }
        }
        IMServer.joinGroup(String.valueOf(group.id), strings(added));
    }

    private static void leave(Group group, Collection<Integer> ids) {
        group.members.removeAll(ids);
        IMServer.quitGroup(String.valueOf(group.id), strings(ids));
    }

    private Map<String, Object> member(int id) {
        AccountArea.Account member = accounts.byId(id);
        return BackendServer.map("userId", member.id, "nick", member.nick, "avatar", member.avatar);
    }

    /** A group of me, a captain, and the users in ids; answers its id. */
    private Object create(Call call) {
        AccountArea.Account me = call.user();
        if (me.isTeam != 1) {
            throw new BackendServer.Refusal("您还不是团长");
        }
        Group group = new Group();
        group.name = call.need("name", "请填写名称");
        group.id = nextId++;
        group.owner = me.id;
        group.image = call.file("image");
        group.longitude = call.decimal("longitude", -1);
        group.latitude = call.decimal("latitude", -1);
        group.createTime = AccountArea.now();
        groups.add(group);
        List<Integer> members = ids(call.str("ids"));
        members.add(0, me.id);
        join(group, members);
        return BackendServer.ok("创建成功", group.id);
    }

    private Map<String, Object> detail(Group group, AccountArea.Account me) {
        return BackendServer.map("id", group.id, "name", group.name, "image", group.image, "num", group.members.size(),
                "notice", group.notice, "userId", group.owner, "isMaster", group.owner == me.id,
                "createTime", group.createTime);
    }

    private Object detail(Call call) {
        AccountArea.Account me = call.user();
        return detail(group(call.str("groupId")), me);
    }

    /** A page {list:[...]} of the members whose nick holds the keyword; isMaster tells if I own it. */
    private Object users(Call call) {
        AccountArea.Account me = call.user();
        Group group = group(call.str("groupId"));
        List<Map<String, Object>> found = new ArrayList<>();
        for (int id : group.members) {
            if (BackendServer.matches(accounts.byId(id).nick, call.str("keyword"))) {
                found.add(member(id));
            }
        }
        Map<String, Object> page = call.pageWithTotal(found);
        page.put("isMaster", group.owner == me.id);
        return page;
    }

    /** The members whose nick holds the keyword, all of them without one. */
    private Object search(Call call) {
        AccountArea.Account me = call.user();
        Group group = group(call.str("groupId"));
        needMember(group, me);
        List<Map<String, Object>> found = new ArrayList<>();
        for (int id : group.members) {
            if (BackendServer.matches(accounts.byId(id).nick, call.str("keyword"))) {
                found.add(member(id));
            }
        }
        return found;
    }

    private List<Group> groupsOf(String userId) {
        List<Group> found = new ArrayList<>();
        for (Group group : groups) {
            if (userId != null && userId.matches("\\d+") && group.members.contains(Integer.parseInt(userId))) {
                found.add(group);
            }
        }
        return found;
    }

    /** The groups userId is in, those whose name holds the keyword when one is given. */
    private Object list(Call call) {
        List<Map<String, Object>> found = new ArrayList<>();
        for (Group group : groupsOf(call.str("userId"))) {
            if (BackendServer.matches(group.name, call.str("keyword"))) {
                found.add(BackendServer.map("id", group.id, "name", group.name, "image", group.image));
            }
        }
        return found;
    }

    /** How many groups userId is in. */
    private Object count(Call call) {
        return groupsOf(call.str("userId")).size();
    }

    /** A page of the groups whose name holds the keyword, in the given order, isExist when I am in. */
    private Object find(Call call, Comparator<Group> order) {
        AccountArea.Account me = call.user();
        List<Group> sorted = new ArrayList<>();
        for (Group group : groups) {
            if (BackendServer.matches(group.name, call.str("keyword"))) {
                sorted.add(group);
            }
        }
        sorted.sort(order);
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Group group : sorted) {
            rows.add(BackendServer.map("id", group.id, "name", group.name, "image", group.image,
                    "isExist", group.members.contains(me.id)));
        }
        return call.pageWithTotal(rows);
    }

    /** Recommended: the groups nearest to the given place first, those with no place last. */
    private Object findRecommend(Call call) {
        double longitude = call.decimal("longitude", 0);
        double latitude = call.decimal("latitude", 0);
        return find(call, Comparator.comparingDouble(group -> group.longitude == -1 && group.latitude == -1
                ? Double.MAX_VALUE : BackendServer.arc(longitude, latitude, group.longitude, group.latitude)));
    }

    /** Hot: the groups with the most members first, the newer first among equals. */
    private Object findHot(Call call) {
        return find(call, Comparator.comparingInt((Group group) -> -group.members.size())
                .thenComparingLong(group -> -group.id));
    }

    private Request pending(long groupId, int inviter, Collection<Integer> users) {
        for (Request request : requests) {
            if (request.groupId == groupId && request.inviter == inviter && request.state == 0
                    && request.users.size() == users.size() && request.users.containsAll(users)) {
                return request;
            }
        }
        return null;
    }

    /** Applies to join with a reason; the application goes to the group's chat. */
    private Object requestJoin(Call call) {
        AccountArea.Account me = call.user();
        Group group = group(call.str("groupId"));
        String remark = call.need("remark", "请填写申请理由");
        if (group.members.contains(me.id)) {
            throw new BackendServer.Refusal("你已经在该群中");
        }
        Request request = pending(group.id, 0, Collections.singletonList(me.id));
        if (request == null) {
            request = new Request();
            request.groupId = group.id;
            request.users.add(me.id);
            requests.add(request);
        }
        request.reason = remark;
        IMServer.publishMessage(String.valueOf(me.id), Conversation.ConversationType.GROUP, String.valueOf(group.id),
                "XP:RequestJoinGroupMsg", GSON.toJson(BackendServer.map("groupId", group.id, "userId", me.id,
                        "remark", remark, "map", BackendServer.map("userId", me.id, "nick", me.nick,
                                "head", me.avatar == null ? "" : me.avatar))), false);
        return BackendServer.ok("申请已发送，等待群主审核", null);
    }

    /** The owner answers accountId's application: type 0 lets them in, any other refuses. */
    private Object updateRequest(Call call) {
        AccountArea.Account me = call.user();
        Group group = group(call.str("groupId"));
        needOwner(group, me, "只有群主才能审核入群申请");
        String accountId = call.need("accountId", "用户不存在");
        Request request = accountId.matches("\\d+")
                ? pending(group.id, 0, Collections.singletonList(Integer.parseInt(accountId))) : null;
        if (request == null) {
            throw new BackendServer.Refusal("该申请已处理");
        }
        if (call.integer("type", 0) != 0) {
            request.state = 2;
            return BackendServer.ok("已拒绝", null);
        }
        request.state = 1;
        join(group, request.users);
        return BackendServer.ok("已同意入群", null);
    }

    /**
     * Brings the users in ids into the group: the owner adds them at once; another member's
     * invitation waits for the owner and goes to the group's chat.
     */
    private Object invite(Call call) {
        AccountArea.Account me = call.user();
        Group group = group(call.str("groupId"));
        needMember(group, me);
        List<Integer> ids = ids(call.str("ids"));
        ids.removeAll(group.members);
        if (ids.isEmpty()) {
            throw new BackendServer.Refusal("请选择要邀请的好友");
        }
        if (group.owner == me.id) {
            join(group, ids);
            return BackendServer.ok("邀请成功", null);
        }
        Request request = new Request();
        request.groupId = group.id;
        request.inviter = me.id;
        request.users.addAll(ids);
        request.reason = call.str("remark");
        requests.add(request);
        List<Map<String, Object>> users = new ArrayList<>();
        for (int id : ids) {
            AccountArea.Account user = accounts.byId(id);
            users.add(BackendServer.map("userId", user.id, "nick", user.nick, "userHead", user.avatar));
        }
        IMServer.publishMessage(String.valueOf(me.id), Conversation.ConversationType.GROUP, String.valueOf(group.id),
                "XP:JoinGroupTipMsg", GSON.toJson(BackendServer.map("nick", me.nick, "head", me.avatar,
                        "number", ids.size(), "reason", request.reason, "groupId", group.id, "state", 0,
                        "user", users)), false);
        return BackendServer.ok("邀请已发送，等待群主确认", null);
    }

    /** The owner confirms a member's invitation of the users in ids. */
    private Object updateAdminRequest(Call call) {
        AccountArea.Account me = call.user();
        Group group = group(call.str("groupId"));
        needOwner(group, me, "只有群主才能确认入群邀请");
        List<Integer> ids = ids(call.str("ids"));
        for (Request request : requests) {
            if (request.groupId == group.id && request.inviter != 0 && request.state == 0
                    && request.users.size() == ids.size() && request.users.containsAll(ids)) {
                request.state = 1;
                join(group, ids);
                return BackendServer.ok("已确认入群", null);
            }
        }
        throw new BackendServer.Refusal("该邀请已处理");
    }

    /** The owner removes the members in ids (never himself). */
    private Object eliminate(Call call) {
        AccountArea.Account me = call.user();
        Group group = group(call.str("groupId"));
        needOwner(group, me, "只有群主才能移除成员");
        List<Integer> ids = ids(call.str("ids"));
        ids.remove(Integer.valueOf(me.id));
        ids.retainAll(group.members);
        if (ids.isEmpty()) {
            throw new BackendServer.Refusal("请选择要移除的成员");
        }
        leave(group, ids);
        return BackendServer.ok("移除成功", null);
    }

    /** The owner changes what is sent of name, announcement and avatar. */
    private Object updateInfo(Call call) {
        AccountArea.Account me = call.user();
        Group group = group(call.str("groupId"));
        needOwner(group, me, "只有群主才能修改群资料");
        String name = call.str("name");
        if (name != null && name.trim().isEmpty()) {
            throw new BackendServer.Refusal("群名称不能为空");
        }
        String notice = call.str("notice");
        if (notice != null && notice.trim().isEmpty()) {
            throw new BackendServer.Refusal("请输入群公告");
        }
        if (name != null) {
            group.name = name;
        }
        if (notice != null) {
            group.notice = notice;
        }
        if (call.file("image") != null) {
            group.image = call.file("image");
        }
        return BackendServer.ok("修改成功", null);
    }

    private Object dismiss(Call call) {
        AccountArea.Account me = call.user();
        Group group = group(call.str("groupId"));
        needOwner(group, me, "只有群主才能解散群聊");
        groups.remove(group);
        IMServer.dismissGroup(String.valueOf(group.id));
        return BackendServer.ok("群聊已解散", null);
    }

    private Object exit(Call call) {
        AccountArea.Account me = call.user();
        Group group = group(call.str("groupId"));
        needMember(group, me);
        if (group.owner == me.id) {
            throw new BackendServer.Refusal("群主不能退出群聊，请解散群聊");
        }
        leave(group, Collections.singletonList(me.id));
        return BackendServer.ok("已退出群聊", null);
    }

    /**
     * A member asks for the group's code: the path of a QR image the server keeps, which carries
     * the same text the app draws, "qingmiGroupNo=" and the code.
     */
    private Object code(Call call) {
        AccountArea.Account me = call.user();
        Group group = group(call.str("groupId"));
        needMember(group, me);
        if (group.code == null) {
            String path = server.keep("group" + group.id + ".png", new byte[0]);
            server.uploads.put(path.substring("/upload/".length()), qrImage("qingmiGroupNo=" + path));
            group.code = path;
        }
        return group.code;
    }

    private static byte[] qrImage(String text) {
        try {
            BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 300, 300);
            BufferedImage image = new BufferedImage(matrix.getWidth(), matrix.getHeight(), BufferedImage.TYPE_INT_RGB);
            for (int x = 0; x < matrix.getWidth(); x++) {
                for (int y = 0; y < matrix.getHeight(); y++) {
                    image.setRGB(x, y, matrix.get(x, y) ? 0x000000 : 0xFFFFFF);
                }
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(image, "png", out);
            return out.toByteArray();
        } catch (WriterException | IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private Group byCode(String code) {
        for (Group group : groups) {
            if (code != null && code.equals(group.code)) {
                return group;
            }
        }
        throw new BackendServer.Refusal("二维码已失效");
    }

    private Object infoByCode(Call call) {
        AccountArea.Account me = call.user();
        return detail(byCode(call.str("code")), me);
    }

    private Object joinByCode(Call call) {
        AccountArea.Account me = call.user();
        Group group = byCode(call.str("code"));
        if (group.members.contains(me.id)) {
            throw new BackendServer.Refusal("你已经在该群中");
        }
        join(group, Collections.singletonList(me.id));
        return BackendServer.ok("加入成功", null);
    }
}
