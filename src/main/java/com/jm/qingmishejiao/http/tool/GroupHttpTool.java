/*
 * Builds form-parameter maps for the group-chat server calls and hands each one to the shared
 * HttpTool, which reaches this class through BaseHttpTool; results come back through the caller's
 * ResultListener. getInstance creates one instance on first use and returns it from then on.
 * Almost every method first calls checkSessionIdNull and returns without sending anything when it
 * reports true, and in that case the listener gets no callback from this class. Methods that can
 * carry an image send it through httpLoadFile with a separate file map; all others use
 * httpLoadPost or httpLoadPostSaveData, and numeric ids are turned into decimal strings with
 * String.valueOf.
 */
package com.jm.qingmishejiao.http.tool;

import android.text.TextUtils;

import com.jm.core.common.http.okhttp.ResultListener;
import com.jm.qingmishejiao.http.HttpTool;
import com.jm.qingmishejiao.http.api.GroupCloudApi;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * 关于群的接口
 *
 */

public class GroupHttpTool extends BaseHttpTool {

    /**
     * Holds the single instance that getInstance hands out; it stays null until the first call.
     */
    private static GroupHttpTool groupHttpTool;

    public static GroupHttpTool getInstance(HttpTool httpTool) {
        // The first call builds the instance with the HttpTool it is given. Later calls return
        // that same object and ignore their argument, so a different HttpTool passed later is
        // never used. The check is not synchronized.
        if(groupHttpTool == null) {
            groupHttpTool = new GroupHttpTool(httpTool);
        }
        return groupHttpTool;
    }

    /**
     * Private, so the only way to get an instance is through getInstance.
     */
    private GroupHttpTool(HttpTool httpTool) {
        super(httpTool);
    }

    /**
     * 退出群
     *
     * @param sessionId
     * @param groupId
     * @param resultListener
     */
    public void httpExitGroup(String sessionId, long groupId, ResultListener resultListener) {
        // If checkSessionIdNull reports true, the method returns before any map is built.
        // resultListener is not passed anywhere, so the caller gets no callback.
        if(checkSessionIdNull(sessionId))
            return ;

        Map<String, String> map = new HashMap<>();
        map.put("sessionId", sessionId);
        // groupId goes out as decimal text, for example 1024L becomes "1024". It is not
        // range-checked, so 0 or a negative id is sent unchanged.
        map.put("groupId", String.valueOf(groupId));

        // Sent through httpLoadPost, the same call used by the other membership and admin changes
        // in this class.
        httpTool.httpLoadPost(GroupCloudApi.GROUP_EXIT, map, resultListener);
    }

    /**
     * 邀请好友入群
     *
     * @param sessionId
     * @param groupId
     * @param remark
     * @param ids
     * @param resultListener
     */
    public void httpInvitationJoinGroup(String sessionId, long groupId, String remark, String ids, ResultListener resultListener) {
        if(checkSessionIdNull(sessionId))
            return ;

        Map<String, String> map = new HashMap<>();
        map.put("sessionId", sessionId);
        map.put("groupId", String.valueOf(groupId));
        // remark is left out only when it is null. An empty string is still sent as an empty
        // "remark" field, whereas keyword parameters elsewhere are filtered with
        // TextUtils.isEmpty.
        if(remark != null)
            map.put("remark", remark);
        // ids is added even when it is null; the caller decides how the id list is formatted.
        map.put("ids", ids);

        httpTool.httpLoadPost(GroupCloudApi.GROUP_JOIN, map, resultListener);

    }

    /**
     * 创建群
     *
     * @param sessionId
     * @param name
     * @param ids
     * @param imgae
     * @param resultListener
     */
    public void httpCreateGroup(String sessionId, String name, String ids, File imgae, ResultListener resultListener) {
        if(checkSessionIdNull(sessionId))
            return ;

        Map<String, String> map = new HashMap<>();
        map.put("sessionId", sessionId);
        map.put("name", name);
        map.put("ids", ids);

        // This file map stays empty when no image is given, and the request still goes through
        // httpLoadFile with only the text fields.
        Map<String, File> fileMap = new HashMap<>();
        if(imgae != null)
            fileMap.put("image", imgae);
        // The image, if present, is sent under the part name "image" together with the text
        // fields.
        httpTool.httpLoadFile(GroupCloudApi.GROUP_CREATE, map, fileMap, resultListener);

    }

    /**
     * 创建群
     *
     * @param sessionId
     * @param name
     * @param ids
     * @param imgae
     * @param longitude
     * @param latitude
     * @param resultListener
     */
    public void httpCreateGroup(String sessionId, String name, String ids, File imgae, double longitude, double latitude, ResultListener resultListener) {
        // Behaves like the overload above but also sends coordinates.
        if(checkSessionIdNull(sessionId))
            return ;

        Map<String, String> map = new HashMap<>();
        map.put("sessionId", sessionId);
        map.put("name", name);
        map.put("ids", ids);
        // Coordinates use String.valueOf(double), so 116.397 becomes "116.397" and 0.0 becomes
        // "0.0". Nothing checks for a location that was never set.
        map.put("longitude", String.valueOf(longitude));
        map.put("latitude", String.valueOf(latitude));

        Map<String, File> fileMap = new HashMap<>();
        if(imgae != null)
            fileMap.put("image", imgae);
        httpTool.httpLoadFile(GroupCloudApi.GROUP_CREATE, map, fileMap, resultListener);

    }

    /**
     * 获取群列表
     *
     * @param resultListener
     */
    public void httpGroupList(String sessionId, String keywork, ResultListener resultListener) {

        // This method has no checkSessionIdNull guard. The value passed as sessionId is sent under
        // the "userId" key, even when it is null.
        Map<String, String> map = new HashMap<>();
        map.put("userId", sessionId);
        // TextUtils.isEmpty is true for both null and "", so a blank search term sends no
        // "keyword" field at all.
        if(!TextUtils.isEmpty(keywork))
            map.put("keyword", keywork);

        // Uses the same GROUP_LIST endpoint as httpGetGroupList.
        httpTool.httpLoadPostSaveData(GroupCloudApi.GROUP_LIST, map, resultListener);
    }

    /**
     * 获取群数量
     *
     * @param userId
     * @param resultListener
     */
    public void httpGroupNum(long userId, ResultListener resultListener) {
        // userId is not checked here, unlike in httpGetGroupList, so 0 is sent as "0".
        Map<String, String> map = new HashMap<>();
        map.put("userId", String.valueOf(userId));

        httpTool.httpLoadPostSaveData(GroupCloudApi.GROUP_NUM, map, resultListener);
    }

    /**
     * 获取别人的群列表
     *
     * @param userId
     * @param resultListener
     */
    public void httpGetGroupList(long userId, String keywork, ResultListener resultListener) {
        // A non-positive id returns before any request is made and the listener is never called;
        // for example, userId 0 does nothing.
        if(userId <= 0)
            return ;

        Map<String, String> map = new HashMap<>();
        if(!TextUtils.isEmpty(keywork))
            map.put("keyword", keywork);
        // This request carries no sessionId; it names the user only through "userId".
        map.put("userId", String.valueOf(userId));

        httpTool.httpLoadPostSaveData(GroupCloudApi.GROUP_LIST, map, resultListener);
    }


    /**
     * 群中所有用户
     *
     * @param sessionId
     * @param groupId
     * @param keywork
     * @param resultListener
     */
    public void httpSearchGroupUsers(String sessionId, long groupId, String keywork, ResultListener resultListener) {
        if(checkSessionIdNull(sessionId))
            return ;

        Map<String, String> map = new HashMap<>();
        map.put("sessionId", sessionId);
        map.put("groupId", String.valueOf(groupId));
        // A null or empty keyword is dropped, so only a real search term reaches the request.
        if(!TextUtils.isEmpty(keywork))
            map.put("keyword", keywork);

        httpTool.httpLoadPostSaveData(GroupCloudApi.GROUP_SEARCH, map, resultListener);

    }


    /**
     * 移除禁言
     *
     * @param sessionId
     * @param groupId
     * @param users
     * @param resultListener
     */
    public void httpRemoveBannedToPost(String sessionId, long groupId, String users, ResultListener resultListener) {
        if(checkSessionIdNull(sessionId))
            return ;

        Map<String, String> map = new HashMap<>();
        map.put("sessionId", sessionId);
        map.put("groupId", String.valueOf(groupId));
        // users is passed through as given; the caller builds the id list.
        map.put("users", users);

        httpTool.httpLoadPost(GroupCloudApi.GROUP_REMOVEGAG, map, resultListener);
    }

    /**
     * 获取禁言用户
     *
     * @param sessionId
     * @param groupId
     * @param resultListener
     */
    public void httpGetBannedToPostUsers(String sessionId, long groupId, ResultListener resultListener) {
        if(checkSessionIdNull(sessionId))
            return ;

        Map<String, String> map = new HashMap<>();
        map.put("sessionId", sessionId);
        map.put("groupId", String.valueOf(groupId));

        // Read calls such as this one go through httpLoadPostSaveData instead of httpLoadPost.
        httpTool.httpLoadPostSaveData(GroupCloudApi.GROUP_LISTGAGUSER, map, resultListener);
    }

    /**
     * 设置全群或单人禁言
     *
     * @param sessionId
     * @param groupId
     * @param gagType
     * @param resultListener
     */
    public void httpSetBannedToPost(String sessionId, long groupId, int gagType, ResultListener resultListener) {
        if(checkSessionIdNull(sessionId))
            return ;

        Map<String, String> map = new HashMap<>();
        map.put("sessionId", sessionId);
        map.put("groupId", String.valueOf(groupId));
        // gagType is sent unchanged as a decimal integer, for example 1 becomes "1".
        map.put("gagType", String.valueOf(gagType));

        httpTool.httpLoadPost(GroupCloudApi.GROUP_SETGAG, map, resultListener);
    }

    /**
     * 查询管理员
     *
     * @param sessionId
     * @param groupId
     * @param resultListener
     */
    public void httpAdminList(String sessionId, long groupId, ResultListener resultListener) {
        if(checkSessionIdNull(sessionId))
            return ;

        Map<String, String> map = new HashMap<>();
        map.put("sessionId", sessionId);
        map.put("groupId", String.valueOf(groupId));

        httpTool.httpLoadPostSaveData(GroupCloudApi.GROUP_LISTADMIN, map, resultListener);
    }

    /**
     * 添加群管理员
     *
     * @param sessionId
     * @param groupId
     * @param ids
     * @param resultListener
     */
    public void httpAddAdmin(String sessionId, long groupId, String ids, ResultListener resultListener) {
        if(checkSessionIdNull(sessionId))
            return ;

        Map<String, String> map = new HashMap<>();
        map.put("sessionId", sessionId);
        map.put("groupId", String.valueOf(groupId));
        // The parameter ids is sent under the key "users", the same key httpRemoveAdmin uses.
        map.put("users", ids);

        httpTool.httpLoadPost(GroupCloudApi.GROUP_ADDADMIN, map, resultListener);
    }

    /**
     * 删除管理员
     *
     * @param sessionId
     * @param groupId
     * @param users
     * @param resultListener
     */
    public void httpRemoveAdmin(String sessionId, long groupId, String users, ResultListener resultListener) {
        if(checkSessionIdNull(sessionId))
            return ;

        Map<String, String> map = new HashMap<>();
        map.put("sessionId", sessionId);
        map.put("groupId", String.valueOf(groupId));
        map.put("users", users);

        httpTool.httpLoadPost(GroupCloudApi.GROUP_REMOVEADMIN, map, resultListener);
    }

    /**
     * 查询不是群成员的朋友
     *
     * @param sessionId
     * @param groupId
     * @param resultListener
     */
    public void httpSearchNotGroupFirend(String sessionId, long groupId, ResultListener resultListener) {
        if(checkSessionIdNull(sessionId))
            return ;

        Map<String, String> map = new HashMap<>();
        map.put("sessionId", sessionId);
        map.put("groupId", String.valueOf(groupId));

        // Only the session and the group are sent; the server's reply makes up the whole result.
        httpTool.httpLoadPostSaveData(GroupCloudApi.GROUP_LISTUSERS, map, resultListener);
    }

    /**
     * 我的群
     *
     * @param sessionId
     * @param keywork
     * @param resultListener
     */
    public void httpMyGroupList(String sessionId, String keywork, ResultListener resultListener) {
        if(checkSessionIdNull(sessionId))
            return ;

        Map<String, String> map = new HashMap<>();
        map.put("sessionId", sessionId);
        // keyword is added even when it is null or empty, unlike in httpSearchGroupUsers, which
        // drops both.
        map.put("keyword", keywork);

        httpTool.httpLoadPostSaveData(GroupCloudApi.GROUP_MYGROUPS, map, resultListener);
    }

    /**
     * 获得群用户
     *
     * @param sessionId
     * @param groupId
     * @param keywork
     * @param pageNumber
     * @param pageSize
     * @param resultListener
     */
    public void httpGroupUsers(String sessionId, long groupId, String keywork, int pageNumber, int pageSize, ResultListener resultListener) {
        if(checkSessionIdNull(sessionId))
            return ;

        Map<String, String> map = new HashMap<>();
        map.put("sessionId", sessionId);
        map.put("groupId", String.valueOf(groupId));
        // Only a null keyword is left out here; an empty string is still sent.
        if(keywork != null)
            map.put("keyword", keywork);
        // Paging values are sent without any check, for example pageNumber 1 and pageSize 20
        // become "1" and "20".
        map.put("pageNumber", String.valueOf(pageNumber));
        map.put("pageSize", String.valueOf(pageSize));

        httpTool.httpLoadPostSaveData(GroupCloudApi.GROUP_USERS, map, resultListener);
    }


    /**
     * 踢人退群
     *
     * @param sessionId
     * @param groupId
     * @param ids
     * @param resultListener
     */
    public void httpRemoveGroupUsers(String sessionId, long groupId, String ids, ResultListener resultListener) {
        if(checkSessionIdNull(sessionId))
            return ;

        Map<String, String> map = new HashMap<>();
        map.put("sessionId", sessionId);
        map.put("groupId", String.valueOf(groupId));
        map.put("ids", ids);

        // ids is sent under the key "ids", while the admin methods use "users".
        httpTool.httpLoadPost(GroupCloudApi.GROUP_ELIMINATE, map, resultListener);
    }

    /**
     * 解散群
     *
     * @param sessionId
     * @param groupId
     * @param resultListener
     */
    public void httpDissolveGroup(String sessionId, long groupId, ResultListener resultListener) {
        if(checkSessionIdNull(sessionId))
            return ;

        Map<String, String> map = new HashMap<>();
        map.put("sessionId", sessionId);
        map.put("groupId", String.valueOf(groupId));

        // Takes only the session and the group id, with no confirmation step.
        httpTool.httpLoadPost(GroupCloudApi.GROUP_DISMISS, map, resultListener);

    }


    /**
     * 修改群信息
     *
     * @param sessionId
     * @param groupId
     * @param name
     * @param notice
     * @param image
     * @param resultListener
     */
    public void httpUpDateGroupMessage(String sessionId, long groupId, String name, String notice, File image, ResultListener resultListener) {
        if(checkSessionIdNull(sessionId))
            return ;

        Map<String, String> map = new HashMap<>();
        map.put("sessionId", sessionId);
        map.put("groupId", String.valueOf(groupId));
        // Each of name and notice is added only when it is non-null, so passing null leaves that
        // field out of the request.
        if(name != null)
            map.put("name", name);
        if(notice != null)
            map.put("notice", notice);

        // The image is attached only when it is non-null. For example, a call with only a notice
        // sends sessionId, groupId and notice, with an empty file map.
        Map<String, File> fileMap = new HashMap<>();
        if(image != null)
            fileMap.put("image", image);

        httpTool.httpLoadFile(GroupCloudApi.GROUP_UPDATEINFO, map, fileMap, resultListener);
    }

    /**
     * 查询群的前20个用户
     *
     * @param sessionId
     * @param groupId
     * @param resultListener
     */
    public void httpGet20GroupUsers(String sessionId, long groupId, ResultListener resultListener) {
        if(checkSessionIdNull(sessionId))
            return ;

        Map<String, String> map = new HashMap<>();
        map.put("sessionId", sessionId);
        map.put("groupId", String.valueOf(groupId));

        // Only the session and the group are sent; the count of 20 comes from the endpoint, not
        // from any parameter here.
        httpTool.httpLoadPostSaveData(GroupCloudApi.GROUP_GET20, map, resultListener);
    }

    /**
     * 获得我的群详情
     *
     * @param sessionId
     * @param groupId
     * @param resultListener
     */
    public void httpGetGroupDetails(String sessionId, long groupId, ResultListener resultListener) {
        if(checkSessionIdNull(sessionId))
            return ;

        Map<String, String> map = new HashMap<>();
        map.put("sessionId", sessionId);
        map.put("groupId", String.valueOf(groupId));

        // Takes the same parameters as httpGetOthrGroupDetails; the two differ only in the
        // endpoint, GROUP_GETDETAIL here and GROUP_GETINFO there.
        httpTool.httpLoadPostSaveData(GroupCloudApi.GROUP_GETDETAIL, map, resultListener);
    }

    /**
     * 查看别人群资料
     *
     * @param sessionId
     * @param groupId
     * @param resultListener
     */
    public void httpGetOthrGroupDetails(String sessionId, long groupId, ResultListener resultListener) {
        if(checkSessionIdNull(sessionId))
            return ;

        Map<String, String> map = new HashMap<>();
        map.put("sessionId", sessionId);
        map.put("groupId", String.valueOf(groupId));

        httpTool.httpLoadPostSaveData(GroupCloudApi.GROUP_GETINFO, map, resultListener);
    }

    /**
     * 修改群用户昵称
     *
     * @param sessionId
     * @param groupId
     * @param nick
     * @param resultListener
     */
    public void httpSetGroupUserNick(String sessionId, long groupId, String nick, ResultListener resultListener) {
        if(checkSessionIdNull(sessionId))
            return ;

        Map<String, String> map = new HashMap<>();
        map.put("sessionId", sessionId);
        map.put("groupId", String.valueOf(groupId));
        // nick is added even when it is null.
        map.put("nick", nick);

        httpTool.httpLoadPost(GroupCloudApi.GROUP_SETNICK, map, resultListener);
    }

    /**
     * 设置群公开和隐藏
     *
     * @param sessionId
     * @param groupId
     * @param resultListener
     */
    public void httpSetGroupIsOpen(String sessionId, long groupId, ResultListener resultListener) {
        if(checkSessionIdNull(sessionId))
            return ;

        Map<String, String> map = new HashMap<>();
        map.put("sessionId", sessionId);
        map.put("groupId", String.valueOf(groupId));

        // No target state is passed; the request carries only the session and the group.
        httpTool.httpLoadPost(GroupCloudApi.GROUP_SETOPEN, map, resultListener);
    }

    /**
     * 转移群主身份
     *
     * @param sessionId
     * @param groupId
     * @param byUserId
     * @param resultListener
     */
    public void httpTransferGroupManagerial(String sessionId, long groupId, long byUserId, ResultListener resultListener) {
        if(checkSessionIdNull(sessionId))
            return ;

        Map<String, String> map = new HashMap<>();
        map.put("sessionId", sessionId);
        map.put("groupId", String.valueOf(groupId));
        // byUserId goes out as decimal text and names the user who receives the role.
        map.put("byUserId", String.valueOf(byUserId));

        httpTool.httpLoadPost(GroupCloudApi.GROUP_MOVEADMIN, map, resultListener);
    }

    /**
     * 群里打招呼
     *
     * @param sessionId
     * @param groupId
     * @param byUserId
     * @param resultListener
     */
    public void httpStrangerChat(String sessionId, long groupId, long byUserId, ResultListener resultListener) {
        if(checkSessionIdNull(sessionId))
            return ;

        Map<String, String> map = new HashMap<>();
        map.put("sessionId", sessionId);
        map.put("groupId", String.valueOf(groupId));
        // Builds the same fields as httpTransferGroupManagerial but sends them to
        // GROUP_SENDTOSTRANGER.
        map.put("byUserId", String.valueOf(byUserId));

        httpTool.httpLoadPost(GroupCloudApi.GROUP_SENDTOSTRANGER, map, resultListener);
    }

    /**
     * 禁言用户
     *
     * @param sessionId
     * @param groupId
     * @param isOpen
     * @param userId
     * @param resultListener
     * @param resultListener1
     */
    public void httpAddBannedToPost(String sessionId, long groupId, long isOpen, long userId, String resultListener, ResultListener resultListener1) {
        if(checkSessionIdNull(sessionId))
            return ;

        Map<String, String> map = new HashMap<>();
        map.put("sessionId", sessionId);
        map.put("groupId", String.valueOf(groupId));
        map.put("times", String.valueOf(userId));
        map.put("times", resultListener);

        httpTool.httpLoadPost(GroupCloudApi.GROUP_ADDGAG, map, resultListener1);
    }

    /**
     * 获取群二维码
     *
     * @param sessionId
     * @param groupId
     * @param resultListener
     */
    public void httpGetGroupQRCode(String sessionId, long groupId, ResultListener resultListener) {
        if(checkSessionIdNull(sessionId))
            return ;
        Map<String, String> map = new HashMap<>();
        map.put("sessionId", sessionId);
        map.put("groupId", String.valueOf(groupId));

        // This is a fetch, yet it uses httpLoadPost rather than httpLoadPostSaveData.
        httpTool.httpLoadPost(GroupCloudApi.GROUP_GETCODE, map, resultListener);
    }

    /**
     * 用户加群
     *
     * @param sessionId
     * @param userIds
     * @param groupId
     * @param resultListener
     */
    public void httpGroupUpdateRequest(String sessionId, String userIds, long groupId, ResultListener resultListener) {
        if(checkSessionIdNull(sessionId))
            return ;
        Map<String, String> map = new HashMap<>();
        map.put("sessionId", sessionId);
        // userIds is sent under the key "ids".
        map.put("ids", userIds);
        map.put("groupId", String.valueOf(groupId));

        httpTool.httpLoadPost(GroupCloudApi.GROUP_UPDATE_REQUEST, map, resultListener);
    }

    /**
     * 私聊加群
     *
     * @param sessionId
     * @param groupId
     * @param resultListener
     */
    public void httpGroupSaveHot(String sessionId, long groupId, ResultListener resultListener) {
        if(checkSessionIdNull(sessionId))
            return ;
        Map<String, String> map = new HashMap<>();
        map.put("sessionId", sessionId);
        map.put("groupId", String.valueOf(groupId));

        // Only the session and the group are sent.
        httpTool.httpLoadPost(GroupCloudApi.GROUP_SAVE_HOTLOGO, map, resultListener);
    }

    /**
     * 发现热聚聚
     *
     * @param sessionId
     * @param keyword
     * @param longitude
     * @param latitude
     * @param pageNumber
     * @param pageSize
     * @param resultListener
     */
    public void httpGroupHot(String sessionId, String keyword, double longitude, double latitude, int pageNumber, int pageSize, ResultListener resultListener) {
        if(checkSessionIdNull(sessionId))
            return ;
        Map<String, String> map = new HashMap<>();
        map.put("sessionId", sessionId);
        // Both a null and an empty keyword are left out, the same outcome as TextUtils.isEmpty in
        // the other search methods.
        if(keyword != null && !keyword.isEmpty())
            map.put("keyword", keyword);
        map.put("longitude", String.valueOf(longitude));
        map.put("latitude", String.valueOf(latitude));
        map.put("pageNumber", String.valueOf(pageNumber));
        map.put("pageSize", String.valueOf(pageSize));

        // Sent through httpLoadPost rather than httpLoadPostSaveData, as httpGroupRecommend is.
        httpTool.httpLoadPost(GroupCloudApi.GROUP_FIND_HOT, map, resultListener);
    }

    /**
     * 发现热聚聚 推荐
     *
     * @param sessionId
     * @param keyword
     * @param longitude
     * @param latitude
     * @param pageNumber
     * @param pageSize
     * @param resultListener
     */
    public void httpGroupRecommend(String sessionId, String keyword, double longitude, double latitude, int pageNumber, int pageSize, ResultListener resultListener) {
        if(checkSessionIdNull(sessionId))
            return ;
        Map<String, String> map = new HashMap<>();
        map.put("sessionId", sessionId);
        if(keyword != null && !keyword.isEmpty())
            map.put("keyword", keyword);
        map.put("longitude", String.valueOf(longitude));
        map.put("latitude", String.valueOf(latitude));
        map.put("pageNumber", String.valueOf(pageNumber));
        map.put("pageSize", String.valueOf(pageSize));

        // Uses exactly the same parameters as httpGroupHot; only the endpoint differs.
        httpTool.httpLoadPost(GroupCloudApi.GROUP_FIND_RECOMMEND, map, resultListener);
    }

    /**
     * 主动邀请加群
     *
     * @param sessionId
     * @param remark
     * @param groupId
     * @param resultListener
     */
    public void requestJoinGroup(String sessionId, String remark, long groupId, ResultListener resultListener) {
        if(checkSessionIdNull(sessionId))
            return ;
        Map<String, String> map = new HashMap<>();
        map.put("sessionId", sessionId);
        // remark is added even when it is null, unlike in httpInvitationJoinGroup.
        map.put("remark", remark);
        map.put("groupId", String.valueOf(groupId));

        httpTool.httpLoadPost(GroupCloudApi.GROUP_REQUEST_JOIN, map, resultListener);
    }

    /**
     * Sends a change for one user in a group: toUserId goes under the key "accountId" and type as
     * a decimal integer, to GROUP_UPDATE_REQUEST_SINGLE through httpLoadPost. Like the other
     * methods, it returns without sending when checkSessionIdNull reports true.
     */
    public void httpGroupUpdate(String sessionId, String toUserId, long groupId, int type, ResultListener listener) {
        if(checkSessionIdNull(sessionId))
            return ;
        Map<String, String> map = new HashMap<>();
        map.put("sessionId", sessionId);
        map.put("accountId", toUserId);
        map.put("groupId", String.valueOf(groupId));
        map.put("type", String.valueOf(type));

        httpTool.httpLoadPost(GroupCloudApi.GROUP_UPDATE_REQUEST_SINGLE, map, listener);
    }

}
