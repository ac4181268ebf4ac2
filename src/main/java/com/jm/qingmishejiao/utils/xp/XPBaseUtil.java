/*
 * Base helper that gives its subclasses the stored session id, the other-login dialog and event
 * posting on the default EventBus. getSessionId shows the dialog when the id is empty but still
 * returns that empty or null value, so callers go on with the request. getSessionIdText reads the
 * same id without ever prompting.
 */
package com.jm.qingmishejiao.utils.xp;

import android.content.Context;
import android.text.TextUtils;

import com.jm.core.common.tools.BaseUtil;
import com.jm.qingmishejiao.bean.UserData;
import com.jm.qingmishejiao.config.MessageEvent;
import com.jm.qingmishejiao.config.change.DataConfig;
import com.jm.qingmishejiao.utils.DialogUtil;

import org.greenrobot.eventbus.EventBus;

public class XPBaseUtil extends BaseUtil {
    public XPBaseUtil(Context context) {
        super(context);
    }

    public void showOtherLoginDialog() {
        if (this == null) {
            return;
        }
        // The dialog is built from this helper's context plus the login class from DataConfig.
        DialogUtil.getInstance(getContext(), DataConfig.LOGIN_CLASS).showOtherLoginDialog();
    }

    public String getSessionId() {
        String sessionId = UserData.getInstance().getSessionId();
        if (TextUtils.isEmpty(sessionId)) {
            showOtherLoginDialog();
        }
        return sessionId;
    }

    public String getSessionIdText() {
        return UserData.getInstance().getSessionId();
    }

    /**
     * The type and the varargs are wrapped together in one MessageEvent, so subscribers read both
     * from that single object.
     */
    public void postEvent(int type, Object... objs) {
        EventBus.getDefault().post(new MessageEvent(type, objs));
    }
}
