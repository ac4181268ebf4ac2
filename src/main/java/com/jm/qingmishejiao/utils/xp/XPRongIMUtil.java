/*
 * Wraps fan, user and group HTTP requests for chat screens. Each method takes a tool from
 * HttpCenter and passes an anonymous listener. That listener parses the reply's "data" field with
 * Gson, or passes the raw JSON on, and hands the result to a RequestCallBack. When parsing gives
 * null, most methods never call the callback at all, so a caller sees no reply. Methods that send
 * getSessionId() may open the other-login dialog first when no session is stored. The request is
 * still sent after that.
 */
package com.jm.qingmishejiao.utils.xp;

import android.content.Context;

import com.jm.api.util.RequestCallBack;
import com.jm.core.common.http.okhttp.SimpleErrorResultListener;
import com.jm.core.common.tools.tools.GsonUtil;
import com.jm.qingmishejiao.bean.GroupDetailsBean;
import com.jm.qingmishejiao.bean.GroupListBean;
import com.jm.qingmishejiao.bean.GroupUsersBean;
import com.jm.qingmishejiao.bean.MainUserInfoBean;
import com.jm.qingmishejiao.bean.SelectFriendListBean;
import com.jm.qingmishejiao.bean.UserData;
import com.jm.qingmishejiao.http.HttpCenter;
import com.jm.qingmishejiao.listener.LoadingCodeResultListener;
import com.jm.qingmishejiao.listener.LoadingErrorResultListener;
import com.jm.qingmishejiao.listener.LoadingResultListener;

import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONObject;

public class XPRongIMUtil extends XPBaseUtil {

    public XPRongIMUtil(Context context) {
        super(context);
    }

    /**
     * Same request as httpUserData, except the second id comes from the stored user's id instead
     * of a parameter.
     */
    public void httpMyData(String userId, RequestCallBack callBack) {
        HttpCenter.getInstance(getContext())
                .getFansHttpTool()
                .httpGetById(userId, UserData.getInstance().getId(), new SimpleErrorResultListener() {
                    @Override
                    public void normal(int code, JSONObject data, Object... objs) {
                        // optJSONObject yields null when "data" is missing or not an object. In
                        // that case, or when Gson gives null, callBack.success is skipped.
                        SelectFriendListBean bean = GsonUtil.gsonToBean(data.optJSONObject("data"), SelectFriendListBean.class);
                        if (bean != null) {
                            callBack.success(bean);
                        }
                    }
                });
    }

    /**
     * Unlike the other methods, this one checks the callback for null and reads "data" as a
     * string. Parsing is skipped when "data" is missing, JSON null or an empty string. For
     * example, {"data":""} produces no callback.
     */
    public void httpGetMainInfo(long userId,RequestCallBack requestCallBack) {
        HttpCenter.getInstance(getContext())
                .getUserHttpTool()
                .httpGetMainUserInfo(getSessionId(),userId,new LoadingErrorResultListener(getContext()) {
                    @Override
                    public void normal(int code, JSONObject data, Object... objs) {
                        if (requestCallBack != null && !data.isNull("data") && !data.optString("data").isEmpty()) {
                            // When "data" is an object, optString returns its JSON text, which is
                            // what gsonToBean parses here.
                            MainUserInfoBean bean = GsonUtil.gsonToBean(data.optString("data"), MainUserInfoBean.class);
                            requestCallBack.success(bean);
                        }
                    }
                });
    }

    /**
     * Fetches one user's friend-list bean for the given pair of ids. success fires only when
     * "data" parses to a non-null bean.
     */
    public void httpUserData(String userId, int otherID, RequestCallBack callBack) {
        HttpCenter.getInstance(getContext())
                .getFansHttpTool()
                .httpGetById(userId, otherID, new SimpleErrorResultListener() {
                    @Override
                    public void normal(int code, JSONObject data, Object... objs) {
                        SelectFriendListBean bean = GsonUtil.gsonToBean(data.optJSONObject("data"), SelectFriendListBean.class);
                        if (bean != null) {
                            callBack.success(bean);
                        }
                    }
                });
    }

    /**
     * Fetches group details for a group and user id. A reply whose "data" is not an object
     * produces no callback.
     */
    public void httpGroupData(String groupId, int userId, RequestCallBack callback) {
        HttpCenter.getInstance(getContext())
                .getGroupHttpTool()
                .httpGetGroupDetails(groupId,userId, new SimpleErrorResultListener() {
                    @Override
                    public void normal(int code, JSONObject data, Object... objs) {
                        GroupDetailsBean bean = GsonUtil.gsonToBean(data.optJSONObject("data"), GroupDetailsBean.class);
                        if (bean != null) {
                            callback.success(bean);
                        }
                    }
                });
    }

    public void httpAddressList(String userId, String groupId, RequestCallBack callBack) {
        HttpCenter.getInstance(getContext())
                .getFansHttpTool()
                .httpFansList(userId, groupId, new SimpleErrorResultListener() {
                    @Override
                    public void normal(int code, JSONObject data, Object... objs) {
                        List<SelectFriendListBean> list = null;
                        // The parse is wrapped so that an exception from gsonToList is printed and
                        // leaves list null. The callback is then skipped instead of the exception
                        // escaping the listener.
                        try {
                            list = GsonUtil.gsonToList(data.optJSONArray("data"), SelectFriendListBean.class);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        if (list != null) {
                            callBack.success(list);
                        }
                    }
                });
    }

    public void httpGroupList(String userId, String groupId, RequestCallBack callBack) {
        HttpCenter.getInstance(getContext())
                .getGroupHttpTool()
                .httpGroupList(userId, groupId, new SimpleErrorResultListener() {
                    @SuppressWarnings("unchecked")
                    @Override
                    public void normal(int code, JSONObject data, Object... objs) {
                        // No try/catch here, unlike httpAddressList, so any exception gsonToList
                        // throws propagates out of normal().
                        List<GroupListBean> list = GsonUtil.gsonToList(data.optJSONArray("data"),GroupListBean.class);
                        if (list != null) {
                            callBack.success(list);
                        }
                    }
                });
    }

    public void httpGroupUsersList(String userId, int pageSize,String keyword,int isMember,int groupId, RequestCallBack callBack) {
        HttpCenter.getInstance(getContext())
                .getGroupHttpTool()
                .httpGroupUsers(userId, pageSize,keyword,isMember,groupId, new SimpleErrorResultListener() {
                    @Override
                    public void normal(int code, JSONObject data, Object... objs) {
                        // Members sit one level deeper than in the other list calls: the array is
                        // read from data.list. An example reply is {"data":{"list":[...]}}.
                        List<GroupUsersBean> list = GsonUtil.gsonToList(data.optJSONObject("data").optJSONArray("list"), GroupUsersBean.class);
                        if (list != null) {
                            callBack.success(list);
                        }
                    }
                });
    }

    /**
     * Passes the raw JSON reply on both branches, success or error, without parsing, so the caller
     * decides from its contents whether the user is a fan.
     */
    public void httpGetIsFans(long otherId,RequestCallBack requestCallBack){
        HttpCenter.getInstance(getContext()).getFansHttpTool()
                .httpGetIsFans(getSessionId(),otherId,new LoadingCodeResultListener(getContext()){
                    @Override
                    public void normal(int code, JSONObject data, Object... objs) {
                        requestCallBack.success(data);
                    }

                    @Override
                    public void error(int code, JSONObject data, Object... objs) {
                        requestCallBack.error(data);
                    }
                });
    }

    /**
     * Overrides success instead of normal, so the raw JSON goes to the caller. A null callback is
     * tolerated and the reply is then dropped.
     */
    public void httpGroupSaveHot(long id, RequestCallBack requestCallBack){
        HttpCenter.getInstance(getContext())
                .getGroupHttpTool()
                .httpGroupSaveHot(getSessionId(),id,new LoadingResultListener(getContext()){
                    @Override
                    public void success(int code, Call call, Response response, JSONObject data, Object... objs) {
                        if (requestCallBack != null){
                            requestCallBack.success(data);
                        }
                    }
                });
    }

}
