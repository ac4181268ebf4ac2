/*
 * Waits one second after the view is set up, then opens either the advert screen or the guide
 * pages, chosen by the "guided" flag in the "start" preferences, and finishes itself. enterApp
 * picks the next screen for a given activity from the stored session id.
 */
package com.jm.qingmishejiao.ui.login.act;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.jm.core.common.tools.base.SharedPreferencesTool;
import com.jm.qingmishejiao.R;
import com.jm.qingmishejiao.base.MyTitleBarActivity;
import com.jm.qingmishejiao.bean.UserData;
import com.jm.qingmishejiao.config.change.DataConfig;

/**
 * The launcher: the guide pages on the first start, the advert page after that.
 */
public class SplashAct extends MyTitleBarActivity {

    /**
     * Milliseconds, as postDelayed expects.
     */
    private static final long DELAY = 1000;

    public static void actionStart(Context context) {
        Intent intent = new Intent(context, SplashAct.class);
        // Needed so that a context that is not an activity, such as a service or the application,
        // can start this screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Leaves the start pages: to the main screen when a session is kept, else to the login.
     */
    public static void enterApp(Activity activity) {
        if (TextUtils.isEmpty(UserData.getInstance().getSessionId())) {
            LoginAct.actionStart(activity);
            activity.finish();
        } else {
            // A session id is present, so the given activity is handed to DataConfig.turnToMain
            // without being finished here.
            DataConfig.turnToMain(activity);
        }
    }

    @Override
    protected int layoutResID() {
        return R.layout.activity_splash;
    }

    @Override
    protected void initTitle() {
        hideTitleBar();
    }

    @Override
    public void initViewAndUtil() {
        myHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The runnable still fires if the user left during the delay, and this check stops
                // it from opening a screen then.
                if (isFinishing()) {
                    return;
                }
                SharedPreferencesTool preferences = new SharedPreferencesTool(getActivity(), "start");
                // With no flag stored the default false applies, so a first start goes to the
                // guide pages.
                if ((boolean) preferences.getParam("guided", false)) {
                    startActivity(new Intent(getActivity(), AdvertisingAct.class));
                } else {
                    startActivity(new Intent(getActivity(), GuidePagesAct.class));
                }
                // Finishing removes the splash from the back stack, so Back does not return to it.
                finish();
            }
        }, DELAY);
    }

    @Override
    public void initNetLink() {
    }
}
