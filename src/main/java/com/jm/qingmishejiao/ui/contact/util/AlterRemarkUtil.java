/*
 * Saves a new remark for another user from an EditText, and skips the request when the text equals
 * the bean's current nickname.
 */
package com.jm.qingmishejiao.ui.contact.util;

import android.content.Context;
import android.text.TextUtils;
import android.widget.EditText;

import com.jm.api.util.RequestCallBack;
import com.jm.core.common.tools.base.EditUtil;
import com.jm.qingmishejiao.bean.MainUserInfoBean;
import com.jm.qingmishejiao.http.HttpCenter;
import com.jm.qingmishejiao.listener.LoadingErrorResultListener;
import com.jm.qingmishejiao.utils.xp.XPBaseUtil;

import org.json.JSONObject;

public class AlterRemarkUtil extends XPBaseUtil {

    public AlterRemarkUtil(Context context) {
        super(context);
    }

    public void setRemark(MainUserInfoBean bean, EditText editText,long modifyUserId,RequestCallBack requestCallBack){
        // A null bean makes this call do nothing: no toast and no request.
        if (bean == null) {
            return;
        }
        String remark = EditUtil.getEditString(editText);

        // A null or empty nick is set to "" so the equals check below cannot fail on null. An
        // empty field then counts as unchanged.
        if (TextUtils.isEmpty(bean.getNick())) {
            bean.setNick("");
        }
        if (bean.getNick().equals(remark)) {
            showToast("备注未更改");
            // An unchanged remark shows a toast and calls finish() instead of sending a request.
            finish();
            return;
        }
        HttpCenter.getInstance(getContext()).getFansHttpTool().httpSetRemark(getSessionId(), remark, modifyUserId, new LoadingErrorResultListener(getContext()) {
            @Override
            public void normal(int code, JSONObject object, Object[] objects) {
                // The server's description is shown before the callback receives the raw response.
                showDesc(object);
                if (requestCallBack!=null){
                    requestCallBack.success(object);
                }
            }
        });

    }

}
