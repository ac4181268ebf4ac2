/*
 * Wraps the group requests of the shared group HTTP tool in methods that report back through a
 * RequestCallBack. Each method looks up the tool through HttpCenter with the Context held by
 * XPBaseUtil and hands it a new LoadingErrorResultListener. That listener's normal() passes either
 * the raw JSON response or a value taken from its "data" field to the caller's callback. A few
 * methods first pass the response to the inherited showDesc, and two convert "data" into beans
 * with GsonUtil. Only the two httpCreateGroup overloads pass errors on to the callback; the rest
 * leave error and failure handling to the listener's own behavior.
 */
package com.jm.qingmishejiao.ui.message.util;

import android.content.Context;

import com.jm.api.util.RequestCallBack;
import com.jm.core.common.tools.tools.GsonUtil;
import com.jm.qingmishejiao.bean.GroupDetailsBean;
import com.jm.qingmishejiao.bean.GroupListBean;
import com.jm.qingmishejiao.http.HttpCenter;
import com.jm.qingmishejiao.listener.LoadingErrorResultListener;
import com.jm.qingmishejiao.utils.xp.XPBaseUtil;

import java.io.File;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 群相关的网络操作在这里实现
 */
public class XPGroupModuleUtil extends XPBaseUtil {

    /**
     * The Context is stored by XPBaseUtil and read back through getContext() in every method
     * below. It is used both to look up HttpCenter and to build each request's listener.
     */
    public XPGroupModuleUtil(Context context) {
        super(context);
    }

    /**
     * 创建的群
     * @param sessionId
     * @param groupName
     * @param slogan
     * @param headerImg
     * @param requestCallBack
     */
    public void httpCreateGroup(String sessionId,String groupName,String slogan,File headerImg,RequestCallBack requestCallBack){
        // Uses the session id supplied by the caller, and the whole JSON response, not just its
        // data field, goes to success.
        HttpCenter.getInstance(getContext()).getGroupHttpTool().httpCreateGroup(sessionId, groupName, slogan, headerImg, new LoadingErrorResultListener(getContext()) {
            @Override
            public void normal(int i, JSONObject jsonObject, Object[] objects) {
                requestCallBack.success(jsonObject);
            }

            // Overriding error lets the caller hear about a rejected create as well as a
            // successful one.
            @Override
            public void error(int i, JSONObject result, Object[] objects) {
                // The listener's default error handling runs first, and only then is the error
                // JSON handed to the callback.
                super.error(i, result, objects);
                requestCallBack.error(result);
            }
        });
    }
    /**
     * Unlike the overload above, this one takes the session id from the inherited getSessionId()
     * rather than from a parameter, and it also sends the longitude and latitude.
     */
    public void httpCreateGroup(String groupName,String slogan,File headerImg,double lon,double lat,RequestCallBack requestCallBack){
        // The listener here overrides three paths (normal, error and fail), so every outcome of
        // this request reaches the callback.
        HttpCenter.getInstance(getContext()).getGroupHttpTool().httpCreateGroup(getSessionId(), groupName, slogan, headerImg,lon,lat,new LoadingErrorResultListener(getContext()) {
            @Override
            public void normal(int i, JSONObject jsonObject, Object[] objects) {
                requestCallBack.success(jsonObject);
            }

            @Override
            public void error(int i, JSONObject result, Object[] objects) {
                super.error(i, result, objects);
                requestCallBack.error(result);
            }

            // Of all the requests in this class, only this one reports a transport failure to the
            // callback.
            @Override
            public void fail(int i, okhttp3.Call call, Exception e, Object[] objects) {
                super.fail(i, call, e, objects);
                // After the listener's default fail handling, the callback's error receives the
                // Exception itself rather than a JSON object, so callers must not assume error
                // always carries JSON.
                requestCallBack.error(e);
            }
        });
    }

    /**
     * 群列表
     * @param sessionId
     * @param myUid
     * @param requestCallBack
     */
    public void httpGroupList(String sessionId, String myUid, final  RequestCallBack requestCallBack){
        // Unlike most methods here, this one does not forward the raw response; it converts the
        // groups into a typed list before calling back.
        HttpCenter.getInstance(getContext()).getGroupHttpTool().httpGroupList(sessionId,myUid, new LoadingErrorResultListener(getContext()) {
            @Override
            public void normal(int i, JSONObject jsonObject, Object[] objects) {
                // optJSONArray returns null instead of throwing when "data" is missing or not an
                // array.
                JSONArray jsonArray=jsonObject.optJSONArray("data");
                // GsonUtil turns each element of the array into a GroupListBean.
                List<GroupListBean> list=GsonUtil.gsonToList(jsonArray,GroupListBean.class);
                // When the conversion yields null, success is never called and the callback
                // receives no signal at all for this response.
                if (list!=null)
                    requestCallBack.success(list);
            }
        });
    }

    /**
     * 群成员列表（传''是所有群成员）
     * @param sessionId
     * @param nickName
     * @param callBack
     */
    public void httpSearchGroupUsers(String sessionId,long roomId,String nickName, final RequestCallBack callBack){
        // The callback receives the "data" array itself rather than the whole response.
        HttpCenter.getInstance(getContext()).getGroupHttpTool().httpSearchGroupUsers(sessionId, roomId,nickName, new LoadingErrorResultListener(getContext()) {
            @Override
            public void normal(int i, JSONObject jsonObject, Object[] objects) {
                // This null check makes the callback optional here, while most other methods call
                // it without checking.
                if (callBack!=null){
                    JSONArray jsonArray=jsonObject.optJSONArray("data");
                    // If "data" is absent or not an array, nothing is delivered. The array is read
                    // a second time for the success call, which yields the same value as the first
                    // read.
                    if (jsonArray!=null)
                        callBack.success(jsonObject.optJSONArray("data"));
                }

            }
        });
    }

    /**
     * 确认加入群
     * @param sessionId
     * @param desc
     * @param groupId
     * @param isChoose
     * @param requestCallBack
     */
    public void httpGroupUpdate(String sessionId,String desc,long groupId,int isChoose,final  RequestCallBack requestCallBack){
        // desc, groupId and isChoose are passed through to the group HTTP tool unchanged; this
        // class gives the isChoose values no meaning of its own.
        HttpCenter.getInstance(getContext()).getGroupHttpTool().httpGroupUpdate(sessionId, desc, groupId, isChoose, new LoadingErrorResultListener(getContext()) {
            @Override
            public void normal(int i, JSONObject jsonObject, Object[] objects) {
                // The inherited showDesc sees the response before the callback does, so whatever
                // it does happens ahead of the caller's success handling.
                showDesc(jsonObject);

                requestCallBack.success(jsonObject);
            }
        });
    }
    /**
     * 群禁言（设置/取消)
     * @param sessionId
     * @param roomId
     * @param isBanned
     * @param requestCallBack
     */
    public void httpSetBannedToPost(String sessionId,long roomId,int isBanned,final  RequestCallBack requestCallBack){
        // isBanned is an int forwarded as is, and the raw response goes to success.
        HttpCenter.getInstance(getContext()).getGroupHttpTool().httpSetBannedToPost(sessionId, roomId, isBanned, new LoadingErrorResultListener(getContext()) {
            @Override
            public void normal(int i, JSONObject jsonObject, Object[] objects) {
                requestCallBack.success(jsonObject);
            }
        });
    }
    /**
     * 申请入群
     * @param sessionId
     * @param roomId
     * @param desc
     * @param requestCallBack
     */
    public void httpGetGroupRequst(String sessionId,String desc,long roomId,final RequestCallBack requestCallBack){
        // Delegates to httpGroupUpdateRequest. Note that desc comes before roomId in this method's
        // parameter list, matching the order of that call.
        HttpCenter.getInstance(getContext()).getGroupHttpTool().httpGroupUpdateRequest(sessionId, desc, roomId, new LoadingErrorResultListener(getContext()) {
            @Override
            public void normal(int i, JSONObject jsonObject, Object[] objects) {
                // As in httpGroupUpdate, showDesc runs before success is called.
                showDesc(jsonObject);
                requestCallBack.success(jsonObject);
            }
        });
    }
    /**
     * 禁言时长
     * @param sessionId
     * @param myUserUUid
     * @param time
     * @param rulesId
     * @param requestCallBack
     */
    public void httpAddBannedToPost(String sessionId,long myUserUUid,long time,long rulesId,String groupId,final RequestCallBack requestCallBack){
        // groupId is taken as a String here, whereas most other methods identify the room by a
        // long. time and rulesId are forwarded without checks.
        HttpCenter.getInstance(getContext()).getGroupHttpTool().httpAddBannedToPost(sessionId, myUserUUid, time, rulesId, groupId, new LoadingErrorResultListener(getContext()) {
            @Override
            public void normal(int i, JSONObject jsonObject, Object[] objects) {
                requestCallBack.success(jsonObject);
            }
        });
    }
    public void httpGetGroupQRCode(String sessionId,long roomId,final RequestCallBack requestCallBack){
        // Delivers only the "data" value as a String rather than the whole response.
        HttpCenter.getInstance(getContext()).getGroupHttpTool().httpGetGroupQRCode(sessionId, roomId, new LoadingErrorResultListener(getContext()) {
            @Override
            public void normal(int i, JSONObject jsonObject, Object[] objects) {
                // Guards against a null response object.
                if (jsonObject!=null){
                    // If "data" is missing, org.json's optString yields an empty string, and that
                    // empty string is still passed to success.
                    String url=jsonObject.optString("data");
                    requestCallBack.success(url);
                }
            }
        });
    }
    /**
     * 别人的群资料
     */
    public void httpGetOthrGroupDetails(String sessionId,long roomGroupUUid,final RequestCallBack callBack){
        // Forwards the whole response unparsed. httpGetGroupDetails, by contrast, builds a
        // GroupDetailsBean from "data".
        HttpCenter.getInstance(getContext()).getGroupHttpTool().httpGetOthrGroupDetails(sessionId, roomGroupUUid, new LoadingErrorResultListener(getContext()) {
            @Override
            public void normal(int i, JSONObject jsonObject, Object[] objects) {
                    callBack.success(jsonObject);
            }
        });
    }
    /**
     * 设置当前群内昵称
     * @param sessionId
     * @param name
     * @param callBack
     */
    public void httpSetGroupUserNick(String sessionId,long roomId,String name,final RequestCallBack callBack){
        // The new nickname is scoped to the room given by roomId, and the raw result goes to
        // success.
        HttpCenter.getInstance(getContext()).getGroupHttpTool().httpSetGroupUserNick(sessionId, roomId, name, new LoadingErrorResultListener(getContext()) {
            @Override
            public void normal(int code, JSONObject result, Object[] objects) {
                callBack.success(result);
            }
        });
    }
    /**
     * 群成员加群陌生人聊天
     * @param sessionId
     * @param userId
     * @param toUid
     * @param callBack
     */
    public void httpStrangerChat(String sessionId,long userId,long toUid,final RequestCallBack callBack){
        // Both user ids are forwarded as longs, and the raw result is passed straight to the
        // callback.
        HttpCenter.getInstance(getContext()).getGroupHttpTool().httpStrangerChat(sessionId, userId, toUid, new LoadingErrorResultListener(getContext()) {
            @Override
            public void normal(int code, JSONObject result, Object[] objects) {
                callBack.success(result);
            }
        });
    }
    /**
     * 转让群权限
     * @param sessionId
     * @param groupId
     * @param toUid
     * @param callBack
     */
    public void httpTransferGroupManagerial(String sessionId,long groupId,long toUid,final RequestCallBack callBack){
        // Hands the group to toUid and returns the unparsed response.
        HttpCenter.getInstance(getContext()).getGroupHttpTool().httpTransferGroupManagerial(sessionId,groupId,  toUid, new LoadingErrorResultListener(getContext()) {
            @Override
            public void normal(int code, JSONObject result, Object[] objects) {
                callBack.success(result);
            }
        });
    }
    /**
     * 是否设置禁言（开启）
     */
    public void httpSetGroupIsOpen(String sessionId,long roomId,final RequestCallBack callBack){
        // Only the room id is sent, and the response goes to success without being inspected.
        HttpCenter.getInstance(getContext()).getGroupHttpTool().httpSetGroupIsOpen(sessionId, roomId, new LoadingErrorResultListener(getContext()) {
            @Override
            public void normal(int i, JSONObject jsonObject, Object[] objects) {
                callBack.success(jsonObject);
            }
        });
    }
    /**
     * 群设置
     */
    public void httpGetGroupDetails(String sessionId,long roomGroupUUid, final  RequestCallBack callBack){
        // Unlike httpGetOthrGroupDetails, this method delivers a typed bean built from the "data"
        // object.
        HttpCenter.getInstance(getContext()).getGroupHttpTool().httpGetGroupDetails(sessionId, roomGroupUUid, new LoadingErrorResultListener(getContext()) {
            @Override
            public void normal(int i, JSONObject jsonObject, Object[] objects) {
                // optJSONObject returns null when "data" is missing or is not an object, and that
                // value goes to GsonUtil as it is.
                GroupDetailsBean  bean= GsonUtil.gsonToBean(jsonObject.optJSONObject("data"),GroupDetailsBean.class);
                // The bean is delivered only when the conversion produces one; otherwise the
                // callback stays silent.
                if (bean!=null){
                    callBack.success(bean);
                }

            }
        });
    }

    /**
     * Forwards the whole response for the given room without reading any of its fields.
     */
    public void httpGet20GroupUsers(String sessionId,long roomId,final RequestCallBack callBack){
        HttpCenter.getInstance(getContext()).getGroupHttpTool().httpGet20GroupUsers(sessionId, roomId, new LoadingErrorResultListener(getContext()) {
            @Override
            public void normal(int i, JSONObject jsonObject, Object[] objects) {
                callBack.success(jsonObject);
            }
        });
    }
    /**
     * 解散群
     * @param sessionI
     * @param userId
     * @param callBack
     */
    public void httpDissolveGroup(String sessionI,long userId,final RequestCallBack callBack){
        // userId is forwarded as given, and the raw response goes to success with nothing parsed.
        HttpCenter.getInstance(getContext()).getGroupHttpTool().httpDissolveGroup(sessionI, userId, new LoadingErrorResultListener(getContext()) {
            @Override
            public void normal(int i, JSONObject jsonObject, Object[] objects) {
                callBack.success(jsonObject);
            }

        });
    }
    /**
     * 群内删除群成员
     * @param sessionI
     * @param userId
     * @param removeUserId
     * @param callBack
     */
    public void httpRemoveGroupUsers(String sessionI,long userId,String removeUserId,final RequestCallBack callBack){
        // The member to remove is passed as a String alongside the long userId, both unchanged.
        HttpCenter.getInstance(getContext()).getGroupHttpTool().httpRemoveGroupUsers(sessionI, userId, removeUserId, new LoadingErrorResultListener(getContext()) {
            @Override
            public void normal(int i, JSONObject jsonObject, Object[] objects) {
                callBack.success(jsonObject);
            }

        });
    }
    /**
     * 我的群
     * @param sessionId
     * @param uid
     * @param requestCallBack
     */
    public void httpMyGroupList(String sessionId,String uid,final RequestCallBack requestCallBack){
        // Here the user id is a String, unlike the long ids used by the member and admin methods.
        HttpCenter.getInstance(getContext()).getGroupHttpTool().httpMyGroupList(sessionId,uid, new LoadingErrorResultListener(getContext()) {
            @Override
            public void normal(int i, JSONObject jsonObject, Object[] objects) {
                requestCallBack.success(jsonObject);
            }
        });
    }

    /**
     * 群成员分页列表
     * @param sessionId
     * @param userId
     * @param removeUserId
     * @param pageNum
     * @param pageSize
     * @param callBack
     */
    public void httpGroupUsers(String sessionId,long userId,String removeUserId,int pageNum,int pageSize, final RequestCallBack callBack){
        // pageNum and pageSize are forwarded unchecked, so zero or negative values reach the tool
        // as they are.
        HttpCenter.getInstance(getContext()).getGroupHttpTool().httpGroupUsers(sessionId, userId,  removeUserId,pageNum, pageSize,new LoadingErrorResultListener(getContext()) {
            @Override
            public void normal(int i, JSONObject jsonObject, Object[] objects) {
                // Only a non-null response is passed to success; a null one is silently dropped.
                if (jsonObject!=null)
                    callBack.success(jsonObject);
            }
        });
    }


    /**
     * 管理员列表
     * @param sessionId
     * @param uid
     * @param requestCallBack
     */
    public void httpAdminList(String sessionId, long uid, final RequestCallBack requestCallBack){
        // Returns the raw response for the given uid.
        HttpCenter.getInstance(getContext()).getGroupHttpTool().  httpAdminList(sessionId,uid, new LoadingErrorResultListener(getContext()) {
            @Override
            public void normal(int i, JSONObject jsonObject, Object[] objects) {
                requestCallBack.success(jsonObject);
            }
        });
    }

    /**
     * 移除管理员
     * @param sessionId
     * @param userId
     * @param removeUserId
     * @param callBack
     */
    public void httpRemoveAdmin(String sessionId,long userId,String removeUserId,final RequestCallBack callBack){
        // As with httpRemoveGroupUsers, the target is a String id and the raw response goes to
        // success.
        HttpCenter.getInstance(getContext()).getGroupHttpTool().httpRemoveAdmin(sessionId, userId, removeUserId, new LoadingErrorResultListener(getContext()) {
            @Override
            public void normal(int i, JSONObject jsonObject, Object[] objects) {
                callBack.success(jsonObject);
            }

        });
    }
    /**
     * 添加管理员
     * @param sessionId
     * @param userId
     * @param removeUserId
     * @param callBack
     */
    public void httpAddAdmin(String sessionId,long userId,String removeUserId,final RequestCallBack callBack){
        // Uses the same parameters as httpRemoveAdmin, including the removeUserId name, but calls
        // the tool's httpAddAdmin.
        HttpCenter.getInstance(getContext()).getGroupHttpTool().  httpAddAdmin(sessionId, userId, removeUserId, new LoadingErrorResultListener(getContext()) {
            @Override
            public void normal(int i, JSONObject jsonObject, Object[] objects) {
                callBack.success(jsonObject);
            }

        });
    }
    /**
     * 禁言列表
     * @param sessionId
     * @param roomId
     * @param callBack
     */
    public void httpGetBannedToPostUsers(String sessionId,long roomId,final RequestCallBack callBack){
        // Fetches the list for the room and passes the whole response on.
        HttpCenter.getInstance(getContext()).getGroupHttpTool().httpGetBannedToPostUsers(sessionId, roomId, new LoadingErrorResultListener(getContext()) {
            @Override
            public void normal(int i, JSONObject jsonObject, Object[] objects) {
                callBack.success(jsonObject);
            }

        });
    }
    /**
     * Here the member is identified by a String userId within the long roomId, and the raw
     * response goes to success.
     */
    public void httpRemoveBannedToPost(String sessionId,long roomId,String userId,final RequestCallBack callBack){
        HttpCenter.getInstance(getContext()).getGroupHttpTool().httpRemoveBannedToPost(sessionId, roomId, userId, new LoadingErrorResultListener(getContext()) {
            @Override
            public void normal(int i, JSONObject jsonObject, Object[] objects) {
                callBack.success(jsonObject);
            }

        });
    }
    /**
     * 查找不在群内的好友
     * @param sessionId
     * @param roomId
     * @param callBack
     */
    public void httpSearchNotGroupFirend(String sessionId,long roomId,final RequestCallBack callBack){
        // Only the room id is sent, and the response is forwarded without reading "data".
        HttpCenter.getInstance(getContext()).getGroupHttpTool().  httpSearchNotGroupFirend(sessionId, roomId, new LoadingErrorResultListener(getContext()) {
            @Override
            public void normal(int i, JSONObject jsonObject, Object[] objects) {
                callBack.success(jsonObject);
            }
        });
    }
    /**
     * 修改群信息
     * @param sessionId
     * @param roomId
     * @param groupName
     * @param slogan
     * @param headerImg
     * @param requestCallBack
     */
    public void httpUpDateGroupMessage(String sessionId,long roomId,String groupName,String slogan,File headerImg,final RequestCallBack requestCallBack){
        // groupName, slogan and headerImg are all sent together in one request, and the File is
        // forwarded as given.
        HttpCenter.getInstance(getContext()).getGroupHttpTool().httpUpDateGroupMessage(sessionId, roomId, groupName, slogan, headerImg,new LoadingErrorResultListener(getContext()) {
            @Override
            public void normal(int i, JSONObject jsonObject, Object[] objects) {
                requestCallBack.success(jsonObject);
            }
        });
    }

    /**
     * 邀请加群
     * @param sessionId
     * @param roomId
     * @param invitedUserId
     * @param callBack
     */
    public void httpInvitationJoinGroup(String sessionId,long roomId,String invitedUserId,String desc,final RequestCallBack callBack){
        // invitedUserId is a String and desc travels with the invitation.
        HttpCenter.getInstance(getContext()).getGroupHttpTool().httpInvitationJoinGroup(sessionId, roomId, invitedUserId,desc, new LoadingErrorResultListener(getContext()) {
            @Override
            public void normal(int i, JSONObject jsonObject, Object[] objects) {
                // As in the other request methods, showDesc handles the response before success is
                // called.
                showDesc(jsonObject);
                callBack.success(jsonObject);
            }
        });
    }

    /**
     * 退出群
     * @param sessionId
     * @param roomId
     * @param callBack
     */
    public void httpExitGroup(String sessionId,long roomId,final RequestCallBack callBack){
        // Sends the room id and passes the unparsed response to success; errors and failures are
        // left to the listener's defaults.
        HttpCenter.getInstance(getContext()).getGroupHttpTool().httpExitGroup(sessionId, roomId, new LoadingErrorResultListener(getContext()) {
            @Override
            public void normal(int i, JSONObject jsonObject, Object[] objects) {
                callBack.success(jsonObject);
            }
        });
    }

}
