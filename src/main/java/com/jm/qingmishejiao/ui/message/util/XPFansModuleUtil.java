/*
 * Wraps fans-module requests: a friend list by id and keyword, a user profile by id (either
 * UserData's id or a given userId), joining a group with a remark, and reading group messages.
 * Both profile lookups share httpGetById and parse "data" into SelectFriendListBean, and the list
 * call yields a list of that same bean. The list and join calls use LoadingErrorResultListener,
 * while the profile and group-message calls use SimpleErrorResultListener. Each method reports
 * only success, and the parsed calls report only when parsing produced a result.
 */
package com.jm.qingmishejiao.ui.message.util;

import android.content.Context;

import com.jm.api.util.RequestCallBack;
import com.jm.core.common.http.okhttp.SimpleErrorResultListener;
import com.jm.core.common.tools.tools.GsonUtil;
import com.jm.qingmishejiao.bean.SelectFriendListBean;
import com.jm.qingmishejiao.bean.UserData;
import com.jm.qingmishejiao.http.HttpCenter;
import com.jm.qingmishejiao.listener.LoadingErrorResultListener;
import com.jm.qingmishejiao.utils.xp.XPBaseUtil;

import java.util.List;

import org.json.JSONObject;

/**
 * <p>描述：亲友模块XPUtil</p>
 */

public class XPFansModuleUtil extends XPBaseUtil {
    public XPFansModuleUtil(Context context) {
        super(context);
    }

    /**
     * 获取亲友列表
     * @param id
     * @param keyword
     * @param requestCallBack
     */
    public void httpFansList(String id,String keyword, final RequestCallBack requestCallBack){
        // The first argument is the id passed in by the caller, not getSessionId() as in the other
        // utilities here.
        HttpCenter.getInstance(getContext()).getFansHttpTool().httpFansList(id,keyword, new LoadingErrorResultListener(getContext()) {
            @Override
            public void normal(int code, JSONObject response, Object... args) {
                // The callback is reached only when "data" is an array that parses to a non-null
                // list; with any other reply nothing is reported.
                if (response.optJSONArray("data") != null) {
                    List<SelectFriendListBean> list = GsonUtil.gsonToList(response.optJSONArray("data"), SelectFriendListBean.class);
                    if (list != null)
                    {
                        // There is no null check here, so this method requires a non-null
                        // requestCallBack.
                        requestCallBack.success(list);
                    }
                }

            }
        });
    }

    /**
     * 获取自己的个人资料
     * @param id
     * @param callBack
     */
    public void httpMyData(String id,final RequestCallBack callBack){
       // The user id comes from UserData.getInstance(). This uses the same endpoint as
       // httpUserData, which takes an explicit userId instead.
       HttpCenter.getInstance(getContext()).getFansHttpTool().httpGetById(id, UserData.getInstance().getId(), new SimpleErrorResultListener() {
           @Override
           public void normal(int code, JSONObject response, Object... args) {
               SelectFriendListBean bean = GsonUtil.gsonToBean(response.optJSONObject("data"),SelectFriendListBean.class);
               if (bean != null){
                   callBack.success(bean);
               }

           }
       });
    }

    public void httpJoinGroup(String id,String remark, final RequestCallBack callBack){
        HttpCenter.getInstance(getContext()).getFansHttpTool().httpJoinGroup(id, remark, new LoadingErrorResultListener(getContext()) {
            @Override
            public void normal(int code, JSONObject response, Object... args) {
                // The whole reply goes to the caller, and failures stay with the listener's
                // default handling.
                callBack.success(response);
            }
        });
    }

    public void httpGetGroupMessage(String id,String groupId, final RequestCallBack callBack){
        HttpCenter.getInstance(getContext()).getFansHttpTool().httpGetGroupMessage(id, groupId, new SimpleErrorResultListener() {
            @Override
            public void normal(int code, JSONObject response, Object... args) {
                // The raw reply is passed on unparsed, and failures are left to
                // SimpleErrorResultListener.
                callBack.success(response);
            }
        });
    }

    /**
     * Same as httpMyData but for a given userId; success fires only when "data" parses to a bean.
     */
    public void httpUserData(String id, long userId, final RequestCallBack callBack){
        HttpCenter.getInstance(getContext()).getFansHttpTool().httpGetById(id, userId, new SimpleErrorResultListener() {
            @Override
            public void normal(int code, JSONObject response, Object... args) {
                SelectFriendListBean bean = GsonUtil.gsonToBean(response.optJSONObject("data"), SelectFriendListBean.class);
                if (bean!=null){
                    callBack.success(bean);
                }
            }
        });
    }


}
