/*
 * Fetches membership data and opens a membership through the user HTTP tool. Each request carries
 * the session id and a LoadingErrorResultListener on the util's context. The page-data call hands
 * back the raw data object, the open call hands back the whole reply, and the my-member call hands
 * back a MyMemberBean parsed from data.
 */
package com.jm.qingmishejiao.ui.wallet.util;

import android.content.Context;

import com.jm.api.util.RequestCallBack;
import com.jm.core.common.tools.tools.GsonUtil;
import com.jm.qingmishejiao.bean.MyMemberBean;
import com.jm.qingmishejiao.http.HttpCenter;
import com.jm.qingmishejiao.listener.LoadingErrorResultListener;
import com.jm.qingmishejiao.utils.xp.XPBaseUtil;

import org.json.JSONObject;

/**
 * 开通会员工具类
 */
public class OpenVipUtil extends XPBaseUtil {
    public OpenVipUtil(Context mContext) {
        super(mContext);
    }

    public void httpGetOpenMemberPageData(final RequestCallBack requestCallBack) {
        // optJSONObject returns null when data is absent or not an object, so success may receive
        // null here. A null result skips the callback altogether.
        HttpCenter.getInstance(getContext()).getUserHttpTool().httpGetMemberPageData(getSessionId(), new LoadingErrorResultListener(getContext()) {
            @Override
            public void normal(int from, JSONObject result, Object[] objects) {
                if (result != null) {
                    JSONObject jsonObject = result.optJSONObject("data");
                    requestCallBack.success(jsonObject);
                }
            }
        });
    }

    /**
     * 立即开通
     */
    public void httpImmediatelyOpenVip(int level, int days, double price, int
            paytype, final RequestCallBack requestCallBack) {
        // level, days, price and paytype are forwarded unchanged, and nothing here checks their
        // ranges.
        HttpCenter.getInstance(getContext()).getUserHttpTool().httpOpenMember(getSessionId(), level, days, price, paytype, new LoadingErrorResultListener(getContext()) {
            @Override
            public void normal(int from, JSONObject result, Object[] objects) {
                if (result != null) {
                    requestCallBack.success(result);
                }
            }
        });
    }

    /**
     * 获取我的会员信息
     */
    public void httMyMember(final RequestCallBack requestCallBack) {
        // The null check guards the callback, not result. The data object is turned into a
        // MyMemberBean by GsonUtil before it is passed on.
        HttpCenter.getInstance(getContext()).getUserHttpTool().httpMyMember(getSessionId(), new LoadingErrorResultListener(getContext()) {
            @Override
            public void normal(int from, JSONObject result, Object[] objects) {
                if (requestCallBack != null) {
                    MyMemberBean myMemberBean = GsonUtil.gsonToBean(result.optJSONObject("data"), MyMemberBean.class);
                    requestCallBack.success(myMemberBean);
                }
            }
        });
    }
}
