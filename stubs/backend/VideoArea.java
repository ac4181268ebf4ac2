// Stand-in for the app's own server, which can't be had: short videos, their likes and comments.
package backend;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Short videos (video/*): publishing one (video file, cover firstImg, text), the pages of all
 * videos, of my friends' and mine (video/pageMyFans, the feed a friend circle shows) and of mine
 * alone, newest first, as {list:[...]}; a like that a second like takes back, comments with
 * their own likes, and deleting my own video.
 */
public class VideoArea {

    public static class Video {
        public long id;
        public int accountId;
        public String content;
        public String video;
        public String firstImg;
        public String createTime;
        public final Set<Integer> zans = new LinkedHashSet<>();
        public final List<Comment> comments = new ArrayList<>();
    }

    public static class Comment {
        public long id;
        public int userId;
        public String content;
        public String createTime;
        public final Set<Integer> zans = new LinkedHashSet<>();
    }

    private final BackendServer server;
    private final List<Video> videos = new ArrayList<>();
    private long lastVideoId;
    private long lastCommentId;

    VideoArea(BackendServer server) {
        this.server = server;
        server.route("video/pushlish", this::publish);
        server.route("video/pageAll", call -> page(call, null));
        server.route("video/pageMyFans", call -> page(call, Boolean.TRUE));
        server.route("video/pageMy", call -> page(call, Boolean.FALSE));
        server.route("video/zan", this::zan);
        server.route("video/comment", this::comment);
        server.route("video/comments", this::comments);
        server.route("video/zanComment", this::zanComment);
        server.route("video/del", this::delete);
    }

    /**
     * Every video kept, oldest first.
     */
    public List<Video> videos() {
        return videos;
    }

    /**
     * The video of that id, or null.
     */
    public Video video(long id) {
        for (Video video : videos) {
            if (video.id == id) {
                return video;
            }
        }
        return null;
    }

    /**
     * Keeps a video of the account: what video/pushlish does with an upload's kept paths.
     */
    public Video publish(int accountId, String content, String video, String firstImg) {
        Video kept = new Video();
        kept.id = ++lastVideoId;
        kept.accountId = accountId;
        kept.content = content;
        kept.video = video;
        kept.firstImg = firstImg;
        kept.createTime = AccountArea.now();
        videos.add(kept);
        return kept;
    }

    private Object publish(Call call) {
        AccountArea.Account me = call.user();
        if (call.file("video") == null) {
            throw new BackendServer.Refusal("请选择视频");
        }
        return BackendServer.ok("发布成功", publish(me.id, call.str("content"), call.file("video"), call.file("firstImg")).id);
    }

    private Video needVideo(Call call) {
        String id = call.str("videoId");
        Video video = id == null || !id.matches("\\d+") ? null : video(Long.parseLong(id));
        if (video == null) {
            throw new BackendServer.Refusal("视频不存在");
        }
        return video;
    }

    /**
     * A video as the world pages read it (VideoBean), seen by me.
     */
    private Map<String, Object> bean(Video video, AccountArea.Account me) {
        AccountArea.Account poster = server.area(AccountArea.class).byId(video.accountId);
        return BackendServer.map("id", video.id, "accountId", video.accountId, "nick", poster.nick,
                "avatar", poster.avatar, "content", video.content, "video", video.video,
                "firstImg", video.firstImg, "zanCount", video.zans.size(),
                "commentCount", video.comments.size(), "isZan", video.zans.contains(me.id),
                "createTime", video.createTime);
    }

    /**
     * friends null: all videos; TRUE: my friends' (who follow me as I follow them) and mine;
     * FALSE: mine.
     */
    private Object page(Call call, Boolean friends) {
        AccountArea.Account me = call.user();
        FollowArea follows = server.area(FollowArea.class);
        List<Video> found = new ArrayList<>();
        for (int i = videos.size() - 1; i >= 0; i--) {
            Video video = videos.get(i);
            boolean mine = video.accountId == me.id;
            if (friends == null || mine || (friends && follows.friends(me.id, video.accountId))) {
                found.add(video);
            }
        }
        List<Map<String, Object>> list = new ArrayList<>();
        for (Video video : call.page(found)) {
            list.add(bean(video, me));
        }
        return BackendServer.map("list", list, "total", found.size());
    }

    private Object zan(Call call) {
        AccountArea.Account me = call.user();
        Video video = needVideo(call);
        if (video.zans.remove(me.id)) {
            return BackendServer.ok("已取消点赞", BackendServer.map("isZan", false, "zanCount", video.zans.size()));
        }
        video.zans.add(me.id);
        return BackendServer.ok("点赞成功", BackendServer.map("isZan", true, "zanCount", video.zans.size()));
    }

    private Object comment(Call call) {
        AccountArea.Account me = call.user();
        Video video = needVideo(call);
        Comment comment = new Comment();
        comment.content = call.need("content", "请输入评论内容").trim();
        if (comment.content.isEmpty()) {
            throw new BackendServer.Refusal("请输入评论内容");
        }
        comment.id = ++lastCommentId;
        comment.userId = me.id;
        comment.createTime = AccountArea.now();
        video.comments.add(comment);
        return BackendServer.ok("评论成功", comment.id);
    }

    /**
     * A page {list:[...]} of the video's comments, newest first (CommentBean).
     */
    private Object comments(Call call) {
        call.user();
        Video video = needVideo(call);
        List<Comment> newestFirst = new ArrayList<>(video.comments);
        Collections.reverse(newestFirst);
        List<Map<String, Object>> list = new ArrayList<>();
        for (Comment comment : call.page(newestFirst)) {
            AccountArea.Account author = server.area(AccountArea.class).byId(comment.userId);
            list.add(BackendServer.map("id", comment.id, "userId", comment.userId, "userName", author.nick,
                    "avatar", author.avatar, "isMember", author.isMember, "grade", author.grade,
                    "content", comment.content, "createTime", comment.createTime));
        }
        return BackendServer.map("list", list, "total", video.comments.size());
    }

    private Object zanComment(Call call) {
        AccountArea.Account me = call.user();
        String id = call.str("videoCommnetId");
        for (Video video : videos) {
            for (Comment comment : video.comments) {
                if (String.valueOf(comment.id).equals(id)) {
                    if (comment.zans.remove(me.id)) {
                        return BackendServer.ok("已取消点赞", comment.zans.size());
                    }
                    comment.zans.add(me.id);
                    return BackendServer.ok("点赞成功", comment.zans.size());
                }
            }
        }
        throw new BackendServer.Refusal("评论不存在");
    }

    private Object delete(Call call) {
        AccountArea.Account me = call.user();
        Video video = needVideo(call);
        if (video.accountId != me.id) {
            throw new BackendServer.Refusal("只能删除自己的视频");
        }
        videos.remove(video);
        return BackendServer.ok("删除成功", null);
    }
}
