/*
 * Customises handling of the push SDK's notifications. Arrivals on Redmi or Xiaomi devices return
 * true and all others return false. A tapped Xiaomi or Huawei notification opens SplashAct.
 * Third-party push state changes are logged with their result codes.
 */
package com.jm.qingmishejiao.utils.rongIM;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import com.jm.qingmishejiao.ui.login.act.SplashAct;

import io.rong.push.PushType;
import io.rong.push.notification.PushMessageReceiver;
import io.rong.push.notification.PushNotificationMessage;

/**
 * Push消息通知监听器
 */
public class MyPushMessageReceiver extends PushMessageReceiver {
    /**
     * 推送消息到达通知
     */
    @Override
    public boolean onNotificationMessageArrived(Context context, PushType pushType, PushNotificationMessage pushNotificationMessage) {
        String mBrand = Build.BRAND;
        // The brand is lower-cased first, so XIAOMI or Redmi also match.
        if (TextUtils.equals(mBrand.toLowerCase(), "redmi") || TextUtils.equals(mBrand.toLowerCase(), "xiaomi")) {
            return true;
        }
        return false;
    }

    /**
     * 推送消息通知点击回调
     */
    @Override
    public boolean onNotificationMessageClicked(Context context, PushType pushType, PushNotificationMessage pushNotificationMessage) {
        Log.e("xxx", "onNotificationMessageClicked: " + pushType.getName());
        // Xiaomi and Huawei both open SplashAct but return different values: true for Xiaomi,
        // false for Huawei. Other push types open nothing and return false.
        switch (pushType) {
            case XIAOMI:
                SplashAct.actionStart(context);
                return true;
            case HUAWEI:
                SplashAct.actionStart(context);
                return false;
            default:
                return false;
        }
    }

    /**
     * 第三方推送状态监听
     */
    @Override
    public void onThirdPartyPushState(PushType pushType, String action, long resultCode) {
        // The base handling runs first; the switch only adds a log line for Xiaomi and Huawei.
        super.onThirdPartyPushState(pushType, action, resultCode);
        switch (pushType) {
            case XIAOMI:
                Log.e("XIAOMI推送", "错误码:" + resultCode);
                break;
            case HUAWEI:
                Log.e("HUAWEI推送", "错误码:" + resultCode);
                break;
            default:
                break;
        }
    }
}
