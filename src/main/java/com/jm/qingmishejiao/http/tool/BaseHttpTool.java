/*
 * Holds the HttpTool that subclasses send requests through, and the session-id guard they call
 * before building a request.
 */
package com.jm.qingmishejiao.http.tool;

import android.text.TextUtils;

import com.jm.core.common.tools.log.LogUtil;
import com.jm.qingmishejiao.http.HttpTool;

public class BaseHttpTool {

    public BaseHttpTool(HttpTool httpTool) {
        this.httpTool = httpTool;
    }
    protected HttpTool httpTool;

    public boolean checkSessionIdNull(String sessionId) {
        // TextUtils.isEmpty treats both null and "" as missing; a true result tells the caller to
        // abort.
        if (TextUtils.isEmpty(sessionId)) {
            LogUtil.e("sessionId", "sessionId为null");
            return true;
        }

        return false;
    }

}
