/*
 * Bare invite screen: it sets the app name as its title with a right-hand icon and shows a fixed
 * layout, with no views bound and no requests made.
 */
package com.jm.qingmishejiao.ui.mine.act;

import android.content.Context;

import com.jm.api.util.IntentUtil;
import com.jm.qingmishejiao.R;
import com.jm.qingmishejiao.base.MyTitleBarActivity;

/**
 * 邀请好友
 */

public class InviteFriendAct extends MyTitleBarActivity {
    @Override
    public void initViewAndUtil() {

    }

    @Override
    public void initNetLink() {
    }

    @Override
    protected void initTitle() {
        setTitle(true, getString(R.string.app_name), R.drawable.nav_ico_mor_bla);
    }

    @Override
    protected int layoutResID() {
        return R.layout.activity_invite_friend;
    }

    public static void actionStart(Context context) {
        IntentUtil.intentToActivity(context, InviteFriendAct.class);
    }

}
