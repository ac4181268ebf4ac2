/*
 * Fetches users and groups for the share screen, using the current session id. Each method passes
 * its ids and an optional keyword to the user HTTP tool. On a normal response it turns the "data"
 * array into a list of UserBean and hands that list to the caller's RequestCallBack. Groups come
 * back as UserBean too, so one list can hold both users and groups.
 */
package com.jm.qingmishejiao.ui.share;

import android.content.Context;

import com.jm.api.util.RequestCallBack;
import com.jm.core.common.tools.tools.GsonUtil;
import com.jm.qingmishejiao.bean.UserBean;
import com.jm.qingmishejiao.http.HttpCenter;
import com.jm.qingmishejiao.listener.LoadingErrorResultListener;
import com.jm.qingmishejiao.utils.xp.XPBaseUtil;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class SharedUtil extends XPBaseUtil {
    public SharedUtil(Context context) {
        super(context);
    }

    /**
     * http   获取附近用户
     * param  @uids
     * param  @keyword
     */
    public void httpGetNearUsers(String uids, String keyword, final RequestCallBack requestCallBack) {
        // The session id goes in as the first argument to every request made here. The caller's
        // uids string is sent unchanged.
        HttpCenter.getInstance(getContext()).getUserHttpTool().httpGetNearUsers(getSessionId(), uids, keyword,
                new LoadingErrorResultListener(getContext()) {
                    @Override
                    public void normal(int statusCode, JSONObject result, Object[] extras) {
                        // With a null callback the response is parsed for nothing, so parsing is
                        // skipped.
                        if (requestCallBack != null && result.optString("data") != null) {
                            JSONArray jsonArray = result.optJSONArray("data");
                            // Each element of the "data" array becomes one UserBean, in the order
                            // the server sent them.
                            List<UserBean> userBeans = GsonUtil.gsonToList(jsonArray, UserBean.class);
                            requestCallBack.success(userBeans);
                        }

                    }
                });
    }

    /**
     * 获取最近聊天群
     * param  @gids
     * param  @keyword
     */
    public void httpGetNearGroups(String gids, String keyword, final RequestCallBack requestCallBack) {
        // This matches httpGetNearUsers but sends group ids, and it marks the results as groups.
        HttpCenter.getInstance(getContext()).getUserHttpTool().httpGetNearGroups(getSessionId(), gids, keyword,
                new LoadingErrorResultListener(getContext()) {
                    @Override
                    public void normal(int statusCode, JSONObject result, Object[] extras) {
                        if (requestCallBack != null && result.optString("data") != null) {
                            JSONArray jsonArray = result.optJSONArray("data");
                            List<UserBean> getNearGroupsBeen = GsonUtil.gsonToList(jsonArray, UserBean.class);
                            // The group flag is set on every parsed bean, so users and groups can
                            // share one adapter list and still be told apart.
                            for (UserBean userBean : getNearGroupsBeen) {
                                userBean.setGroup(true);
                            }
                            requestCallBack.success(getNearGroupsBeen);
                        }
                    }
                });
    }

}
