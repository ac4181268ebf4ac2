/*
 * Sends a friend request either by user id or by mobile number with a nickname. On success it
 * shows a reusable request-sent dialog and then passes the raw response to the optional callback.
 * Errors are left to LoadingErrorResultListener, so the callback only ever hears of success.
 */
package com.jm.qingmishejiao.ui.contact.util;

import android.content.Context;

import com.jm.api.util.RequestCallBack;
import com.jm.qingmishejiao.http.HttpCenter;
import com.jm.qingmishejiao.listener.LoadingErrorResultListener;
import com.jm.qingmishejiao.utils.xp.XPBaseUtil;
import com.jm.qingmishejiao.widget.dialog.TipItemDialog;

import org.json.JSONObject;

public class AddFriendInfoUtil extends XPBaseUtil {

    /**
     * Built on the first success and shown again on later ones, so repeated requests reuse one
     * dialog.
     */
    private TipItemDialog tipItemDialog;//对话框

    public AddFriendInfoUtil(Context context) {
        super(context);
    }

    public void addFansByUid(long uid, RequestCallBack requestCallBack){
        // The by-id request passes an empty string as its third argument.
        HttpCenter.getInstance(getContext()).getFansHttpTool().httpAddByUid(getSessionId(), uid, "", new LoadingErrorResultListener(getContext()) {
            @Override
            public void normal(int code, JSONObject object, Object[] objects) {
                // The dialog is shown before the callback runs.
                showAddFriendDialog();
                if (requestCallBack != null) {
                    requestCallBack.success(object);
                }
            }
        });
    }

    public void addFansByMoble(String mobile,String nick, RequestCallBack requestCallBack){
        HttpCenter.getInstance(getContext()).getFansHttpTool().httpAddFans(getSessionId(), mobile, nick, new LoadingErrorResultListener(getContext()) {
            @Override
            public void normal(int code, JSONObject object, Object[] objects) {
                showAddFriendDialog();
                if (requestCallBack != null) {
                    requestCallBack.success(object);
                }
            }
        });
    }

    //显示添加好友对话框
    private void showAddFriendDialog() {
        if (tipItemDialog == null) {
            tipItemDialog = new TipItemDialog(getActivity());
            tipItemDialog.setText("请求已发送");
        }
        tipItemDialog.show();
    }

}
