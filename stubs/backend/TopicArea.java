// Stand-in for the app's own server, which can't be had: dynamics with their likes and comments, topics, notices and wall covers.
package backend;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Dynamics (posts) as the app publishes them, the feeds that read them (hot, followed, nearby, a
 * topic's square, one user's), likes, comments and replies, the like/comment notices of a post's
 * owner and each user's wall cover. The topics are back-office configuration, seeded here.
 */
public class TopicArea {

    public static class Topic {
        public long id;
        public int accountId;
        public String content;
        public String createTime;
        public final List<String> images = new ArrayList<>();
        /** Video cover and video, null for a post without video. */
        public String image;
        public String video;
        /** 0 when the post has no topic. */
        public int themeId;
        public String site;
        /** null when the post has no place. */
        public Double longitude;
        public Double latitude;
        /** Who liked it, in order, with when. */
        public final Map<Integer, String> zans = new LinkedHashMap<>();
        public final List<Comment> comments = new ArrayList<>();
    }

    public static class Comment {
        public long id;
        public int userId;
        /** The user replied to, null for a comment on the post itself. */
        public Integer byUserId;
        public String content;
        public String createTime;
        /** Replies under a comment on the post, in order. */
        public final List<Comment> replies = new ArrayList<>();
    }

    public static class Notice {
        public int toUserId;
        public int userId;
        /** 0 like, 1 comment. */
        public int type;
        public String message;
        public long topicId;
        public long commentId;
        public int isRead;
        public String createTime;
    }

    private final BackendServer server;
    private final List<Topic> topics = new ArrayList<>();
    private final List<Notice> notices = new ArrayList<>();
    private final Map<Integer, String> themes = new LinkedHashMap<>();
    private final Map<Integer, String> wallImages = new HashMap<>();
    private long nextTopicId = 1;
    private long nextCommentId = 1;

    TopicArea(BackendServer server) {
        this.server = server;
        themes.put(1, "旅行");
        themes.put(2, "美食");
        themes.put(3, "运动");
        themes.put(4, "读书");
        server.route("topic/publish", this::publish);
        server.route("topic/hotList", this::hotList);
        server.route("topic/page", this::followPage);
        server.route("topic/nearbyTopic", this::nearby);
        server.route("topic/themeList", this::themeList);
        server.route("topic/themePlaza", this::themePlaza);
        server.route("topic/pageOnes", this::pageOnes);
        server.route("topic/getTopicNum", this::topicNum);
        server.route("topic/detail", this::detail);
        server.route("topic/zan", this::zan);
        server.route("topic/zans", this::zans);
        server.route("topic/talk", this::talk);
        server.route("topic/talkByComment", this::talkByComment);
        server.route("topic/delTalks", this::delTalks);
        server.route("topic/delete", this::delete);
        server.route("topic/msgs", this::msgs);
        server.route("topic/delmsgs", this::delMsgs);
        server.route("topic/readNum", this::readNum);
        server.route("topic/setWallImg", this::setWallImg);
        server.route("topic/getWallImg", this::getWallImg);
    }

    public List<Topic> topics() {
        return topics;
    }

    public List<Notice> notices() {
        return notices;
    }

    public String wallImage(int userId) {
        return wallImages.get(userId);
    }

    private Topic topic(long id) {
        for (Topic topic : topics) {
            if (topic.id == id) {
                return topic;
            }
        }
        throw new BackendServer.Refusal("动态不存在");
    }

    /**
     * Where the app loads a kept file from (it loads post pictures as given).
     */
    private String url(String keptPath) {
        return keptPath == null ? null : "http://" + server.address() + "/qm" + keptPath;
    }

    private Object publish(Call call) {
        AccountArea.Account me = call.user();
        Topic topic = new Topic();
        topic.content = call.str("content");
        for (int i = 1; i <= 9; i++) {
            String image = call.file("img" + i);
            if (image != null) {
                topic.images.add(url(image));
            }
        }
        topic.video = url(call.file("video"));
        topic.image = url(call.file("srceenShot"));
        if ((topic.content == null || topic.content.isEmpty()) && topic.images.isEmpty() && topic.video == null) {
            throw new BackendServer.Refusal("请输入所要发布的内容");
        }
        topic.themeId = call.integer("themeId", 0);
        if (topic.themeId != 0 && !themes.containsKey(topic.themeId)) {
            throw new BackendServer.Refusal("话题不存在");
        }
        if (call.str("longitude") != null && call.str("latitude") != null) {
            topic.longitude = call.decimal("longitude", 0);
            topic.latitude = call.decimal("latitude", 0);
        }
        topic.site = call.str("site");
        topic.id = nextTopicId++;
        topic.accountId = me.id;
        topic.createTime = AccountArea.now();
        topics.add(topic);
        me.isOneDynamic = 1;
        return BackendServer.ok("发布成功", null);
    }

    /**
     * The posts, liked most first, then commented most, then newest.
     */
    private Object hotList(Call call) {
        AccountArea.Account me = call.user();
        List<Topic> found = newestFirst(topics);
        found.sort(Comparator.comparingInt((Topic t) -> -t.zans.size()).thenComparingInt(t -> -commentCount(t)));
        return BackendServer.map("list", cards(call.page(found), me, call));
    }

    /**
     * The posts of the users I follow, newest first.
     */
    private Object followPage(Call call) {
        AccountArea.Account me = call.user();
        FollowArea follow = server.area(FollowArea.class);
        List<Topic> found = new ArrayList<>();
        for (Topic topic : newestFirst(topics)) {
            if (follow.follows(me.id, topic.accountId)) {
                found.add(topic);
            }
        }
        return BackendServer.map("list", cards(call.page(found), me, call));
    }

    /**
     * The posts that have a place, nearest to the caller first.
     */
    private Object nearby(Call call) {
        AccountArea.Account me = call.user();
        double longitude = call.decimal("longitude", 0);
        double latitude = call.decimal("latitude", 0);
        List<Topic> found = new ArrayList<>();
        for (Topic topic : newestFirst(topics)) {
            if (topic.longitude != null) {
                found.add(topic);
            }
        }
        found.sort(Comparator.comparingDouble(t -> km(longitude, latitude, t)));
        return BackendServer.map("list", cards(call.page(found), me, call));
    }

    private Object themeList(Call call) {
        call.user();
        String keyword = call.str("keyword");
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map.Entry<Integer, String> theme : themes.entrySet()) {
            if (keyword == null || theme.getValue().contains(keyword)) {
                found.add(BackendServer.map("id", theme.getKey(), "name", theme.getValue(), "url", null));
            }
        }
        return found;
    }

    /**
     * All posts of one topic, newest first (the app asks for no pages here).
     */
    private Object themePlaza(Call call) {
        AccountArea.Account me = call.user();
        int themeId = call.integer("themeId", 0);
        List<Topic> found = new ArrayList<>();
        for (Topic topic : newestFirst(topics)) {
            if (topic.themeId == themeId) {
                found.add(topic);
            }
        }
        return BackendServer.map("list", cards(found, me, call));
    }

    /**
     * One user's posts, newest first, with that user's wall cover.
     */
    private Object pageOnes(Call call) {
        AccountArea.Account me = call.user();
        int byAccountId = call.integer("byAccountId", 0);
        List<Topic> found = new ArrayList<>();
        for (Topic topic : newestFirst(topics)) {
            if (topic.accountId == byAccountId) {
                found.add(topic);
            }
        }
        return BackendServer.map("wallImg", wallImages.get(byAccountId),
                "page", BackendServer.map("list", cards(call.page(found), me, call)));
    }

    private Object topicNum(Call call) {
        int userId = call.integer("userId", 0);
        int count = 0;
        for (Topic topic : topics) {
            if (topic.accountId == userId) {
                count++;
            }
        }
        return count;
    }

    /**
     * The post with all its likes and comments; its owner reading it has read its notices.
     */
    private Object detail(Call call) {
        AccountArea.Account me = call.user();
        Topic topic = topic(call.integer("topicId", 0));
        if (topic.accountId == me.id) {
            for (Notice notice : notices) {
                if (notice.topicId == topic.id) {
                    notice.isRead = 1;
                }
            }
        }
        return card(topic, me, call);
    }

    /**
     * Likes the post, or takes the like back: the liker's card, or null once unliked.
     */
    private Object zan(Call call) {
        AccountArea.Account me = call.user();
        Topic topic = topic(call.integer("topicId", 0));
        if (topic.zans.remove(me.id) != null) {
            notices.removeIf(n -> n.type == 0 && n.topicId == topic.id && n.userId == me.id);
            return BackendServer.ok("已取消点赞", null);
        }
        topic.zans.put(me.id, AccountArea.now());
        notice(topic, me, 0, null, 0);
        return BackendServer.ok("点赞成功", BackendServer.map("avatar", me.avatar, "nick", me.nick, "accountId", me.id));
    }

    private Object zans(Call call) {
        call.user();
        return zanCards(topic(call.integer("topicId", 0)));
    }

    private Object talk(Call call) {
        AccountArea.Account me = call.user();
        Topic topic = topic(call.integer("topicId", 0));
        Comment comment = comment(me, call.need("content", "请输入评论内容"), null);
        topic.comments.add(comment);
        notice(topic, me, 1, comment.content, comment.id);
        return BackendServer.ok("评论成功", sent(topic, comment, 0));
    }

    /**
     * A reply goes under the comment on the post it answers, naming whom it answers.
     */
    private Object talkByComment(Call call) {
        AccountArea.Account me = call.user();
        long commentId = call.integer("commentId", 0);
        for (Topic topic : topics) {
            for (Comment parent : topic.comments) {
                Comment answered = parent.id == commentId ? parent : null;
                for (Comment reply : parent.replies) {
                    if (reply.id == commentId) {
                        answered = reply;
                    }
                }
                if (answered != null) {
                    Comment reply = comment(me, call.need("content", "请输入回复内容"), answered.userId);
                    parent.replies.add(reply);
                    notice(topic, me, 1, reply.content, reply.id);
                    return BackendServer.ok("回复成功", sent(topic, reply, parent.id));
                }
            }
        }
        throw new BackendServer.Refusal("评论不存在");
    }

    /**
     * Deletes my comment (with its replies) or my reply.
     */
    private Object delTalks(Call call) {
        AccountArea.Account me = call.user();
        long commentId = call.integer("commentId", 0);
        for (Topic topic : topics) {
            for (Iterator<Comment> parents = topic.comments.iterator(); parents.hasNext(); ) {
                Comment parent = parents.next();
                if (parent.id == commentId) {
                    mine(parent, me);
                    parents.remove();
                    forget(parent);
                    for (Comment reply : parent.replies) {
                        forget(reply);
                    }
                    return BackendServer.ok("删除成功", null);
                }
                for (Iterator<Comment> replies = parent.replies.iterator(); replies.hasNext(); ) {
                    Comment reply = replies.next();
                    if (reply.id == commentId) {
                        mine(reply, me);
                        replies.remove();
                        forget(reply);
                        return BackendServer.ok("删除成功", null);
                    }
                }
            }
        }
        throw new BackendServer.Refusal("评论不存在");
    }

    private static void mine(Comment comment, AccountArea.Account me) {
        if (comment.userId != me.id) {
            throw new BackendServer.Refusal("只能删除自己的评论");
        }
    }

    private void forget(Comment comment) {
        notices.removeIf(n -> n.type == 1 && n.commentId == comment.id);
    }

    private Object delete(Call call) {
        AccountArea.Account me = call.user();
        Topic topic = topic(call.integer("topicId", 0));
        if (topic.accountId != me.id) {
            throw new BackendServer.Refusal("只能删除自己的动态");
        }
        topics.remove(topic);
        notices.removeIf(n -> n.topicId == topic.id);
        return BackendServer.ok("删除成功", null);
    }

    /**
     * The likes and comments others left on my posts, newest first.
     */
    private Object msgs(Call call) {
        AccountArea.Account me = call.user();
        AccountArea accounts = server.area(AccountArea.class);
        List<Map<String, Object>> found = new ArrayList<>();
        for (int i = notices.size() - 1; i >= 0; i--) {
            Notice notice = notices.get(i);
            if (notice.toUserId != me.id) {
                continue;
            }
            AccountArea.Account user = accounts.byId(notice.userId);
            Topic topic = topic(notice.topicId);
            String image = !topic.images.isEmpty() ? topic.images.get(0) : topic.image;
            found.add(BackendServer.map("userId", notice.userId, "nick", user.nick, "avatar", user.avatar,
                    "type", notice.type, "message", notice.message, "content", topic.content, "image", image,
                    "topicId", notice.topicId, "isRead", notice.isRead, "createTime", notice.createTime));
        }
        return BackendServer.map("list", call.page(found));
    }

    private Object delMsgs(Call call) {
        AccountArea.Account me = call.user();
        notices.removeIf(n -> n.toUserId == me.id);
        return BackendServer.ok("已清空", null);
    }

    /**
     * How many of my notices are unread.
     */
    private Object readNum(Call call) {
        AccountArea.Account me = call.user();
        int num = 0;
        for (Notice notice : notices) {
            if (notice.toUserId == me.id && notice.isRead == 0) {
                num++;
            }
        }
        return BackendServer.map("num", num);
    }

    private Object setWallImg(Call call) {
        AccountArea.Account me = call.user();
        String image = call.file("image");
        if (image == null) {
            throw new BackendServer.Refusal("请选择图片");
        }
        wallImages.put(me.id, url(image));
        return BackendServer.ok("设置成功", wallImages.get(me.id));
    }

    private Object getWallImg(Call call) {
        return wallImages.get(call.user().id);
    }

    private Comment comment(AccountArea.Account me, String content, Integer byUserId) {
        Comment comment = new Comment();
        comment.id = nextCommentId++;
        comment.userId = me.id;
        comment.byUserId = byUserId;
        comment.content = content;
        comment.createTime = AccountArea.now();
        return comment;
    }

    /**
     * Tells the post's owner of someone else's like or comment.
     */
    private void notice(Topic topic, AccountArea.Account from, int type, String message, long commentId) {
        if (topic.accountId == from.id) {
            return;
        }
        Notice notice = new Notice();
        notice.toUserId = topic.accountId;
        notice.userId = from.id;
        notice.type = type;
        notice.message = message;
        notice.topicId = topic.id;
        notice.commentId = commentId;
        notice.createTime = AccountArea.now();
        notices.add(notice);
    }

    private static List<Topic> newestFirst(List<Topic> topics) {
        List<Topic> sorted = new ArrayList<>(topics);
        sorted.sort(Comparator.comparingLong((Topic t) -> -t.id));
        return sorted;
    }

    private static int commentCount(Topic topic) {
        int count = topic.comments.size();
        for (Comment comment : topic.comments) {
            count += comment.replies.size();
        }
        return count;
    }

    /**
     * Kilometres from the given point to the post's place (0 when either is missing).
     */
    private static double km(double longitude, double latitude, Topic topic) {
        if (topic.longitude == null) {
            return 0;
        }
        return 6371 * BackendServer.arc(longitude, latitude, topic.longitude, topic.latitude);
    }

    private List<Map<String, Object>> cards(List<Topic> topics, AccountArea.Account me, Call call) {
        List<Map<String, Object>> cards = new ArrayList<>();
        for (Topic topic : topics) {
            cards.add(card(topic, me, call));
        }
        return cards;
    }

    /**
     * The post as TopicBean reads it, for the viewer me at the call's position.
     */
    private Map<String, Object> card(Topic topic, AccountArea.Account me, Call call) {
        List<Map<String, Object>> comments = new ArrayList<>();
        for (Comment comment : topic.comments) {
            List<Map<String, Object>> replies = new ArrayList<>();
            for (Comment reply : comment.replies) {
                replies.add(comment(reply));
            }
            Map<String, Object> card = comment(comment);
            card.put("secondList", replies);
            comments.add(card);
        }
        List<String> themeNames = new ArrayList<>();
        if (themes.containsKey(topic.themeId)) {
            themeNames.add(themes.get(topic.themeId));
        }
        double distance = Math.round(km(call.decimal("longitude", 0), call.decimal("latitude", 0), topic) * 100) / 100.0;
        return BackendServer.map("id", topic.id, "accountId", topic.accountId, "userInfo",
                server.area(AccountArea.class).byId(topic.accountId).userBean(),
                "content", topic.content, "createTime", topic.createTime, "images", topic.images,
                "image", topic.image, "video", topic.video, "themeId", topic.themeId, "themes", themeNames,
                "site", topic.site, "distance", distance, "longitude", topic.longitude, "latitude", topic.latitude,
                "zanCount", topic.zans.size(), "commentCount", commentCount(topic),
                "isZan", topic.zans.containsKey(me.id), "zans", zanCards(topic), "comment", comments);
    }

    private List<Map<String, Object>> zanCards(Topic topic) {
        AccountArea accounts = server.area(AccountArea.class);
        List<Map<String, Object>> zans = new ArrayList<>();
        for (Map.Entry<Integer, String> zan : topic.zans.entrySet()) {
            zans.add(BackendServer.map("userInfo", accounts.byId(zan.getKey()).userBean(), "time", zan.getValue()));
        }
        return zans;
    }

    /**
     * A comment as CommentBean reads it.
     */
    private Map<String, Object> comment(Comment comment) {
        AccountArea accounts = server.area(AccountArea.class);
        AccountArea.Account user = accounts.byId(comment.userId);
        return BackendServer.map("id", comment.id, "userId", comment.userId, "userName", user.nick,
                "avatar", user.avatar, "isMember", user.isMember, "grade", user.grade,
                "byUserName", comment.byUserId == null ? null : accounts.byId(comment.byUserId).nick,
                "content", comment.content, "createTime", comment.createTime, "secondList", new ArrayList<>());
    }

    /**
     * The comment just made, as SendCommentBean reads it (type 0 on the post, 1 a reply).
     */
    private Map<String, Object> sent(Topic topic, Comment comment, long parentId) {
        AccountArea accounts = server.area(AccountArea.class);
        return BackendServer.map("id", comment.id, "topicId", topic.id, "userId", comment.userId,
                "content", comment.content, "createTime", comment.createTime, "type", parentId == 0 ? 0 : 1,
                "parentId", parentId, "byUserId", comment.byUserId == null ? 0 : comment.byUserId,
                "byUserName", comment.byUserId == null ? null : accounts.byId(comment.byUserId).nick);
    }
}
