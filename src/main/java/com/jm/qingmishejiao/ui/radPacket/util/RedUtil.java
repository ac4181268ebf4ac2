package com.jm.qingmishejiao.ui.radPacket.util;

import android.content.Context;
import android.text.TextUtils;

import com.jm.api.util.RequestCallBack;
import com.jm.core.common.tools.tools.GsonUtil;
import com.jm.qingmishejiao.bean.RedDetailBean;
import com.jm.qingmishejiao.http.HttpCenter;
import com.jm.qingmishejiao.listener.LoadingCodeResultListener;
import com.jm.qingmishejiao.listener.LoadingErrorResultListener;
import com.jm.qingmishejiao.utils.xp.XPBaseUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 红包: send to a group, preread, open (private / group) and details, over RedHttpTool.
 */
public class RedUtil extends XPBaseUtil {

    public RedUtil(Context context) {
        super(context);
    }

    /**
     * 发群红包. mode 1 拼手气 / 0 普通. The reply's desc is shown, then the callback gets the reply.
     */
    public void sendToGroup(String groupId, String amount, int mode, int num, String payPwd, String remark, final RequestCallBack requestCallBack) {
        HttpCenter.getInstance(getContext()).getRedHttpTool().httpRedSendToGroup(getSessionId(), groupId, amount, mode, num, payPwd, remark, new LoadingErrorResultListener(getContext()) {
            @Override
            public void normal(int code, JSONObject response, Object[] tag) {
                showDesc(response);
                requestCallBack.success(response);
            }
        });
    }

    /**
     * 预读红包. Both answers carry a RedDetailBean whose desc tells the state ("可以打开",
     * "红包不存在"...): code 1 to success, code 0 to error, and no toast here.
     */
    public void requestRedPrereadRed(String redId, final RequestCallBack requestCallBack) {
        HttpCenter.getInstance(getContext()).getRedHttpTool().httpRedPrereadRed(getSessionId(), redId, new LoadingCodeResultListener(getContext()) {
            @Override
            public void normal(int code, JSONObject response, Object[] tag) {
                requestCallBack.success(toRedDetail(response));
            }

            @Override
            public void error(int code, JSONObject response, Object[] tag) {
                requestCallBack.error(toRedDetail(response));
            }
        });
    }

    /**
     * 领取个人红包
     */
    public void requestRedReceiptOne(String redId, final RequestCallBack requestCallBack) {
        HttpCenter.getInstance(getContext()).getRedHttpTool().httpRedReceiptOne(getSessionId(), redId, new LoadingErrorResultListener(getContext()) {
            @Override
            public void normal(int code, JSONObject response, Object[] tag) {
                requestCallBack.success(response);
            }
        });
    }

    /**
     * 领取群红包
     */
    public void requestReceiptFromGroup(String redId, final RequestCallBack requestCallBack) {
        HttpCenter.getInstance(getContext()).getRedHttpTool().httpRedReceiptFromGroup(getSessionId(), redId, new LoadingErrorResultListener(getContext()) {
            @Override
            public void normal(int code, JSONObject response, Object[] tag) {
                requestCallBack.success(response);
            }
        });
    }

    /**
     * 红包详情: the callback gets the RedDetailBean; nothing when "data" can't be read.
     */
    public void requestRedDetail(String redId, final RequestCallBack requestCallBack) {
        HttpCenter.getInstance(getContext()).getRedHttpTool().httpRedDetail(getSessionId(), redId, new LoadingErrorResultListener(getContext()) {
            @Override
            public void normal(int code, JSONObject response, Object[] tag) {
                RedDetailBean bean = GsonUtil.gsonToBean(response.optJSONObject("data"), RedDetailBean.class);
                if (bean != null) {
                    requestCallBack.success(bean);
                }
            }
        });
    }

    /**
     * The bean from "data" (empty when there is none); a missing desc is taken from the reply's.
     */
    private RedDetailBean toRedDetail(JSONObject response) {
        JSONObject data = response.optJSONObject("data");
        if (data == null) {
            data = new JSONObject();
        }
        if (TextUtils.isEmpty(data.optString("desc"))) {
            try {
                data.put("desc", response.optString("desc"));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return GsonUtil.gsonToBean(data, RedDetailBean.class);
    }
}
