// Stand-in for RongCloud IM (io.rong.*), which no registry serves: in-memory service and UI kit.
package io.rong.imkit.userInfoCache;

import io.rong.imkit.RongIM;
import io.rong.imlib.IMServer;
import io.rong.imlib.model.Group;
import io.rong.imlib.model.UserInfo;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * The user and group info cache. A miss asks the provider set through RongIM once; a provider
 * that answers null (it is fetching) fills the cache later with RongIM.refreshUserInfoCache /
 * refreshGroupInfoCache, which redraws the open screens.
 */
public class RongUserInfoManager {
    private static final RongUserInfoManager INSTANCE = new RongUserInfoManager();

    private final Map<String, UserInfo> users = new HashMap<>();
    private final Map<String, Group> groups = new HashMap<>();
    private final Set<String> askedUsers = new HashSet<>();
    private final Set<String> askedGroups = new HashSet<>();
    private RongIM.UserInfoProvider userInfoProvider;
    private RongIM.GroupInfoProvider groupInfoProvider;

    private RongUserInfoManager() {
    }

    public static RongUserInfoManager getInstance() {
        return INSTANCE;
    }

    /** A new provider starts with an empty user cache. */
    public synchronized void setUserInfoProvider(RongIM.UserInfoProvider provider) {
        userInfoProvider = provider;
        users.clear();
        askedUsers.clear();
    }

    /** A new provider starts with an empty group cache. */
    public synchronized void setGroupInfoProvider(RongIM.GroupInfoProvider provider) {
        groupInfoProvider = provider;
        groups.clear();
        askedGroups.clear();
    }

    /** Null when the user is not cached and the provider has no answer (yet). */
    public UserInfo getUserInfo(String userId) {
        RongIM.UserInfoProvider provider;
        synchronized (this) {
            UserInfo cached = users.get(userId);
            if (cached != null || userId == null || userInfoProvider == null || !askedUsers.add(userId)) {
                return cached;
            }
            provider = userInfoProvider;
        }
        UserInfo info = provider.getUserInfo(userId);
        if (info != null) {
            synchronized (this) {
                users.put(userId, info);
            }
        }
        return info;
    }

    public Group getGroupInfo(String groupId) {
        RongIM.GroupInfoProvider provider;
        synchronized (this) {
            Group cached = groups.get(groupId);
            if (cached != null || groupId == null || groupInfoProvider == null || !askedGroups.add(groupId)) {
                return cached;
            }
            provider = groupInfoProvider;
        }
        Group group = provider.getGroupInfo(groupId);
        if (group != null) {
            synchronized (this) {
                groups.put(groupId, group);
            }
        }
        return group;
    }

    public void setUserInfo(UserInfo info) {
        if (info == null || info.getUserId() == null) {
            return;
        }
        synchronized (this) {
            users.put(info.getUserId(), info);
        }
        IMServer.notifyObservers();
    }

    public void setGroupInfo(Group group) {
        if (group == null || group.getId() == null) {
            return;
        }
        synchronized (this) {
            groups.put(group.getId(), group);
        }
        IMServer.notifyObservers();
    }
}
