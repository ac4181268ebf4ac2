package com.jm.qingmishejiao.config.change;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.jm.qingmishejiao.bean.UserData;
import com.jm.qingmishejiao.ui.login.act.LoginAct;
import com.jm.qingmishejiao.ui.main.act.Main2Act;
import com.jm.qingmishejiao.utils.rongIM.MyRongIMUtil;

import io.rong.imkit.RongIM;

/**
 * Where the app goes after logging in and after the session ends.
 */
public class DataConfig {

    public static final Class<?> LOGIN_CLASS = LoginAct.class;
    public static final Class<?> MAIN_CLASS = Main2Act.class;

    /**
     * Connects the chat with the session's token, opens the main screen and closes the given one.
     */
    public static void turnToMain(Activity activity) {
        MyRongIMUtil.getInstance(activity).connect();
        activity.startActivity(new Intent(activity, MAIN_CLASS));
        activity.finish();
    }

    /**
     * Drops the session and opens the login screen as the only one left.
     */
    public static void turnToLogin(Context context) {
        UserData.getInstance().clear();
        RongIM.getInstance().logout();
        Intent intent = new Intent(context, LOGIN_CLASS);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }
}
