/*
 * Shows the user's own videos on a full-screen screen. It hides the status and title bars, then
 * places a FriendWorldFgm, created with argument type 1, into the fl_parent container through
 * FgmSwitchUtil.
 */
package com.jm.qingmishejiao.ui.world.act;

import android.content.Context;
import android.os.Bundle;

import com.jm.api.util.IntentUtil;
import com.jm.core.common.tools.utils.FgmSwitchUtil;
import com.jm.qingmishejiao.R;
import com.jm.qingmishejiao.base.MyTitleBarActivity;
import com.jm.qingmishejiao.ui.world.fgm.FriendWorldFgm;

public class MyVideoAct extends  MyTitleBarActivity {
    @Override
    public void initNetLink() {

    }

    private FgmSwitchUtil fgmSwitchUtil;
    private FriendWorldFgm friendWorldFgm;
    @Override
    protected int layoutResID() {
        return R.layout.activity_my_video;
    }

    @Override
    public void initViewAndUtil() {
        initFgm();
    }

    /**
     * The type argument is attached with setArguments before showFragment, so it is already in
     * place when the fragment is shown.
     */
    private void initFgm() {
        fgmSwitchUtil = new FgmSwitchUtil(this, R.id.fl_parent);
        friendWorldFgm = new FriendWorldFgm();
        Bundle bundle = new Bundle();
        bundle.putInt("type",1);
        friendWorldFgm.setArguments(bundle);
        fgmSwitchUtil.showFragment(friendWorldFgm);
    }

    @Override
    protected void initTitle() {
        hideStatusBar(true);
        hideTitleBar();
    }


    /**
     * The screen needs no extras, so an empty bundle is sent.
     */
    public static void actionStart(Context context) {
        Bundle bundle = new Bundle();
        IntentUtil.intentToActivity(context, MyVideoAct.class, bundle);
    }
}
